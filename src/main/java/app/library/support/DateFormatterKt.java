/*
 * Turns a date string into a long, locale-dependent form: weekday, month name, day and year. It
 * tries three input shapes in turn, and the first that parses gives the result.
 */
package app.library.support;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.ResultKt;
import app.lang.Result;
import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormatterKt {
    public static final int stable = 0;

    // Tries a local date-time, then an ISO instant, then a plain yyyy-MM-dd date.
    public static final String formatDate(String date) {
        // result holds either the formatted String or a failure object from
        // ResultKt.createFailure, and Result.exceptionOrNull tells the two apart.
        Object result;
        Object fallback;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.getDefault());
        try {
            result = LocalDateTime.parse(date, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(formatter);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (Result.exceptionOrNull(result) != null) {
            try {
                // Reached only when the local date-time parse failed. The input must be an instant
                // with a zone offset, and moving it into the system zone can change the calendar
                // day.
                fallback = Instant.parse(date).atZone(ZoneId.systemDefault()).toLocalDate().format(formatter);
            } catch (Throwable e2) {
                fallback = ResultKt.createFailure(e2);
            }
            if (Result.exceptionOrNull(fallback) != null) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                // As a last step, the input is handed to d_2.g with the yyyy-MM-dd input pattern,
                // the output pattern and the default locale.
                fallback = com.bumptech.glide.d_2.g(date, "yyyy-MM-dd", "EEEE, MMMM d, yyyy", locale);
            }
            result = (String) fallback;
        }
        Intrinsics.checkNotNullExpressionValue(result, "getOrElse(...)");
        return (String) result;
    }
}
