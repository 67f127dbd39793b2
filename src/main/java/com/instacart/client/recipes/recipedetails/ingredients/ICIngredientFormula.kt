/*
 * A Formula that turns one recipe ingredient and its candidate products into a row render model,
 * an optional alternative-product overlay and the selection passed upward. State holds the chosen
 * product, per-product quantity overrides, whether the overlay is open and an analytics element id
 * per product. onInputChanged keeps a separate selection and quantity set per retailer and swaps
 * them when retailerId changes. evaluate builds the output from input and state and wires UI
 * callbacks that transition state. Its updates block watches selectedProductId so that each
 * product that becomes selected gets an element id and an onItemLoad analytics event.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.core.func.noOp
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.client.recipes.recipedetails.ICSelectedIngredientRenderModel
import com.instacart.client.recipes.recipedetails.ICSubstitutionOverlayRenderModel
import com.instacart.client.recipes.recipedetails.ICSubstitutionRenderModel
import com.instacart.client.recipes.recipedetails.ProductId
import com.instacart.client.recipes.recipedetails.V3Id
import com.instacart.client.recipes.recipedetails.analytics.ICIngredientItemAnalytics
import com.instacart.client.recipes.recipedetails.models.ICIngredientAction
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel.ICIngredientProductRenderModel
import com.instacart.client.recipes.recipedetails.substitution.QuantityText
import com.instacart.design.itemcard.Price
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.library.util.ICUuidGenerator
import java.math.BigDecimal

/**
 * Displays states of the core components of an ingredient to the user.
 */
internal class ICIngredientFormula(val idGenerator: ICUuidGenerator) : Formula<ICIngredientFormula.Input, ICIngredientFormula.State, ICIngredientFormula.Output>() {
    /**
     * loading switches evaluate to a placeholder lockup row; pricing is looked up by each
     * product's legacyV3Id wrapped in V3Id.
     */
    data class Input(
        val ingredient: ICRecipeIngredient,
        val loading: Boolean,
        val retailerId: String?,
        val ingredientProducts: List<ICIngredientProduct>,
        val pricing: Map<V3Id, ICPricingAttributes>,
        val altSelectionTitle: String,
        val analytics: ICIngredientItemAnalytics?,
    ) {
        /**
         * When pricing has no entry for the product's legacyV3Id, or the entry has no price, the
         * price shows as Price.Loading.
         */
        fun price(product: ICIngredientProduct): Price = pricing[V3Id(product.legacyV3Id)]?.price ?: Price.Loading
    }

    /**
     * productQuantityCache holds only quantities the user has changed; elementIdCache maps a
     * product to the analytics element id generated for it by idGenerator.
     */
    data class State(
        val selected: Boolean,
        val selectedProductId: ProductId?,
        val productQuantityCache: Map<ProductId, BigDecimal>,
        val selectingAlternative: Boolean,
        val ingredientRetailerCache: Map<String, IngredientCacheEntry>,
        val elementIdCache: Map<ProductId, String>,
    ) {
        /**
         * Falls back to the product's initial quantity when no override is cached, e.g. no entry
         * and an initial of 1 gives 1.
         */
        fun quantity(product: ICIngredientProduct): BigDecimal =
            productQuantityCache[product.productId] ?: product.quantityAttributes.initial

        /**
         * Snapshot of one retailer's selection and quantities, kept in ingredientRetailerCache
         * under that retailer's id.
         */
        data class IngredientCacheEntry(
            val selectedProductId: ProductId?,
            val productQuantityCache: Map<ProductId, BigDecimal>,
        )
    }

    /**
     * ingredientSelection is null unless the row is selected and a real product is chosen;
     * onDisplayedCallback reports the display to analytics.
     */
    data class Output(
        val row: ICIngredientRenderModel,
        val substitutionOverlayRenderModel: ICSubstitutionOverlayRenderModel?,
        val ingredientSelection: ICIngredientSelection?,
        val onDisplayedCallback: () -> Unit,
    )

    /**
     * The first product that isn't INVALID becomes the selection, or null if there is none; common
     * ingredients start unselected, and all caches start empty.
     */
    override fun initialState(input: Input): State {
        val autoSelectedProduct = input.ingredientProducts.firstOrNull { it != ICIngredientProduct.INVALID }
        return State(
            selected = !input.ingredient.isCommon && autoSelectedProduct != ICIngredientProduct.INVALID,
            selectedProductId = autoSelectedProduct?.productId,
            productQuantityCache = emptyMap(),
            selectingAlternative = false,
            ingredientRetailerCache = emptyMap(),
            elementIdCache = emptyMap(),
        )
    }

    /**
     * Keying on the ingredient keeps state across input updates for the same ingredient, while a
     * different ingredient value gets fresh state from initialState.
     */
    override fun key(input: Input): Any = input.ingredient

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // When the retailer changes, the current selection is stored for the old retailer and the new retailer's entry is restored
        val switchCachedState: State.IngredientCacheEntry?
        val cacheState = if (oldInput.retailerId != input.retailerId) {
            // Captures the outgoing retailer's selection and quantities before they are replaced
            // below.
            switchCachedState = State.IngredientCacheEntry(state.selectedProductId, state.productQuantityCache)
            // Null when nothing was saved for the new retailer, which leads to a null selection
            // and empty quantities below.
            state.ingredientRetailerCache[input.retailerId]
        } else {
            // switchCachedState also serves as the "retailer changed" flag in the expressions that
            // follow.
            switchCachedState = null
            null
        }

        // On a retailer switch this takes the new retailer's saved selection, or null when none is
        // saved, which the check below replaces with the first non-INVALID product.
        val selectedProductId = if (switchCachedState != null) cacheState?.selectedProductId else state.selectedProductId
        // Restoring the new retailer's quantities, or an empty map, makes every product fall back
        // to its initial quantity unless that retailer had overrides.
        val productQuantities = if (switchCachedState != null) cacheState?.productQuantityCache ?: emptyMap() else state.productQuantityCache
        return state.copy(
            selectedProductId = if (selectedProductId == null || !input.ingredientProducts.any { it.productId == selectedProductId }) {
                input.ingredientProducts.firstOrNull { it != ICIngredientProduct.INVALID }?.productId
            } else {
                selectedProductId
            },
            productQuantityCache = productQuantities,
            ingredientRetailerCache = if (switchCachedState != null && oldInput.retailerId != null) {
                state.ingredientRetailerCache.toMutableMap().apply {
                    this[oldInput.retailerId] = switchCachedState
                }
            } else {
                state.ingredientRetailerCache
            }
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        // While loading, the row is a lockup placeholder with no overlay, no selection and a no-op
        // display callback.
        val output = if (input.loading) {
            Output(
                row = ICIngredientRenderModel.ICIngredientLockupRenderModel(
                    ingredientId = input.ingredient.id,
                ),
                substitutionOverlayRenderModel = null,
                ingredientSelection = null,
                onDisplayedCallback = noOp()
            )
        } else {
            // Null when selectedProductId is null or matches none of the current products.
            val selectedIngredient = input.ingredientProducts.firstOrNull { it.productId == state.selectedProductId }
            // Alternatives drive both hasAlternative on the row and the overlay's substitution
            // list.
            val alternatives = input.ingredientProducts.filterNot { it == selectedIngredient || it == ICIngredientProduct.INVALID }
            Output(
                row = if (selectedIngredient == null || selectedIngredient == ICIngredientProduct.INVALID) {
                    // No usable product: the row shows the ingredient text as unavailable and
                    // offers no actions.
                    ICIngredientProductRenderModel.unavailable(input.ingredient.id, input.ingredient.text)
                } else {
                    val quantityAttrs = selectedIngredient.quantityAttributes
                    val quantity = state.quantity(selectedIngredient)
                    ICIngredientProductRenderModel(
                        ingredientId = input.ingredient.id,
                        image = selectedIngredient.productImage,
                        selected = state.selected,
                        itemName = input.ingredient.text,
                        itemDescription = selectedIngredient.name,
                        quantity = quantity.stripTrailingZeros(),
                        quantitySuffix = selectedIngredient.quantitySuffix ?: "",
                        quantityDecrementEnabled = quantity > quantityAttrs.min,
                        quantityIncrementEnabled = quantity < quantityAttrs.max,
                        hasAlternative = alternatives.isNotEmpty(),
                        price = input.price(selectedIngredient),
                        onAction = context.eventCallback { action ->
                            when (action) {
                                // The new quantity is stored under the product id, so each product
                                // keeps its own quantity when the user swaps between alternatives.
                                ICIngredientAction.QuantityDecrement -> transition(
                                    state.copy(productQuantityCache = state.productQuantityCache.toMutableMap().apply {
                                        this[selectedIngredient.productId] = quantityAttrs.decrementQuantity(quantity)
                                    })
                                )
                                ICIngredientAction.QuantityIncrement -> transition(
                                    state.copy(productQuantityCache = state.productQuantityCache.toMutableMap().apply {
                                        this[selectedIngredient.productId] = quantityAttrs.incrementQuantity(quantity)
                                    })
                                )
                                // The analytics call needs an element id for the product, which
                                // the updates block assigns once it is selected; without one only
                                // the state changes.
                                ICIngredientAction.SelectorClicked -> {
                                    val newSelectValue = !state.selected
                                    transition(
                                        state = state.copy(selected = newSelectValue),
                                        effects = {
                                            input.analytics?.let { analytics ->
                                                state.elementIdCache[selectedIngredient.productId]?.let { elementId ->
                                                    analytics.onSelectionToggled(elementId, selectedIngredient, newSelectValue)
                                                }
                                            }
                                        }
                                    )
                                }
                                // Opening the overlay only sets the flag; the overlay itself is
                                // built on the next evaluation.
                                ICIngredientAction.ViewAlternative -> transition(
                                    state = state.copy(selectingAlternative = true),
                                    effects = {
                                        input.analytics?.let { analytics ->
                                            state.elementIdCache[selectedIngredient.productId]?.let { elementId ->
                                                analytics.onViewAlternatives(elementId, selectedIngredient)
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    )
                },
                substitutionOverlayRenderModel = if (!state.selectingAlternative || selectedIngredient == null) {
                    // The overlay exists only while selectingAlternative is set and some product
                    // is selected.
                    null
                } else {
                    // Reuses known element ids and generates new ones for the rest; because
                    // generation happens on every evaluation, new ids stay unstable until
                    // onItemSelected or onClose merges them into elementIdCache.
                    val altNewUuid = alternatives.associate {
                        it.productId to (state.elementIdCache[it.productId]
                            ?: idGenerator.generateUuid())
                    }
                    ICSubstitutionOverlayRenderModel(
                        title = input.altSelectionTitle,
                        selectedRenderModel = ICSelectedIngredientRenderModel(
                            image = selectedIngredient.productImage,
                            ingredientDescription = input.ingredient.text,
                            productName = selectedIngredient.name,
                            price = input.price(selectedIngredient),
                            quantityText = state.productQuantityCache[selectedIngredient.productId]
                                ?.let { QuantityText(quantity = it, unit = selectedIngredient.quantitySuffix)  }
                        ),
                        substitutions = alternatives.map { productElem ->
                            val pricingAttrs = input.pricing[V3Id(productElem.legacyV3Id)]
                            // itemSize and price come straight from the alternative's pricing
                            // entry, so both show as missing or loading until pricing arrives.
                            ICSubstitutionRenderModel(
                                id = productElem.id,
                                image = productElem.productImage,
                                itemName = productElem.name,
                                itemSize = pricingAttrs?.size?.toString(),
                                price = pricingAttrs?.price ?: Price.Loading,
                                onItemSelected = context.callback(productElem) {
                                    // Swapping selects the alternative, closes the overlay and
                                    // commits all ids shown in the overlay, so the id reported to
                                    // onAltSelected is the one later used for that product.
                                    transition(
                                        state = state.copy(
                                            selectedProductId = productElem.productId,
                                            selectingAlternative = false,
                                            elementIdCache = state.elementIdCache.toMutableMap().also { it.putAll(altNewUuid) }
                                        ),
                                        effects = {
                                            input.analytics?.let { analytics ->
                                                altNewUuid[productElem.productId]?.let { afterSwapId ->
                                                    analytics.onAltSelected(afterSwapId, productElem)
                                                }
                                            }
                                        }
                                    )
                                }
                            )
                        },
                        onClose = context.callback {
                            // Closing without a choice still commits the overlay's ids so they
                            // persist across later evaluations.
                            transition(
                                state = state.copy(
                                    selectingAlternative = false,
                                    elementIdCache = state.elementIdCache.toMutableMap().also { it.putAll(altNewUuid) }
                                )
                            )
                        },
                        elementIdCache = altNewUuid
                    )
                },
                ingredientSelection = if (!state.selected || selectedIngredient == null || selectedIngredient == ICIngredientProduct.INVALID) {
                    null
                } else {
                    // Uses the same quantity rule as the row, so the override or the initial
                    // quantity is passed upward.
                    ICIngredientSelection(
                        ingredient = input.ingredient,
                        product = selectedIngredient,
                        quantity = state.quantity(selectedIngredient)
                    )
                },
                onDisplayedCallback = context.callback { transition(effects = {
                    if (selectedIngredient != null) {
                        // Display is reported only once the selected product has an element id.
                        input.analytics?.let { analytics ->
                            state.elementIdCache[selectedIngredient.productId]?.let { elementId ->
                                analytics.onItemDisplay(elementId, selectedIngredient)
                            }
                        }
                    }
                }) }
            )
        }
        return Evaluation(
            output = output,
            updates = context.updates {
                // StartEventStream delivers selectedProductId when it starts and again whenever
                // that value changes, so this runs once per newly selected product.
                onEvent(StartEventStream(state.selectedProductId)) { selectedProductId: ProductId? ->
                    if (selectedProductId == null) {
                        none()
                    } else if (selectedProductId !in state.elementIdCache) {
                        // First time this product is selected: generate its element id, store it,
                        // then report the load with it.
                        val afterSwapId = idGenerator.generateUuid()
                        val newCache = state.elementIdCache.toMutableMap().apply {
                            this[selectedProductId] = afterSwapId
                        }

                        val analytics = input.analytics
                        val selectedProduct = input.ingredientProducts.firstOrNull { it.productId == selectedProductId }
                        // Always the id just generated, taken from newCache so state and analytics
                        // agree.
                        val elementId = newCache[selectedProductId]

                        transition(
                            state = state.copy(
                                elementIdCache = newCache
                            ),
                            effects = {
                                if (analytics != null && selectedProduct != null && elementId != null) {
                                    analytics.onItemLoad(elementId, selectedProduct)
                                }
                            }
                        )
                    } else {
                        val analytics = input.analytics
                        // The product already has an id, e.g. one committed by onItemSelected, so
                        // state stays as is and only onItemLoad fires with that existing id.
                        val afterSwapId = state.elementIdCache
                        val selectedProduct = input.ingredientProducts.firstOrNull { it.productId == selectedProductId }

                        transition(
                            effects = {
                                if (analytics != null && selectedProduct != null) {
                                    afterSwapId[selectedProduct.productId]?.let { elementId ->
                                        analytics.onItemLoad(elementId, selectedProduct)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}
