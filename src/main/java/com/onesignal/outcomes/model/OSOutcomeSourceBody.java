/*
 * Carries the ids behind an outcome as two nullable JSON arrays, notification ids in a and in-app
 * message ids in b, and writes them into one JSON object under fixed keys. The no-argument
 * constructor starts both as empty arrays, and each setter stores whatever array it is given.
 */
package com.onesignal.outcomes.model;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OSOutcomeSourceBody {
    /**
     * Keys used by toJSONObject: c names the a array and d names the b array.
     */
    private static final String c = "notification_ids";
    private static final String d = "in_app_message_ids";
    @Nullable
    private JSONArray a;
    @Nullable
    private JSONArray b;

    public OSOutcomeSourceBody() {
        this(new JSONArray(), new JSONArray());
    }

    public OSOutcomeSourceBody(@Nullable JSONArray notificationIds,
                             @Nullable JSONArray inAppMessagesIds) {
        this.a = notificationIds;
        this.b = inAppMessagesIds;
    }

    /**
     * getInAppMessagesIds() and setInAppMessagesIds(...) use the in-app ids in b, while
     * getNotificationIds() and setNotificationIds(...) use the notification ids in a.
     */
    @Nullable
    public JSONArray getInAppMessagesIds() {
        return this.b;
    }

    public void setInAppMessagesIds(@Nullable JSONArray inAppMessagesIds) {
       this.b = inAppMessagesIds;
    }

    @Nullable
    public JSONArray getNotificationIds() {
        return this.a;
    }

    public void setNotificationIds(@Nullable JSONArray notificationIds) {
        this.a = notificationIds;
    }


    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        // With org.json, putting a null value removes the key instead of storing null, so an unset
        // list is left out of the object.
        json.put(c, a);
        json.put(d, b);
        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + a +
                ", inAppMessagesIds=" + b +
                '}';
    }
}
