// Stand-in for Capacitor's JSON object: a JSONObject whose puts return it and throw nothing checked.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class j0_2 extends JSONObject {
    private j0_2 putValue(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** Puts a string; a null value removes the name. */
    public j0_2 l(String name, String value) {
        return putValue(name, value);
    }

    @Override
    public j0_2 put(String name, boolean value) {
        return putValue(name, value);
    }

    @Override
    public j0_2 put(String name, int value) {
        return putValue(name, value);
    }

    @Override
    public j0_2 put(String name, long value) {
        return putValue(name, value);
    }
}
