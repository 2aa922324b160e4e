/*
 * Builds OSOutcomeSource objects with a direct body, an indirect body or neither, then reads their
 * JSON back to check that bodies nest under their keys and that null parts are dropped instead of
 * written as null.
 */
package com.onesignal.outcomes.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class OutcomeJsonTest {

    @Test
    public void outcomeSourceHoldsItsBodiesAndLeavesNullPartsOut() throws Exception {
        OSOutcomeSourceBody direct =
                new OSOutcomeSourceBody(new JSONArray().put("n1"), new JSONArray().put("m1"));
        JSONObject json = new OSOutcomeSource(direct, null).toJSONObject();
        assertEquals("n1", json.getJSONObject("direct").getJSONArray("notification_ids").getString(0));
        assertEquals("m1", json.getJSONObject("direct").getJSONArray("in_app_message_ids").getString(0));
        assertFalse(json.has("indirect"));

        // The null notification array here sits inside a body that is present, so only the nested
        // key goes missing.
        JSONObject indirect = new OSOutcomeSource(null,
                new OSOutcomeSourceBody(null, new JSONArray().put("m2"))).toJSONObject();
        assertFalse(indirect.has("direct"));
        assertFalse(indirect.getJSONObject("indirect").has("notification_ids"));
        assertEquals("m2", indirect.getJSONObject("indirect").getJSONArray("in_app_message_ids").getString(0));
        // With both bodies null the result has no keys at all.
        assertEquals(0, new OSOutcomeSource(null, null).toJSONObject().length());
    }
}
