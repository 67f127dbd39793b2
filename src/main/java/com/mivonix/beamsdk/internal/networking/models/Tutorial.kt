/*
 * Gson model of one tutorial screen; the JSON button key fills buttonCopy, and the other keys
 * match the property names.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class Tutorial(
    @SerializedName("title")
    val title:String? = "",
    @SerializedName("description")
    val description:String? = "",
    @SerializedName("button")
    val buttonCopy :String? = "",
    @SerializedName("image")
    val image:String? = ""
)
