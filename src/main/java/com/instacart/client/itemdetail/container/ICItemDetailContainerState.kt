package com.instacart.client.itemdetail.container

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The item shown by one item detail screen and its presenter's saved state; what the flow fragment
 * takes as its argument.
 */
@Parcelize
data class ICItemDetailContainerState(
    val state: ICItemDetailState,
    val presenterState: ICItemDetailPresenterState
) : Parcelable
