/*
 * Drives AppUpdaterPlugin through Host against a local HTTP server that serves fixed random bytes
 * as an APK. It checks that a download lands in the cache folder with rising progress, that
 * install opens the package installer through a content URI, that a missing URL, an HTTP error or
 * an overlapping download is rejected, that clearCache removes .apk files in any case, and that
 * install follows the install permission.
 */
package ir.norderex.pigeonrace.updater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import ir.norderex.pigeonrace.Host;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterPluginTest {
  private final byte[] apk = new byte[100_000];
  private AppUpdaterPlugin plugin;
  private Host host;
  private Application app;
  private HttpServer server;

  @Before
  public void setUp() throws Exception {
    plugin = new AppUpdaterPlugin();
    host = new Host(plugin);
    app = RuntimeEnvironment.getApplication();
    // A fixed seed gives the same 100,000 bytes on every run, so the downloaded file can be
    // compared byte for byte.
    new Random(7).nextBytes(apk);
    // Port 0 lets the system pick a free port; serve adds paths later, and a path with no context
    // gets the server's 404.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.start();
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  /**
   * entered tells the test the request has reached the server; the handler then waits for release,
   * at most 10 seconds, before sending the whole APK with its length, so a release latch at zero
   * sends it at once.
   */
  private void serve(String path, CountDownLatch entered, CountDownLatch release) {
    server.createContext(path, exchange -> {
      entered.countDown();
      try {
        release.await(10, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      exchange.sendResponseHeaders(200, apk.length);
      try (OutputStream body = exchange.getResponseBody()) {
        body.write(apk);
      }
    });
  }

  private String options(String path) {
    return "{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + path + "\"}";
  }

  @Test
  public void downloadsThenInstallsTheLastDownload() throws Exception {
    serve("/app.apk", new CountDownLatch(1), new CountDownLatch(0));
    plugin.download(host.call(options("/app.apk")));
    String path = host.resolved().getString("path");
    assertEquals(new File(app.getCacheDir(), "app.apk").getAbsolutePath(), path);
    assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
    // Percents must rise strictly and the loop stops at the first one of 100 or more; the answer
    // and the events sit in separate Host queues, so their order against each other is not
    // checked.
    int last = -1;
    while (last < 100) {
      int percent = host.event("downloadProgress").getInt("percent");
      assertTrue(percent > last);
      last = percent;
    }
    assertEquals(path, host.event("downloadComplete").getString("path"));

    // With no path given, install takes the last download; the content URI sits under the
    // authority of the package name plus .fileprovider, followed by the file's place in the cache
    // folder.
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    plugin.install(host.call("{}"));
    assertNull(host.resolved());
    Intent installer = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, installer.getAction());
    assertEquals("application/vnd.android.package-archive", installer.getType());
    assertEquals("content://" + app.getPackageName() + ".fileprovider/cache/app.apk", installer.getDataString());
  }

  @Test
  public void downloadRejectsNoUrlAndAnHttpError() throws Exception {
    plugin.download(host.call("{}"));
    host.rejected();
    // No context serves /missing.apk, so the server answers 404 and both the event and the
    // rejection name that status.
    plugin.download(host.call(options("/missing.apk")));
    assertTrue(host.event("downloadError").getString("message").contains("404"));
    assertTrue(host.rejected().getString("message").contains("404"));
  }

  @Test
  public void downloadRejectsASecondWhileOneRuns() throws Exception {
    CountDownLatch entered = new CountDownLatch(1);
    CountDownLatch release = new CountDownLatch(1);
    serve("/slow.apk", entered, release);
    plugin.download(host.call(options("/slow.apk")));
    // Waiting until the first request is inside the handler makes sure the first download is still
    // running when the second call comes.
    assertTrue(entered.await(10, TimeUnit.SECONDS));
    plugin.download(host.call(options("/slow.apk")));
    host.rejected();
    release.countDown();
    host.resolved();
  }

  @Test
  public void clearCacheDeletesOnlyApkFiles() throws Exception {
    for (String name : new String[] {"old.apk", "OLDER.APK", "notes.txt"}) {
      Files.write(new File(app.getCacheDir(), name).toPath(), apk);
    }
    plugin.clearCache(host.call("{}"));
    // A count of 2 means OLDER.APK is matched as well as old.apk, so the .apk ending is compared
    // without regard to case.
    assertEquals(2, host.resolved().getInt("deletedCount"));
    assertTrue(new File(app.getCacheDir(), "notes.txt").exists());
  }

  @Test
  public void installNeedsAFileAndThePermission() throws Exception {
    File file = new File(app.getCacheDir(), "update.apk");
    Files.write(file.toPath(), apk);
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
    plugin.canInstall(host.call("{}"));
    assertFalse(host.resolved().getBoolean("value"));
    plugin.install(host.call("{\"path\":\"" + file + "\"}"));
    assertEquals("NO_INSTALL_PERMISSION", host.rejected().getString("message"));

    plugin.requestInstallPermission(host.call("{}"));
    assertNull(host.resolved());
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());

    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    plugin.canInstall(host.call("{}"));
    assertTrue(host.resolved().getBoolean("value"));
    // gone.apk was never written; with the permission granted, the rejection must come from a
    // check other than the permission.
    plugin.install(host.call("{\"path\":\"" + new File(app.getCacheDir(), "gone.apk") + "\"}"));
    assertNotEquals("NO_INSTALL_PERMISSION", host.rejected().getString("message"));
  }
}
