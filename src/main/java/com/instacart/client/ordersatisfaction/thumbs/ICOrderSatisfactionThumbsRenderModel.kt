/*
 * Holds the screen state given to the view: an lce value of SatisfactionModel or
 * ICRetryableException, a loaded flag and a dismiss callback. The rating appears either as thumbs
 * or as stars, each with its current selection and click callback.
 */
package com.instacart.client.ordersatisfaction.thumbs

import arrow.core.Either
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE

data class ICOrderSatisfactionThumbsRenderModel(
    val lce: UCE<SatisfactionModel, ICRetryableException>,
    val isDataLoaded: Boolean,
    val onDismissed: () -> Unit
) {
    /**
     * rating is Left for thumbs and Right for stars, so only one control is described.
     */
    data class SatisfactionModel(
        val image: ImageModel,
        val title: String?,
        val editable: Boolean,
        val deliveryTime: String,
        val rating: Either<Thumbs, Stars>
    )

    data class Thumbs(
        val selection: Thumb?,
        val onThumbClick: (Thumb) -> Unit
    )

    data class Stars(
        val selection: Star?,
        val onStarClick: (Star) -> Unit
    )

    enum class Thumb {
        ThumbsUp, ThumbsDown
    }

    /**
     * value gives each star its count, from 1 for One to 5 for Five.
     */
    enum class Star(val value: Int) {
        One(1),
        Two(2),
        Three(3),
        Four(4),
        Five(5)
    }
}
