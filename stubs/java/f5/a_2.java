// Stand-in for Google Play services basement (BaseGmsClient); not the real SDK.
package f5;

public abstract class a_2 {
    /** getService. */
    public abstract Object x();
}
