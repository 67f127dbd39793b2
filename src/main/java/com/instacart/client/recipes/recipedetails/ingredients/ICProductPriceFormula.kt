/*
 * Supplies per-product prices for the current retailer as Formula output and keeps each retailer's
 * price map in state, so switching back to a retailer reuses its earlier prices. A pending request
 * makes evaluate store the use case's price stream in state and run an effect that fetches prices
 * in batches. Later evaluations listen to that stream and merge each emitted list into the current
 * map and the retailer cache. An input change with a different retailer drops the stream, and the
 * cached map decides whether prices are requested again.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.recipes.recipedetails.V3Id
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICProductPriceFormula(
    val itemPriceUseCase: ICItemPricingAttrsUseCase
) : Formula<ICProductPriceFormula.Input, ICProductPriceFormula.State, ICProductPriceFormula.Output>() {
    data class Input(
        val retailerId: String,
        val productIds: (() -> List<V3Id>)?
    )

    data class State(
        val newPriceEvents: Observable<List<ICPricingAttributes>>?,
        val requestPricing: Boolean,
        val productPricing: Map<V3Id, ICPricingAttributes>?,
        val retailerCache: Map<String, Map<V3Id, ICPricingAttributes>>
    )

    data class Output(
        val productPricing: Map<V3Id, ICPricingAttributes>?
    )

    override fun initialState(input: Input): State {
        return State(
            newPriceEvents = null,
            requestPricing = input.productIds != null,
            productPricing = null,
            retailerCache = emptyMap()
        )
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // Example: switching from retailer A to B and back to A finds A's cached map, so A's
        // prices show at once and requestPricing is false.
        val inputProductPricing = state.retailerCache[input.retailerId]
        return state.copy(
            newPriceEvents = if (oldInput.retailerId == input.retailerId) {
                state.newPriceEvents
            } else null,
            requestPricing = inputProductPricing == null && input.productIds != null,
            productPricing = inputProductPricing
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(state.productPricing),
            updates = context.updates {
                val newPriceEvents = state.newPriceEvents
                if (newPriceEvents != null) {
                    onEvent(RxStream.fromObservable { newPriceEvents }) { modelV3s: List<ICPricingAttributes> ->
                        val nextPricing: Map<V3Id, ICPricingAttributes> = state.productPricing.let { productPricing ->
                            // existing prices are kept for items without a new price
                            if (productPricing == null) {
                                modelV3s.associateBy { model -> V3Id(model.itemIdV3) }
                            } else {
                                // Map plus lets new entries replace old keys: {a:1, b:2} + {b:3}
                                // gives {a:1, b:3}.
                                productPricing + modelV3s.associateBy { model -> V3Id(model.itemIdV3) }
                            }
                        }

                        // A copy is taken so the map held by the current state is not changed in
                        // place.
                        val retailerCache = state.retailerCache.toMutableMap()
                        retailerCache[input.retailerId] = nextPricing
                        transition(state.copy(
                            productPricing = nextPricing,
                            retailerCache = retailerCache
                        ))
                    }
                }

                // The handler does nothing unless requestPricing is true and a productIds supplier
                // is present.
                onEvent(StartEventStream(state.requestPricing)) { requestPricing ->
                    val productIds = input.productIds
                    if (requestPricing && productIds != null) {
                        // requestPricing is cleared in the same transition so the fetch is not
                        // repeated, and the stored stream is picked up by the next evaluation.
                        transition(
                            state.copy(
                                newPriceEvents = itemPriceUseCase.onNewPrices(input.retailerId, showSalePriceTag = true),
                                requestPricing = false
                            ),
                            effects = object : Effects {
                                override fun execute() {
                                    val productIdsList = productIds.invoke().map { it.id }
                                    // Ids are sent in batches of at most 90: 200 ids give batches
                                    // of 90, 90 and 20, so three fetch calls.
                                    productIdsList.chunked(90).forEach { ids ->
                                        itemPriceUseCase.fetchPrices(input.retailerId, ids)
                                    }
                                }
                            }
                        )
                    } else {
                        none()
                    }
                }
            }
        )
    }
}
