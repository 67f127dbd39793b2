/*
 * Builds the featured-products carousel for search results and decides where it goes in the row
 * list. Both inserter hooks read the pagination component's carousel position variant and the
 * recipes section's desired row. With the variant "belowRecipes" the carousel is placed at that
 * row; otherwise it is placed at the end of the first page. createFeaturedProductsCarousel turns
 * the snapshot's featured results into a child item-card formula, wires per-item analytics and tap
 * tracking, and wraps the resulting rows with a header, dividers and spacers. The class holds no
 * mutable state; everything comes from the input and snapshot passed in.
 */
package com.instacart.client.search.inserter

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.autosuggest.toTrackingParams
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.client.search.addAllSafe
import com.instacart.client.search.addSafe
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.client.search.analytics.ICSearchSectionType
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.molecules.Section
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type

class ICSearchFeaturedProductsInserter(
    private val searchAnalytics: ICSearchAnalytics,
    private val itemCardFormula: ICItemCardLayoutFormula
) :
    ICSearchRowInserter {

    override fun insertAtRow(input: ICSearchRowInserter.Input) {
        val resultsFragment = input.layout.searchResults
        val paginationComponent = resultsFragment.paginationComponent
        val featuredPosition = paginationComponent?.featuredCarouselPositionVariant
        val desiredRow = input.data.recipesViewSection.toDesiredRow()
        // Exact equality means this fires only at one row. For example, with desiredRow 3 the
        // carousel is added when currentRow is 3 and at no other row.
        if (featuredPosition == "belowRecipes" && input.currentRow == desiredRow) {
            val allItemRenderModels = createFeaturedProductsCarousel(
                snapshot = input.snapshot,
                configuration = input.config,
                layout = input.layout
            )
            input.rows.addAllSafe(allItemRenderModels)
        }
    }

    override fun insertAtEndOfFirstPage(input: ICSearchRowInserter.Input) {
        val resultsFragment = input.layout.searchResults
        val paginationComponent = resultsFragment.paginationComponent
        val featuredPosition = paginationComponent?.featuredCarouselPositionVariant
        val desiredRow = input.data.recipesViewSection.toDesiredRow()
        // Skip when the carousel is placed below recipes and that row has already been reached
        if (featuredPosition == "belowRecipes" && desiredRow != null && input.currentRow >= desiredRow) {
            return
        }
        // Reached when the variant is not "belowRecipes", when the recipes section gives no
        // desired row, or when the page ends before that row. For example, desiredRow 3 and
        // currentRow 2 falls through to here. With currentRow 5, the return above applies, because
        // insertAtRow already added the carousel at row 3.
        val allItemRenderModels = createFeaturedProductsCarousel(
            snapshot = input.snapshot,
            configuration = input.config,
            layout = input.layout
        )
        input.rows.addAllSafe(allItemRenderModels)
    }

    /**
     * Returns an empty list when featured results are not loaded or the child formula yields no
     * rows. Otherwise the list always has this order: top divider, section header, card rows,
     * spacer, bottom divider, spacer.
     */
    fun createFeaturedProductsCarousel(
        snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>,
        configuration: ICLoggedInAppConfiguration,
        layout: SearchResultLayoutQuery.ViewLayout
    ): List<Any> {
        val state = snapshot.state
        val context = snapshot.context
        val appConfigBundle = configuration.bundle
        // contentOrNull gives null unless featured results are in the content state. In that case
        // the whole let block is skipped and featuredCardRenderModel stays null.
        val featuredCardRenderModel = state
            .featuredResults
            .contentOrNull()
            ?.let { carousel ->
                val onItemImageLoaded = context.eventCallback<Boolean> { isLoaded ->
                    transition {
                        state.pathMetrics.trackShopItemImage(
                            ICPathEndpoint.V4Query(ICPathSurface.SEARCH, mapOf("pageViewId" to state.searchIds.pageViewId)),
                            isLoaded,
                            searchAnalytics.createPathMetricProperties()
                        )
                    }
                }
                val searchResults = state.results.contentOrNull()
                // Maps each carousel item id to its tracking params once per evaluation, so
                // additionalItemParams below is a plain lookup. While the main results are not
                // loaded, every item gets EMPTY. If ids repeat, associate keeps the last one.
                val carouselItems = carousel.results.associate {
                    val analytics = if (searchResults != null) {
                        searchAnalytics.createItemAnalytics(
                            searchIds = state.searchIds,
                            viewLayout = layout,
                            searchResults = searchResults,
                            rootResults = state.rootResults,
                            rootFeaturedResult = carousel,
                            item = it,
                            searchSectionType = ICSearchSectionType.FEATURED
                        )
                    } else ICTrackingParams.EMPTY

                    it.itemData.itemData.id to analytics
                }

                // The layoutKey embeds the searchId, so each search produces a different key for
                // the child item-card formula.
                context.child(
                    itemCardFormula,
                    ICItemCardLayoutFormula.Input(
                        layoutKey = "featured row ${state.searchIds.searchId}",
                        cacheKey = appConfigBundle.cacheKey,
                        itemCollectionEvent = Type.Content(carousel.itemCollectionData),
                        trackingParams = layout.searchResults.trackingProperties.toTrackingParams(),
                        pagination = null,
                        quantityTypeToggleAllowed = configuration.isItemQuantityTypeToggleAllowed(),
                        navigateToItemDetails = { selectedItem ->
                            val searchResultItem = carousel.results.find { item -> item.itemData.itemData.id == selectedItem.item.id }
                            if (searchResults != null && searchResultItem != null) {
                                // Engagement is tracked only when the main results are loaded and
                                // the tapped item is found in the carousel by id. onShowItem runs
                                // either way.
                                searchAnalytics.trackEngagement(
                                    searchIds = state.searchIds,
                                    viewLayout = layout,
                                    searchResult = searchResults,
                                    rootResults = state.rootResults,
                                    featuredResults = carousel,
                                    result = searchResultItem,
                                    searchSectionType = ICSearchSectionType.FEATURED
                                )
                            }
                            snapshot.input.onShowItem(selectedItem)
                        },
                        onImageLoaded = onItemImageLoaded,
                        additionalItemParams = { item, _ -> carouselItems[item.itemData.id] ?: ICTrackingParams.EMPTY },
                        itemCardConfig = layout.items.fragments.itemCardLayout.toItemCardConfig()
                    )
                )
            }

        return arrayListOf<Any>().apply {
            // This check skips both a null rows list and an empty one, so no header or dividers
            // appear without cards.
            if (featuredCardRenderModel != null && featuredCardRenderModel.rows?.isEmpty() == false) {
                // rows was already checked as non-empty, so the elvis fallback is never taken
                // here.
                val rowRenderModels = featuredCardRenderModel.rows ?: emptyList()
                // Each divider and spacer gets a distinct string id, so the four decoration models
                // never share an id.
                addSafe(ICDividerRenderModel.Section("featured div top"))
                // The header's id and title both come from the title label. When
                // secondarySearchFeaturedProductsList is absent, the id, title and subtitle all
                // become empty strings.
                add(
                    Section(
                        id = layout.searchResults.secondarySearchFeaturedProductsList?.titleLabelString ?: "",
                        titleTextStyle = R.style.ds_subtitle_large,
                        title = layout.searchResults.secondarySearchFeaturedProductsList?.titleLabelString ?: "",
                        spacing = Section.Spacing.CLASSIC,
                        subtitle = layout.searchResults.secondarySearchFeaturedProductsList?.disclaimerLabelString ?: ""
                    )
                )
                addAll(rowRenderModels)
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "featured carousel - bottom space 1",
                        height = Dimension.Resource(R.dimen.ds_space_16pt)
                    )
                )
                addSafe(ICDividerRenderModel.Section("featured div bottom"))
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "featured carousel - bottom space 2",
                        height = Dimension.Resource(R.dimen.ds_space_16pt)
                    )
                )
            }
        }
    }
}
