/*
 * RecyclerView adapter that shows each UssdPlan as one ussdplanlayout row. The holder looks up the
 * code and description views once, so binding a row only sets two texts.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists USSD codes, one row (code and description) per plan.
 */
public final class UssdPlansAdapter extends RecyclerView.Adapter<UssdPlansAdapter.PlanHolder> {
    /**
     * The list is assigned, not copied. Later changes to it show only after the adapter is
     * notified.
     */
    public final ArrayList<UssdPlan> plans;

    public UssdPlansAdapter(ArrayList<UssdPlan> plans) {
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView adds it itself.
        return new PlanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ussdplanlayout, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        // The position indexes plans directly, so it must stay below getItemCount.
        holder.code.setText(plans.get(position).code);
        holder.description.setText(plans.get(position).description);
    }

    public static final class PlanHolder extends RecyclerView.ViewHolder {
        public final TextView code, description;

        public PlanHolder(View row) {
            super(row);
            code = row.findViewById(R.id.code);
            description = row.findViewById(R.id.description);
        }
    }
}
