/*
 * Parcelable content for the gifting education screen: a title with an optional background image,
 * and steps that each need a title and an image.
 */
package com.instacart.client.gifting.education

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICGiftingEducationData(
    val title: String,
    val titleBckgImage: Image?,
    val steps: List<Step>
) : Parcelable {

    @Parcelize
    data class Image(
        val url: String,
        val alt: String,
    ) : Parcelable

    @Parcelize
    data class Step(
        val title: String,
        val image: Image
    ) : Parcelable
}
