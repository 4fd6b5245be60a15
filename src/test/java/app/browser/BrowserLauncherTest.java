/*
 * Checks that BrowserLauncher opens a URL by starting a view intent tagged with the app's package
 * name, and that its callback gets true when the intent starts and false when no activity can take
 * it.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Browser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserLauncherTest {
  @Test
  public void opensTheUrlOrReportsFalse() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<Object> results = new ArrayList<>();
    BrowserLauncher launcher = new BrowserLauncher(activity);

    launcher.open("https://example.org/race", results::add);
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://example.org/race", view.getDataString());
    assertEquals(activity.getPackageName(), view.getStringExtra(Browser.EXTRA_APPLICATION_ID));

    // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
    // resolves an intent, so the second open of the same URL is expected to report false.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    launcher.open("https://example.org/race", results::add);
    assertEquals(List.of(true, false), results);
  }
}
