/*
 * The home screen: onCreate builds sign-in options from the defaults and creates signInClient,
 * wires a sign-in button to an activity started for result 9001, starts a consent-info update,
 * restores the mute flag, loops an animation and routes buttons to the game, info and scores
 * screens or exit. onResume reads signInOptions and signInClient, so it depends on onCreate having
 * run first. It either accepts the current account or attempts a silent sign-in whose outcome goes
 * to SignInCallback. onActivityResult handles the interactive sign-in. The static loadAds and
 * requestConsentForm take the activity as an argument and act on its views and its consentForm
 * field.
 */
package com.ms.sindhu.madhu.game.one2five;

import a.b.k.g;
import a.b.k.h;
import a.b.k.r;

import android.accounts.Account;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import b.b.b.a.b.a.d.c.k;
import b.b.b.a.b.a.d.c.p;
import b.b.b.a.d.m.d;
import b.b.b.a.d.m.f;
import b.b.b.a.d.m.n.m;
import b.b.b.a.d.o.z;
import b.b.b.a.h.c;
import b.b.b.a.i.a.qf2;
import b.b.b.a.i.a.ue2;
import b.b.b.a.l.x;

import app.game.support.ConsentCallback;
import app.game.support.ConsentListener;
import app.game.support.SignInCallback;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class HomepageActivity extends h implements Animation.AnimationListener {

    /**
     * Holds the unmodified default options, not the rebuilt ones given to signInClient; onResume
     * checks the account's scopes against this list.
     */
    public GoogleSignInOptions signInOptions;
    public b.b.b.a.b.a.d.a_2 signInClient;
    /**
     * Assigned by requestConsentForm, which replaces it with a new form on each call.
     */
    public ConsentForm consentForm;
    /**
     * Refreshed at the start of each onResume and used there to decide whether silent sign-in is
     * attempted.
     */
    public GoogleSignInAccount signedInAccount;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            b.b.b.a.b.a.d.b_2 signInResult = b.b.b.a.b.a.d.c.h.a(data);
            GoogleSignInAccount resultAccount = signInResult.c;
            x<GoogleSignInAccount> task;
            // The status alone is not enough: the account must also be non-null, otherwise the
            // task is filled with an exception built from the status.
            if (signInResult.b.h() && resultAccount != null) {
                task = new x<>();
                task.a(resultAccount);
            } else {
                b.b.b.a.d.m.b_2 apiException = r.a(signInResult.b);
                task = new x<>();
                task.a(apiException);
            }
            try {
                // Returns the stored account, or throws the stored exception; in that case it is
                // only printed and the sign-in button keeps its current visibility.
                GoogleSignInAccount account = task.a(b.b.b.a.d.m.b_2.class);
                if (account != null) {
                    c.b(this, account).a(findViewById(R.id.content));
                    updateSignInButton(account);
                }

            } catch (b.b.b.a.d.m.b_2 e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
            g.a_2 aBuilder = new g.a_2(this);
            AlertController.b_2 params = aBuilder.a_5;
            params.h = Html.fromHtml("<font color = '#FFFFFF'>Are you sure you want to exit?</font>");
            params.m = false;
            params.f = Html.fromHtml("<font color = '#FFFFFF'>QUIT GAME</font>");
            params.i = Html.fromHtml("<font color = '#FFFFFF'>Yes</font>");
            params.j = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dial, int _id) {
                            finishAffinity();
                        }
                    };
            aBuilder.a(Html.fromHtml("<font color = '#FFFFFF'>No</font>"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            g closeAlert = aBuilder.a();
            closeAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // The message and button views are looked up after show(), and the custom typeface is
            // applied to them afterwards.
            closeAlert.show();
            closeAlert.setCanceledOnTouchOutside(false);

            TextView messageText = closeAlert.findViewById(android.R.id.message);
            Button posBtn = closeAlert.findViewById(android.R.id.button1);
            Button negBtn = closeAlert.findViewById(android.R.id.button2);

            // The font is reloaded from assets each time the dialog opens; createFromAsset throws
            // if the asset is missing.
            Typeface typechawp = Typeface.createFromAsset(this.getAssets(), "fonts/chawp.ttf");
            messageText.setTypeface(typechawp);
            posBtn.setTypeface(typechawp);
            negBtn.setTypeface(typechawp);
    }

    /**
     * Mirrors the "isMute" preference; the checkbox shows its inverse, so checked means sound on.
     */
    public boolean muted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
        signInOptions = defaultOptions;
        r.b(defaultOptions);
        // The default scopes are copied into a set, so duplicates collapse and the order of
        // scopeList is not kept.
        ArrayList defaultScopes = defaultOptions.c;
        HashSet scopeSet = new HashSet<>(defaultScopes);
        boolean serverAuthCodeRequested = defaultOptions.f;
        boolean forceCodeForRefreshToken = defaultOptions.g;
        boolean idTokenRequested = defaultOptions.e;
        String serverClientId = defaultOptions.h;
        Account account = defaultOptions.d;
        String hostedDomain = defaultOptions.i;
        Map<Integer, b.b.b.a.b.a.d.c.a_2> extensions = GoogleSignInOptions.a(defaultOptions.j);
        String logSessionId = defaultOptions.k;
        // When the set holds both of these scopes, the second one tested is dropped so only one
        // remains.
        if (scopeSet.contains(GoogleSignInOptions.o) && scopeSet.contains(GoogleSignInOptions.n)) {
            scopeSet.remove(GoogleSignInOptions.n);
        }
        // A further scope is added when an ID token is requested and there is either no account or
        // at least one scope already.
        if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
            scopeSet.add(GoogleSignInOptions.m);
        }
        ArrayList scopeList = new ArrayList<>(scopeSet);
        GoogleSignInOptions clientOptions = new GoogleSignInOptions(3, scopeList, account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        r.b(clientOptions);
        // The client gets the rebuilt clientOptions, while signInOptions keeps the defaults.
        signInClient = new b.b.b.a.b.a.d.a_2(this, clientOptions);
        ImageButton google_signIn_button = findViewById(R.id.google_signIn_button);
        google_signIn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = signInClient.a_5;
                Intent signInIntent;
                // The client's mode, minus one, indexes a lookup table: 1 gives an intent with the
                // APPAUTH action, 2 the plain intent, and any other value the NO_IMPL action; the
                // three differ only in the action set.
                switch (b.b.b.a.b.a.d.h.a[signInClient.c() - 1]) {
                    case 1: {
                        GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
                        b.b.b.a.b.a.d.c.h.a.a("getFallbackSignInIntent()");
                        signInIntent = b.b.b.a.b.a.d.c.h.a(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        signInIntent = b.b.b.a.b.a.d.c.h.a(context, (GoogleSignInOptions) signInClient.c_3);
                        break;
                    default: {
                        GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
                        b.b.b.a.b.a.d.c.h.a.a("getNoImplementationSignInIntent()");
                        signInIntent = b.b.b.a.b.a.d.c.h.a(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // The request code must stay 9001 so onActivityResult recognises the result.
                startActivityForResult(signInIntent, 9001);
            }
        });

        // Logs whether this is a test device (or the id to register for test ads), then runs an
        // update task against the pubvendors endpoint; its outcome is reported to ConsentListener,
        // which is given this activity.
        ConsentInformation consentInformation = ConsentInformation.a(this);
        String[] publisherIds = {"pub-0000000000000000"};
        ConsentListener consentListener = new ConsentListener(this);
        String debugMessage;
        if (consentInformation.e()) {
            debugMessage = "This request is sent from a test device.";
        } else {
            String deviceId = consentInformation.b();
            debugMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId
                    + "\") to get test ads on this device.";
        }
        Log.i("ConsentInformation", debugMessage);
        List publisherIdList = Arrays.asList(publisherIds);
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                consentInformation, publisherIdList, consentListener).execute();


        // Private "game" preferences; a missing "isMute" key reads as not muted.
        final SharedPreferences prefs = getSharedPreferences("game", MODE_PRIVATE);
        muted = prefs.getBoolean("isMute", false);
        final CheckBox muteCheckBox = findViewById(R.id.checkBox);
        muteCheckBox.setChecked(!muted);

        muteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click stores the inverse of the new checked state; apply() writes
                // asynchronously, and muted is updated before the write.
                if (((CheckBox) view).isChecked()) {
                    muted = false;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("isMute", muted);
                    editor.apply();
                    muteCheckBox.setChecked(true);
                } else {
                    muted = true;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("isMute", muted);
                    editor.apply();
                    muteCheckBox.setChecked(false);

                }
            }
        });


        // The listener is this activity, whose onAnimationEnd restarts the animation, so it loops
        // for as long as the screen is shown.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext()
                , R.xml.move);
        animation.setAnimationListener(this);
        ImageView imgView = findViewById(R.id.animImg);
        imgView.startAnimation(animation);

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomepageActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        Button info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomepageActivity.this, InfoScreen.class);
                startActivity(intent);
            }
        });

        Button scores = findViewById(R.id.scores);
        scores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomepageActivity.this, Scores.class);
                startActivity(i);
            }
        });

        // Unlike the back button, this button exits at once without confirmation.
        Button exit = findViewById(R.id.exit_home);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        signedInAccount = r.a(this);
        ArrayList requiredScopes = signInOptions.c;
        Scope[] scopes = (Scope[]) requiredScopes.toArray(new Scope[requiredScopes.size()]);
        boolean hasPermissions;
        // An account counts as permitted only if its scope list contains every scope in
        // signInOptions; an empty required list makes any non-null account pass.
        if (signedInAccount == null) {
            hasPermissions = false;
        } else {
            HashSet scopeSet = new HashSet<>();
            Collections.addAll(scopeSet, scopes);
            hasPermissions = new HashSet<>(signedInAccount.k).containsAll(scopeSet);
        }
        if (hasPermissions) {
            c.b(this, signedInAccount).a(findViewById(R.id.content));
        } else {
            d apiClient = signInClient.g_2;
            Context context = signInClient.a_5;
            GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
            // Mode 3 means that, without an eligible saved result, the outcome is an immediate
            // failure with Status(4) rather than a sign-in attempt.
            boolean silentSignInUnavailable = signInClient.c() == 3;
            b.b.b.a.b.a.d.c.h.a.a("silentSignIn()");
            b.b.b.a.b.a.d.c.h.a.a("getEligibleSavedSignInResult()");
            r.b(options);
            GoogleSignInOptions savedOptions = p.a(context).c();
            b.b.b.a.b.a.d.b_2 savedResult;
            if (savedOptions != null) {
                Account savedOptionsAccount = savedOptions.d;
                Account requestedAccount = options.d;
                // A saved result is reused only when the stored and requested accounts match (both
                // null counts as a match), the option copied as serverAuthCodeRequested in
                // onCreate is off, an ID token is either not requested or was also saved with an
                // equal value in the field copied as serverClientId, and the saved scopes cover
                // all requested ones.
                if ((savedOptionsAccount == null ? requestedAccount == null : savedOptionsAccount.equals(requestedAccount))
                        && !options.f
                        && (!options.e || savedOptions.e && options.h.equals(savedOptions.h))
                        && new HashSet<>(savedOptions.h()).containsAll(new HashSet<>(options.h()))) {
                    GoogleSignInAccount savedAccount = p.a(context).b();
                    // the saved account is only used while it is more than 300 seconds from expiry
                    if (savedAccount != null && GoogleSignInAccount.o.a() / 1000L < savedAccount.i - 300L) {
                        savedResult = new b.b.b.a.b.a.d.b_2(savedAccount, Status.f);
                    } else {
                        savedResult = null;
                    }
                } else {
                    savedResult = null;
                }
            } else {
                savedResult = null;
            }
            f pendingResult;
            // All three outcomes are wrapped in the same pending-result form, so the single
            // conversion below delivers each of them to SignInCallback.
            if (savedResult != null) {
                b.b.b.a.b.a.d.c.h.a.a("Eligible saved sign in result found");
                r.b(savedResult, "Result must not be null");
                BasePendingResult result = new b.b.b.a.d.m.g<>(apiClient);
                result.a(savedResult);
                pendingResult = new m<>(result);
            } else if (silentSignInUnavailable) {
                b.b.b.a.b.a.d.b_2 failedResult = new b.b.b.a.b.a.d.b_2(null, new Status(4));
                r.b(failedResult, "Result must not be null");
                BasePendingResult result = new b.b.b.a.d.m.g<>(apiClient);
                result.a(failedResult);
                pendingResult = new m<>(result);
            } else {
                b.b.b.a.b.a.d.c.h.a.a("trySilentSignIn()");
                b.b.b.a.d.m.n.d silentSignInCall = apiClient.a(new k(apiClient, context, options));
                pendingResult = new m<>(silentSignInCall);
            }
            b.b.b.a.b.a.d.a_2.a_3 resultConverter = b.b.b.a.b.a.d.a_2.j;
            b.b.b.a.d.o.p.b_2 exceptionConverter = b.b.b.a.d.o.p.a;
            b.b.b.a.l.g taskSource = new b.b.b.a.l.g<>();
            // The pending result is converted into a task whose completion is passed, together
            // with this activity, to SignInCallback.
            pendingResult.a(new z(pendingResult, taskSource, resultConverter, exceptionConverter));
            taskSource.a.a(this, new SignInCallback(this));
        }
        // Uses the account read at the start of onResume, not the result delivered to
        // SignInCallback.
        updateSignInButton(signedInAccount);
    }


    /**
     * Rebuilds the global ad request configuration before loading the home banner. Tag values
     * other than -1, 0 or 1 are logged and reset to -1 (a stored 2 becomes -1), and the rating
     * must be G, PG, T or MA; null or empty becomes null. The existing test devices are copied
     * over.
     */
    public static void loadAds(HomepageActivity activity, boolean showPersonalisedAds) {
        ue2.b().a(activity, null, null);
        b.b.b.a.a.m requestConfiguration = ue2.b().c;
        ArrayList<String> testDevices = new ArrayList<String>();
        int tag_for_child_directed_treatment = requestConfiguration.a
                , tag_for_under_age_of_consent = requestConfiguration.b;
        String max_ad_content_rating = requestConfiguration.c;

        if (tag_for_child_directed_treatment != -1 && tag_for_child_directed_treatment != 0 && tag_for_child_directed_treatment != 1) {
            b.b.b.a.d.r.d.l("Invalid value passed to setTagForChildDirectedTreatment: "
                    + tag_for_child_directed_treatment);

            tag_for_child_directed_treatment = -1;
        }
        if (tag_for_under_age_of_consent != -1 && tag_for_under_age_of_consent != 0 && tag_for_under_age_of_consent != 1) {
            b.b.b.a.d.r.d.l("Invalid value passed to setTagForUnderAgeOfConsent: "
                    + tag_for_under_age_of_consent);

            tag_for_under_age_of_consent = -1;
        }
        if (max_ad_content_rating == null || "".equals(max_ad_content_rating)) {
            max_ad_content_rating = null;
        } else if (!"G".equals(max_ad_content_rating)
                && !"PG".equals(max_ad_content_rating)
                && !"T".equals(max_ad_content_rating)
                && !"MA".equals(max_ad_content_rating)) {
            b.b.b.a.d.r.d.l("Invalid value passed to setMaxAdContentRating: " + max_ad_content_rating);
            max_ad_content_rating = null;
        }
        List<String> currentTestDevices = requestConfiguration.d;
        if (currentTestDevices != null) {
            testDevices.addAll(currentTestDevices);
        }
        b.b.b.a.a.m newConfiguration = new b.b.b.a.a.m(tag_for_child_directed_treatment
                , tag_for_under_age_of_consent, max_ad_content_rating, testDevices, null);

        ue2 adMob = ue2.b();
        r.a(true, "Null passed to setRequestConfiguration.");
        b.b.b.a.a.m oldConfiguration = adMob.c;
        adMob.c = newConfiguration;
        // The new configuration is pushed to adMob.a_5 only when it is non-null and a tag changed;
        // a change limited to the rating or the test devices is stored but not pushed.
        if (adMob.a_5 != null && (oldConfiguration.a != newConfiguration.a || oldConfiguration.b != newConfiguration.b)) {
            try {
                adMob.a_5.a(new qf2(newConfiguration));
            } catch (RemoteException e) {
                b.b.b.a.d.r.d.c("Unable to set request configuration parcel.", e);

            }
        }


        b.b.b.a.a.d adRequest;

        // Non-personalised requests carry "npa" set to "1" as AdMobAdapter network extras;
        // personalised ones use a plain request.
        if (showPersonalisedAds) {
            adRequest = new b.b.b.a.a.d.a_2().a();
        } else {
            b.b.b.a.a.d.a_2 aBuilder = new b.b.b.a.a.d.a_2();
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            aBuilder.a(AdMobAdapter.class, extras);

            adRequest = aBuilder.a();
        }

        // The view is looked up on the given activity, so its layout must contain adView_home.
        AdView adView = activity.findViewById(R.id.adView_home);
        adView.a(adRequest);


    }

    public final void updateSignInButton(GoogleSignInAccount signedInAccount) {
        if (signedInAccount != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            findViewById(R.id.google_signIn_button).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.google_signIn_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a consent form with both ad options enabled and the privacy link from resources; a
     * malformed link is logged and passed on as null. The new form's load state decides the
     * outcome: LOADING reports an error to the listener, LOADED reports success, and otherwise the
     * state is set to LOADING and the bundled consentform.html asset is loaded into its web view.
     */
    public static void requestConsentForm(HomepageActivity context) {

        URL privacyUrl;
        try {
            privacyUrl = new URL(context.getString(R.string.privacy_policy_link));

        } catch (MalformedURLException e) {
            Log.e("MyActivity", "Error processing privacy policy url", e);
            privacyUrl = null;
        }

        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
        builder.listener = new ConsentCallback(context);
        builder.personalizedAdsOption = true;
        builder.nonPersonalizedAdsOption = true;

        context.consentForm = new ConsentForm(builder, null);
        ConsentForm.LoadState loadState = context.consentForm.loadState;
        if (loadState == ConsentForm.LoadState.LOADING) {
            context.consentForm.listener.a("Cannot simultaneously load multiple consent forms.");
        } else if (loadState == ConsentForm.LoadState.LOADED) {
            context.consentForm.listener.a();
        } else {
            context.consentForm.loadState = ConsentForm.LoadState.LOADING;
            context.consentForm.webView.loadUrl("file:///android_asset/consentform.html");
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        animation.reset();
        animation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
