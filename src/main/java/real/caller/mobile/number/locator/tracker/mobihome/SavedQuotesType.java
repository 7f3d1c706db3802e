package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.ArrayList;

/**
 * Carries the ArrayList<PlanInfo> type argument. YourQuote passes its b field when reading saved
 * quotes.
 */
class SavedQuotesType extends u9.a_2<ArrayList<PlanInfo>> {
    public SavedQuotesType() {}
}
