/*
 * Shows a list of currency items in a RecyclerView and hands the tapped one back to the list
 * screen. onCreateViewHolder inflates a row and stores the parent's Context in the shared context
 * field, which onBindViewHolder then uses to look up a flag drawable named after the currency
 * code. A tap reads the item at the holder's adapter position and writes its currency and country
 * into the activity's own launch Intent. It then sets result 1 when that Intent carries a "left"
 * extra and 2 otherwise, hides the keyboard and finishes the activity. items must be assigned
 * before the list is attached, and activity before any row is tapped.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public final class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CounryList.CurrencyItem> items;
    public Context context;

    public CounryList activity;

    @Override
    public int getItemCount() {
        return items.size();
    }

    // inflates the cell layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context field is filled here, so onBindViewHolder relies on at least one holder
        // having been created first, which RecyclerView always does before binding.
        context = parent.getContext();
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.countrylayout, parent, false);
        return new CountryViewHolder(view);
    }

    // binds the data to the textview in each cell
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        holder.codeText.setText(items.get(position).currency);
        holder.nameText.setText(items.get(position).country);

        // The lowercase code is used as a drawable resource name, e.g. "USD" looks up drawable
        // "usd". "TRY" maps to "_try" instead, because try is a Java keyword and so cannot be a
        // resource name.
        String currency = items.get(position).currency.toLowerCase(Locale.ROOT);

        if(currency.equalsIgnoreCase("TRY")){
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, context.getResources().getIdentifier("_try", "drawable", context.getPackageName())));
        }else{
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, context.getResources().getIdentifier(currency, "drawable", context.getPackageName())));
        }

    }

    // provide a reference to each view in each row
    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView codeText;
        public final TextView nameText;
        public final ImageView iconView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.currency);
            nameText = itemView.findViewById(R.id.currencyfull);
            iconView = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();

            // The launch Intent is reused as the result data, so the "left" extra the screen was
            // started with is still present when it is tested below.
            Intent intent = activity.getIntent();
            intent.putExtra("currency", items.get(position).currency);
            intent.putExtra("currencyfull", items.get(position).country);

            // Result 1 stands for the left side and 2 for the right; the result callback picks
            // which side to update by this code.
            if (activity.getIntent().hasExtra("left")) {
                activity.setResult(1, intent);
            } else {
                activity.setResult(2, intent);
            }

            // Hiding the soft keyboard is best effort: any exception, for example from having no
            // focused view, is only logged, and the activity still finishes.
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.finish();
        }
    }

}
