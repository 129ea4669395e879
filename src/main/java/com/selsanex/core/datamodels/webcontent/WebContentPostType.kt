/*
 * Maps each kind of web content to its API name and to its home title key.
 */
package com.selsanex.core.datamodels.webcontent

import app.strings2.HomeStringKey

/** The kinds of web content the library publishes; [value] is the kind's name in the web API. */
enum class WebContentPostType(val value: String) {
    /**
     * This kind is also the fallback of titleFromValue, so it has no branch of its own there.
     */
    ONLINE_RESOURCES("online-resource"),
    NEWS("news"),
    BLOGS("blog");

    companion object {
        /** The title key of the kind named [value]; an unknown name is taken for online resources. */
        fun titleFromValue(value: String?): HomeStringKey = when (value) {
            // A null value falls through to the online resources title too.
            NEWS.value -> HomeStringKey.NEWS
            BLOGS.value -> HomeStringKey.BLOG_POSTS
            else -> HomeStringKey.ONLINE_RESOURCES
        }
    }
}
