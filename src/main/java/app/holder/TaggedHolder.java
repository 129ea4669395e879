/*
 * Puts many unrelated callback and adapter roles into one class: a settings row click becomes a
 * navigation action, a web content card click is logged and then opened, HTTP callbacks resume a
 * continuation, a barcode's corner points become a rectangle, reflection descriptors become
 * property or function objects, and pointer state is carried from one input batch to the next.
 * Each constructor fixes tag and stores in target the single object that role works on. Each
 * interface method casts target to the type its own role expects, so a holder must only be used
 * through the methods that match the constructor that built it. The copy-builder methods ignore
 * their arguments beyond null checks and hand back the same holder, so chained calls stay on this
 * object.
 */
package app.holder;

import kotlin.collections.MapsKt;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import network.HttpClientConfig;
import network.HttpStatusException;
import network.InvocationTag;

import viewcompat.ContentInfoApi;
import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsWrapper;

import chain.FutureChain;
import chain.Listener;

import about.DetailsDestination;
import about.InfoDestination;
import about.ScreenNavigator;

import app.appcontext.ContextModule;
import transport.TransportRuntimeFactory;

import bottomsheet.BaseFragment;
import bottomsheet.BottomSheetDialogImpl;
import bottomsheet.EdgeToEdgeCallback;

import functions.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.checkout.CheckedOutFragment;

import kreflect.ContainerImpl;
import kreflect.FunctionImpl;
import kreflect.MutablePropertyImpl0;
import kreflect.MutablePropertyImpl1;
import kreflect.MutablePropertyImpl2;
import kreflect.PropertyImpl0;
import kreflect.PropertyImpl1;
import kreflect.PropertyImpl2;

import appstrings.AnalyticsEvents;
import app.strings2.ProfileStrings;

import descriptors.CallableKind;
import descriptors.CopyBuilder;
import descriptors.DeclarationOwner;
import descriptors.DescriptorVisitor;
import descriptors.FunctionDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.ModuleUtils;
import descriptors.PackageFragment;
import descriptors.SourceElement;
import descriptors.Visibility;

import descriptorimpl.AnnotationDescriptorImpl;
import descriptorimpl.ClassifierDescriptorImpl;
import descriptorimpl.ConstructorDescriptorImpl;
import descriptorimpl.EnumEntryDescriptorImpl;
import descriptorimpl.FunctionDescriptorImpl;
import descriptorimpl.PackageDescriptorImpl;
import descriptorimpl.ParameterDescriptorImpl;
import descriptorimpl.PropertyDescriptorImpl;
import descriptorimpl.StarProjectionImpl;
import descriptorimpl.TypeAliasDescriptorImpl;
import descriptorimpl.TypeParameterDescriptorImpl;
import descriptorimpl.TypeProjectionImpl;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.bc.analytics.di.modules.AnalyticsManagerModule;
import com.selsanex.BiblioApplication;
import com.selsanex.core.datamodels.AnalyticsActionEventOn;
import com.selsanex.core.datamodels.AnalyticsCard;
import com.selsanex.core.datamodels.AnalyticsScreenName;
import com.selsanex.core.datamodels.AnalyticsUIContainer;
import com.selsanex.core.datamodels.AnalyticsWebContent;
import com.selsanex.core.datamodels.UIComponentType;
import com.selsanex.core.datamodels.webcontent.Card;
import com.selsanex.core.datamodels.webcontent.WebContent;
import com.selsanex.core.datamodels.webcontent.WebContentPostType;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.consortiamembers.MembersFragment;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment;
import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;
import com.google.android.gms.internal.mlkit_vision_barcode.RawBarcode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.appupdate.Preconditions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.NavActions;
import ui.SettingsEvent;
import ui.SettingsItem;
import ui.TaskUtils;

import app.account.AnalyticsViewModel;
import app.cards2.Observer;
import app.credentials.SharedPreferenceStorage;
import app.database.adapters.ParserBuilder;
import app.delegate.AppComponent;
import app.library.support.ColorParser;
import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import settingsitems.DetailsRowItem;
import settingsitems.HelpItem;
import settingsitems.InfoRowItem;
import app.settings.items.ItemSelectionListener;
import app.settings.items.NavigationRowItem;
import app.settings.items.WebViewItem;
import cmac.FilterCallbackWrapper;
import navigation.Destination;
import transforms.MemberSelectionCallback;
import cardpicker.Callback;
import app.tracking.TrackingModule;
import kotlin.ResultKt;
import kcore.NullBodyException;
import kotlin.Pair;
import names.CatalogEntry;
import names.Name;
import webcontent.WebContentCard;
import webcontent.ToWebviewAction;
import webcontentlist.WebContentListFragment;
import session.LibrarySession;
import tasks.SuccessContinuation;
import tasks.Task;
import crash.CrashController;
import crash.ReportTask;
import crashsettings.AppSettingsData;
import classdata.ClassData;
import classdata.ClassDataFinder;
import app.preferences.PreferencesModule;
import deserialized.DeserializedPackageFragment;
import lazydescriptors.LazyFunctionDescriptor;
import collections.LongObjectMap;
import coroutines.ContinuationImpl;
import http.Request;
import inject.LazyProvider;
import sessions.SessionCallbacks;
import sessions.SessionEvent;
import datatransport.Encoding;
import datatransport.Event;
import datatransport.Priority;
import datatransport.TransportFactory;
import app.storage.StorageModule;
import app.persistence.DatabaseModule;
import app.networking.NetworkModule;
import layout.PositionCalculator;
import annotations.AnnotationSet;
import types.TypeModel;
import barcode.BarcodeSource;
import fab.ExtendedFabSize;
import futures.Completer;
import futures.FutureResolver;
import reflecterrors.ReflectionError;

public class TaggedHolder implements Observer, ApiCallback, FutureResolver, Listener, ContentInfoBuilder, ItemSelectionListener, InsetsListener, ClassDataFinder, SuccessContinuation, Callback, SearchView.OnQueryTextListener, CopyBuilder, BarcodeSource, ExtendedFabSize, DescriptorVisitor {

    // Selects the role this holder plays; the type of target depends on it.
    public final int tag;
    /**
     * Set by every constructor except the int-only one with tag 24, which leaves it null. Methods
     * read it through a cast; a holder built for another role fails that cast with a
     * ClassCastException.
     */
    public Object target;

    @Override
    public FunctionDescriptor getDescriptor() {
        // Only valid when target holds a LazyFunctionDescriptor, which the two-argument
        // constructor can supply.
        return (LazyFunctionDescriptor) this.target;
    }

    /**
     * Tag 28 role: visitClass and createPropertyDescriptor cast target to ContainerImpl and pass
     * it to each wrapper they create.
     */
    public TaggedHolder(ContainerImpl container) {
        this.tag = 28;
        Intrinsics.checkNotNullParameter(container, "container");
        this.target = container;
    }

    @Override
    public ContentInfoWrapper build() {
        // Finishes the platform ContentInfo.Builder that the ClipData constructor created and that
        // setImageUri, setBuilderFlags and setExtras filled in, then wraps the built ContentInfo
        // twice.
        return new ContentInfoWrapper(new FilterCallbackWrapper(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Tag 10 role: reads the application's manifest meta-data once, here, so that
     * readSessionsEnabled only has to query the stored Bundle.
     */
    public TaggedHolder(Context context) {
        try {
            this.tag = 10;
            Intrinsics.checkNotNullParameter(context, "context");
            // The flag value 128 is PackageManager.GET_META_DATA; without it the returned
            // ApplicationInfo carries no metaData bundle.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // An app with no meta-data gets Bundle.EMPTY, so target is never null and
            // readSessionsEnabled can call containsKey without a null check.
            this.target = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable e) {
            // The checked NameNotFoundException from getApplicationInfo leaves through sneakyThrow
            // with its type unchanged, and the constructor needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    public TaggedHolder(UnaryFunction function1) {
        this.tag = 26;
        // Fails with a ClassCastException if the function passed in is not a Lambda instance.
        this.target = (Lambda) function1;
    }

    public TaggedHolder(int i) {
        this.tag = i;
        // Tag 24 leaves target null; every other tag gets an empty LongObjectMap, which
        // rebuildTimeline uses as its per-pointer state.
        switch (i) {
            case 24:
                return;
            default: {
                this.target = new LongObjectMap(null);
            }
        }
    }

    public TaggedHolder(ReportTask reportTask, String string) {
        this.tag = 20;
        // Only the ReportTask is kept; the string argument is not stored. collectCrashReports
        // later reads its controller.
        this.target = reportTask;
    }

    public TaggedHolder(ClipData clipData, int n) {
        this.tag = 7;
        // Starts a ContentInfo.Builder from the clip and the source int; later setter calls modify
        // this same builder until build is called.
        this.target = ContentInfoApi.createBuilder(clipData, n);
    }

    public static TaggedHolder obtainCollectionItem(int n, int n2, int n3, int n4, boolean bl, boolean bl2) {
        // The six values are passed in the order of the platform's obtain method: row index, row
        // span, column index, column span, whether it is a heading, and whether it is selected.
        // The result is held under tag 11.
        return new TaggedHolder(11, AccessibilityNodeInfo.CollectionItemInfo.obtain(n, n2, n3, n4, bl, bl2));
    }

    @Override
    public void onItemSelected(SettingsEvent settingsEvent) {
        Intrinsics.checkNotNullParameter(settingsEvent, "item");
        // The cast happens before the type checks, so target must be an AboutAppFragment even when
        // the event is then ignored.
        AboutAppFragment fragment = (AboutAppFragment) this.target;
        // Any SettingsEvent that is not a NavigationRowItem is ignored without navigating.
        if (settingsEvent instanceof NavigationRowItem) {
            SettingsItem settingsItem = ((NavigationRowItem)settingsEvent).navigationType;
            Destination destination;
            if (settingsItem instanceof WebViewItem) {
                WebViewItem webViewItem = (WebViewItem)settingsItem;
                // Web view rows carry their own flow and title key and pass a null URL.
                destination = NavActions.toWebView(Presenter.ABOUT_THE_APP, webViewItem.flow, webViewItem.titleKey, null);
            } else if (settingsItem instanceof HelpItem) {
                // Help rows use the default settings flow and take the URL from the about view
                // model's current helpUrl value.
                destination = NavActions.toWebView(Presenter.ABOUT_THE_APP, SettingsNavigationFlow.SETTINGS_DEFAULT, ProfileStrings.HELP.getKey(), (String)((ScreenNavigator)fragment.aboutViewModel.getValue()).helpUrl.getValue());
            } else if (settingsItem instanceof DetailsRowItem) {
                Presenter presenter = Presenter.ABOUT_THE_APP;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                destination = new DetailsDestination(presenter);
            } else {
                // A navigation type outside the four handled kinds returns here, so
                // applyFragmentTag only ever runs with a destination that was set.
                if (!(settingsItem instanceof InfoRowItem)) {
                    return;
                }
                Presenter presenter = Presenter.ABOUT_THE_APP;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                destination = new InfoDestination(presenter);
            }
            FragmentUtilsKt.applyFragmentTag(fragment, destination);
        }
    }

    @Override
    public Object visitParameter(ParameterDescriptorImpl parameter, Object object) {
        // Parameters, type parameters and classifiers share visitClass, so each of them yields a
        // FunctionImpl bound to the stored container.
        return this.visitClass(parameter, object);
    }

    @Override
    public void onModelClicked(Object object) {
        WebContentCard webContentCard = (WebContentCard)object;
        Intrinsics.checkNotNullParameter(webContentCard, "model");
        // Here target is a FilterCallbackWrapper, and the fragment is read from its value field.
        WebContentListFragment fragment = (WebContentListFragment)((FilterCallbackWrapper)this.target).value;
        BaseBundle bundle = fragment.arguments;
        AnalyticsWebContent analyticsWebContent = null;
        // Missing arguments or a missing presenter key leave the screen name at ONLINE_RESOURCES.
        String string = bundle != null ? bundle.getString("presenter") : null;
        AnalyticsScreenName analyticsScreenName = AnalyticsScreenName.ONLINE_RESOURCES;
        if (string != null) {
            // The hash is compared first and equals confirms the match, so a string with the same
            // hash but other text keeps the default.
            int n = string.hashCode();
            if (n != 575274944) {
                if (n == 1542928932 && string.equals("WEB_CONTENT_NEWS")) {
                    analyticsScreenName = AnalyticsScreenName.NEWS;
                }
            } else if (string.equals("WEB_CONTENT_BLOGS")) {
                analyticsScreenName = AnalyticsScreenName.BLOGS;
            }
        }
        HttpClientConfig viewModelLazy = fragment.analyticsViewModel;
        AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel)viewModelLazy.getValue();
        // Both locals come from the same lazy holder; the second one is only used for its shared
        // preference storage.
        AnalyticsViewModel storageViewModel = (AnalyticsViewModel)viewModelLazy.getValue();
        Card card = webContentCard.card;
        SharedPreferenceStorage sharedPreferenceStorage = storageViewModel.sharedPreferenceStorage;
        AnalyticsUIContainer container = AnalyticsEvents.buildContainer(null, null, UIComponentType.LINK_CARD, null, null, 27);
        // The card id is turned into a string with String.valueOf, so analytics always receives it
        // as text.
        AnalyticsCard analyticsCard = new AnalyticsCard(String.valueOf(card.getId()), card.getCardType(), card.getTitle().getText());
        WebContent webContent = card.getWebContent();
        // Cards without web content log a null analytics web content instead of skipping the
        // event.
        if (webContent != null) {
            analyticsWebContent = new AnalyticsWebContent(String.valueOf(webContent.getWebContentId()), webContent.getWebContentTitle(), webContent.getWebContentType());
        }
        LibrarySession session = analyticsViewModel.session;
        Long libraryId = session.libraryId;
        Long currentLibraryId;
        String libraryIdText;
        // A library id of null or 0 falls back to "1"; for example, 42 becomes "42", while 0 and
        // null both become "1".
        if ((libraryId == null || libraryId.longValue() != 0L) && (currentLibraryId = session.libraryId) != null) {
            libraryIdText = String.valueOf(currentLibraryId);
        } else {
            libraryIdText = "1";
        }
        // The event is logged before the URL checks, so every click is recorded, even one that
        // ends with no navigation because baseUrl is null.
        analyticsViewModel.logEvent(AnalyticsEvents.buildEvent(AnalyticsActionEventOn.WEB_CONTENT, analyticsViewModel.getProduct(), analyticsViewModel.getOrganization(), container, null, null, null, analyticsCard, null, analyticsWebContent, null, analyticsViewModel.previousScreenName, analyticsScreenName, analyticsViewModel.pageSource, sharedPreferenceStorage, libraryIdText, 3440));
        String baseUrl = (String)fragment.getWebContentViewModel().baseUrl.getValue();
        // Until the view model has a base URL, the click only logs and does not open anything.
        if (baseUrl != null) {
            String url = webContentCard.url;
            // When ColorParser.matches is false for the URL against the base, or the list shows
            // online resources, the link goes to an external browser and in-app navigation is
            // skipped.
            if (!ColorParser.matches(url, baseUrl) || fragment.getWebContentViewModel().postType == WebContentPostType.ONLINE_RESOURCES) {
                ConnectivityHelper.openInBrowser(fragment.requireContext(), url);
                return;
            }
            // The title key comes from the card's post type through titleFromValue and is resolved
            // to text by the web content view model.
            String title = fragment.getWebContentViewModel().titleFor(WebContentPostType.Companion.titleFromValue(webContentCard.postType).getKey());
            NavigationFlow flow = NavigationFlow.WEB_CONTENT;
            Presenter presenter = Presenter.HOME;
            // The web view destination receives the URL and resolved title as named entries in the
            // Arguments map.
            HashMap hashMap = MapsKt.hashMapOf(new Pair("url", url), new Pair("title", title));
            Arguments arguments = new Arguments();
            arguments.hashMap = hashMap;
            Intrinsics.checkNotNullParameter(flow, "link");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            FragmentUtilsKt.applyFragmentTag(fragment, new ToWebviewAction(flow, presenter, arguments));
        }
    }

    @Override
    public Object visitTypeAlias(TypeAliasDescriptorImpl typeAlias, Object object) {
        // Type aliases, constructors, star projections, annotations, functions, type projections,
        // enum entries and packages all return null here. Only classes, classifiers, parameters
        // and type parameters produce a wrapper object.
        return null;
    }

    @Override
    public Object visitConstructor(ConstructorDescriptorImpl constructor, Object object) {
        return null;
    }

    @Override
    public Rect getBoundingBox() {
        // A barcode with no corner points has no bounding box, so null is returned instead of a
        // Rect.
        Point[] pointArray = ((RawBarcode)this.target).cornerPoints;
        if (pointArray == null) {
            return null;
        }
        int n = Integer.MIN_VALUE;
        int n2 = Integer.MIN_VALUE;
        int n3 = Integer.MAX_VALUE;
        int n4 = Integer.MAX_VALUE;
        // Each corner widens the running minimum and maximum on both axes. For example, corners
        // (10,20), (30,5), (25,40) and (5,15) give left 5, top 5, right 30 and bottom 40.
        for (Point point : pointArray) {
            n4 = Math.min(n4, point.x);
            n = Math.max(n, point.x);
            n3 = Math.min(n3, point.y);
            n2 = Math.max(n2, point.y);
        }
        return new Rect(n4, n3, n, n2);
    }

    @Override
    public CopyBuilder getSelf() {
        // Like every with-method below, this returns the same holder, so a chain of copy-builder
        // calls keeps working on one object.
        return this;
    }

    @Override
    public int getImageWidth() {
        return ((RawBarcode)this.target).imageWidth;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((RawBarcode)this.target).cornerPoints;
    }

    @Override
    public CopyBuilder withKind(CallableKind kind) {
        // The kind is only checked for null and is not stored.
        Intrinsics.checkNotNullParameter(kind, "kind");
        return this;
    }

    @Override
    public CopyBuilder withDefaults() {
        return this;
    }

    @Override
    public String setResultOnce(Completer completer) {
        // Target is the FutureChain this resolver belongs to; its completer may be set exactly
        // once.
        FutureChain futureChain = (FutureChain)this.target;
        boolean bl = futureChain.completer == null;
        // A second call finds completer already set, so the state check fails and the first
        // completer stays in place.
        Preconditions.checkState("The result can only set once!", bl);
        futureChain.completer = completer;
        // The returned text only describes the chain and plays no part in completing it.
        return "FutureChain[" + futureChain + "]";
    }

    /**
     * A null query is sent to the members view model's search as an empty string. Returning false
     * leaves the SearchView's own handling of the change in place.
     */
    @Override
    public boolean onQueryTextChange(String string) {
        ((MembersFragment)this.target).getViewModel().search(string == null ? "" : string);
        return false;
    }

    @Override
    public Object visitTypeParameter(TypeParameterDescriptorImpl typeParameter, Object object) {
        return this.visitClass(typeParameter, object);
    }

    @Override
    public Object visitStarProjection(StarProjectionImpl starProjection, Object object) {
        return null;
    }

    /**
     * Passes the failure straight to the stored Completer, so whoever waits on its future sees
     * this exception.
     */
    @Override
    public void onFailure(Throwable th) {
        ((Completer)this.target).setException(th);
    }

    @Override
    public void setImageUri(Uri uri) {
        // The URI is stored on the same builder that build later finishes.
        ContentInfoApi.setLinkUri((ContentInfo.Builder)this.target, uri);
    }

    @Override
    public void onCallFailed(ApiCall call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The throwable is wrapped as a failed Result so that resuming the suspended caller
        // rethrows it there.
        Object exceptionResult = ResultKt.createFailure(th);
        ((ContinuationImpl)this.target).resumeWith(exceptionResult);
    }

    @Override
    public void onResponseReceived(ApiCall call, ApiResponse response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The HTTP status is checked before the body, so an unsuccessful response always resumes
        // with an HttpStatusException, even when it has a body.
        boolean bl = response.raw.isSuccessful();
        ContinuationImpl continuation = (ContinuationImpl)this.target;
        if (bl) {
            // A successful response with a non-null body resumes the continuation with that body
            // as its value.
            Object object = response.body;
            if (object == null) {
                Request request = call.request();
                request.getClass();
                // The request's InvocationTag records which interface method made the call; it is
                // used only to name that method in the error.
                Object invocation = InvocationTag.class.cast(((Map)request.tags).get(InvocationTag.class));
                if (invocation == null) {
                    // A request without an InvocationTag throws a NullPointerException here
                    // instead of resuming the continuation.
                    Intrinsics.throwNpe();
                    throw null;
                }
                Method method = ((InvocationTag)invocation).method;
                Class clazz = method.getDeclaringClass();
                Intrinsics.checkNotNullExpressionValue(clazz, "method.declaringClass");
                // The message names the declaring class and method, for example "Response from
                // SomeApi.load was null but response body type was declared as non-null".
                String string = "Response from " + clazz.getName() + '.' + method.getName() + " was null but response body type was declared as non-null";
                Object exceptionResult = ResultKt.createFailure(new NullBodyException(string));
                continuation.resumeWith(exceptionResult);
                return;
            }
            continuation.resumeWith(object);
            return;
        }
        // The exception keeps the whole response, so the resumed caller can still read the status
        // and error body.
        HttpStatusException httpStatusException = new HttpStatusException(response);
        Object exceptionResult = ResultKt.createFailure(httpStatusException);
        continuation.resumeWith(exceptionResult);
    }

    /**
     * Behaves like onQueryTextChange: a null query becomes an empty search, and false lets the
     * SearchView go on with its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String string) {
        ((MembersFragment)this.target).getViewModel().search(string == null ? "" : string);
        return false;
    }

    @Override
    public CopyBuilder withAnnotations(AnnotationDescriptorImpl annotations) {
        return this;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public CopyBuilder withFlags() {
        return this;
    }

    @Override
    public CopyBuilder withNullability() {
        return this;
    }

    @Override
    public Task collectCrashReports(Object object) {
        // Without settings, no reports are sent; a warning is logged and an already finished task
        // with a null result is returned, so the task chain still goes on.
        if ((AppSettingsData)object == null) {
            Log.w((String)"FirebaseCrashlytics", (String)"Received null app settings, cannot send reports at crash time.", (Throwable)null);
            return TaskUtils.forResult(null);
        }
        CrashController controller = ((ReportTask)this.target).controller;
        // The upload of pending reports and the send on the worker executor are both started here,
        // and the returned task finishes only when both have finished.
        return TaskUtils.whenAll((List)Arrays.asList(CrashController.uploadPendingReports(controller), controller.reportManager.sendReports(null, controller.worker.executor)));
    }

    @Override
    public CopyBuilder withEmptyScope() {
        return this;
    }

    @Override
    public CopyBuilder withVisibility(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public void setBuilderFlags(int n) {
        // The flags are written to the builder that build finishes later.
        ContentInfoApi.setFlags((ContentInfo.Builder)this.target, n);
    }

    @Override
    public int getFabHeight() {
        return ((ExtendedFloatingActionButton)this.target).getMeasuredHeight();
    }

    public AppComponent createSessionComponent() {
        // Each call builds a new component with new module instances; only the stored application
        // is shared between calls.
        return new AppComponent(new AnalyticsManagerModule(), new ContextModule((BiblioApplication)this.target), new StorageModule(), new NetworkModule(), new DatabaseModule(), new PreferencesModule(), new TrackingModule());
    }

    @Override
    public int getFabWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)this.target;
        // The measured width is corrected by swapping the collapsed padding on both sides for the
        // extended start and end padding. For example, 200 - 2*16 + 20 + 24 = 212.
        return extendedFloatingActionButton.getMeasuredWidth() - 2 * extendedFloatingActionButton.getCollapsedPadding() + extendedFloatingActionButton.extendedPaddingStart + extendedFloatingActionButton.extendedPaddingEnd;
    }

    public Boolean readSessionsEnabled() {
        BaseBundle baseBundle = (Bundle)this.target;
        // Null is returned when the key is absent, so callers can tell an unset value apart from
        // an explicit false.
        if (baseBundle.containsKey("firebase_sessions_enabled")) {
            return baseBundle.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    @Override
    public void deliverValue(Object object) {
        // If set itself throws, that throwable goes to setException instead, so the completer is
        // still resolved and the error is not lost.
        Completer completer = (Completer)this.target;
        try {
            completer.set(object);
        }
        catch (Throwable th) {
            completer.setException(th);
        }
    }

    public void sendSessionEvent(SessionEvent sessionEvent) {
        LazyProvider provider = (LazyProvider)this.target;
        Object factory = provider.get();
        // The transport factory is taken from the lazy provider only when an event is sent.
        Encoding encoding = new Encoding("json");
        // The event is scheduled on the named transport with JSON encoding and default priority;
        // this holder is passed to the transformer, and SessionCallbacks receives the schedule
        // callback.
        MemberSelectionCallback transformer = new MemberSelectionCallback(1, this);
        ((TransportRuntimeFactory)((TransportFactory)factory)).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new Event(sessionEvent, Priority.DEFAULT), new SessionCallbacks(10));
    }

    @Override
    public CopyBuilder withName(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }

    @Override
    public Object visitAnnotation(AnnotationDescriptorImpl annotation, Object object) {
        return null;
    }

    /**
     * Turns one batch of raw pointer events into changes that each pair current values with the
     * previous values of the same pointer id. The stored map carries down pointers from one call
     * to the next, so calls must come in event order.
     */
    public ParserBuilder rebuildTimeline(ParserBuilder parserBuilder, PositionCalculator positionCalculator) {
        ArrayList list = (ArrayList)parserBuilder.items;
        LongObjectMap changes = new LongObjectMap(list.size());
        int n = list.size();
        for (int i = 0; i < n; ++i) {
            long uptime;
            long position;
            boolean down;
            PointerInputEventData eventData = (PointerInputEventData)list.get(i);
            LongObjectMap previousData = (LongObjectMap)this.target;
            PointerInputData previous = (PointerInputData)previousData.get(eventData.id);
            // A pointer not stored from an earlier batch uses its own uptime and position as the
            // previous values and counts as previously up.
            if (previous == null) {
                uptime = eventData.uptime;
                position = eventData.position;
                down = false;
            } else {
                // The stored screen position is passed through the position calculator with each
                // new batch, so the previous position reaches the change in local coordinates.
                position = positionCalculator.screenToLocal(previous.positionOnScreen);
                uptime = previous.uptime;
                down = previous.down;
            }
            PointerInputChange change = new PointerInputChange(eventData.id, eventData.uptime, eventData.position, eventData.down, eventData.pressure, uptime, position, down, eventData.type, eventData.historical, eventData.scrollDelta, eventData.originalEventPosition);
            changes.put(eventData.id, change);
            long id = eventData.id;
            boolean isDown = eventData.down;
            // Only pointers still pressed are remembered. For example, id 5 down at uptime 100 and
            // moved at 116 gives previous uptime 100 on the second call.
            if (isDown) {
                PointerInputData current = new PointerInputData(eventData.uptime, eventData.positionOnScreen, isDown);
                previousData.put(id, current);
                continue;
            }
            // A released pointer is dropped from the map, so the same id showing up later is
            // handled as a new pointer.
            previousData.remove(id);
        }
        // The changes are keyed by pointer id, and the original builder goes into the result
        // alongside them.
        return new ParserBuilder(1, changes, parserBuilder);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton)this.target).extendedPaddingEnd;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton)this.target).extendedPaddingStart;
    }

    @Override
    public int getErrorCode() {
        return ((RawBarcode)this.target).errorCode;
    }

    @Override
    public CopyBuilder withNoDefault() {
        return this;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        BottomSheetDialogImpl dialog = (BottomSheetDialogImpl)this.target;
        EdgeToEdgeCallback previousCallback = dialog.edgeToEdgeCallback;
        // The earlier edge-to-edge callback is removed first, so only the one built from the
        // newest insets stays registered on the sheet behavior.
        if (previousCallback != null) {
            dialog.behavior.callbacks.remove(previousCallback);
        }
        dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.container, insets);
        // The new callback gets the dialog's window before it is added to the behavior's
        // callbacks.
        dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
        EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
        ArrayList arrayList = bottomSheetBehavior.callbacks;
        // The contains check keeps the behavior's callback list free of duplicates when insets are
        // applied again.
        if (!arrayList.contains(callback)) {
            arrayList.add(callback);
        }
        // The insets are returned unchanged, so views further down the hierarchy still receive
        // them.
        return insets;
    }

    @Override
    public CopyBuilder withOwner(DeclarationOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override
    public CopyBuilder withAdditionalAnnotations(AnnotationSet additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public Object visitFunction(FunctionDescriptorImpl function, Object object) {
        return null;
    }

    @Override
    public void onCardSelected(LibraryCard libraryCard) {
        // Tags 3, 14 and 18 each stand for a specific fragment type in target; any other tag
        // treats target as a WebViewFragment. In every case, picking the card already marked
        // default does nothing.
        switch (this.tag) {
            case 3: {
                // The open bottom sheet, when there is one, is dismissed before the new card goes
                // to the view model.
                if (!libraryCard.isDefault) {
                    SettingsWebViewFragment settingsWebViewFragment = (SettingsWebViewFragment)this.target;
                    BaseFragment baseFragment = settingsWebViewFragment.callbacks;
                    if (baseFragment != null) {
                        baseFragment.dismiss();
                    }
                    settingsWebViewFragment.getSettingsViewModel().selectCard(libraryCard);
                }
                return;
            }
            case 14: {
                if (!libraryCard.isDefault) {
                    CheckedOutFragment checkedOutFragment = (CheckedOutFragment)this.target;
                    BaseFragment baseFragment = checkedOutFragment.bottomSheetDialog;
                    if (baseFragment != null) {
                        baseFragment.dismiss();
                    }
                    checkedOutFragment.getLibraryViewModel().selectCard(libraryCard);
                }
                return;
            }
            case 18: {
                if (!libraryCard.isDefault) {
                    DialogWebViewFragment dialogWebViewFragment = (DialogWebViewFragment)this.target;
                    DialogFragment dialogFragment = dialogWebViewFragment.parentDialog;
                    if (dialogFragment != null) {
                        // Closes the parent dialog with both flags false before the card is
                        // selected.
                        dialogFragment.dismissInternal(false, false);
                    }
                    dialogWebViewFragment.getWebViewModel().selectCard(libraryCard);
                }
                return;
            }
            default: {
                if (!libraryCard.isDefault) {
                    WebViewFragment patronWebViewFragment = (WebViewFragment)this.target;
                    DialogFragment dialogFragment = patronWebViewFragment.dialogFragment;
                    if (dialogFragment != null) {
                        dialogFragment.dismissInternal(false, false);
                    }
                    patronWebViewFragment.getPatronViewModel().selectCard(libraryCard);
                }
                return;
            }
        }
    }

    @Override
    public CopyBuilder withContextParams(List list) {
        return this;
    }

    @Override
    public Object createPropertyDescriptor(PropertyDescriptorImpl descriptor, Object object) {
        // The property wrapper is chosen by mutability and by the receiver count computed below,
        // and each wrapper is tied to the stored container.
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Number of receivers (dispatch and extension) the property takes.
        int n = (descriptor.dispatchReceiver != null ? 1 : 0) + (descriptor.extensionReceiver != null ? 1 : 0);
        ContainerImpl container = (ContainerImpl)this.target;
        // A var property gets a mutable wrapper and a val property gets a read-only one, each with
        // the same arity as its receiver count.
        if (descriptor.isVar) {
            if (n == 0) {
                return new MutablePropertyImpl0(container, descriptor);
            }
            if (n == 1) {
                return new MutablePropertyImpl1(container, descriptor);
            }
            if (n == 2) {
                return new MutablePropertyImpl2(container, descriptor);
            }
        } else {
            if (n == 0) {
                return new PropertyImpl0(container, descriptor);
            }
            if (n == 1) {
                return new PropertyImpl1(container, descriptor);
            }
            if (n == 2) {
                return new PropertyImpl2(container, descriptor);
            }
        }
        throw new ReflectionError("Unsupported property: " + descriptor);
    }

    @Override
    public String getRawValue() {
        return ((RawBarcode)this.target).rawValue;
    }

    @Override
    public ClassData findClassInScope(CatalogEntry classId) {
        ClassData classData;
        Intrinsics.checkNotNullParameter(classId, "classId");
        // Searches the package fragments of the stored module for the class's package; only
        // deserialized fragments are asked, and the first non-null result is returned.
        for (PackageFragment packageFragment : (ArrayList<PackageFragment>)ModuleUtils.getPackageFragments((ModuleDescriptor)this.target, classId.packageName)) {
            if (!(packageFragment instanceof DeserializedPackageFragment) || (classData = ((DeserializedPackageFragment)packageFragment).classDataFinder.findClassInScope(classId)) == null) continue;
            return classData;
        }
        // Null means no deserialized fragment in the module knows the class.
        return null;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder)this.target, bundle);
    }

    @Override
    public CopyBuilder withType(TypeModel type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    @Override
    public Object visitClassifier(ClassifierDescriptorImpl classifier, Object object) {
        return this.visitClass(classifier, object);
    }

    @Override
    public CopyBuilder withSource(SourceElement source) {
        return this;
    }

    @Override
    public Object visitTypeProjection(TypeProjectionImpl typeProjection, Object object) {
        return null;
    }

    @Override
    public Object visitEnumEntry(EnumEntryDescriptorImpl enumEntry, Object object) {
        return null;
    }

    @Override
    public Object visitClass(FunctionDescriptor descriptor, Object object) {
        // Both the shared visitor route and direct calls build a new FunctionImpl tied to the
        // stored container on every call.
        return new FunctionImpl((ContainerImpl)this.target, descriptor);
    }

    @Override
    public Object visitPackage(PackageDescriptorImpl packageDescriptor, Object object) {
        return null;
    }

    @Override
    public CopyBuilder withNullabilityNone() {
        return this;
    }

    /**
     * General constructor: the caller picks the tag and passes the matching target object
     * directly, as obtainCollectionItem does.
     */
    public TaggedHolder(int n, Object object) {
        this.tag = n;
        this.target = object;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T does nothing at run time, so the original
        // throwable is thrown as it is. The RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
