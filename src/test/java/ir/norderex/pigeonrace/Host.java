package ir.norderex.pigeonrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.getcapacitor.j0_2;
import com.getcapacitor.u0_2;
import com.getcapacitor.v0_2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The host's part in the plug-in tests: makes calls and collects their answers and the events. */
public final class Host {
  /**
   * Blocking queues hand answers and events raised on plug-in threads to the test thread in
   * arrival order.
   */
  private final BlockingQueue<j0_2[]> answers = new LinkedBlockingQueue<>();
  private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

  public Host(u0_2 plugin) {
    plugin.setContext(RuntimeEnvironment.getApplication());
    plugin.addListener((name, data) -> events.add(new Object[] {name, data}));
  }

  public v0_2 call(String options) throws Exception {
    // All calls share one answer queue, so resolved and rejected take answers in the order they
    // arrive, not the order of the calls.
    return new v0_2(new JSONObject(options), (data, error) -> answers.add(new j0_2[] {data, error}));
  }

  /** The next answer's data; fails when the call was rejected. */
  public j0_2 resolved() throws Exception {
    j0_2[] answer = next(answers);
    // A rejected call has data null and an error; a resolved call has no error.
    assertEquals(null, answer[1]);
    return answer[0];
  }

  /** The next answer's error; fails when the call was resolved. */
  public j0_2 rejected() throws Exception {
    j0_2 error = next(answers)[1];
    assertNotNull("resolved, not rejected", error);
    return error;
  }

  /** The data of the next event, which must be the one named. */
  public j0_2 event(String name) throws Exception {
    Object[] event = next(events);
    assertEquals(name, event[0]);
    return (j0_2) event[1];
  }

  private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
    // The 10-second limit makes a missing answer or event fail the test instead of hanging it.
    T item = queue.poll(10, TimeUnit.SECONDS);
    assertNotNull("nothing came in time", item);
    return item;
  }
}
