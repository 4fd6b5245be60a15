package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.getcapacitor.a1_2;
import com.getcapacitor.u0_2;
import com.getcapacitor.v0_2;

import ir.norderex.pigeonrace.tcpplugin.TcpServerPlugin;
import ir.norderex.pigeonrace.updater.AppUpdaterPlugin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q1.b_2;

/**
 * The start of the two plug-ins: plays the Capacitor host's part under Robolectric and no more. It
 * finds the plug-in by its b_2 name, sets the app context, calls a1_2 methods by name with the
 * JSON options given, one after the other as each answers, and prints every answer and event as
 * it comes, and what the device was asked to open. Run it as the README says:
 * -Dplugin=NAME, -Dcalls='method {options}; method {options}', -Dstay=SECONDS after the last answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHost {
  private static final List<Class<? extends u0_2>> PLUGINS = List.of(TcpServerPlugin.class, AppUpdaterPlugin.class);

  @Test
  public void run() throws Exception {
    String name = System.getProperty("plugin", "");
    // A name that no plug-in's b_2 annotation carries fails before any plug-in is built.
    Class<? extends u0_2> type = PLUGINS.stream()
        .filter(plugin -> plugin.getAnnotation(b_2.class).name().equals(name))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("No plug-in is named '" + name + "'"));
    Application app = RuntimeEnvironment.getApplication();
    u0_2 plugin = type.getDeclaredConstructor().newInstance();
    plugin.setContext(app);
    plugin.addListener((event, data) -> System.out.println("event " + event + " " + data));

    for (String call : System.getProperty("calls", "").split(";")) {
      // The limit of 2 keeps the JSON options whole even when they hold spaces.
      String[] parts = call.trim().split("\\s+", 2);
      Method method = type.getMethod(parts[0], v0_2.class);
      // Only a1_2 methods may be called, as under the real host; other public methods taking a
      // v0_2 are refused.
      if (!method.isAnnotationPresent(a1_2.class)) {
        throw new IllegalArgumentException(parts[0] + " is no plug-in method");
      }
      System.out.println("call " + call.trim());
      // The latch waits without limit, so each call must resolve or reject before the next one
      // starts.
      CountDownLatch answered = new CountDownLatch(1);
      method.invoke(plugin, new v0_2(new JSONObject(parts.length > 1 ? parts[1] : "{}"), (data, error) -> {
        System.out.println(error == null ? "resolved " + (data == null ? "" : data) : "rejected " + error);
        answered.countDown();
      }));
      answered.await();
      // Drains every activity started so far, so each one is printed once, under the call that
      // started it.
      for (Intent opened; (opened = shadowOf(app).getNextStartedActivity()) != null; ) {
        System.out.println("opened " + opened.getAction() + " " + opened.getDataString() + " " + opened.getType());
      }
    }
    // -Dstay keeps the run alive after the last answer, so events from plug-in threads still
    // print. The default is 0.
    Thread.sleep(Long.getLong("stay", 0) * 1000);
  }
}
