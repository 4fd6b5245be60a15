/*
 * Pins down the value semantics of the browser option types: WebViewOptions defaults and the
 * constructor whose mask resets chosen fields, CustomTabsOptions equality through a nested
 * BottomSheetOptions, and the entry order of the three option enums.
 */
package app.browser.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.Test;

public class BrowserOptionsTest {
  /**
   * Sets every field to the opposite of its default, so any field the mask puts back stands out;
   * only closeButtonText and userAgent come from the caller.
   */
  private static WebViewOptions given(String closeButtonText, String userAgent, int mask) {
    return new WebViewOptions(false, false, false, false, true, closeButtonText, ToolbarPosition.BOTTOM,
        true, false, false, false, false, userAgent, false, mask, null);
  }

  @Test
  public void webViewDefaultsAndTheMaskResetOnlyItsFields() {
    WebViewOptions defaults = new WebViewOptions();
    assertEquals(new WebViewOptions(true, true, true, true, false, "Close", ToolbarPosition.TOP, false,
        true, true, true, true, null, true), defaults);

    // 32 + 4096 sets bits 5 and 12, lining up with the sixth and thirteenth arguments; the
    // expected value has just closeButtonText back at "Close" and userAgent back at null, every
    // other field as passed.
    WebViewOptions reset = given("Done", "racer/1.0", 32 + 4096);
    assertEquals(new WebViewOptions(false, false, false, false, true, "Close", ToolbarPosition.BOTTOM,
        true, false, false, false, false, null, false), reset);
    assertEquals(given("Done", "racer/1.0", 0).hashCode(), given("Done", "racer/1.0", 0).hashCode());
    assertNotEquals(given("Done", "racer/1.0", 0), given("Done", "racer/2.0", 0));
    assertNotEquals(given("Done", null, 0).hashCode(), given("Done", "racer/1.0", 0).hashCode());
  }

  @Test
  public void customTabsCompareTheirSheetByValue() {
    CustomTabsOptions withSheet = new CustomTabsOptions(true, false, ViewStyle.BOTTOM_SHEET,
        new BottomSheetOptions(100, true), AnimationStyle.FADE_IN, AnimationStyle.FADE_OUT);
    CustomTabsOptions sameSheet = new CustomTabsOptions(true, false, ViewStyle.BOTTOM_SHEET,
        new BottomSheetOptions(100, true), AnimationStyle.FADE_IN, AnimationStyle.FADE_OUT);
    CustomTabsOptions noSheet = new CustomTabsOptions(true, false, ViewStyle.BOTTOM_SHEET,
        null, AnimationStyle.FADE_IN, AnimationStyle.FADE_OUT);
    assertEquals(withSheet, sameSheet);
    assertEquals(withSheet.hashCode(), sameSheet.hashCode());
    assertNotEquals(withSheet, noSheet);
    assertNotEquals(new BottomSheetOptions(100, true), new BottomSheetOptions(100, false));
    // 4331 matches 31 * 100 + 1231, 1231 being Boolean.hashCode(true), so a change in how height
    // and isFixed feed the hash shows up here.
    assertEquals(4331, new BottomSheetOptions(100, true).hashCode());
    assertEquals("OSIABBottomSheet(height=100, isFixed=true)", withSheet.getBottomSheetOptions().toString());
  }

  @Test
  public void enumEntriesFollowDeclarationOrder() {
    assertEquals(List.of(AnimationStyle.FADE_IN, AnimationStyle.FADE_OUT, AnimationStyle.SLIDE_IN_LEFT,
        AnimationStyle.SLIDE_OUT_RIGHT), AnimationStyle.getEntries());
    assertEquals(List.of(ToolbarPosition.TOP, ToolbarPosition.BOTTOM), ToolbarPosition.getEntries());
    assertEquals(List.of(ViewStyle.BOTTOM_SHEET, ViewStyle.FULL_SCREEN), ViewStyle.getEntries());
  }
}
