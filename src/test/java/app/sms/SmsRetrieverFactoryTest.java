/*
 * Checks that SmsRetrieverFactory builds a new client on each call and that the client it starts
 * is connected with the very context it was given.
 */
package app.sms;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import i2.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverFactoryTest {
  @Test
  public void startingTheClientBuildsItThroughTheFactory() {
    Context context = RuntimeEnvironment.getApplication();
    SmsRetrieverClient client = SmsRetrieverFactory.create(context);
    assertNotSame(client, SmsRetrieverFactory.create(context));
    // getResult hands back the connected i2.b_2, whose getContext returns the context passed to
    // its constructor.
    b_2 connected = (b_2) client.getSmsClient().getResult();
    assertSame(context, connected.getContext());
  }
}
