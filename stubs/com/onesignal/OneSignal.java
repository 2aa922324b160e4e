/*
 * Stand-in for the OneSignal push SDK, which no registry here serves. Initialising contacts no
 * server: it only records that it ran, in the log under the tag "OneSignal".
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Starts the initialisation of the push service for the given application. */
    public static Builder p(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        /** Whether the device is unsubscribed while its notifications are turned off. */
        public Builder d(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /** Initialises the push service. */
        public void a() {
            Log.i("OneSignal", "initialised for " + context.getPackageName() + ", in focus: " + displayOption
                    + ", unsubscribe when disabled: " + unsubscribeWhenNotificationsAreDisabled);
        }
    }
}
