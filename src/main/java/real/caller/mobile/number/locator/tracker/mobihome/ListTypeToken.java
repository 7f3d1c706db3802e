package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.ArrayList;

class ListTypeToken extends u9.a_2<ArrayList<PostOfficeInfo>> {
    public ListTypeToken() {}
}
