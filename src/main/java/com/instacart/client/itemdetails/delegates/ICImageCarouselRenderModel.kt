/*
 * Describes one image carousel row for a diffing list adapter.
 */
package com.instacart.client.itemdetails.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import io.reactivex.rxjava3.core.Observable

internal data class ICImageCarouselRenderModel(
    val id: String,
    val images: List<ICImageCarouselRow>,
    val positionDisplayed: Int,
    val isVisible: Observable<Boolean>,
    val onCarouselDetached: () -> Unit,
    val showFullBleedImage: Boolean,
) {

    object Differ : ICDiffer<ICImageCarouselRenderModel> {
        /**
         * Items match by id only, so a model with the same id but new images counts as the same
         * row and is updated in place.
         */
        override fun areItemsTheSame(old: ICImageCarouselRenderModel, new: ICImageCarouselRenderModel): Boolean =
            old.id == new.id

        /**
         * The whole new model is the change payload, so the bound view can rebind from it without
         * a full rebind.
         */
        override fun getChangePayload(old: ICImageCarouselRenderModel, new: ICImageCarouselRenderModel): Any = new
    }
}
