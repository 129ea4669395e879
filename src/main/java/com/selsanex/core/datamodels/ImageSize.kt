/*
 * Lists four image size variants, each with the key string that Images.getURL matches against
 * SizeData keys.
 */
package com.selsanex.core.datamodels

enum class ImageSize(val key: String) {

    THUMBNAIL("thumbnail"),
    MEDIUM("medium"),
    LARGE("large"),
    FULL("full");
}
