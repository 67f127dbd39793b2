/*
 * Builds the render model for a department collection page whose aisles appear as tabs. Each
 * evaluate pass reads the loaded parent collection and layout from State. It then runs child
 * formulas for the header, tab bar, flash sale, "your items", featured and sale items, and the
 * aisle content of the selected tab. Finally it joins their rows into one list. State.tabIndex is
 * the key switch: index 0 is the department-wide "All" tab, and index n selects children[n - 1].
 * The tab bar, collectionId, tracking properties and the content branch all depend on that
 * mapping. One ICBrowseItemTracker is built per pass and shared by every child section. Its
 * vertical ranks are filled in only after all rows are assembled.
 */
package com.instacart.client.collections

import com.instacart.formula.android.BackCallback
import arrow.core.Either
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.collections.featureditems.ICFeaturedItemsListFormula
import com.instacart.client.collections.youritems.ICYourItemsFormula
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.graphql.collections.fragment.HeroBanner
import com.instacart.client.graphql.core.ICItemCardSurface
import com.instacart.client.hero.banner.ICBrandCampaignRoutingData
import com.instacart.client.hero.banner.ICHeroBanner
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.starmarket.R
import com.instacart.client.core.randomUUID
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICPillsHorizontalListRenderModel
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.selectors.Pill
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

/**
 * Its dependencies are child formulas and sections plus shared services. Collections data and
 * layout are never read here directly: evaluate only reads them from State. The updates helper
 * created at the end of evaluate receives this formula.
 */
class ICCollectionsDepartmentsAndAislesFormula(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val headerSection: ICHeaderSection,
    private val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator,
    private val tabNavigationSection: ICTabNavigationSection,
    internal val collectionsRepo: ICCollectionsRepo,
    internal val pathMetricsFactory: ICPathMetrics.Factory,
    internal val layoutAnalytics: ICLayoutAnalytics,
    private val featuredItemsListFormula: ICFeaturedItemsListFormula,
    private val saleItemsListFormula: ICSalesItemsListFormula,
    private val yourItemsFormula: ICYourItemsFormula,
    private val resourceLocator: ICResourceLocator,
    private val flashSaleRowFormula: ICFlashSaleRowFormula,
    private val collectionItemsFormula: ICCollectionItemsFormula,
) : Formula<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, ICCollectionsRenderModel>() {
    /**
     * Carries the page identity through slug, childSlug and collectionHubCategory, plus every
     * navigation callback. Callbacks are passed straight into child inputs rather than wrapped, so
     * a child's click calls the host's lambda directly. A null onExit means no back callback is
     * set, and a null flashSaleInput hides the flash sale row.
     */
    data class Input(
        val navigationButton: ICNavigationButton? = ICNavigationButton(icon = ICNavigationIcon.BACK, onSelectedOverride = null),
        val slug: String,
        val childSlug: String? = null,
        val collectionHubCategory: String? = null,
        val navigateToSearch: () -> Unit,
        val navigateToDynamicAisle: (pageUId: String, aisleTitle: String) -> Unit,
        val navigateToCollectionSubject: (slug: String) -> Unit,
        val navigateToContainer: (slug: String) -> Unit,
        val navigateToBrandCampaign: (routingData: ICBrandCampaignRoutingData) -> Unit,
        val navigateToItem: (ICItemV4Selected) -> Unit,
        val onFilterClick: (ICFilterClickEvent) -> Unit,
        val flashSaleInput: ICFlashSaleRowFormula.Input? = null,
        val onExit: (() -> Unit)? = null,
        val onShowDebugInfo: ((ICDebugInfo) -> Unit)? = null,
        val searchVisible: Boolean = true
    )

    /**
     * tabIndex uses 0 for the department "All" tab and n for children[n - 1]; it starts at -1.
     * subjectId narrows an aisle tab to one subject and is cleared on every tab change.
     * collectionEvent holds the parent collection. childCollectionEvent feeds only the hero banner
     * on non-zero tabs. pageViewId is part of the child formula keys.
     */
    data class State(
        val tabIndex: Int,
        val subjectId: String?,
        val collectionEvent: UCE<ICCollectionsRepo.ParentCollection, ICRetryableException>,
        val layout: CollectionsLayoutQuery.ViewLayout?,
        val pageViewId: String,
        val pathMetrics: ICPathMetrics,
        val slug: String,
        val childCollectionEvent: UCE<ICCollectionsRepo.ParentCollection, ICRetryableException>,
    ) {
        // Null values are left out, as tracking takes no nulls.
        fun allTrackingProperties(): Map<String, Any> =
            ((layout?.collections?.trackingProperties ?: ICGraphQLMapWrapper()).value +
                (localTrackingProperties() ?: ICGraphQLMapWrapper()).value +
                mapOf(
                    "source_value" to (collectionId() ?: ""),
                    "source1" to (collectionId() ?: ""),
                    "source2" to "collection"
                )).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

        /**
         * Resolves the id of whatever the selected tab shows. With tabIndex 0 it returns the
         * parent's own id; with tabIndex 2 it returns children[1].id. It returns null while the
         * parent collection has no content.
         */
        fun collectionId(): String? {
            val parent = collectionEvent.contentOrNull() ?: return null
            return if (tabIndex == 0) {
                parent.fields.id
            } else {
                parent.children[tabIndex - 1].id
            }
        }

        /**
         * Uses the same tab-to-collection mapping as collectionId(), but returns that collection's
         * view-section tracking properties. allTrackingProperties() merges them over the layout's
         * properties.
         */
        fun localTrackingProperties(): ICGraphQLMapWrapper? {
            val parent = collectionEvent.contentOrNull() ?: return null
            return if (tabIndex == 0) {
                parent.fields.viewSection.trackingProperties
            } else {
                parent.children[tabIndex - 1].viewSection.trackingProperties
            }
        }
    }

    /**
     * Starts on tabIndex -1 with both events loading and no layout. The page view id and path
     * metrics are created once here and reused by every later pass.
     */
    override fun initialState(input: Input): State {
        return State(
            tabIndex = -1,
            subjectId = null,
            collectionEvent = Type.Loading.UnitType,
            layout = null,
            pageViewId = randomUUID(),
            pathMetrics = pathMetricsFactory.create(),
            slug = input.slug,
            childCollectionEvent = Type.Loading.UnitType,
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCollectionsRenderModel> {
        // Stays null until the logged-in configuration child emits. The search hint, your items,
        // featured items and sale items all wait on it; each of those is empty while it is null.
        val appConfig: ICLoggedInAppConfiguration? = context.child(loggedInConfigurationFormula).value

        // 1. Compute the header model for the render output
        val headerRenderModel = context.child(
            headerSection,
            ICHeaderSection.Input(
                name = state.collectionEvent.contentOrNull()?.fields?.name ?: "",
                searchHint = appConfig?.run {
                    // The placeholder is used only when the browse search bar flag is on;
                    // otherwise the hint is null even with a loaded config.
                    featureFlagsV3
                        ?.takeIf { it.isBrowseSearchBarEnabled }
                        ?.let { bundle.appModules.header.data.searchBar.placeholderLabel }
                },
                onOpenSearchSelected = input.navigateToSearch,
                searchVisible = input.searchVisible
            )
        )

        // Subject pills of the selected aisle, shown only when there is more than one subject
        fun pillsSection(): List<Any>? {
            // Pills never show on the "All" tab. getOrNull also returns null for the initial
            // tabIndex of -1, whose child index would be -2, so no pills appear before a tab is
            // chosen.
            val childCollection = if (state.collectionEvent.contentOrNull() != null && state.tabIndex != 0) {
                state.collectionEvent.contentOrNull()?.children?.getOrNull(state.tabIndex-1)
            } else {
                null
            }
            return if (childCollection != null) {
                // Each subject pill is keyed by its subject id so its callback stays bound to that
                // subject. Selecting a pill keeps the tab and sets subjectId, which switches the
                // content to the shelf-page branch below.
                val subjectPills = childCollection.subjects
                    .map { subject ->
                        context.key(subject.id) {
                            Pill.RenderModel(
                                name = subject.name ?: "",
                                isSelected = state.subjectId == subject.id,
                                onPillSelected = context.callback {
                                    transition(state.copy(subjectId = subject.id))
                                }
                            )
                        }
                    }
                    .toMutableList()
                    .takeIf { it.size > 1}
                    ?.let {list ->
                        context.key("All - Pill - ${state.subjectId}") {
                            // The "All" pill is added only when an aisle has at least two
                            // subjects. For example, three subjects give four pills with "All"
                            // first, while one subject gives no pill row at all. "All" is selected
                            // whenever subjectId is null.
                            Pill.RenderModel(
                                name = state.layout?.collections?.subjectNavigation?.allLabelString ?: "",
                                onPillSelected = context.callback {
                                    transition(state.copy(subjectId = null))
                                },
                                isSelected = state.subjectId == null,
                            )
                        }.let {
                            // Inserted at position 0 so "All" leads the horizontal list.
                            list.add(0, it)
                            list
                        }
                    }
                    ?.let {
                        ICPillsHorizontalListRenderModel(Either.Right(it))
                    }

                // Wraps the pill row with an 8dp transparent spacer above and a divider below, so
                // the three items are added to the page together or not at all.
                if (subjectPills != null) {
                    listOf(
                        ICSpaceAdapterDelegate.RenderModel(
                            id = "space - top",
                            width = Dimension.Dp(0),
                            height = Dimension.Dp(8),
                            color = R.color.ic__transparent,
                        ),
                        subjectPills,
                        ICDividerRenderModel.Section()
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Computed before the content branch so the same pill rows can be spliced into the page
        // list in mapContent.
        val pills = pillsSection()

        // 2. Compute the list of tab navigation filters
        val filters: TabNavigationRenderModel? = state.collectionEvent.contentOrNull()?.let { parentCollection ->
            val aisleNavs = ArrayList<ICTabNavigationSection.AisleNav>().apply {
                // One nav entry per child, in child order, so the tab at position i + 1 matches
                // children[i]. This is the same offset that collectionId() and the content branch
                // assume.
                for (it in parentCollection.children) {
                    add(
                        ICTabNavigationSection.AisleNav(
                            name = it.name ?: "",
                            slug = it.slug ?: "",
                            id = it.id,
                            analytics = it.viewSection.trackingProperties,
                        )
                    )
                }
            }
                .toMutableList()
                .apply {
                    // The department-wide entry is placed at index 0. It carries the parent's id
                    // and tracking but an empty slug, which is what makes tabIndex 0 mean "All".
                    add(0, ICTabNavigationSection.AisleNav(
                        name = resourceLocator.getString(R.string.ic__all_department, parentCollection.fields.name ?: ""),
                        slug = "",
                        id = parentCollection.fields.id,
                        analytics = parentCollection.fields.viewSection.trackingProperties
                    ))
                }
            // The tab bar exists only once the parent collection has content; before that filters
            // is null. A tab click sets the new index and clears subjectId, so a subject chosen in
            // one aisle never carries into another.
            context.child(
                tabNavigationSection,
                ICTabNavigationSection.Input(
                    aisles = aisleNavs,
                    selectedTabIndex = state.tabIndex,
                    onTabClick = context.eventCallback { tabIndex: Int ->
                        transition(state.copy(tabIndex = tabIndex, subjectId = null))
                    },
                    layout = state.layout?.collections,
                )
            )
        }

        // 3. Compute the hero banner model
        val heroBannerData: HeroBanner.HeroBanner1? = if (state.tabIndex == 0) {
            // On the "All" tab the banner comes from the parent collection. Every other tab takes
            // it from childCollectionEvent, so no banner shows until that event has content.
            state.collectionEvent.contentOrNull()?.fields?.fragments?.heroBanner?.heroBanner
        } else {
            state.childCollectionEvent.contentOrNull()?.fields?.fragments?.heroBanner?.heroBanner
        }
        // Maps the banner's view section into the generic hero banner model. Its row id is
        // "collections hero " plus the slug from State. Missing campaign slug and disclaimer
        // become empty strings.
        val heroBanner: ICTrackableRow<*>? = heroBannerData?.let { banner ->
            val viewSection = banner.viewSection
            heroBannerRenderModelGenerator.toRenderModel(
                ICHeroBanner(
                    "collections hero ${state.slug}",
                    banner.ctaRelativeUrl,
                    banner.campaignSlug ?: "",
                    viewSection.disclaimerLabelString ?: "",
                    viewSection.mobileHeaderImage.fragments.imageModel,
                    ICHeroBanner.Tracking(
                        viewSection.firstPixelTrackingEventName,
                        viewSection.viewableTrackingEventName,
                        viewSection.viewTrackingEventName,
                        viewSection.clickTrackingEventName,
                        viewSection.loadTrackingEventName,
                        viewSection.trackingProperties,
                        viewSection.trackedCreativeTrackingEventName,
                        viewSection.beginToRenderCreativeTrackingEventName,
                    )
                ),
                input.navigateToContainer,
                input.navigateToBrandCampaign,
            )
        }


        // A fresh tracker is built on every pass and the same instance is handed to every child
        // section below. Its parent properties are the merged map for the selected tab, so item
        // events carry the current collection's id.
        val tracker = ICBrowseItemTracker(
            layoutAnalytics = layoutAnalytics,
            parentTrackingProperties = state.allTrackingProperties(),
            collectionSlug = input.slug,
            retailerId = appConfig?.bundle?.currentRetailerId ?: ""
        )
        // 4. Compute the flash sale row
        val flashSaleInput = input.flashSaleInput
        // The flash sale row appears only on the "All" tab and only when the host supplied an
        // input for it.
        val departmentsFlashSales = if(state.tabIndex == 0 && flashSaleInput != null) {
            context.child(
                flashSaleRowFormula,
                flashSaleInput
            )
        } else {
            null
        }

        // 5. Compute the "your items" grid
        val yourItemsGrid: List<Any> = state.layout?.let {
            val buyItAgain = state.layout?.collections?.buyItAgain
            // The buy-it-again grid needs the layout, the config, tab 0 and a buyItAgain block all
            // at once. Missing any of them yields an empty list, not null, so the later addAll
            // needs no check. Its item cards reuse the browse layout with the surface switched to
            // Deals.
            if (appConfig != null && state.tabIndex == 0 && buyItAgain != null) {
                context.child(
                    yourItemsFormula,
                    ICYourItemsFormula.Input(
                        cacheKey = appConfig.bundle.cacheKey,
                        retailerInventorySessionToken = appConfig.bundle.retailerInventorySessionToken.unsafeValue(),
                        title = buyItAgain.titleString,
                        categoryId = buyItAgain.biaIdString,
                        onShowItem = input.navigateToItem,
                        itemCardConfig = state.layout?.items?.fragments?.itemCardLayout.toItemCardConfig(ICItemCardSurface.BROWSE).copy(
                            surface = ICItemCardConfig.Surface.Deals
                        ),
                        trackingProperties = state.allTrackingProperties(),
                        browseItemTracker = tracker
                    )
                ).list
            } else {
                null
            }
        } ?: listOf()

        // 6. Compute the featured items list
        val aisleGrid = state.layout?.collections?.let {
            val featuredProductsCollection = it.navCollectionFeaturedProductsList
            // Follows the same gating as your items, but keyed on the featured products block. It
            // also receives the shared path metrics and page view id, which the grid above does
            // not.
            if (appConfig != null && state.tabIndex == 0 && featuredProductsCollection != null) {
                context.child(
                    featuredItemsListFormula,
                    ICFeaturedItemsListFormula.Input(
                        cacheKey = appConfig.bundle.cacheKey,
                        retailerInventorySessionToken = appConfig.bundle.retailerInventorySessionToken.unsafeValue(),
                        pageViewId = state.pageViewId,
                        collectionSlug = input.slug,
                        carouselTitle = featuredProductsCollection.titleLabelString,
                        carouselDisclaimer = featuredProductsCollection.disclaimerLabelString,
                        onShowItem = input.navigateToItem,
                        isQuantityTypeToggleAllowed = appConfig.isItemQuantityTypeToggleAllowed(),
                        trackingProperties = state.allTrackingProperties(),
                        pathMetrics = state.pathMetrics,
                        itemCardConfig = state.layout?.items?.fragments?.itemCardLayout.toItemCardConfig(ICItemCardSurface.BROWSE),
                        browseItemTracker = tracker
                    )
                ).list
            } else {
                null
            }
        } ?: listOf()

        // 7. Compute the rows for the department sale items section
        val saleItemsGrid = if (state.layout != null && appConfig != null && state.tabIndex == 0) {
            // Unlike the two grids above, the sale items section needs no layout block of its own
            // beyond a non-null layout. It falls back to an empty row list when hidden.
            context.child(
                saleItemsListFormula,
                ICSalesItemsListFormula.Input(
                    cacheKey = appConfig.bundle.cacheKey,
                    pageViewId = state.pageViewId,
                    collectionSlug = input.slug,
                    onShowItem = input.navigateToItem,
                    onViewMore = input.navigateToDynamicAisle,
                    pathMetrics = state.pathMetrics,
                    trackingProperties = state.allTrackingProperties(),
                    collectionHubCategory = input.collectionHubCategory,
                    browseItemTracker = tracker
                )
            )
        } else {
            null
        }?.rows ?: listOf()

        // 8. Compute the tab content, based on tab index
        val content = state.collectionEvent.flatMapContent { parentCollection ->
            val subjectId = state.subjectId
            // The branch order matters. Tab 0 is checked before subjectId, so a stale subjectId
            // can never turn the "All" tab into a shelf page. The else case runs only for a
            // non-zero tab with no subject.
            when {
                // Builds one aisle carousel per child and stacks their rows.
                state.tabIndex == 0 -> {
                    val departmentAisles = mutableListOf<List<Any>?>()
                    // Each child is keyed by its name plus the page view id, so each carousel
                    // keeps its own child formula state across passes.
                    parentCollection.children.forEachIndexed { index, child ->
                        val departmentKey = "department-aisle-section-${child.name ?: ""}-${state.pageViewId}"
                        val storeAisleSection = context
                            .key(departmentKey) {
                                context.child(
                                    formula = collectionItemsFormula,
                                    input = ICCollectionItemsFormula.Input(
                                        collectionHubCategory = input.collectionHubCategory,
                                        collectionPresentation = ICCollectionItemsFormula.CollectionPresentation.AisleCarousel(
                                            child.slug ?: "",
                                            context.callback {
                                                // Tapping an aisle carousel jumps to that aisle's
                                                // tab. Child index 2 goes to tabIndex 3, matching
                                                // the tab bar's offset of one.
                                                transition(state.copy(tabIndex = index + 1))
                                            },
                                            analytics = state.allTrackingProperties()
                                        ),
                                        onShowItem = input.navigateToItem,
                                        name = child.name ?: "",
                                        onImageLoaded = context.eventCallback { transition { state.pathMetrics.onImageLoaded(it) } },
                                        onShowDebugInfo = input.onShowDebugInfo,
                                        browseItemTracker = tracker
                                    )
                                )
                            }
                            .contentOrNull()

                        // A child whose section has no content yet adds null, which the
                        // filterNotNull below drops. The other aisles therefore render while that
                        // one loads.
                        departmentAisles.add(storeAisleSection?.rows)
                    }

                    UCE.content(
                        ICAisleSectionRenderModel(
                            itemCount = null,
                            rows = departmentAisles
                                .filterNotNull()
                                .flatten()
                                .toMutableList()
                                .apply {
                                    // The 16pt bottom padding is added only when at least one
                                    // aisle produced rows, so an empty department shows no stray
                                    // spacer.
                                    if (isNotEmpty()) {
                                        add(
                                            ICSpaceAdapterDelegate.RenderModel(
                                                id = "department-rows-padding" + " space",
                                                height = Dimension.Resource(R.dimen.ds_space_16pt)
                                            )
                                        )
                                    }
                                }
                        )
                    )
                }
                // A selected subject shows a shelf page for that subject. Keying by subject id
                // gives each subject a separate child formula instance.
                subjectId != null -> {
                    context
                        .key(
                            "aisle-${subjectId}-${state.pageViewId}"
                        ) {
                            context.child(
                                formula = collectionItemsFormula,
                                input = ICCollectionItemsFormula.Input(
                                    collectionHubCategory = input.collectionHubCategory,
                                    pageViewId = state.pageViewId,
                                    collectionPresentation = ICCollectionItemsFormula.CollectionPresentation.ShelfPage(
                                        subjectId = subjectId,
                                        onFilterClick = input.onFilterClick
                                    ),
                                    onShowItem = input.navigateToItem,
                                    onImageLoaded = context.eventCallback { transition { state.pathMetrics.onImageLoaded(it) } },
                                    onShowDebugInfo = input.onShowDebugInfo,
                                    browseItemTracker = tracker
                                )
                            )
                        }
                } else -> {
                    // Reads children[tabIndex - 1]. For example, tabIndex 1 shows the first child
                    // aisle as a full aisle page with filters.
                    val currentParentCollection = parentCollection.children[state.tabIndex - 1]
                    context
                        .key(
                            "aisle-${currentParentCollection.name ?: ""}-${state.pageViewId}"
                        ) {
                            context.child(
                                formula = collectionItemsFormula,
                                input = ICCollectionItemsFormula.Input(
                                    collectionHubCategory = input.collectionHubCategory,
                                    pageViewId = state.pageViewId,
                                    collectionPresentation = ICCollectionItemsFormula.CollectionPresentation.AislePage(
                                        aisleSlug = currentParentCollection.slug ?: "",
                                        onFilterClick = input.onFilterClick,
                                        analytics = state.allTrackingProperties()
                                    ),
                                    onShowItem = input.navigateToItem,
                                    name = currentParentCollection.name ?: "",
                                    onImageLoaded = context.eventCallback { transition { state.pathMetrics.onImageLoaded(it) } },
                                    onShowDebugInfo = input.onShowDebugInfo,
                                    browseItemTracker = tracker
                                )
                            )
                        }
                }
            }
        }.mapContent { aisleSection ->
            ArrayList<Any>().apply {
                // A zero-height spacer always leads the list, ahead of every optional row.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "top-pointer-hack",
                        height = Dimension.Pixel(0)
                    )
                )
                // The fixed page order is flash sale, hero banner, pills, your items, featured
                // items, sale items, then the tab's aisle rows. Optional single rows are skipped
                // when null, and the grids add nothing when empty.
                departmentsFlashSales?.let {
                    add(it)
                }
                heroBanner?.let {
                    add(it)
                }
                pills?.let {
                    addAll(it)
                }
                addAll(yourItemsGrid)
                addAll(aisleGrid)
                addAll(saleItemsGrid)
                addAll(aisleSection.rows)

                // Numbers each Section row from 1 in list order and records the rank under its
                // title in the shared tracker. This runs after the children have received the
                // tracker, so the ranks describe the final layout. If two sections share a title,
                // the later rank wins.
                var index = 1
                forEach {
                    if (it is Section) {
                        // The title is converted to a string so that equal titles map to the same
                        // rank entry.
                        val key = it.title.toString()
                        tracker.sectionContentTypeToVerticalRank[key] = index
                        index++
                    }
                }
            }
        }


        // rowsEvent carries the tab content; the header, tabs and item card config sit outside it.
        // The back callback runs onExit and returns true, reporting the back press as handled.
        return Evaluation(
            renderModel = ICCollectionsRenderModel(
                navigationButton = input.navigationButton,
                header = headerRenderModel,
                tabs = filters,
                rowsEvent = content,
                itemCardConfig = state.layout?.items?.fragments?.itemCardLayout?.toItemCardConfig(ICItemCardSurface.BROWSE),
                onViewAppeared = state.pathMetrics::onViewAppeared,
                backCallback = input.onExit?.let { onExit -> BackCallback { onExit(); true } }
            ),
            updates = context.updates {
                // Every update stream is delegated to a separate helper built from this pass's
                // config and this formula.
                ICCollectionsDepartmentsAndAislesFormulaUpdates(appConfig, this@ICCollectionsDepartmentsAndAislesFormula).invoke(this)
            }
        )
    }
}
