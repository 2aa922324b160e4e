/*
 * Screen that only inflates its layout; the player's About button opens it.
 */
package com.pelnotor.ghamdi;

import android.app.Activity;
import android.os.Bundle;

import com.pelnotor.alghamdi.R;

public class About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
