/*
 * Checks how the home screen requests ads under each stored consent state. home seeds the consent
 * library's preferences and launches through HomeScreenTest.launch. banner reads the ad request a
 * screen's AdView was given, and personalised tells the two kinds of request apart by the npa
 * extra. For unknown consent inside the EEA, the form's web view client is driven by hand.
 */
package com.ms.sindhu.madhu.game.one2five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.b.b.a.a.d;
import b.b.b.a.a.m;
import b.b.b.a.i.a.ue2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Before
    public void resetAds() {
        // The instance is static, so without this an earlier test's instance and its settings
        // would carry over.
        ue2.instance = null;
    }

    /** Opens the home screen with this stored consent. */
    static HomepageActivity home(boolean inEea, ConsentStatus status, boolean underAge) {
        // commit writes synchronously before launch, so the activity reads these values from its
        // first lookup.
        RuntimeEnvironment.getApplication().getSharedPreferences(ConsentInformation.PREFS, 0).edit()
                .putBoolean(ConsentInformation.KEY_IN_EEA, inEea)
                .putString(ConsentInformation.KEY_STATUS, status.name())
                .putBoolean(ConsentInformation.KEY_UNDER_AGE, underAge).commit();
        return HomeScreenTest.launch(HomepageActivity.class);
    }

    static d banner(Activity activity, int id) {
        // The request the banner was loaded with; null until the screen loads an ad.
        return ((AdView) activity.findViewById(id)).request;
    }

    /** Personalised: a request without the npa extra. */
    static boolean personalised(d request) {
        assertNotNull("no ad request", request);
        // No extras means personalised; any extras must be the AdMob bundle with npa set to "1",
        // or the assertion fails.
        if (request.extras.isEmpty()) {
            return true;
        }
        assertEquals("1", request.extras.get(AdMobAdapter.class).getString("npa"));
        return false;
    }

    @Test
    public void outsideTheEeaPersonalisedAdsLoad() {
        HomepageActivity home = home(false, ConsentStatus.NON_PERSONALIZED, false);
        assertTrue(personalised(banner(home, R.id.adView_home)));
        // Outside the EEA, no consent form is built at all.
        assertNull(home.consentForm);
    }

    @Test
    public void inTheEeaTheStoredConsentDecides() {
        assertTrue(personalised(banner(home(true, ConsentStatus.PERSONALIZED, false), R.id.adView_home)));
        assertFalse(personalised(banner(home(true, ConsentStatus.NON_PERSONALIZED, false), R.id.adView_home)));
    }

    /** Loads the form of a home screen that asks for consent, as the web view would. */
    static WebViewClient loadForm(HomepageActivity home) {
        // While consent is unknown, no ad is requested until the form gives an answer.
        assertNull(banner(home, R.id.adView_home));
        WebView page = home.consentForm.webView;
        assertEquals("file:///android_asset/consentform.html", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Robolectric's web view runs no page, so the client is told by hand that the form has
        // loaded; the tests expect this to show the dialog or log its error.
        client.onPageFinished(page, "file:///android_asset/consentform.html");
        return client;
    }

    @Test
    public void inTheEeaUnknownConsentAsksThroughTheFormWhoseChoiceLoadsAds() {
        for (ConsentStatus choice : new ConsentStatus[] {ConsentStatus.PERSONALIZED, ConsentStatus.NON_PERSONALIZED}) {
            HomepageActivity home = home(true, ConsentStatus.UNKNOWN, false);
            WebViewClient client = loadForm(home);
            Dialog dialog = home.consentForm.dialog;
            assertTrue(dialog.isShowing());
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
            WebView page = home.consentForm.webView;
            // The answer arrives as a consent: URL that the client takes over. It closes the
            // dialog, loads the banner with or without npa, and stores the choice.
            assertTrue(client.shouldOverrideUrlLoading(page, "consent://" + choice.name().toLowerCase()));
            assertFalse(dialog.isShowing());
            assertEquals(choice == ConsentStatus.PERSONALIZED, personalised(banner(home, R.id.adView_home)));
            assertEquals(choice, ConsentInformation.a(home).getConsentStatus());
        }
    }

    @Test
    public void underAgeTheFormShowsNoDialogAndTheMessageIsLogged() {
        HomepageActivity home = home(true, ConsentStatus.UNKNOWN, true);
        loadForm(home);
        // When tagged under age, the form never shows and no ad loads; the only outcome is the
        // logged error.
        assertFalse(home.consentForm.dialog.isShowing());
        assertNull(banner(home, R.id.adView_home));
        assertEquals("Error loading consent form: Error: tagged for under age of consent",
                ShadowLog.getLogsForTag("MyActivity").get(0).msg);
    }

    @Test
    public void loadAdsKeepsTheRequestConfigurationValid() {
        HomepageActivity home = HomeScreenTest.launch(HomepageActivity.class);
        ue2 ads = ue2.b();
        List<String> devices = Arrays.asList("DEVICE");
        // Three rounds, each checked after loadAds. With -1,-1,"X" the test expects the third
        // value to drop to null, the device list to be kept and nothing to be pushed. With
        // 7,1,"PG" the first value falls back to -1 and the rest stay; with 0,9,"MA" the second
        // one does. Both of these are pushed as the same object. The log holds one line per
        // rejected value, in that order.
        ads.c = new m(-1, -1, "X", devices, null);
        ads.a_5.configuration = null;
        HomepageActivity.loadAds(home, true);
        assertNull(ads.c.c);
        assertEquals(devices, ads.c.d);
        assertNull("only a tag change is pushed", ads.a_5.configuration);

        ads.c = new m(7, 1, "PG", devices, null);
        HomepageActivity.loadAds(home, true);
        assertEquals(-1, ads.c.a);
        assertEquals(1, ads.c.b);
        assertEquals("PG", ads.c.c);
        assertSame(ads.c, ads.a_5.configuration.configuration);

        ads.c = new m(0, 9, "MA", devices, null);
        HomepageActivity.loadAds(home, true);
        assertEquals(0, ads.c.a);
        assertEquals(-1, ads.c.b);
        assertEquals("MA", ads.c.c);
        assertSame(ads.c, ads.a_5.configuration.configuration);

        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            log.append(item.msg).append('\n');
        }
        assertEquals("Invalid value passed to setMaxAdContentRating: X\n"
                + "Invalid value passed to setTagForChildDirectedTreatment: 7\n"
                + "Invalid value passed to setTagForUnderAgeOfConsent: 9\n", log.toString());
    }

    @Test
    public void everyOtherScreensBannerLoadsAnAdRequest() {
        // These screens load their banners on setup with no consent step.
        assertNotNull(banner(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.adView_mainScreen));
        assertNotNull(banner(Robolectric.buildActivity(InfoScreen.class).setup().get(), R.id.adView_infoscreen));
        assertNotNull(banner(Robolectric.buildActivity(GameOverActivity.class).setup().get(), R.id.adView_gameover));
        assertNotNull(banner(Robolectric.buildActivity(Scores.class).setup().get(), R.id.adView_Scores));
    }
}
