// Stand-in for Capacitor's plug-in call: one call's JSON options, and its answer sent back to whoever made the call.
package com.getcapacitor;

import android.util.Log;

import java.util.function.BiConsumer;

import org.json.JSONObject;

public class v0_2 {
    private final JSONObject options;
    private final BiConsumer<j0_2, j0_2> answer;

    /**
     * answer gets (data, null) when the call resolves, data being null when it resolves without
     * any, or (null, error) when it rejects, error holding "message" and, where given, "code".
     */
    public v0_2(JSONObject options, BiConsumer<j0_2, j0_2> answer) {
        this.options = options;
        this.answer = answer;
    }

    /** The string option, or null when it is absent or no string. */
    public String p(String name) {
        Object value = options.opt(name);
        return value instanceof String ? (String) value : null;
    }

    /** The int option, or defaultValue when it is absent or no int. */
    public Integer i(String name, Integer defaultValue) {
        Object value = options.opt(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public void z(j0_2 data) {
        answer.accept(data, null);
    }

    public void y() {
        answer.accept(null, null);
    }

    public void s(String message) {
        reject(message, null, null);
    }

    public void t(String message, Exception cause) {
        reject(message, null, cause);
    }

    public void u(String message, String code) {
        reject(message, code, null);
    }

    private void reject(String message, String code, Exception cause) {
        if (cause != null) {
            Log.e("Capacitor", message, cause);
        }
        answer.accept(null, new j0_2().l("message", message).l("code", code));
    }
}
