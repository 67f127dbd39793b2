/*
 * Builds the collection hub screen's render model from one formula snapshot plus the loaded
 * layout, hub data, bundle and retailer-change output. createRenderModel assembles header, tabs,
 * content and dialog, and every interactive piece is a callback from the snapshot's context that
 * either transitions hub state (modal, status bar lightness) or calls the input's navigate
 * handler. Content stays Loading until layout, data and bundle are all present and no retailer
 * change is running. After that, the overview tab with an available output yields placement
 * carousels, and otherwise a list of retailer sections is built. Both paths fall back to
 * createEmptyState when no rows survive filtering. Item card layouts, store rows, headers, tabs,
 * banners and CTAs all come from the injected factories.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICCollectionHubNavigationEvent
import com.instacart.client.collectionhub.ICTabSelected
import com.instacart.client.collectionhub.data.CollectionHubCollection
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.data.ICCollectionHubItemLayout
import com.instacart.client.collectionhub.data.toInformationSheet
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubOverviewTabFormula
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubPlacementHeaderLockup
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubPlacementHeaderRenderModel
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.flashsale.ICFlashSaleSectionRowRenderModel
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardCarousel
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.organisms.EmptyState
import com.instacart.formula.Effects
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Holds only the injected factories as fields, so each createRenderModel call rebuilds the whole
 * model from its Params and the snapshot's current state.
 */
class ICCollectionHubRenderModelGenerator(
    private val storeRowFactory: ICCollectionHubStoreRowFactory,
    private val headerRenderModelFactory: ICCollectionHubHeaderRenderModelFactory,
    private val itemCardLayoutFactory: ICCollectionHubItemCardLayoutFactory,
    private val valuePropBannerRenderModelFactory: ICValuePropBannerRenderModelFactory,
    private val tabsRenderModelFactory: ICCollectionHubTabsRenderModelFactory,
    private val childCollectionCtaRenderModelFactory: ICCollectionHubChildCollectionCtaRenderModelFactory,
    private val placementHeaderRenderModelFactory: ICCollectionHubPlacementHeaderRenderModelFactory
) {

    /**
     * With no layout, the empty state falls back to empty title and description and no image.
     */
    fun createEmptyState(layout: ICCollectionHubLayout?): EmptyState {
        // An image is wrapped as a GraphImage only when the layout carries emptyImage; a layout
        // with a title but no image gives that title, its description and a null image.
        return EmptyState(
            title = layout?.emptyTitle ?: "",
            description = layout?.emptyDescription ?: "",
            image = layout?.emptyImage?.let(CoilNonItemImage::GraphImage)
        )
    }

    /**
     * Reads hub state from formulaSnapshot.state and creates callbacks through
     * formulaSnapshot.context, so every event produced here is routed back into the hub formula.
     */
    fun createRenderModel(params: Params): ICCollectionHubRenderModel {
        val formulaSnapshot = params.formulaSnapshot
        return ICCollectionHubRenderModel(
            navigationButton = formulaSnapshot.input.navigationButton,
            headerEvent = headerRenderModelFactory.create(params = ICCollectionHubHeaderRenderModelFactory.Params(
                bannerVariant = params.collectionHubLayout?.bannerVariant,
                bannerData = params.collectionHubData?.bannerData,
                showAddressSelector = params.collectionHubLayout?.addressSelectorVariant ?: false,
                addressSelectorCoachmarkText = params.collectionHubLayout?.addressSelectorCoachmarkText,
                titleFallback = params.collectionHubData?.title ?: "",
                userAddressOneLine = params.collectionHubData?.currentLocation?.currentLocation?.address?.viewSection?.lineOneString,
                onSubtitleClicked = params.collectionHubData?.bannerData?.modalData?.let { modalData ->
                    formulaSnapshot.context.callback {
                        // onSubtitleClicked is non-null only when the banner data carries
                        // modalData. A click stores an Information modal in state, which the
                        // dialogRenderModel branch below turns into a shown dialog.
                        transition(state.copy(
                            modal = ICCollectionHubFormula.Modal.Information(modalData.toInformationSheet())
                        ))
                    }
                },
                updateStatusBar = formulaSnapshot.context.onEvent<Boolean> {
                    // The header reports whether the status bar should be light; the value is kept
                    // in state and read back into isLightStatusBar at the end of this model.
                    transition(state.copy(isLightStatusBar = it))
                },
                userAddressSelectorClicked = formulaSnapshot.context.callback {
                    // Location change is handed to the input's navigate handler and leaves hub
                    // state unchanged.
                    transition { input.navigate(ICCollectionHubNavigationEvent.ChangeLocation) }
                }
            )),
            cartBadge = params.cartBadgeRenderModel,
            tabsEvent = tabsRenderModelFactory.create(
                ICCollectionHubTabsRenderModelFactory.Params(
                    formulaSnapshot,
                    params.collectionHubLayout,
                    params.collectionHubData,
                    params.onSelectedTabIndexChanged
                )
            ),
            contentEvent = run {
                // All four conditions are checked before any content is built. Even with data
                // already loaded, an in-progress retailer change holds content in Loading.
                if (params.collectionHubLayout == null ||
                    params.collectionHubData == null ||
                    params.bundle == null ||
                    params.changeRetailerOutput.isChangingRetailer) {
                    Type.Loading.UnitType
                } else {
                    when {
                        // This path is taken only when the state marks the overview tab and an
                        // overview output exists. With isOverviewTab true but a null output, the
                        // else branch builds the retailer list instead. The output's loading,
                        // content and throwable-error cases map to skeleton rows, placement
                        // sections and a passed-through error.
                        formulaSnapshot.state.isOverviewTab && params.overviewTabOutput != null -> when (val tabState = params.overviewTabOutput.asLceType()) {
                            is Type.Loading.UnitType -> {
                                // Placeholder rows shown while the placements load
                                val skeletonList = mutableListOf<Any>()
                                // Two skeleton placements are drawn, each as a header lockup, an
                                // empty carousel, a 16dp bottom spacer and a section divider. The
                                // index i keeps ids distinct, for example
                                // "placement-lockup-carousel-0" and "placement-lockup-carousel-1".
                                repeat(2) { i ->
                                    skeletonList.add(ICCollectionHubPlacementHeaderLockup)
                                    skeletonList.add(ICItemCardCarousel(
                                        id = "placement-lockup-carousel-$i"
                                    ))
                                    skeletonList.add(ICSpaceAdapterDelegate.RenderModel(
                                        "placement-lockup-space-$i",
                                        Dimension.Dp(0),
                                        Dimension.Dp(16),
                                        R.color.ic__transparent
                                    ))
                                    if (i < 3) {
                                        skeletonList.add(ICDividerRenderModel.Section(id = "placement-lockup-divider-$i"))
                                    }
                                }
                                // The skeleton rows are wrapped as Content rather than Loading, so
                                // they render as ordinary list rows.
                                Type.Content(skeletonList)
                            }

                            is Type.Content -> {
                                // Placements are walked in order, and each index drives both the
                                // sectionRank (index + 1) and whether a trailing divider is added.
                                val placementsOutput = tabState.value

                                val content = mutableListOf<Any>()

                                placementsOutput.placements.forEachIndexed { index, placementEntry ->
                                    val collection = placementEntry.data
                                    // dataQuery is null when the collection's query is not a
                                    // content-management collection query; its retailerId and slug
                                    // are then null too.
                                    val dataQuery = collection.dataQuery.asContentManagementDataQueriesCollection

                                    // Each placement is matched to a hub retailer by id. A
                                    // placement with no matching retailer adds nothing: no header,
                                    // no carousel and no divider.
                                    val retailerSection = params.collectionHubData.retailers.firstOrNull {
                                        it.element.data.id == dataQuery?.retailerId
                                    }
                                    val retailer = retailerSection?.element?.data
                                    val collectionSlug = dataQuery?.slug
                                    if (retailer == null) {
                                        return@forEachIndexed
                                    }

                                    // A price filter on the query becomes a single "price" pair;
                                    // without one the filter list is empty.
                                    val filters = dataQuery?.priceFilter?.let { price ->
                                        listOf("price" to price)
                                    } ?: emptyList()

                                    // Every overview carousel uses the small card variant, the
                                    // keep-all overview filter and no view-more. It identifies its
                                    // collection by slug and the placement's elementLoadId, with a
                                    // null collection id.
                                    val itemCardLayoutOutput = itemCardLayoutFactory.create(
                                        params = ICCollectionHubItemCardLayoutFactory.Params(
                                            formulaSnapshot,
                                            collectionId = null,
                                            collectionSlug,
                                            placementEntry.elementLoadId,
                                            params.bundle,
                                            retailer = retailer,
                                            collectionHubData = params.collectionHubData,
                                            collectionHubLayout = params.collectionHubLayout,
                                            changeRetailerOutput = params.changeRetailerOutput,
                                            itemFilter = ICCollectionHubOverviewItemCardFilter,
                                            layoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
                                            itemCardVariant = ItemCardVariant.SMALL,
                                            filters = filters,
                                            sectionRank = index + 1,
                                            viewMoreEnabled = false
                                        )
                                    )

                                    val itemCardLayout = itemCardLayoutOutput.itemCardLayout
                                    // Once the first load is over, placements with fewer than
                                    // three cards are dropped; during the first load they are kept
                                    // whatever their count. For example, two cards after loading
                                    // means the placement is skipped, while zero cards during
                                    // firstLoad still shows it.
                                    if (!itemCardLayout.firstLoad && itemCardLayout.itemCards.size < 3) {
                                        return@forEachIndexed
                                    }

                                    // The header id falls back to "placement-header-" when the
                                    // collection has no id; the subtitle icon is built only when a
                                    // subtitle image URL exists.
                                    val headerRenderModel = ICCollectionHubPlacementHeaderRenderModel(
                                        id = "placement-header-${collection.id ?: ""}",
                                        title = collection.title,
                                        subtitle = collection.subTitle ?: "",
                                        subtitleIconImage = collection.subTitleImageUrl?.let { CoilNonItemImage.V3Image(ICImageModel(it)) },
                                        badge = when (collection.viewSection.badgeTypeVariant) {
                                            "etaBadge" -> ICCollectionHubPlacementHeaderRenderModel.Badge(
                                                text = retailer.deliveryEta?.etaString ?: "",
                                                icon = retailer.deliveryEta?.storeRowServiceAvailabilityIcon?.icon,
                                                color = retailer.deliveryEta?.textColor?.toColor()
                                            )
                                            else -> {
                                                // Only the "etaBadge" variant builds a badge, taking
                                                // text, icon and color from the retailer's delivery
                                                // ETA (empty text when there is none). Any other
                                                // variant gives no badge.
                                                null
                                            }
                                        }
                                    )
                                    // Each kept placement contributes its header followed by its
                                    // item card layout, in that order.
                                    content.add(headerRenderModel)

                                    content.add(itemCardLayout)

                                    // A zero-height divider follows every placement except the one
                                    // at the last index of the placements list.
                                    if (index < placementsOutput.placements.lastIndex) {
                                        content.add(ICDividerRenderModel.CustomSpaceSection(
                                            id = "placement-divider-${collection.id}",
                                            topSpace = Dimension.Dp(0),
                                            bottomSpace = Dimension.Dp(0)
                                        ))
                                    }
                                }

                                // If every placement was skipped, the list shows the layout's
                                // empty state instead of an empty list.
                                Type.Content(content.ifEmpty { listOf(createEmptyState(params.collectionHubLayout)) })
                            }

                            is Type.Error.ThrowableType -> Type.Error.ThrowableType(tabState.value)
                            else -> error("this should not happen: $tabState")
                        }

                        else -> {
                            // Retailer-list path: the value prop banner and the flash sale row,
                            // when present, lead the list ahead of all retailer sections.
                            val addedItems = mutableListOf<Any>()
                            val valuePropBanner = valuePropBannerRenderModelFactory.create(
                                formulaSnapshot,
                                params.collectionHubLayout,
                                params.collectionHubData
                            )

                            valuePropBanner?.let { addedItems.add(it) }
                            params.flashSaleRenderModel?.let(addedItems::add)

                            val contentItems = mutableListOf<Any>()
                            // When the selected collection is a child collection, only retailers
                            // with a positive count in retailerItemCounts are kept, and a retailer
                            // absent from that map counts as 0 and is dropped. For any other
                            // selection every retailer stays. withIndex numbers the kept
                            // retailers, so sectionRank follows the filtered order.
                            for ((index, retailerSection) in params.collectionHubData.retailers.filter {
                                val retailerId = it.element.data.id
                                val selectedCollection = formulaSnapshot.state.selectedCollection?.data
                                if (selectedCollection is CollectionHubCollection.ChildCollection) {
                                    val count = selectedCollection.retailerItemCounts?.get(retailerId) ?: 0
                                    return@filter count > 0
                                } else {
                                    return@filter true
                                }
                            }.withIndex()) {
                                val retailer = retailerSection.element.data
                                val showGrid = params.collectionHubData.itemLayout == ICCollectionHubItemLayout.Grid
                                val hasMultipleRetailers = params.collectionHubData.retailers.size > 1
                                val childCollectionData = formulaSnapshot.state.selectedCollection?.data as? CollectionHubCollection.ChildCollection
                                // The count defaults to 20 when no child collection is selected or
                                // it has no count for this retailer.
                                val singleRetailerShowAllItemCount = childCollectionData?.retailerItemCounts?.get(retailer.id) ?: 20
                                // View more appears only in grid layout. It needs a count above 4
                                // when the hub has several retailers (counted before filtering) or
                                // above 20 with one. For example, a grid with three retailers and
                                // count 5 shows it; a grid with one retailer at the default 20
                                // does not; a carousel never does.
                                val showViewMore = showGrid && if (hasMultipleRetailers) {
                                    singleRetailerShowAllItemCount > 4
                                } else {
                                    singleRetailerShowAllItemCount > 20
                                }

                                // The selected collection's id and elementLoadId are passed here,
                                // as empty strings when nothing is selected, together with the
                                // caller's itemFilter and no extra filters.
                                val itemCardLayoutOutput = itemCardLayoutFactory.create(
                                    params = ICCollectionHubItemCardLayoutFactory.Params(
                                        params.formulaSnapshot,
                                        collectionId = formulaSnapshot.state.selectedCollection?.data?.id ?: "",
                                        collectionSlug = null,
                                        collectionElementLoadId = formulaSnapshot.state.selectedCollection?.elementLoadId ?: "",
                                        bundle = params.bundle,
                                        retailer = retailer,
                                        collectionHubData = params.collectionHubData,
                                        collectionHubLayout = params.collectionHubLayout,
                                        changeRetailerOutput = params.changeRetailerOutput,
                                        itemFilter = params.itemFilter,
                                        layoutType = when (params.collectionHubData.itemLayout) {
                                            // Layout type and card variant both follow itemLayout:
                                            // carousel gives small cards, and grid gives
                                            // control-variant cards.
                                            ICCollectionHubItemLayout.Carousel -> ICItemCardLayoutFormula.LayoutType.Carousel
                                            ICCollectionHubItemLayout.Grid -> ICItemCardLayoutFormula.LayoutType.Grid
                                        },
                                        itemCardVariant = when (params.collectionHubData.itemLayout) {
                                            ICCollectionHubItemLayout.Carousel -> ItemCardVariant.SMALL
                                            ICCollectionHubItemLayout.Grid -> ItemCardVariant.CONTROL
                                        },
                                        filters = emptyList(),
                                        sectionRank = index + 1,
                                        viewMoreEnabled = showViewMore
                                    )
                                )

                                val itemCardLayout = itemCardLayoutOutput.itemCardLayout
                                // A retailer section is shown while its first load runs or once it
                                // has at least one card. A retailer that finished loading with no
                                // cards adds no row at all.
                                if (itemCardLayout.firstLoad || itemCardLayout.itemCards.isNotEmpty()) {
                                    // The store row gets the layout output's retailerClickEvent,
                                    // so tapping the row uses the event the item card layout
                                    // produced.
                                    val retailerRenderModel = storeRowFactory.create(
                                        ICCollectionHubStoreRowFactory.Params(
                                            formulaSnapshot,
                                            retailerSection,
                                            itemCardLayoutOutput.retailerClickEvent,
                                            sectionRank = index + 1,
                                            params.collectionHubLayout,
                                            params.collectionHubData,
                                            params.changeRetailerOutput
                                        ))
                                    contentItems.add(retailerRenderModel)
                                    // The 8dp spacer gets a new randomUUID id on every render.
                                    contentItems.add(ICSpaceAdapterDelegate.RenderModel(randomUUID(), Dimension.Dp(0), Dimension.Dp(8), R.color.ic__transparent))
                                    contentItems.add(itemCardLayout)
                                    if (showViewMore) {
                                        // The CTA receives the layout's viewMoreString and the
                                        // current card count as sectionCapacity, and carries the
                                        // same sectionRank as its store row.
                                        val childCollectionRenderModel = childCollectionCtaRenderModelFactory.create(
                                            params = ICCollectionHubChildCollectionCtaRenderModelFactory.Params(
                                                params.formulaSnapshot,
                                                retailerId = retailer.id,
                                                params.collectionHubLayout.viewMoreString,
                                                params.collectionHubData,
                                                params.changeRetailerOutput,
                                                sectionCapacity = itemCardLayout.itemCards.size,
                                                sectionRank = index + 1
                                            )
                                        )

                                        contentItems.add(childCollectionRenderModel)
                                    }

                                    // A section divider follows each shown section except at the
                                    // last index of the hub's retailer list.
                                    if (index < params.collectionHubData.retailers.lastIndex) {
                                        contentItems.add(ICDividerRenderModel.Section(id = "${retailer.id}-divider"))
                                    }
                                }
                            }

                            // Retailer sections are appended after any banner and flash sale rows,
                            // keeping those at the top.
                            addedItems.addAll(contentItems)

                            // The empty state appears only when there is no banner, no flash sale
                            // row and no retailer section.
                            Type.Content(addedItems.ifEmpty { listOf(createEmptyState(params.collectionHubLayout)) })
                        }
                    }
                }
            },
            scrollToTopRequestId = formulaSnapshot.state.scrollToTopRequestId,
            onViewAppeared = formulaSnapshot.state.pathMetrics::onViewAppeared,
            isLightStatusBar = formulaSnapshot.state.isLightStatusBar,
            dialogRenderModel = when (val modal = formulaSnapshot.state.modal) {
                // With no modal in state, no dialog is shown.
                null -> ICDialogRenderModel.None
                is ICCollectionHubFormula.Modal.Information -> ICDialogRenderModel.Shown(
                    state = modal.renderModel,
                    onDialogShown = formulaSnapshot.context.callback {
                        // Showing the dialog runs the modal's optional onViewed inside a
                        // transition without changing state.
                        transition { modal.onViewed?.invoke() }
                    },
                    onDialogDismissedByUser = formulaSnapshot.context.callback {
                        // A user dismissal clears the modal from state and runs the optional
                        // onDismissed as an effect of the same transition.
                        transition(state.copy(modal = null), Effects { modal.onDismissed?.invoke() })
                    }
                )
            }
        )
    }

    /**
     * Everything one render needs. Layout, data and bundle are nullable, and any of them being
     * null keeps content Loading. A null overviewTabOutput sends content down the retailer-list
     * path. itemFilter applies only to the retailer-list layouts, since the overview uses its own
     * filter.
     */
    data class Params(
        val collectionHubCategory: String,
        val collectionHubLayout: ICCollectionHubLayout?,
        val collectionHubData: ICCollectionHubData?,
        val changeRetailerOutput: ICChangeRetailerFormula.Output,
        val cartBadgeRenderModel: ICCartBadgeRenderModel,
        val bundle: ICV3Bundle?,
        val onSelectedTabIndexChanged: Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICTabSelected>,
        val formulaSnapshot: Snapshot<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
        val flashSaleRenderModel: ICFlashSaleSectionRowRenderModel?,
        val onShowDebugInfo: ((ICDebugInfo) -> Unit)?,
        val itemFilter: (ItemData) -> Boolean,
        val overviewTabOutput: UCT<ICCollectionHubOverviewTabFormula.Output>?,
    )
}
