/*
 * Keeps a per-key map of item pricing attributes, fed by a price-update stream from the pricing
 * use case and exposed unchanged as the output. Each evaluation requests prices for input item ids
 * not yet marked as fetching and records them in state, so each id is requested once through this
 * path. Express subscription notifications trigger a refetch of every current input id.
 */
package com.instacart.client.items.pricing

import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.items.ICItemAttributesContext
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream

class ICItemPricingFormula(
    private val itemPriceUseCase: ICItemPricingAttrsUseCase,
    private val expressOnSubscribeUseCase: ICExpressOnSubscribeUseCase
) : Formula<ICItemPricingFormula.Input, ICItemPricingFormula.State, ICItemPricingFormula.Output>() {
    data class Input(
        val key: String,
        val itemIdsV3: Set<String>,
        val showSaleRow: Boolean,
        val itemAttributeContext: ICItemAttributesContext
    )

    /**
     * Ids in fetchingItemIdsV3 are only ever added in the shown code, so they stay marked for the
     * life of this state.
     */
    data class State(
        val fetchingItemIdsV3: Set<String> = setOf(),
        val pricingResults: Map<String, ICPricingAttributes> = emptyMap()
    )

    data class Output(
        val pricingResults: Map<String, ICPricingAttributes>
    )

    /**
     * Formula instances with the same input key share state; a new key starts over from an empty
     * State.
     */
    override fun key(input: Input): Any {
        return input.key
    }

    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(pricingResults = state.pricingResults),
            updates = context.updates {
                // Keyed by showSaleRow, so toggling it replaces the subscription with one using
                // the new flag.
                onEvent(RxStream.fromObservable(input.showSaleRow) {
                    itemPriceUseCase.onNewPrices(input.key, input.showSaleRow, input.itemAttributeContext)
                }) { pricingUpdate: List<ICPricingAttributes> ->
                    val pricingAttrsMap = LinkedHashMap<String, ICPricingAttributes>()
                    // If an update repeats an itemIdV3, the later entry wins; the map sum then
                    // overwrites older results for the same ids.
                    pricingUpdate.forEach { pricingAttrsMap[it.itemIdV3] = it }
                    transition(state.copy(pricingResults = state.pricingResults + pricingAttrsMap))
                }

                // Only request prices for items that are not already being fetched.
                val itemIdsToFetch = input.itemIdsV3.filter { !state.fetchingItemIdsV3.contains(it) }
                if (itemIdsToFetch.isNotEmpty()) {
                    // Keyed by the id list, so this fires once per distinct list; after the
                    // transition those ids are filtered out and the stream is dropped.
                    onEvent(StartEventStream(itemIdsToFetch)) {
                        transition(state.copy(fetchingItemIdsV3 = state.fetchingItemIdsV3 + itemIdsToFetch)) {
                            // Runs after the state change; pricingResults changes only through the
                            // onNewPrices handler above.
                            itemPriceUseCase.fetchPrices(input.key, itemIdsToFetch.toList())
                        }
                    }
                }

                // Refetch all prices whenever an express subscription notification arrives.
                onEvent(RxStream.fromObservable {
                    expressOnSubscribeUseCase.notifications()
                }) {
                    if (input.itemIdsV3.isNotEmpty()) {
                        // State is unchanged and fetchingItemIdsV3 is ignored, so already-fetched
                        // ids are requested again.
                        transition(state) {
                            itemPriceUseCase.fetchPrices(input.key, input.itemIdsV3.toList())
                        }
                    } else {
                        none()
                    }
                }
            }
        )
    }
}
