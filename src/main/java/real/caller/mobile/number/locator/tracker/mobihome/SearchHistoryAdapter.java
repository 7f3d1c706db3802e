/*
 * Shows search history entries in a RecyclerView and deletes one on request. Each row shows the
 * entry's number and region joined by a comma, with the country in a second view. A tap on a row's
 * delete button removes that entry from the shared list, refreshes the activity's adapter and
 * saves the list as JSON under "searchHistory" in SharedPreferences. It then shows a toast and
 * reveals the activity's empty view when nothing remains. The four fields are set from outside,
 * and items, historyStore and prefs are used without null checks.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import com.google.gson.Gson;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
    public SearchHistoryActivity activity;
    /**
     * Shared by reference with the holder's delete logic, which changes it in place; binding reads
     * positions straight from it.
     */
    public ArrayList<SearchDetails.SearchEntry> items;
    public Gson historyStore;
    public SharedPreferences prefs;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHistoryAdapter.SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) holder;
        // Example: number "12345" and region "North" display as "12345, North".
        searchHistoryViewHolder.numberView.setText(items.get(position).number + ", " + items.get(position).region);
        searchHistoryViewHolder.circleView.setText(items.get(position).country);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SearchHistoryViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_history_layout, viewGroup, false));
    }

    public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView numberView;
        public final TextView circleView;

        public SearchHistoryViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.number);
            circleView = view.findViewById(R.id.circle);
            // One handler is attached to the delete view and to the whole row; only clicks on the
            // view with id R.id.delete do anything.
            view.findViewById(R.id.delete).setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            SearchHistoryActivity searchHistoryActivity = activity;
            ArrayList<SearchDetails.SearchEntry> historyItems = items;
            if (view.getId() == R.id.delete) {
                // Walks entries with a parallel index so removal goes through it.remove, which
                // avoids ConcurrentModificationException.
                Iterator<SearchDetails.SearchEntry> it = historyItems.iterator();
                int index = 0;
                while (it.hasNext()) {
                    {
                        it.next();
                        // Removes only the entry whose index equals getAdapterPosition(). The loop breaks right
                        // after, so at most one entry is deleted per tap.
                        if (index == getAdapterPosition()) {
                            it.remove();
                            if (searchHistoryActivity != null) {
                                RecyclerView.Adapter activityAdapter = searchHistoryActivity.adapter;
                                if (activityAdapter != null) {
                                    // This refreshes the adapter held by the activity, which shows
                                    // the change only if that field refers to this adapter.
                                    activityAdapter.notifyDataSetChanged();
                                }
                            }
                            // The history is saved in reversed order, then the list is restored for display.
                            Collections.reverse(historyItems);
                            SearchHistoryAdapter.this.prefs.edit()
                                    .putString("searchHistory", SearchHistoryAdapter.this.historyStore.toJson(historyItems))
                                    .commit();
                            Collections.reverse(historyItems);
                            Toast.makeText(searchHistoryActivity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                            // Example: deleting the only entry leaves size 0, so noDataView
                            // becomes visible; with entries left, the loop just ends.
                            if (historyItems == null || historyItems.size() != 0) {
                                break;
                            }
                            searchHistoryActivity.noDataView.setVisibility(View.VISIBLE);
                            break;
                        }

                    }
                    index++;
                }
            }
        }
    }
}
