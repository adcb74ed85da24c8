// Stand-in for the ads library's banner view: it keeps the request it is given and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.d;

public class AdView extends View {
    /** The last request passed to a(...), null before. */
    public d request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** "Loads" a banner: keeps the request. */
    public void a(d request) {
        // No ad listener is ever told of a load.
        this.request = request;
    }
}
