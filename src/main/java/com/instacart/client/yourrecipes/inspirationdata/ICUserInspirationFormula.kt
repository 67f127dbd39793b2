/*
 * Builds the rows of the user's inspiration list on the recipes screen by turning a child data
 * formula's items into recipe and video cards. Each evaluation runs two children: a view analytics
 * child that supplies a tracker, and the data child that supplies items, loading flags and
 * load-more and favorite actions. Each card gets its own callbacks, for opening details, toggling
 * the favorite and reporting that the card was seen. Load events from the data child are forwarded
 * to page analytics through the private trackLoad extension at the end.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.noOp1
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICLoadingRenderModel
import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata
import com.instacart.client.yourrecipes.layout.ICYourRecipesLayout
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Holds no state of its own (its state type is Unit), so the rows are rebuilt on every evaluation
 * from the current input and the children's outputs.
 */
class ICUserInspirationFormula(
    val userInspirationDataFormula: ICUserInspirationDataFormula,
    val analytics: ICPageAnalytics,
    val viewAnalyticsFormula: ICViewAnalyticsFormula,
) :
    StatelessFormula<ICUserInspirationFormula.Input,
        ICUserInspirationFormula.Output>() {
    /**
     * The two function fields are invoked only inside transitions of this formula's callbacks; a
     * null recipeLayout leaves the view event passed to the tracker as null.
     */
    data class Input(
        val cacheKey: String,
        val selectedTab: ICYourRecipesTab,
        val onNavigateToDetails: (InspirationDataNavEvent) -> Unit,
        val onTrackFavoriteStatusChange: (ICInspirationData) -> Unit,
        val analyticsMetadata: ICYourRecipeAnalyticsMetadata,
        val recipeLayout: ICYourRecipesLayout?,
    )

    /**
     * Carries the element load id along with the recipe id, so the receiver of the navigation
     * knows which loaded element was opened.
     */
    data class InspirationDataNavEvent(
        val id: ICRecipeId,
        val elementId: String
    )

    /**
     * rows is Loading only while nothing is loaded yet and more is on the way; loadMore is handed
     * through unchanged from the data child.
     */
    data class Output(
        val rows: UCT<List<Any>>,
        val loadMore: () -> Unit,
    )

    /**
     * The evaluation builds the rows from the children's current outputs.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Output> {
        /**
         * The page view id is the input to the view analytics child; its output is cast to the
         * tracker used by each card's view callback.
         */
        val viewAnalyticsTracker = context.child(
            viewAnalyticsFormula,
            input.analyticsMetadata.pageViewId
        ) as ICViewAnalyticsTracker
        /**
         * The data child reports each load through an event callback whose transition calls the
         * trackLoad extension below with the screen's analytics metadata.
         */
        val userInspirationDataOutput = context.child(
            formula = userInspirationDataFormula,
            input = ICUserInspirationDataFormula.Input(
                input.cacheKey,
                input.selectedTab,
                context.eventCallback<ICUserInspirationDataFormula.LoadEvent> { event ->
                    transition { analytics.trackLoad(input.analyticsMetadata, event) }
                },
                input.analyticsMetadata
            )
        )

        return Evaluation(
            output = Output(
                rows = when (userInspirationDataOutput.content.isNotEmpty()) {
                    true -> {
                        Type.Content(
                            buildList<Any> {
                                // Top spacing above the recipe cards
                                add(
                                    ICSpaceAdapterDelegate.RenderModel(
                                        randomUUID(),
                                        Dimension.Dp(0),
                                        Dimension.Dp(16),
                                        R.color.ic__transparent
                                    )
                                )
                                addAll(
                                    userInspirationDataOutput.content.map { item ->
                                        context.key(item.elementLoadId) {
                                            // Opening a card only reports the navigation event
                                            // upward; this formula does not change anything
                                            // itself.
                                            val onCardClick = context.callback {
                                                transition {
                                                    input.onNavigateToDetails(
                                                        InspirationDataNavEvent(
                                                            id = item.data.id,
                                                            elementId = item.elementLoadId
                                                        )
                                                    )
                                                }
                                            }

                                            // The data child is updated before the change is
                                            // tracked, and both are passed the item's data as it
                                            // was when the rows were built.
                                            val onFavoriteToggle = context.callback {
                                                transition {
                                                    userInspirationDataOutput.onUpdateFavoriteStatus(item.data)
                                                    input.onTrackFavoriteStatusChange(item.data)
                                                }
                                            }

                                            // The event value is not used; the tracker gets the
                                            // data child's section, the item, the layout's view
                                            // event and no extra properties.
                                            val onRecipeCardViewed = context.eventCallback<ICTrackableInformation> {
                                                transition {
                                                    viewAnalyticsTracker.trackViewable(
                                                        userInspirationDataOutput.section,
                                                        item,
                                                        input.recipeLayout?.recipeViewEvent,
                                                        emptyMap(),
                                                    )
                                                }
                                            }
                                            // The row pairs the card spec with the view callback;
                                            // its last handler is a no-op.
                                            ICTrackableRow(
                                                when (val data = item.data) {

                                                    is ICInspirationRecipeData -> {
                                                        // Recipe items become image cards with creator and
                                                        // time details, and the favorite action is wrapped
                                                        // in a lambda that calls the keyed callback.
                                                        ICRecipeCardSpec.ImageCard(
                                                            data.title,
                                                            data.imagePreviewUrl,
                                                            data.id.value,
                                                            data.favorited,
                                                            data.creatorAvatarUrl,
                                                            data.createProfileName,
                                                            data.totalTimeMinutes,
                                                            onCardClick,
                                                            { onFavoriteToggle() }
                                                        )
                                                    }
                                                    is ICInspirationVideoData -> {
                                                        // Video items become video cards with a thumbnail
                                                        // and preview URL but no creator or time fields.
                                                        ICRecipeCardSpec.VideoCard(
                                                            data.title,
                                                            data.videoThumbUrl,
                                                            data.videoPreviewUrl,
                                                            data.id.value,
                                                            data.favorited,
                                                            onCardClick,
                                                            { onFavoriteToggle() }
                                                        )
                                                    }
                                                },
                                                onRecipeCardViewed,
                                                noOp1()
                                            )
                                        }
                                    }
                                )
                                // The loading row is added only after the cards, so a page that is
                                // still loading shows below the items already loaded.
                                if (userInspirationDataOutput.isLoadingMore) {
                                    add(
                                        ICLoadingRenderModel(
                                            "loading"
                                        )
                                    )
                                }
                            }
                        )
                    }
                    false -> when {
                        // An empty list that is still loading shows Loading rather than an empty
                        // Content list.
                        userInspirationDataOutput.isLoadingMore -> Type.Loading.UnitType

                        else -> Type.Content(emptyList<Any>())
                    }
                },
                loadMore = userInspirationDataOutput.loadMore
            )
        )
    }
}

/**
 * A loaded card is reported through its section's load event, with the screen's extras and the
 * card's element id and details.
 */
private fun ICPageAnalytics.trackLoad(
    metadata: ICYourRecipeAnalyticsMetadata,
    event: ICUserInspirationDataFormula.LoadEvent
) {
    // The screen's extras are merged with the element load id and details; on a key clash,
    // Kotlin's map plus keeps the values of the right-hand map.
    trackLoad(
        section = event.section,
        additionalProperties = metadata.extras + mapOf(
            "element_load_id" to event.item.elementLoadId,
            "element_details" to event.item.elementDetails
        )
    )
}
