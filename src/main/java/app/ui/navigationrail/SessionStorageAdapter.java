/*
 * Implements many unrelated callback interfaces in one class. The constructor used fixes kind and
 * target, and most methods cast target to the one type their role needs, so an instance must be
 * built with the target the called method expects or the cast throws ClassCastException. kind
 * matters only where one method covers several roles: the two-argument insets callback, perform,
 * onMenuItemSelected and onMenuClosed switch on it. The other methods delegate directly: insets
 * become stored values or padding, menu events go to presenters, a toolbar or an activity, and
 * barcode, class loading and telemetry requests pass to the wrapped encoder, loader or data.
 */
package app.ui.navigationrail;

import paging.HeaderBinding;

import coreview.ViewTagStore;
import coreview.ViewListener;
import coreview.WindowInsetsCompat;

import accessibility.AccessibilityCommand;

import types.ReflectionFactory;

import navigation.ItemSelectionListener;
import navigation.NavigationTarget;
import navigation.Scope;

import app.barcode.BarcodeFormat;
import barcode.BarcodeWriter;

import descriptors.ClassifierDescriptor;
import descriptors.ItemRef;

import mapping.TypeMapper;

import text.StringReplacer;

import state.ComposeState;
import state.Failures;

import encoders.BarcodeEncoder;

import fontstate.ImmediateState;
import fontstate.StateWatcher;

import matrix.BitMatrix;

import emoji.FrameHandle;

import graphics.Insets;

import telemetry.ClientInterface;
import telemetry.ClientRequest;

import ipc.ParcelConstants;
import ipc.ServiceProxy;

import tasks.ResultCallback;

import names.ClassId;
import names.FqName;

import metadata.MetadataVersion;

import reflectclasses.KotlinClassInfo;

import classloading.ClassFinder;
import classloading.ClassMetadataReader;

import graph.Observer;

import providers.Callback;

import remote.RemoteCall;

import kotlin.jvm.internal.Intrinsics;

import behavior.InsetsHolder;

import controls.ControlPair;
import controls.ControlSource;

import menucallbacks.MenuCallback;

import textview.TextViewDelegate;

import app.credentials.SharedPreferenceStorage;
import app.holder.HoursPresenter;
import app.librarymessage.ToLibraryMessageDetail;
import app.library.support.CameraControl;
import app.library.support.FragmentUtilsKt;
import app.locations3.ForwardingCallback;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.M;
import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.R;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.core.helpers.qahelpers.Environment;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.OnApplyWindowInsetsListener;
import com.google.android.material.internal.RelativePadding;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import menu.MenuBuilder;
import menu.MenuBuilderCallback;
import menu.MenuPresenterCallback;
import menu.SubMenuBuilder;

/**
 * Shared callback implementation; {@code kind} selects the behaviour of the methods that serve several roles.
 */
public final class SessionStorageAdapter implements OnApplyWindowInsetsListener, AccessibilityCommand, Observer, Callback,
        ItemSelectionListener, ViewListener, BarcodeWriter, MenuPresenterCallback, MenuBuilderCallback, RemoteCall,
        com.google.android.material.button.a_2 {
    /**
     * Role selector set once by a constructor; the switching methods compare it with 1, 12 and 19
     * and send every other value to their default branch.
     */
    public final int kind;
    /**
     * Wrapped object that the callbacks cast and delegate to; it is not final, so it can be
     * reassigned after construction.
     */
    public Object target;

    public SessionStorageAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public SessionStorageAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    public SessionStorageAdapter(NavigationTarget navigationTarget, Scope scope) {
        this.kind = 4;
        this.target = navigationTarget;
    }

    public SessionStorageAdapter(SharedPreferenceStorage sharedPreferenceStorage) {
        this.kind = 11;
        // Null storage is rejected before it is kept, because getDisplayName dereferences it
        // without further checks.
        Intrinsics.checkNotNullParameter(sharedPreferenceStorage, "sharedPreferenceStorage");
        this.target = sharedPreferenceStorage;
    }

    public SessionStorageAdapter(int kind) {
        this.kind = kind;
        // Kind 25 gets an empty SparseArray with initial capacity 10; every other kind gets a
        // fresh BarcodeEncoder, which encode later delegates to.
        switch (kind) {
            case 25:
                {
                    SparseArray sparseArray = new SparseArray<>(10);
                    this.target = sparseArray;
                    return;
                }
            default:
                this.target = new BarcodeEncoder(0);
                return;
        }
    }

    public SessionStorageAdapter(TextView textView) {
        this.kind = 8;
        this.target = new TextViewDelegate(textView);
    }

    private final void ignoreMenu(MenuBuilder menu) {}

    @Override
    public void onSystemMessageData(Object obj) {
        // The cast runs before the null check, so an argument of another type fails with
        // ClassCastException, while null fails in checkNotNullParameter.
        SystemMessageData model = (SystemMessageData) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        LibraryMessageListFragment libraryMessageListFragment = (LibraryMessageListFragment) this.target;
        Presenter presenter = Presenter.LIBRARY_MESSAGES_LIST;
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        // Navigates from the wrapped list fragment to the message detail destination, built from
        // the model and the library-messages-list presenter constant.
        FragmentUtilsKt.applyFragmentTag(libraryMessageListFragment, new ToLibraryMessageDetail(model, presenter));
    }

    @Override
    public void onDismiss(MenuBuilder menu, boolean allMenusAreClosing) {
        // Dismissing a submenu first closes its whole root menu, passing false, before the
        // presenter's own callback hears of it.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((ActionMenuPresenter) this.target).mCallback;
        if (callback != null) {
            callback.onDismiss(menu, allMenusAreClosing);
        }
    }

    @Override
    public Iterable collectSuperclasses(Object obj) {
        Collection supertypes = ((ItemRef) obj).getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        Iterable iterable = (Iterable) supertypes;
        ArrayList arrayList = new ArrayList<>();
        for (ReflectionFactory supertype : (Iterable<ReflectionFactory>) iterable) {
            ClassifierDescriptor descriptor = supertype.getConstructor().getDeclarationDescriptor();
            ItemRef mapped = null;
            ClassifierDescriptor original;
            // Works from the descriptor's original form; a missing descriptor or original leaves
            // nothing to add for this supertype.
            if (descriptor != null) {
                original = descriptor.getOriginal();
            } else {
                original = null;
            }
            ItemRef classDescriptor;
            if (original instanceof ItemRef) {
                classDescriptor = (ItemRef) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                mapped = ((TypeMapper) this.target).map(classDescriptor);
                // A null mapping keeps the unmapped descriptor, so every ItemRef supertype yields
                // exactly one entry.
                if (mapped == null) {
                    mapped = classDescriptor;
                }
            }
            if (mapped != null) {
                arrayList.add(mapped);
            }
        }
        return arrayList;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        // A request for the presenter's own root menu returns false before the SubMenuBuilder cast
        // below is reached.
        if (menu == presenter.mMenu) {
            return false;
        }
        // The opening item's id is recorded before forwarding, so it is set even when no callback
        // exists or the callback returns false.
        presenter.mOpenSubMenuId = ((SubMenuBuilder) menu).item.id;
        MenuPresenterCallback callback = presenter.mCallback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Turns a class id into a JVM binary name and loads it through the wrapped ClassLoader. The
     * relative name swaps dots for dollar signs and gains the package prefix unless the package is
     * root, so package a.b with relative name Outer.Inner gives a.b.Outer$Inner. Returns null when
     * the class does not load or yields no class info; the metadata version is only null-checked.
     */
    public com.google.android.material.internal.c_2 getClassId(ClassId classId, MetadataVersion metadataVersion) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(metadataVersion, "jvmMetadataVersion");
        String relativeName = StringReplacer.replace(classId.relativeClassName.unsafe.fqName, '.', '$');
        FqName packageFqName = classId.packageFqName;
        String className = !packageFqName.unsafe.isRoot() ? packageFqName + "." + relativeName : relativeName;
        Class loadedClass = ClassFinder.tryLoadClass((ClassLoader) this.target, className);
        if (loadedClass != null) {
            KotlinClassInfo classInfo = ClassMetadataReader.create(loadedClass);
            if (classInfo != null) {
                return new com.google.android.material.internal.c_2(23, classInfo);
            }
        }
        return null;
    }

    /**
     * Returns an immediate true state when the frame handle reports load state 1; otherwise
     * returns a snapshot state starting at false and registers a StateWatcher holding that same
     * state and this adapter as the handle's init callback.
     */
    public ComposeState loadState() {
        FrameHandle frameHandle = FrameHandle.get();
        // Load state 1: already loaded, so the state never changes.
        if (frameHandle.getLoadState() == 1) {
            return new ImmediateState(true);
        }
        ParcelableSnapshotMutableState state = Failures.mutableStateOf(Boolean.FALSE);
        frameHandle.registerInitCallback(new StateWatcher(state, this));
        return state;
    }

    /**
     * Example: a consortium whose parent name is null falls back to the library name, a
     * non-consortium returns the library name even when a parent name exists, and with no name at
     * all the result is an empty string, never null.
     */
    public String getDisplayName() {
        SharedPreferenceStorage storage = (SharedPreferenceStorage) this.target;
        if (storage.getParentConsortiumInformation() != null) {
            Boolean isConsortium;
            ParentLibraryInformation information = storage.getParentConsortiumInformation();
            if (information != null) {
                isConsortium = information.isConsortium();
            } else {
                isConsortium = null;
            }
            // Consortium members prefer the parent library's name.
            if (Intrinsics.areEqual(isConsortium, Boolean.TRUE)) {
                String str = storage.getParentLibraryName();
                if (str == null) {
                    str = storage.getLibraryName();
                    if (str == null) {
                        return "";
                    }
                }
                return str;
            }
        }
        String str2 = storage.getLibraryName();
        if (str2 == null) {
            return "";
        }
        return str2;
    }

    /**
     * Encodes UPC-A as EAN-13 with one leading zero, so input "12345678901" is passed on as
     * "012345678901"; width and height pass through unchanged. Any other format throws
     * IllegalArgumentException. target must be the BarcodeEncoder made by the one-int constructor
     * for a kind other than 25.
     */
    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height) {
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            BarcodeFormat barcodeFormat2 = BarcodeFormat.EAN_13;
            str = "0".concat(str);
            return ((BarcodeEncoder) this.target).encode(str, barcodeFormat2, width, height);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got " + barcodeFormat);
    }

    /**
     * Passes the range unchanged through the wrapped object's a field; positions are not checked
     * here.
     */
    public void notifyRangeInserted(int positionStart, int itemCount) {
        ((M) this.target).a.e(positionStart, itemCount);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat windowInsetsCompat2;
        switch (this.kind) {
            case 12:
                // Kind 12 copies the bottom, left and right system window insets into the holder
                // and lets it recompute; the top inset is not stored, and the insets are returned
                // unconsumed.
                InsetsHolder holder = (InsetsHolder) this.target;
                holder.insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
                holder.insetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
                holder.insetRight = windowInsetsCompat.getSystemWindowInsetRight();
                holder.update();
                return windowInsetsCompat;
            default:
                // Default branch: the app bar keeps the insets only if it fits system windows,
                // otherwise null, and lays out again only when that stored value changes, so
                // repeated identical insets cost no layout pass.
                AppBarLayout layout = (AppBarLayout) this.target;
                WeakHashMap weakHashMap = ViewTagStore.viewMap;
                boolean fitsSystemWindows = layout.getFitsSystemWindows();
                if (fitsSystemWindows) {
                    windowInsetsCompat2 = windowInsetsCompat;
                } else {
                    windowInsetsCompat2 = null;
                }
                if (!Objects.equals(layout.lastInsets, windowInsetsCompat2)) {
                    boolean drawForeground;
                    layout.lastInsets = windowInsetsCompat2;
                    // Drawing is enabled only when a status bar foreground exists and the top
                    // inset is positive; otherwise setWillNotDraw(true) lets the view skip onDraw.
                    if (layout.statusBarForeground != null && layout.getTopInset() > 0) {
                        drawForeground = true;
                    } else {
                        drawForeground = false;
                    }
                    layout.setWillNotDraw(!drawForeground);
                    layout.requestLayout();
                }
                return windowInsetsCompat;
        }
    }

    @Override
    public boolean perform(View view) {
        switch (this.kind) {
            case 1:
                {
                    DrawerLayout layout = (DrawerLayout) this.target;
                    boolean closed;
                    // Lock mode 2 keeps the drawer locked open.
                    if (DrawerLayout.isDrawerView(view) && layout.getDrawerLockMode(view) != 2) {
                        closed = true;
                        layout.closeDrawer(view, true);
                    } else {
                        closed = false;
                    }
                    // Only a close request counts as handled, so a view that is not a drawer, or a
                    // drawer in lock mode 2, reports false.
                    return closed;
                }
            default:
                {
                    // Default branch: the passed view must be a ViewPager2; the page after its
                    // current one is chosen, and the binding's pager smooth-scrolls to it.
                    int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
                    ViewPager2 pager = (ViewPager2) ((HeaderBinding) this.target).viewPager;
                    // With user input disabled the page stays put, yet true is still returned.
                    if (pager.mUserInputEnabled) {
                        pager.setCurrentItemInternal(nextItem, true);
                    }
                    return true;
                }
        }
    }

    /**
     * Mirrors notifyRangeInserted on the same field, through f instead of e.
     */
    public void notifyRangeRemoved(int positionStart, int itemCount) {
        ((M) this.target).a.f(positionStart, itemCount);
    }

    @Override
    public Object get() {
        androidx.appcompat.widget.y_2 pair = (androidx.appcompat.widget.y_2) this.target;
        return new ControlPair((ControlSource) pair.c, (CameraControl) pair.d);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        boolean handled = false;
        switch (this.kind) {
            // Kind 19 maps the four environment menu ids to an environment switch on the app
            // switcher activity and reports them handled; any other id goes to the activity's own
            // onOptionsItemSelected. With no callback on the presenter it returns false.
            case 19:
                {
                    // The presenter's callback must be a ForwardingCallback whose target is an
                    // AppSwitcherActivity, or these casts fail.
                    ForwardingCallback forwardingCallback = (ForwardingCallback) ((HoursPresenter) this.target).callback;
                    if (forwardingCallback != null) {
                        int initialValue = AppSwitcherActivity.INITIAL_VALUE;
                        int itemId = menuItem.getItemId();
                        AppSwitcherActivity activity = (AppSwitcherActivity) forwardingCallback.target;
                        switch (itemId) {
                            case R.id.env_demo:
                                AppSwitcherActivity.showEnvironment(activity, Environment.DEMO);
                                break;
                            case R.id.env_prod:
                                AppSwitcherActivity.showEnvironment(activity, Environment.PROD);
                                break;
                            case R.id.env_qa:
                                AppSwitcherActivity.showEnvironment(activity, Environment.QA);
                                break;
                            case R.id.env_stage:
                                AppSwitcherActivity.showEnvironment(activity, Environment.STAGING);
                                break;
                            default:
                                return activity.onOptionsItemSelected(menuItem);
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    MenuCallback menuCallback = ((Toolbar) this.target).mMenuBuilderCallback;
                    return false;
                }
        }
    }

    @Override
    public void onMenuClosed(MenuBuilder menu) {
        switch (this.kind) {
            case 19:
                break;
            default:
                {
                    Toolbar toolbar = (Toolbar) this.target;
                    ActionMenuPresenter presenter = toolbar.mMenuView.mPresenter;
                    // Providers are notified only when the overflow presenter is absent or its
                    // overflow menu is not showing.
                    if (presenter == null || !presenter.isOverflowMenuShowing()) {
                        // Iterating the copy-on-write list lets providers be added or removed
                        // during the loop without ConcurrentModificationException.
                        for (androidx.fragment.app.M provider : (CopyOnWriteArrayList<androidx.fragment.app.M>) toolbar.mMenuHostHelper.mMenuProviders) {
                            provider.a.t();
                        }
                    }
                    // The toolbar's menu builder callback is told of every close, whatever the
                    // overflow state.
                    MenuCallback menuCallback = toolbar.mMenuBuilderCallback;
                    if (menuCallback != null) {
                        menuCallback.onMenuStateChanged(menu);
                    }
                    break;
                }
        }
    }

    @Override
    public void writeTelemetryData(Object client, Object callback) {
        try {
            BaseGmsClient baseClient = (ClientRequest) client;
            ResultCallback resultCallback = (ResultCallback) callback;
            ServiceProxy serviceProxy = (ClientInterface) baseClient.getService();
            Parcel parcel = Parcel.obtain();
            // The interface token goes first so the receiving side can check the descriptor before
            // reading the payload.
            parcel.writeInterfaceToken(serviceProxy.descriptor);
            int value = ParcelConstants.value;
            Parcelable telemetryData = (TelemetryData) this.target;
            // A 0 or 1 presence marker precedes the body, so null telemetry is sent as the marker
            // 0 alone.
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // The last argument is the one-way flag, so no reply parcel is passed and the call
                // does not wait for the remote side; the finally block recycles the request parcel
                // even if transact throws.
                serviceProxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The result is set only after a successful transact; any throwable, checked ones
            // included, propagates unwrapped through rethrowUnchecked and leaves the callback
            // unset.
            resultCallback.setResult(null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding padding) {
        boolean applyTop;
        boolean applyBottom;
        boolean applyStart;
        int startInset;
        // Type mask 7 covers the system bars.
        Insets insets = windowInsetsCompat.impl.getInsets(7);
        NavigationRailView navigationRailView = (NavigationRailView) this.target;
        Boolean topSetting = navigationRailView.paddingTopSystemWindowInsets;
        WeakHashMap weakHashMap = ViewTagStore.viewMap;
        if (topSetting != null) {
            applyTop = topSetting;
        } else {
            applyTop = navigationRailView.getFitsSystemWindows();
        }
        // Example: a top inset of 24 with padding.top 8 gives a top padding of 32.
        if (applyTop) {
            padding.top = insets.top + padding.top;
        }
        Boolean bottomSetting = navigationRailView.paddingBottomSystemWindowInsets;
        if (bottomSetting != null) {
            applyBottom = bottomSetting;
        } else {
            applyBottom = navigationRailView.getFitsSystemWindows();
        }
        if (applyBottom) {
            padding.bottom = insets.bottom + padding.bottom;
        }
        Boolean startSetting = navigationRailView.paddingStartSystemWindowInsets;
        if (startSetting != null) {
            applyStart = startSetting;
        } else {
            applyStart = navigationRailView.getFitsSystemWindows();
        }
        // Start takes the right inset in right-to-left layouts and the left inset otherwise; the
        // end side is never changed.
        if (applyStart) {
            if (ViewUtils.isLayoutRtl(view)) {
                startInset = insets.right;
            } else {
                startInset = insets.left;
            }
            padding.start = startInset + padding.start;
        }
        WeakHashMap weakHashMap2 = ViewTagStore.viewMap;
        // The passed padding object itself is modified before being applied, and the insets are
        // returned unconsumed.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return windowInsetsCompat;
    }

    /**
     * Casting to an inferred type variable lets checked throwables leave writeTelemetryData
     * without wrapping or a throws clause; the RuntimeException return type only lets callers
     * write throw, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
