/*
 * Describes one carousel image: index decides what IsNotFirstImagePredicate answers, and
 * ImageClickListener and ImageLoadedCallback call the two listeners.
 */
package com.instacart.client.itemdetailsv4.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.formula.Listener

data class ICImageCarouselItemRenderModel(
    val index: Int,
    val image: ImageModel,
    val placeholder: Bitmap? = null,
    val onImageSelected: Listener<ImageView>,
    val onImageLoaded: Listener<Boolean>
)
