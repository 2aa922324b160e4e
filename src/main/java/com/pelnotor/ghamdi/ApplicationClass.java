/*
 * Starts OneSignal when the app process is created, showing pushes as notifications in the
 * foreground and unsubscribing when notifications are off.
 */
package com.pelnotor.ghamdi;

import android.app.Application;

import com.onesignal.OneSignal;

public class ApplicationClass extends Application{
    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
