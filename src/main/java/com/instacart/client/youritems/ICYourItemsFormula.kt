/*
 * Builds the render model for the "your items" screen by composing child formulas and merging
 * their outputs into one row list. The logged-in configuration's bundle gates everything: without
 * it, the layout, filters, items, sorting and alternate-brands children are not started and their
 * fallback values are used. The layout query output feeds most of the other children. The item
 * rows are then merged in order: alternate-brands rows, then out-of-stock alternatives, then a
 * sorting header row in front. Filter and sort choices live in State and are changed only through
 * the callbacks handed to the filters and sorting-dialog children.
 */
package com.instacart.client.youritems

import arrow.core.Either
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.rate.R
import com.instacart.client.youritems.alternatebrands.ICAlternateBrandsRenderModel
import com.instacart.client.youritems.alternatebrands.ICAlternateBrandsUtils
import com.instacart.client.youritems.alternatebrands.ICYourItemsAlternateBrandsFormula
import com.instacart.client.youritems.filters.ICFiltersRenderModel
import com.instacart.client.youritems.filters.ICYourItemsFiltersFormula
import com.instacart.client.youritems.items.ICYourItemsItemsFormula
import com.instacart.client.youritems.items.ICYourItemsItemsRenderModel
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryFormula
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryOutput
import com.instacart.client.youritems.outofstock.ICOutOfStockAlternativesInserter
import com.instacart.client.youritems.outofstock.ICOutOfStockAlternativesRenderModel
import com.instacart.client.youritems.sorting.ICYourItemsSortingDialogFormula
import com.instacart.client.youritems.sorting.ICYourItemsSortingRowFormula
import com.instacart.design.delegates.ICPillsHorizontalListRenderModel
import com.instacart.design.delegates.ICPillsRowSkeletonRenderModel
import com.instacart.design.itemcard.ItemCard
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.row.Row
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.TransitionContext
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.CT
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.asUCT

/**
 * Takes the screen's exit and item-tap handlers as Input and keeps the selected filter, sort order
 * and one shared path-metrics instance as State.
 */
class ICYourItemsFormula(
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val loggedInConfiguration: ICLoggedInConfigurationFormula,
    private val itemsFormula: ICYourItemsItemsFormula,
    private val filtersFormula: ICYourItemsFiltersFormula,
    private val layoutFormula: ICYourItemsLayoutQueryFormula,
    private val sortingRowFormula: ICYourItemsSortingRowFormula,
    private val sortingDialogFormula: ICYourItemsSortingDialogFormula,
    private val pathMetricsFactory: ICPathMetrics.Factory,
    private val alternateBrandsFormula: ICYourItemsAlternateBrandsFormula,
    private val analyticsService: ICAnalyticsInterface,
    private val alternateBrandsUtils: ICAlternateBrandsUtils,
    private val replacementCarouselInserter: ICOutOfStockAlternativesInserter,
) : Formula<ICYourItemsFormula.Input, ICYourItemsFormula.State, ICYourItemsRenderModel>() {
    /**
     * onExit runs as an effect when back is pressed; onShowItem is passed unchanged to the items
     * and alternate-brands children.
     */
    data class Input(
        val onExit: () -> Unit,
        val onShowItem: (ICItemV4Selected) -> Unit,
    )

    /**
     * selectedFilterId starts null and is filled either by a tap on a filter pill or by the first
     * filter reported once filters load; wasFilterOrSortingEverChanged becomes true only through a
     * user filter tap or sort choice, never through the automatic first-filter selection.
     */
    data class State(
        val selectedFilterId: String?,
        val sortingOrder: YourItemsOrderBy,
        val isSortingDialogVisible: Boolean,
        val pathMetrics: ICPathMetrics,
        val wasFilterOrSortingEverChanged: Boolean,
    )

    /**
     * Each new screen instance gets its own path metrics from the factory; that object is kept in
     * state and shared by every evaluation.
     */
    override fun initialState(input: Input): State {
        return State(
            selectedFilterId = null,
            sortingOrder = YourItemsOrderBy.MOST_RELEVANT,
            isSortingDialogVisible = false,
            pathMetrics = pathMetricsFactory.create(),
            wasFilterOrSortingEverChanged = false
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICYourItemsRenderModel> {
        val cartOutput = context.child(cartBadgeFormula)
        val configOutput = context.child(loggedInConfiguration)

        // v3Bundle is non-null only when config is non-null, which is why the later config!! calls
        // inside bundle-guarded branches cannot see a null config.
        val config = configOutput.value
        val v3Bundle = config?.bundle
        val shouldUseVariableQuantity = config?.isItemQuantityTypeToggleAllowed() ?: false

        // Without a bundle, or while the layout event has no content, the EMPTY output is used;
        // the update at the end of evaluate skips analytics for exactly that value.
        val layoutOutput = v3Bundle?.let {
            context.child(
                layoutFormula,
                ICYourItemsLayoutQueryFormula.Input(
                    cacheKey = it.cacheKey
                )
            )
        }?.event?.contentOrNull() ?: ICYourItemsLayoutQueryOutput.EMPTY

        // Without a bundle, a skeleton pills row is shown with no filter id, so no first filter
        // can be picked yet.
        val filtersOutput = v3Bundle?.let {
            context.child(
                filtersFormula,
                ICYourItemsFiltersFormula.Input(
                    cacheKey = it.cacheKey,
                    retailerInventorySessionToken = it.retailerInventorySessionToken.unsafeValue(),
                    selectedFilterId = state.selectedFilterId,
                    onFilterTap = context.eventCallback { filterId ->
                        transition(state.copy(
                            selectedFilterId = filterId,
                            wasFilterOrSortingEverChanged = true
                        ))
                    },
                )
            )
        } ?: ICFiltersRenderModel(null, ICPillsHorizontalListRenderModel(Either.Left(ICPillsRowSkeletonRenderModel)))

        val alternateBrandsData =
            layoutOutput.alternateBrandsData
        val alternateBrandsRenderModel =
            if (alternateBrandsData != null && v3Bundle != null) {
                // The key embeds the selected filter id, so a different filter gives a separate
                // child keyed by the new id, for example "alternate-brands-null" before any filter
                // and "alternate-brands-42" after filter 42 is chosen.
                context.child(
                    alternateBrandsFormula,
                    ICYourItemsAlternateBrandsFormula.Input(
                        key = "alternate-brands-${state.selectedFilterId}",
                        alternateBrandsData = alternateBrandsData,
                        cacheKey = v3Bundle.cacheKey,
                        itemCardConfig = layoutOutput.itemCardConfig.orDefault(),
                        retailerInventorySessionToken = v3Bundle.retailerInventorySessionToken.unsafeValue(),
                        pageViewId = layoutOutput.pageViewId,
                        filterId = state.selectedFilterId,
                        trackingProperties = layoutOutput.trackingProperties.filterValues { it != null }.mapValues { it.value!! },
                        onShowItem = input.onShowItem,
                        isQuantityTypeToggleAllowed = shouldUseVariableQuantity,
                        pathMetrics = state.pathMetrics.apply {
                            // This sets isEnabled on the same path-metrics object stored in state,
                            // which is also the object behind onViewAppeared.
                            isEnabled = config!!.isItemImageLoadTrackingEnabled()
                        }
                    )
                )
            } else {
                ICAlternateBrandsRenderModel.DEFAULT
            }

        val itemCardPresentationPresentation = layoutOutput.itemCardPresentation
        // Maps the layout's presentation onto the card config: CONTROL keeps the config as sent,
        // while the two grid values override only sizeVariant. A null presentation or null config
        // leaves itemCardConfig null, and the items child is then skipped.
        val itemCardConfig = when (itemCardPresentationPresentation) {
            null -> null
            ICYourItemsLayoutQueryOutput.ItemCardPresentation.CONTROL -> layoutOutput.itemCardConfig
            ICYourItemsLayoutQueryOutput.ItemCardPresentation.SMALL_GRID -> layoutOutput.itemCardConfig?.copy(sizeVariant = ItemCardVariant.SMALL)
            ICYourItemsLayoutQueryOutput.ItemCardPresentation.NORMAL_GRID -> layoutOutput.itemCardConfig?.copy(sizeVariant = ItemCardVariant.CONTROL)
        }

        // All three values must be present; otherwise DEFAULT is rendered, and its rows decide
        // which branch the content mapping below takes.
        val itemsRenderModel = if (v3Bundle != null && itemCardConfig != null && itemCardPresentationPresentation != null) {
            context.child(
                itemsFormula,
                ICYourItemsItemsFormula.Input(
                    cacheKey = v3Bundle.cacheKey,
                    retailerInventorySessionToken = v3Bundle.retailerInventorySessionToken.unsafeValue(),
                    filterId = state.selectedFilterId,
                    onShowItem = input.onShowItem,
                    sortingOrder = state.sortingOrder,
                    pageViewId = layoutOutput.pageViewId,
                    trackingProperties = layoutOutput.trackingProperties,
                    pathMetrics = state.pathMetrics.apply {
                        isEnabled = config!!.isItemImageLoadTrackingEnabled()
                    },
                    wasFilterOrSortingEverChanged = state.wasFilterOrSortingEverChanged,
                    isQuantityTypeToggleAllowed = shouldUseVariableQuantity,
                    isPaginationEnabled = true,
                    itemCardConfig = itemCardConfig.orDefault(),
                    itemCardPresentation = itemCardPresentationPresentation
                        ?: ICYourItemsLayoutQueryOutput.ItemCardPresentation.CONTROL,
                    outOfStockData = layoutOutput.outOfStockAlternatives,
                )
            )
        } else {
            ICYourItemsItemsRenderModel.DEFAULT
        }

        // Computed before the sorting row because the row's tap handler is this output's
        // showDialog.
        val sortingDialogOutput = if (v3Bundle != null) {
            context.child(
                sortingDialogFormula,
                ICYourItemsSortingDialogFormula.Input(
                    layout = layoutOutput,
                    selectedOption = state.sortingOrder,
                    onOptionSelected = context.eventCallback { sortOrder ->
                        transition(
                            state.copy(
                                sortingOrder = sortOrder,
                                isSortingDialogVisible = false,
                                wasFilterOrSortingEverChanged = true,
                            )
                        )
                    }
                )
            )
        } else {
            ICYourItemsSortingDialogFormula.Output.EMPTY
        }

        // The row needs the total item count, so the items child must be evaluated first; without
        // a bundle the row stays in the loading type, so the plain rows are shown.
        val sortingRowUCT: UC<Row> = if (v3Bundle != null) {
            context.child(
                sortingRowFormula,
                ICYourItemsSortingRowFormula.Input(
                    layout = layoutOutput,
                    sortingOrder = state.sortingOrder,
                    itemsCount = itemsRenderModel.totalItemsCount,
                    onTapped = sortingDialogOutput.showDialog
                )
            )
        } else {
            Type.Loading.UnitType
        }

        // Exit is run as an effect rather than called directly, so it happens after the transition
        // is processed.
        val close = context.callback { transition(Effects { input.onExit() }) }

        // Only content and throwable-error row types are expected here; an error is passed through
        // as is, without the header or any inserted rows.
        val itemsCT: CT<List<Any>> = when (val rowsType = itemsRenderModel.rows.asLceType()) {
            is Type.Content -> {
                val items = rowsType.value
                // When only the empty-state row is shown, no alternate-brands rows are inserted
                // and, further down, no header is added.
                val itemsWithAlternateBrands = if (!itemsRenderModel.isOnlyEmptyStateRowShown) {
                    // position from the alternate-brands render model is used as a row offset from
                    // the anchor card.
                    val carouselPillsCount = alternateBrandsRenderModel.position

                    // Both anchors are the first trackable row of that card type without a
                    // featured badge; the quantity-card anchor is checked first, so it wins when
                    // both exist.
                    var quantityCard = items.firstOrNull { it is ICTrackableRow<*> && (it.type as? ItemCard.C)?.featuredBadge == null && it.type is ItemCard.C }
                    var squareCard = items.firstOrNull { it is ICTrackableRow<*> && (it.type as? ItemCard.B)?.featuredBadge == null && it.type is ItemCard.B }

                    when {
                        quantityCard != null -> {
                            items.toMutableList().apply {
                                // Insert the alternate brands rows carouselPillsCount positions after the first non-featured ItemCard.C row
                                val index = indexOf(quantityCard)
                                // Example: anchor at index 3, offset 2, 10 rows gives insertion at
                                // index 5; anchor at 9 with offset 2 gives 11, which is past the
                                // end, so nothing is added. The insert goes into a copy, so items
                                // itself is unchanged.
                                if (index + carouselPillsCount <= items.size) {
                                    addAll(index + carouselPillsCount, alternateBrandsRenderModel.list)
                                }
                            }
                        }
                        squareCard != null -> {
                            items.toMutableList().apply {
                                // Insert the alternate brands rows at the next multiple of the column count after
                                // carouselPillsCount positions past the first non-featured ItemCard.B row
                                val index = indexOf(squareCard)
                                // The column count comes from the ideal count for the card width
                                // of the current size variant, falling back to the default config.
                                val cardWidth: Int = alternateBrandsUtils.itemCardBUtil.idealColumnCount(itemCardConfig.orDefault().sizeVariant.toItemCardBWidthDp())
                                // The offset moves the insertion point to the next row boundary,
                                // and is never zero: with anchor 2, offset 2 and 3 columns, 4 % 3
                                // is 1, so offset 2 and insertion at 6; with anchor 1, 2 is added
                                // to reach 3, 3 % 3 is 0, so a full row of 3 is added and
                                // insertion is at 6.
                                val offset = cardWidth - ((index + carouselPillsCount) % cardWidth)
                                if (index + carouselPillsCount + offset <= items.size) {
                                    addAll(index + carouselPillsCount + offset, alternateBrandsRenderModel.list)
                                }
                            }
                        }
                        else -> items
                    }
                } else {
                    items
                }

                // Alternatives are placed after alternate-brands insertion, so the index search
                // sees the already-extended list; a carousel and its loading rows go into the same
                // spot found for the item id.
                val itemsWithAlternatives = when (val alternatives = itemsRenderModel.outOfStockAlternativesRenderModel) {
                    null, ICOutOfStockAlternativesRenderModel.None -> itemsWithAlternateBrands
                    is ICOutOfStockAlternativesRenderModel.OutOfStockAlternativesCarousel -> {
                        // The inserter decides the index from the item id the carousel attaches
                        // to; addAll then shifts the later rows down.
                        val index = replacementCarouselInserter.findInsertionIndex(itemsWithAlternateBrands, alternatives.itemIdToAttachTo)
                        val copy = itemsWithAlternateBrands.toMutableList()
                        copy.addAll(index, alternatives.carousel)
                        copy
                    }
                    is ICOutOfStockAlternativesRenderModel.Loading -> {
                        val index = replacementCarouselInserter.findInsertionIndex(itemsWithAlternateBrands, alternatives.itemIdToAttachTo)
                        val copy = itemsWithAlternateBrands.toMutableList()
                        copy.addAll(index, alternatives.loadingItems)
                        copy
                    }
                }

                val rows = when (val sortingRow = sortingRowUCT.asLceType()) {
                    // While the sorting row is loading, the plain item rows are shown
                    is Type.Loading.UnitType -> items
                    is Type.Content -> {
                        // With the sorting row loaded, it is added as the first row unless only
                        // the empty-state row is shown.
                        val headerRow = if (itemsRenderModel.isOnlyEmptyStateRowShown) {
                            emptyList()
                        } else {
                            listOf(sortingRow.value)
                        }
                        headerRow + itemsWithAlternatives
                    }
                    else -> throw IllegalStateException("this should not happen: $sortingRow")
                }
                // The sorting row, alternate brands and alternatives appear only in this
                // loaded-header path.
                Type.Content(rows)
            }
            is Type.Error.ThrowableType -> rowsType
            else -> throw IllegalStateException("this should not happen: $rowsType")
        }

        // The title, cart badge, filter pills and dialog are taken straight from the children;
        // only the content rows are merged here.
        return Evaluation(
            renderModel = ICYourItemsRenderModel(
                title = layoutOutput.pageTitle,
                cartBadge = cartOutput,
                filtersPills = filtersOutput.horizontalPills,
                contentEvent = itemsCT.asUCT(),
                backCallback = object : BackCallback {
                    // Returning true marks the back press as handled, so the exit effect is the
                    // only back behaviour.
                    override fun onBackPressed(): Boolean {
                        close()
                        return true
                    }
                },
                onAlmostHitListBottom = itemsRenderModel.onAlmostHitListBottom,
                itemCardConfig = itemCardConfig,
                onViewAppeared = state.pathMetrics::onViewAppeared,
                dialogRenderModel = sortingDialogOutput.dialog
            ),
            updates = context.updates {
                // Before any choice, the filters child's first id is used; after one, the id
                // reported by the items child is used, which the next line writes back into state.
                val firstFilterId = if (state.selectedFilterId == null) {
                    filtersOutput.firstFilterId
                } else {
                    itemsRenderModel.filterId
                }

                // StartEventStream is keyed by the value, so the transition runs when a new id
                // first appears, not on every evaluation; a null id starts no stream.
                if (firstFilterId != null) {
                    onEvent(StartEventStream(firstFilterId)) {
                        transition(state.copy(selectedFilterId = firstFilterId))
                    }
                }

                // Keying by the whole layout output sends the page-view analytics once for each
                // distinct non-empty layout, not on each re-evaluation.
                if (layoutOutput != ICYourItemsLayoutQueryOutput.EMPTY) {
                    onEvent(StartEventStream(layoutOutput)) {
                        transition(headerDataEffect(layoutOutput))
                    }
                }
            }
        )
    }

    /**
     * Returns the analytics call as an effect so tracking runs outside the transition, using the
     * layout's event name and its unfiltered tracking properties.
     */
    private fun TransitionContext<Input, State>.headerDataEffect(
        query: ICYourItemsLayoutQueryOutput
    ): Effects {
        return Effects {
            // No screen event is sent when the layout query carries no page view event name.
            if (query.legacyPageViewTrackingEventName.isNotEmpty()) {
                analyticsService.track(query.legacyPageViewTrackingEventName, query.trackingProperties)
            }
        }
    }
}

/**
 * A missing item card config falls back to the default one.
 */
private fun ICItemCardConfig?.orDefault(): ICItemCardConfig = this ?: ICItemCardConfig()
