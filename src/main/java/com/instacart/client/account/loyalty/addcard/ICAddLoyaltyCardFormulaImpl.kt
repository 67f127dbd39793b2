/*
 * Drives the add-or-edit loyalty card screen as a Formula: evaluate combines the input's card data
 * with local state into a render model, or an empty option when there is no card data. Saving
 * switches the state to loading and sends the number either to the V3 card manager or to the V4
 * service, depending on the kind of card data. Responses arrive on three streams that are
 * subscribed in updates. On success a toast is shown and the screen closes; on failure loading
 * ends and the error is shown as a validation error.
 */
package com.instacart.client.account.loyalty.addcard

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.account.loyalty.ICLoyaltyCardManager
import com.instacart.client.account.loyalty.ICV4LoyaltyCardService
import com.instacart.client.api.loyalty.ICLoyaltyCard
import com.instacart.client.api.v2.ICCreateLoyaltyCardResponse
import com.instacart.client.api.v2.ICLoyaltyCardResponse
import com.instacart.client.api.v2.ICUpdateLoyaltyCardResponse
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICAddLoyaltyCardFormulaImpl(
    val loyaltyCardService: ICLoyaltyCardManager,
    val serverManager: ILServerManager,
    val resourceLocator: ICResourceLocator,
    val toastManager: ICToastManager,
    val userBundleManager: ICUserBundleManager,
    val v4LoyaltyCardService: ICV4LoyaltyCardService,
) : Formula<ICAddLoyaltyCardFormula.Input, ICAddLoyaltyCardFormulaImpl.State, Option<ICAddLoyaltyCardRenderModel>>(), ICAddLoyaltyCardFormula {

  /**
   * The streams are built once per formula instance and shared by every evaluation; V3 create and
   * update responses both go through handleCardResponse.
   */
  val cardCreateStream = RxStream.fromObservable { serverManager.getResponseStream(ICCreateLoyaltyCardResponse::class.java) }
  val cardUpdateStream = RxStream.fromObservable { serverManager.getResponseStream(ICUpdateLoyaltyCardResponse::class.java) }
  val v4cardCreateOrUpdateStream = RxStream.fromObservable {
    v4LoyaltyCardService.createOrUpdateResponses()
  }

  override fun initialState(input: ICAddLoyaltyCardFormula.Input): State {
    return State()
  }

  /**
   * Keying on the card data's key makes Formula start again from initialState when a different
   * card is shown; null card data gives a null key.
   */
  override fun key(input: ICAddLoyaltyCardFormula.Input): Any? = input.cardData?.key

  override fun Snapshot<ICAddLoyaltyCardFormula.Input, State>.evaluate(): Evaluation<Option<ICAddLoyaltyCardRenderModel>> {
    // Without card data nothing is rendered, and because this returns early, context.updates is
    // never reached and no response streams are subscribed.
    val cardData: ICAddLoyaltyCardFormula.Input.CardData = input.cardData ?: return Evaluation(Option.empty())

    return Evaluation(
        ICAddLoyaltyCardRenderModel(
            cardNumber = state.cardNumber?.toString() ?: cardData.cardNumber,
            loyaltyProgramName = cardData.loyaltyProgramName,
            loyaltyInstructions = cardData.loyaltyInstructions,
            loyaltyInputLabel = cardData.loyaltyInputLabel,
            onSaveSelected = context.eventCallback { cardNumber: String ->
              transition(state.copy(
                  cardNumber = cardNumber,
                  requestState = Type.Loading.UnitType,
                  validateInput = false,
                  validationError = null
              )) {
                // A V3 card is created or updated (by its id) for its retailer; a V4 card is saved
                // for its program.
                when (cardData) {
                  is ICAddLoyaltyCardFormula.Input.CardData.V3CardData -> loyaltyCardService.createOrUpdateLoyaltyCard(
                      ICLoyaltyCard(id = cardData.cardData.id, cardNumber = cardNumber, warehouseId = cardData.cardData.retailerId),
                      input.sourceType
                  )
                  is ICAddLoyaltyCardFormula.Input.CardData.V4CardData ->
                    v4LoyaltyCardService.createOrUpdateLoyaltyCard(cardData.programType, cardNumber)
                }
              }
            },
            onClose = input.onClose,
            requestState = state.requestState,
            validateInput = state.validateInput,
            validationError = state.validationError
        ).toOption(),
        updates = context.updates {
          events(cardCreateStream) { handleCardResponse(it) }
          events(cardUpdateStream) { handleCardResponse(it) }
          events(v4cardCreateOrUpdateStream) {
            // The V4 stream reports its own lifecycle, including loading; any other lce type
            // reaching the else branch throws IllegalStateException.
            when (val lce = it.asLceType()) {
              is Type.Loading.UnitType -> transition(state.copy(
                  requestState = Type.Loading.UnitType,
                  validateInput = false,
                  validationError = null
              ))
              is Type.Content -> {
                // State is set to content first, then the effect shows the toast and closes;
                // unlike the V3 path, the user bundle is not refreshed here.
                transition(state.copy(requestState = Type.Content(Unit))) {
                  onSuccessfulAdd()
                }
              }
              is Type.Error.ThrowableType -> {
                // Falls back to a generic error string when the throwable yields no message.
                val errorMessage = lce.value.errorMessage(resourceLocator) ?: resourceLocator.getString(R.string.il__text_generic_error)
                transition(state.copy(
                    requestState = Type.Content(Unit),
                    validateInput = true,
                    validationError = errorMessage
                ))
              }
              else -> throw IllegalStateException("this should not happen: $lce")
            }
          }
        }
    )
  }

  /**
   * Maps a V3 create or update response to state; both outcomes set requestState back to content,
   * so loading ends either way.
   */
  private fun TransitionContext<ICAddLoyaltyCardFormula.Input, State>.handleCardResponse(
      response: ICLoyaltyCardResponse
  ): Transition.Result<State> {
    return if (response.isSuccess) {
      transition(state.copy(requestState = Type.Content(Unit))) {
        // The bundle refresh is started before the toast and the close.
        userBundleManager.refreshBundle()
        onSuccessfulAdd()
      }
    } else {
      // A null, empty or whitespace-only reason, such as "  ", is replaced by the core error
      // string.
      val error = response.errorReason.takeIf { !it.isNullOrBlank() }
          ?: resourceLocator.getString(R.string.ic__core_text_error)
      transition(state.copy(
          requestState = Type.Content(Unit),
          validateInput = true,
          validationError = error
      ))
    }
  }

  /**
   * Called from transition effects, so input here is read when the effect runs, and its onClose is
   * what gets called.
   */
  fun TransitionContext<ICAddLoyaltyCardFormula.Input, State>.onSuccessfulAdd() {
    toastManager.showToast(resourceLocator.getString(R.string.ic__checkout_text_loyaltycardsave))
    input.onClose()
  }

  /**
   * cardNumber stays null until the first save, so the render model shows the input's number until
   * then; after that the submitted number is kept, even after a failure. validateInput and
   * validationError are set together on failure and cleared on each new save.
   */
  data class State(
      val cardNumber: CharSequence? = null,
      val requestState: UCT<Unit> = Type.Content(Unit),
      val validateInput: Boolean = false,
      val validationError: String? = null
  )
}
