// Stand-in for Google Play services Location (LocationSettingsResponse); not the real SDK.
package b6;

public final class c_2 {
}
