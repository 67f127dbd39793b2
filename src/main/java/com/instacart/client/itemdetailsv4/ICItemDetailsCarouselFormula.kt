/*
 * Builds up to four product carousels (picked for you, alcohol, replacements, discovery) for an
 * item details screen. Each evaluate() turns the Data held in State into a section header followed
 * by item-card rows, then declares a fetch stream for every carousel whose variant in the input's
 * carousel section is "show". Each stream's results come back through the matching transition,
 * which writes one State field, and the next evaluation renders it. An output list stays null
 * while its state is null or while its child formula yields no rows.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.core.func.noOp1
import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type

/**
 * carouselsRepo is public because the fetch streams call it through the formula reference they
 * receive. itemCardFormula renders the rows of every carousel.
 */
class ICItemDetailsCarouselFormula(
    val carouselsRepo: ICApolloApi,
    val itemCardFormula: ICItemCardLayoutFormula
) : Formula<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State, ICItemDetailsCarouselFormula.Output>() {

    /**
     * cacheKey goes to every query and to the item-card child. A null carouselSection disables all
     * four fetches, and its title strings label the carousels.
     */
    data class Input(
        val cacheKey: String,
        val retailerToken: String,
        val retailerId: String,
        val retailerLocationId: String,
        val item: ItemData,
        val carouselSection: ItemDetailQuery.CarouselSection?,
        val onViewItems: Listener<ICViewMoreItemsSelection>,
        val onShowItem: (ICItemV4Selected) -> Unit,
        val pageViewId: String
    )

    /**
     * Each non-null list holds a Section followed by the child rows for that carousel.
     */
    data class Output(
        val pickedForYou: List<Any>? = null,
        val alcohol: List<Any>? = null,
        val replacements: List<Any>? = null,
        val discovery: List<Any>? = null
    )

    /**
     * Holds one Data per carousel. A field is null before its fetch has produced content, during a
     * reload and after an error, because every transition maps results other than content to null.
     */
    data class State(
        val pickedForYouEvent: Data? = null,
        val alcoholEvent: Data? = null,
        val replacementsEvent: Data? = null,
        val discoveryEvent: Data? = null
    ) {
        data class Data(
            val data: ICItemCardLayoutFormula.ItemCollectionData,
            val title: String
        )
    }

    /**
     * The input is ignored, and all four carousels start empty.
     */
    override fun initialState(input: Input): State = State()

    /**
     * Output is computed from the current state before the updates are declared, so content stored
     * by a transition appears on the following evaluation.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val output = Output(
            pickedForYou = state.pickedForYouEvent?.let { toCarousel("picked-for-you", it) },
            alcohol = state.alcoholEvent?.let { toCarousel("alcohol", it) },
            replacements = state.replacementsEvent?.let { toCarousel("replacements", it) },
            discovery = state.discoveryEvent?.let { toCarousel("recommendations", it) }
        )
        return Evaluation(
            output = output,
            updates = context.updates {
                // Every fetch uses the same product id, cache key and retailer token from the
                // input. Only picked-for-you also sends the page view id, and only discovery also
                // sends the location and retailer ids.
                input.carouselSection?.let { carouselSection ->
                    val productId = input.item.productId

                    // Each block pairs one stream with the transition that writes its own State
                    // field. Carousel titles are taken from the section when the transition is
                    // created.
                    if (show(carouselSection.featuredProductSuggestionVariant)) {
                        onEvent(
                            FetchPickedForYouCarouselObservable(
                                productId = productId,
                                formula = this@ICItemDetailsCarouselFormula,
                                cacheKey = input.cacheKey,
                                retailerToken = input.retailerToken,
                                pageViewId = input.pageViewId
                            ),
                            FetchPickedForYouCarouselTransition(
                                title = carouselSection.featuredProductSuggestionTitleString
                            )
                        )
                    }

                    if (show(carouselSection.alcoholSuggestionVariant)) {
                        onEvent(
                            FetchAlcoholCarouselObservable(
                                productId = productId,
                                formula = this@ICItemDetailsCarouselFormula,
                                cacheKey = input.cacheKey,
                                retailerToken = input.retailerToken
                            ),
                            FetchAlcoholCarouselTransition(
                                title = carouselSection.alcoholSuggestionTitleString
                            )
                        )
                    }

                    if (show(carouselSection.replacementsSuggestionVariant)) {
                        onEvent(
                            FetchReplacementsCarouselObservable(
                                productId = productId,
                                formula = this@ICItemDetailsCarouselFormula,
                                cacheKey = input.cacheKey,
                                retailerToken = input.retailerToken
                            ),
                            FetchReplacementsCarouselTransition(
                                title = carouselSection.replacementsSuggestionTitleString
                            )
                        )
                    }

                    if (show(carouselSection.recommendationsSuggestionVariant)) {
                        onEvent(
                            FetchDiscoveryCarouselObservable(
                                productId = productId,
                                formula = this@ICItemDetailsCarouselFormula,
                                cacheKey = input.cacheKey,
                                retailerToken = input.retailerToken,
                                retailerLocationId = input.retailerLocationId,
                                retailerId = input.retailerId
                            ),
                            FetchDiscoveryCarouselTransition(
                                title = carouselSection.recommendationsSuggestionTitleString
                            )
                        )
                    }
                }
                Unit
            }
        )
    }

    // A carousel is fetched only when its experiment variant is "show".
    fun show(variant: String?): Boolean = variant == "show"

    /**
     * Renders one carousel through the item-card child in Carousel layout. id is the layout id,
     * and the tracking params come from the item's view section with null values removed. The
     * result is the section followed by the rows, or null when the child returns null or no rows.
     * For example, 3 rows give a 4-element list with the section first.
     */
    fun Snapshot<Input, State>.toCarousel(id: String, event: State.Data): List<Any>? {
        val rows = context.child(
            itemCardFormula,
            ICItemCardLayoutFormula.Input(
                ICItemCardLayoutFormula.LayoutType.Carousel,
                id,
                input.cacheKey,
                Type.Content(event.data),
                null,
                ICTrackingParams.create(input.item.viewSection.trackingProperties.value.filterValues { it != null } as Map<String, Any>),
                null,
                false,
                input.onShowItem,
                noOp1(),
                itemCardConfig = ICItemCardConfig.DEFAULT
            )
        ).rows
        // Picked-for-you shows the featured product disclaimer as a subtitle and has no action.
        // The section id is the title, so two carousels with equal titles get equal section ids.
        val section = if (id == "picked-for-you") {
            Section(
                id = event.title,
                titleTextStyle = R.style.ds_subtitle_large,
                title = event.title,
                spacing = Section.Spacing.CLASSIC,
                subtitle = input.carouselSection?.featuredProductDisclaimerString
            )
        } else {
            // The other carousels get a view-more action. Its label falls back to an empty string
            // when viewMoreString is null. Selecting it sends this carousel's itemIdsV4 and its
            // title to onViewItems.
            Section(
                id = event.title,
                titleTextStyle = R.style.ds_subtitle_large,
                title = event.title,
                spacing = Section.Spacing.CLASSIC,
                action = Section.Action.Loaded(
                    text = input.carouselSection?.viewMoreString.orEmpty(),
                    onSelected = {
                        input.onViewItems(
                            ICViewMoreItemsSelection(
                                itemIds = event.data.itemIdsV4,
                                title = event.title
                            )
                        )
                    }
                )
            )
        }
        // takeIf turns an empty row list into null, so a carousel never appears as a header with
        // no items.
        return rows?.takeIf { it.isNotEmpty() }?.let { children ->
            ArrayList<Any>().apply {
                add(section)
                addAll(children)
            }
        }
    }
}
