/*
 * Bundles many unrelated single-method callbacks into one class. It covers stream byte reading and
 * skipping, digest keying, profile-install result logging, loader and fetcher factories, binding
 * text sync, window-inset handling, barcode frame analysis, a location-settings binder call and
 * performance trace export. Each instance holds a role number F and a working object G. Every
 * method casts G to the type its behaviour needs, so an instance can only serve the methods that
 * match what it was built with. Only o(), g0() and j() branch on F; the rest rely solely on the
 * type of G.
 */
package com.google.android.material.internal;

import actions.ItemConsumer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.Image;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.F_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.barcode.BarcodeScannerCallback;

import binder.BinderProxy;

import app.ui.binding.CommentFormBinding;
import bindings.CommentFormBindingImpl;
import app.ui.binding.FeedbackFormBinding;
import app.ui.binding.SearchBarBinding2;
import app.ui.binding.SearchFormBinding2;
import app.ui.binding.SearchToolbarBinding2;

import camera.FrameAnalyzer;
import camera.ImageFrame;

import kotlin.jvm.internal.Intrinsics;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import completion.TaskSource;

import connections.ConnectionPoolState;

import app.branch.location.ContactItems;

import encode.DataEncoder;
import encode.EncodeOptions;
import encode.KeyUpdater;

import app.feedback.FeedbackViewModel;

import frames.FrameMetricsListener;

import graphics.InsetValues;

import header.ByteReader;
import header.EndOfStreamException;

import helpers.ImageConversions;
import helpers.NavigationHelper;

import holder.ValueBox;

import inject.InstanceSource;

import install.InstallCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.CachedLoader;
import loaders.Loader;
import loaders.LoaderCache;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UriFetcherFactory;
import loaders.UriLoader;

import location.LocationClient;
import location.LocationService;
import location.ParcelWriter;
import location.ResultSink;
import location.SettingsCallback;
import location.UpdateTask;

import menu.MenuCallback;
import menu.MenuModel;

import monitor.FrameMetricsState;
import monitor.PendingRequest;
import monitor.RemoteCall;
import monitor.SuccessListener;

import app.locations3.ForwardingCallback;

import navigation.NavigationHost;

import observe.ChangeListener;

import pool.BufferPool;

import app.ratings.RatingViewModel;

import remote.UrlLoader;

import results.TaskResult;

import scan.ScanTasks;

import scheduling.Scheduler;

import sync.UpdateState;

import tasks.Callback;

import tracing.AccountAccessibilityText;
import tracing.SessionRecord;
import tracing.TraceRecord;

import views.InsetsImpl;
import views.OnInsetsListener;
import views.ViewTagStore;
import views.WindowInsetsHolder;

/** Shared implementation of several small callbacks; {@link #F} selects which behaviour applies. */
public class c_2 implements
    ItemConsumer, OnInsetsListener, MenuCallback, InstanceSource, ChangeListener, LoaderFactory,
    AssetFetcherFactory, DataEncoder, UriFetcherFactory, Callback, InstallCallback, ByteReader, KeyUpdater,
    SuccessListener, RemoteCall, FrameAnalyzer {

  // selects which behaviour this instance implements
  public final int F;
  // the object the selected behaviour works on
  public Object G;

  /**
   * Stores the role and delegate unchecked; a delegate of the wrong type fails only later, with a
   * ClassCastException when a method casts G.
   */
  public c_2(final int role, final Object delegate) {
    F = role;
    G = delegate;
  }

  /**
   * Builds G itself from the role. Role 15 leaves G null, 16 makes a b_2, 20 a buffer for f(), 24
   * a connection pool state and 29 a frame metrics state; every other role gets a LoaderCache(7),
   * the type g0() role 12 casts back.
   */
  public c_2(final int role) {
    F = role;
    switch (role) {
      case 15:
        break;
      case 16:
        G = new com.google.android.material.bottomappbar.b_2();
        break;
      case 20:
        // Four bytes hold exactly one int as written by putInt in f().
        G = ByteBuffer.allocate(4);
        break;
      case 24:
        // Only asserts that the unit constant is non-null; the unit is not otherwise used here.
        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
        ConnectionPoolState pool = new ConnectionPoolState(Scheduler.INSTANCE);
        G = pool;
        break;
      case 29:
        FrameMetricsState state = new FrameMetricsState();
        state.metrics = new SparseIntArray[9];
        state.activities = new ArrayList<>();
        state.listener = new FrameMetricsListener(state);
        state.trackingFlags = 1;
        G = state;
        break;
      default:
        G = new LoaderCache(7);
    }
  }

  @Override
  public Object a() {
      com.google.android.play.core.appupdate.e_2 value =
          (com.google.android.play.core.appupdate.e_2) ((InstanceSource) G).a();
      // Turns a null from the wrapped source into a NullPointerException rather than passing it
      // on.
      if (value == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable @Provides method");
      } else {
          return value;
      }
  }

  @Override
  public void C(Object model) {
      // A null model survives the cast and is then rejected by the parameter check; a null G
      // target makes the call a no-op.
      ContactItems items = (ContactItems) model;
      Intrinsics.checkNotNullParameter(items, "model");
      com.google.android.material.bottomappbar.b_2 target = (com.google.android.material.bottomappbar.b_2) this.G;
      if (target != null) {
          target.c(items);
      }
  }

  @Override
  public void c(int resultCode, Serializable diagnosticCode) {
      String message = "";
      // Maps result codes to names for logging; any code not listed, such as 9, logs an empty
      // message.
      switch (resultCode) {
          case 1:
              message = "RESULT_INSTALL_SUCCESS";
              break;
          case 2:
              message = "RESULT_ALREADY_INSTALLED";
              break;
          case 3:
              message = "RESULT_UNSUPPORTED_ART_VERSION";
              break;
          case 4:
              message = "RESULT_NOT_WRITABLE";
              break;
          case 5:
              message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
              break;
          case 6:
              message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
              break;
          case 7:
              message = "RESULT_IO_EXCEPTION";
              break;
          case 8:
              message = "RESULT_PARSE_EXCEPTION";
              break;
          case 10:
              message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
              break;
          case 11:
              message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
              break;
          default:
              break;
      }

      // Codes 6 to 8 cast diagnosticCode to Throwable, so callers must pass a Throwable or null
      // for them. For example, code 7 with an IOException logs RESULT_IO_EXCEPTION at error level
      // with its stack trace.
      switch (resultCode) {
          case 6:
          case 7:
          case 8:
              // failure scenarios
              Log.e("ProfileInstaller", message, (Throwable) diagnosticCode);
              break;
          default:
              Log.d("ProfileInstaller", message);
              break;
      }

      // Every code, success or failure, is forwarded as the result code of the receiver held in G.
      ProfileInstallReceiver profileInstallReceiver1 = (ProfileInstallReceiver) this.G;
      profileInstallReceiver1.setResultCode(resultCode);
  }

  @Override
  public long d(long byteCount) throws IOException {
      // Negative counts skip nothing; the result is the number of bytes actually skipped.
      if (byteCount < 0L) {
          return 0L;
      } else {
          long remaining = byteCount;

          while (remaining > 0L) {
              InputStream inputStream2 = (InputStream) this.G;
              long skipped = inputStream2.skip(remaining);
              if (skipped > 0L) {
                  remaining -= skipped;
              } else {
                  // skip() may return 0 without reaching the end, so one read() tells a stall from
                  // end of stream. Each byte read counts as one skipped. For example, asking for
                  // 10 with 4 bytes left returns 4.
                  if (inputStream2.read() == -1) {
                      break;
                  }
                  --remaining;
              }
          }
          return byteCount - remaining;
      }
  }

  @Override
  public void k() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public void l(Object synchronizable) {
      PendingRequest supervisorAccount;
      TaskResult synchronizable2 = (TaskResult) synchronizable;
      UpdateState folder = ((UpdateTask) this.G).state;
      // The pending flag and request are read and cleared under the state's lock; delivery happens
      // after the lock is released, and only if a request was waiting.
      synchronized (folder) {
          folder.pending = false;
          supervisorAccount = (PendingRequest) ((ValueBox) folder.requestHolder).value;
      }
      if (supervisorAccount != null) {
          ((ResultSink) folder.resultSink)
              .deliver(supervisorAccount, 2441);
      }
  }

  @Override
  public int i() throws IOException {
      // Reads an unsigned 16-bit big-endian value; Java evaluates the left g() first, so bytes
      // 0x12 then 0x34 give 0x1234, which is 4660.
      return this.g() << 8 | this.g();
  }

  @Override
  public short g() throws IOException {
      InputStream inputStream1 = (InputStream) this.G;
      int readByte = inputStream1.read();
      // End of stream is reported by exception instead of -1, so callers get only values 0 to 255.
      if (readByte == -1) {
          throw new EndOfStreamException();
      } else {
          return (short) readByte;
      }
  }

  @Override
  public int m(int byteCount, byte[] buffer) throws IOException {
      int total = 0;
      int read = 0;
      // read() may return fewer bytes than asked, so the loop keeps filling the buffer from offset
      // total until byteCount bytes arrive or the stream ends.
      for (; total < byteCount; total += read) {
          read = ((InputStream) this.G).read(buffer, total, byteCount - total);
          if (read == -1) {
              break;
          }
      }
      // Throws only when the stream ended before any byte was read. A short read, such as 5 of 8,
      // returns 5, and byteCount 0 returns 0 without reading.
      if (total == 0 && read == -1) {
          throw new EndOfStreamException();
      }
      return total;
  }

  @Override
  public void f(byte[] keyBytes, Object value, MessageDigest digest) {
      Integer integer = (Integer) value;
      // A null value adds nothing to the digest, not even the key bytes.
      if (integer == null) {
          return;
      }
      digest.update(keyBytes);
      // The shared four-byte buffer is locked and rewound to position 0 before each putInt.
      // Without the rewind, a second call would overflow it. The int goes in big-endian, so 1
      // becomes 00 00 00 01.
      synchronized ((ByteBuffer) G) {
          ((Buffer) (ByteBuffer) G).position(0);
          digest.update(((ByteBuffer) G).putInt(integer.intValue()).array());
      }
  }

  @Override
  public void o() {
    // Roles 6 and the default copy a text field into a view-model value holder when both exist.
    // Roles 7 to 9 set a dirty bit under the binding's lock, then call C() outside it.
    switch (F) {
      case 6:
        FeedbackFormBinding binding = (FeedbackFormBinding) this.G;
        String king = ((TextView) binding.textField).getText().toString();
        FeedbackViewModel model = binding.viewModel;
        if (model != null) {
          F_2 mutableErrorMessage = model.mutableErrorMessage;
          if (mutableErrorMessage != null) {
            mutableErrorMessage.j(king);
          }
        }
        break;
      case 7:
        synchronized(G) {
            ((SearchToolbarBinding2) G).dirtyFlags |= 8;
        }
        ((SearchToolbarBinding2) G).C();
        break;
      case 8:
        synchronized(G) {
            ((SearchBarBinding2) G).dirtyFlags |= 8;
        }
        ((SearchBarBinding2) G).C();
        break;
      case 9:
        synchronized(G) {
            ((SearchFormBinding2) G).dirtyFlags |= 2;
        }
        ((SearchFormBinding2) G).C();
        break;
      default:
        CommentFormBinding binding2 = (CommentFormBindingImpl) this.G;
        String text = ((TextView) binding2.textField).getText().toString();
        RatingViewModel model2 = binding2.viewModel;
        if (model2 != null) {
          F_2 inputText = model2.inputText;
          if (inputText != null) {
            inputText.j(text);
          }
        }
        break;
    }
  }

  @Override
  public void e(final ImageFrame imageProxy) {
    // Frames with no image, or that the view model declines to analyse, go straight to close.
    if (imageProxy.getImage() != null)
        {
            BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) this.G;
            if (barcodeScannerFragment.getBarcodeViewModel().shouldAnalyze(false)) {
                Image mediaImage = imageProxy.getImage();
                if (mediaImage == null) {
                    return;
                }

                // The image is turned into a bitmap using the frame's rotation, cropped to the
                // preview view's bounds, then handed to the scan tasks with a role-3 callback on
                // the fragment.
                final Bitmap scaledBitmap = ImageConversions.toBitmap(
                    mediaImage, barcodeScannerFragment.X(), imageProxy.imageInfo.getRotationDegrees());
                PreviewView previewView = barcodeScannerFragment.getBinding().previewView;
                Intrinsics.checkNotNullExpressionValue(previewView, "previewView");
                ScanTasks.observe(
                    ImageConversions.cropToView(scaledBitmap, previewView),
                    new BarcodeScannerCallback(barcodeScannerFragment, 3));
            }
        }

        imageProxy.close();
  }

  @Override
  public Loader g0(final LoaderRegistry registry) {
    // The registry argument is unused. Role 11 passes this instance as the fetcher factory through
    // h(), role 14 passes it through b(), role 12 wraps the LoaderCache in G, and any other role
    // builds a URL loader over a b_2.
    switch (F) {
      case 11:
        return new AssetLoader(0, (AssetManager) G, this);
      case 12:
        return new CachedLoader(1, (LoaderCache) G);
      case 14:
        return new UriLoader(this);
      default:
        return new UrlLoader((com.google.android.material.bottomappbar.b_2) G);
    }
  }

  @Override
  public com.bumptech.glide.load.data.e_2 h(AssetManager assetManager, String filename) {
    return new com.bumptech.glide.load.data.k_2(assetManager, filename, 0);
  }

  @Override
  public com.bumptech.glide.load.data.e_2 b(Uri uri) {
    // Opens the URI through the ContentResolver held in G.
    return new com.bumptech.glide.load.data.a_2((ContentResolver) G, uri, 1);
  }

  @Override
  public boolean r(MenuModel menu, MenuItem menuItem) {
    final com.google.android.material.navigation.k_2 listener =
        ((com.google.android.material.navigation.m_2) G).J;
    // With no listener, returns false. Otherwise it returns the inverse of the navigation helper's
    // result for the selected item.
    if (listener != null) {
      final NavigationHost navController = (NavigationHost) ((ForwardingCallback) listener).navController;
      Intrinsics.checkNotNullParameter(navController, "$navController");
      Intrinsics.checkNotNullParameter(menuItem, "item");
      if (!NavigationHelper.navigate(menuItem, navController)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void s(MenuModel menu) {
  }

  @Override
  public void s0(Object first, Object second) {
    final TaskSource taskSource = (TaskSource) second;
    final com.google.android.gms.common.internal.a_2 client = (LocationClient) first;
    final LocationSettingsRequest locationSettingsRequest =
        (LocationSettingsRequest) G;
    final BinderProxy service = (LocationService) client.q();
    final SettingsCallback callback = new SettingsCallback(taskSource);
    // The parcel is written in the order the remote side reads it: interface token, request from
    // G, callback binder, null string. The outcome reaches taskSource through the callback.
    final Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(service.descriptor);
    ParcelWriter.writeRequest(obtain, locationSettingsRequest);
    obtain.writeStrongBinder(callback);
    obtain.writeString(null);
    service.transact(obtain, 63);
  }

  @Override
  public void u(final Typeface typeface) {
    final d_2 textAppearanceFontCallback = (d_2) G;
    // Calls i(false) only when m() accepts the new typeface.
    if (textAppearanceFontCallback.m(typeface)) {
      textAppearanceFontCallback.i(false);
    }
  }

  @Override
  public boolean p(Object data, final File file, final EncodeOptions options) {
      InputStream is = (InputStream) data;
      BufferPool pool = (BufferPool) this.G;
      // Borrows a 65536-byte buffer from the pool in G; the finally block returns it to the pool
      // on every path.
      byte[] buf = (byte[]) pool.obtain(65536, byte[].class);
      boolean success = false;
      OutputStream os = null;
      try {
          os = new FileOutputStream(file);
          int read;
          while ((read = is.read(buf)) != -1) {
              os.write(buf, 0, read);
          }
          // Success is set only after the whole copy and the close finish. An IOException is
          // logged at DEBUG (level 3) and makes the method return false. The input stream is left
          // open for the caller.
          os.close();
          success = true;
      } catch (IOException e) {
          if (Log.isLoggable("StreamEncoder", 3)) {
              Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
          }
      } finally {
          if (os != null) {
              try {
                  os.close();
              } catch (IOException e2) {
              }
          }
          pool.release(buf);
      }
      return success;
  }

  @Override
  public WindowInsetsHolder j(View v, WindowInsetsHolder insets) {
    switch (F) {
      case 1: {
          ScrimInsetsFrameLayout scrimLayout = (ScrimInsetsFrameLayout) this.G;
          // The rectangle is created on first use and then reused for later insets.
          if (scrimLayout.G == null) {
              scrimLayout.G = new Rect();
          }
          scrimLayout.G.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
          scrimLayout.e(insets);
          InsetsImpl impl = insets.impl;
          // Drawing is skipped when the system insets are empty or scrimLayout.F is null. The
          // return value consumes the system insets, so they are not passed on to children.
          scrimLayout.setWillNotDraw(
              impl.getSystemInsets().equals(InsetValues.EMPTY) || scrimLayout.F == null);
          WeakHashMap weakHashMap = ViewTagStore.viewTags;
          scrimLayout.postInvalidateOnAnimation();
          return impl.consumeSystemInsets();
      }
      default: {
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.G;
          WindowInsetsHolder coordinatorLayoutInsetProvider = coordinatorLayout.S;
          WindowInsetsHolder capturedInsets = insets;
          // The layout updates only when the insets differ from those stored in S. T records
          // whether the top inset is positive, and drawing stays on while T is set or a background
          // exists.
          if (!Objects.equals(coordinatorLayoutInsetProvider, capturedInsets)) {
              coordinatorLayout.S = capturedInsets;
              coordinatorLayout.T = capturedInsets.getTop() > 0;
              coordinatorLayout.setWillNotDraw(
                  !coordinatorLayout.T && coordinatorLayout.getBackground() == null);

              if (!capturedInsets.impl.isConsumed()) {
                  int childCount = coordinatorLayout.getChildCount();
                  for (int i = 0; i < childCount; i++) {
                      WeakHashMap weakHashMap = ViewTagStore.viewTags;
                      View childAt = coordinatorLayout.getChildAt(i);
                      if (childAt.getFitsSystemWindows()
                          && ((androidx.coordinatorlayout.widget.c_2) childAt.getLayoutParams()).a != null
                          && capturedInsets.impl.isConsumed()) {
                          break;
                      }
                  }
              }
              coordinatorLayout.requestLayout();
          }
          // Returns the insets unchanged, so they are not consumed here.
          return capturedInsets;
      }
    }
  }

  public void t(Activity activity) {
      FrameMetricsState viewDependentCustomEvent2 = (FrameMetricsState) this.G;
      ArrayList arrayList1 = (ArrayList) viewDependentCustomEvent2.activities;
      Iterator it = arrayList1.iterator();
      while (true) {
          if (it.hasNext()) {
              Reference reference = (WeakReference) it.next();
              // Matches the activity by identity. The break after remove() stops iteration, since
              // continuing over the list after removing from it would throw
              // ConcurrentModificationException.
              if (reference.get() == activity) {
                  arrayList1.remove(reference);
                  break;
              }
          } else {
              break;
          }
      }
      // Unregisters the single listener shared by all tracked activities from this activity's
      // window.
      activity.getWindow().removeOnFrameMetricsAvailableListener(
          (FrameMetricsListener) viewDependentCustomEvent2.listener);
  }

  public TraceRecord q() {
    AccountAccessibilityText q2 = TraceRecord.newBuilder();
    q2.setName(((Trace) this.G).I);
    q2.setClientStartTimeUs(((Trace) this.G).P.F);
    Trace trace = (Trace) this.G;
    // Duration is computed by e() on the start timer P against the trace's end value Q.
    q2.setDurationUs(trace.P.e(trace.Q));
    for (Counter medianNodes : (Collection<Counter>) ((Trace) this.G).J.values()) {
      String name = medianNodes.F;
      long g = medianNodes.G.get();
      q2.putCounter(g, name);
    }
    ArrayList arrayList = ((Trace) this.G).M;
    if (!arrayList.isEmpty()) {
      for (Trace trace2 : (ArrayList<Trace>) arrayList) {
        // Each subtrace is exported by a fresh role-28 instance, so nested traces are built
        // recursively.
        c_2 subtraceBuilder = new c_2(28, trace2);
        q2.addSubtrace(subtraceBuilder.q());
      }
    }
    Map<String, String> attributes = ((Trace) this.G).getAttributes();
    q2.i();
    TraceRecord.attributesOf((TraceRecord) app.sqlite.G).putAll(attributes);
    Trace trace3 = (Trace) this.G;
    List unmodifiableList2;
    // Sessions are copied under the lock on L with null entries dropped, and the copy is frozen as
    // an unmodifiable list.
    synchronized (trace3.L) {
      ArrayList arrayList2 = new ArrayList();
      for (PerfSession perfSession : (List<PerfSession>) trace3.L) {
        if (perfSession != null) {
          arrayList2.add(perfSession);
        }
      }
      unmodifiableList2 = Collections.unmodifiableList(arrayList2);
    }
    SessionRecord[] sessions = PerfSession.e(unmodifiableList2);
    // Sessions are added only when the conversion returns an array.
    if (sessions != null) {
      List asList = Arrays.asList(sessions);
      q2.i();
      TraceRecord.addSessions((TraceRecord) app.sqlite.G, (List) asList);
    }
    TraceRecord m = (TraceRecord) q2.g();
    return m;
  }
}
