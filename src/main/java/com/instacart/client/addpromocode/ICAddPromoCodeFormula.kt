/*
 * Runs the add-promo-code screen as a formula whose state tracks whether a redemption is in flight
 * and whether the save button is enabled. evaluate() turns isRedeeming into a loading or content
 * value for the render model and wires the user callbacks; submitting a code sets isRedeeming and
 * then asks the input's request to redeem it. The updates block listens to that request's event
 * stream, so results come back there rather than from the redeem call: loading keeps the busy
 * state, content announces success and exits with the promo, and a throwable error clears
 * isRedeeming and shows a toast.
 */
package com.instacart.client.addpromocode

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.accessibility.ICAccessibilityMessage
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICAddPromoCodeFormula(
    val resourceLocator: ICResourceLocator,
    val termsUrlProvider: ICPromoTermsUrlProvider,
    val toastManager: ICToastManager
) : Formula<ICAddPromoCodeFormula.Input, ICAddPromoCodeFormula.State, ICAddPromoCodeRenderModel>() {

  data class Input(
      val redeemPromoCodeRequest: ICPromoCodeRedeemRequest,
      val onAccessibilityMessage: (ICAccessibilityMessage) -> Unit,
      val openUrl: (url: String) -> Unit,
      val onExit: (ICCloseAddPromoCodeScreen) -> Unit
  )

  data class State(
      val isRedeeming: Boolean = false,
      val saveEnabled: Boolean = false
  )

  override fun initialState(input: Input) = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAddPromoCodeRenderModel> {
    val uct: UCT<Unit> = if (state.isRedeeming) {
      Type.Loading.UnitType
    } else {
      Type.Content(Unit)
    }

    val renderModel = ICAddPromoCodeRenderModel(
        contentState = uct,
        onAddPromoCode = context.onEvent<String> { code ->
          transition(state.copy(isRedeeming = true)) {
            // The state change to isRedeeming comes first and redeem runs as the transition's
            // effect, so the screen shows loading before any result arrives.
            input.redeemPromoCodeRequest.redeem(code)
          }
        },
        onTermsAndConditionsSelected = context.callback {
          transition { input.openUrl(termsUrlProvider.termsUrl()) }
        },
        onCloseSelected = context.callback {
          // Closing without redeeming passes null as the promo.
          transition { input.onExit(ICCloseAddPromoCodeScreen(null)) }
        },
        onInputChanged = context.onEvent<String> { newInput ->
          transition(state.copy(
              saveEnabled = newInput.isNotNullOrBlank()
          ))
        },
        saveButtonEnabled = state.saveEnabled
    )

    /**
     * While the formula is running, the event stream is subscribed here, so redemption results
     * arrive as transitions.
     */
    return Evaluation(
        renderModel = renderModel,
        updates = context.updates {
          events(RxStream.fromObservable { input.redeemPromoCodeRequest.events() }) { event ->
            when (val type = event.asLceType()) {
              is Type.Loading.UnitType -> transition(state.copy(isRedeeming = true))
              is Type.Content -> {
                val promoCode = type.value
                transition {
                  resourceLocator.getString(R.string.ic__promo_code_text_added).let { message ->
                    input.onAccessibilityMessage(ICAccessibilityMessage("add promo code screen", message))
                  }
                  input.onExit(ICCloseAddPromoCodeScreen(promoCode))
                }
              }
              is Type.Error.ThrowableType -> {
                val throwable = type.value
                // errorMessage gets the default promo error text as its fallback; if the resulting
                // title is still blank, the generic network error string is shown instead.
                val title = throwable.errorMessage(resourceLocator.getString(R.string.ic__promocode_default_error))
                val message = title.ifBlank { null } ?: resourceLocator.getString(R.string.il__error_network)
                // Clearing isRedeeming lets the user retry, and the toast runs as an effect after
                // that state change.
                transition(state.copy(isRedeeming = false), Effects {
                  toastManager.showAndroidToast(message)
                })
              }
              else -> throw IllegalStateException("this should not happen: $type")
            }
          }
        }
    )
  }
}
