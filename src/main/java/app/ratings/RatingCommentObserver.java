/*
 * Kotlin Function1 callback for the rating comment dialog; the index given to its constructor
 * selects the branch that invoke runs on its single argument. The branches do the following: build
 * and submit a shelf-item request from the view model's current row; place a loaded cover bitmap;
 * react to a shelf result with a success snackbar and a DelayedDismissCoroutine; show error or
 * privacy messages as snackbars; fill the dialog header from a ShelfRowItem; or open a help page.
 * The index 5 branch creates an index 1 instance as its cover-bitmap callback. invoke returns Unit
 * on every path that completes.
 */
package app.ratings;

import app.strings2.LocalizableError;
import app.strings2.ErrorStringKey;
import app.strings2.MediaCategory;

import Xa.i0_2;
import Xa.x;

import app.home.HomeViewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.F_2;
import androidx.lifecycle.T_2;

import com.selsanex.core.datamodels.BibShelfInfo;
import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.core.datamodels.ShelvedBibEntities;
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest;
import com.selsanex.ui.fragments.ratings.RatingCommentDialogFragment;

import app.ui.binding.SettingsBindingBase;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import n6.B2_2;
import n6.U3_2;

import support.BibFormatIcons;
import app.library.support.ColorParser;
import app.library.support.ConnectivityHelper;
import support.CoverImageLoader;

import app.ui.webview.StatusLevel;
import snackbar.ViewUtilsKt;

import app.dialog.DialogMessage;

import app.presentation.ActionRunner;

import screens.FragmentAction;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RatingCommentObserver implements Function1 {
    /**
     * Index 5 builds an instance with 1 to receive cover bitmaps. Any index outside 0 to 6 runs
     * the default branch, which shows a string.
     */
    public final int caseIndex;
    public final RatingCommentDialogFragment fragment;

    public RatingCommentObserver(RatingCommentDialogFragment ratingCommentDialogFragment, int i) {
        this.caseIndex = i;
        this.fragment = ratingCommentDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the index 4 branch assigns this. It stays null when no privacy message was shown,
        // and that decides whether the FragmentAction in that branch runs.
        X6.h_2 snackbar = null;
        Unit unit = Unit.INSTANCE;
        RatingCommentDialogFragment ratingCommentDialogFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                RatingViewModel ratingViewModel = ratingCommentDialogFragment.getRatingViewModel();
                ShelfRowItem shelfRowItem = (ShelfRowItem) ratingViewModel.shelfRowItem.d();
                ShelfItemRequest shelfItemRequest;
                if (shelfRowItem != null) {
                    // The request carries the current user id as a string and the item id, where a
                    // null id becomes "0". It also carries the shelf name, which defaults to
                    // "completed", and the current errorsData value, which may be null.
                    String valueOf = String.valueOf(ratingViewModel.preferenceStorage.getCurrentUserId());
                    Long id = shelfRowItem.getShelfItem().getId();
                    String itemId = String.valueOf(id != null ? id.longValue() : 0L);
                    String shelf = shelfRowItem.getShelfItem().getShelf();
                    String shelfName = shelf == null ? "completed" : shelf;
                    Boolean errors = (Boolean) ratingViewModel.errorsData.d();
                    shelfItemRequest = new ShelfItemRequest(valueOf, itemId, shelfName, errors);
                } else {
                    shelfItemRequest = null;
                }
                // With no current row item, an UNKNOWN_LOAD_ERROR LocalizableError is posted to
                // errorEvent and no request is sent.
                if (shelfItemRequest == null) {
                    F_2 errorEvent = ratingViewModel.errorEvent;
                    String key = ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey();
                    errorEvent.j(new LocalizableError(key, 6, null));
                } else {
                    // Otherwise a new ShelfItemCoroutine holding the view model and the request is
                    // passed to x.m, the same call used below for DelayedDismissCoroutine.
                    x.m(T_2.h(ratingViewModel), null, null, new ShelfItemCoroutine(ratingViewModel, shelfItemRequest, null), 3);
                }
                return unit;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                // checkNotNullParameter throws on a null bitmap, so this branch must only ever
                // receive a real bitmap.
                Intrinsics.checkNotNullParameter(bitmap, "resource");
                // Each read of binding throws UninitializedPropertyAccessException while the
                // fragment has not set it, here and in every other branch. Callbacks must
                // therefore arrive only after binding is assigned.
                SettingsBindingBase settingsBindingBase = ratingCommentDialogFragment.binding;
                if (settingsBindingBase != null) {
                    // Visibility 4 is View.INVISIBLE. The leading icon, which index 5 fills with a
                    // format icon when there is no cover, is hidden but keeps its space. The
                    // bitmap, after passing through U3_2.c, goes into trailingIcon.
                    settingsBindingBase.leadingIcon.setVisibility(4);
                    Bitmap transformed = U3_2.c(bitmap);
                    SettingsBindingBase settingsBindingBase2 = ratingCommentDialogFragment.binding;
                    if (settingsBindingBase2 != null) {
                        settingsBindingBase2.trailingIcon.setImageBitmap(transformed);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                // A null BibShelfInfo ends the branch with no snackbar and no coroutine launched.
                if ((BibShelfInfo) obj != null) {
                    I1.l_2 bindingBase = ratingCommentDialogFragment.binding;
                    if (bindingBase != null) {
                        View view = bindingBase.I;
                        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                        // The text comes from the view model's successMessage, and the binding's
                        // root view anchors the snackbar.
                        ViewUtilsKt.showNeutralSnackbar(view, (String) ratingCommentDialogFragment.getRatingViewModel().successMessage.getValue(), StatusLevel.SUCCESS, 28);
                        androidx.lifecycle.x lifecycle = ratingCommentDialogFragment.v0;
                        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
                        // Obtains the lifecycle's coroutine scope, creating and registering it on first use
                        androidx.lifecycle.q_2 lifecycleScope;
                        scopeLookup: while (true) {
                            // If the lifecycle's atomic reference already holds a scope, that
                            // scope is reused. Otherwise a candidate scope is built from x.b() and
                            // cb.n_2.a.K through B2_2.d.
                            AtomicReference scopeRef = lifecycle.a;
                            lifecycleScope = (androidx.lifecycle.q_2) scopeRef.get();
                            if (lifecycleScope != null) {
                                break;
                            }
                            i0_2 job = x.b();
                            eb.f_2 dispatcher = Xa.D_2.a;
                            kotlin.coroutines.CoroutineContext scopeContext = B2_2.d(job, cb.n_2.a.K);
                            lifecycleScope = new androidx.lifecycle.q_2(lifecycle, scopeContext);
                            do {
                                // compareAndSet lets only one scope be stored, and only the thread
                                // that stores it launches p_2 on it. If another thread stored
                                // first, get() is no longer null, so the inner loop ends and the
                                // outer loop re-reads and uses that thread's scope.
                                if (scopeRef.compareAndSet(null, lifecycleScope)) {
                                    eb.f_2 dispatcher2 = Xa.D_2.a;
                                    x.m(lifecycleScope, cb.n_2.a.K, null, new androidx.lifecycle.p_2(lifecycleScope, null), 2);
                                    break scopeLookup;
                                }
                            } while (scopeRef.get() == null);
                        }
                        // DelayedDismissCoroutine is launched on that scope with the dialog, after
                        // the success snackbar call has returned.
                        x.m(lifecycleScope, null, null, new DelayedDismissCoroutine(ratingCommentDialogFragment, null), 3);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            case 3:
                // Only the DialogMessage's description is shown, at CRITICAL level.
                DialogMessage dialogMessage = (DialogMessage) obj;
                I1.l_2 bindingBase2 = ratingCommentDialogFragment.binding;
                if (bindingBase2 != null) {
                    View view2 = bindingBase2.I;
                    Intrinsics.checkNotNullExpressionValue(view2, "getRoot(...)");
                    ViewUtilsKt.showNeutralSnackbar(view2, dialogMessage.description, StatusLevel.CRITICAL, 28);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                BibShelfInfo bibShelfInfo2 = (BibShelfInfo) obj;
                if (bibShelfInfo2 != null) {
                    // The branch walks entities, then shelves, then the first inner map and that
                    // map's first ShelfItem, in whatever order those map views iterate. A null at
                    // any step, or a null privateItem, skips the snackbar.
                    ShelvedBibEntities entities = bibShelfInfo2.getEntities();
                    if (entities != null) {
                        Map<String, Map<String, ShelfItem>> shelves = entities.getShelves();
                        if (shelves != null) {
                            Collection<Map<String, ShelfItem>> values = shelves.values();
                            if (values != null) {
                                Map map = (Map) kotlin.collections.CollectionsKt.firstOrNull((Iterable) values);
                                if (map != null) {
                                    Collection values2 = map.values();
                                    if (values2 != null) {
                                        ShelfItem shelfItem = (ShelfItem) kotlin.collections.CollectionsKt.firstOrNull((Iterable) values2);
                                        if (shelfItem != null) {
                                            Boolean privateItem = shelfItem.getPrivateItem();
                                            if (privateItem != null) {
                                                // A private item shows privateItemMessage and a
                                                // public one shows publicItemMessage, both at
                                                // CRITICAL level. The returned snackbar is what
                                                // marks this branch as having shown something.
                                                if (privateItem) {
                                                    I1.l_2 bindingBase3 = ratingCommentDialogFragment.binding;
                                                    if (bindingBase3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    View view3 = bindingBase3.I;
                                                    Intrinsics.checkNotNullExpressionValue(view3, "getRoot(...)");
                                                    snackbar = ViewUtilsKt.showNeutralSnackbar(view3, (String) ratingCommentDialogFragment.getRatingViewModel().privateItemMessage.getValue(), StatusLevel.CRITICAL, 28);
                                                } else {
                                                    I1.l_2 bindingBase4 = ratingCommentDialogFragment.binding;
                                                    if (bindingBase4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    View view4 = bindingBase4.I;
                                                    Intrinsics.checkNotNullExpressionValue(view4, "getRoot(...)");
                                                    snackbar = ViewUtilsKt.showNeutralSnackbar(view4, (String) ratingCommentDialogFragment.getRatingViewModel().publicItemMessage.getValue(), StatusLevel.CRITICAL, 28);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The FragmentAction built with index 3 for this dialog runs at once only when no
                // snackbar came back. When a snackbar was shown, the action is created but not
                // invoked here.
                FragmentAction fragmentAction = new FragmentAction(3, ratingCommentDialogFragment);
                if (snackbar == null) {
                    fragmentAction.invoke();
                    break;
                }
                break;
            case 5:
                // Every header field below is read through the row's ShelfItem.
                ShelfRowItem shelfRowItem2 = (ShelfRowItem) obj;
                SettingsBindingBase settingsBindingBase3 = ratingCommentDialogFragment.binding;
                if (settingsBindingBase3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBindingBase3.headerText.setText(shelfRowItem2.getShelfItem().getTitle());
                SettingsBindingBase settingsBindingBase4 = ratingCommentDialogFragment.binding;
                if (settingsBindingBase4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String authorString2 = shelfRowItem2.getShelfItem().getAuthorString();
                // A null author string shows "No Author".
                String authorText = authorString2 == null ? "No Author" : authorString2;
                settingsBindingBase4.titleText.setText(authorText);
                SettingsBindingBase settingsBindingBase5 = ratingCommentDialogFragment.binding;
                if (settingsBindingBase5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The rating is concatenated inside parentheses, so a rating r shows as "(r)", and
                // a null result from getRating shows as "(null)".
                String ratingText = "(" + shelfRowItem2.getShelfItem().getRating() + ")";
                settingsBindingBase5.ratingText.setText(ratingText);
                SettingsBindingBase settingsBindingBase6 = ratingCommentDialogFragment.binding;
                if (settingsBindingBase6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Boolean privateItem2 = shelfRowItem2.getShelfItem().getPrivateItem();
                // The switch reflects privateItem, and a null value leaves it unchecked.
                boolean isPrivate = privateItem2 != null ? privateItem2.booleanValue() : false;
                settingsBindingBase6.enabledSwitch.setChecked(isPrivate);
                Float userRating = shelfRowItem2.getUserRating();
                float f = 0.0f;
                // A missing user rating counts as 0, which keeps the resource colour below.
                float rating = userRating != null ? userRating.floatValue() : 0.0f;
                // Default tint colour resolved from its resource; it is replaced by the parsed
                // brand colour only when the user has rated above 0 and the colour parses.
                Context tintContext = ratingCommentDialogFragment.q();
                Integer tintColor = tintContext != null ? Integer.valueOf(tintContext.getColor(2131099702)) : null;
                // For example, a rating of 3.5 with a primary brand colour that ColorParser parses
                // tints with the brand colour. A rating of 0, a null Branding or a null colour
                // string keeps the resource colour, and that colour is itself null when q()
                // returns no context.
                if (rating > 0.0f) {
                    Branding branding = (Branding) ((HomeViewModel) ratingCommentDialogFragment.userViewModel.getValue()).branding.getValue();
                    if (branding != null) {
                        String primaryBrandColor = branding.getPrimaryBrandColor();
                        if (primaryBrandColor != null) {
                            Integer parsedColor = ColorParser.parseColor(primaryBrandColor);
                            if (parsedColor != null) {
                                tintColor = parsedColor;
                            }
                        }
                    }
                }
                // The colour is round-tripped through a string to get a Number; a missing colour
                // or one that fails to parse skips the tint.
                Number tintNumber = kotlin.text.StringsKt.toIntOrNull(String.valueOf(tintColor));
                if (tintNumber != null) {
                    int intValue = tintNumber.intValue();
                    SettingsBindingBase settingsBindingBase7 = ratingCommentDialogFragment.binding;
                    if (settingsBindingBase7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable progressDrawable = settingsBindingBase7.ratingBar.getProgressDrawable();
                    if (progressDrawable != null) {
                        progressDrawable.setTint(intValue);
                    }
                }
                SettingsBindingBase settingsBindingBase8 = ratingCommentDialogFragment.binding;
                if (settingsBindingBase8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Float userRating2 = shelfRowItem2.getUserRating();
                // The bar's rating uses the same 0 fallback (f) and is set after the tint above.
                float shownRating = userRating2 != null ? userRating2.floatValue() : f;
                settingsBindingBase8.ratingBar.setRating(shownRating);
                // When the view model's tintColor is non-null, it is applied to the same progress
                // drawable after the brand-or-resource tint, so it replaces that tint.
                Number number = (Integer) ratingCommentDialogFragment.getRatingViewModel().tintColor.getValue();
                if (number != null) {
                    int intValue2 = number.intValue();
                    SettingsBindingBase settingsBindingBase9 = ratingCommentDialogFragment.binding;
                    if (settingsBindingBase9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable progressDrawable2 = settingsBindingBase9.ratingBar.getProgressDrawable();
                    if (progressDrawable2 != null) {
                        progressDrawable2.setTint(intValue2);
                    }
                }
                BibsData bibData = shelfRowItem2.getBibData();
                // A null bibData, or a blank cover URL from CoverImageLoader.getCoverUrl, takes
                // the icon path; otherwise the cover is loaded.
                if (!StringUtils.isNotBlank(bibData != null ? CoverImageLoader.getCoverUrl(bibData) : null)) {
                    SettingsBindingBase settingsBindingBase10 = ratingCommentDialogFragment.binding;
                    if (settingsBindingBase10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE. The format icon from BibFormatIcons is set
                    // only when the context, bibData and bibFormat are all present; otherwise the
                    // icon keeps its current drawable.
                    settingsBindingBase10.leadingIcon.setVisibility(0);
                    Context context = ratingCommentDialogFragment.q();
                    if (context != null) {
                        BibsData bibData2 = shelfRowItem2.getBibData();
                        if (bibData2 != null) {
                            MediaCategory bibFormat = bibData2.getBibFormat();
                            if (bibFormat != null) {
                                SettingsBindingBase settingsBindingBase11 = ratingCommentDialogFragment.binding;
                                if (settingsBindingBase11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Drawable drawable = context.getDrawable(BibFormatIcons.getMaterialIconRes(bibFormat));
                                settingsBindingBase11.leadingIcon.setImageDrawable(drawable);
                            }
                        }
                    }
                } else {
                    BibsData bibData3 = shelfRowItem2.getBibData();
                    if (bibData3 != null) {
                        // The cover is loaded with the dialog's X() and two callbacks. One is an
                        // index 1 observer that places the bitmap; the other is ActionRunner 19,
                        // bound to the dialog and this row.
                        CoverImageLoader.loadCover(bibData3, ratingCommentDialogFragment.X(), new RatingCommentObserver(ratingCommentDialogFragment, 1), new ActionRunner(19, ratingCommentDialogFragment, shelfRowItem2));
                    }
                }
                break;
            case 6:
                // The clicked View is only null-checked. A null context from q() skips opening the
                // help page.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context context2 = ratingCommentDialogFragment.q();
                if (context2 != null) {
                    ConnectivityHelper.openUrl(context2, "https://help.provider.example/045faq/040faq-my-shelves/#privacy");
                    break;
                }
                break;
            default:
                // The default branch shows the given text as a CRITICAL snackbar, and a null text
                // fails checkNotNullParameter.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                I1.l_2 bindingBase5 = ratingCommentDialogFragment.binding;
                if (bindingBase5 != null) {
                    View view5 = bindingBase5.I;
                    Intrinsics.checkNotNullExpressionValue(view5, "getRoot(...)");
                    ViewUtilsKt.showNeutralSnackbar(view5, str, StatusLevel.CRITICAL, 28);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        // Branches that break, including those that do nothing on null input, return Unit here.
        return unit;
    }
}
