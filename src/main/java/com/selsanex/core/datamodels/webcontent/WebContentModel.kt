/*
 * Wraps optional WebContentEntities behind a 0/1 parcel flag and builds a DashboardSection from
 * its cards. createDashboardSection maps the post type to a section type, header key and position,
 * then createWebCardSubsection tags the cards with that key and keeps ten.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType

import app.strings2.HomeStringKey

data class WebContentModel(
  val entities: WebContentEntities?
) :  Parcelable {

  companion object CREATOR : Parcelable.Creator<WebContentModel> {
    override fun createFromParcel(parcel: Parcel): WebContentModel {
      return WebContentModel(if (parcel.readInt() == 0) null else WebContentEntities.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<WebContentModel?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (entities == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      entities.writeToParcel(dest, flags)
    }
  }

  /**
   * map returns the same Card objects after setting their label, so every card gets the key, even
   * those past the tenth that take drops; no cards gives an empty list.
   */
  private fun createWebCardSubsection(cards: List<Card>, key: String): List<DashboardData> {
    return if (cards.isEmpty()) return listOf() else listOf(
      DashboardData(
        list = cards.map { card ->
          card.analyticsTitleAccessibilityLabel = key
          card
        }.take(10)
      )
    )
  }

  fun createDashboardSection(postType: WebContentPostType): DashboardSection {

    // position is the enum ordinal, so reordering DashboardSectionType changes where the section
    // is placed.
    val (sectionType, sectionHeaderKey, sectionOrder) = when(postType) {
      WebContentPostType.ONLINE_RESOURCES -> Triple(DashboardSectionType.ONLINE_RESOURCES, HomeStringKey.ONLINE_RESOURCES.key, DashboardSectionType.ONLINE_RESOURCES.ordinal)
      WebContentPostType.NEWS -> Triple(DashboardSectionType.NEWS, HomeStringKey.NEWS.key, DashboardSectionType.NEWS.ordinal)
      WebContentPostType.BLOGS -> Triple(DashboardSectionType.BLOGS, HomeStringKey.BLOG_POSTS.key, DashboardSectionType.BLOGS.ordinal)
    }

    // Null entities or null cards become empty, giving no subsection and hasSeeAll false; 15 cards
    // yield 10 listed and hasSeeAll true.
    val cards = entities?.cards.orEmpty()
    return DashboardSection(
      type = sectionType,
      title = sectionHeaderKey,
      list = createWebCardSubsection(cards, sectionHeaderKey),
      position = sectionOrder,
      hasSeeAll = cards.count() > 0
    )
  }
}
