package com.instacart.client.ordersatisfaction.thumbs

import arrow.core.Either
import com.instacart.client.graphql.core.type.OrderIssuesRatingType
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.events.ICStarRatingEvent
import com.instacart.client.ordersatisfaction.thumbs.events.ICThumbRatingEvent
import com.pelvora.lce.UCE

/**
 * Maps the formula state and the loaded satisfaction data to the thumbs render model. A failed
 * save replaces the content with a retryable error; an empty result (nothing to rate) is shown as
 * an error without a retry.
 */
fun ICOrderSatisfactionThumbsRenderModelGenerator.map(
    state: ICOrderSatisfactionThumbsFormula.State,
    query: UCE<Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException>,
    onThumbClick: (ICThumbRatingEvent) -> Unit,
    onStarClick: (ICStarRatingEvent) -> Unit,
    onRetryToSubmit: () -> Unit,
    onModalDismissed: () -> Unit,
): ICOrderSatisfactionThumbsRenderModel {
    val data = query.contentOrNull()?.orNull()
    val saveError = state.mutation?.response?.errorOrNull()
    val lce: UCE<ICOrderSatisfactionThumbsRenderModel.SatisfactionModel, ICRetryableException> = when {
        saveError != null -> UCE.error(ICRetryableException(saveError, onRetryToSubmit))
        else -> query.flatMapContent { content ->
            when (content) {
                is Either.Left -> UCE.error(ICRetryableException(IllegalStateException(content.value.toString())) {})
                is Either.Right -> UCE.content(satisfactionModel(state, content.value, onThumbClick, onStarClick))
            }
        }
    }
    return ICOrderSatisfactionThumbsRenderModel(
        lce = lce,
        isDataLoaded = data != null,
        onDismissed = onModalDismissed,
    )
}

private fun satisfactionModel(
    state: ICOrderSatisfactionThumbsFormula.State,
    data: ICOrderSatisfactionDataFormula.Data,
    onThumbClick: (ICThumbRatingEvent) -> Unit,
    onStarClick: (ICStarRatingEvent) -> Unit,
): ICOrderSatisfactionThumbsRenderModel.SatisfactionModel {
    val feedback = data.orderSatisfaction.orderFeedback
    val deliveryInfo = data.orderSatisfaction.viewLayout.orderSatisfaction.deliveryInfo
    val delivery = data.delivery.orderDelivery
    val editable = feedback != null && feedback.ratingEditable && !feedback.editWindowExpired
    val rating: Either<ICOrderSatisfactionThumbsRenderModel.Thumbs, ICOrderSatisfactionThumbsRenderModel.Stars> =
        if (feedback?.ratingType == OrderIssuesRatingType.STARS5) {
            Either.Right(
                ICOrderSatisfactionThumbsRenderModel.Stars(
                    selection = (state.selection as? Either.Right)?.value,
                    onStarClick = { star -> onStarClick(ICStarRatingEvent(star, data)) }
                )
            )
        } else {
            Either.Left(
                ICOrderSatisfactionThumbsRenderModel.Thumbs(
                    selection = (state.selection as? Either.Left)?.value,
                    onThumbClick = { thumb -> onThumbClick(ICThumbRatingEvent(thumb, data)) }
                )
            )
        }
    return ICOrderSatisfactionThumbsRenderModel.SatisfactionModel(
        image = delivery.retailer.viewSection.logoImage.fragments.imageModel,
        title = deliveryInfo?.let { if (editable) it.editableTitleString else it.uneditableTitleString },
        editable = editable,
        deliveryTime = delivery.viewSection.windowFullString,
        rating = rating,
    )
}
