package com.instacart.client.search.inserter

import com.instacart.client.api.analytics.ICTrackingParams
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

    /**
     * Adds the featured carousel at the recipes row when the layout asks for it to sit below
     * recipes.
     */
    override fun insertAtRow(input: ICSearchRowInserter.Input) {
        val resultsFragment = input.layout.searchResults
        val paginationComponent = resultsFragment.paginationComponent
        val featuredPosition = paginationComponent?.featuredCarouselPositionVariant
        val desiredRow = input.data.recipesViewSection.toDesiredRow()
        // Only the "belowRecipes" variant is placed here, and only on the exact row given by the
        // recipes section; every other variant waits for insertAtEndOfFirstPage.
        if (featuredPosition == "belowRecipes" && input.currentRow == desiredRow) {
            val allItemRenderModels = createFeaturedProductsCarousel(
                snapshot = input.snapshot,
                configuration = input.config,
                layout = input.layout
            )
            input.rows.addAllSafe(allItemRenderModels)
        }
    }

    /**
     * Fallback placement at the end of the first page for every case not already handled by
     * insertAtRow.
     */
    override fun insertAtEndOfFirstPage(input: ICSearchRowInserter.Input) {
        val resultsFragment = input.layout.searchResults
        val paginationComponent = resultsFragment.paginationComponent
        val featuredPosition = paginationComponent?.featuredCarouselPositionVariant
        val desiredRow = input.data.recipesViewSection.toDesiredRow()
        // Skip when the carousel is placed below recipes and that row has already been reached
        if (featuredPosition == "belowRecipes" && input.currentRow >= desiredRow) {
            return
        }
        val allItemRenderModels = createFeaturedProductsCarousel(
            snapshot = input.snapshot,
            configuration = input.config,
            layout = input.layout
        )
        input.rows.addAllSafe(allItemRenderModels)
    }

    /**
     * Returns an empty list when featured results have no content yet, so callers can append the
     * result without checking it.
     */
    fun createFeaturedProductsCarousel(
        snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>,
        configuration: ICLoggedInAppConfiguration,
        layout: SearchResultLayoutQuery.ViewLayout
    ): List<Any> {
        val state = snapshot.state
        val context = snapshot.context
        val appConfigBundle = configuration.bundle
        val featuredCardRenderModel = state
            .featuredResults
            .contentOrNull()
            ?.let { carousel ->
                val onItemImageLoaded = context.eventCallback<Boolean> { isLoaded ->
                    transition { layout.trackFeaturedImageLoaded(state, isLoaded) }
                }
                val searchResults = state.results.contentOrNull()
                // Tracking params are computed once per carousel build so that
                // trackingParamsProvider can look them up by id instead of rebuilding them per
                // item.
                val carouselItems = carousel.results.associate {
                    // Without main search results there is nothing to build item analytics from,
                    // so each item gets ICTrackingParams.EMPTY instead.
                    val analytics = if (searchResults != null) {
                        searchAnalytics.createItemAnalytics(
                            searchIds = state.searchIds,
                            layout = layout,
                            searchResults = searchResults,
                            rootQuery = state.rootResults,
                            featuredCarousel = carousel,
                            resultItem = it,
                            sectionType = ICSearchSectionType.FEATURED
                        )
                    } else ICTrackingParams.EMPTY

                    // Keyed by item id; if two results share an id, associate keeps the last one's
                    // analytics.
                    it.itemData.itemData.id to analytics
                }

                // The child key includes the search id, so a new search starts a separate item
                // card child instead of reusing the previous carousel's state.
                context.child(
                    itemCardFormula,
                    ICItemCardLayoutFormula.Input(
                        key = "featured row ${state.searchIds.searchId}",
                        cacheKey = appConfigBundle.cacheKey,
                        itemCollectionData = Type.Content(carousel.itemCollectionData),
                        recipeTrackingProperties = ICTrackingParams(layout.searchResults.trackingProperties.value),
                        impressionTrackingParams = null,
                        isItemQuantityTypeToggleAllowed = configuration.isItemQuantityTypeToggleAllowed(),
                        onShowItem = { selectedItem ->
                            val searchResultItem = carousel.results.find { item -> item.itemData.itemData.id == selectedItem.item.id }
                            if (searchResults != null && searchResultItem != null) {
                                // Engagement is tracked only when both the main results and the
                                // matching carousel item are found; showing the item still happens
                                // either way.
                                searchAnalytics.trackEngagement(
                                    searchIds = state.searchIds,
                                    layout = layout,
                                    searchResults = searchResults,
                                    rootQuery = state.rootResults,
                                    featuredCarousel = carousel,
                                    resultItem = searchResultItem,
                                    sectionType = ICSearchSectionType.FEATURED
                                )
                            }
                            snapshot.input.onShowItem(selectedItem)
                        },
                        onItemImageLoaded = onItemImageLoaded,
                        trackingParamsProvider = { item, position -> carouselItems[item.itemData.id] },
                        viewMode = layout.items.fragments.itemCardLayout.toItemCardConfig()
                    )
                )
            }

        // The order here is the on-screen order: top divider, title section, carousel rows, space,
        // bottom divider, then space again.
        return arrayListOf<Any>().apply {
            // A null model, null rows or an empty row list all add nothing, so there are no
            // dividers, title or spacing around an empty carousel.
            if (featuredCardRenderModel != null && featuredCardRenderModel.rows?.isEmpty() == false) {
                val rowRenderModels = featuredCardRenderModel.rows ?: emptyList()
                addSafe(ICDividerRenderModel.Section("featured div top"))
                // The title label is used as both the section id and its text, with an empty
                // string when the featured list is absent.
                add(
                    Section(
                        id = layout.searchResults.secondarySearchFeaturedProductsList?.titleLabelString ?: "",
                        titleStyle = R.style.ds_subtitle_large,
                        titleText = layout.searchResults.secondarySearchFeaturedProductsList?.titleLabelString ?: "",
                        spacing = Section.Spacing.CLASSIC,
                        subtitleText = layout.searchResults.secondarySearchFeaturedProductsList?.disclaimerLabelString ?: ""
                    )
                )
                addAll(rowRenderModels)
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "featured carousel - bottom space 1",
                        space = Dimension.Resource(R.dimen.ds_space_16pt)
                    )
                )
                addSafe(ICDividerRenderModel.Section("featured div bottom"))
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "featured carousel - bottom space 2",
                        space = Dimension.Resource(R.dimen.ds_space_16pt)
                    )
                )
            }
        }
    }
}
