/*
 * Runs the library's parts once under Robolectric and prints what each yields, so a caller can
 * watch them work together; nothing is asserted.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.browser.BrowserLauncher;
import app.browser.options.AnimationStyle;
import app.browser.options.BottomSheetOptions;
import app.browser.options.CustomTabsOptions;
import app.browser.options.ViewStyle;
import app.browser.options.WebViewOptions;
import app.sequences.CollectionUtils;
import app.sms.SmsRetrieverFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library parts as a caller uses them, under Robolectric: opens a URL (-Durl=...), builds
 * browser options, walks a sequence from a function into a list and starts the SMS client.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
  @Test
  public void run() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new BrowserLauncher(activity).open(System.getProperty("url", "https://example.org"), started -> {
      System.out.println("browser started: " + started);
      return null;
    });
    // Robolectric records started activities instead of launching them, so the view intent is read
    // back from the activity's shadow.
    Intent view = shadowOf(activity).getNextStartedActivity();
    System.out.println("view intent: " + view.getAction() + " " + view.getDataString());

    System.out.println("web view options: " + new WebViewOptions());
    System.out.println("custom tabs options: " + new CustomTabsOptions(true, false, ViewStyle.BOTTOM_SHEET,
        new BottomSheetOptions(600, false), AnimationStyle.FADE_IN, AnimationStyle.FADE_OUT));
    System.out.println("animation styles: " + AnimationStyle.getEntries());

    // A one-element array lets the lambda change the counter, which a captured local could not;
    // the function yields 1 to 5 and then null, so laps prints [1, 2, 3, 4, 5].
    int[] lap = {0};
    System.out.println("laps: " + CollectionUtils.toList(
        CollectionUtils.sequenceFromFunction(() -> lap[0] < 5 ? ++lap[0] : null)));

    Object client = SmsRetrieverFactory.create(activity).getSmsClient().getResult();
    System.out.println("SMS retriever client: " + client.getClass().getName());
  }
}
