/*
 * Runs after consent information is updated successfully and always ends by calling the callback's
 * onConsentChecked, either at once or after a consent form is dismissed. If ads can already be
 * requested, no form is shown. Otherwise it takes the form template from the SDK's
 * ConsentFormManager, builds a form loader with it and loads it. ShowConsentFormOnLoadListener
 * receives the loaded form, and load failures go to LiveLocationUSBillingOrFormFailureListener,
 * which is handed the same dismiss listener. This work must run on the main thread.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.consent_sdk.ComponentProvider;
import com.google.android.gms.internal.consent_sdk.ConsentFormComponentBuilder;
import com.google.android.gms.internal.consent_sdk.ConsentError;
import com.google.android.gms.internal.consent_sdk.ConsentFormLoader;
import com.google.android.gms.internal.consent_sdk.ConsentFormManager;
import com.google.android.gms.internal.consent_sdk.ConsentFormTemplate;
import com.google.android.gms.internal.consent_sdk.ConsentSdkComponent;
import com.google.android.gms.internal.consent_sdk.MainThreadUtils;
import com.google.android.gms.internal.consent_sdk.ShowConsentFormOnLoadListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

public final class ConsentFormListener implements OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;
    public final ConsentCallback callback;

    public ConsentFormListener(MainActivity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The error argument is ignored, so every path that reaches this listener continues in the
        // same way.
        ConsentForm.OnConsentFormDismissedListener dismissListener = new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public final void onConsentFormDismissed(FormError error) {
                callback.onConsentChecked();
            }
        };
        MainActivity activity = this.activity;
        // When canRequestAds is true, the listener is called directly with no error and no form is
        // loaded.
        if (ConsentSdkComponent.getInstance(activity).getConsentInformation().canRequestAds()) {
            dismissListener.onConsentFormDismissed(null);
            return;
        }
        ConsentFormManager consentService = ConsentSdkComponent.getInstance(activity).getConsentFormManager();
        // Form loading is main-thread work, and this is checked before any of it starts.
        MainThreadUtils.checkMainThread();
        ShowConsentFormOnLoadListener formLoader = new ShowConsentFormOnLoadListener(activity, dismissListener);
        real.caller.mobile.number.locator.tracker.mobihome.LiveLocationUSBillingOrFormFailureListener formCallback = new real.caller.mobile.number.locator.tracker.mobihome.LiveLocationUSBillingOrFormFailureListener(dismissListener);
        consentService.getClass();
        MainThreadUtils.checkMainThread();
        ConsentFormTemplate form = (ConsentFormTemplate) consentService.formTemplate.get();
        // With no template there is nothing to build, so the failure callback receives a FormError
        // made from error code 3 and the method returns.
        if (form == null) {
            formCallback.onConsentFormLoadFailure(new ConsentError(3, "No available form can be built.").toFormError());
            return;
        }
        // A fresh builder is set up with the template before build, and it supplies the loader
        // that reports to formLoader or formCallback.
        ConsentFormComponentBuilder builder = (ConsentFormComponentBuilder) consentService.formBuilderProvider.get();
        builder.setFormTemplate(form);
        ((ConsentFormLoader) ((ComponentProvider) builder.build().formLoaderProvider).get()).load(formLoader, formCallback);
    }
}
