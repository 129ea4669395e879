/*
 * Top-level Compose constants shared by the promo cards: sizes in dp, text sizes in sp and colours
 * as ARGB values.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Sizes, colours and text styles of the promo cards (com.selsanex.coreui.PersonalizedPromos). */
val imageSize = 64.dp
val roundedCornerRadius = 8.dp
val shadowElevation = 2.dp
val disclaimerHeight = 40.dp
val calendarCornerRadius = 4.dp
val calendarVerticalPadding = 8.dp
val calendarBorderColor = Color.LightGray
/**
 * Colour literals are 0xAARRGGBB, so the leading FF makes each fully opaque.
 */
val calendarHeaderColor = Color(0xFFB71C1C)
val cardBorderColor = Color(0xFFE0E0E0)
val labelColor = Color(0xFF616161)
val captionStyle = TextStyle(fontSize = 12.sp)
/**
 * At 18 sp the calendar day is the largest text here; headings follow at 16 sp and labels are
 * smallest at 11 sp.
 */
val calendarDayStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
val headingStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
val labelStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium)

/** The gaps of a promo card's row: after its image, around its labels, below its title and its event's date. */
val imageSpacing = 12.dp
val labelSpacing = 4.dp
val spaceSmall = 8.dp
val dateSpacing = 2.dp
/** The recommended promo's caption (its title label). */
val recommendedStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
