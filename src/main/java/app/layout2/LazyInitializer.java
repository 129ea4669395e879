/*
 * Packs many small no-argument callbacks into one class. The constructor stores a kind number and
 * one receiver object, and invoke switches on the kind to cast the receiver and run the matching
 * action. Most kinds forward to a provider and return its result, while others run layout
 * placement on a measurer or coordinator, register a data store file in a shared set, check a
 * preferences file name, or search a node tree for a focus target. Callers must pair each kind
 * with a receiver of the type that case casts to, or invoke throws ClassCastException.
 */
package app.layout2;

import app.itemaction.ItemActionSheet;
import app.onboarding.FragmentArgumentsProvider;
import app.checkout2.CheckoutViewModelProvider;
import app.preview.ClickableKeyNode;
import app.clickable.FocusRequesterNode;
import mapflow.NodeList;
import app.datastore.DataStoreFile;
import app.dialog.Attributes;
import app.dialog.DialogHandle;
import app.dialog.Dimensions;
import app.navigation.DispatchFunction;
import app.feedback2.FeedbackSuccessSupplier;
import app.focus.FocusOps;
import app.focus.FocusSource;
import app.focus.FocusTarget;
import app.strings.FragmentProvider;
import app.graphics.MeasureCache;
import app.librarycard.CardDetailFragment;
import app.librarycard.LibraryCardArgumentProvider;
import app.modifier.OwnerView;
import app.feedback.FragmentArgumentProvider;
import app.adapter.ViewModelStoreLambda2;
import feedback.FeedbackStateProvider;
import app.ui.compose.ComposeHost;
import app.ui.compose.ComposeOwner;
import app.library.support.ViewExtensions;
import app.webcontent.ui.WebContentFragment2;
import webcontent.WebContentFragmentProvider;
import app.webview.DialogWebViewArgumentsProvider;
import app.webview.WebViewArgumentsProvider;

import com.afollestad.materialdialogs.internal.message.DialogContentLayout;

import java.io.File;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LazyInitializer extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28 falls to the default branch, which
     * expects a LibraryCardArgumentProvider.
     */
    public final int kind;
    /**
     * Single captured object whose required type depends on kind; it is only checked by the cast
     * inside invoke.
     */
    public final Object receiver;

    public LazyInitializer(int kind, Object receiver) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Always builds kind 5; the host argument is accepted but not stored, so invoke only sees the
     * owner.
     */
    public LazyInitializer(ComposeOwner owner, ComposeHost host) {
        super(0);
        this.kind = 5;
        this.receiver = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NodeOwner measurePass = (NodeOwner) receiver;
                RootMeasurer measurer = measurePass.rootMeasurer;
                // Restarts the placement counter so children placed in this pass are numbered from
                // 0 again.
                measurer.nextPlaceOrder = 0;
                NodeList children = measurer.layoutNode.children();
                int childCount = children.size;
                if (childCount > 0) {
                    Object[] items = children.content;
                    int index = 0;
                    do {
                        NodeOwner childPass = ((LayoutNodeHolder) items[index]).layoutDelegate.measurePass;
                        // Remembers the last order and marks each child unplaced with the
                        // MAX_VALUE sentinel before the parent places anything.
                        childPass.previousPlaceOrder = childPass.placeOrder;
                        childPass.placeOrder = Integer.MAX_VALUE;
                        childPass.placed = false;
                        // Usage claimed in the previous layout block is released so it can be set
                        // again if the child is placed in this pass.
                        if (childPass.usage == UsageState.InLayoutBlock) {
                            childPass.usage = UsageState.NotUsed;
                        }
                        index += 1;
                    } while (index < childCount);
                }
                RootMeasurer measurerAgain = measurePass.rootMeasurer;
                NodeList childrenAgain = measurerAgain.layoutNode.children();
                int countAgain = childrenAgain.size;
                if (countAgain > 0) {
                    Object[] items = childrenAgain.content;
                    int index = 0;
                    // Only dereferences each child's alignment tracker, so a null tracker fails
                    // with NullPointerException before any placement runs.
                    do {
                        ((LayoutNodeHolder) items[index]).layoutDelegate.measurePass.alignmentTracker.getClass();
                        index += 1;
                    } while (index < countAgain);
                }
                // Runs the parent's placement logic, which assigns fresh orders to the children it
                // places; the reset loops above must run first or stale orders would be read as
                // current.
                measurePass.innerCoordinator().measureResult().placeChildren();
                LayoutNodeHolder layoutNode = measurerAgain.layoutNode;
                NodeList ordered = layoutNode.children();
                int orderedCount = ordered.size;
                if (orderedCount > 0) {
                    Object[] items = ordered.content;
                    int index = 0;
                    do {
                        LayoutNodeHolder child = (LayoutNodeHolder) items[index];
                        // Example: a child at order 1 last pass that now reports order 3 differs,
                        // so the parent records an order change and is invalidated; a child whose
                        // reported order is still MAX_VALUE is also marked not placed.
                        if (child.layoutDelegate.measurePass.previousPlaceOrder != child.placeOrder()) {
                            layoutNode.markOrderChanged();
                            layoutNode.invalidate();
                            if (child.placeOrder() == Integer.MAX_VALUE) {
                                child.layoutDelegate.measurePass.markNotPlaced();
                            }
                        }
                        index += 1;
                    } while (index < orderedCount);
                }
                NodeList finished = layoutNode.children();
                int finishedCount = finished.size;
                if (finishedCount > 0) {
                    Object[] items = finished.content;
                    int index = 0;
                    do {
                        AlignmentTracker tracker = ((LayoutNodeHolder) items[index]).layoutDelegate.measurePass.alignmentTracker;
                        tracker.getClass();
                        // The pending flag is cleared only after every child's order has been
                        // compared.
                        tracker.pending = false;
                        index += 1;
                    } while (index < finishedCount);
                }
                return Unit.INSTANCE;
            case 1:
                RootMeasurer measureTarget = (RootMeasurer) receiver;
                // Measures the outer coordinator with the constraints stored on the measurer.
                measureTarget.outerCoordinator().measure(measureTarget.constraints);
                return Unit.INSTANCE;
            case 2:
                NodeCoordinator coordinator = ((NodeCoordinator) receiver).parent;
                // A coordinator with no parent has nothing above it to invalidate.
                if (coordinator != null) {
                    coordinator.invalidateLayer();
                }
                return Unit.INSTANCE;
            case 3:
                // The cache is one static object shared by every coordinator; the receiver fills
                // in its fields first, and only then is the result rebuilt from size, direction
                // and scale, so swapping these steps would compute from stale values.
                MeasureCache measureCache = NodeCoordinator.measureCache;
                ((Function1) receiver).invoke(measureCache);
                measureCache.result = measureCache.factory.create(measureCache.size, measureCache.direction, measureCache.scale);
                return Unit.INSTANCE;
            case 4:
                // Resolves the dialog's floating background colour attribute and returns it.
                return ViewExtensions.resolveColor((DialogHandle) receiver, Integer.valueOf(Attributes.colorBackgroundFloating), null, 5);
            // Only null-checks the owner; nothing else happens.
            case 5:
                ((ComposeOwner) receiver).getClass();
                return Unit.INSTANCE;
            case 6:
                ((Function0) ((kotlin.jvm.internal.Ref.ObjectRef) receiver).element).invoke();
                return Unit.INSTANCE;
            case 7:
                // This and the similar provider cases call the provider and cast its value; a
                // value of another type throws ClassCastException here rather than in the caller.
                return (androidx.lifecycle.e0_2) ((CheckoutViewModelProvider) receiver).invoke();
            case 8:
                return (androidx.lifecycle.e0_2) ((FragmentProvider) receiver).invoke();
            case 9:
                return (androidx.lifecycle.e0_2) ((DialogWebViewArgumentsProvider) receiver).invoke();
            case 10:
                return (androidx.lifecycle.e0_2) ((DialogWebViewArgumentsProvider) receiver).invoke();
            case 11:
                return (androidx.lifecycle.e0_2) ((WebViewArgumentsProvider) receiver).invoke();
            case 12:
                return (androidx.lifecycle.e0_2) ((WebViewArgumentsProvider) receiver).invoke();
            case 13:
                return (androidx.lifecycle.e0_2) ((WebContentFragmentProvider) receiver).invoke();
            case 14:
                return (androidx.lifecycle.e0_2) ((FragmentArgumentsProvider) receiver).invoke();
            case 15:
                // Returns the view model owner of the fragment held as the dispatch function's
                // target.
                return ((WebContentFragment2) ((DispatchFunction) receiver).target).viewModelOwner();
            case 16:
                // Registers the produced file's absolute path in a shared static set; the check
                // and the add sit in one synchronized block so two threads cannot both pass the
                // check for the same path.
                File dataStoreFile = (File) ((DataStoreFile) receiver).produceFile.invoke();
                String absolutePath = dataStoreFile.getAbsolutePath();
                String expression = "it";
                synchronized (DataStoreFile.activeFilesLock) {
                    Set<String> activeFiles = DataStoreFile.activeFiles;
                    // A path already present throws IllegalStateException and leaves the set
                    // unchanged.
                    if (activeFiles.contains(absolutePath)) {
                        throw new IllegalStateException("There are multiple DataStores active for the same file: " + dataStoreFile + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).".toString());
                    }
                    Intrinsics.checkNotNullExpressionValue(expression, absolutePath);
                    activeFiles.add(absolutePath);
                }
                return dataStoreFile;
            // Runs the tracker callback and always reports the event as handled.
            case 17:
                ((ClickableKeyNode) receiver).focusTracker.invoke();
                return true;
            case 18:
                // Walks this node and its children for the first focus target and requests focus on it.
                OwnerView focusNode = (FocusRequesterNode) receiver;
                OwnerView current = focusNode.node;
                NodeList pending = null;
                int result;
                // Each round inspects current: a focus target ends the search, a node with
                // delegates steps into them, and a null current switches to a depth-first walk of
                // the root's children.
                while (true) {
                    FocusSource source = FocusSource.DEFAULT;
                    // Reset each round because the delegate scan below reuses result as a match
                    // counter before it becomes the answer.
                    result = 0;
                    Boolean granted;
                    found: {
                        // Reached once no current node or pending delegate is left; the root must
                        // be attached or the walk throws.
                        if (current == null) {
                            OwnerView root = focusNode.node;
                            if (!root.attached) {
                                throw new IllegalStateException("visitChildren called on an unattached node");
                            }
                            // Stack of subtrees to visit; nodes are popped from the end, which
                            // gives a depth-first order.
                            NodeList branches = new NodeList(new OwnerView[16]);
                            OwnerView firstChild = root.child;
                            if (firstChild == null) {
                                RefreshSettingsCoroutine.addChildren(branches, root);
                            } else {
                                branches.add(firstChild);
                            }
                            search: while (branches.isNotEmpty()) {
                                OwnerView branch = (OwnerView) branches.removeAt(branches.size - 1);
                                // A branch whose aggregate mask lacks bit 1024 is not scanned
                                // itself; only its children are queued.
                                if ((branch.aggregateMask & 1024) == 0) {
                                    RefreshSettingsCoroutine.addChildren(branches, branch);
                                    continue;
                                }
                                // Follows the child chain to the first node whose kind mask has
                                // bit 1024 and resolves it to a focus target through its
                                // delegates.
                                for (; branch != null; branch = branch.child) {
                                    if ((branch.kindMask & 1024) != 0) {
                                        NodeList delegates = null;
                                        while (branch != null) {
                                            if (branch instanceof FocusTarget) {
                                                FocusTarget focusTarget = (FocusTarget) branch;
                                                // A focusable target gets a focus request; a
                                                // non-null answer becomes the result, while null
                                                // stops the search with result 0.
                                                if (focusTarget.properties().canFocus) {
                                                    granted = FocusOps.requestFocus(focusTarget);
                                                    if (granted != null) {
                                                        break found;
                                                    }
                                                    break search;
                                                }
                                                // A target that cannot take focus hands the search
                                                // to moveFocus, whose boolean becomes the result.
                                                result = FocusOps.moveFocus(focusTarget, 7, source) ? 1 : 0;
                                                break search;
                                            }
                                            // Delegates are scanned the same way as for the
                                            // current node below: a single match is entered
                                            // directly, and several are pushed onto delegates and
                                            // taken off one at a time.
                                            if ((branch.kindMask & 1024) != 0 && branch instanceof ClientFactory) {
                                                OwnerView delegate = ((ClientFactory) branch).head;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindMask & 1024) != 0) {
                                                        matches += 1;
                                                        if (matches == 1) {
                                                            branch = delegate;
                                                        } else {
                                                            if (delegates == null) {
                                                                delegates = new NodeList(new OwnerView[16]);
                                                            }
                                                            if (branch != null) {
                                                                delegates.add(branch);
                                                                branch = null;
                                                            }
                                                            delegates.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            // Takes the next queued delegate; once this yields
                                            // null the inner loop ends and the outer stack
                                            // continues.
                                            branch = RefreshSettingsCoroutine.pop(delegates);
                                        }
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        if (!(current instanceof FocusTarget)) {
                            // Example: a node with three delegates where only the second has bit
                            // 1024 sets current to that delegate and loops; with two matches both
                            // go onto pending and current is cleared.
                            if ((current.kindMask & 1024) != 0 && current instanceof ClientFactory) {
                                for (OwnerView delegate = ((ClientFactory) current).head; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindMask & 1024) != 0) {
                                        result += 1;
                                        if (result == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeList(new OwnerView[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (result == 1) {
                                    continue;
                                }
                            }
                            // A null from pending sends the next round into the child walk above.
                            current = RefreshSettingsCoroutine.pop(pending);
                            continue;
                        }
                        FocusTarget target = (FocusTarget) current;
                        if (!target.properties().canFocus) {
                            result = FocusOps.moveFocus(target, 7, source) ? 1 : 0;
                            break;
                        }
                        granted = FocusOps.requestFocus(target);
                        // A null answer leaves result at 0; otherwise the granted flag becomes the
                        // result below.
                        if (granted == null) {
                            break;
                        }
                    }
                    result = granted.booleanValue() ? 1 : 0;
                    break;
                }
                // Non-zero means focus was granted or moved.
                return result != 0;
            case 19:
                // Returns the horizontal dialog frame margin in pixels, boxed as an Integer.
                return Integer.valueOf(((DialogContentLayout) receiver).getResources().getDimensionPixelSize(Dimensions.md_dialog_frame_margin_horizontal));
            case 20:
                return (androidx.lifecycle.e0_2) ((FragmentArgumentProvider) receiver).invoke();
            case 21:
                // Returns the receiver itself, typed as the sheet.
                return (ItemActionSheet) receiver;
            case 22:
                // Runs the nested initializer and casts its value, so the inner kind must yield
                // that type.
                return (androidx.lifecycle.e0_2) ((LazyInitializer) receiver).invoke();
            case 23:
                // The file is accepted only if the text after its last dot is exactly
                // preferences_pb: "a.preferences_pb" passes, while "a.pb" or a name with no dot,
                // which yields the empty default, throws.
                File file = (File) ((ViewModelStoreLambda2) receiver).invoke();
                String fileName = file.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                if (!StringsKt.substringAfterLast(fileName, '.', "").equals("preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                }
                return file;
            case 24:
                return (androidx.lifecycle.e0_2) ((FeedbackSuccessSupplier) receiver).invoke();
            case 25:
                return (androidx.lifecycle.e0_2) ((FeedbackStateProvider) receiver).invoke();
            case 26:
                return ((CardDetailFragment) ((DispatchFunction) receiver).target).viewModelOwner();
            case 27:
                // Returns the receiver itself, typed as the fragment.
                return (CardDetailFragment) receiver;
            case 28:
                return (androidx.lifecycle.e0_2) ((LazyInitializer) receiver).invoke();
            // Every kind not matched above, including negative ones, ends up here.
            default:
                return (androidx.lifecycle.e0_2) ((LibraryCardArgumentProvider) receiver).invoke();
        }
    }
}
