/*
 * Builds the category surface screen from a layout query made for the current retailer bundle,
 * turning its filter layout, visual header, subheader, express credit-back banner and retailer
 * collections into one list of rows through child formulas. Each evaluation reads the logged-in
 * configuration first; without a bundle, no layout, tabs, collections or express banner are
 * requested and the screen stays loading. State holds the selected filter, a scroll-to-top
 * counter, tracking properties and status bar lightness, and only callbacks handed to children or
 * the view change it. Retailer taps go through the change-retailer child and this package's
 * transition classes, which navigate from a change-retailer success callback.
 */
package com.instacart.client.categorysurface

import arrow.core.getOrElse
import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.categorysurface.analytics.ICCategorySurfaceAnalytics
import com.instacart.client.categorysurface.filters.ICCategorySurfaceFilter
import com.instacart.client.categorysurface.filters.ICCategorySurfaceFiltersFormula
import com.instacart.client.categorysurface.layout.ICCategorySurfaceLayout
import com.instacart.client.categorysurface.layout.ICCategorySurfaceLayoutFormula
import com.instacart.client.collectionhub.ICCollectionHubBannerVariant
import com.instacart.client.collectionhub.ICCollectionHubVariantFormula
import com.instacart.client.collectionhub.ICCollectionHubVisualHeaderFormula
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.client.expresscreditback.ICExpressCreditBackRenderModel
import com.instacart.client.graphql.core.type.ResolversRetailersCategorySurfaceResolverCategorySurfaceType
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.recipes.repo.ICCategorySurfaceLayoutMapper
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.retailercollections.ICRetailerCollection
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.Section
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.EmptyState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICCategorySurfaceFormula(
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val loggedInConfiguration: ICLoggedInConfigurationFormula,
    private val layoutFormula: ICCategorySurfaceLayoutFormula,
    private val filtersFormula: ICCategorySurfaceFiltersFormula,
    private val retailerCollectionsFormula: ICRetailerCollectionsFormula,
    private val viewAnalyticsTracker: ICViewAnalyticsTracker,
    private val categorySurfaceAnalytics: ICCategorySurfaceAnalytics,
    private val changeRetailerFormula: ICChangeRetailerFormula,
    private val collectionHubVariantFormula: ICCollectionHubVariantFormula,
    private val collectionHubVisualHeaderFormula: ICCollectionHubVisualHeaderFormula,
    private val expressCreditBackFormula: ICExpressCreditBackFormula
) : Formula<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State, ICCategorySurfaceRenderModel>() {

    /**
     * Screen state kept across evaluations; an empty selectedFilterId means the all filter,
     * scrollToTopId starts null, and lightStatusBarEnabled stays null until the visual header
     * reports a change.
     */
    data class State(
        val selectedFilterId: String,
        val scrollToTopId: Int?,
        val trackingProperties: Map<String, Any>,
        val lightStatusBarEnabled: Boolean?
    ) {
        /**
         * Filter list sent to retailer collections: an empty id gives an empty list, so the all
         * filter sends no filter, while "organic" gives listOf("organic").
         */
        val filters: List<String> = if (selectedFilterId.isNotEmpty()) listOf(selectedFilterId) else emptyList()
    }

    /**
     * Category string plus navigation callbacks; most navigate callbacks run from a
     * change-retailer success callback, the pickup map and express ones directly from a
     * transition, and onExit from the exit effect.
     */
    data class Input(
        val category: String,
        val onExit: () -> Unit,
        val navigateToStorefrontThenCollection: (ICRetailerCollection) -> Unit,
        val navigateToStorefrontThenCollectionSubject: (ICRetailerCollection) -> Unit,
        val navigateToRetailer: (retailerId: String) -> Unit,
        val navigateToPickupFlow: (retailerId: String) -> Unit,
        val navigateToPickupMap: () -> Unit,
        val navigateToRetailerCollection:( ICRetailerCollectionsFormula.ICNavigateToRetailerCollection )->Unit,
        val navigateToExpress:(expressType: ICExpressCreditBackFormula.ExpressType)->Unit,
    )

    /**
     * Starts with no filter, no scroll request and an unset status bar; tracking already carries
     * selected_filter_name as empty, so the key is present before any selection.
     */
    override fun initialState(input: Input): State = State(
        selectedFilterId = "",
        scrollToTopId = null,
        trackingProperties = mapOf("selected_filter_name" to ""),
        lightStatusBarEnabled = null
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCategorySurfaceRenderModel> {
        val cartModel = context.child(cartBadgeFormula)
        /**
         * The configuration value may be null; every retailer-dependent child below is skipped
         * until it carries a bundle.
         */
        val appConfig = context.child(loggedInConfiguration).value
        val retailerBundle = appConfig?.bundle
        /**
         * A missing zip code becomes an empty string, which goes into the layout query and the
         * empty-state log.
         */
        val currentZipCode = appConfig?.currentZipCode ?: ""
        /**
         * Only a category that maps to PICKUPSURFACE marks a pickup surface; any other value is
         * treated as non-pickup.
         */
        val isPickupSurface = ResolversRetailersCategorySurfaceResolverCategorySurfaceType.safeValueOf(input.category) == ResolversRetailersCategorySurfaceResolverCategorySurfaceType.PICKUPSURFACE
        /**
         * Run on every evaluation so isChangingRetailer can force loading and its output can be
         * handed to the retailer transitions.
         */
        val changeRetailer = context.child(changeRetailerFormula)
        /**
         * A missing bundle or missing event both give Loading; otherwise the query event's content
         * is mapped to a layout.
         */
        val layoutResult: UCE<ICCategorySurfaceLayout, ICRetryableException> = retailerBundle
            ?.let { context.child(layoutFormula, ICCategorySurfaceLayoutFormula.Input(it.cacheKey, input.category, currentZipCode)) }
            ?.event
            ?.map { ICCategorySurfaceLayoutMapper.apply(CategorySurfaceLayoutQuery.Data(it)) }
            ?: Type.Loading.UnitType
        /**
         * Requested with the same cache key and category; null without a bundle or until the event
         * has content.
         */
        val tabsId = retailerBundle?.let { context.child(collectionHubVariantFormula, ICCollectionHubVariantFormula.Input(it.cacheKey, input.category)) }
            ?.event?.contentOrNull()

        /**
         * Null unless the layout has loaded; the subheader, collections, visual header and filters
         * all depend on it.
         */
        val layoutObj = layoutResult.contentOrNull()
        val filtersObj = layoutObj?.filterLayout

        val pillsModel = context.child(filtersFormula,
            ICCategorySurfaceFiltersFormula.Input(
                filterLayout = filtersObj,
                selectedFilterId = state.selectedFilterId,
                onSelected = context.eventCallback { filterId: String ->
                    if (filterId != state.selectedFilterId) {
                        // A new filter id updates the selection and the selected_filter_name
                        // tracking entry, then reports filterSelected as an effect; switching from
                        // "" to "organic" sets filters to listOf("organic").
                        transition(
                            state.copy(selectedFilterId = filterId, trackingProperties = state.trackingProperties + ("selected_filter_name" to filterId)),
                            effects = { categorySurfaceAnalytics.filterSelected(filtersObj?.clickTrackingEvent, input.category, layoutObj?.title, filterId) }
                        )
                    } else {
                        // Tapping the already selected pill produces no transition and no
                        // analytics.
                        none()
                    }
                },
                scrollToTop = context.callback {
                    // A counter rather than a flag, so every request yields a different value:
                    // null becomes 1, then 2.
                    transition(state.copy(scrollToTopId = (state.scrollToTopId ?: 0) + 1))
                }
            )
        )

        /**
         * A missing filter layout means no tabs.
         */
        val shouldShowTabs = filtersObj?.showTabsVariant ?: false
        val rows = mutableListOf<Any>()
        // Pills are shown while loading or when there are any, unless the tabs variant replaces them
        if ((pillsModel.pills.isLeft() || pillsModel.pills.getOrElse { emptyList() }.isNotEmpty()) && !shouldShowTabs) {
            rows.add(pillsModel)
            // A 16dp transparent spacer separates the pills from the next row.
            rows.add(ICSpaceAdapterDelegate.RenderModel(randomUUID(), Dimension.Dp(0), Dimension.Dp(16), R.color.ic__transparent))
        }

        /**
         * Tabs need a filter layout that asks for them and a layout result that is not an error; a
         * 14dp spacer is added before them.
         */
        val tabsModel: TabLayout.Model? = when {
            shouldShowTabs && !layoutResult.isError() -> {
                rows.add(ICSpaceAdapterDelegate.RenderModel(randomUUID(), Dimension.Dp(0), Dimension.Dp(14), R.color.ic__transparent))
                filtersObj?.let { layout ->
                    val filters = buildList {
                        // A leading tab with id "" stands for all filters, so the initial empty
                        // selection picks index 0; filters a and b give tabs [all, a, b].
                        add(ICCategorySurfaceFilter("", layout.allString))
                        addAll(layout.filters)
                    }

                    // Selected index is the first tab whose id matches the state; an id not among
                    // the tabs gives -1.
                    TabLayout.Model(
                        filters.map { it.name },
                        filters.indexOfFirst { it.id == state.selectedFilterId },
                        context.eventCallback { index: Int ->
                            val filterId = filters[index].id
                            // Same rule as the pills: only a different filter id changes state and
                            // reports the selection.
                            if (filterId != state.selectedFilterId) {
                                transition(
                                    state.copy(selectedFilterId = filterId, trackingProperties = state.trackingProperties + ("selected_filter_name" to filterId)),
                                    effects = { categorySurfaceAnalytics.filterSelected(filtersObj?.clickTrackingEvent, input.category, layoutObj?.title, filterId) }
                                )
                            } else {
                                none()
                            }
                        }
                    )
                }
            }
            else -> null
        }

        /**
         * The express credit-back banner is requested only on a pickup surface with a bundle whose
         * layout has not failed, and is kept only while loading or once it has content, so an
         * empty result adds no rows.
         */
        val expressResponse: ICExpressCreditBackRenderModel? =
            layoutResult
                .takeIf { !it.isError() }
                ?.takeIf { isPickupSurface }
                ?.let {
                    // The banner child gets the bundle's cache key and a callback that navigates
                    // to the chosen express type without changing state.
                    retailerBundle?.let { bundle ->
                        context.child(
                            expressCreditBackFormula,
                            ICExpressCreditBackFormula.Input(
                                bundle.cacheKey,
                                true,
                                context.eventCallback { expressType: ICExpressCreditBackFormula.ExpressType -> transition { input.navigateToExpress.invoke(expressType) } }
                            )
                        )
                    }
                }
                ?.takeIf { it.content.isLoading() || it.content.contentOrNull() != null }

        /**
         * The banner goes after any pills or tabs, preceded by its own 14dp spacer.
         */
        expressResponse?.let {
            rows.add(ICSpaceAdapterDelegate.RenderModel(randomUUID(), Dimension.Dp(0), Dimension.Dp(14), R.color.ic__transparent))
            rows.add(expressResponse)
        }

        /**
         * Only a layout with a visual header starts this child; its status bar callback stores
         * lightness in state for the render model.
         */
        val visualHeaderModel = layoutObj?.visualHeader?.let { visualHeader ->
            context.child(collectionHubVisualHeaderFormula,
                ICCollectionHubVisualHeaderFormula.Input(
                    retailerCacheKey = retailerBundle?.cacheKey.orEmpty(),
                    visualHeaderId = visualHeader.bannerId,
                    variant = ICCollectionHubBannerVariant.fromString(visualHeader.variant),
                    scrollTitle = layoutObj.title.orEmpty(),
                    onStatusBarStateChanged = context.eventCallback { transition(state.copy(lightStatusBarEnabled = it)) }
                )
            )
        }

        /**
         * Subheader and retailer rows need both a bundle and a loaded layout; otherwise rows hold
         * only what was added above.
         */
        if (retailerBundle != null && layoutObj != null) {
            layoutObj.subHeader?.let { subHeader ->
                val header = Section(
                    subHeader.title,
                    R.style.ds_subtitle_large,
                    subHeader.title,
                    Section.Spacing.CLASSIC,
                    action = subHeader.action?.let { action ->
                        Section.Action.Loaded(
                            text = action.actionString.orEmpty(),
                            onSelected = context.callback(subHeader) {
                                // Only the navigateToPickupMap action variant does anything; other
                                // actions still show their text but taps are ignored.
                                if (subHeader.action?.actionVariant == "navigateToPickupMap") {
                                    transition { input.navigateToPickupMap.invoke() }
                                } else {
                                    none()
                                }
                            }
                        )
                    }
                )
                rows.add(header)
            }

            // The retailer collections child returns the rows; its navigation callbacks are this
            // package's transitions, each built around the current changeRetailer output.
            val collectionHubLayoutResult = context.child(
                retailerCollectionsFormula,
                ICRetailerCollectionsFormula.Input(
                    cacheKey = retailerBundle.cacheKey,
                    showDividers = true,
                    hideCollections = layoutObj.hideCollections,
                    onNavigateToCollection = context.eventCallback(ICCategorySurfaceRetailerCollectionTransition(changeRetailer)),
                    onNavigateToCollectionSubject = context.eventCallback(ICCategorySurfaceRetailerCollectionSubjectTransition(changeRetailer)),
                    // The layout carries no service labels; the rows fall back to empty ones.
                    serviceDeliveryString = "",
                    servicePickupString = "",
                    retailerIds = layoutObj.retailerIds,
                    retailerCollectionsSlug = layoutObj.retailerCollections?.map {
                        // Layout entries become retailer id and collection slug pairs; a missing
                        // list stays null.
                        ICRetailerCollectionsFormula.ICNavigateToRetailerCollection(it.retailerId, it.collectionSlug)
                    },
                    filters = state.filters,
                    category = input.category,
                    batchSize = layoutObj.retailerPageSize,
                    postalCode = retailerBundle.zipCode,
                    sectionType = "retailer_collection",
                    pageLoadId = ICAnalyticsParameter.EMPTY,
                    analytics = categorySurfaceAnalytics,
                    additionalTrackingProperties = buildMap {
                        // Null layout tracking values are dropped, then state entries are put last
                        // so selected_filter_name overrides a layout key of the same name.
                        layoutObj.trackingProperties.forEach { (key, value) -> if (value != null) put(key, value) }
                        putAll(state.trackingProperties)
                    },
                    retailerClickTrackingEvent = layoutObj.retailerClickTrackingEvent,
                    viewAnalyticsTracker = viewAnalyticsTracker,
                    onNavigateToRetailer = context.eventCallback("retailer", ICCategorySurfaceIdTransition(changeRetailer, isPickupSurface)),
                    onNavigateToPickupFlow = context.eventCallback("pickup", ICCategorySurfaceIdTransition(changeRetailer, true)),
                    onNavigateToRetailerCollection = context.eventCallback(ICCategorySurfaceNavigateCollectionTransition(changeRetailer))
                )
            )
            // An empty result shows the layout's empty state and logs category, zip code and
            // filters; filter "organic" logs filters [organic].
            if (collectionHubLayoutResult.isNotEmpty()) {
                rows.addAll(collectionHubLayoutResult)
            } else {
                rows.add(EmptyState(
                    title = layoutObj.emptyTitle,
                    description = layoutObj.emptyDescription,
                    image = layoutObj.emptyImage?.let { CoilNonItemImage.GraphImage(it) }
                ))
                ICLog.tag("CategorySurface")
                ICLog.i("${input.category} has empty retailers at $currentZipCode for filters ${state.filters}")
            }
        }

        /**
         * The plain title is shown only without a visual header, whose child receives the title as
         * its scroll title instead.
         */
        val title = layoutObj?.takeIf { it.visualHeader == null }?.title.orEmpty()
        /**
         * A retailer change in progress forces Loading, hiding the rows until it ends.
         */
        val uctEvent: UCT<List<Any>> = if (changeRetailer.isChangingRetailer) {
            Type.Loading.UnitType
        } else {
            // Loading stays Loading, Error passes through, and Content becomes the rows built
            // above.
            val e: UCE<List<Any>, Throwable> = when (val eventType = layoutResult.asLceType()) {
                is Type.Loading -> Type.Loading.UnitType
                // Keep loading until the visual header is ready
                is Type.Content -> if (eventType.value.visualHeader != null && visualHeaderModel == null) {
                    Type.Loading.UnitType
                } else {
                    Type.Content(rows)
                }
                is Type.Error -> eventType
            }
            e.asUCT()
        }

        /**
         * The exit callback runs ICCategorySurfaceEffects, and scrollToTopId is passed on so the
         * view sees each new request.
         */
        val screenModel = ICCategorySurfaceRenderModel(
            title,
            cartModel,
            uctEvent,
            tabsModel,
            visualHeaderModel,
            state.lightStatusBarEnabled,
            context.callback { transition(ICCategorySurfaceEffects(this)) },
            state.scrollToTopId
        )
        return Evaluation(
            screenModel,
            updates = context.updates {
                // StartEventStream emits the layout when the stream starts, so layoutLoaded is
                // reported once a layout is present rather than on every evaluation.
                layoutObj?.let {
                    onEvent(StartEventStream(it)) { layout ->
                        transition { categorySurfaceAnalytics.layoutLoaded(layout.viewTrackingEvent, layout.trackingProperties) }
                    }
                }
            }
        )
    }
}
