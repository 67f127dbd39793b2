/*
 * One bullet row with optional formatting, an optional icon and its text; Jackson maps it from
 * JSON, and @Parcelize generates its Parcelable code from the constructor properties.
 */
package com.instacart.client.api.express.modules

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICBackendIconParameters
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICBulletRowV3(
    @JsonProperty("formatting")
    override val formatting: ICTextObjectV3.Formatting? = null,

    @JsonProperty("icon")
    val icon: ICBackendIconParameters? = null,

    @JsonProperty("text")
    override val text: String = ""
) : ICTextObjectV3Type, Parcelable {
    companion object {
        /**
         * A shared all-default row, exposed to Java callers as a static field through JvmField.
         */
        @JvmField
        val EMPTY = ICBulletRowV3()
    }
}
