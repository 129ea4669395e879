/*
 * Works out whether a location is open now and what short text to show beside that status, from a
 * LocationData's weekly hours, and builds a date-range label for special hours.
 * computeBranchStatus gets the week from HoursPresenter and picks today's entry with todayHours.
 * It turns today's special or regular hours into a list of open intervals and tests the current
 * time against each in order. When no interval settles the answer, it uses dayHoursAfter and
 * openingTime to find the next day that opens. All text comes from StringProvider keys and
 * DateFormats in the given locale.
 */
package app.library.support;

import com.selsanex.core.datamodels.AvailabilityHours;
import com.selsanex.core.datamodels.BranchStatus;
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

import app.config.StringProvider;
import app.holder.HoursPresenter;
import app.strings2.LocationStrings;

import app.util.StringUtils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BranchHoursFormatter {
    /**
     * Returns a Pair of BranchStatus and display text, where the text may be null; with no week
     * hours or no entry flagged as today the result is CLOSED with null text.
     */
    public static final Pair computeBranchStatus(StringProvider stringProvider, LocationData locationData, Locale locale) {
        DisplayHours displayHours;
        Intrinsics.checkNotNullParameter(locationData, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        HoursPresenter hoursPresenter = new HoursPresenter(stringProvider, locationData, locale);
        List buildWeekHours = hoursPresenter.buildWeekHours();
        String str = null;
        if (buildWeekHours != null) {
            displayHours = todayHours(buildWeekHours);
        } else {
            displayHours = null;
        }
        if (displayHours == null) {
            return new Pair(BranchStatus.CLOSED, null);
        }
        // Today's open intervals; the list stays empty when special hours exist but carry neither
        // time, which sends control straight to the look-ahead after the loop.
        List arrayList = new ArrayList();
        List<HourData> infos = displayHours.getHours();
        SpecialHoursData specialHours = displayHours.getSpecialHours();
        // Special hours, when present, replace the regular ones for today.
        if (specialHours != null) {
            String openTime = specialHours.getOpenTime();
            String closetime = specialHours.getCloseTime();
            if (openTime != null || closetime != null) {
                // Both special times set and nonblank: they form the single interval and regular
                // hours are ignored.
                if (StringUtils.isNotBlank(closetime) && StringUtils.isNotBlank(openTime)) {
                    arrayList.add(new AvailabilityHours(openTime, closetime));
                } else {
                    // With exactly one regular interval, a missing special opening time is taken
                    // from that interval.
                    if (infos != null && infos.size() == 1) {
                        String startTime = openTime == null ? infos.get(0).getOpenTime() : openTime;
                        long parseTime = DateFormats.parseTime(infos.get(0).getCloseTime(), locale);
                        // A missing special closing time falls back to the regular one when it is later.
                        if (closetime == null && parseTime > DateFormats.parseTime(openTime, locale)) {
                            closetime = infos.get(0).getCloseTime();
                        }
                        arrayList.add(new AvailabilityHours(startTime, closetime));
                    } else {
                        // With several regular intervals the list comes from HoursPresenter, keyed
                        // by whichever special time is set, opening first; with an empty or blank
                        // time on both sides the list stays empty.
                        if (infos != null && infos.size() > 1) {
                            if (openTime != null && !StringsKt.isBlank(openTime)) {
                                arrayList = hoursPresenter.findNextHours(openTime, infos);
                            } else if (closetime != null && !StringsKt.isBlank(closetime)) {
                                arrayList = hoursPresenter.findAvailability(closetime, infos);
                            }
                        }
                    }
                }
            }
        } else if (infos != null) {
            for (HourData hourData : infos) {
                arrayList.add(new AvailabilityHours(hourData.getOpenTime(), hourData.getCloseTime()));
            }
        }
        // The current instant in epoch milliseconds, compared against each parsed opening and
        // closing time below.
        long time = new Date().getTime();
        Iterator it = CollectionsKt.withIndex(arrayList).iterator();
        while (it.hasNext()) {
            IndexedValue indexedEntry = (IndexedValue) it.next();
            AvailabilityHours availabilityHours = (AvailabilityHours) indexedEntry.getValue();
            String openTime2 = availabilityHours.getOpenTime();
            String closeTime = availabilityHours.getCloseTime();
            // The following interval's opening, if there is one, feeds the next-availability line
            // when the current interval turns out to be open.
            AvailabilityHours availabilityHours2 = (AvailabilityHours) CollectionsKt.getOrNull(arrayList, indexedEntry.getIndex() + 1);
            String str3 = null;
            if (availabilityHours2 != null) {
                str3 = availabilityHours2.getOpenTime();
            }
            long parseTime2 = DateFormats.parseTime(openTime2, locale);
            long parseTime3 = DateFormats.parseTime(closeTime, locale);
            BranchStatus branchStatus = BranchStatus.CLOSED;
            // Intervals are checked in list order, so the first one whose opening is still ahead
            // decides: closed, with that opening time formatted as the text.
            if (time < parseTime2) {
                if (openTime2 != null) {
                    openTime2 = DateFormats.formatTime(openTime2, locale);
                }
                return new Pair(branchStatus, openTime2);
            }
            // Inside the interval, or a zero opening with a later closing not yet reached, counts
            // as open. Example: intervals 9–12 and 13–17 with the time at 10 give OPEN and the
            // text "<12 formatted>\n<next-availability text for 13>"; with no later interval only
            // the closing time remains.
            if ((parseTime2 <= time && time <= parseTime3) || (parseTime2 == 0 && parseTime3 > 0 && time < parseTime3)) {
                String nextAvailabilityText = null;
                if (str3 != null) {
                    String nextAvailabilityKey = LocationStrings.LOCATION_NEXT_AVAILABILITY_TIME.getKey();
                    Pair[] parameters = new Pair[1];
                    parameters[0] = new Pair("timeParameter", DateFormats.formatTime(str3, locale));
                    nextAvailabilityText = StringFormatter.formatStringResource(stringProvider, nextAvailabilityKey, MapsKt.hashMapOf(parameters));
                }
                BranchStatus branchStatus2 = BranchStatus.OPEN;
                String closeTimeText = closeTime != null ? DateFormats.formatTime(closeTime, locale) : null;
                return new Pair(branchStatus2, String.join("\n", CollectionsKt.listOfNotNull(new String[]{closeTimeText, nextAvailabilityText})));
            }
            // A zero closing time after an opening that has already passed ends the scan as closed
            // with no text.
            if (parseTime3 == 0 && parseTime2 > 0) {
                if (time < parseTime2) {
                    if (openTime2 != null) {
                        openTime2 = DateFormats.formatTime(openTime2, locale);
                    }
                    return new Pair(branchStatus, openTime2);
                }
                return new Pair(branchStatus, null);
            }
        }
        // Reached only when every interval has ended, or when none was built; the text then points
        // to the next opening.
        BranchStatus branchStatus3 = BranchStatus.CLOSED;
        DisplayHours today = todayHours(buildWeekHours);
        if (today != null) {
            // Tomorrow's nonblank opening time gives the TOMORROW_TIMING text.
            DisplayHours tomorrow = dayHoursAfter(buildWeekHours, today, 1, locale);
            if ((tomorrow != null ? openingTime(tomorrow) : null) != null
                    && StringUtils.isNotBlank(openingTime(tomorrow))) {
                String tomorrowKey = LocationStrings.TOMORROW_TIMING.getKey();
                String tomorrowOpening = openingTime(tomorrow);
                String tomorrowText = tomorrowOpening != null ? DateFormats.formatTime(tomorrowOpening, locale) : "";
                str = StringFormatter.formatStringResource(stringProvider, tomorrowKey, MapsKt.hashMapOf(new Pair("timeParameter", tomorrowText)));
            } else {
                DisplayHours todayHours = todayHours(buildWeekHours);
                if (todayHours != null) {
                    // Looks for the next open day within the coming week.
                    for (int dayOffset = 2; dayOffset < 7; dayOffset++) {
                        DisplayHours dayHours = dayHoursAfter(buildWeekHours, todayHours, dayOffset, locale);
                        String dayOpening;
                        if (dayHours != null) {
                            dayOpening = openingTime(dayHours);
                        } else {
                            dayOpening = null;
                        }
                        // The first day after tomorrow with a nonblank opening wins and stops the
                        // search, even when its date is null, in which case the text stays null;
                        // with no such day the text is null too.
                        if (dayOpening != null && StringUtils.isNotBlank(dayOpening)) {
                            String date = dayHours.getDate();
                            if (date != null) {
                                Pair[] parameters = new Pair[2];
                                // Stored dates use the long weekday pattern; only the weekday name
                                // is kept for the day parameter.
                                String dayName = DateFormats.reformatDate(date, "EEEE, MMMM d, yyyy", "EEEE", locale);
                                String dayKey = LocationStrings.DAY_OPENING_STATUS.getKey();
                                String openingText = DateFormats.formatTime(dayOpening, locale);
                                parameters[0] = new Pair("timeParameter", openingText);
                                parameters[1] = new Pair("day", dayName);
                                str = StringFormatter.formatStringResource(stringProvider, dayKey, MapsKt.hashMapOf(parameters));
                            }
                            break;
                        }
                    }
                }
            }
        }
        return new Pair(branchStatus3, str);
    }

    /**
     * Converts the start and end dates from yyyy-MM-dd into the long weekday form and joins them
     * with " - "; a missing side is dropped, so one date appears alone and with neither the result
     * is an empty string.
     */
    public static final String formatSpecialHours(SpecialHoursData specialHoursData, Locale locale) {
        String nextAvailabilityDate;
        String nextAvailabilityDate2 = specialHoursData.getStartDate();
        String str = null;
        if (nextAvailabilityDate2 != null) {
            nextAvailabilityDate = DateFormats.reformatDate(nextAvailabilityDate2, "yyyy-MM-dd", "EEEE, MMMM d, yyyy", locale);
        } else {
            nextAvailabilityDate = null;
        }
        String nextAvailabilityDate3 = specialHoursData.getEndDate();
        if (nextAvailabilityDate3 != null) {
            str = DateFormats.reformatDate(nextAvailabilityDate3, "yyyy-MM-dd", "EEEE, MMMM d, yyyy", locale);
        }
        return String.join(" - ", CollectionsKt.listOfNotNull(new String[]{nextAvailabilityDate, str}));
    }

    /** The day of the week's hours flagged as today, or null. */
    public static DisplayHours todayHours(List<DisplayHours> weekHours) {
        for (DisplayHours hours : weekHours) {
            // A null isToday counts as not today; when several entries are flagged, the first one
            // wins.
            if (Intrinsics.areEqual(hours.isToday(), Boolean.TRUE)) {
                return hours;
            }
        }
        return null;
    }

    /** The hours of the day [days] after [today] (by the dates buildWeekHours set), or null. */
    public static DisplayHours dayHoursAfter(List<DisplayHours> weekHours, DisplayHours today, int days, Locale locale) {
        // Both today's date and the target date are written in the same long pattern and locale,
        // so the lookup is a plain string match, and Calendar.add carries across month and year
        // ends. Null when today's date can't be parsed or the target day is not in the list.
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
            // Special hours win even when their opening is null; the regular hours are then not
            // consulted.
            return specialHours.getOpenTime();
        }
        HourData first = dayHours.getHours() != null ? (HourData) CollectionsKt.firstOrNull(dayHours.getHours()) : null;
        return first != null ? first.getOpenTime() : null;
    }
}
