package com.pelnotor.ghamdi.util;

import android.view.View;

public class ViewAnimation {

    /**
     * Fades the view out over 200 ms and then leaves it gone.
     */
    public static void fadeOut(final View view) {
        view.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
