package com.onesignal.o3.l;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds an optional direct body and an optional indirect body. Either may be null, and c() then
 * leaves that key out.
 */
public class c_2 {
    private static final String c = "direct";
    private static final String d = "indirect";
    @Nullable
    private d_2 a;
    @Nullable
    private d_2 b;

    public c_2(@Nullable d_2 direct, @Nullable d_2 indirect) {
        this.a = direct;
        this.b = indirect;
    }

    public c_2 a(@Nullable d_2 direct) {
        this.a = direct;
        return this;
    }

    public d_2 a() {
        return this.a;
    }

    public c_2 b(@Nullable d_2 indirect) {
        this.b = indirect;
        return this;
    }

    public d_2 b() {
        return this.b;
    }


    /**
     * Both bodies null gives an empty object. Each key holds the body's own c() output, under
     * "direct" or "indirect".
     */
    public JSONObject c() throws JSONException {
      JSONObject json = new JSONObject();
      if (a != null) {
          json.put(c, a.c());
      }
      if (b != null) {
          json.put(d, b.c());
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
