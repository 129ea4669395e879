/*
 * Supplies fixed values and newly built lookup objects as a Kotlin no-argument function, picking
 * which by selector. The branches for the barcode list, analytics product, key maps and LiveData
 * build a new object on each call, so two calls never return the same instance of these. The
 * remaining branches return a constant or whatever the called helper returns.
 */
package app.presentation;

import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import androidx.lifecycle.MutableLiveData;

import com.bc.analytics.helpers.PrettyPrintInterceptor;
import com.selsanex.core.datamodels.AnalyticsProduct;
import com.selsanex.core.datamodels.EventsFilterCategory;
import com.selsanex.core.datamodels.SearchFilterCategory;
import com.selsanex.coreui.PersonalizedPromosKt;

import java.util.LinkedHashMap;

import app.barcode.BarcodeFormat;
import app.filters.FilterKey;
import app.home.HomeSectionHolder;
import app.ui.navigation.DismissAction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StaticValueProvider implements Function0 {
    /**
     * Values 0 to 9 pick their own branch; any other value returns the search filter category map.
     */
    public final int selector;

    public StaticValueProvider(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Shared loop index for the three map branches. Only one branch runs per call, so starting
        // at 0 is enough.
        int i = 0;
        int length;
        switch (this.selector) {
            case 0:
                return "";
            case 1:
                return DismissAction.NONE;
            case 2:
                // The list keeps this order: CODABAR, CODE_128, CODE_39, ITF.
                return ArraysKt.asList(new BarcodeFormat[]{BarcodeFormat.CODABAR, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.ITF});
            case 3:
                return new AnalyticsProduct("apps_android", "2.15.0");
            case 4:
                // reading the field makes sure HomeSectionHolder is initialised
                int kind = HomeSectionHolder.DEFAULT_KIND;
                return Unit.INSTANCE;
            case 5:
                return PersonalizedPromosKt.noOp();
            case 6:
                EventsFilterCategory[] values = EventsFilterCategory.values();
                int length2 = values.length;
                EventsFilterCategory[] eventsFilterCategoryArr = values;
                // Kotlin's mapCapacity sizes the map so all entries fit without rehashing at the
                // default load factor. The floor of 16 means a small enum with only a handful of
                // constants still gets capacity 16.
                int c = MapsKt.mapCapacity(length2);
                if (c < 16) {
                    c = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(c);
                length = eventsFilterCategoryArr.length;
                while (i < length) {
                    EventsFilterCategory eventsFilterCategory = eventsFilterCategoryArr[i];
                    // Entries follow the enum's declaration order. If two constants share a key,
                    // the later one replaces the earlier value but keeps the first position.
                    linkedHashMap.put(eventsFilterCategory.getKey(), eventsFilterCategory);
                    i++;
                }
                return linkedHashMap;
            case 7:
                return PrettyPrintInterceptor.getSharedLoggingInterceptor();
            case 8:
                FilterKey[] values2 = FilterKey.values();
                int length3 = values2.length;
                FilterKey[] filterKeyArr = values2;
                // Same sizing and keying as selector 6, applied to the FilterKey constants.
                int c2 = MapsKt.mapCapacity(length3);
                if (c2 < 16) {
                    c2 = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(c2);
                length = filterKeyArr.length;
                while (i < length) {
                    FilterKey filterKey = filterKeyArr[i];
                    linkedHashMap2.put(filterKey.getKey(), filterKey);
                    i++;
                }
                return linkedHashMap2;
            case 9:
                // Builds a new LiveData starting at false on each call, so each caller gets its
                // own.
                return new MutableLiveData(Boolean.FALSE);
            default:
                SearchFilterCategory[] values3 = SearchFilterCategory.values();
                int length4 = values3.length;
                SearchFilterCategory[] searchFilterCategoryArr = values3;
                int c3 = MapsKt.mapCapacity(length4);
                if (c3 < 16) {
                    c3 = 16;
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(c3);
                length = searchFilterCategoryArr.length;
                while (i < length) {
                    SearchFilterCategory searchFilterCategory = searchFilterCategoryArr[i];
                    linkedHashMap3.put(searchFilterCategory.getKey(), searchFilterCategory);
                    i++;
                }
                return linkedHashMap3;
        }
    }
}
