package com.instacart.client.itemdetail.fullscreen

import android.graphics.RectF
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Details about how the fullscreen view was launched */
@Parcelize
data class ICEntryAnimationModel(
    val itemId: String,
    val isItemAvailable: Boolean,
    val launchRectangle: RectF
) : Parcelable
