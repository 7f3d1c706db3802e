/*
 * Binds the saved PlanInfo list to rows that show planPrice and planName, and handles row taps and
 * delete taps. A delete removes the entry from the in-memory list and refreshes the owning
 * SavedQuotesList's adapter. It then writes the list to the "savedquotes" preference as JSON, in
 * the reverse of the displayed order. quotes, prefs, quoteSerializer and savedQuotesActivity are
 * public fields, and each must be set before rows are bound or tapped.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/** Adapter for the saved-quotes RecyclerView. */
public final class SavedQuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> 
{
    /**
     * Held in display order, which is the reverse of the order stored in preferences.
     */
    public ArrayList<PlanInfo> quotes;
    public SharedPreferences prefs;
    public Gson quoteSerializer;

    public final class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener 
    {
        public final TextView numberView;
        public final TextView circleView;

        public QuoteViewHolder(View v) 
        {
            super(v);
            numberView = v.findViewById(R.id.number);
            circleView = v.findViewById(R.id.circle);

            ImageView deleteIcon = v.findViewById(R.id.delete1);
            deleteIcon.setOnClickListener(this);
            // The delete icon and the whole row share one listener; onQuoteClick tells them apart
            // by view id.
            v.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) 
        {
            onQuoteClick(this, view);
        }
    }

    // View click handler.
    private void onQuoteClick(QuoteViewHolder holder, View view) 
    {
        SavedQuotesList activity = savedQuotesActivity;
        ArrayList<PlanInfo> savedquotes = quotes;

        if (view.getId() == R.id.delete1)
        {
            // Counts positions while walking the list until it reaches the adapter position. For
            // example, position 2 removes the third item. If the position is
            // RecyclerView.NO_POSITION (-1), nothing matches and nothing is removed.
            Iterator<PlanInfo> iterator = savedquotes.iterator();

            int i = 0;
            while (iterator.hasNext())
            {
                iterator.next();

                if (i == holder.getAdapterPosition())
                { // call iterator.remove() once element is found.
                    iterator.remove();  
					if(activity!=null){
						if (activity.adapter != null)
						{
							// Refreshes the activity's adapter as a whole, so every row is redrawn
							// after the removal.
							activity.adapter.notifyDataSetChanged();
						}
					}
					// Reverses, serializes, then reverses back, so the stored order is flipped
					// while memory keeps the display order. For example, a display of [C,B,A] is
					// saved as [A,B,C].
					Collections.reverse(savedquotes);
					prefs.edit().putString("savedquotes", quoteSerializer.toJson(savedquotes)).commit();
					Collections.reverse(savedquotes);
					Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
					// When the last entry has been deleted, the activity's empty-state view is
					// shown.
					if (savedquotes != null && savedquotes.size() == 0)
					{
						activity.noDataView.setVisibility(View.VISIBLE);
					}
                    // Stops right after the single removal, so the iterator is not advanced past
                    // the removed element.
                    break;
                }
                ++i;
            }

        }
        else
        {
            Intent intent = new Intent(activity, YourQuote.class);
            intent.putExtra("from", "SavedQuotes");
            // Opens YourQuote with planPrice sent as "quote" and planName as "author", plus a
            // "from" marker naming this screen.
            intent.putExtra("quote", savedquotes.get(holder.getAdapterPosition()).planPrice);
            intent.putExtra("author", savedquotes.get(holder.getAdapterPosition()).planName);
            activity.startActivity(intent);
        }
    }

    public SavedQuotesList savedQuotesActivity;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.savedquoteslist_layout, parent, false);
        return new QuoteViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) 
    {
		QuoteViewHolder vh = ((QuoteViewHolder) holder);
        vh.numberView.setText(quotes.get(position).planPrice);
        vh.circleView.setText(quotes.get(position).planName);
    }

    @Override
    public final int getItemCount() 
    {
        // The row count is read live from quotes, so changes to the list appear after the next
        // notify call.
        return quotes.size();
    }
}
