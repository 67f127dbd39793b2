/*
 * Turns the Facebook sign-in flow into a render model for an SSO button. A tap prompts sign-in,
 * and the prompt's event stream reports loading, a token or an error. A received token is handed
 * to the exchange use case. The exchange stream's results update the shown event and send the user
 * onward, while cancel() clears the event.
 */
package com.instacart.client.authv4.sso.facebook

import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.authv4.sso.ICAuthSsoResponse
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICFacebookSsoButtonFormulaImpl(
    private val facebookSsoUseCase: ICFacebookSsoUseCase,
    private val facebookTokenExchangeUseCase: ICExchangeFacebookTokenUseCaseImpl
) : Formula<ICFacebookSsoButtonFormula.Input, ICFacebookSsoButtonFormulaImpl.State, ICAuthSsoButtonRenderModel>(), ICFacebookSsoButtonFormula {

    override fun initialState(input: ICFacebookSsoButtonFormula.Input): State {
        return State()
    }

    /**
     * Shared by every evaluation of this instance, since cancel() is called from outside evaluate.
     * A PublishRelay keeps no past value, so a cancel only takes effect while the updates below
     * are subscribed to it.
     */
    private val cancelRelay = PublishRelay.create<Unit>()

    override fun cancel() = cancelRelay.accept(Unit)

    override fun Snapshot<ICFacebookSsoButtonFormula.Input, State>.evaluate(): Evaluation<ICAuthSsoButtonRenderModel> {
        // A tap only launches the prompt. The loading state that follows reaches ssoEvent through
        // facebookSsoEvents, not through this callback.
        val renderModel = ICAuthSsoButtonRenderModel(
            onTap = facebookSsoUseCase::promptFacebookSso,
            ssoEvent = state.ssoEvent
        )

        return Evaluation(
            renderModel,
            context.updates {
                // Clearing ssoEvent leaves the button with no event to show.
                onEvent(RxStream.fromObservable { cancelRelay }) { transition(state.copy(ssoEvent = null)) }
                onEvent(
                    RxStream.fromObservable {
                        facebookSsoUseCase.facebookSsoEvents()
                    }
                ) { event: UCT<String> ->
                    val lceEvent = event.asLceType()
                    // Only unit loading, content and throwable errors are expected; any other kind
                    // throws.
                    when (lceEvent) {
                        is Type.Loading.UnitType -> {
                            transition(state.copy(ssoEvent = UCT.loading()))
                        }
                        is Type.Content -> {
                            val facebookToken = lceEvent.value
                            // This transition runs an effect only and leaves state unchanged, so
                            // the loading event from the prompt stays shown while the token is
                            // exchanged.
                            transition {
                                facebookTokenExchangeUseCase.exchange(facebookToken)
                            }
                        }
                        is Type.Error.ThrowableType -> {
                            val error = lceEvent.value
                            transition(state.copy(ssoEvent = UCT.error(error)))
                        }
                        else -> throw IllegalStateException("this should not happen: $lceEvent")
                    }
                }

                onEvent(
                    RxStream.fromObservable {
                        facebookTokenExchangeUseCase.exchangeFacebookToken()
                    }
                ) { event: UCT<ICAuthSsoResponse> ->
                    val lceEvent = event.asLceType()
                    when (lceEvent) {
                        is Type.Loading.UnitType -> {
                            transition(state.copy(ssoEvent = UCT.loading()))
                        }
                        is Type.Content -> {
                            val ssoResponse = lceEvent.value
                            val authCodeResponse = ssoResponse.authToken
                            // The auth token becomes the content event before the effect runs. A
                            // user who is not an existing user goes to onboarding, and an existing
                            // user goes to the logged-in experience; both are given that token.
                            transition(state.copy(ssoEvent = UCT.content(authCodeResponse))) {
                                if (!ssoResponse.isExistingUser) {
                                    input.navigateToOnboarding(authCodeResponse)
                                } else {
                                    input.proceedToLoggedInExperience(authCodeResponse)
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> {
                            val error = lceEvent.value
                            // The error is shown through ssoEvent and also logged as a side
                            // effect.
                            transition(state.copy(ssoEvent = UCT.error(error))) {
                                ICLog.e(error, "Failed to exchange Facebook access token for Instacart access token.")
                            }
                        }
                        else -> throw IllegalStateException("this should not happen: $lceEvent")
                    }
                }
            }
        )
    }

    /**
     * A null ssoEvent means nothing to show: it starts null and goes back to null on each cancel.
     */
    data class State(
        val ssoEvent: UCT<String>? = null
    )
}
