/*
 * Writes each replacement query result into state.replacementsEvent. A content result with
 * non-null replacementChoicesForOrderItems is flattened across all choices into one item list and
 * one id list. Featured products are always empty for this carousel. Loading, error or null
 * choices set replacementsEvent to null.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ReplacementSuggestionQuery
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class FetchReplacementsCarouselTransition(
    private val title: String
) : Transition<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State, UCE<ReplacementSuggestionQuery.Data, ICRetryableException>> {
    override fun TransitionContext<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State>.toResult(
        result: UCE<ReplacementSuggestionQuery.Data, ICRetryableException>
    ): Transition.Result<ICItemDetailsCarouselFormula.State> =
        transition(
            state.copy(
                replacementsEvent = result.contentOrNull()?.replacementChoicesForOrderItems?.let { replacementChoicesForOrderItem ->
                    val itemIds = replacementChoicesForOrderItem.flatMap { it.suggestedReplacementItems?.itemIds.orEmpty() }
                    // Ids and items are flattened in separate passes. Both follow choice order,
                    // and a choice with null suggestedReplacementItems adds nothing to either
                    // list. For example, choices holding 2, null and 3 items give 5 items. An
                    // empty choices list still produces Data, only with empty lists.
                    val items = replacementChoicesForOrderItem.flatMap { choice ->
                        choice.suggestedReplacementItems?.items?.map { it.fragments.itemData }.orEmpty()
                    }
                    ICItemDetailsCarouselFormula.State.Data(
                        data = ICItemCardLayoutFormula.ItemCollectionData(
                            items,
                            itemIds,
                            emptyList()
                        ),
                        title = title
                    )
                }
            )
        )
}
