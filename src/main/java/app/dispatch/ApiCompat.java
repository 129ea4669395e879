/*
 * Wraps Android platform calls that need newer API levels. These are class-typed Bundle and Intent
 * getters, PackageManager flag objects, BoringLayout and LineBreakConfig text-layout helpers, and
 * back-invoked callback registration. Every method is static and stateless. Each one forwards its
 * arguments to a single platform call, so callers keep the newer-API references inside this one
 * class.
 */
package app.dispatch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.network.apicalls.login.NavigationTransition;

import app.locations.ListAction;

import java.io.Serializable;

/**
 * Thin wrappers around newer Android platform APIs, such as the type-safe bundle and intent getters.
 */
public abstract class ApiCompat {

    /**
     * Reads the "action" entry as a ListAction. The class-typed getter returns null when the key
     * is absent, and the result is widened to Serializable, so callers cast it back.
     */
    public static Serializable getClientAction(Bundle arguments) {
        return arguments.getSerializable("action", ListAction.class);
    }

    /**
     * Reads the tag that the platform attaches to NFC discovery intents under the standard extra
     * key. The return type is widened to Object.
     */
    public static Object getNfcTag(Intent arguments) {
        return arguments.getParcelableExtra("android.nfc.extra.TAG", Tag.class);
    }

    /**
     * Each of the following Bundle getters reads one fixed key with its expected Parcelable class.
     * For example, "libraryCard" is read as LibraryCard. Each returns null when the key is
     * missing.
     */
    public static Object getBibAvailabilityFormat(Bundle bundle) {
        return bundle.getParcelable("availabilityData", BibAvailabilityFormat.class);
    }

    public static Object getLibraryCard(Bundle bundle) {
        return bundle.getParcelable("libraryCard", LibraryCard.class);
    }

    public static Object getRatingState(Bundle bundle) {
        return bundle.getParcelable("state", RatingState.class);
    }

    public static Object getSearchBibData(Bundle bundle) {
        return bundle.getParcelable("bibData", SearchBibData.class);
    }

    public static Object getShelfRowItem(Bundle bundle) {
        return bundle.getParcelable("data", ShelfRowItem.class);
    }

    public static Object getClientCallbackMessenger(Intent arguments) {
        return arguments.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * Zero requests no extra flags. It is the flags-object form of passing 0 to the older int
     * overloads.
     */
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0);
    }

    /**
     * Parameter order differs from the constructor. useFallbackLineSpacing comes before truncateAt
     * here but is passed last, after ellipsizedWidth, as the constructor expects.
     */
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        return new BoringLayout(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Always enables fallback line spacing and passes null metrics so a new Metrics object is
        // allocated. Returns null when the text cannot use a BoringLayout, for example multi-line
        // text.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    /**
     * Throws ClassCastException if the object is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback castToBackInvokedCallback(Object o) {
        return (OnBackInvokedCallback) o;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // 1000000 is the platform's PRIORITY_OVERLAY. This callback therefore gets back events
        // ahead of callbacks registered at PRIORITY_DEFAULT, which is 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    /**
     * Reads the "FROM" entry as a NavigationTransition, returning null when it is absent.
     */
    public static Serializable getNavigationTransition(Bundle arguments) {
        return arguments.getSerializable("FROM", NavigationTransition.class);
    }
}
