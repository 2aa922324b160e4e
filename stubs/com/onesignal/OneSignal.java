/*
 * Stand-in for the OneSignal push SDK. Initialising contacts no server: it only records that it
 * ran, in the log under the tag "OneSignal".
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Starts the initialisation of the push service for the given application. */
    public static Builder startInit(Context context) {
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

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "initialised for " + context.getPackageName() + ", in focus: " + displayOption
                    + ", unsubscribe when disabled: " + unsubscribeWhenNotificationsAreDisabled);
        }
    }
}
