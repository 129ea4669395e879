/*
 * Derives display data from an EventsData record: a combined title string passed through
 * ReadableTextKt.toHtmlReadableText, and an EventStatus. Both methods check cancellation before
 * featuring, and compare each flag with areEqual against TRUE, so a null flag counts as not set.
 */
package app.library.support;

import kotlin.collections.ArraysKt;
import com.selsanex.core.datamodels.EventStatus;
import com.selsanex.core.datamodels.EventsData;
import app.config.StringProvider;
import app.strings2.HomeStringKey;

public abstract class EventUtilsKt {
    public static final int ZERO = 0;

    public static final String buildEventTitle(EventsData eventsData, StringProvider stringsDataSource) {
        String label;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventsData, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
        Boolean bool = Boolean.TRUE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(eventsData.isCancelled(), bool)) {
            label = stringsDataSource.getStringForKey(HomeStringKey.CANCELLED_TITLE.getKey());
        } else {
            // A cancelled event gets only the cancelled label, even if it is also featured; when
            // neither flag is set the label is an empty string.
            label = kotlin.jvm.internal.Intrinsics.areEqual(eventsData.isFeatured(), bool) ? stringsDataSource.getStringForKey(HomeStringKey.FEATURED_TITLE.getKey()) : "";
        }
        // The parts always go in the order title, duration, branch name, label; how empty parts
        // are joined is up to toHtmlReadableText.
        return ReadableTextKt.toHtmlReadableText(ArraysKt.toList(new String[]{eventsData.getTitle(), eventsData.getEventDuration(), eventsData.getBranchName(), label}));
    }

    public static final EventStatus getEventStatus(EventsData eventsData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventsData, "<this>");
        Boolean bool = Boolean.TRUE;
        // Example: cancelled TRUE and featured TRUE gives CANCELLED; cancelled null and featured
        // TRUE gives FEATURED; both null gives NONE.
        return kotlin.jvm.internal.Intrinsics.areEqual(eventsData.isCancelled(), bool) ? EventStatus.CANCELLED : kotlin.jvm.internal.Intrinsics.areEqual(eventsData.isFeatured(), bool) ? EventStatus.FEATURED : EventStatus.NONE;
    }
}
