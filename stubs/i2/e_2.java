// Stand-in for Google Play services' SmsRetrieverClient (a device service): starting it builds the API's client; no SMS is read.
package i2;

import android.content.Context;

import q2.i_2;

public final class e_2 extends app.sms.SmsRetrieverClient {
    public e_2(Context context) {
        super(context);
    }

    @Override
    public i_2 getSmsClient() {
        return new i_2(buildClient());
    }
}
