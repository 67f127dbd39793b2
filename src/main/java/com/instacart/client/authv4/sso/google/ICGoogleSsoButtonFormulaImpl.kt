/*
 * Drives a Google sign-in button: tapping prompts Google SSO, each Google token that arrives is
 * passed to the exchange use case, and the exchange result decides where the user goes next. State
 * holds one optional UCT of the session token, which the render model exposes as ssoEvent. Both
 * streams move it to loading or error, but only a successful exchange sets content and then routes
 * the user. Calling cancel() from outside pushes through a relay that resets ssoEvent to null.
 */
package com.instacart.client.authv4.sso.google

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

class ICGoogleSsoButtonFormulaImpl(
  private val googleSsoUseCase: ICGoogleSsoUseCase,
  private val googleTokenExchangeUseCase: ICExchangeGoogleTokenUseCaseImpl
) : ICGoogleSsoButtonFormula, Formula<ICGoogleSsoButtonFormula.Input, ICGoogleSsoButtonFormulaImpl.State, ICAuthSsoButtonRenderModel>() {

  data class State(
    val ssoEvent: UCT<String>? = null
  )

  /**
   * Bridges imperative cancel() calls into the formula's update stream; PublishRelay keeps no
   * value, so a cancel sent while nothing is subscribed is lost.
   */
  private val cancelRelay = PublishRelay.create<Unit>()

  override fun cancel() = cancelRelay.accept(Unit)

  override fun initialState(input: ICGoogleSsoButtonFormula.Input): State = State()

  override fun Snapshot<ICGoogleSsoButtonFormula.Input, State>.evaluate(): Evaluation<ICAuthSsoButtonRenderModel> {
    return Evaluation(
      output = ICAuthSsoButtonRenderModel(
        onTap = googleSsoUseCase::promptGoogleSso,
        ssoEvent = state.ssoEvent
      ),
      updates = context.updates {
        // Clearing ssoEvent drops any loading or error value the render model was exposing.
        onEvent(RxStream.fromObservable { cancelRelay }) { transition(state.copy(ssoEvent = null)) }
        // Google SSO token events; the token is exchanged for an Instacart token
        onEvent(RxStream.fromObservable { googleSsoUseCase.googleSsoEvents() }) { event ->
          when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> {
              transition(state.copy(ssoEvent = UCT.loading()))
            }
            is Type.Content<*> -> {
              val googleToken = type.value as String
              // State is left unchanged here, so ssoEvent keeps the value from the preceding
              // loading event until the exchange stream reports.
              transition {
                // Runs as an effect, not a state change; the result arrives later through
                // userSessions().
                googleTokenExchangeUseCase.exchangeGoogleIdToken(googleToken)
              }
            }
            is Type.Error.ThrowableType -> {
              val throwable = type.value
              transition(state.copy(ssoEvent = UCT.error(throwable))) { ICLog.w(throwable, "Failed to obtain a Google SSO token") }
            }
            else -> throw IllegalStateException("this should not happen: $type")
          }
        }

        onEvent(RxStream.fromObservable { googleTokenExchangeUseCase.userSessions() }) { event ->
          when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> {
              transition(state.copy(ssoEvent = UCT.loading()))
            }
            is Type.Content<*> -> {
              val response = type.value as ICAuthSsoResponse
              transition(state.copy(ssoEvent = UCT.content(response.authToken))) {
                // New users go to onboarding and existing users to the logged-in experience; both
                // callbacks get the same auth token, after state already holds it as content.
                if (!response.isExistingUser) {
                  input.navigateToOnboarding.invoke(response.authToken)
                } else {
                  input.proceedToLoggedInExperience.invoke(response.authToken)
                }
              }
            }
            is Type.Error.ThrowableType -> {
              val throwable = type.value
              transition(state.copy(ssoEvent = UCT.error(throwable))) { ICLog.e(throwable, "Failed to exchange Google access token for Instacart access token.") }
            }
            else -> throw IllegalStateException("this should not happen: $type")
          }
        }
      }
    )
  }
}
