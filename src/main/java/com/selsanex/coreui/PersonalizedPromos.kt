/*
 * Builds the Compose pieces of a personalized promo list: a promo card, a tappable disclaimer row,
 * and the small image, calendar and text blocks they are made of. PersonalizedPromosCard reads a
 * PromosModel and shows either a calendar icon or a remote image, then stacks a label, a heading
 * and event captions beside it. Its accessibility text comes from applyPromosSemantics, which
 * joins the same model fields into one description on a merged node, so the card is announced as a
 * single button. Both cards pass taps out through their onClick lambda and hold no state of their
 * own.
 */
package com.selsanex.coreui

import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selsanex.core.datamodels.requestmodel.PromosEvent
import com.selsanex.core.datamodels.requestmodel.PromosModel
import com.selsanex.core.datamodels.webcontent.Location
import components.RemoteImage
import components.clickableItem
import theme.calendarBorderColor
import theme.calendarCornerRadius
import theme.calendarDayStyle
import theme.calendarHeaderColor
import theme.calendarVerticalPadding
import theme.captionStyle
import theme.cardBorderColor
import theme.disclaimerHeight
import theme.headingStyle
import theme.imageSize
import theme.labelColor
import theme.labelStyle
import theme.roundedCornerRadius
import theme.shadowElevation
import theme.dateSpacing
import theme.imageSpacing
import theme.labelSpacing
import theme.recommendedStyle
import theme.spaceSmall
import app.util.StringUtils

@Keep
@Composable
fun BibImageSquare(
  url: String,
  scaleType: ContentScale,
  size: Dp = imageSize
) {
  // Width and height both take the same size, so the image is always square and the scale type
  // decides how it fills that square.
  RemoteImage(
    url = url,
    modifier = Modifier.width(size).height(size),
    contentScale = scaleType
  )
}

@Keep
@Composable
fun CalendarIcon(month: String, day: String) {
  Box(
    modifier = Modifier.padding(horizontal = 12.dp, vertical = calendarVerticalPadding),
    contentAlignment = Alignment.TopStart
  ) {
    // The outer 56dp square is split into a 20dp month band and a 36dp day area, so 20 + 36 fills
    // it exactly.
    Box(
      modifier = Modifier
        .size(56.dp)
        .background(Color.LightGray, RoundedCornerShape(calendarCornerRadius)),
      contentAlignment = Alignment.TopStart
    ) {
      Column(modifier = Modifier.fillMaxSize()) {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(calendarHeaderColor, RectangleShape),
          contentAlignment = Alignment.Center
        ) {
          Text(
            text = month.uppercase(),
            color = Color.White,
            style = captionStyle
          )
        }
        Box(
          modifier = Modifier
            .fillMaxSize()
            .height(36.dp)
            .background(Color.White, RectangleShape)
            // Left, right and bottom edges of the day area
            .drawBehind {
              // A line's stroke is centred on its path, so the side lines are moved in by half the
              // stroke to stay inside the box. For example, at density 2 the stroke is 2px and the
              // left line sits at x = 1, covering 0 to 2.
              val strokeWidth = 1.dp.toPx()
              val halfStroke = strokeWidth / 2
              drawLine(
                calendarBorderColor,
                Offset(halfStroke, 0f),
                Offset(halfStroke, size.height),
                strokeWidth
              )
              drawLine(
                calendarBorderColor,
                Offset(size.width - halfStroke, 0f),
                Offset(size.width - halfStroke, size.height),
                strokeWidth
              )
              drawLine(
                calendarBorderColor,
                Offset(0f, size.height),
                Offset(size.width, size.height),
                strokeWidth
              )
            },
          contentAlignment = Alignment.Center
        ) {
          Text(
            text = day,
            color = Color.DarkGray,
            style = calendarDayStyle
          )
        }
      }
    }
  }
}

@Keep
@Composable
fun CaptionLabel(
  text: String,
  modifier: Modifier = Modifier,
  underline: Boolean = false,
  style: TextStyle = captionStyle
) {
  // Underline is the only thing callers toggle besides style; the colour is always gray.
  Text(
    text = text,
    modifier = modifier,
    color = Color.Gray,
    textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None,
    style = style
  )
}

@Keep
@Composable
fun Heading(text: String, maxLines: Int) {
  // Text past maxLines is cut with an ellipsis instead of growing the card.
  Text(
    text = text,
    modifier = Modifier.padding(horizontal = 11.dp),
    color = Color.DarkGray,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
    style = headingStyle
  )
}

@Keep
@Composable
fun Label(text: String, modifier: Modifier = Modifier) {
  Text(
    text = text.uppercase(),
    modifier = modifier,
    color = labelColor,
    style = labelStyle
  )
}

@Keep
@Composable
fun PersonalizedPromosCard(
  promos: PromosModel,
  onClick: () -> Unit
) {
  // The shadow and the border share one shape so both follow the same rounded corners.
  val shape = RoundedCornerShape(roundedCornerRadius)
  // mergeDescendants folds the child texts into this node, whose description and role come from
  // applyPromosSemantics.
  Box(
    modifier = Modifier
      .shadow(elevation = shadowElevation, shape = shape)
      .border(width = 1.dp, color = cardBorderColor, shape = shape)
      .clickableItem(onClick)
      .semantics(mergeDescendants = true) { applyPromosSemantics(promos, this) },
    contentAlignment = Alignment.Center
  ) {
    Card(
      modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent, RectangleShape),
      shape = RectangleShape,
      colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
      // The card's row: an event's calendar icon (with its month and day) or the promo's image, then its texts.
      Row(verticalAlignment = Alignment.Top) {
      // isEvent is nullable, so null counts the same as false. An event still falls back to the
      // image when its month or day is blank, because the calendar needs both.
      if (promos.isEvent == true && StringUtils.isNotBlank(promos.event?.month) && StringUtils.isNotBlank(promos.event?.day)) {
        CalendarIcon(promos.event?.month.orEmpty(), promos.event?.day.orEmpty())
      } else {
        // A staff_list image is fitted whole inside the square, possibly leaving empty bands;
        // every other image is cropped to fill the square.
        BibImageSquare(promos.imageUrl.orEmpty(), if (promos.contentType == "staff_list") ContentScale.Fit else ContentScale.Crop)
      }
      Spacer(Modifier.width(imageSpacing))
      // weight(1f) gives the text column whatever width the image and spacer leave, so long titles
      // wrap or ellipsize instead of pushing the row wider.
      Column(Modifier.weight(1f)) {
      // A recommended promo's caption (its title label) goes above the content type, else a gap.
      if (promos.isLibraryRecommended) {
        CaptionLabel(promos.libraryRecommendedLabel.orEmpty(), Modifier.padding(top = labelSpacing), style = recommendedStyle)
        Spacer(Modifier.height(spaceSmall))
      } else {
        Spacer(Modifier.height(labelSpacing))
      }
      Label(text = promos.contentTypeLabel.orEmpty())
      Spacer(Modifier.height(labelSpacing))
      Heading(text = promos.title.orEmpty(), maxLines = 2)
      Spacer(Modifier.height(spaceSmall))
      // An event's date (when it has its times) and its place.
      val event = promos.event
      // The date line needs a non-blank date, start time and end time, yet only the date is shown.
      // An event with a date but no end time shows no date here.
      if (promos.isEvent == true && event != null && StringUtils.isNotBlank(event.date) && StringUtils.isNotBlank(event.startTime) && StringUtils.isNotBlank(event.endTime)) {
        CaptionLabel(event.date.orEmpty())
        Spacer(Modifier.height(dateSpacing))
      }
      // Only the location object is checked, so a location whose name is null still adds an empty
      // caption and its gap.
      if (promos.isEvent == true && promos.location != null) {
        CaptionLabel(promos.location?.name.orEmpty())
        Spacer(Modifier.height(labelSpacing))
      }
      }
      }
    }
  }
}

@Keep
@Preview
@Composable
fun PersonalizedPromosCardPreview() {
  val model = PromosModel(
    "1",
    "sptolight",
    false,
    "blog",
    "Anything, Anything, Anything, Anything, Anything, Anything, Anything, Anything",
    "description",
    "https://image.com",
    "https://fastly.picsum.photos/id/760/200/200.jpg",
    true,
    Location("Jordan Sample", "https://image.com"),
    PromosEvent("", "May 29, blah blha", "May", "28", "4:00PM", "5:00PM"),
    "Library recommended",
    "Blog Post"
  )
  // The empty lambda gives the preview a click target that does nothing.
  PersonalizedPromosCard(model, {})
}

@Keep
@Composable
fun PersonalizedPromosDisclaimerCard(
  disclaimer: String,
  onClick: () -> Unit
) {
  // The caption is pinned to the end edge and vertically centred within the fixed-height,
  // full-width row.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(disclaimerHeight)
      .clickableItem(onClick)
      .semantics(mergeDescendants = true) { role = Role.Button },
    contentAlignment = Alignment.CenterEnd
  ) {
    CaptionLabel(
      text = disclaimer,
      underline = true
    )
  }
}

internal fun SemanticsPropertyReceiver.applyPromosSemantics(
  promosModel: PromosModel,
  semantics: SemanticsPropertyReceiver
) {
  // Optional parts are nulled out so listOfNotNull drops them, and the rest are joined with a bare
  // comma. For example, a recommended event with label "Library recommended", type "Blog Post",
  // title "Talk" and date "May 29" and no location gives "Library recommended,Blog Post,Talk,May
  // 29". A non-null but blank type label or title still adds an empty segment.
  semantics.contentDescription =
    listOfNotNull(
      if (promosModel.isLibraryRecommended) promosModel.libraryRecommendedLabel else null,
      promosModel.contentTypeLabel,
      promosModel.title,
      if (promosModel.isEvent == true) {
        promosModel.event?.date?.let {
          if (StringUtils.isNotBlank(it)) it else null
        }
      } else null,
      if (promosModel.isEvent == true) {
        promosModel.location?.name?.let {
          if (StringUtils.isNotBlank(it)) it else null
        }
      } else null
    ).joinToString(",")
  // The card is called with its own receiver as semantics, so both name the same node and this
  // role is set on the merged card.
  semantics.role = Role.Button
}
