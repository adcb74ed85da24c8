// Stand-in for the services library's call status.
package com.google.android.gms.common.api;

public class Status {
    public static final Status f = new Status(0);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    /** True for success. */
    public boolean h() {
        // The library counts negative codes as successful too.
        return code == 0;
    }

    @Override
    public String toString() {
        return "Status " + code;
    }
}
