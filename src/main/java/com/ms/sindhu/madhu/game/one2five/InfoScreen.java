/*
 * Shows the info screen with a banner loaded from a default ad request; its back button starts a
 * new HomepageActivity.
 */
package com.ms.sindhu.madhu.game.one2five;

import a.b.k.h;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import b.b.b.a.a.d;

import com.google.android.gms.ads.AdView;

public class InfoScreen extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_screen);

        d adRequest = new d.a_2().a();
        AdView mAdView = findViewById(R.id.adView_infoscreen);
        mAdView.a(adRequest);

        Button back = findViewById(R.id.back_to_home);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens a fresh home screen instead of finishing, so its onCreate and
                // onResume run again.
                Intent intent = new Intent(InfoScreen.this, HomepageActivity.class);
                startActivity(intent);
            }
        });

    }


}
