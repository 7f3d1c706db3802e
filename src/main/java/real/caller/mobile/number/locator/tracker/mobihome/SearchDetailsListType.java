package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.ArrayList;

import reflection.TypeCapture;

class SearchDetailsListType extends TypeCapture<ArrayList<SearchDetails.SearchEntry>> {
    public SearchDetailsListType() {
    }
}
