/*
 * Multi-role callback object: the int F picks which role an instance plays, and the Object G holds
 * what that role acts on, such as a search fragment, a bottom app bar, a data binding, a cascading
 * popup or a location result. Each constructor fixes F and stores or builds G. C, o and toString
 * branch on F, while the other methods cast G straight to the type their role expects, so an
 * instance only works for the methods that match the role it was built for.
 */
package com.google.android.material.bottomappbar;

import insets.WindowInsetsInfo;

import appcontext.AppContextHolder;

import events.ModelListener;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import android.animation.Animator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.q_2;
import androidx.appcompat.widget.L0_2;
import androidx.appcompat.widget.X0_2;
import androidx.appcompat.widget.s0_2;
import androidx.fragment.app.FragmentActivity;

import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.internal.H_2;
import com.google.android.material.internal.I_2;
import com.google.android.material.navigation.NavigationView;

import app.ui.binding.SearchBarBinding2;
import app.ui.binding.SearchFormBinding;
import app.ui.binding.SearchToolbarBinding2;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.Loader;
import loaders.LoaderCache;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import app.branch.location.ContactItems;
import app.branch.location.OtherInformationItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.search.ScheduleSearchCoroutine;
import app.search.SearchFragmentArgs;
import app.search.SearchMode;
import app.search.SearchSection;
import app.search.SearchViewModel;

import reflect.AnnotationVisitor;
import reflect.ArrayVisitor;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuHoverListener;
import menu.MenuModel;
import menu.PopupInfo;

import util.StorageUtil;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ConnectivityHelper;
import support.DetailItem;
import app.library.support.FragmentUtilsKt;

import tuples.KeyValue;
import kotlin.Lazy;

import maps.MapBuilder;

import notify.ListenerNotifier;

import di.ProviderCache;
import di.ValueProvider;

import observe.ModelCallback;

import callbacks.Callback;

import listeners.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

import views.ViewFinder;

import scheduling.SchedulerDispatcher;

import mainthread.MainDispatcherHolder;

import providers.ContextProvider;

import packages.PackageFragment;

import threads.NamedThreadFactory;

import services.LocationServicesProvider;

import app.sections.CheckBoxFilter;

import locationfilter.FacilitiesFilter;
import locationfilter.FilterOptions;
import locationfilter.FilterType;
import location.filter.LocationFilterFragment;
import locationfilter.OpenNowFilter;

import kotlin.NoWhenBranchMatchedException;

import app.library.LocationListener;

import names.SymbolId;
import names.SymbolName;

import constants.ArgumentValue;

import visitors.ArrayArgumentVisitor;

public final class b_2 implements H_2, com.google.android.material.internal.g, ListenerNotifier, MenuHoverListener, ValueProvider, ModelCallback, Callback, LoaderFactory, AssetFetcherFactory, L0_2, ItemCallback, ModelListener, AnnotationVisitor, s0_2 {

    /**
     * Role code, set once in a constructor and read only by C, o and toString.
     */
    public final int F;
    /**
     * Role target; assigned only in constructors, and left null by the single-argument int
     * constructor.
     */
    public Object G;

    public b_2(int type) {
        this.F = type;
    }

    /**
     * Caller picks both role and target, as b(View) does with 8 and a TextView, and the
     * AppContextHolder constructor does with 5 and the holder.
     */
    public b_2(int type, Object target) {
        this.F = type;
        this.G = target;
    }

    public b_2(ContextProvider applicationContextProvider, q_2 glideAssetsLoadingExecutor) {
        this.F = 19;
        this.G = applicationContextProvider;
    }

    /**
     * Role 20 keeps the private SharedPreferences file PrefShowCaseView, opened through the
     * application context rather than the activity.
     */
    public b_2(FragmentActivity fa) {
        this.F = 20;
        this.G = fa.getApplicationContext().getSharedPreferences("PrefShowCaseView", Context.MODE_PRIVATE);
    }

    /**
     * Role 23; the null check rejects a null fragment before toString can rely on it.
     */
    public b_2(PackageFragment packageFragment) {
        this.F = 23;
        Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
        this.G = packageFragment;
    }

    /**
     * Role 7 builds its own LocationServicesProvider from the given context.
     */
    public b_2(Context mAppContext) {
        this.F = 7;
        this.G = new LocationServicesProvider(mAppContext, 1, false);
    }

    public b_2() {
        this.F = 15;
        this.G = new LoaderCache(500L);
    }

    /**
     * Role 3 stores the group's overlay, not the group.
     */
    public b_2(ViewGroup viewGroup) {
        this.F = 3;
        this.G = viewGroup.getOverlay();
    }

    /**
     * Role 29 builds a cached-style pool: with zero core threads and a SynchronousQueue, each task
     * goes straight to an idle thread or a new one, with no practical cap on the count, and
     * threads idle for 60 seconds end, so an unused pool holds none.
     */
    public b_2(NamedThreadFactory threadFactory) {
        this.F = 29;
        this.G = new ThreadPoolExecutor(
                0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
    }

    public b_2(AppContextHolder appContextHolder) {
        this.F = 6;
        // Role 5 makes a() return the holder's value; every provider below takes it, directly or
        // through an earlier provider.
        b_2 holderSwitch = new b_2(5, appContextHolder);
        ValueProvider clientApiLazy = ProviderCache.cached(new com.google.android.play.core.appupdate.d_2(holderSwitch, 1));
        ValueProvider managedChannelLazy = ProviderCache.cached(new q_2(15, holderSwitch, clientApiLazy, false));
        ValueProvider defaultClientConfigLazy = ProviderCache.cached(new com.google.android.play.core.appupdate.d_2(holderSwitch, 0));
        ValueProvider interstitialServiceStubLazy = ProviderCache.cached(new X0_2(managedChannelLazy, defaultClientConfigLazy, holderSwitch, 9));
        // G is the ProviderCache.cached result wrapping the stub provider, so role 6 holds only
        // the end of the chain.
        this.G = ProviderCache.cached(new com.google.android.material.internal.c_2(3, interstitialServiceStubLazy));
    }

    /**
     * Finds the TextView with the fixed ID under the view and wraps it as role 8; the cast first
     * throws ClassCastException when the view isn't a FrameLayoutButton.
     */
    public static b_2 b(View view) {
        FrameLayoutButton frameLayoutButton = (FrameLayoutButton) view;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131362542);
        if (textView != null) {
            return new b_2(8, textView);
        }
        // A missing child is reported by its resource name rather than the raw ID.
        String id = view.getResources().getResourceName(2131362542);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public void C(Object model) {
        // Role 13 turns a checkbox into a location filter; every other role reads the model as
        // OtherInformationItems and passes it to the b_2 held in G.
        switch (F) {
            case 13:
                CheckBoxFilter checkboxModel = (CheckBoxFilter) model;
                Intrinsics.checkNotNullParameter(checkboxModel, "model");
                Lazy filterLookup = FilterOptions.byKey;
                LocationFilterFragment filterFragment = (LocationFilterFragment) G;
                String str = checkboxModel.id;
                // A null id, or one with no entry in FilterOptions.byKey, applies nothing.
                if (str != null) {
                    Object localLookup = ((Map) FilterOptions.byKey.getValue()).get(str);
                    FilterType filterType = (FilterType) localLookup;
                    if (filterType != null) {
                        // OPEN_NOW applies the shared OpenNowFilter instance and FACILITIES builds
                        // a filter from the checkbox label; any other FilterType throws
                        // NoWhenBranchMatchedException.
                        switch (filterType) {
                            case OPEN_NOW:
                                filterFragment.applyFilterOption(OpenNowFilter.INSTANCE);
                                break;
                            case FACILITIES:
                                filterFragment.applyFilterOption(new FacilitiesFilter(checkboxModel.label));
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                }
                return;
            default:
                OtherInformationItems otherInformationItems = (OtherInformationItems) model;
                Intrinsics.checkNotNullParameter(otherInformationItems, "model");
                // That b_2's own G must be a LocationDetailFragment, since c() casts it; a null G
                // here makes the call a no-op.
                b_2 locationDetailDelegate = (b_2) G;
                if (locationDetailDelegate != null) {
                    locationDetailDelegate.c(otherInformationItems);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean M(String newText) {
        SearchFragment fragment = (SearchFragment) G;
        // A search is scheduled only in SEARCH mode and when the view model doesn't record
        // SAVED_SEARCHES as the origin.
        if (fragment.getSearchViewModel().searchMode.d() == SearchMode.SEARCH
                && fragment.getSearchViewModel().navigatedFrom != NavigatedFrom.SAVED_SEARCHES) {
            // A set searchRequested swallows this one change by clearing the flag, so the
            // following change schedules as usual.
            if (!fragment.searchRequested) {
                SearchViewModel searchVm = fragment.getSearchViewModel();
                SchedulerDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                // Runs ScheduleSearchCoroutine with the text and view model in a new scope on the
                // main dispatcher.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(MainDispatcherHolder.dispatcher), null, null, new ScheduleSearchCoroutine(newText, searchVm, null), 3);
            } else {
                fragment.searchRequested = false;
            }
        }
        SearchViewModel searchVm2 = fragment.getSearchViewModel();
        // Reset on every call, so the SAVED_SEARCHES exemption above covers only the first change
        // after arriving: the next call sees OTHER and schedules.
        NavigatedFrom navFrom = NavigatedFrom.OTHER;
        Intrinsics.checkNotNullParameter(navFrom, "<set-?>");
        searchVm2.navigatedFrom = navFrom;
        return true;
    }

    @Override
    public boolean S(String newText) {
        SearchFragment fragment = (SearchFragment) G;
        SearchFragmentArgs navArgs = fragment.getNavArgs();
        NavigatedFrom navFrom = NavigatedFrom.HOME;
        // Called with false and whether the nav args' origin differs from HOME.
        fragment.updateSaveSearchButton(false, navArgs.from != navFrom);
        // SEARCH mode runs the search directly; otherwise the text is passed to query.j, the
        // section turns to EVENTS_SEARCH, and fragment arguments holding the text under "query"
        // are applied through applyFragmentTag. In both branches a null text is treated as empty.
        if (fragment.getSearchViewModel().searchMode.d() == SearchMode.SEARCH) {
            if (newText == null) {
                newText = "";
            }
            fragment.performSearch(newText, null, null, null);
            return true;
        } else {
            if (newText == null) {
                newText = "";
            }
            fragment.getSearchViewModel().query.j(newText);
            fragment.getSearchViewModel().setSearchMode(SearchSection.EVENTS_SEARCH);
            NavigationFlow flow = NavigationFlow.EVENTS_SEARCH;
            HashMap hashMap = MapBuilder.hashMapOf(new KeyValue("query", newText));
            Arguments arguments = new Arguments();
            arguments.hashMap = hashMap;
            FragmentUtilsKt.applyFragmentTag(fragment, ButtonBindingAdapters.buildArguments(arguments, Presenter.SEARCH, flow, newText));
            return true;
        }
    }

    @Override
    public Object a() {
        // Role 5: the value that the provider chain in the AppContextHolder constructor draws on.
        return ((AppContextHolder) G).value;
    }

    /**
     * Hands the item's url and the fragment's q() context to ConnectivityHelper.openUrl; a null
     * url, a null q() or an item of any other DetailItem type does nothing.
     */
    public void c(DetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean v = item instanceof ContactItems;
        LocationDetailFragment fragment = (LocationDetailFragment) G;
        if (v) {
            String url = ((ContactItems) item).url;
            if (url != null) {
                Context q = fragment.q();
                if (q != null) {
                    ConnectivityHelper.openUrl(q, url);
                }
            }
        } else if (item instanceof OtherInformationItems) {
            String url = ((OtherInformationItems) item).url;
            if (url != null) {
                Context q = fragment.q();
                if (q != null) {
                    ConnectivityHelper.openUrl(q, url);
                }
            }
        }
    }

    /**
     * Cancels the hover callbacks p() posted with this menu as token, leaving those of other
     * menus.
     */
    @Override
    public void g(MenuModel mediaItem, MenuEntry responder) {
        ((CascadingPopup) G).hoverHandler.removeCallbacksAndMessages(mediaItem);
    }

    /**
     * Builds an AssetLoader over the AssetManager in G, passing this instance as well.
     */
    @Override
    public Loader g0(LoaderRegistry multiModelLoaderFactory) {
        return new AssetLoader(0, (AssetManager) G, this);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 h(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    @Override
    public void i() {
    }

    @Override
    public void j(SymbolName builtinProperty, Object functionRef) {
    }

    @Override
    public AnnotationVisitor k(SymbolId context, SymbolName currentScopeOwner) {
        return null;
    }

    @Override
    public void l(Object listener) {
        LocationListener locationListener = (LocationListener) listener;
        locationListener.getClass();
        LocationResult locationResult = (LocationResult) G;
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        List mLocations = locationResult.F;
        // Delivers the newest location, the last list entry, so for three entries index 2 is used;
        // an empty list yields null.
        int count = mLocations.size();
        Location location = count == 0 ? null : (Location) mLocations.get(count - 1);
        locationListener.callback.onResult(location);
    }

    @Override
    public ArrayVisitor m(SymbolName descriptorOrNull) {
        // Only the name b gets an array visitor; any other name returns null.
        if ("b".equals(descriptorOrNull.text())) {
            return new ArrayArgumentVisitor(this, 2);
        }
        return null;
    }

    @Override
    public void n(SymbolName descriptorOrNull, ArgumentValue elements) {
    }

    @Override
    public void o() {
        Object bindingObj;
        // Each branch sets the 4 bit of its binding's dirtyFlags while holding the binding's lock,
        // so the read-modify-write can't interleave with other updates locking the same object,
        // and calls C() after releasing it. Role 9 uses SearchFormBinding, role 10
        // SearchToolbarBinding2, and all others SearchBarBinding2.
        switch (F) {
            case 9:
                bindingObj = (SearchFormBinding) G;
                synchronized (bindingObj) {
                    ((SearchFormBinding) G).dirtyFlags |= 4L;
                }
                ((SearchFormBinding) G).C();
                return;
            case 10:
                bindingObj = (SearchToolbarBinding2) G;
                synchronized (bindingObj) {
                    ((SearchToolbarBinding2) G).dirtyFlags |= 4L;
                }
                ((SearchToolbarBinding2) G).C();
                return;
            default:
                bindingObj = (SearchBarBinding2) G;
                synchronized (bindingObj) {
                    ((SearchBarBinding2) G).dirtyFlags |= 4L;
                }
                ((SearchBarBinding2) G).C();
                return;
        }
    }

    @Override
    public void p(MenuModel mediaItem, MenuEntry responder) {
        CascadingPopup popup = (CascadingPopup) G;
        // A null token removes every pending hover callback, for all menus, before a new one is
        // posted.
        popup.hoverHandler.removeCallbacksAndMessages(null);
        PopupInfo nextInfo = null;
        int idx = -1;
        // Locates the hovered menu among the showing menus by identity; a menu that isn't shown
        // returns without posting.
        for (int i = 0; i < popup.showingMenus.size(); i++) {
            if (mediaItem == ((PopupInfo) popup.showingMenus.get(i)).menu) {
                idx = i;
                break;
            }
        }
        if (idx == -1) {
            return;
        }
        // The menu after it goes to the runnable; for the last one nextInfo stays null.
        if (idx + 1 < popup.showingMenus.size()) {
            nextInfo = (PopupInfo) popup.showingMenus.get(idx + 1);
        }
        HoverRunnable r4 = new HoverRunnable(this, nextInfo, responder, mediaItem);
        // Posts 200 ms ahead with the menu as token so g() can cancel it; at uptime 10000 it runs
        // at 10200.
        long l = SystemClock.uptimeMillis() + 200L;
        popup.hoverHandler.postAtTime(r4, mediaItem, l);
    }

    @Override
    public void q(SymbolName ownerOfDelegate, SymbolId descriptor, SymbolName functionDescriptor) {
    }

    @Override
    public boolean r(MenuModel updatedTimelines, MenuItem menuItem) {
        ((NavigationView) G).getClass();
        return false;
    }

    @Override
    public void s(MenuModel mediaItem) {
    }

    @Override
    public WindowInsetsInfo t(View view, WindowInsetsInfo insets, I_2 initialPadding) {
        BottomAppBar bar = (BottomAppBar) G;
        boolean localDidChange = false;
        // The bottom inset is stored whenever O0 is set; left and right go into W0 and V0 under P0
        // and Q0, each noting whether it changed.
        if (bar.O0) {
            bar.U0 = insets.bottomInset();
        }
        if (bar.P0) {
            localDidChange = bar.W0 != insets.leftInset();
            bar.W0 = insets.leftInset();
        }
        boolean paddingChanged = false;
        if (bar.Q0) {
            paddingChanged = bar.V0 != insets.rightInset();
            bar.V0 = insets.rightInset();
        }
        // Only a left or right change cancels F0 and E0 and reruns I() and H(); a bottom-only
        // change, or a left inset going from 48 to 48, just stores the value.
        if (localDidChange || paddingChanged) {
            Animator localAnim = bar.F0;
            if (localAnim != null) {
                localAnim.cancel();
            }
            Animator animator = bar.E0;
            if (animator != null) {
                animator.cancel();
            }
            bar.I();
            bar.H();
        }
        return insets;
    }

    @Override
    public String toString() {
        switch (F) {
            case 23:
                PackageFragment packageFragment = (PackageFragment) G;
                // Role 23 prints the fragment followed by the key set of the map read from
                // binaryClasses through the first delegated property; other roles use Object's
                // default.
                return packageFragment + ": " + ((Map) StorageUtil.getValue(packageFragment.binaryClasses, PackageFragment.delegatedProperties[0])).keySet();
            default:
                return super.toString();
        }
    }

    @Override
    public void u(Typeface typeface) {
        com.google.android.material.internal.d_2 customFontPaint = (com.google.android.material.internal.d_2) G;
        if (customFontPaint.o(typeface)) {
            customFontPaint.i(false);
        }
    }
}
