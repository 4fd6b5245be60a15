/*
 * Runs a TCP listener on a background thread and reports its activity as notifyListeners events.
 * startServer claims the running flag, then a server thread binds the port, emits "serverStarted",
 * answers the call and accepts clients in a loop. Each accepted socket joins clientSockets and
 * gets its own reader thread, which emits "data" per read and "clientDisconnected" when it ends.
 * stopServer clears the flag and closes the listening and client sockets, which unblocks the
 * blocking accept and read calls so those threads leave their loops. The flag, the socket fields
 * and the client set are shared by all these threads.
 */
package ir.norderex.pigeonrace.tcpplugin;

import android.util.Log;

import com.getcapacitor.a1_2;
import com.getcapacitor.j0_2;
import com.getcapacitor.u0_2;
import com.getcapacitor.v0_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import q1.b_2;

@b_2(name = "TcpServer")
public class TcpServerPlugin extends u0_2 {

  private static final String TAG = "TcpServerPlugin";

  /**
   * Shared stop signal checked by the accept loop and every reader loop; startServer's
   * compareAndSet means a second start while it is true launches no new server thread.
   */
  private final AtomicBoolean running = new AtomicBoolean(false);

  /**
   * Volatile because the server thread writes these fields and stopServer reads them from the
   * calling thread.
   */
  private volatile Thread serverThread;
  private volatile ServerSocket serverSocket;
  /**
   * Concurrent set because the server thread adds sockets, reader threads remove them and
   * stopServer iterates over it, all at once.
   */
  private final Set<Socket> clientSockets = ConcurrentHashMap.newKeySet();

  /**
   * Built as "host:port" of the remote end; the same id goes into the connect, data and disconnect
   * events so listeners can match them.
   */
  private String buildClientId(Socket socket) {
    return socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
  }

  private void startClientReader(Socket socket) {
    String clientId = buildClientId(socket);

    Thread reader =
        new Thread(
            () -> {
              try {
                InputStream inputStream = socket.getInputStream();
                // Each read yields at most 8192 bytes, so a larger or split message arrives as
                // several "data" events, each decoded on its own.
                byte[] buffer = new byte[8192];

                // A read blocked here is released when stopServer closes the socket, which throws
                // into the catch below.
                while (running.get() && !socket.isClosed()) {
                  int read = inputStream.read(buffer);

                  // -1 means the peer closed its side of the connection.
                  if (read == -1) {
                    break;
                  }

                  // Copies only the bytes of this read, so leftover bytes from an earlier, longer
                  // read are never decoded.
                  byte[] payload = new byte[read];
                  System.arraycopy(buffer, 0, payload, 0, read);
                  String data = new String(payload, StandardCharsets.UTF_8);

                  Log.d(TAG, "Received from " + clientId + ": " + data);

                  j0_2 dataEvent = new j0_2();
                  dataEvent.l("clientId", clientId);
                  dataEvent.l("address", socket.getInetAddress().getHostAddress());
                  dataEvent.put("port", socket.getPort());
                  dataEvent.l("data", data);
                  dataEvent.put("byteLength", read);
                  notifyListeners("data", dataEvent);
                }
              } catch (IOException e) {
                Log.d(TAG, "Client connection ended: " + clientId);
              } finally {
                // The finally runs on end of stream, exception or stop alike, so each reader
                // removes its socket and sends one "clientDisconnected".
                clientSockets.remove(socket);

                try {
                  socket.close();
                } catch (IOException ignored) {
                }

                j0_2 disconnectEvent = new j0_2();
                disconnectEvent.l("clientId", clientId);
                notifyListeners("clientDisconnected", disconnectEvent);
              }
            },
            "TcpClientReader-" + clientId);

    reader.start();
  }

  @a1_2
  public void ping(v0_2 call) {
    j0_2 ret = new j0_2();
    ret.l("result", "pong");
    call.z(ret);
  }

  @a1_2
  public void startServer(v0_2 call) {
    final int port = call.i("port", 54123);

    // When a server is already running, this answers at once with alreadyRunning and the port from
    // this call, without starting another thread.
    if (!running.compareAndSet(false, true)) {
      j0_2 ret = new j0_2();
      ret.put("started", true);
      ret.put("port", port);
      ret.put("alreadyRunning", true);
      call.z(ret);
      return;
    }

    // Binding happens on the new thread, so startServer returns before the call is answered;
    // success and bind failure are both answered from that thread.
    serverThread =
        new Thread(
            () -> {
              ServerSocket localServerSocket = null;

              try {
                // A bind failure, such as a port already in use, goes to the outer catch and
                // clears the flag.
                localServerSocket = new ServerSocket(port);
                serverSocket = localServerSocket;
                running.set(true);

                Log.d(TAG, "TCP server started on port " + port);

                j0_2 startedEvent = new j0_2();
                startedEvent.put("port", port);
                notifyListeners("serverStarted", startedEvent);

                j0_2 result = new j0_2();
                result.put("started", true);
                result.put("port", port);
                call.z(result);

                // Tests the local socket, not the field, because stopServer sets the field to
                // null.
                while (running.get() && !localServerSocket.isClosed()) {
                  try {
                    Socket clientSocket = localServerSocket.accept();
                    clientSockets.add(clientSocket);

                    Log.d(
                        TAG,
                        "Client connected: " + clientSocket.getInetAddress().getHostAddress());

                    j0_2 connectedEvent = new j0_2();
                    connectedEvent.l("clientId", buildClientId(clientSocket));
                    connectedEvent.l("address", clientSocket.getInetAddress().getHostAddress());
                    connectedEvent.put("port", clientSocket.getPort());
                    notifyListeners("clientConnected", connectedEvent);

                    startClientReader(clientSocket);
                  } catch (IOException e) {
                    // Accept errors raised by stopServer's close are not reported, since the flag
                    // is already false; the thread check also mutes a server thread that is no
                    // longer current.
                    if (running.get() && serverThread == Thread.currentThread()) {
                      Log.e(TAG, "Accept error", e);

                      j0_2 errorEvent = new j0_2();
                      errorEvent.l("message", e.getMessage());
                      notifyListeners("serverError", errorEvent);
                    }
                  }
                }
              } catch (IOException e) {
                Log.e(TAG, "Failed to start TCP server", e);

                j0_2 errorEvent = new j0_2();
                errorEvent.l(
                    "message", e.getMessage() != null ? e.getMessage() : "Failed to start server");
                notifyListeners("serverError", errorEvent);

                call.u("Failed to start TCP server", e.getMessage());
                running.set(false);
                serverSocket = null;
              } finally {
                // stopServer nulls serverThread first, so a stopped thread's finally does not
                // clear a flag that a later startServer has set.
                if (serverThread == Thread.currentThread()) running.set(false);
                Log.d(TAG, "TCP server thread stopped");
              }
            },
            "TcpServerThread");

    serverThread.start();
  }

  @a1_2
  public void stopServer(v0_2 call) {
    Log.d(TAG, "Stopping TCP server");
    // Clearing the flag before closing anything makes the accept exception caused by the close
    // below count as expected.
    running.set(false);

    ServerSocket socket = serverSocket;

    if (socket != null) {
      try {
        socket.close();
      } catch (IOException e) {
        Log.e(TAG, "Error closing server socket", e);
      }
    }

    serverSocket = null;

    // Closing each client makes its reader's read throw, so that reader removes the socket and
    // emits the disconnect event; the concurrent set tolerates those removals during this loop.
    for (Socket clientSocket : clientSockets) {
      try {
        clientSocket.close();
      } catch (IOException ignored) {
      }
    }
    clientSockets.clear();

    Thread thread = serverThread;
    if (thread != null) {
      thread.interrupt();
      serverThread = null;
    }

    notifyListeners("serverStopped", new j0_2());
    call.y();
  }
}
