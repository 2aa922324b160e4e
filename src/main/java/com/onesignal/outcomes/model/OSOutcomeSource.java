package com.onesignal.outcomes.model;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds an optional direct body and an optional indirect body. Either may be null, and
 * toJSONObject() then leaves that key out.
 */
public class OSOutcomeSource {
    private static final String c = "direct";
    private static final String d = "indirect";
    @Nullable
    private OSOutcomeSourceBody a;
    @Nullable
    private OSOutcomeSourceBody b;

    public OSOutcomeSource(@Nullable OSOutcomeSourceBody direct, @Nullable OSOutcomeSourceBody indirect) {
        this.a = direct;
        this.b = indirect;
    }

    public OSOutcomeSource setDirectBody(@Nullable OSOutcomeSourceBody direct) {
        this.a = direct;
        return this;
    }

    public OSOutcomeSourceBody getDirectBody() {
        return this.a;
    }

    public OSOutcomeSource setIndirectBody(@Nullable OSOutcomeSourceBody indirect) {
        this.b = indirect;
        return this;
    }

    public OSOutcomeSourceBody getIndirectBody() {
        return this.b;
    }


    /**
     * Both bodies null gives an empty object. Each key holds the body's own toJSONObject() output,
     * under "direct" or "indirect".
     */
    public JSONObject toJSONObject() throws JSONException {
      JSONObject json = new JSONObject();
      if (a != null) {
          json.put(c, a.toJSONObject());
      }
      if (b != null) {
          json.put(d, b.toJSONObject());
      }
      return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + a +
                ", indirectBody=" + b +
                '}';
    }
}
