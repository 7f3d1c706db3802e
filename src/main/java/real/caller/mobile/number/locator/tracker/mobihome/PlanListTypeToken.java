/*
 * Captures the generic type ArrayList<UssdPlan> so that Gson can turn a JSON array into that list
 * type.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PlanListTypeToken extends TypeToken<ArrayList<UssdPlan>> {
    public PlanListTypeToken() {}
}
