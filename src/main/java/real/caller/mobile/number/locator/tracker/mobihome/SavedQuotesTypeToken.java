package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token for the list of saved quotes stored as JSON in the preferences.
class SavedQuotesTypeToken extends TypeToken<ArrayList<PlanInfo>>
{
    /**
     * Subclassing keeps ArrayList<PlanInfo> in the generic superclass signature, where it can be
     * read at runtime.
     */
    public SavedQuotesTypeToken() {
        super();
    }
}
