package app.db.dao;

import android.os.CancellationSignal;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import j1.M_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import m.G;
import m.H;
import m.I_2;

/**
 * One object used in three roles: a call dispatcher, a fling decay calculator over vectors, and a
 * cached-chapter query entry. state and the deques change meaning with the role.
 */
public final class ChapterCallDispatcher {
  // Holds the decay spec, the lazily created executor or the database, depending on the role in use.
  public Object state;

  // Also serves as the target vector of the decay computation.
  public Object runningSyncCalls;
  // Also serves as the velocity vector of the decay computation.
  public Object runningAsyncCalls;
  public Object readyAsyncCalls;

  /**
   * Decay role: state must be the M_2 whose f field both compute methods cast to H.
   */
  public ChapterCallDispatcher(M_2 state) {
    this.state = state;
  }

  public ChapterCallDispatcher() {}

  /**
   * Precondition: call must still be in runningSyncCalls. Finishing it twice throws
   * AssertionError.
   */
  public void finish(Y2.g_2 call) {
    Intrinsics.checkNotNullParameter(call, "call");
    ArrayDeque deque = (ArrayDeque) runningSyncCalls;
    synchronized (this) {
      if (!deque.remove(call)) {
        throw new AssertionError("Call wasn't in-flight!");
      }
    }
    byte[] emptyBytes = V2.b_2.a_3;
    ArrayList list = new ArrayList();
    synchronized (this) {
      Iterator iterator = ((ArrayDeque) readyAsyncCalls).iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "readyAsyncCalls.iterator()");
      if (iterator.hasNext()) {
        if (iterator.next() != null) {
          throw new ClassCastException();
        }
        if (((ArrayDeque) runningAsyncCalls).size() < 64) {
          throw null;
        }
      }
      synchronized (this) {
        ((ArrayDeque) runningAsyncCalls).size();
        ((ArrayDeque) runningSyncCalls).size();
      }
    }
    if (list.size() > 0) {
      if (list.get(0) != null) {
        throw new ClassCastException();
      }
      synchronized (this) {
        // The executor is created once, under this lock. It has no core threads, an unbounded
        // maximum and a SynchronousQueue, so each task gets a thread at once and idle threads exit
        // after 60 seconds.
        if ((ThreadPoolExecutor) state == null) {
          TimeUnit unit = TimeUnit.SECONDS;
          SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
          String name = V2.b_2.g + " Dispatcher";
          Intrinsics.checkNotNullParameter(name, "name");
          V2.a_2 threadFactory = new V2.a_2(name, false);
          state = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
        }
        Intrinsics.checkNotNull((ThreadPoolExecutor) state);
      }
      throw null;
    }
  }

  /**
   * Returns the same cached vector on every call, sized from initialVelocity on first use. Callers
   * must copy it before the next call overwrites it.
   */
  public n.r_2 computeVelocityVector(long timeNanos, n.r_2 initialVelocity, n.r_2 endState) {
    if ((n.r_2) runningAsyncCalls == null) {
      runningAsyncCalls = initialVelocity.c();
    }
    n.r_2 velocityVector = (n.r_2) runningAsyncCalls;
    if (velocityVector == null) {
      Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
      throw null;
    }
    int size = velocityVector.b();
    for (int i = 0; i < size; i++) {
      n.r_2 velocityVector2 = (n.r_2) runningAsyncCalls;
      if (velocityVector2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
        throw null;
      }

      // Throws NullPointerException when initialVelocity is null.
      initialVelocity.getClass();

      // The per-dimension speed is taken from endState, not initialVelocity.
      float velocity = endState.a(i);
      M_2 decay = (M_2) state;
      // Example: 250,000,000 ns gives 250 ms, and with a 500 ms duration the fraction is 0.5. A
      // non-positive duration forces the fraction to 1.
      long elapsedMillis = timeNanos / 1000000;
      G velocityFromFling = ((H) decay.f).a(velocity);

      long duration = velocityFromFling.c;
      m.a_2 flingResult = m.b_2.a(duration > 0 ? (float) elapsedMillis / duration : 1.0f);
      velocityVector2.e(i, Math.signum(velocityFromFling.a) * flingResult.b * velocityFromFling.b / duration * 1000.0f);
    }
    n.r_2 vector = (n.r_2) runningAsyncCalls;
    if (vector != null) {
      return vector;
    }
    Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
    throw null;
  }

  /**
   * As with the velocity vector, the returned target vector is reused across calls and sized from
   * initialValue on first use.
   */
  public n.r_2 computeTargetVector(n.r_2 initialValue, n.r_2 velocity) {
    if ((n.r_2) runningSyncCalls == null) {
      runningSyncCalls = initialValue.c();
    }
    n.r_2 targetVector = (n.r_2) runningSyncCalls;
    if (targetVector == null) {
      Intrinsics.throwUninitializedPropertyAccessException("targetVector");
      throw null;
    }
    int size = targetVector.b();
    for (int i = 0; i < size; i++) {
      n.r_2 targetVector2 = (n.r_2) runningSyncCalls;
      if (targetVector2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("targetVector");
        throw null;
      }
      float initial = initialValue.a(i);
      float velocityValue = velocity.a(i);
      double deceleration = ((H) ((M_2) state).f).b(velocityValue);
      double decelerationRate = I_2.a;
      float targetValue = (float) (Math.exp((decelerationRate / (decelerationRate - 1.0d)) * deceleration) * (((H) ((M_2) state).f).a * ((H) ((M_2) state).f).b));
      // Zero velocity gives sign 0, so that dimension's target equals its initial value. Negative
      // velocity places the target below it.
      float sign = Math.signum(velocityValue);
      targetVector2.e(i, (targetValue * sign) + initial);
    }
    n.r_2 result = (n.r_2) runningSyncCalls;
    if (result != null) {
      return result;
    }
    Intrinsics.throwUninitializedPropertyAccessException("targetVector");
    throw null;
  }

  /**
   * state must hold the AppDatabase_Impl here, or the cast throws ClassCastException. LIMIT 1
   * yields at most one row, and each call gets its own CancellationSignal.
   */
  public Object queryCachedChapter(String key, k2.i_2 continuation) {
    B1.y_2 query = B1.y_2.d("SELECT * FROM cached_chapters WHERE `key` = ? LIMIT 1", 1);
    query.x(key, 1);
    CancellationSignal cancellationSignal = new CancellationSignal();
    ChapterQuery callable = new ChapterQuery(this, query, 3);
    return k3.b_2.y((AppDatabase_Impl) state, cancellationSignal, callable, continuation);
  }
}
