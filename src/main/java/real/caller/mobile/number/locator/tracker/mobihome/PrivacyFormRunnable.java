/*
 * Runnable with two behaviors picked by which constructor is used; the kind field holds the choice
 * and run switches on it.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.consent_sdk.ConsentError;

public final class PrivacyFormRunnable implements Runnable {
  // 0: does nothing, 1: reports that no privacy options form is required
  public final int kind;

  public PrivacyFormRunnable() {
    kind = 0;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        break;
      default:
        {
          new ConsentError(3, "Privacy options form is not required.").toFormError();
          break;
        }
    }
  }

  public PrivacyFormRunnable(FormLoadSuccessListener callback) {
    // The callback argument only selects kind 1 and is not kept.
    kind = 1;
  }
}
