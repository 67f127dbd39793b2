package com.instacart.client.ordersatisfaction.replacements

import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementSatisfaction
import com.instacart.client.ordersatisfaction.replacements.events.ICThumbTap
import com.instacart.client.ordersatisfaction.replacements.pair.ICReplacementPairRenderModel
import com.instacart.client.replacements.ReplacementsQuery
import com.instacart.client.replacements.fragment.Item
import com.instacart.design.molecules.Button
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

/**
 * Maps the replacements query and the ratings given so far to the render model: one pair row per
 * replaced item, and a footer that reads continue once a rating was given and skip before. A save
 * in flight shows loading and a failed save shows its error.
 */
internal fun ICReplacementsSatisfactionRenderModelGenerator.render(
    state: ICReplacementsSatisfactionFormula.State,
    content: UCE<ReplacementsQuery.Data, ICRetryableException>,
    onContinue: (ReplacementsQuery.Data) -> Unit,
    onGoodFeedback: (ICThumbTap) -> Unit,
    onBadFeedback: (ICThumbTap) -> Unit,
): ICReplacementsSatisfactionRenderModel {
    val save = state.saveRequest
    val event: UCT<ICReplacementsSatisfactionRenderModel.Replacements> = when {
        save != null && save.isLoading() -> Type.Loading.UnitType
        save != null && save.isError() -> Type.Error.ThrowableType(save.errorOrNull()!!)
        else -> when (val type = content.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Error -> Type.Error.ThrowableType(type.value)
            is Type.Content -> Type.Content(replacements(state, type.value, onContinue, onGoodFeedback, onBadFeedback))
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
    return ICReplacementsSatisfactionRenderModel(contentEvent = event)
}

private fun replacements(
    state: ICReplacementsSatisfactionFormula.State,
    data: ReplacementsQuery.Data,
    onContinue: (ReplacementsQuery.Data) -> Unit,
    onGoodFeedback: (ICThumbTap) -> Unit,
    onBadFeedback: (ICThumbTap) -> Unit,
): ICReplacementsSatisfactionRenderModel.Replacements {
    val rating = data.viewLayout.orderSatisfaction.replacementRating
    val items = data.orderDelivery.orderItems
        .filter { it.status == OrdersOrderItemStatus.REPLACED }
        .map { orderItem ->
            val tap = ICThumbTap(orderItem.id, data)
            ICReplacementPairRenderModel(
                originalTitle = rating?.orderedSubtitleString ?: "",
                replacementTitle = rating?.replacedSubtitleString ?: "",
                feedback = state.feedback[orderItem.id] ?: ICReplacementSatisfaction.None,
                originalItem = pairItem(orderItem.item.fragments.item, orderItem.selectedQuantityValue),
                replacementItem = pairItem(orderItem.currentItem.fragments.item, orderItem.pickedQuantityValue),
                id = orderItem.id,
                onThumbUpClick = { onGoodFeedback(tap) },
                onThumbDownClick = { onBadFeedback(tap) },
            )
        }
    val footer = ICReplacementsSatisfactionRenderModel.Footer(
        label = (if (state.hasChanges()) rating?.buttonContinueString else rating?.buttonSkipString) ?: "",
        onClick = { onContinue(data) },
        style = if (state.hasChanges()) Button.Style.PRIMARY else Button.Style.SECONDARY,
    )
    return ICReplacementsSatisfactionRenderModel.Replacements(footer = footer, items = items)
}

/**
 * A whole quantity drops its decimals, so 2.0 reads "2"; a missing quantity leaves the text empty.
 */
private fun pairItem(item: Item, quantity: Double?): ICReplacementPairRenderModel.Item {
    val unit = item.quantityAttributesEach?.viewSection?.unitString
        ?: item.quantityAttributesWeight?.viewSection?.unitString
        ?: ""
    val qty = when {
        quantity == null -> ""
        quantity % 1.0 == 0.0 -> "${quantity.toLong()} $unit".trim()
        else -> "$quantity $unit".trim()
    }
    return ICReplacementPairRenderModel.Item(
        name = item.name,
        image = CoilItemImage.GraphImage(item.viewSection.primaryImage.fragments.imageModel),
        qty = qty,
        each = item.viewSection.priceDescriptionString,
    )
}
