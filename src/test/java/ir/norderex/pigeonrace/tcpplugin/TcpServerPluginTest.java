/*
 * Drives TcpServerPlugin through Host: ping answers pong, a server on a free port answers a second
 * start as already running, raises connect, data and disconnect events for a client and lets the
 * port go once stopped, and a busy port makes the start fail.
 */
package ir.norderex.pigeonrace.tcpplugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.getcapacitor.j0_2;

import ir.norderex.pigeonrace.Host;

import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TcpServerPluginTest {
  private TcpServerPlugin plugin;
  private Host host;

  @Before
  public void setUp() {
    plugin = new TcpServerPlugin();
    host = new Host(plugin);
  }

  @Test
  public void pingAnswersPong() throws Exception {
    plugin.ping(host.call("{}"));
    assertEquals("pong", host.resolved().getString("result"));
  }

  @Test
  public void servesAClientUntilStopped() throws Exception {
    int port;
    // Binding port 0 makes the system pick a free port; the probe closes at once so the plugin can
    // bind that same port.
    try (ServerSocket probe = new ServerSocket(0)) {
      port = probe.getLocalPort();
    }
    plugin.startServer(host.call("{\"port\":" + port + "}"));
    // a second start leaves the first one serving; the first may be listening before the second
    // comes or not, so the two answers come in either order
    plugin.startServer(host.call("{\"port\":" + port + "}"));
    j0_2 first = host.resolved();
    j0_2 second = host.resolved();
    // The answer without alreadyRunning is the start that is serving, and the other answer must
    // carry alreadyRunning true.
    j0_2 started = first.has("alreadyRunning") ? second : first;
    assertTrue((started == first ? second : first).getBoolean("alreadyRunning"));
    assertEquals(port, started.getInt("port"));
    assertEquals(port, host.event("serverStarted").getInt("port"));

    try (Socket client = new Socket("127.0.0.1", port)) {
      assertEquals("127.0.0.1", host.event("clientConnected").getString("address"));
      client.getOutputStream().write("hi".getBytes(UTF_8));
      j0_2 data = host.event("data");
      assertEquals("hi", data.getString("data"));
      // "hi" is two bytes in UTF-8, so byteLength is 2.
      assertEquals(2, data.getInt("byteLength"));
    }
    // Closing the client socket at the end of the try block is what raises clientDisconnected.
    host.event("clientDisconnected");

    plugin.stopServer(host.call("{}"));
    assertNull(host.resolved());
    host.event("serverStopped");
    // the port is let go once the server thread's accept has returned
    for (int tries = 1; ; tries++) {
      try {
        new ServerSocket(port).close();
        break;
      } catch (BindException e) {
        // Up to 50 binds 100 ms apart, about five seconds in all, before the BindException fails
        // the test.
        if (tries == 50) {
          throw e;
        }
        Thread.sleep(100);
      }
    }
  }

  @Test
  public void busyPortIsRejected() throws Exception {
    try (ServerSocket busy = new ServerSocket(0)) {
      plugin.startServer(host.call("{\"port\":" + busy.getLocalPort() + "}"));
      assertNotNull(host.event("serverError").getString("message"));
      assertEquals("Failed to start TCP server", host.rejected().getString("message"));
    }
  }
}
