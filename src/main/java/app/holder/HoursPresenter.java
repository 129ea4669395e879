/*
 * Holds three untyped slots whose meaning depends on the constructor or setter that filled them.
 * The same class serves several roles: an opening-hours presenter over LocationData and a Locale,
 * a Gson-backed SharedPreferences property delegate, a push/pop stack, parallel array tables, and
 * a builder of localized borrowing header and status items. Every instance method casts the slots
 * to the types its own role expects, so an instance must only be used through the methods that
 * match how it was built. Two static helpers build URL query strings and delete a whole emoji span
 * at the cursor.
 */
package app.holder;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Selection;
import android.util.Range;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiSpan;

import com.selsanex.core.datamodels.AvailabilityHours;
import com.selsanex.core.datamodels.DisplayHours;
import com.selsanex.core.datamodels.HourData;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.MaterialType;
import com.selsanex.core.datamodels.MaterialTypeKt;
import com.selsanex.core.datamodels.SpecialHoursData;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import app.borrowing.HeaderItem;
import app.borrowing.PaddingSize;
import app.borrowing.SizeAttributes;
import app.borrowing.SpacingSize;
import app.borrowing.StatusItem;
import app.borrowing.WebViewItem;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import app.strings2.BorrowingStringKey;
import app.strings2.SharedPreferencesLocaleProvider;
import kotlin.reflect.KProperty;
import app.config.LocalizedStrings;
import app.config.StringProvider;
import app.library.support.DateFormats;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import app.util.StringUtils;
import app.webview.WebViewFragmentArgs;

public final class HoursPresenter {
    public static HoursPresenter instance;

    /**
     * Holds the LocationData, the Lazy SharedPreferences, the Runnable, the String[][] table or
     * the backend name, depending on which constructor or setter filled it.
     */
    public Object first;

    /**
     * Holds the string provider, the preference key, the CopyOnWriteArrayList, the int[][] values
     * table, the stack's ArrayList of earlier values or the SharedPreferencesLocaleProvider that
     * capitalize reads.
     */
    public Object second;

    /**
     * Holds the Locale, the query-parameter HashMap, the int[][] offsets table, the current top of
     * the stack, the LocalizedStrings or the Gson TypeToken.
     */
    public Object third;

    public HoursPresenter(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the same slots as the three-argument constructor but takes them in third, first,
     * second order; flag is never read.
     */
    public HoursPresenter(Object third, Object first, Object second, boolean flag) {
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Hours role: buildWeekHours, formatHours, findAvailability and findNextHours read first as
     * LocationData and third as the Locale. A null provider is reported under the name
     * "stringsDataSource".
     */
    public HoursPresenter(StringProvider stringProvider, LocationData locationData, Locale locale) {
        Intrinsics.checkNotNullParameter(locationData, "locationData");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        this.first = locationData;
        this.second = stringProvider;
        this.third = locale;
    }

    /**
     * Starts with an empty map in third, which putParam fills.
     */
    public HoursPresenter(Runnable runnable) {
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
        this.first = runnable;
    }

    /**
     * Allocates three parallel tables of length size; each row stays null until setArrays stores
     * it.
     */
    public HoursPresenter(int size) {
        this.first = new String[size][];
        this.second = new int[size][];
        this.third = new int[size][];
    }

    public HoursPresenter() {
    }

    /**
     * Follows the Kotlin default-argument pattern: when bit 8 of mask is set, str is replaced by
     * null, so mask 8 drops it and mask 0 keeps it. The getClass() call throws on a null receiver
     * before any work is done.
     */
    public static HeaderItem createDefaultLabel(HoursPresenter HoursPresenter, BorrowingStringKey borrowingStringKey, NavigationFlow navigationFlow, String str, int mask) {
        HoursPresenter.getClass();
        return HoursPresenter.createLabel(borrowingStringKey, new SizeAttributes(SpacingSize.NONE, PaddingSize.REGULAR), navigationFlow, (mask & 8) != 0 ? null : str);
    }

    /**
     * An empty map returns str unchanged; the loop after that check calls next() before
     * hasNext().
     */
    public static String appendQueryParams(String str, HashMap hashMap) throws UnsupportedEncodingException {
        // Keys are appended as given and only values are URL-encoded. Entries follow HashMap
        // iteration order, so parameter order is not fixed.
        StringBuilder builder = new StringBuilder();
        Iterator it = hashMap.entrySet().iterator();
        if (!it.hasNext()) {
            return str;
        }
        while (true) {
            Map.Entry entry = (Map.Entry) it.next();
            builder.append((String) entry.getKey());
            builder.append("=");
            // A null value yields "key=" with nothing after it. URLEncoder turns a space into "+",
            // so "b c" becomes "b+c".
            builder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
            if (it.hasNext()) {
                builder.append("&");
            } else {
                String params = builder.toString();
                if (params.isEmpty()) {
                    return str;
                }
                // When str already has a query, "/search?q=1" plus "a=b" gives "/search?q=1&a=b",
                // and "/search?q=1&" gives "/search?q=1&a=b" without doubling the ampersand.
                if (str.contains("?")) {
                    return str + (!str.endsWith("&") ? "&".concat(params) : params);
                }
                return str + "?" + params;
            }
        }
    }

    /**
     * Returns true only when it removed a span, and removes at most one per call.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        int selectionStart;
        int selectionEnd;
        EmojiSpan[] emojiSpanArr;
        // Acts only for a plain key press with no modifiers and a collapsed, valid cursor that
        // touches at least one EmojiSpan.
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState()) && (selectionStart = Selection.getSelectionStart(editable)) != -1 && (selectionEnd = Selection.getSelectionEnd(editable)) != -1 && selectionStart == selectionEnd && (emojiSpanArr = (EmojiSpan[]) editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class)) != null && emojiSpanArr.length > 0) {
            for (EmojiSpan emojiSpan : emojiSpanArr) {
                int spanStart = editable.getSpanStart(emojiSpan);
                int spanEnd = editable.getSpanEnd(emojiSpan);
                // Forward delete matches a span that starts at the cursor, backward delete one
                // that ends there, and either direction matches a cursor strictly inside. For a
                // span over 3..5, backspace at 5 deletes all of 3..5 instead of one char.
                if ((forwardDelete && spanStart == selectionStart) || ((!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                    editable.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rejects null with a NullPointerException before touching first.
     */
    public void setBackendName(String str) {
        if (str != null) {
            this.first = str;
        } else {
            throw new NullPointerException("Null backendName");
        }
    }

    /**
     * Needs an instance from the int constructor; an index outside 0..size-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setArrays(int index, String[] strings, int[] values, int[] offsets) {
        ((String[][]) this.first)[index] = strings;
        ((int[][]) this.second)[index] = values;
        ((int[][]) this.third)[index] = offsets;
    }

    /**
     * Serializes value to JSON with a fresh Gson and stores it under the key in second. apply()
     * writes asynchronously. thisRef and property are only null-checked.
     */
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        ((SharedPreferences) ((Lazy) this.first).getValue()).edit().putString((String) this.second, new Gson().toJson(value)).apply();
    }

    /**
     * Returns the week's display hours ordered from the entry flagged as today, each stamped with
     * a full date and its matching special hours. It returns null when the location has no display
     * hours, and an empty list when no entry is flagged today or its day name cannot be turned
     * into a number.
     */
    public List<DisplayHours> buildWeekHours() {
        LocationData locationData = (LocationData) this.first;
        List<DisplayHours> displayHours = locationData.getDisplayHours();
        Locale locale = (Locale) this.third;
        List list;
        if (displayHours != null) {
            ArrayList arrayList = new ArrayList();
            DisplayHours today = null;
            for (DisplayHours hours : displayHours) {
                if (Intrinsics.areEqual(hours.isToday(), Boolean.TRUE)) {
                    today = hours;
                    break;
                }
            }
            String day;
            if (today != null) {
                day = today.getDay();
            } else {
                day = null;
            }
            if (day != null) {
                Number dayOfWeek = StringUtils.dayOfWeekToNumber(day);
                if (dayOfWeek != null) {
                    int intValue = dayOfWeek.intValue();
                    // Making today's weekday the first day of the week, then setting DAY_OF_WEEK
                    // (field 7) to it, places the calendar on that weekday in the week containing
                    // the current time. The loop therefore starts there.
                    Calendar instance = Calendar.getInstance();
                    instance.setFirstDayOfWeek(intValue);
                    instance.set(7, intValue);
                    // Walks seven consecutive days by adding one to DAY_OF_MONTH (field 5). For a
                    // Wednesday today this gives Wednesday through Tuesday. Days with no matching
                    // entry are skipped, so fewer than seven may come back, and the first entry
                    // with a given day name wins.
                    for (int i = 0; i < 7; i++) {
                        Date time = instance.getTime();
                        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                        Locale usLocale = Locale.US;
                        Intrinsics.checkNotNullExpressionValue(usLocale, "US");
                        // Day names are formatted in US English so that matching against the
                        // entries does not depend on the presenter's locale.
                        String dayName = DateFormats.formatDate(time, "EEEE", usLocale);
                        DisplayHours match = null;
                        for (DisplayHours hours : displayHours) {
                            if (StringsKt.equals(hours.getDay(), dayName, true)) {
                                match = hours;
                                break;
                            }
                        }
                        if (match != null) {
                            Date date = instance.getTime();
                            Intrinsics.checkNotNullExpressionValue(date, "getTime(...)");
                            // The date is written with the presenter's locale and pattern. The
                            // special-hours pass below parses it back with the same pair, so the
                            // two must stay in step.
                            match.setDate(DateFormats.formatDate(date, "EEEE, MMMM d, yyyy", locale));
                        }
                        if (match != null) {
                            arrayList.add(match);
                        }
                        instance.add(5, 1);
                    }
                }
            }
            list = CollectionsKt.toList(arrayList);
        } else {
            list = null;
        }
        if (list != null) {
            for (DisplayHours hours : (List<DisplayHours>) list) {
                String date = hours.getDate();
                SpecialHoursData specialHours = null;
                if (date != null) {
                    Date dayDate = DateFormats.parseDate(date, "EEEE, MMMM d, yyyy", locale);
                    // Special hours are given as yyyy-MM-dd strings. One with only a start or only
                    // an end covers that single day, and one with neither is skipped. Range bounds
                    // are inclusive, and the first candidate that contains the day wins. An end
                    // date before the start date makes the Range constructor throw.
                    for (SpecialHoursData candidate : locationData.getSpecialHours()) {
                        String startDate = candidate.getStartDate();
                        Date start;
                        if (startDate != null) {
                            start = DateFormats.parseDate(startDate, "yyyy-MM-dd", locale);
                        } else {
                            start = null;
                        }
                        String endDate = candidate.getEndDate();
                        Date finish;
                        if (endDate != null) {
                            finish = DateFormats.parseDate(endDate, "yyyy-MM-dd", locale);
                        } else {
                            finish = null;
                        }
                        Range<Date> range;
                        if (start != null && finish != null) {
                            range = new Range<>(start, finish);
                        } else if (start != null) {
                            range = new Range<>(start, start);
                        } else if (finish != null) {
                            range = new Range<>(finish, finish);
                        } else {
                            range = null;
                        }
                        if (range != null && range.contains(dayDate)) {
                            specialHours = candidate;
                            break;
                        }
                    }
                }
                // Always overwrites, so a day with no matching candidate has any earlier special
                // hours cleared to null.
                hours.setSpecialHours(specialHours);
            }
            return list;
        }
        return null;
    }

    /**
     * Restores the value saved by the last push into third; popping with nothing saved throws
     * IllegalStateException.
     */
    public void pop() {
        ArrayList arrayList = (ArrayList) this.second;
        if (!arrayList.isEmpty()) {
            this.third = arrayList.remove(arrayList.size() - 1);
            return;
        }
        throw new IllegalStateException("empty stack");
    }

    /**
     * Lowercases the whole string in the provider's locale, or the default locale when the
     * provider has none, then title-cases only the first char. "hELLO wORLD" gives "Hello world",
     * and "" returns "".
     */
    public String capitalize(String str) {
        SharedPreferencesLocaleProvider sharedPreferencesLocaleProvider = (SharedPreferencesLocaleProvider) this.second;
        Locale locale = sharedPreferencesLocaleProvider.getLocale();
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Intrinsics.checkNotNull(locale);
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (lowerCase.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char charAt = lowerCase.charAt(0);
            String valueOf = String.valueOf(charAt);
            if (Character.isLowerCase(charAt)) {
                Locale userLocale = sharedPreferencesLocaleProvider.getLocale();
                if (userLocale == null) {
                    userLocale = Locale.getDefault();
                }
                Intrinsics.checkNotNull(userLocale);
                valueOf = CharsKt.titlecase(charAt, userLocale);
            }
            StringBuilder append = builder.append(valueOf);
            String substring = lowerCase.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return append.append(substring).toString();
        }
        return lowerCase;
    }

    /**
     * Looks up the key's text in LocalizedStrings, capitalizes each space-separated word, rejoins
     * the words with single spaces and strips trailing whitespace. "my LOANS " becomes "My Loans".
     * The item's action opens a web view for MY_BORROWING with the given flow and the key.
     */
    public HeaderItem createLabel(BorrowingStringKey borrowingStringKey, SizeAttributes sizeAttributes, NavigationFlow navigationFlow, String str) {
        String key = borrowingStringKey.getKey();
        String joined = CollectionsKt.joinToString(StringsKt.split(((LocalizedStrings) this.third).getStringForKey(key), new String[]{" "}, false, 0), " ", "", "", -1, "...", word -> capitalize((String) word));
        Intrinsics.checkNotNullParameter(joined, "<this>");
        // Drop trailing whitespace
        int index = joined.length() - 1;
        // Stays empty when the joined text is empty or all whitespace, so the label becomes "".
        CharSequence trimmed = "";
        while (index >= 0) {
            if (!CharsKt.isWhitespace(joined.charAt(index))) {
                trimmed = joined.subSequence(0, index + 1);
                break;
            }
            index--;
        }
        String label = trimmed.toString();
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs(56, null, Presenter.MY_BORROWING, navigationFlow, borrowingStringKey.getKey());
        return new HeaderItem(label, sizeAttributes, str, new WebViewItem(webViewFragmentArgs));
    }

    /**
     * Returns null when there is no material type. Unlike createLabel, the title is capitalized as
     * one string, so only its first letter is upper case. The value shown is the type's total
     * count.
     */
    public StatusItem createMaterialItem(MaterialType materialType, int icon, BorrowingStringKey borrowingStringKey, NavigationFlow navigationFlow, String str) {
        if (materialType != null) {
            String capitalize = capitalize(((LocalizedStrings) this.third).getStringForKey(borrowingStringKey.getKey()));
            String valueOf = String.valueOf(MaterialTypeKt.totalCount(materialType));
            WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs(56, null, Presenter.MY_BORROWING, navigationFlow, borrowingStringKey.getKey());
            return new StatusItem(icon, capitalize, valueOf, str, new WebViewItem(webViewFragmentArgs));
        }
        return null;
    }

    /**
     * Saves the current third on the stack list before replacing it, so that pop can bring it back
     * in last-in, first-out order.
     */
    public void push(Object obj) {
        ((ArrayList) this.second).add(this.third);
        this.third = obj;
    }

    /**
     * Formats the open and close times in the presenter's locale, drops whichever is missing and
     * joins the rest with an en dash. Both give "open–close", one gives that time alone and
     * neither gives "".
     */
    public String formatHours(AvailabilityHours availabilityHours) {
        String openTime = availabilityHours.getOpenTime();
        Locale locale = (Locale) this.third;
        String open = openTime != null ? DateFormats.formatTime(openTime, locale) : null;
        String closeTime = availabilityHours.getCloseTime();
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{open, closeTime != null ? DateFormats.formatTime(closeTime, locale) : null}), "\u2013", "", "", -1, "...", null);
    }

    /**
     * Walks the day's hour ranges in order and keeps the part of the day up to the time str.
     * Ranges that ended earlier are kept whole, and the range in progress, or the gap after it, is
     * cut off at str. With 09:00–12:00 and 13:00–17:00, a target of 15:00 gives [09:00–12:00,
     * 13:00–15:00], and 12:30 gives [09:00–12:30].
     */
    public ArrayList<AvailabilityHours> findAvailability(String str, List<HourData> list) {
        Locale locale = (Locale) this.third;
        long target = DateFormats.parseTime(str, locale);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            HourData hourData = (HourData) it.next();
            long openAt = DateFormats.parseTime(hourData.getOpenTime(), locale);
            long closeAt = DateFormats.parseTime(hourData.getCloseTime(), locale);
            String nextOpenTime = null;
            // A target at or before a range's opening ends the walk with an (null, null) marker
            // after any whole ranges already added. A target before the first opening therefore
            // yields only the marker.
            if (target <= openAt) {
                arrayList.add(new AvailabilityHours(null, null));
                return arrayList;
            }
            HourData nextHours = (HourData) CollectionsKt.getOrNull(list, nextIndex);
            if (nextHours != null) {
                nextOpenTime = nextHours.getOpenTime();
            }
            long nextOpenAt = DateFormats.parseTime(nextOpenTime, locale);
            // The +1 makes both windows open at the start and closed at the end: the target lies
            // after the opening and up to the close, or after the close and up to the next
            // opening.
            if (str.equals(hourData.getCloseTime()) || openAt + 1L <= target && target <= closeAt || closeAt + 1L <= target && target <= nextOpenAt) {
                arrayList.add(new AvailabilityHours(hourData.getOpenTime(), str));
                break;
            }
            // A target past the close of the last range ends it at str instead of keeping the
            // whole range.
            if (target > closeAt && index == CollectionsKt.getLastIndex(list)) {
                arrayList.add(new AvailabilityHours(hourData.getOpenTime(), str));
                return arrayList;
            }
            arrayList.add(new AvailabilityHours(hourData.getOpenTime(), hourData.getCloseTime()));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Returns what remains of the day from the time str. That is str up to the close of the first
     * range that closes after it, followed by every later range whole. With 09:00–12:00 and
     * 13:00–17:00, 10:00 gives [10:00–12:00, 13:00–17:00], and 18:00 gives a single (null, null).
     */
    public List<AvailabilityHours> findNextHours(String str, List<HourData> list) {
        Locale locale = (Locale) this.third;
        long target = DateFormats.parseTime(str, locale);
        ArrayList arrayList = new ArrayList();
        Iterator it = CollectionsKt.withIndex(list).iterator();
        Object found;
        HourData hourData;
        long openAt;
        long closeAt;
        // Skips ranges whose close string equals str or whose close is at or before the target,
        // and stops at the first range still open later, keeping its index.
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            hourData = (HourData) ((IndexedValue) found).getValue();
            openAt = DateFormats.parseTime(hourData.getOpenTime(), locale);
            closeAt = DateFormats.parseTime(hourData.getCloseTime(), locale);
        } while (str.equals(hourData.getCloseTime()) || target >= closeAt || target >= openAt && target < openAt && target >= closeAt);
        IndexedValue indexedItem = (IndexedValue) found;
        int index;
        if (indexedItem != null) {
            arrayList.add(new AvailabilityHours(str, ((HourData) indexedItem.getValue()).getCloseTime()));
            index = indexedItem.getIndex();
        } else {
            index = -1;
        }
        HourData lastHours = (HourData) CollectionsKt.lastOrNull(list);
        long lastCloseAt = DateFormats.parseTime(lastHours != null ? lastHours.getCloseTime() : null, locale);
        // No such range and a target at or after the last close means nothing is left today, which
        // is reported as one (null, null) entry.
        if (arrayList.isEmpty() && target >= lastCloseAt) {
            return CollectionsKt.listOf(new AvailabilityHours(null, null));
        }
        // Moves past the found range, or from -1 to 0 when none was found, so that drop keeps only
        // the ranges after it.
        index++;
        for (HourData remaining : (List<HourData>) CollectionsKt.drop(list, index)) {
            arrayList.add(new AvailabilityHours(remaining.getOpenTime(), remaining.getCloseTime()));
        }
        return arrayList;
    }

    /**
     * Reads the JSON stored under the key and deserializes it to the TypeToken's type. It returns
     * null when the key is absent.
     */
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String string = ((SharedPreferences) ((Lazy) this.first).getValue()).getString((String) this.second, null);
        if (string != null) {
            return new Gson().fromJson(string, ((TypeToken) this.third).getType());
        }
        return null;
    }

    /**
     * Needs the map placed in third by the Runnable constructor; a repeated key replaces the
     * earlier value.
     */
    public void putParam(String str, String value) {
        ((HashMap) this.third).put(str, value);
    }
}
