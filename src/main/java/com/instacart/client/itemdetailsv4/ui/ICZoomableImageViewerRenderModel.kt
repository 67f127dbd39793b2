/*
 * Holds the state for a zoomable image viewer: whether it is shown, the image, an optional
 * placeholder bitmap and a dismiss callback.
 */
package com.instacart.client.itemdetailsv4.ui

import android.graphics.Bitmap
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.formula.Listener

data class ICZoomableImageViewerRenderModel(
    val onDismiss: Listener<Unit>,
    val show: Boolean,
    val image: ImageModel,
    val placeholder: Bitmap? = null
)
