package com.fenmedex.app;

import android.content.Intent;

import org.json.JSONObject;

public final class IntentExtras {

    /**
     * Copies the array at key str into extra str2 as JSON text; an empty array when the key is absent.
     */
    public static void putJsonArrayExtra(JSONObject jSONObject, String str, Intent intent, String str2) {
        intent.putExtra(str2, jSONObject.optString(str, "[]"));
    }
}
