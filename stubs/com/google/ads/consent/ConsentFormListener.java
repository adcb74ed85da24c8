// Stand-in for the consent library's consent form listener.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form closed with a choice. */
    public abstract void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    /** The form has loaded. */
    public abstract void a();

    /** The form failed. */
    public abstract void a(String reason);

    /** The form was opened. */
    public abstract void b();
}
