/*
 * Drives the join-group-cart popup by loading the logged-in configuration, then fetching the cart
 * invitation and rendering it, and sending the join request on a tap. State holds three values
 * that gate each step. bundleEvent must be content before the invitation stream is declared.
 * invitation must be non-null before content renders. A non-null request hides everything behind
 * loading and declares the join stream. Transitions in sibling classes update this state and fire
 * effects for analytics, closing and error toasts, and the result transition clears request once
 * the join finishes.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.groupcart.ICJoinCartParams
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.groupcart.model.ICGroupCartInvitation
import com.instacart.client.groupcart.network.ICJoinGroupCartUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICJoinGroupCartFormula(
    val analytics: ICAnalyticsInterface,
    val joinCartUseCase: ICJoinGroupCartUseCase,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val resourceLocator: ICResourceLocator
) : Formula<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State, ICJoinGroupCartRenderModel>() {

    /**
     * bundleEvent starts as loading and is replaced only by the logged-in stream. request stays
     * set from the join tap until the result transition sees content or error.
     */
    data class State(
        val bundleEvent: UCT<ICLoggedInAppConfiguration> = Type.Loading.UnitType,
        val invitation: ICGroupCartInvitation? = null,
        val request: ICJoinCartParams? = null
    )

    /**
     * cartId and token identify the cart for both the invitation fetch and the join params. The
     * two lambdas are how effects reach the host screen.
     */
    class Input(
        val cartId: String,
        val token: String,
        val showAndroidToast: (CharSequence) -> Unit,
        val onClose: () -> Unit
    )

    override fun initialState(input: Input) = State()

    /**
     * A pending request takes priority and renders loading. Otherwise loading and error pass
     * straight through from bundleEvent. Content becomes the invitation only once it is non-null:
     * for example, configuration loaded while the fetch is still running renders loading. Any
     * other lce type throws.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICJoinGroupCartRenderModel> {
        return Evaluation(
            ICJoinGroupCartRenderModel(
                when {
                    // Do not display data while joining the cart...
                    state.request != null -> Type.Loading.UnitType
                    else -> when (val type = state.bundleEvent.asLceType()) {
                        is Type.Loading.UnitType -> type
                        // The invitation is shown once it has loaded
                        is Type.Content<*> -> state.invitation?.let { Type.Content(it) } ?: Type.Loading.UnitType
                        is Type.Error.ThrowableType -> type
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                },
                context.callback {
                    // Storing the params makes evaluate render loading and declare the change-cart
                    // stream below. The effect logs the tap.
                    transition(
                        state.copy(request = ICJoinCartParams(input.cartId, input.token)),
                        ICJoinGroupCartTrackJoinTapEffect(this@ICJoinGroupCartFormula)
                    )
                },
                context.callback {
                    // State is left unchanged, and onClose runs as an effect rather than inside
                    // the callback.
                    transition { input.onClose() }
                }
            ),
            context.updates {
                // This is a trick to get this update to run on first evaluate
                onEvent(StartEventStream(Unit), ICJoinGroupCartTrackInvitePopupViewTransition(this@ICJoinGroupCartFormula))
                // Each configuration event overwrites bundleEvent, including a later loading or
                // error event after content.
                onEvent(ICJoinGroupCartLoggedInStream(this@ICJoinGroupCartFormula), ICJoinGroupCartUpdateStateTransition)

                // The invitation fetch is declared only while configuration is content. If
                // bundleEvent leaves content, the stream drops out of the declared updates.
                if (state.bundleEvent.isContent()) {
                    onEvent(
                        ICJoinGroupCartInvitationStream(this, this@ICJoinGroupCartFormula),
                        ICJoinGroupCartInvitationTransition
                    )
                }

                // Declared only while request is set, so the join runs between the tap and its
                // result.
                state.request?.let { params ->
                    onEvent(
                        ICJoinGroupCartChangeCartStream(params, this@ICJoinGroupCartFormula),
                        ICJoinGroupCartResultTransition(this@ICJoinGroupCartFormula)
                    )
                }
            }
        )
    }
}
