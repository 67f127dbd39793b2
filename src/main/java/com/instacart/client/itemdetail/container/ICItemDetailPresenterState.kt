/*
 * Parcelable presenter state holding an optional entry-animation model and an optional saved grid
 * state; either may be null.
 */
package com.instacart.client.itemdetail.container

import android.os.Parcelable
import com.instacart.client.itemdetail.fullscreen.ICEntryAnimationModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICItemDetailPresenterState(
    val entryAnimationModel: ICEntryAnimationModel?,
    val gridState: Parcelable?
) : Parcelable
