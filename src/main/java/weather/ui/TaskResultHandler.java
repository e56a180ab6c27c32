/*
 * Packs several unrelated callbacks into one object. The constructor stores a kind and two untyped
 * values, and whichever interface method gets invoked casts receiver and argument to the types it
 * needs. Only d reads kind, so a handler built for one method fails with ClassCastException if a
 * different method is called on it. The callbacks hand a file to a waiting object, check a
 * database for stored events, start a one-time task gated on settings, wire a completer into a
 * future, and finish a remote config connection attempt.
 */
package weather.ui;

import ai.healthtracker.android.weather.view.PullToRefreshView;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import app.dispatch.DispatchRunnable;

import e9.c0_2;

import functions.CursorFunction;

import gh.k0_2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.d1_2;

public final class TaskResultHandler implements PullToRefreshView.HeaderRefreshListener, k3.b_2.c_2, h9.g.a_2, m9.f_2.a_2, ya.n.a_2, Continuation {
  /**
   * Selects the branch in d: 1, 3 and 4 have their own cases, and any other value takes the
   * default branch.
   */
  public final int kind;
  public final Object receiver;
  public final Object argument;

  public TaskResultHandler(int kind, Object receiver, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final void a(File file) {
    // The data and file are stored on the receiver before its pending runnable runs, so the
    // runnable sees both already set; when no runnable is set, the values are only stored.
    n9.c_2.b_2 slave = (n9.c_2.b_2) this.receiver;
    n9.b_2 data = (n9.b_2) this.argument;
    wg.j_2.f(slave, "$slave");
    wg.j_2.f(file, "file");
    slave.g = data;
    slave.f = file;
    Runnable runnable = slave.h;
    if (runnable != null) {
      runnable.run();
    }
  }

  @Override
  public final Object apply(Object obj) {
    ya.n store = (ya.n) this.receiver;
    ra.s_2 transportContext = (ra.s_2) this.argument;
    SQLiteDatabase database = (SQLiteDatabase) obj;
    oa.b_2 ignored = ya.n.h;
    store.getClass();
    // A null id from ya.n.i returns FALSE without running the query; otherwise the LIMIT 1 query
    // only checks whether at least one event row has that context id.
    Long contextId = ya.n.i(database, transportContext);
    return contextId == null ? Boolean.FALSE : (Boolean) ya.n.o(store.h().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new CursorFunction(12));
  }

  public final void b() {
    com.facebook.internal.i_2 settings = (com.facebook.internal.i_2) receiver;
    String appId = (String) argument;
    h9.g value = h9.b_2.a;
    if (v9.a_2.b(h9.b_2.class)) {
      return;
    }
    try {
      wg.j_2.f(appId, "$appId");
      boolean shouldStart = false;
      // The task starts only when settings is non-null with its g flag set and the c0_2 setting
      // returns true; an exception while reading the setting is reported and counts as false.
      int isStart = (settings == null || !settings.g) ? 0 : 1;
      e9.k_2 sdk = e9.k_2.a;
      c0_2 settingsManager = c0_2.a;
      boolean settingEnabled = false;
      if (!v9.a_2.b(c0_2.class)) {
        try {
          c0_2.a.d();
          settingEnabled = c0_2.g.a();
        } catch (Throwable th) {
          v9.a_2.a(c0_2.class, th);
        }
      }
      if (isStart != 0 && settingEnabled) {
        shouldStart = true;
      }
      if (shouldStart && !v9.a_2.b(h9.b_2.class)) {
        try {
          // The static g flag lets the first qualifying call queue DispatchRunnable on the e9.k_2
          // executor; later calls find it set and skip the dispatch.
          if (!h9.b_2.g) {
            h9.b_2.g = true;
            e9.k_2.c().execute(new DispatchRunnable(appId, 28));
          }
        } catch (Throwable th) {
          v9.a_2.a(h9.b_2.class, th);
        }
      }
    } catch (Throwable th) {
      v9.a_2.a(h9.b_2.class, th);
    }
  }

  @Override
  public final Object d(k3.b_2.a_2 completer) {
    switch (this.kind) {
      default:
        k0_2 deferred = (k0_2) this.receiver;
        Object obj = this.argument;
        wg.j_2.f(deferred, "$this_asListenableFuture");
        deferred.Q(new g5.a_2(completer, deferred));
        return obj;
      case 1:
        i2.y_2.c_2 captureTask = (i2.y_2.c_2) this.receiver;
        androidx.camera.core.impl.g.a_2 configBuilder = (androidx.camera.core.impl.g.a_2) this.argument;
        int ignoredIndex = i2.y_2.c_2.k;
        captureTask.getClass();
        configBuilder.b(new i2.c0_2(completer));
        return "submitStillCapture";
      case 3:
        AtomicReference atomicReference = (AtomicReference) this.receiver;
        String str = (String) this.argument;
        int ignoredCount = d1_2.m;
        atomicReference.set(completer);
        // The completer is parked in the shared reference so whoever holds that reference can
        // complete it later; the returned tag is the argument plus a suffix, e.g. "sync" gives
        // "sync-status".
        return str + "-status";
      case 4:
        a6.a_2.j(this.receiver);
        throw null;
    }
  }

  @Override
  public final Object then(Task task) throws Exception {
    com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.receiver;
    Task connectionTask = (Task) this.argument;
    int[] ignoredValues = com.google.firebase.remoteconfig.internal.d_2.p;
    client.getClass();
    HttpURLConnection httpURLConnection = null;
    Integer httpStatusCode = null;
    try {
      if (!connectionTask.isSuccessful()) {
        throw new IOException(connectionTask.getException());
      }
      synchronized (client) {
        client.b = true;
      }
      httpURLConnection = (HttpURLConnection) connectionTask.getResult();
      httpStatusCode = Integer.valueOf(httpURLConnection.getResponseCode());
      // Only a 200 response updates client state and calls client.i(...).c() on the connection;
      // every other code is handled in the finally block.
      if (httpStatusCode.intValue() == 200) {
        synchronized (client) {
          client.c = 8;
        }
        client.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f);
        client.i(httpURLConnection).c();
      }
    } catch (IOException e) {
      // a failed connection leaves the status code null and is treated as retryable below
    } finally {
      com.google.firebase.remoteconfig.internal.d_2.b(httpURLConnection);
      synchronized (client) {
        client.b = false;
      }
      // Status is null only when no response code was read, and that always counts as retryable,
      // so httpStatusCode is non-null wherever it is unboxed below; a 200 always reaches
      // client.g().
      boolean retryable = httpStatusCode == null || com.google.firebase.remoteconfig.internal.d_2.c(httpStatusCode);
      if (retryable) {
        client.j(new Date(client.n.currentTimeMillis()));
      }
      if (retryable || httpStatusCode.intValue() == 200) {
        client.g();
      } else {
        String string = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", httpStatusCode);
        // For 403, the generic message is replaced by d_2.e applied to the error stream; the
        // connection is non-null here because the status code was read from it.
        if (httpStatusCode.intValue() == 403) {
          string = com.google.firebase.remoteconfig.internal.d_2.e(httpURLConnection.getErrorStream());
        }
        client.f(new FirebaseRemoteConfigServerException(httpStatusCode.intValue(), string, 0));
      }
    }
    return Tasks.forResult(null);
  }
}
