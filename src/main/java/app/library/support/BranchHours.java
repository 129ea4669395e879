package app.library.support;

import android.util.Range;

import app.config.StringProvider;
import app.util.StringUtils;

import com.selsanex.core.datamodels.AvailabilityHours;
import com.selsanex.core.datamodels.DisplayHours;
import com.selsanex.core.datamodels.HourData;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.SpecialHoursData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The branch-hours role of the merged app.holder.HoursPresenter (which stays out of the build):
 * a branch's week of opening hours and the open periods before or after a time of day.
 */
public final class BranchHours {
    public final LocationData first;

    public final StringProvider second;

    public final Locale third;

    public BranchHours(StringProvider stringProvider, LocationData locationData, Locale locale) {
        Intrinsics.checkNotNullParameter(locationData, "locationData");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        this.first = locationData;
        this.second = stringProvider;
        this.third = locale;
    }

    /**
     * Orders the display hours as seven days starting from the entry flagged as today, sets each
     * one's full date text, then attaches the special-hours entry whose date range covers that
     * day. Returns null when the location has no display hours; the list is empty when no entry is
     * flagged as today or its day name fails to parse.
     */
    public List<DisplayHours> buildWeekHours() {
        LocationData locationData = this.first;
        List<DisplayHours> displayHours = locationData.getDisplayHours();
        Locale locale = this.third;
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
                    Calendar instance = Calendar.getInstance();
                    // Setting the first weekday to today's day keeps set(DAY_OF_WEEK, ...) inside
                    // the current week, so the date stays today.
                    instance.setFirstDayOfWeek(intValue);
                    instance.set(Calendar.DAY_OF_WEEK, intValue);
                    for (int i = 0; i < 7; i++) {
                        Date time = instance.getTime();
                        // Day names are formatted in US English to match the day strings in the
                        // data, whatever the user's locale.
                        String dayName = DateFormats.formatDate(time, "EEEE", Locale.US);
                        DisplayHours match = null;
                        for (DisplayHours hours : displayHours) {
                            if (StringsKt.equals(hours.getDay(), dayName, true)) {
                                match = hours;
                                break;
                            }
                        }
                        if (match != null) {
                            match.setDate(DateFormats.formatDate(instance.getTime(), "EEEE, MMMM d, yyyy", locale));
                            arrayList.add(match);
                        }
                        instance.add(Calendar.DAY_OF_MONTH, 1);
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
                    for (SpecialHoursData candidate : locationData.getSpecialHours()) {
                        Date start = DateFormats.parseDate(candidate.getStartDate(), "yyyy-MM-dd", locale);
                        Date finish = DateFormats.parseDate(candidate.getEndDate(), "yyyy-MM-dd", locale);
                        // Range bounds are inclusive. When only one of start and end is given, the
                        // range is that one day.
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
                        if (range != null && dayDate != null && range.contains(dayDate)) {
                            specialHours = candidate;
                            break;
                        }
                    }
                }
                hours.setSpecialHours(specialHours);
            }
            return list;
        }
        return null;
    }

    /** The open and close times in the locale's format joined by an en dash; a missing one is left out. */
    public String formatHours(AvailabilityHours availabilityHours) {
        String openTime = availabilityHours.getOpenTime();
        Locale locale = this.third;
        String open = openTime != null ? DateFormats.formatTime(openTime, locale) : null;
        String closeTime = availabilityHours.getCloseTime();
        return String.join("\u2013", ArraysKt.filterNotNull(new String[]{open, closeTime != null ? DateFormats.formatTime(closeTime, locale) : null}));
    }

    /**
     * Lists the periods up to the target time, with the period containing the target cut off at
     * it. A target at or before the first open time gives a single empty entry.
     */
    public ArrayList<AvailabilityHours> findAvailability(String str, List<HourData> list) {
        Locale locale = this.third;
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
            if (target <= openAt) {
                arrayList.add(new AvailabilityHours(null, null));
                return arrayList;
            }
            HourData nextHours = (HourData) CollectionsKt.getOrNull(list, nextIndex);
            if (nextHours != null) {
                nextOpenTime = nextHours.getOpenTime();
            }
            long nextOpenAt = DateFormats.parseTime(nextOpenTime, locale);
            if (str.equals(hourData.getCloseTime()) || openAt + 1L <= target && target <= closeAt || closeAt + 1L <= target && target <= nextOpenAt) {
                arrayList.add(new AvailabilityHours(hourData.getOpenTime(), str));
                break;
            }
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
     * Skips periods that end at or before the target; the first later period starts at the target.
     * After that, all later periods are added whole. A target past the last close gives a single
     * empty entry.
     */
    public List<AvailabilityHours> findNextHours(String str, List<HourData> list) {
        Locale locale = this.third;
        long target = DateFormats.parseTime(str, locale);
        ArrayList arrayList = new ArrayList();
        Iterator it = CollectionsKt.withIndex(list).iterator();
        IndexedValue found;
        HourData hourData;
        long openAt;
        long closeAt;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = (IndexedValue) it.next();
            hourData = (HourData) found.getValue();
            openAt = DateFormats.parseTime(hourData.getOpenTime(), locale);
            closeAt = DateFormats.parseTime(hourData.getCloseTime(), locale);
        } while (str.equals(hourData.getCloseTime()) || target >= closeAt || target >= openAt && target < openAt && target >= closeAt);
        int index;
        if (found != null) {
            arrayList.add(new AvailabilityHours(str, ((HourData) found.getValue()).getCloseTime()));
            index = found.getIndex();
        } else {
            index = -1;
        }
        HourData lastHours = (HourData) CollectionsKt.lastOrNull(list);
        long lastCloseAt = DateFormats.parseTime(lastHours != null ? lastHours.getCloseTime() : null, locale);
        if (arrayList.isEmpty() && target > lastCloseAt) {
            return CollectionsKt.listOf(new AvailabilityHours(null, null));
        }
        index++;
        for (HourData remaining : (List<HourData>) CollectionsKt.drop(list, index)) {
            arrayList.add(new AvailabilityHours(remaining.getOpenTime(), remaining.getCloseTime()));
        }
        return arrayList;
    }

    /** The day of the week's hours flagged as today, or null. */
    public static DisplayHours todayHours(List<DisplayHours> weekHours) {
        for (DisplayHours hours : weekHours) {
            if (Intrinsics.areEqual(hours.isToday(), Boolean.TRUE)) {
                return hours;
            }
        }
        return null;
    }

    /** The hours of the day [days] after [today] (by the dates buildWeekHours set), or null. */
    public static DisplayHours dayHoursAfter(List<DisplayHours> weekHours, DisplayHours today, int days, Locale locale) {
        Date todayDate = DateFormats.parseDate(today.getDate(), "EEEE, MMMM d, yyyy", locale);
        if (todayDate == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(todayDate);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        String date = DateFormats.formatDate(calendar.getTime(), "EEEE, MMMM d, yyyy", locale);
        for (DisplayHours hours : weekHours) {
            if (date.equals(hours.getDate())) {
                return hours;
            }
        }
        return null;
    }

    /** When the branch opens that day: the special hours' opening if set, else the first regular one. */
    public static String openingTime(DisplayHours dayHours) {
        SpecialHoursData specialHours = dayHours.getSpecialHours();
        if (specialHours != null) {
            return specialHours.getOpenTime();
        }
        HourData first = dayHours.getHours() != null ? (HourData) CollectionsKt.firstOrNull(dayHours.getHours()) : null;
        return first != null ? first.getOpenTime() : null;
    }
}
