/*
 * Builds the rows of one item detail module and keeps the chosen variant, its prices and its price
 * rows in state, all keyed by item id. initialState seeds that state from the module data and from
 * a carousel cache shared through moduleCaches. Each evaluate reads the selected variant's
 * details, falling back to the module data, and stacks the carousel, title, price, add-to-order,
 * serving size, quality guarantee and variant rows, then a bottom margin and shadow. Its updates
 * feed price rows and variant choices back into state, pass child dialogs to the host and refetch
 * prices after an express subscription.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICAddToExistingOrderData
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.orders.v2.ICOrderDeliveryMessage
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.itemdetail.ICItemDetailsAnalyticsService
import com.instacart.client.itemdetail.fullscreen.ICAddToOrderInProgressModel
import com.instacart.client.itemdetail.fullscreen.ICServingSizeAdapterDelegate
import com.instacart.client.itemdetails.delegates.ICItemDetailTitleSection
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.overlay
import com.instacart.client.items.pricing.ICPriceUpdatesRepo
import com.instacart.client.itemvariants.ICItemVariantsFormula
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.or
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.ILDisplayUtils
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * The Custom base class supplies the CustomModuleInput of module data plus Input that every method
 * here reads; all collaborators are injected and only read, never reassigned.
 */
class ICItemDetailFormula(
    val analytics: ICItemDetailsAnalyticsService,
    val moduleCaches: ICModuleCaches,
    val router: Router,
    val itemPriceRowProvider: ICItemDetailPriceRowProvider,
    val imageCarouselSectionProvider: ICItemDetailImageCarouselSectionProvider,
    val rowFactory: ICGeneralRowFactory,
    val variantFormula: ICItemVariantsFormula,
    val priceUpdatesRepo: ICPriceUpdatesRepo,
    val itemFeatureFlags: ICItemFeatureFlags,
    val qualityGuaranteeFormula: ICQualityGuaranteeFormula,
    val expressOnSubscribeUseCase: ICExpressOnSubscribeUseCase,
) : ICModuleFormula.Custom<ICItemDetailsData, ICItemDetailFormula.Input, ICItemDetailFormula.State>() {

    /**
     * Callbacks from the host container; evaluate calls them only inside transitions, never while
     * building rows.
     */
    data class Input(
        val onDialog: (ICDialogRenderModel<*>) -> Unit,
        val onReplaceItemDetailsContainer: (itemId: String) -> Unit,
        val onItemVariantChanged: (ItemData) -> Unit,
        val scrollToRatings: () -> Unit,
    )

    /**
     * Every map is keyed by item id. selectedVariantItemId should be a key of variantItemDetails,
     * or evaluate falls back to the module data. priceRows gains an entry only when the price
     * stream emits.
     */
    data class State(
        val selectedVariantItemId: String,
        val variantItemDetails: Map<String, ICItemDetailsData>,
        val itemPrices: Map<String, UCT<ICItemPrice>>,
        val itemDetailsSectionCache: ICItemDetailSectionCache,
        val carouselPosition: Int,
        val priceRows: Map<String, List<Any>>,
    )

    /**
     * Navigation exits; the formula calls these but never changes its own state through them.
     */
    data class Router(
        val onAddToExistingOrderDeliverySelected: (orderId: String, deliveryId: String, item: ICV3Item, disabledStateMessage: ICOrderDeliveryMessage?) -> Unit,
        val onNavigateToUrl: (url: String) -> Unit,
        val routeAction: (ICAction) -> Unit,
    )

    override fun initialState(input: ICModuleFormula.CustomModuleInput<ICItemDetailsData, Input>): State {
        val itemData = input.module.data
        val item = itemData.item
        /**
         * The cache is stored per item id in the shared module caches, so the carousel position
         * outlives this formula and is read back here when it is rebuilt. The cast assumes nothing
         * else is stored under that key.
         */
        val cache = moduleCaches.caches.getOrPut("item-detail-section ${itemData.item.id}") { ICItemDetailSectionCache() } as ICItemDetailSectionCache
        /**
         * Only the module's own item starts with a price entry, so no extra fetch runs for it on
         * first evaluate.
         */
        return State(
            selectedVariantItemId = itemData.item.id,
            variantItemDetails = mapOf(item.id to itemData),
            itemPrices = mapOf(item.id to Type.Content(item.pricing)),
            carouselPosition = cache.carouselPosition,
            itemDetailsSectionCache = cache,
            priceRows = emptyMap()
        )
    }

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICItemDetailsData, Input>, State>.evaluate(): Evaluation<List<Any>> {
        // After an eager variant switch this reads the overlaid details added by
        // onEagerVariantSelected.
        val data = state.variantItemDetails[state.selectedVariantItemId] ?: input.module.data
        val item = data.item

        val onShowReviews = context.callback {
            transition {
                input.input.scrollToRatings()
            }
        }
        // Ratings appear only when both the amount and the value are non-null; either missing
        // gives no rating row.
        val ratings = item.itemRatingsAmount?.let { itemRatingsAmount ->
            item.itemRatingsValue?.let { itemRatingsValue ->
                ICItemDetailTitleSection.ItemRatingAndReview(
                    rating = itemRatingsValue.toInt(),
                    ratingCount = itemRatingsAmount.toInt(),
                    onClick = onShowReviews
                )
            }
        }
        // The subtitle joins the non-blank size and EBT text with a newline: size "12 oz" and no
        // EBT text gives "12 oz", both give two lines, neither gives an empty string.
        val titleRow = ICItemDetailTitleSection(
            itemName = item.name,
            subtitle = arrayOf(
                item.size?.takeIf { it.isNotBlank() },
                item.ebtAttributes?.text?.takeIf { it.isNotBlank() }
            ).filterNotNull().joinToString("\n"),
            isDisplayedAvailable = item.isAvailable(),
            wineRatingBadge = item.wineRatingBadge,
            itemRating = ratings
        )

        // Only the first add action carrying existing-order data counts, and only its first
        // delivery; no such action or no delivery leaves this null, so no row is added.
        val addToExistingDelivery = item.addActions.firstOrNull {
            it.action.data is ICAddToExistingOrderData
        }?.let { addAction ->
            val addToExistingOrder = addAction.action.data as ICAddToExistingOrderData
            val delivery = addToExistingOrder.orderDeliveries.firstOrNull()

            delivery?.let {
                // The disabled message is read once per evaluate for this delivery id and captured
                // by the click callback.
                val disabledStateMessage = addAction.disabledStateMessage(delivery.id)
                ICAddToOrderInProgressModel(
                    onAddToOrderSelected = {
                        router.onAddToExistingOrderDeliverySelected(
                            it.orderId,
                            it.id,
                            item,
                            disabledStateMessage
                        )
                    }
                )
            }
        }

        // Only the suggested serving size feeds this list, so it holds at most one row.
        val contentRows = mutableListOf<Any>().apply {
            item.suggestedServingSize?.let {
                add(
                    ICServingSizeAdapterDelegate.RenderModel(
                        icon = R.drawable.snacks_weight,
                        title = it.label,
                        rows = it.descriptions
                    )
                )
            }
        }

        // Module analytics params are merged with the item's own tracking params; the result goes
        // only to the price row input.
        val itemAnalytics = ICV3ItemAnalytics.create(
            item = item,
            params = input.module.analytics.params.merge(item.trackingParams).params
        )

        val carouselRenderModel = imageCarouselSectionProvider.createSection(
            item,
            state.carouselPosition,
            context.eventCallback {
                // Writing the position into the shared cache as well as state is what lets
                // initialState restore it.
                transition(state.copy(carouselPosition = it)) {
                    state.itemDetailsSectionCache.carouselPosition = it
                }
            }
        )

        // Null until the price stream has emitted for this item id.
        val pricingRows = state.priceRows[item.id]

        val section = mutableListOf<Any>(
            carouselRenderModel,
            titleRow
        )
            .also {
                pricingRows?.let { rows -> it.addAll(rows) }
                // This fetch runs during evaluate and repeats on every evaluation until a price
                // for this id reaches state, which happens for variants chosen eagerly.
                if (!state.itemPrices.containsKey(item.id)) {
                    priceUpdatesRepo.fetchPricesForItems(listOf(item.id))
                }
                addToExistingDelivery?.let { viewRow -> it.add(viewRow) }
                // The spacer and the 16dp-inset one-pixel divider are added only when there is a
                // serving size block to separate.
                contentRows.takeIf { rows -> rows.isNotEmpty() }?.let { rows ->
                    val spacingRow = rowFactory.createPaddingOfDp(8f, !itemFeatureFlags.isIdsEnabled)
                    val dividerPadding = ILDisplayUtils.dpToPx(16)
                    val dividerRow = ICDivider(
                        "serving-size-top-divider",
                        Dimension.Pixel(1),
                        null,
                        null,
                        Dimension.Pixel(dividerPadding),
                        Dimension.Pixel(dividerPadding)
                    )
                    it.add(spacingRow)
                    it.add(dividerRow)
                    it.addAll(rows)
                }
            }

        // The quality guarantee child adds a row only when it has a render model; its dialog is
        // forwarded below.
        val qualityGuaranteeModel = context.child(qualityGuaranteeFormula, ICQualityGuaranteeFormula.Input(router.onNavigateToUrl))

        qualityGuaranteeModel.renderModel?.let {
            section += it
        }

        // The variant group id comes from the module data, not from the selected variant, so the
        // group stays fixed while variants switch.
        val itemVariantsRenderModel = context.child(
            variantFormula,
            input = ICItemVariantsFormula.Input(
                itemId = item.id,
                variantGroupId = input.module.data.itemVariantGroupId,
                productFlow = input.module.analytics.productFlow,
                trackingParams = input.module.analytics.params.params.all,
                cacheKey = input.module.cacheKey,
                onVariantSelected = context.eventCallback {
                    // A full selection hands the new item id to the host to rebuild the container
                    // instead of changing local state.
                    transition {
                        input.input.onReplaceItemDetailsContainer(it)
                    }
                },
                onEagerVariantSelected = context.eventCallback {
                    // An eager selection only switches the selected id. Details for a new variant
                    // are the module item overlaid with the variant, and an id already present
                    // keeps its entry, including pricing it has already received.
                    transition(
                        state.copy(
                            selectedVariantItemId = it.legacyV3Id,
                            variantItemDetails = state.variantItemDetails.toMutableMap().apply {
                                if (!containsKey(it.legacyV3Id)) {
                                    set(
                                        it.legacyV3Id,
                                        input.module.data.copy(
                                            input.module.data.item.overlay(it),
                                            emptyList()
                                        )
                                    )
                                }
                            }
                        )
                    ) {
                        // The host learns of the change only after state points at the new
                        // variant.
                        input.input.onItemVariantChanged(it)
                    }
                }
            ),
        )

        section.addAll(itemVariantsRenderModel.rows)

        // The bottom margin colour follows the same flag that decides the padding row style above.
        val bottomMarginDrawableRes = if (itemFeatureFlags.isIdsEnabled) {
            R.color.ds_background
        } else {
            R.color.ic__surface
        }
        section += ICSpaceAdapterDelegate.RenderModel(
            id = "bottom margin ${input.module.id}",
            height = Dimension.Dp(8),
            width = Dimension.Dp(0),
            color = bottomMarginDrawableRes
        )
        section += rowFactory.createBottomCardShadow("bottom shadow ${input.module.id}")

        return Evaluation(
            output = section,
            updates = context.updates {
                // The input is built from the currently selected item, and the stream below is
                // keyed by its id, so switching variants starts a new price stream.
                val priceInput = ICItemDetailPriceRowProvider.Input(
                    item = item,
                    itemData = data,
                    analytics = itemAnalytics,
                    onExpressPlacementClick = {
                        analytics.trackV3Event(it, ICItemDetailsAnalyticsService.EventType.CLICK)
                        router.routeAction(it)
                    }
                )
                val priceRowStream = itemPriceRowProvider.priceRowStream(priceInput)

                events(RxStream.fromObservable(key = item.id) { priceRowStream }) { priceRow ->
                    transition(
                        state.copy(
                            itemPrices = state.itemPrices.toMutableMap().apply {
                                set(item.id, priceRow.price)
                            },
                            variantItemDetails = state.variantItemDetails.toMutableMap().apply {
                                // Item pricing is replaced only when the price has content;
                                // otherwise only itemPrices records the new value.
                                priceRow.price.contentOrNull()?.let {
                                    set(item.id, data.copy(item = item.copy(pricing = it)))
                                }
                            },
                            priceRows = state.priceRows + (item.id to priceRow.rows)
                        )
                    )
                }

                // The variant and quality guarantee dialogs are combined with or and each emission
                // goes to the host dialog callback.
                events(Stream.onData(itemVariantsRenderModel.dialog or qualityGuaranteeModel.dialog)) {
                    transition {
                        input.input.onDialog(it)
                    }
                }
                // Prices can change once the user subscribes to express
                onEvent(RxStream.fromObservable { expressOnSubscribeUseCase.notifications() }) {
                    // State stays the same; the emission only triggers a new price fetch for the
                    // current item.
                    transition(state) {
                        priceUpdatesRepo.fetchPricesForItems(listOf(item.id))
                    }
                }
                // This stream emits once when it starts, so display tracking fires once rather
                // than on every evaluation.
                onEvent(Stream.onData(Unit)) {
                    transition {
                        analytics.trackItemDetailsDisplayed(item)
                    }
                }
            }
        )
    }

}
