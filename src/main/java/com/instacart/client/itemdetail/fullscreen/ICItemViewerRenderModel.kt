/*
 * Immutable model holding the image to show and an optional placeholder bitmap.
 */
package com.instacart.client.itemdetail.fullscreen

import android.graphics.Bitmap

import com.instacart.client.api.images.ICImageModel

data class ICItemViewerRenderModel(
    val image: ICImageModel,
    val placeholder: Bitmap? = null
)
