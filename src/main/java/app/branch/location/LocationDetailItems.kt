package app.branch.location

import android.text.SpannableString

/** The branch page's header row: "plan your visit", the name, open status, preferred flag and distance. */
data class BranchNameItem(
    val title: String,
    val name: String,
    val status: SpannableString,
    val preferenceDisplayText: String?,
    val isPreferred: Boolean,
    val distance: String?,
    val distanceAccessibilityLabel: String?,
    val contentDescription: String,
)

/** A note about the branch's hours, under its alert title. */
data class AlertItem(val title: String, val note: String)

/** Today's hours, with the special hours that apply today. */
data class TodayHoursItem(
    val title: String,
    val time: String,
    val openedSpecialHourName: String?,
    val openedSpecialHourTime: String?,
    val drawableId: Int,
)

/** One day's hours of the week. */
data class HoursItem(val title: String, val time: String, val drawableURLResId: Int, val drawableURLResIdBottom: Int)

/** A closure or special opening: its name, dates and status. */
data class ClosureItem(val title: String, val time: String, val status: Any?, val statusText: String?)

/** A contact row (address, phone, email); [linkUrl] opens the map, dialler or mail app. */
data class ContactItem(val title: String, val value: String, val linkUrl: String?)

/** A section's title. */
data class SectionTitleItem(val title: String)
