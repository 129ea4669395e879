package webcontent

import com.selsanex.core.datamodels.webcontent.Card

/** A card row under the names the web-content list gives its parts: [date] is the line under the title, [shortDescription] the row's description. */
fun webContentCard(date: String?, shortDescription: String, title: String, url: String, imageUrl: String?, postType: String, card: Card) =
    WebContentCard(title, date, url, imageUrl, shortDescription, postType, card)
