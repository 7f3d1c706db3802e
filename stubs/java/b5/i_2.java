// Stand-in for Google Play services basement (GOOGLE_PLAY_SERVICES_VERSION_CODE); not the real SDK.
package b5;

public class i_2 {
    public static final int a = 12451000;
}
