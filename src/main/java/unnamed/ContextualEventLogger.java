/*
 * Records events into a 10-slot deque, newest first, and reports each one to StatsLogger under a
 * code chosen from the event's ordinal, using the Context held by owner. dumpStorageStats instead
 * reads the eventQueue slot as an AsyncDatabase, submits a HealthDbTask and waits up to 10
 * seconds, printing any failure into the dump. Every constructor sets database to owner and
 * executor to eventQueue, so each pair always refers to the same object.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.healthdata.denylist.ui.DeniedAppActivity;

import java.util.Optional;

import java.io.PrintWriter;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Keeps a bounded history (10 entries) of recent events and reports each recorded event to the
// stats logger. Also dumps storage stats.
public final class ContextualEventLogger {
  public final Object owner;
  public final Object eventQueue;
  /** In the (database, executor) form: the database and the executor its queries run on. */
  public final Object database;
  public final Object executor;

  public ContextualEventLogger(ContextSource self) {
    Preconditions2.checkArgument(true, "contextualEventsLimit must be positive");
    owner = self;
    eventQueue = new LinkedBlockingDeque<>(10);
    this.database = this.owner;
    this.executor = this.eventQueue;
  }

  public final void recordEvent(EventType event) {
    while (true) {
      LinkedBlockingDeque queue = (LinkedBlockingDeque) eventQueue;
      // A full deque makes offerFirst return false; the oldest entry at the tail is then dropped
      // and the insert retried, so the newest event sits at the head and at most 10 are kept.
      if (queue.offerFirst(event)) {
        break;
      }
      // if we're here, we failed to insert so remove something to make room
      queue.removeLast();
    }

    int ordinal = event.ordinal();
    int eventRespond;
    // Ordinals 0 to 8 each get their own code, ordinal 14 shares 1012 with ordinal 8, and any
    // other ordinal falls back to 1000; for example ordinal 3 logs 1010 and ordinal 11 logs 1000.
    if (ordinal != 14) {
      switch (ordinal) {
        case 0:
          eventRespond = 1019;
          break;
        case 1:
          eventRespond = 1021;
          break;
        case 2:
          eventRespond = 1015;
          break;
        case 3:
          eventRespond = 1010;
          break;
        case 4:
          eventRespond = 1011;
          break;
        case 5:
          eventRespond = 1013;
          break;
        case 6:
          eventRespond = 1014;
          break;
        case 7:
          eventRespond = 1024;
          break;
        case 8:
          eventRespond = 1012;
          break;
        default:
          eventRespond = 1000;
          break;
      }
    } else {
      eventRespond = 1012;
    }

    StatsLogger.instance().logEvent(eventRespond, getContext());
  }

  public final void dumpStorageStats(String prefix, PrintWriter writer) {
    String header = "===== Storage Stats =====";
    writer.append(prefix).println(header);
    HealthDbTask task = new HealthDbTask(this, writer, prefix, 1);

    // eventQueue must hold an AsyncDatabase for this cast to succeed; the bounded wait keeps the
    // dump from blocking indefinitely, and errors go into the output instead of being thrown.
    AsyncDatabase client = (AsyncDatabase) eventQueue;
    FutureResult future = client.writeRecords(task);
    try {
      future.get(10L, TimeUnit.SECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException ex) {
      writer.println("Failed to get storage stats. Error = ".concat(ex.toString()));
    }
  }

  public final Context getContext() {
    EventKey key = EventKeys.CONTEXT_KEY;
    // owner must be a ContextHolder whose value is a Context; getClass() throws
    // NullPointerException when that value is null.
    Object contextHolder = ((ContextHolder) owner).value;
    contextHolder.getClass();
    return (Context) contextHolder;
  }

  public ContextualEventLogger(DeniedAppActivity activity, AppDenylist denylist, Optional optional) {
    this.owner = activity;
    this.eventQueue = denylist;
    this.database = this.owner;
    this.executor = this.eventQueue;
    optional.ifPresent(new IndexedConsumer(17));
  }

  public ContextualEventLogger(Object owner, Object eventQueue) {
    this.owner = owner;
    this.eventQueue = eventQueue;
    this.database = this.owner;
    this.executor = this.eventQueue;
  }
}
