package com.onesignal.o3.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class OutcomeJsonTest {

    @Test
    public void outcomeSourceHoldsItsBodiesAndLeavesNullPartsOut() throws Exception {
        d_2 direct = new d_2(new JSONArray().put("n1"), new JSONArray().put("m1"));
        JSONObject json = new c_2(direct, null).c();
        assertEquals("n1", json.getJSONObject("direct").getJSONArray("notification_ids").getString(0));
        assertEquals("m1", json.getJSONObject("direct").getJSONArray("in_app_message_ids").getString(0));
        assertFalse(json.has("indirect"));

        JSONObject indirect = new c_2(null, new d_2(null, new JSONArray().put("m2"))).c();
        assertFalse(indirect.has("direct"));
        assertFalse(indirect.getJSONObject("indirect").has("notification_ids"));
        assertEquals("m2", indirect.getJSONObject("indirect").getJSONArray("in_app_message_ids").getString(0));
        assertEquals(0, new c_2(null, null).c().length());
    }
}
