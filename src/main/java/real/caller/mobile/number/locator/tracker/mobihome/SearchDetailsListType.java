/*
 * Captures the generic type ArrayList<SearchDetails.SearchEntry> so that Gson can deserialize a
 * JSON list into it.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class SearchDetailsListType extends TypeToken<ArrayList<SearchDetails.SearchEntry>> {
    public SearchDetailsListType() {
    }
}
