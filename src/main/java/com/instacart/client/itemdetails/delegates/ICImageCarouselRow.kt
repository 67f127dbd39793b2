/*
 * Supplies one carousel image, an optional placeholder bitmap and the view's callbacks.
 */
package com.instacart.client.itemdetails.delegates

import android.graphics.Bitmap
import android.widget.ImageView
import com.instacart.client.api.images.ICImageModel

/**
 * This is not a data class, so equality is by reference, and carousel models holding these rows
 * compare equal only when they share the same row objects.
 */
internal class ICImageCarouselRow(
    val image: ICImageModel,
    val placeholder: Bitmap?,
    val onNextClick: () -> Unit,
    val onPreviousClick: () -> Unit,
    val onRowFocused: (ImageView) -> Unit,
    val onImageSelected: (ImageView) -> Unit,
    val onImageLoaded: (isFinalImage: Boolean) -> Unit
)
