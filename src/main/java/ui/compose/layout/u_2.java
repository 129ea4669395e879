/*
 * Tracks layout listeners as entries of activity, executor and consumer in a copy-on-write list,
 * with each add and remove done under the static lock d shared by all instances. Adding the first
 * entry for an activity passes its window token to backend.c, while a later entry for the same
 * activity is sent the last info already stored on an earlier entry. Removing matches entries by
 * callback identity and calls backend.b only for activities no remaining entry uses. With a null
 * backend, adds answer at once with empty layout info and removes do nothing.
 */
package ui.compose.layout;

import app.ui.compose.WindowAttachListener;

import pool.LayoutCallback;

import core.LayoutConsumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import android.app.Activity;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps the layout listeners registered per activity and forwards window registration to the backend.
 */
public final class u_2 implements v_2 {
    public static volatile u_2 c;
    public final CopyOnWriteArrayList<t_2> b;
    public final r_2 a;
    public static final ReentrantLock d = new ReentrantLock();

    /**
     * The backend may be null; only a non-null one is given an s_2 wrapping this instance.
     */
    public u_2(r_2 backend) {
        this.a = backend;
        this.b = new CopyOnWriteArrayList<>();
        if (backend == null) {
            return;
        }

        backend.d(new s_2(this));
    }

    @Override
    public final void a(LayoutCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        d.lock();
        try {
            if (a == null) {
                return;
            }
            ArrayList<t_2> toRemove = new ArrayList<>();
            for (t_2 entry : b) {
                // Entries are matched by reference, so an equal but distinct callback object stays
                // registered.
                if (entry.b == callback) {
                    toRemove.add(entry);
                }
            }
            // Matches are removed before the activity check, so that check sees only other
            // listeners. Example: two entries for one activity with different callbacks; removing
            // one leaves the other, and backend.b is not called.
            b.removeAll(toRemove);
            for (t_2 entry : toRemove) {
                Activity activity = entry.a;
                CopyOnWriteArrayList<t_2> listeners = b;
                boolean shouldRemove = true;
                // The backend keeps the activity while another listener still uses it.
                if (listeners == null || !listeners.isEmpty()) {
                    Iterator<t_2> it = listeners.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (it.next().a.equals(activity)) {
                            shouldRemove = false;
                            break;
                        }
                    }
                }
                if (shouldRemove) {
                    r_2 backend = a;
                    if (backend == null) {
                        continue;
                    } else {
                        backend.b(activity);
                    }
                }
            }
        } finally {
            d.unlock();
        }
    }

    @Override
    public final void b(Activity activity, com.bumptech.glide.g executor, LayoutConsumer consumer) {
        ReentrantLock lock = d;
        lock.lock();
        try {
            r_2 backend = this.a;
            if (backend == null) {
                // No entry is recorded in this case, so each call answers with a fresh empty z_2.
                consumer.accept(new z_2(EmptyList.INSTANCE));
                lock.unlock();
                return;
            }
            // The check runs before the new entry is added, so it reflects earlier listeners only.
            boolean isExists = false;
            CopyOnWriteArrayList<t_2> listeners = b;
            if (listeners == null || !listeners.isEmpty()) {
                Iterator<t_2> it = listeners.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().a.equals(activity)) {
                        isExists = true;
                        break;
                    }
                }
            }
            t_2 newEntry = new t_2(activity, executor, consumer);
            listeners.add(newEntry);
            if (isExists) {
                // Replay the last layout info already delivered for this activity.
                Iterator<t_2> it2 = listeners.iterator();
                // The new entry sits at the end of the list, so the first match for the activity
                // is an earlier one.
                t_2 existingEntry = null;
                while (true) {
                    if (!it2.hasNext()) {
                        existingEntry = null;
                        break;
                    }
                    t_2 next = it2.next();
                    if (activity.equals(next.a)) {
                        existingEntry = next;
                        break;
                    }
                }
                z_2 lastInfo = null;
                if (existingEntry != null) {
                    lastInfo = existingEntry.c;
                }
                // If the earlier entry holds no info yet, nothing is replayed and the new entry's
                // c stays unset.
                if (lastInfo != null) {
                    newEntry.c = lastInfo;
                    newEntry.b.accept(lastInfo);
                }
            } else {
                Window window = activity.getWindow();
                IBinder iBinder = null;
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        iBinder = attributes.token;
                    }
                }
                if (iBinder != null) {
                    backend.c(iBinder, activity);
                } else {
                    // Without a window token, register once the decor view is attached.
                    activity.getWindow().getDecorView().addOnAttachStateChangeListener(new WindowAttachListener(backend, activity));
                }
            }
            lock.unlock();
        } catch (Throwable th) {
            // Each path releases the lock once before leaving, and any exception is rethrown after
            // the release.
            lock.unlock();
            throw th;
        }
    }
}
