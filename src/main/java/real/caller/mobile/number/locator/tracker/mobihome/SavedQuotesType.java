package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Carries the ArrayList<PlanInfo> type argument. Its getType() describes the saved-quotes JSON.
 */
class SavedQuotesType extends TypeToken<ArrayList<PlanInfo>> {
    public SavedQuotesType() {}
}
