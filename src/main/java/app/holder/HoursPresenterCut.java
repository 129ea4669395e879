/*
 * Keeps three untyped slots, first, second and third, whose contents each constructor fixes, and
 * every instance method casts them to the types it expects, so a method works only on an object
 * built by the constructor that fills the slots that way. Some methods share one layout:
 * matchEmoji reads an emoji metadata trie from second while hasGlyph reads a paint config from
 * third, setForCurrentThread and getForCurrentThread share the per-thread store of kind 26, and
 * onSuccess and onFailure both clear the pending marker in third. The static buildSettingsUrl
 * reads a HoursPresenter's slots instead, and the rating callbacks read a home screen row,
 * fragment and holder.
 */
package app.holder;

/*
 * Moved aside from HoursPresenter (kept out of the build): the parts cut from that merged class so
 * that its project roles compile, as they were in the first commit. They copy library internals
 * (emoji matching, Firebase transport and encoders, the Crashlytics settings fetch, Compose pointer
 * dispatch, CameraX futures, transitions, Material's FAB size, Kotlin reflection) on members the
 * real libraries don't expose, and hold the home screen's rating listener (now in
 * HomeSectionHolder.showShelfItemSheet). The constructors and the parent links carry this class's
 * name.
 */

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.util.Range;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.X_2;

import com.selsanex.core.datamodels.AvailabilityHours;
import com.selsanex.core.datamodels.DisplayHours;
import com.selsanex.core.datamodels.HourData;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.MaterialType;
import com.selsanex.core.datamodels.MaterialTypeKt;
import com.selsanex.core.datamodels.Permission;
import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.core.datamodels.SpecialHoursData;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;

import app.dispatch.UiActionHandler;
import basics.Lazy2;
import basics.ValuePair;
import app.borrowing.HeaderItem;
import app.borrowing.PaddingSize;
import borrowing.RatingActionListener;
import app.borrowing.SizeAttributes;
import app.borrowing.SpacingSize;
import app.borrowing.StatusItem;
import app.borrowing.WebViewItem;
import cache.MapCache;
import callbacks.ResultCallback;
import capture.HiltViewModelExtensions;
import checks.NullChecks;
import collect.ArrayUtils;
import collect.CollectionMerger;
import collect.CollectionUtils;
import collect.IndexedItem;
import concurrency.CompleterResolver;
import concurrency.ExecutorListener;
import concurrency.FutureCompleter;
import config.EmojiMetadata;
import config.SettingsConfig;
import descriptors.ClassifierDescriptor;
import emoji.EmojiCompatConfig;
import emoji.EmojiGlyph;
import emoji.EmojiSpan;
import emoji.TextInputFilter;
import emoji.TrieNode;
import encoders.FallbackEncoder;
import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldHandler;
import events.StoredEvent;
import executors.FutureState;
import executors.ListenerRunnable;
import executors.TaskExecutor;
import flat.TableReader;
import frames.FrameTask;
import graphics.PaintSupport;
import handles.Cancellable;
import cmac.FilterCallbackWrapper;
import app.home.HomeSectionHolder;
import app.home.ShelfStateTask;
import app.home.ToRatingCommentDialogDirections;
import iteration.ObjectIterator;
import keys.Key;
import app.adapter.ViewModelSourceLambda;
import lists.ListFactory;
import app.strings2.BorrowingStringKey;
import app.strings2.SharedPreferencesLocaleProvider;
import logging.LogHelper;
import matching.EmojiConstants;
import matching.EmojiMatcher;
import matching.EmojiMatcherState;
import measure.MeasuredSize;
import messages.Message;
import nodes.SectionNode;
import pointer.PointerContext;
import properties.PropertyRef;
import proto.ProtoWriter;
import app.ratings.RatingListener;
import reflection.ArgumentRange;
import responses.JsonResponse;
import runtime.Failures;
import runtime.MainThread;
import sessions.SessionStorageAdapter;
import sizing.Dimensions;
import app.refresh.ValueHolder;
import app.credentials.SharedPreferenceStorage;
import app.config.LocalizedStrings;
import app.config.StringProvider;
import app.library.support.CharCaseUtils;
import app.library.support.FragmentUtilsKt;
import tables.Bucket;
import tables.Constants;
import tables.KeyInfo;
import tables.Table;
import text.StringUtils;
import textops.StringReplacer;
import textops.StringSplitter;
import threadlocal.Snapshot;
import threadlocal.SnapshotArray;
import transitions.TransitionCompat;
import transitions.TransitionImpl33;
import transitions.TransitionImpl34;
import transport.Priority;
import vectors.NodeList;
import app.webview.WebViewFragmentArgs;

public final class HoursPresenterCut implements CompleterResolver, ResultCallback, Dimensions, RatingActionListener, RatingListener {
    public static HoursPresenter instance;

    /**
     * The slot contents depend on the constructor used, and setForCurrentThread and reset also
     * rewrite third; a method whose cast doesn't match the stored object throws
     * ClassCastException.
     */
    public Object first;

    public Object second;

    public Object third;

    /**
     * Picks the transition delegate by SDK level: API 34 and up gets TransitionImpl34, API 33 gets
     * TransitionImpl33, and anything lower leaves first null, which makes applyVisibility do
     * nothing.
     */
    public HoursPresenterCut(TransitionCompat transitionCompat, View view) {
        Object delegate;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) {
            delegate = new TransitionImpl34();
        } else if (sdkInt >= 33) {
            delegate = new TransitionImpl33();
        } else {
            delegate = null;
        }
        this.first = delegate;
        this.second = transitionCompat;
        this.third = view;
    }

    /**
     * Holds a classifier descriptor, its argument list and a parent built the same way; the
     * descriptor and the list go through NullChecks, while parent is stored unchecked.
     */
    public HoursPresenterCut(ClassifierDescriptor classifierDescriptor, List list, HoursPresenterCut parent) {
        NullChecks.checkParameter("classifierDescriptor", classifierDescriptor);
        NullChecks.checkParameter("arguments", list);
        this.first = classifierDescriptor;
        this.second = list;
        this.third = parent;
    }

    /**
     * The argument range goes through NullChecks; the per-argument lists and the method are stored
     * as given.
     */
    public HoursPresenterCut(ArgumentRange argumentRange, List[] lists, Method method) {
        NullChecks.checkParameter("argumentRange", argumentRange);
        this.first = argumentRange;
        this.second = lists;
        this.third = method;
    }

    public HoursPresenterCut(ValueHolder valueHolder, HoursPresenterCut parent) {
        this.first = valueHolder;
        this.second = parent;
        // Snapshots the holder's value at construction, so isSatisfied can later tell whether it
        // has changed; second links to the parent built the same way, or null at the root.
        this.third = valueHolder.getValue();
    }

    public HoursPresenterCut(SessionStorageAdapter sessionStorageAdapter) {
        this.first = sessionStorageAdapter;
        this.second = Choreographer.getInstance();
        // Choreographer.getInstance() returns the calling thread's choreographer and throws when
        // that thread has no Looper, so this constructor must run on a looper thread such as the
        // main thread.
        this.third = new FrameTask(1, this);
    }

    /**
     * The kind selects the layout: 17 fills only third with a MapCache, 21 fills all three slots
     * with WeakHashMaps, 26 sets up the per-thread store (an AtomicReference starting at
     * Snapshot.EMPTY plus a lock object in second), and any other kind builds an emoji matcher
     * state with empty keys and values, size 0, and a MapCache.
     */
    public HoursPresenterCut(int kind, boolean flag) {
        switch (kind) {
            case 17:
                this.third = new MapCache();
                return;
            case 21:
                this.first = new WeakHashMap();
                this.second = new WeakHashMap();
                this.third = new WeakHashMap();
                return;
            case 26:
                this.first = new AtomicReference(Snapshot.EMPTY);
                this.second = new Object();
                return;
            default:
                this.first = new EmojiMatcher();
                EmojiMatcherState emojiMatcherState = new EmojiMatcherState();
                emojiMatcherState.keys = EmojiConstants.EMPTY_KEYS;
                emojiMatcherState.values = EmojiConstants.EMPTY_VALUES;
                emojiMatcherState.size = 0;
                this.second = emojiMatcherState;
                this.third = new MapCache();
                return;
        }
    }

    /**
     * Builds an https URL whose authority is the presenter's third slot, with fixed path segments
     * around the app id from the SettingsConfig in its first slot and the build and display
     * versions as query parameters.
     */
    public static URL buildSettingsUrl(HoursPresenter HoursPresenter) throws MalformedURLException {
        SettingsConfig settingsConfig = (SettingsConfig) HoursPresenter.first;
        String builder = new Uri.Builder().scheme("https").authority((String) HoursPresenter.third).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp").appendPath(settingsConfig.appId).appendPath("settings").appendQueryParameter("build_version", settingsConfig.versions.buildVersion).appendQueryParameter("display_version", settingsConfig.versions.displayVersion).build().toString();
        return new URL(builder);
    }

    /**
     * True when the value in first differs from the construction snapshot, compared by identity,
     * so an equal but distinct object counts as a change; when it is unchanged the parent chain
     * decides, and an unchanged root gives false. Example: unchanged here but changed in the
     * parent gives true.
     */
    public boolean isSatisfied() {
        if (((ValueHolder) this.first).getValue() == this.third) {
            HoursPresenterCut parent = (HoursPresenterCut) this.second;
            if (parent == null || !parent.isSatisfied()) {
                return false;
            }
        }
        return true;
    }

    /**
     * With no handle on the SectionNode in first, nothing happens.
     */
    public void cancelPending() {
        Cancellable cancellable = ((SectionNode) this.first).handle;
        if (cancellable != null) {
            cancellable.cancel();
        }
    }

    /**
     * Walks charSequence from offset to end code point by code point through the emoji trie,
     * handing each complete match to textInputFilter and returning the filter's result. It stops
     * after maxCount matches or once the filter returns false. Unless replaceAll is set, a match
     * the paint can already draw (hasGlyph) is skipped and not counted.
     */
    public Object matchEmoji(CharSequence charSequence, int offset, int end, int maxCount, boolean replaceAll, TextInputFilter textInputFilter) {
        EmojiMatcher emojiMatcher = new EmojiMatcher((TrieNode) ((EmojiMetadata) this.second).rootNode);
        // codePointAt throws when offset is not below the text's length, so the caller must pass a
        // non-empty range.
        int codePoint = Character.codePointAt(charSequence, offset);
        boolean keepGoing = true;
        int count = 0;
        // Each pass of the outer loop starts a new candidate at the current offset, recorded as
        // emojiStart.
        outer:
        while (true) {
            int emojiStart = offset;
            // The inner loop runs while text remains, fewer than maxCount matches have been handed
            // over and the filter has not asked to stop.
            while (offset < end && count < maxCount && keepGoing) {
                SparseArray children = ((TrieNode) emojiMatcher.currentNode).children;
                TrieNode next;
                if (children == null) {
                    next = null;
                } else {
                    next = (TrieNode) children.get(codePoint);
                }
                // 1 = restart after the first code point, 2 = keep matching, 3 = emit the match found so far
                int action;
                // While no match is in progress (state other than 2), a code point with no child
                // ends the attempt with a restart, and one with a child starts a match of length
                // 1.
                if (emojiMatcher.state != 2) {
                    if (next == null) {
                        emojiMatcher.reset();
                        action = 1;
                    } else {
                        emojiMatcher.state = 2;
                        emojiMatcher.currentNode = next;
                        emojiMatcher.matchCount = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    emojiMatcher.currentNode = next;
                    emojiMatcher.matchCount++;
                    action = 2;
                } else if (codePoint == 65038) {
                    emojiMatcher.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    // Any other code point without a child ends the match: a node with a glyph is
                    // emitted, except that a one-code-point match is emitted only when
                    // isEmojiPresentation holds; a node without a glyph is dropped.
                    TrieNode current = (TrieNode) emojiMatcher.currentNode;
                    if (current.glyph != null) {
                        if (emojiMatcher.matchCount == 1) {
                            if (!emojiMatcher.isEmojiPresentation()) {
                                emojiMatcher.reset();
                                action = 1;
                            } else {
                                emojiMatcher.flushNode = (TrieNode) emojiMatcher.currentNode;
                                emojiMatcher.reset();
                                action = 3;
                            }
                        } else {
                            emojiMatcher.flushNode = current;
                            emojiMatcher.reset();
                            action = 3;
                        }
                    } else {
                        emojiMatcher.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                emojiMatcher.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // The emitted match spans emojiStart to offset, excluding the current code
                        // point; offset is not advanced, so the next outer pass reconsiders that
                        // code point as a fresh start.
                        if (!replaceAll && hasGlyph(charSequence, emojiStart, offset, ((TrieNode) emojiMatcher.flushNode).glyph)) {
                            continue outer;
                        }
                        keepGoing = textInputFilter.handleEmoji(charSequence, emojiStart, offset, ((TrieNode) emojiMatcher.flushNode).glyph);
                        count++;
                        continue outer;
                    }
                    // Action 2 steps past the current code point; the next one is read only while
                    // offset < end, so at the end codePoint keeps its last value and the inner
                    // loop exits.
                    offset = Character.charCount(codePoint) + offset;
                    if (offset < end) {
                        codePoint = Character.codePointAt(charSequence, offset);
                    }
                    continue;
                }
                // Action 1 restarts one code point after emojiStart, not after offset, so a failed
                // multi-code-point attempt rescans its later code points; e.g. an attempt from
                // index 0 whose first code point is a surrogate pair resumes at index 2.
                offset = Character.charCount(Character.codePointAt(charSequence, emojiStart)) + emojiStart;
                if (offset < end) {
                    codePoint = Character.codePointAt(charSequence, offset);
                }
                continue outer;
            }
            // Text can end while a match is in progress; that trailing match is emitted under the
            // same conditions as in the loop: a glyph at the current node, more than one code
            // point or emoji presentation, room under maxCount, a filter that has not stopped, and
            // without replaceAll no existing glyph.
            if (emojiMatcher.state == 2 && ((TrieNode) emojiMatcher.currentNode).glyph != null && (emojiMatcher.matchCount > 1 || emojiMatcher.isEmojiPresentation()) && count < maxCount && keepGoing
                    && (replaceAll || !hasGlyph(charSequence, emojiStart, offset, ((TrieNode) emojiMatcher.currentNode).glyph))) {
                textInputFilter.handleEmoji(charSequence, emojiStart, offset, ((TrieNode) emojiMatcher.currentNode).glyph);
            }
            // The filter's result is returned even when nothing matched.
            return textInputFilter.getResult();
        }
    }

    /**
     * The main thread's value lives directly in third and needs no lock; other threads are stored
     * by thread id in the SnapshotArray behind first, writers serialise on the lock object in
     * second, and getForCurrentThread reads without locking.
     */
    public void setForCurrentThread(Object obj) {
        long threadId = Thread.currentThread().getId();
        if (threadId == MainThread.ID) {
            this.third = obj;
            return;
        }
        synchronized (this.second) {
            SnapshotArray snapshotArray = (SnapshotArray) ((AtomicReference) this.first).get();
            int index = snapshotArray.indexOf(threadId);
            // An existing entry is overwritten in place; a new thread id gets a new array from
            // with(), published through the AtomicReference.
            if (index >= 0) {
                snapshotArray.values[index] = obj;
            } else {
                ((AtomicReference) this.first).set(snapshotArray.with(threadId, obj));
            }
        }
    }

    /**
     * Below API 33 the delegate from the first constructor is null and the flag is dropped.
     */
    public void applyVisibility(boolean flag) {
        TransitionImpl33 transitionImpl33 = (TransitionImpl33) this.first;
        if (transitionImpl33 != null) {
            transitionImpl33.apply((TransitionCompat) this.second, (View) this.third, flag);
        }
    }

    @Override
    public String attach(FutureCompleter futureCompleter) {
        // A ListenerRunnable is added to the completer's future only when that future exists,
        // while the completer is stored in the FutureState in third either way.
        ListenerRunnable listenerRunnable = new ListenerRunnable(0, this);
        TaskExecutor executor = com.bumptech.glide.d_2.e();
        ExecutorListener executorListener = futureCompleter.future;
        if (executorListener != null) {
            executorListener.addListener(listenerRunnable, executor);
        }
        ((FutureState) this.third).completerRef.set(futureCompleter);
        // The returned label is the fixed prefix followed by the callable's toString().
        StringBuilder builder = new StringBuilder("HandlerScheduledFuture-");
        builder.append(((Callable) this.second).toString());
        return builder.toString();
    }

    /**
     * The Subscription's pending marker is cleared first, then every queued action in first is
     * resubmitted through second in list order and the list emptied, so a later failure does not
     * submit them again.
     */
    @Override
    public void onFailure(Throwable throwable) {
        ((Subscription) this.third).pending = null;
        ArrayList arrayList = (ArrayList) this.first;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                androidx.camera.core.impl.e_2 pendingAction = (androidx.camera.core.impl.e_2) it.next();
                ((HiltViewModelExtensions) this.second).submit(pendingAction);
            }
            arrayList.clear();
        }
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.third).i0;
    }

    /**
     * Maps the button's p0 value: -1 (MATCH_PARENT) takes the measured width in first, 0 or -2
     * (WRAP_CONTENT) takes the width of the holder in second, and any other value is returned as
     * is, e.g. 120 gives 120.
     */
    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.third;
        int width = extendedFloatingActionButton.p0;
        if (width == -1) {
            return ((MeasuredSize) this.first).getWidth();
        }
        if (width == 0 || width == -2) {
            return ((TaggedHolder) this.second).getWidth();
        }
        return width;
    }

    /**
     * Same mapping for q0, except that 0 or -2 takes the measured height of the button held as the
     * target of second.
     */
    @Override
    public int getHeight() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.third;
        int height = extendedFloatingActionButton.q0;
        if (height == -1) {
            return ((MeasuredSize) this.first).getHeight();
        }
        if (height != 0 && height != -2) {
            return height;
        }
        return ((ExtendedFloatingActionButton) ((TaggedHolder) this.second).target).getMeasuredHeight();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.third).j0;
    }

    /**
     * Turns 0 into -2 (WRAP_CONTENT) for p0 and q0 alike while -1 and fixed sizes pass through,
     * e.g. p0 0 and q0 48 give (-2, 48).
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.third;
        int width = extendedFloatingActionButton.p0;
        int height = extendedFloatingActionButton.q0;
        return new ViewGroup.LayoutParams(width == 0 ? -2 : width, height != 0 ? height : -2);
    }

    /**
     * Success only clears the pending marker; unlike onFailure it leaves the queued actions in
     * first untouched.
     */
    @Override
    public void onSuccess(Object obj) {
        ((Subscription) this.third).pending = null;
    }

    /**
     * Rebuilds the table of one pointer's nodes: the table in third is emptied, then the keys in
     * list are matched from the root in second downwards, and the first key with no matching child
     * switches to creating new nodes for it and every later key. Example: an existing path A, B
     * and keys [A, C, D] reuse A, then add C under A and D under C; all three record pointerId and
     * go into its bucket.
     */
    public void updateEntries(long pointerId, List list, boolean prune) {
        FilterCallbackWrapper root = (FilterCallbackWrapper) this.second;
        Table table = (Table) this.third;
        // Clear the table but keep its capacity
        table.size = 0;
        long[] metadata = table.metadata;
        // A table still on the shared EMPTY_GROUP array has no slots to reset.
        if (metadata != Constants.EMPTY_GROUP) {
            ArrayUtils.fillEmpty(metadata);
            long[] groups = table.metadata;
            int capacity = table.capacity;
            int group = capacity >> 3;
            long word = groups[group];
            // After all slots are marked empty, the byte for slot index capacity is set to 255:
            // capacity >> 3 picks the 64-bit group and (capacity & 7) << 3 the bit offset, e.g.
            // capacity 15 gives group 1 and shift 56.
            long sentinel = 255L << ((capacity & 7) << 3);
            groups[group] = word & ~sentinel | sentinel;
        }
        ArrayUtils.fill(table.values, null, 0, table.capacity);
        // With size back at 0, the growth limit is the full loaded capacity again.
        table.growthLimit = Constants.loadedCapacity(table.capacity) - table.size;
        int size = list.size();
        FilterCallbackWrapper parent = root;
        boolean matching = true;
        for (int i = 0; i < size; i++) {
            Key key = (Key) list.get(i);
            Node node = null;
            // matching stays true only while each key is found among the current parent's
            // children, compared with NullChecks.areEqual; a found node is marked retained.
            if (matching) {
                NodeList children = (NodeList) parent.children;
                int count = children.size;
                if (count > 0) {
                    Object[] content = children.content;
                    int j = 0;
                    do {
                        Node candidate = (Node) content[j];
                        if (NullChecks.areEqual(candidate.key, key)) {
                            node = candidate;
                            break;
                        }
                        j++;
                    } while (j < count);
                }
                if (node != null) {
                    node.retained = true;
                    node.pointerIds.add(pointerId);
                    Object bucket = table.get(pointerId);
                    if (bucket == null) {
                        Bucket created = new Bucket();
                        bucket = created;
                        table.set(pointerId, created);
                    }
                    ((Bucket) bucket).add(node);
                } else {
                    matching = false;
                }
            }
            // Once matching turns false it never turns back, so later keys get new nodes even if a
            // child with that key already exists.
            if (!matching) {
                node = new Node(key);
                node.pointerIds.add(pointerId);
                Object bucket = table.get(pointerId);
                if (bucket == null) {
                    Bucket created = new Bucket();
                    bucket = created;
                    table.set(pointerId, created);
                }
                ((Bucket) bucket).add(node);
                ((NodeList) parent.children).add(node);
            }
            // Each node, found or new, becomes the parent for the next key, so the list describes
            // one path from the root.
            parent = node;
        }
        // Pruning hands each occupied slot's pointer id and bucket to prune on every child of the
        // root.
        if (prune) {
            long[] keys = table.keys;
            Object[] values = table.values;
            long[] groups = table.metadata;
            // lastGroup is the index of the last group scanned; a metadata array shorter than two
            // words leaves nothing to visit.
            int lastGroup = groups.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Visit every occupied slot of the table
                while (true) {
                    long word = groups[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // The last group is scanned for 7 slots and each earlier one for 8: when
                        // group equals lastGroup, ~0 >>> 31 is 1, while for group < lastGroup the
                        // complement is non-negative and shifts to 0.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A slot byte below 128 (high bit clear) is an occupied slot, at index
                            // group * 8 + slot, e.g. group 2 slot 3 is index 19.
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                long id = keys[index];
                                Bucket bucket = (Bucket) values[index];
                                NodeList children = (NodeList) root.children;
                                int count = children.size;
                                if (count > 0) {
                                    Object[] content = children.content;
                                    int j = 0;
                                    do {
                                        ((Node) content[j]).prune(id, bucket);
                                        j++;
                                    } while (j < count);
                                }
                            }
                            word >>= 8;
                        }
                        // Finishing the shorter last group ends the scan.
                        if (slots != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    /**
     * Requires backendName (first) and priority (third) and passes the payload in second on
     * unchecked; with both missing the message reads "Missing required properties: backendName
     * priority", since each name carries its leading space.
     */
    public StoredEvent build() {
        String str;
        if (((String) this.first) == null) {
            str = " backendName";
        } else {
            str = "";
        }
        if (((Priority) this.third) == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new StoredEvent((String) this.first, (byte[]) this.second, (Priority) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Rates the row's item through the home view model with the pair (item id, rate), passing a
     * ShelfStateTask and a UiActionHandler bound to the holder in third; a row whose item has no
     * id is ignored and nothing is sent.
     */
    @Override
    public void onRate(RatingModel ratingModel) {
        NullChecks.checkParameter("rate", ratingModel);
        ShelfRowItem shelfRowItem = (ShelfRowItem) this.first;
        Long id = shelfRowItem.getShelfItem().getId();
        if (id != null) {
            HomeFragment homeFragment = (HomeFragment) this.second;
            homeFragment.getHomeViewModel().rateItem(new ValuePair(id, ratingModel.getRate()), new ShelfStateTask((HomeSectionHolder) this.third, ratingModel, homeFragment, shelfRowItem, 0), new UiActionHandler(22, (HomeSectionHolder) this.third));
        }
    }

    /**
     * Opens the rating comment dialog only when the permission list read from
     * SharedPreferenceStorage property 24 includes UGC_FREE_TEXT, the row exists and it has no
     * comment yet; a null permission list counts as lacking the permission.
     */
    @Override
    public void onRatingStateChanged(ShelfRowItem shelfRowItem, RatingState ratingState) {
        NullChecks.checkParameter("ratingState", ratingState);
        SharedPreferenceStorage storage = ((HomeFragment) this.second).getSharedPreferenceStorage();
        PropertyRef property = SharedPreferenceStorage.properties[24];
        List permissions = (List) storage.currentUserPermissionsProp.getValue(storage, property);
        if (!(permissions == null || !permissions.contains(Permission.UGC_FREE_TEXT)) && shelfRowItem != null && shelfRowItem.getComment() == null) {
            Float userRating = shelfRowItem.getUserRating();
            // A user rating of exactly 0 leaves without the dialog; a null rating still opens it.
            if (userRating != null && userRating.floatValue() == 0.0F) {
                return;
            }
            HomeSectionHolder homeSectionHolder = (HomeSectionHolder) this.third;
            homeSectionHolder.getClass();
            Presenter presenter = Presenter.HOME;
            NullChecks.checkParameter("presenter", presenter);
            // Navigation runs through the holder's owner, cast to HomeFragment, with HOME as the
            // presenter handed to the dialog.
            FragmentUtilsKt.applyFragmentTag((HomeFragment) homeSectionHolder.owner, new ToRatingCommentDialogDirections(shelfRowItem, ratingState, presenter));
        }
    }

    /**
     * Returns the tree to its root: empties the list in second, points third back at the root in
     * first, removes the root's children, clears the child list, then runs the callback held in
     * the child holder's third slot.
     */
    public void reset() {
        ((ArrayList) this.second).clear();
        this.third = (SectionNode) this.first;
        SectionNode sectionNode = (SectionNode) this.first;
        ParserBuilder parserBuilder = sectionNode.childHolder;
        int index = ((NodeList) parserBuilder.second).size - 1;
        NodeList nodeList;
        while (true) {
            nodeList = (NodeList) parserBuilder.second;
            if (-1 >= index) {
                break;
            }
            // Removing from the last child backwards leaves the indices of the children not yet
            // removed unchanged.
            sectionNode.removeChild((SectionNode) nodeList.content[index]);
            index--;
        }
        nodeList.clear();
        ((ViewModelSourceLambda) parserBuilder.third).invoke();
    }

    /**
     * Runs one event through the pointer tree when the root's prepare accepts it: every child gets
     * dispatchMain, then every child gets dispatchFinal, then cleanUp runs; the result is true
     * when any child reported true in either pass. A rejected event returns false without cleanUp.
     */
    public boolean dispatchEvent(ParserBuilder parserBuilder, boolean flag) {
        FilterCallbackWrapper wrapper = (FilterCallbackWrapper) this.second;
        if (wrapper.prepare((KeyInfo) parserBuilder.second, (PointerContext) this.first, parserBuilder, flag)) {
            NodeList nodeList = (NodeList) wrapper.children;
            int size = nodeList.size;
            boolean dispatched = false;
            if (size > 0) {
                Object[] content = nodeList.content;
                int i = 0;
                do {
                    // The call sits on the left of ||, so every child is dispatched even after one
                    // has returned true.
                    dispatched = ((Node) content[i]).dispatchMain(parserBuilder, flag) || dispatched;
                } while (++i < size);
            }
            int finalSize = nodeList.size;
            boolean finished = false;
            if (finalSize > 0) {
                Object[] content = nodeList.content;
                int i = 0;
                do {
                    finished = ((Node) content[i]).dispatchFinal(parserBuilder) || finished;
                } while (++i < finalSize);
            }
            wrapper.cleanUp(parserBuilder);
            if (finished || dispatched) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes with the object encoder registered for Message.class, writing through a ProtoWriter
     * built over the stream and the object, value and fallback encoders; with no such encoder it
     * throws EncodingException naming the class.
     */
    public void encodeTo(Message message, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Object defaultEncoder = ProtoWriter.DEFAULT_ENCODER;
        HashMap valueEncoders = (HashMap) this.second;
        HashMap objectEncoders = (HashMap) this.first;
        FallbackEncoder fallbackEncoder = (FallbackEncoder) this.third;
        ProtoWriter protoWriter = new ProtoWriter(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
        Encoder encoder = (FieldHandler) objectEncoders.get(Message.class);
        if (encoder != null) {
            encoder.encode(message, protoWriter);
            return;
        }
        throw new EncodingException("No encoder for " + String.valueOf(Message.class));
    }

    /**
     * Sends a GET request and returns the status code with the body read as UTF-8, or a null body
     * when the connection gives no stream. For a 4xx or 5xx status
     * HttpURLConnection.getInputStream throws, so such a response reaches the caller as an
     * IOException rather than a JsonResponse.
     */
    public JsonResponse fetchJson() throws IOException {
        LogHelper.verifyThread();
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        try {
            String url = appendQueryParams((String) this.first, (HashMap) this.second);
            String message = "GET Request URL: " + url;
            // The full URL is logged only when the FirebaseCrashlytics tag is loggable at level 2
            // (Log.VERBOSE).
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both timeouts are in milliseconds, so each wait is capped at 10 seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // Each entry of the map in third becomes a request header; they must be added before
            // connect(), after which the request properties can no longer change.
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.third).entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // The body is copied in chunks of up to 8192 chars until read() returns -1.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    builder.append(buffer, 0, read);
                }
                body = builder.toString();
            }
            return new JsonResponse(responseCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The main thread reads third directly; any other thread looks its id up in the current
     * SnapshotArray without locking and gets null if it never stored a value.
     */
    public Object getForCurrentThread() {
        long threadId = Thread.currentThread().getId();
        if (threadId == MainThread.ID) {
            return this.third;
        }
        SnapshotArray snapshotArray = (SnapshotArray) ((AtomicReference) this.first).get();
        int index = snapshotArray.indexOf(threadId);
        if (index >= 0) {
            return snapshotArray.values[index];
        }
        return null;
    }

    /**
     * Asks the paint whether it can draw the chars from start to end as one glyph and caches the
     * answer in the glyph's flags, so the paint is asked once per glyph.
     */
    public boolean hasGlyph(CharSequence charSequence, int start, int end, EmojiGlyph emojiGlyph) {
        // The low two flag bits cache the lookup: 1 = no glyph, 2 = glyph present
        if ((emojiGlyph.flags & 3) == 0) {
            EmojiCompatConfig emojiCompatConfig = (EmojiCompatConfig) this.third;
            TableReader metadata = emojiGlyph.getMetadata();
            int offset = metadata.offset(8);
            if (offset != 0) {
                ((ByteBuffer) metadata.buffer).getShort(offset + metadata.position);
            }
            ThreadLocal builders = EmojiCompatConfig.BUILDERS;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            // The StringBuilder is per thread and reset to length 0 before use, so calls on
            // different threads never share text.
            StringBuilder builder = (StringBuilder) builders.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(charSequence.charAt(start));
            }
            Paint paint = emojiCompatConfig.paint;
            String text = builder.toString();
            int paintFlags = PaintSupport.flags;
            boolean hasGlyph = paint.hasGlyph(text);
            int kept = emojiGlyph.flags & 4;
            // Bit 4 is kept as it was and only the low two bits are rewritten, e.g. flags 4 with a
            // drawable glyph become 6.
            emojiGlyph.flags = hasGlyph ? kept | 2 : kept | 1;
        }
        return (emojiGlyph.flags & 3) == 2;
    }
}
