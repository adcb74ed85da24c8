// Stand-in for the consent library's consent form: a dialog showing a WebView with the app's
// consentform.html. Links consent://personalized and consent://non_personalized make the choice.
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;

public class ConsentForm {
    public static final String SCHEME = "consent";
    public static final String PERSONALIZED = "personalized";
    public static final String NON_PERSONALIZED = "non_personalized";

    public enum LoadState {
        NOT_READY,
        LOADING,
        LOADED
    }

    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }
    }

    public LoadState loadState = LoadState.NOT_READY;
    public ConsentFormListener listener;
    public Context context;
    public WebView webView;
    public Dialog dialog;

    public ConsentForm(Builder builder, Object unused) {
        context = builder.context;
        listener = builder.listener;
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // No path here calls the failure method a(String), which the library's form uses
                // for load errors.
                loadState = LoadState.LOADED;
                listener.a();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (!SCHEME.equalsIgnoreCase(uri.getScheme())) {
                    return false;
                }
                choose(uri.getHost());
                return true;
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(webView);
    }

    /** Stores the chosen status, closes the dialog and tells the listener. */
    private void choose(String choice) {
        ConsentStatus status = PERSONALIZED.equals(choice) ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
        ConsentInformation.a(context).setConsentStatus(status);
        dialog.dismiss();
        // The ad-free flag is always false here; the library's form reports the user's ad-free
        // choice.
        listener.a(status, false);
    }
}
