/*
 * Builds the item details screen's data from several independent requests, all held in one State,
 * and merges them into one Output on each evaluation. evaluate registers keyed streams for the
 * item, detail, nutrition, favorite status and price. Each stream's transition copies its latest
 * UCE event into State, which leads to another evaluation. Content is emitted only once the item
 * (or a selected variant) and the detail both have content; the carousel and variant child
 * formulas then run with that item. Picking a variant stores its ItemData, which changes the ids
 * that key the item, detail, favorite and price streams, so those requests start again for the
 * variant.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.core.filterNullValues
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.graphql.item.ItemsProductNutritionalInfoQuery
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.items.ICItemsRepo
import com.instacart.client.itemvariants.ICItemVariantsFormula
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.instacart.formula.StreamBuilder
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

/**
 * The dependencies are public vals because the stream, factory, request and transition classes
 * read them through the formula reference they hold, e.g. formula.itemsRepo or formula.analytics.
 */
class ICItemDetailsDataFormula(
    val server: ICApiServer,
    val itemsRepo: ICItemsRepo,
    val carouselFormula: ICItemDetailsCarouselFormula,
    val itemFavoriteRepo: ICItemFavoriteRepo,
    val variantFormula: ICItemVariantsFormula,
    val expressOnSubscribeUseCase: ICExpressOnSubscribeUseCase,
    val analytics: ICAnalyticsInterface,
) : Formula<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State, ICItemDetailsDataFormula.Output>() {

    /**
     * v4Id and v3Id are only the starting ids; once a variant is selected, v4Id() and v3Id()
     * return the variant's ids instead. None of the callbacks is called in evaluate: onShowItem
     * and onViewItems go to the carousel child, and onVariantSelected is called by the variant
     * data transition.
     */
    data class Input(
        val v3Id: String,
        val v4Id: String,
        val cacheKey: String,
        val retailerToken: String,
        val retailerId: String,
        val retailerLocationId: String,
        val onShowItem: (ICItemV4Selected) -> Unit,
        val onViewItems: Listener<ICViewMoreItemsSelection>,
        val onVariantSelected: (ItemData) -> Unit,
        val pageViewId: String,
    )

    /**
     * Every event starts as Type.Loading.UnitType and is replaced only by its stream's transition.
     * priceEvent is written by both the initial price stream and the update price stream, so the
     * one that emits last wins.
     */
    data class State(
        val priceEvent: UCE<ICFetchItemViewAttributesResponse, ICRetryableException> = Type.Loading.UnitType,
        val itemEvent: UCE<ItemData, ICRetryableException> = Type.Loading.UnitType,
        val detailEvent: UCE<ItemDetailQuery.Data, ICRetryableException> = Type.Loading.UnitType,
        val nutritionEvent: UCE<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo, ICRetryableException> =
            Type.Loading.UnitType,
        val favoriteEvent: UCE<Boolean, ICRetryableException> = Type.Loading.UnitType,
        val selectedVariant: ItemData? = null,
    )

    /**
     * data stays Type.Loading.UnitType until both the item and the detail have content, and
     * becomes an error when either of them failed.
     */
    data class Output(
        val data: UCT<ICItemDetailsData> = Type.Loading.UnitType,
    )

    /**
     * Ignores input: the ids are read later through v4Id() and v3Id(), so nothing in the starting
     * state depends on them.
     */
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        // A selected variant takes precedence over the initially loaded item.
        val variant = state.selectedVariant
            ?: state.itemEvent.contentOrNull()

        /**
         * Detail content is needed both to build Content and to pass the carousel section to the
         * carousel child, so it is read once here.
         */
        val data = state.detailEvent.contentOrNull()
        /**
         * Favorite, nutrition and price are optional, so their errors or loading never hold back
         * the content; only the item and detail gate it, and a failed item or detail request
         * shows its error, whose retry asks again for each of the two that failed.
         */
        val itemError = state.itemEvent.errorOrNull()
        val detailError = state.detailEvent.errorOrNull()
        val dataEvent: UCT<ICItemDetailsData> = if (variant == null || data == null) {
            (itemError ?: detailError)?.let {
                // Example: the item has content and the detail is still loading with no error, so
                // data is null and neither error exists, and the output is Loading. If both
                // failed, the item's error is the wrapped cause because itemError comes first in
                // the elvis. Once a variant is selected, variant is never null, so an item error
                // alone no longer blocks content.
                Type.Error.ThrowableType(ICRetryableException(it) { itemError?.retryLambda?.invoke(); detailError?.retryLambda?.invoke() })
            } ?: Type.Loading.UnitType
        } else {
            // The child formulas are evaluated only on this branch, so carousels and variants
            // start only after both item and detail have content. In the variants child,
            // onEagerVariantSelected carries the full ItemData and switches the screen to it.
            // onVariantSelected carries only an id, and its transition leaves state unchanged.
            // productFlow falls back to a default literal when the tracking property is missing or
            // is not a String.
            Type.Content(
                ICItemDetailsData(
                    itemData = variant,
                    detailData = data,
                    isFavorite = state.favoriteEvent.contentOrNull(),
                    nutritionData = state.nutritionEvent.contentOrNull(),
                    priceData = state.priceEvent.contentOrNull(),
                    carousels = context.child(
                        carouselFormula,
                        ICItemDetailsCarouselFormula.Input(
                            cacheKey = input.cacheKey,
                            retailerToken = input.retailerToken,
                            retailerId = input.retailerId,
                            retailerLocationId = input.retailerLocationId,
                            item = variant,
                            carouselSection = data.itemDetail.viewSection.carouselSection,
                            onViewItems = input.onViewItems,
                            onShowItem = input.onShowItem,
                            pageViewId = input.pageViewId,
                        ),
                    ),
                    variants = context.child(
                        variantFormula,
                        ICItemVariantsFormula.Input(
                            itemId = variant.legacyV3Id,
                            variantGroupId = variant.variantGroupId,
                            productFlow = variant.viewSection.trackingProperties.value[ICTrackingParams.PARAM_PRODUCT_FLOW] as? String ?: "",
                            trackingParams = variant.viewSection.trackingProperties.value.filterNullValues(),
                            cacheKey = input.cacheKey,
                            onVariantSelected = context.eventCallback(ICItemDetailsDataFormulaVariantIdTransition),
                            onEagerVariantSelected = context.eventCallback(ICItemDetailsDataFormulaVariantDataTransition),
                        ),
                    ),
                )
            )
        }

        val output = Output(data = dataEvent)
        /**
         * All streams are declared on every evaluation. The runtime keeps a stream running while
         * its key stays the same and starts a new one when the key changes, e.g. when v4Id() moves
         * from the input id to a selected variant's id.
         */
        return Evaluation(output, context.updates {
            // Keyed by v4Id(), so selecting a variant fetches the item again for that variant.
            onEvent(
                stream = ICItemDetailsDataFormulaItemsStream(
                    key = v4Id(),
                    formula = this@ICItemDetailsDataFormula,
                    builder = this,
                ),
                transition = ICItemDetailsDataFormulaItemsTransition,
            )

            // Also keyed by v4Id(); its transition keeps the old detail visible while the
            // variant's detail loads.
            onEvent(
                stream = ICItemDetailsDataFormulaItemDetailStream(
                    key = v4Id(),
                    formula = this@ICItemDetailsDataFormula,
                    builder = this,
                ),
                transition = ICItemDetailsDataFormulaItemDetailTransition,
            )

            // Nutrition and favorite status need a productId, so they are not requested until the
            // item or variant has loaded and has one; until then their events stay loading.
            variant?.productId?.let { productId ->
                onEvent(
                    stream = ICItemDetailsDataFormulaNutritionInfoStream(
                        key = productId,
                        formula = this@ICItemDetailsDataFormula,
                        productId = productId,
                        cacheKey = input.cacheKey,
                    ),
                    transition = ICItemDetailsDataFormulaNutritionInfoTransition,
                )

                // Keyed by v4Id() rather than by productId, although the request itself uses
                // productId.
                onEvent(
                    stream = ICItemDetailsDataFormulaFavoriteStatusStream(
                        key = v4Id(),
                        formula = this@ICItemDetailsDataFormula,
                        builder = this,
                        productId = productId,
                    ),
                    transition = ICItemDetailsDataFormulaFavoriteStatusTransition,
                )
            }

            // Price uses the v3 id, both as the stream key and inside the request.
            onEvent(
                stream = ICItemDetailsDataFormulaPriceStream(
                    key = v3Id(),
                    formula = this@ICItemDetailsDataFormula,
                    builder = this,
                ),
                transition = ICItemDetailsDataFormulaPriceTransition(this@ICItemDetailsDataFormula),
            )

            // No key is passed here because this stream's key is fixed. It is therefore not
            // restarted when the ids change, and each express subscription notification fetches
            // the price again.
            onEvent(
                stream = ICItemDetailsDataFormulaUpdatePriceStream(
                    formula = this@ICItemDetailsDataFormula,
                    builder = this,
                ),
                transition = ICItemDetailsDataFormulaUpdatePriceTransition,
            )
        })
    }

    /**
     * Extension on StreamBuilder so the factories can read the current id through the builder they
     * were given. Example: with no variant selected and input.v4Id "A" it gives "A"; after a
     * variant with id "B" is selected it gives "B".
     */
    fun StreamBuilder<Input, State>.v4Id(): String {
        return state.selectedVariant?.id ?: input.v4Id
    }

    /**
     * Same fallback as v4Id(), but using the legacy v3 ids; both price requests and the price
     * stream key use it.
     */
    fun StreamBuilder<Input, State>.v3Id(): String {
        return state.selectedVariant?.legacyV3Id ?: input.v3Id
    }
}
