/*
 * Turns a storefront placement that carries a simple card list into the row models the storefront
 * shows. The single create method reads the list's data query and picks one child formula to run
 * through the shared storefront FormulaContext, based on which query variant is set: trending
 * searches, card collections, the recipe box, trending recipes or the secondary banner carousel.
 * All branches share one placement tracking entity, which is built first. It feeds the child
 * tracking for loads, displays and clicks, and at the end it wraps each carousel-type model as a
 * trackable row. Click handlers record an analytics event and then navigate through the storefront
 * router.
 */
package com.instacart.client.storefront.content

import android.widget.ImageView
import com.instacart.client.images.load
import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.announcementbanner.delegate.ICHomeBannerCarouselRenderModel
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.recipes.ICRecipeCardCarouselFormula
import com.instacart.client.recipes.recipebox.ICRecipeBox
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxNavigationEvent
import com.instacart.client.recipes.model.ICRecipeCardList
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.ICStorefrontFormula
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.collections.ICSimpleCardCollectionFormula
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor
import com.instacart.client.storefront.content.banner.secondarycarousel.ICSecondaryBannerCarouselFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula
import com.instacart.client.storefront.trendingsearches.ICTrendingSearchesFormula
import com.instacart.client.ui.delegates.ICSimpleCardCollectionCarouselRenderModel
import com.instacart.client.ui.delegates.ICSimpleCardCollectionRenderModel
import com.instacart.client.ui.delegates.ICTileCarouselRenderModel
import com.instacart.client.ui.delegates.ICTileColumnRenderModel
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula
import com.instacart.design.atoms.Image
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.tiles.Tile
import com.instacart.formula.FormulaContext
import com.pelvora.lce.UCT

/**
 * Holds the page-level values (cache key, retailer, page view and inventory token) and the child
 * formulas that create needs for every placement. create calls context.child and context.callback,
 * so it depends on the FormulaContext of the storefront formula's current evaluation.
 */
internal class ICCardListContentFactory(
    private val actionRouterFactory: ICActionRouterFactory,
    private val cacheKey: String,
    private val retailerId: String,
    private val pageViewId: String,
    private val retailerInventorySessionToken: String,
    private val headerArrowLayoutVariant: Boolean,
    private val context: FormulaContext<*, ICStorefrontFormula.State>,
    private val router: ICStorefrontRouter,
    private val trendingSearchesFormula: ICTrendingSearchesFormula,
    private val simpleCardCollectionFormula: ICSimpleCardCollectionFormula,
    private val carouselStateFormula: ICCarouselStateFormula,
    private val recipeBoxFormula: ICRecipeBoxFormula,
    private val recipeCardCarouselFormula: ICRecipeCardCarouselFormula,
    private val recipeCardRepo: ICRecipeCardsRepo,
    private val bannerCarouselFormula: ICSecondaryBannerCarouselFormula,
    private val bannerCarouselDataEvent: UCT<ICStorefrontBannersDataFormula.Output>,
    private val analyticsService: ICAnalyticsInterface,
    private val placementTrackingFormula: ICPlacementTrackingFormula,
    private val bannerListeners: ICStorefrontBannerInteractor.Listeners,
) : ICListContentFactory {

    /**
     * Returns null when the placement has no simple card list fragment, because let is never run
     * then. Otherwise it returns a list, which may be empty, of section headers and row models for
     * that placement.
     */
    override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
        // Everything below is built inside this let, so the tracking child and any branch child
        // are only requested for placements that do carry a card list.
        return placement.data.fragments.cardListsSimple?.let { cardListsSimple ->
            val title = cardListsSimple.title ?: ""
            // A missing cta becomes an empty string, and that decides later whether the recipe box
            // branch can be taken at all.
            val cta = cardListsSimple.cta ?: ""
            // Built before the branch is chosen, so it exists even when no query variant matches.
            // It is the parent for collection tracking, recipe load and analytics events, the
            // banner carousel and the final trackable row wrapping. The section info marks the
            // list as a horizontal scroll of cards with type card_list.
            val placementTrackingEntity =
                context.child(
                    placementTrackingFormula,
                    ICPlacementTrackingFormula.Input(
                        elementLoadId = placement.formulaKey,
                        eventPropertyBuilder = placement.eventPropertyBuilder.addSectionInfo(
                            format = ICFormat.HORIZONTAL_SCROLL,
                            type = "card_list",
                            contentType = "cards"
                        ),
                        placementTrackingProperties = cardListsSimple.viewSection.trackingProperties.value
                    )
                )
            // The first data query type that is present decides the rows of this card list
            val cardListDataQuery = cardListsSimple.dataQuery.fragments.cardListDataQuery
            // Each of these five values is non-null only for its own query variant. The when below
            // tests them in this order.
            val promotedTrendingSearches = cardListDataQuery.asContentManagementDataQueriesPromotedTrendingSearches
            val collectionsQuery = cardListDataQuery.asContentManagementDataQueriesCollections
            val userRecipes = cardListDataQuery.asContentManagementDataQueriesUserRecipes
            val trendingRecipes = cardListDataQuery.asContentManagementDataQueriesTrendingRecipes
            val storefrontBanners = cardListDataQuery.asContentManagementDataQueriesStorefrontBanners
            // The branch result is then mapped once more. Models of the five carousel or column
            // types listed below are wrapped by placementTrackingEntity.trackableRow, while
            // Section headers and any other models pass through unchanged.
            when {
                // Trending search tiles come from a child formula keyed "trending searches". A
                // null output or a null list gives no tiles.
                promotedTrendingSearches != null -> {
                    // mapIndexed keeps each tile's zero-based index, and that index feeds both the
                    // callback key and the tracked position.
                    val trendingSearchTiles = context.child(
                        trendingSearchesFormula, ICTrendingSearchesFormula.Input(
                            key = "trending searches",
                            cacheKey = cacheKey,
                            retailerInventorySessionToken = retailerInventorySessionToken
                        )
                    ).value?.trendingSearches.orEmpty().mapIndexed { index, trendingSearch ->
                        val trendingSearchContent = trendingSearch.viewSection
                        // The same text string serves as the tile title, the analytics term and
                        // the search query that the tile opens.
                        val term = trendingSearchContent.textString
                        // The callback key joins the placement's formula key with the tile index,
                        // for example "abc-2" for the third tile. Each tile in each placement
                        // therefore gets its own key.
                        val promotedTrendingSearchEvent =
                            context.callback("${placement.formulaKey}-$index") {
                                transition {
                                    // Position is one-based: the tile at index 0 is reported as
                                    // position 1.
                                    analyticsService.track(
                                        "ep.promoted_trending_search_clicked",
                                        mapOf("position" to (index + 1), "term" to term)
                                    )
                                    // Navigation runs after tracking, inside the same transition.
                                    router.navigateToSearchResults(term)
                                }
                            }
                        // Each tile shows the search's thumbnail image and term, with no subtext.
                        Tile.C(
                            image = Tile.C.Option.Image(
                                CoilItemImage.GraphImage(
                                    trendingSearchContent.thumbnailImage.fragments.imageModel
                                )
                            ),
                            title = term,
                            subtext = null,
                            onSelected = promotedTrendingSearchEvent
                        )
                    }

                    // When no tiles exist the result is an empty list, so neither a section header
                    // nor a carousel is shown for this placement.
                    buildList<Any> {
                        // The header Section uses the list title as its id, so an absent title
                        // gives the id "".
                        if (trendingSearchTiles.isNotEmpty()) {
                            add(
                                Section(
                                    id = title,
                                    titleTextStyle = R.style.ds_subtitle_large,
                                    title = title,
                                    spacing = Section.Spacing.CLASSIC)
                            )
                            add(
                                ICTileCarouselRenderModel(
                                    id = "trending searches",
                                    tiles = trendingSearchTiles
                                )
                            )
                        }
                    }
                }

                // Collection cards come from a child formula that is given the query's collection
                // types and department image mode, with the placement tracking entity as its
                // parent.
                collectionsQuery != null -> {
                    // As with trending searches, a null child output gives an empty list. Index is
                    // kept for the one-based click position.
                    val collections = context.child(
                        simpleCardCollectionFormula,
                        ICSimpleCardCollectionFormula.Input(
                            key = "collection card",
                            cacheKey = cacheKey,
                            retailerInventorySessionToken = retailerInventorySessionToken,
                            collectionTypes = collectionsQuery.collectionTypes,
                            departmentImageMode = collectionsQuery.departmentImageMode,
                            parentTracking = placementTrackingEntity,
                        )
                    ).value?.collections.orEmpty().mapIndexed { index, collection ->
                        ICSimpleCardCollectionRenderModel(
                            id = collection.id,
                            image = object : Image {
                                // The image is resolved when the view is bound. A collection with
                                // no primary image clears the view's content description and
                                // drawable.
                                override fun apply(view: ImageView) {
                                    // The image model is read from the collection each time apply
                                    // runs, rather than being captured when the render model is
                                    // built.
                                    val imageModel = collection.viewSection.primaryImage?.fragments?.imageModel
                                    // When a model exists, its alt text becomes the content
                                    // description before the image is loaded.
                                    if (imageModel != null) {
                                        view.contentDescription = imageModel.altText
                                        view.load(imageModel)
                                    } else {
                                        // Both the description and the image are reset together,
                                        // so the view shows neither an image nor a description for
                                        // this collection.
                                        view.contentDescription = null
                                        view.load(null)
                                    }
                                }
                            },
                            title = collection.name.orEmpty(),
                            onSelected = {
                                analyticsService.track(
                                    "ep.simple_card_collection_click",
                                    mapOf("position" to (index + 1), "term" to (collection.name.orEmpty()))
                                )
                                router.navigateToCollection(collection.slug.orEmpty())
                            }
                        )
                    }

                    // As above, an empty collection list yields no header and no carousel.
                    buildList<Any> {
                        if (collections.isNotEmpty()) {
                            add(
                                Section(
                                    id = title,
                                    titleTextStyle = R.style.ds_subtitle_large,
                                    title = title,
                                    spacing = Section.Spacing.CLASSIC
                                )
                            )
                            // The carousel state child is keyed by the placement's formula key and
                            // is only requested when there is something to show.
                            val carouselState = context.child(carouselStateFormula, placement.formulaKey)
                            add(
                                ICSimpleCardCollectionCarouselRenderModel(
                                    id = "collection card",
                                    items = collections,
                                    carouselState = carouselState
                                )
                            )
                        }
                    }
                }

                // The recipe box needs both the user recipes variant and a non-empty cta. With an
                // empty cta this branch is skipped and the later checks still run.
                userRecipes != null && cta.isNotEmpty() ->
                    context.child(
                        recipeBoxFormula, input = ICRecipeBoxFormula.Input(
                            recipeBoxSection = ICSection.Single(
                                props = ICSectionProps(
                                    pageLoadId = ICAnalyticsParameter.EMPTY,
                                    type = "recipe_box",
                                    contentType = "recipe_box",
                                    loadTracking = null
                                ),
                                element = ICElement(
                                    data = ICRecipeBox(
                                        headerString = title,
                                        action = if (headerArrowLayoutVariant)
                                            ICRecipeBox.Action.Icon else ICRecipeBox.Action.Label(cta)
                                    ),
                                    additionalProperties = mapOf("element_type" to "recipe_box")
                                )
                            ),
                            retailerValidation = ICRecipeBoxFormula.RetailerValidation.RetailerData(retailerId, retailerInventorySessionToken),
                            hostPageLoadId = pageViewId,
                            onSectionLoaded = { properties: Map<String, Any?> ->
                                placementTrackingEntity.toChildTrackingEntity(ICElement(data = Unit, additionalProperties = properties))
                                    .trackLoad()
                            },
                            onRecipeFilterSelected = { event: ICRecipeBoxNavigationEvent ->
                                router.navigateToYourRecipes(
                                    ICStorefrontRouter.YourRecipesEvent(
                                        tab = event.filter,
                                        retailerId = retailerId,
                                        inventoryToken = retailerInventorySessionToken,
                                        hostPageId = event.sourceId,
                                        elementId = placement.formulaKey
                                    )
                                )
                            }
                        )
                    ).rows

                // The trending recipes carousel has the id "<retailerId>-trending-recipes" and a
                // header that shows only the list title. Its rows are returned as the branch
                // result.
                trendingRecipes != null ->
                    context.child(
                        recipeCardCarouselFormula, input = ICRecipeCardCarouselFormula.Input(
                            id = "$retailerId-trending-recipes",
                            sectionHeader = ICRecipeCardCarouselFormula.SectionHeader.TitleOnly(title),
                            recipeCardsOperation = recipeCardRepo.trendingRecipes(
                                cacheKey = cacheKey,
                                retailerInventoryToken = retailerInventorySessionToken
                            ).map { cards: ICRecipeCardList ->
                                // The loaded card list is handed to the carousel as is, with no
                                // header update.
                                ICRecipeCardCarouselFormula.RecipeCardsOperationOutput(
                                    recipeCardsList = cards,
                                    sectionHeaderUpdate = null
                                )
                            },
                            onRecipeDataLoaded = { cards: ICRecipeCardList ->
                                placementTrackingEntity.toChildTrackingEntity(ICElement(data = cards, additionalProperties = cards.trackingProperties))
                                    .trackLoad()
                            },
                            onEvent = { event: ICRecipeCardCarouselFormula.Event ->
                                if (event is ICRecipeCardCarouselFormula.Event.NavigateToRecipeDetails) {
                                    // Only recipe detail navigation is handled here, and every
                                    // other carousel event is ignored. The host page id is always
                                    // this page's view id, while the element id comes from the
                                    // event.
                                    router.navigateToRecipeDetails(
                                        ICStorefrontRouter.RecipeDetailEvent(
                                            recipeId = event.recipeId,
                                            retailerId = retailerId,
                                            inventoryToken = retailerInventorySessionToken,
                                            hostPageId = pageViewId,
                                            elementId = event.elementLoadId
                                        )
                                    )
                                }
                            },
                            favoritismChangeEventFrequency = ICRecipeCardCarouselFormula.FavoritismChangeEventFrequency.OnClose,
                            onAnalyticsEvent = { event: ICRecipeCardCarouselFormula.AnalyticsEvent ->
                                val trackingEntity = placementTrackingEntity
                                    .toChildTrackingEntity(ICElement(data = Unit, additionalProperties = event.data.parentTrackingProperties))
                                    .toChildTrackingEntity(event.elementLoadId.orEmpty(), event.data.trackingProperties)
                                when (event.type) {
                                    // Analytics events go to a tracking entity two levels below
                                    // the placement: first the event's parent properties, then the
                                    // element load id (empty if null) with the item's own
                                    // properties. A load is tracked with the item's in-section
                                    // rank.
                                    ICRecipeCardCarouselFormula.AnalyticsType.Load -> {
                                        trackingEntity.trackItemLoad(event.inSectionRank)
                                    }

                                    // inSectionRank is treated as one-based. For example, rank 3
                                    // becomes span index 2. Event types other than load, viewable
                                    // and first pixel are not tracked.
                                    ICRecipeCardCarouselFormula.AnalyticsType.Viewable,
                                    ICRecipeCardCarouselFormula.AnalyticsType.FirstPixel -> {
                                        // Viewable and first-pixel events are both reported as a
                                        // display in the first row, at the item's rank within
                                        // the section as its column.
                                        trackingEntity.trackDisplay(
                                            ICTrackableInformation(
                                                spanIndex = event.inSectionRank - 1,
                                                spanGroupIndex = 0
                                            )
                                        )
                                    }

                                    else -> Unit
                                }
                            }
                        )
                    ).rows

                // listOfNotNull turns the banner carousel child's output into a one-element list,
                // or into an empty list when that output is null.
                storefrontBanners != null -> listOfNotNull(
                    context.child(
                        bannerCarouselFormula, ICSecondaryBannerCarouselFormula.Input(
                            dataEvent = bannerCarouselDataEvent,
                            router = router,
                            actionRouterFactory = actionRouterFactory,
                            placementTracking = placementTrackingEntity,
                            bannerListeners = bannerListeners
                        )
                    )
                )

                else -> emptyList()
            }.map { model ->
                if (model is ICTileCarouselRenderModel ||
                    model is ICTileColumnRenderModel ||
                    model is ICImageRecipeCarouselRenderModel ||
                    model is ICHomeBannerCarouselRenderModel ||
                    model is ICSimpleCardCollectionCarouselRenderModel
                ) placementTrackingEntity.trackableRow(context, model) else model
            }
        }
    }
}
