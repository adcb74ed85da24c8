/*
 * Handles consent form events for HomepageActivity. The status callback loads ads with
 * personalization on only for ConsentStatus.PERSONALIZED. The no-argument callback shows the
 * activity's consentForm and reports any failure to the form's listener. The String callback
 * writes such messages to the error log, and b() does nothing.
 */
package app.game.support;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ms.sindhu.madhu.game.one2five.HomepageActivity;

public class ConsentCallback extends ConsentFormListener {
    public final HomepageActivity activity;

    public ConsentCallback(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Any other status, including non-personalized, loads ads with personalization turned off.
        boolean personalizedAdEnabled = consentStatus.equals(ConsentStatus.PERSONALIZED);
        HomepageActivity.loadAds(activity, personalizedAdEnabled);
    }

    /**
     * Shows a loaded form at full size on a transparent background.
     * Every path that does not end with a visible dialog passes its message to
     * consentForm.listener.
     */
    @Override
    public void a() {
        ConsentForm consentForm = activity.consentForm;
        String str;
        if (consentForm.loadState != ConsentForm.LoadState.LOADED) {
            str = "Consent form is not ready to be displayed.";
        } else if (ConsentInformation.a(consentForm.context).d()) {
            str = "Error: tagged for under age of consent";
        } else {
            // The window is stretched to MATCH_PARENT in both directions and given a transparent
            // background before show(), so the form opens already full size.
            consentForm.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            consentForm.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            consentForm.dialog.setOnShowListener(new ConsentForm$3(consentForm));
            consentForm.dialog.show();
            // Returning here skips the listener call, so it runs only when show() did not leave
            // the dialog on screen.
            if (consentForm.dialog.isShowing()) {
                return;
            }
            str = "Consent form could not be displayed.";
        }

        consentForm.listener.a(str);
    }

    @Override
    public void a(String msg) {
        // Messages are logged at error level under the tag MyActivity, and nothing is retried.
        Log.e("MyActivity", "Error loading consent form: " + msg);
    }

    @Override
    public void b() {
    }
}
