/*
 * Android support helpers for permissions, accessibility text and colors. checkPermission answers
 * POST_NOTIFICATIONS on older platforms from the notification settings and sends every other
 * permission to the platform check. buildAccessibilityLabel joins a bib record's title, material
 * type, and author or publication date into one label. loadColorStateList returns color state
 * lists through a cache shared with FontLoader: a map from resources/theme pair to per-id entries,
 * guarded by FontLoader.cacheLock. It inflates and caches a list only on a miss or a stale hit.
 */
package app.library.support;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import app.config.StringProvider;
import app.locations2.GatewayPrefix;
import app.strings2.BibStringKey;
import app.util.StringUtils;

import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.BriefInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

import compat.NotificationsCompat;
import res.ColorCacheEntry;
import res.ColorCacheKey;
import res.ColorStateListInflater;
import res.FontLoader;
import kotlin.Pair;

public abstract class ContentDescriptions {

    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED. Every permission other than the
     * notification one is checked for this process's own pid and uid.
     */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // POST_NOTIFICATIONS only exists as a runtime permission from API 33, so on earlier
        // releases the answer comes from whether the app's notifications are enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && TextUtils.equals(permission, Manifest.permission.POST_NOTIFICATIONS)) {
            NotificationsCompat compat = new NotificationsCompat(context);
            return compat.notificationManager.areNotificationsEnabled() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * The method returns out a single formatted accessibility label using the data from the
     * BibsData object. Any or all of the data fields may be missing.
     */
    public static String buildAccessibilityLabel(BibsData bibsData,
                                                 StringProvider stringsDataSource,
                                                 Map<String, String> materialTypes) {

        Intrinsics.checkNotNullParameter(bibsData, "<this>");
        Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");

        // A missing brief info gives a null title, which the filter below drops.
        String title = bibsData.getBriefInfo() != null ? bibsData.getBriefInfo().getTitle() : null;

        String author = null;
        boolean isAuthorAvailable =
                StringUtils.isNotBlank(bibsData.getBriefInfo() != null ? bibsData.getBriefInfo().getAuthorString() : null);

        String date = null;

        // The author wins over the date, so the label never holds both. The date is formatted only
        // when the author string is blank.
        if (isAuthorAvailable) {
            String authorString = bibsData.getBriefInfo() != null ? bibsData.getBriefInfo().getAuthorString() : null;
            if (authorString == null) {
                authorString = "";
            }
            author = StringFormatter.formatStringResource(
                    stringsDataSource,
                    BibStringKey.BIB_AUTHOR_ACCESSIBILITY_KEY.getKey(),
                    MapsKt.hashMapOf(new Pair<>("author", authorString)));
        } else if (StringUtils.isNotBlank(bibsData.getBriefInfo() != null ? bibsData.getBriefInfo().getPublicationDate() : null)) {
            String dateString = bibsData.getBriefInfo() != null ? bibsData.getBriefInfo().getPublicationDate() : null;
            if (dateString == null) {
                dateString = "";
            }
            date = StringFormatter.formatStringResource(
                    stringsDataSource,
                    BibStringKey.PUBLICATION_DATE_ACCESSIBILITY_KEY.getKey(),
                    MapsKt.hashMapOf(new Pair<>("date", dateString)));
        }

        // Stays empty when there is no brief info, no format, no map or no matching entry.
        String materialType = "";
        try {
            BriefInfo briefInfo = bibsData.getBriefInfo();
            if (briefInfo != null) {
                String format = briefInfo.getFormat();
                if (format != null) {
                    String materialString = StringUtils.lowercaseWithPrefix(
                            format,
                            GatewayPrefix.BIB_FORMAT_GATEWAY_PREFIX.getKey()
                    );
                    // Kotlin's MapsKt.getValue throws NoSuchElementException for a missing key.
                    // The catch below swallows it, so an unknown format simply leaves the material
                    // type empty.
                    String found = materialTypes != null ? (String) kotlin.collections.MapsKt.getValue(materialTypes, materialString) : null;
                    if (found != null) {
                        materialType = found;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // The order is title, material type, then author or date. For a title "Dune", a "book"
        // format and a blank author with a date, the list is Dune, book, then the formatted date.
        Iterable<String> stringArray = (Iterable<String>) CollectionsKt.listOf(new String[]{title, materialType, author != null ? author : date});
        ArrayList<String> strings = new ArrayList<>();
        for (String str : stringArray) {
            // Only null parts are dropped: a missing title, or the case where neither author nor
            // date is set. The material type is never null, so an empty one stays in the list.
            if (str != null) {
                strings.add(str);
            }
        }
        return HtmlUtils.join(strings);

    }

    /**
     * Lookup is by resource id under the current resources and theme. A hit counts only if it was
     * stored with an equal configuration and a matching theme hash, where 0 stands for no theme.
     */
    public static ColorStateList loadColorStateList(Context context, int id) {
        final Resources resources = context.getResources();
        final Resources.Theme theme = context.getTheme();
        final ColorCacheKey key = new ColorCacheKey(resources, theme);
        ColorStateList entry = null;
        // The same lock guards writers below and any other user of FontLoader.colorCache. It is
        // held only for the map access, not during inflation.
        synchronized (FontLoader.cacheLock) {
            final WeakHashMap<ColorCacheKey, SparseArray<ColorCacheEntry>> map = FontLoader.colorCache;
            SparseArray<ColorCacheEntry> sparseArray = map.get(key);
            if (sparseArray != null && sparseArray.size() > 0) {
                ColorCacheEntry stateListDrawableConstantState = sparseArray.get(id);
                if (stateListDrawableConstantState != null) {
                    if (stateListDrawableConstantState.configuration.equals(resources.getConfiguration()) && ((theme == null && stateListDrawableConstantState.themeHash == 0) || (theme != null && stateListDrawableConstantState.themeHash == theme.hashCode()))) {
                        entry = stateListDrawableConstantState.value;
                    } else {
                        // A stale entry, stored under another configuration or theme, is removed
                        // so that this call rebuilds and re-caches it.
                        sparseArray.remove(id);
                    }
                }
            }
        }
        if (entry != null) {
            return entry;
        }
        // One TypedValue per thread is reused across calls, so resolving does not allocate each
        // time.
        final ThreadLocal<TypedValue> threadLocal = FontLoader.typedValues;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Passing true resolves references, so the type tested next is that of the final value.
        resources.getValue(id, typedValue, true);
        final int type = typedValue.type;
        final boolean isColorType = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT;
        ColorStateList stateList = null;
        // A plain color integer has no XML to inflate. Such values and failed inflations go to the
        // framework call below, and that result is not cached.
        if (!isColorType) {
            final XmlResourceParser xml = resources.getXml(id);
            try {
                stateList = ColorStateListInflater.inflate(resources, xml, theme);
            } catch (Exception exception) {
                // The exception is logged, not thrown, and the null stateList routes this id to
                // the framework path.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", exception);
            }
        }
        if (stateList != null) {
            synchronized (FontLoader.cacheLock) {
                final WeakHashMap<ColorCacheKey, SparseArray<ColorCacheEntry>> weakHashMap = FontLoader.colorCache;
                // The map is read again under the lock because another thread may have added or
                // removed the id's array since the lookup.
                SparseArray<ColorCacheEntry> cachedEntries = weakHashMap.get(key);
                if (cachedEntries == null) {
                    cachedEntries = new SparseArray<>();
                    weakHashMap.put(key, cachedEntries);
                }
                // The entry records the configuration and theme in effect now, which the validity
                // test above compares against later.
                cachedEntries.append(id, new ColorCacheEntry(stateList, key.resources.getConfiguration(), theme));
            }
        } else {
            stateList = resources.getColorStateList(id, theme);
        }
        return stateList;
    }

}
