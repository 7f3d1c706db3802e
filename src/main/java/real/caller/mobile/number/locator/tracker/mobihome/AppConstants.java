/*
 * A SQLiteOpenHelper subclass that creates and upgrades nothing: both callbacks are empty, and the
 * protected constructor passes no context, name or factory, with version 0.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppConstants extends SQLiteOpenHelper {
    public static final int DB_VERSION = 0;

    protected AppConstants() {
        super(null, null, 0, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
