// Stand-in for the consent library's consent information. It contacts nothing: everything is kept
// in the SharedPreferences file "consent_stand_in", under these keys:
//   "consent_status"         ConsentStatus name (String), "UNKNOWN" when missing
//   "in_eea_or_unknown"      request located in the EEA or unknown (boolean), false when missing
//   "tagged_under_age"       tagged under the age of consent (boolean), false when missing
// Test devices are the ids in the public list testDevices, empty at first.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    public static final String PREFS = "consent_stand_in";
    public static final String KEY_STATUS = "consent_status";
    public static final String KEY_IN_EEA = "in_eea_or_unknown";
    public static final String KEY_UNDER_AGE = "tagged_under_age";

    private static ConsentInformation instance;

    public final Context context;
    public final List<String> testDevices = new ArrayList<String>();

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** The app's instance: a new one only when the application context changes. */
    public static synchronized ConsentInformation a(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (instance == null || instance.context != app) {
            instance = new ConsentInformation(app);
        }
        return instance;
    }

    public static ConsentInformation getInstance(Context context) {
        return a(context);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether this device's hashed id is in the test devices. */
    public boolean e() {
        return testDevices.contains(b());
    }

    /** The device id: upper-case MD5 hex of ANDROID_ID, or of "emulator" when it is null. */
    public String b() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The library's consent SDK hashes "emulator" on an emulator too, not only when ANDROID_ID
        // is null.
        if (id == null) {
            id = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the user is tagged under the age of consent. */
    public boolean d() {
        return prefs().getBoolean(KEY_UNDER_AGE, false);
    }

    /** The stored consent data. */
    public ConsentData f() {
        ConsentData data = new ConsentData();
        data.isRequestLocationInEeaOrUnknown = prefs().getBoolean(KEY_IN_EEA, false);
        return data;
    }

    /** The stored status. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    /** Stores a status. */
    public void setConsentStatus(ConsentStatus status) {
        prefs().edit().putString(KEY_STATUS, status.name()).commit();
    }

    public static class ConsentData {
        public boolean isRequestLocationInEeaOrUnknown;
    }

    /** Reads the stored status in the background and hands it to the listener. */
    public static class ConsentInfoUpdateTask extends AsyncTask<Void, Void, ConsentStatus> {
        public final String url;
        public final ConsentInformation consentInformation;
        public final List<String> publisherIds;
        public final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation consentInformation,
                List<String> publisherIds, ConsentInfoUpdateListener listener) {
            this.url = url;
            this.consentInformation = consentInformation;
            this.publisherIds = publisherIds;
            this.listener = listener;
        }

        @Override
        protected ConsentStatus doInBackground(Void... params) {
            // url and publisherIds are ignored and nothing is fetched; the library's task asks its
            // server for the publisher's consent info.
            return consentInformation.getConsentStatus();
        }

        @Override
        protected void onPostExecute(ConsentStatus status) {
            // onFailedToUpdateConsentInfo is never called here, while the library calls it when
            // its server request fails.
            listener.onConsentInfoUpdated(status);
        }
    }
}
