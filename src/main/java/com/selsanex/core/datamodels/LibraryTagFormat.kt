package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Serialized names map the JSON strings to these constants through Gson.
 */
enum class LibraryTagFormat {
    @SerializedName("3m_alphanumeric")
    ALPHANUMERIC_3M,

    @SerializedName("iso28560_2")
    ISO_28560_2,

    @SerializedName("iso28560_3")
    ISO_28560_3,

    /** The decoder screen's other format (its toolbar toggles 3M alphanumeric and this). */
    NUMERIC
}
