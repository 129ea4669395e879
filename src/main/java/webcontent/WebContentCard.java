/*
 * Immutable record for one web content card: its display text, link and image URLs, post type, and
 * the analytics Card it came from. Only title and postType must be non-null; the other fields may
 * be null. Equality, hashing and the text form all compare field by field.
 */
package webcontent;

import com.selsanex.core.datamodels.webcontent.Card;

import kotlin.jvm.internal.Intrinsics;

import app.util.BundleHelper;

public final /* data */ class WebContentCard {

    public final String title;

    public final String cardDescription;

    public final String url;

    public final String imageUrl;

    public final String contentDescription;

    public final String postType;

    public final Card analyticsData;

    public WebContentCard(
            String title,
            String cardDescription,
            String url,
            String imageUrl,
            String contentDescription,
            String postType,
            Card analyticsData
    ) {
        // Throws at once on a null title or postType. hashCode relies on this when it calls
        // title.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(postType, "postType");
        this.title = title;
        this.cardDescription = cardDescription;
        this.url = url;
        this.imageUrl = imageUrl;
        this.contentDescription = contentDescription;
        this.postType = postType;
        this.analyticsData = analyticsData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof WebContentCard)) {
            return false;
        }
        WebContentCard card = (WebContentCard) other;
        String otherTitle = card.title;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.title, otherTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDescription, card.cardDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, card.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, card.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, card.contentDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postType, card.postType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsData, card.analyticsData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in each field with the usual multiply-by-31 step, using 0 for a null field.
        // Example: with all four nullable strings null, the value passed to the postType step is
        // title.hashCode() multiplied by 31 five times, wrapping on int overflow.
        int titleHash = this.title.hashCode() * 31;
        String description = this.cardDescription;
        int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
        String link = this.url;
        int urlHash = (descriptionHash + (link == null ? 0 : link.hashCode())) * 31;
        String image = this.imageUrl;
        int imageHash = (urlHash + (image == null ? 0 : image.hashCode())) * 31;
        String content = this.contentDescription;
        int contentHash = (imageHash + (content == null ? 0 : content.hashCode())) * 31;
        int postTypeHash = BundleHelper.hashString(this.postType, contentHash, 31);
        // analyticsData is not null-checked in the constructor; a null
        // value contributes 0.
        return (this.analyticsData == null ? 0 : this.analyticsData.hashCode()) + postTypeHash;
    }

    @Override
    public final String toString() {
        String title = this.title;
        String description = this.cardDescription;
        String link = this.url;
        String image = this.imageUrl;
        String content = this.contentDescription;
        String type = this.postType;
        Card analyticsData = this.analyticsData;
        // The text form starts with "Card(", not the class name, so it can be confused with the
        // analytics Card type in logs.
        return "Card(title=" + title + ", cardDescription=" + description + ", url=" + link + ", imageUrl=" + image + ", contentDescription=" + content + ", postType=" + type + ", analyticsData=" + analyticsData + ")";
    }
}
