/*
 * Creates an SmsRetrieverClient for a context by constructing an i2.e_2.
 */
package app.sms;

import android.content.Context;

import i2.e_2;

public abstract class SmsRetrieverFactory {
    public static SmsRetrieverClient create(Context context) {
        return new e_2(context);
    }
}
