/*
 * Client builder passed into SmsRetrieverClient's API, which constructs an i2.b_2 client from the
 * context, looper, settings, callbacks and listener.
 */
package app.sms;

import a2.e_2;

import android.content.Context;
import android.os.Looper;

import z1.h_2;

final class SmsRetrieverClientFactory extends y1.a_2.a_3 {
    @Override
    public final y1.a_2.f_2 b(Context context, Looper looper, e_2 clientSettings, Object apiOptions, z1.c_2 callbacks, h_2 listener) {
        // The cast throws ClassCastException if the API options are of any other type.
        y1.a_2.d_2.a_3 options = (y1.a_2.d_2.a_3) apiOptions;
        return new i2.b_2(context, looper, clientSettings, callbacks, listener);
    }
}
