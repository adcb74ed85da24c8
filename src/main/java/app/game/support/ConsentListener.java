/*
 * Decides which ads the home screen loads once the consent SDK reports the user's status. Requests
 * from the EEA or an unknown location follow the status: personalized ads, non-personalized ads,
 * or, when the status is unknown, a request to HomepageActivity to show the consent form. Requests
 * from anywhere else load personalized ads at once. A failed update triggers nothing from this
 * listener.
 */
package app.game.support;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ms.sindhu.madhu.game.one2five.HomepageActivity;

/*Consent information listener*/
public class ConsentListener implements ConsentInfoUpdateListener {
    public final HomepageActivity activity;
    public ConsentListener(HomepageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity.getBaseContext());
        // The flag is true for both EEA and unknown locations, so an undetermined location is
        // treated as needing consent.
        boolean inEea = consentInformation.f().isRequestLocationInEeaOrUnknown;
        if (inEea) {
            switch (consentStatus) {
                case PERSONALIZED:
                    HomepageActivity.loadAds(activity, true);
                    break;
                case NON_PERSONALIZED:
                    //showing non-personalised ads
                    HomepageActivity.loadAds(activity, false);
                    break;
                case UNKNOWN:
                    HomepageActivity.requestConsentForm(activity);
                    break;
            }
        } else {
            //showing relevant ads
            Log.d("MyActivity","Not in EU, displaying normal ads");
            HomepageActivity.loadAds(activity, true);
        }
    }
    /**
     * Left empty, so a failed update starts no ad load and no consent form from here.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
    }
}
