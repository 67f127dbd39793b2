/*
 * Builds the recipe details header: it turns optional recipe details into a render model holding
 * the title, a status-bar callback and a scrim spec, which wraps the publisher row with its
 * favorite and share actions. Favorite status lives in local state. It is seeded from the input,
 * reset when different non-null details arrive, and flipped at once on click while the use case
 * and engagement tracking run as effects. When the stream starts, load events are reported for the
 * actions shown. On termination the event bus is notified only if the local favorite status ends
 * up differing from the loaded one.
 */
package com.instacart.client.recipes.recipedetails.header

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalytics
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalyticsMetadata
import com.instacart.client.recipes.recipedetails.share.ICRecipeShareUrlFactory
import com.instacart.client.recipes.recipedetails.views.ICRecipeHeaderRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.TerminateEventStream
import com.instacart.video.ICDefaultExoPlayerFactory
import com.instacart.video.ICExoMediaSourceFactory

class ICRecipeHeaderFormula(
    val recipeFavoriteUseCase: ICRecipeFavoriteUseCase,
    val recipeEventBus: ICRecipeFavoriteEventBus,
    val recipeShareUrlFactory: ICRecipeShareUrlFactory,
    val imageFactory: ICNetworkImageFactory,
    val videoPreferences: ICRecipeVideoPreferences,
    exoMediaSourceFactory: ICExoMediaSourceFactory,
) : Formula<ICRecipeHeaderFormula.Input, ICRecipeHeaderFormula.State,
    ICRecipeHeaderFormula.Output>() {
    /**
     * Created once per formula object and reused by every evaluation's scrim spec. It uses music
     * content-type audio attributes and passes handleAudioFocus = false.
     */
    val playerFactory: ICDefaultExoPlayerFactory = ICDefaultExoPlayerFactory(
        exoMediaSourceFactory,
        audioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build(),
        handleAudioFocus = false
    )

    /**
     * Favorite is false unless details are present and marked favorite. The status bar starts
     * non-light until the view reports otherwise.
     */
    override fun initialState(input: Input) = State(
        isFavorite = input.recipeDetails?.isFavorite == true,
        isLightStatusBar = false
    )

    /**
     * Only non-null details that differ from the previous value overwrite the local flag, so a
     * local toggle survives re-emission of equal details. For example, if the loaded value is true
     * and the user toggles it to false, equal input keeps false, while changed details with
     * isFavorite true restore true. If details become null, the last state is kept.
     */
    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        val recipeDetails = input.recipeDetails
        if (recipeDetails != null && oldInput.recipeDetails != recipeDetails) {
            return state.copy(isFavorite = recipeDetails.isFavorite)
        }
        return state
    }

    /**
     * The recipe details value itself serves as this formula's key.
     */
    override fun key(input: Input): Any? = input.recipeDetails

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val recipeDetails = input.recipeDetails
        // The title is empty while details are absent.
        val recipeName = recipeDetails?.name ?: ""

        // The view reports whether a light status bar is needed. The value is stored in state and
        // echoed in the output.
        val lightStatusBarCallback = context.eventCallback<Boolean> {
            transition(state.copy(isLightStatusBar = it))
        }

        val image = recipeDetails?.header
        val creator = recipeDetails?.creator
        val actions = mutableListOf<ICHeaderAction>()
        // Without details no actions are added, but the row and scrim are still built with an
        // empty action list.
        if (recipeDetails != null) {
            actions.add(
                ICHeaderFavoriteRecipeAction(
                    isFavorite = state.isFavorite,
                    onClick = context.callback {
                        // The new value is derived from current state, so repeated clicks
                        // alternate. The state updates first; the use case request and the
                        // "favor"/"unfavor" engagement run as effects of that transition.
                        val isFavorite = !state.isFavorite
                        transition(state.copy(isFavorite = isFavorite)) {
                            recipeFavoriteUseCase.updateRecipeFavoriteStatus(recipeDetails.id, isFavorite)
                            input.onTrackEngagement(
                                ICHeaderActionEvent.EngagementEvent(
                                    ICRecipeDetailsAnalytics.engagementDetails(
                                        actionType = if (isFavorite) "favor" else "unfavor"
                                    ),
                                    elementId = input.analyticsMetadata.favoriteElementId
                                )
                            )
                        }
                    }
                )
            )
            // Sharing is offered only when a relative URL exists. The full URL is built through
            // the share URL factory at click time.
            recipeDetails.shareRelativeUrl?.let { relativeUrl ->
                actions.add(
                    ICHeaderShareRecipeAction(
                        onClick = context.callback {
                            // This transition changes no state and only runs the share and
                            // tracking effects.
                            transition {
                                input.onShare(
                                    ICRecipeShareEvent(
                                        title = recipeDetails.name,
                                        url = recipeShareUrlFactory.create(relativeUrl)
                                    )
                                )
                                input.onTrackEngagement(
                                    ICHeaderActionEvent.EngagementEvent(
                                        ICRecipeDetailsAnalytics.engagementDetails(actionType = "share_recipe"),
                                        elementId = input.analyticsMetadata.shareElementId
                                    )
                                )
                            }
                        }
                    )
                )
            }
        }
        // The publisher row gets the creator, the collected actions in favorite-then-share order,
        // and the image factory.
        val rowSpec = ICHeaderPublisherRowSpec(
            creator = creator,
            actions = actions,
            imageFactory = imageFactory
        )
        val scrimSpec = ICHeaderScrimSpec(
            playerFactory = playerFactory,
            imageFactory = imageFactory,
            headerMedia = image,
            publisherRowSpec = rowSpec,
            videoPreferences = videoPreferences
        )
        return Evaluation(
            output = Output(
                renderModel = ICRecipeHeaderRenderModel(
                    recipeName = recipeName,
                    updateStatusBar = lightStatusBarCallback,
                    scrimContent = scrimSpec
                ),
                isLightStatusBar = state.isLightStatusBar
            ),
            updates = context.updates {
                onEvent(TerminateEventStream) {
                    // This compares the loaded flag with the final local flag. For example, loaded
                    // false and toggled once gives true, so the bus is notified; toggled twice
                    // gives false again, so nothing is sent.
                    if (recipeDetails != null && recipeDetails.isFavorite != state.isFavorite) {
                        transition {
                            recipeEventBus.favoritismChanged()
                        }
                    } else {
                        none()
                    }
                }
                // The stream carries the current details as its data. With non-null details it
                // reports one load event per visible action: favorite always, share only with a
                // URL, in the same order as the actions list.
                onEvent(StartEventStream(input.recipeDetails)) {
                    if (it != null) {
                        transition {
                            val actions = mutableListOf<ICHeaderActionEvent.LoadEvent>()
                            actions.add(
                                ICHeaderActionEvent.LoadEvent(elementId = input.analyticsMetadata.favoriteElementId)
                            )
                            if (it.shareRelativeUrl != null) {
                                actions.add(
                                    ICHeaderActionEvent.LoadEvent(elementId = input.analyticsMetadata.shareElementId)
                                )
                            }
                            input.onActionsLoad(actions)
                        }
                    } else {
                        none()
                    }
                }
            }
        )
    }

    /**
     * Callbacks supplied by the parent receive share requests, engagement events and action load
     * events.
     */
    data class Input(
        val recipeDetails: ICRecipeDetails?,
        val analyticsMetadata: ICRecipeDetailsAnalyticsMetadata,
        val onShare: (ICRecipeShareEvent) -> Unit,
        val onTrackEngagement: (ICHeaderActionEvent.EngagementEvent) -> Unit,
        val onActionsLoad: (List<ICHeaderActionEvent.LoadEvent>) -> Unit
    )

    /**
     * isFavorite may diverge from the details' loaded value after user toggles.
     */
    data class State(
        val isFavorite: Boolean,
        val isLightStatusBar: Boolean
    )

    /**
     * isLightStatusBar is exposed separately so the parent can apply it alongside the render
     * model.
     */
    data class Output(
        val renderModel: ICRecipeHeaderRenderModel,
        val isLightStatusBar: Boolean
    )
}
