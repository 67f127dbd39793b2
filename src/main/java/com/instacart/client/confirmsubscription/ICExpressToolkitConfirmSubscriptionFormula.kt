/*
 * Drives a multi-step subscription confirmation screen inside a logged-in container. It finds the
 * first supported module in the current container, builds a payment summary from the selected
 * payment method, and turns user taps into step moves, analytics calls or subscription requests.
 * Step changes flow through moveToStepRelay into the container configuration, and plan picks flow
 * through selectedPlanStream into state. The selected payment method comes from combining a stored
 * card id with a fetched payment-method list. Subscription results from the host either advance to
 * the "next" step or show a generic error toast.
 */
package com.instacart.client.confirmsubscription

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.actions.withAddedParams
import com.instacart.client.api.express.modules.ICExpressPartnershipOfferIntroModuleData
import com.instacart.client.api.express.modules.ICExpressPurchaseModalPaymentDetailsModuleData
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.express.modules.selectedPlan
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsSelectPaymentData
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Locale

/**
 * containerFormula is only used to build updatedFormula. The other dependencies feed the event
 * streams and callbacks declared in evaluate.
 */
class ICExpressToolkitConfirmSubscriptionFormula(
  containerFormula: ICLoggedInContainerFormula,
  private val subscriptionHost: ICExpressUniversalTrialsHost,
  private val selectedPaymentMethodStore: ICExpressSelectedPaymentMethodStore,
  private val paymentMethodsUseCase: ICPaymentsRepo,
  private val toastManager: ICToastManager,
  private val resourceLocator: ICResourceLocator,
  private val analytics: ICContainerAnalyticsService,
) : Formula<ICExpressToolkitConfirmSubscriptionFormula.Input, ICExpressToolkitConfirmSubscriptionFormula.State, ICExpressToolkitConfirmSubscriptionRenderModel>() {

  /**
   * Callbacks the screen uses to leave or navigate. backPressed is only called when the current
   * module has no "prev" step transition.
   */
  data class Input(
    val containerPath: String,
    val backPressed: () -> Unit,
    val navigateToHome: (action: ICAction) -> Unit,
    val navigateToPaymentSelectionScreen: (data: ICExpressUniversalTrialsSelectPaymentData) -> Unit,
    val expressTrialUpgraded: (source: String) -> Unit,
  )

  /**
   * selectedPaymentMethod starts as Loading and the footer button as DISABLED until the
   * payment-method stream emits. A null planSelectedId is passed to selectedPlan as is.
   */
  data class State(
    val selectedPaymentMethod: UCT<ICV3PaymentMethod> = Type.Loading.UnitType,
    val createSubscriptionLoadingState: ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState = ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.DISABLED,
    val isPostSubscription: Boolean = false,
    val planSelectedId: String? = null,
  )

  /**
   * Receives step keys from back, continue and successful subscription events. As a BehaviorRelay,
   * it replays the latest key to each new subscriber.
   */
  private val moveToStepRelay = BehaviorRelay.create<String>()
  /**
   * The container is configured once, at construction, so every evaluate reuses the same child
   * formula, whose step changes come from the relay.
   */
  private val updatedFormula = containerFormula.updateConfiguration(
    ICContainerFormula.Configuration(
      stepChanges = moveToStepRelay.flatMap { key ->
        // blank step keys are dropped
        key.takeIf { it.isNotBlank() }?.let { Observable.just(it) } ?: Observable.empty()
      }
    )
  )

  /**
   * Receives plan ids from onPlanSelected. The stream in evaluate copies each one into
   * state.planSelectedId.
   */
  private val selectedPlanStream = BehaviorRelay.create<String>()

  override fun initialState(input: Input): State {
    return State()
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICExpressToolkitConfirmSubscriptionRenderModel> {
    // If currentContainer is null, no module is found and the screen renders an error content
    // event.
    val containerOutput = context.child(updatedFormula, ICLoggedInContainerFormula.Input(input.containerPath))
    val openBillingScreen: (data: ICExpressUniversalTrialsSelectPaymentData) -> Unit = { data ->
      input.navigateToPaymentSelectionScreen(data)
    }

    // Both action types go to createSubscription. The router is rebuilt on each evaluate and
    // passed to fireStartSubscriptionAction.
    val actionRouter = ICActionRouter.Builder().apply {
      onData("create_subscription", ICStartExpressSubscriptionData::class) {
        createSubscription(it, openBillingScreen)
      }
      onData("upgrade_subscription", ICStartExpressSubscriptionData::class) {
        createSubscription(it, openBillingScreen)
      }
    }.build()

    // Types are tried in SUPPORTED_MODULE_TYPES order, and the first one found in the container
    // wins. For example, if payment-details and post-subscription modules are both present,
    // payment details is used.
    val module = SUPPORTED_MODULE_TYPES.firstNotNullOfOrNull { containerOutput.currentContainer?.findModuleOfType(it) }
    // A payment summary is built only for payment-details data. Any other module, or no module,
    // yields ICExpressPaymentRenderModel.EMPTY.
    val paymentsRenderModel = (module?.data as? ICExpressPurchaseModalPaymentDetailsModuleData)?.let { paymentDetails ->
      val creditCardType = paymentDetails.selectedPlan(state.planSelectedId).creditCardType
      val invalidCardMessage = paymentDetails.selectedPlan(state.planSelectedId).invalidCardMessage
      // Loading maps to a LOADING button, Content to ENABLED and Error to ERROR with the mismatch
      // flag set. Any other LCE type throws.
      when (val paymentMethod = state.selectedPaymentMethod.asLceType()) {
        is Type.Loading.UnitType -> ICExpressPaymentRenderModel(
          "",
          false,
          ICExpressPaymentRenderModel.CtaButtonState.LOADING,
          false,
          invalidCardMessage
        )
        is Type.Content -> {
          // Comparison ignores case, and an empty plan card type never flags a mismatch. Example:
          // plan "Visa" with card type "visa" gives no mismatch. Plan "Visa" with type "amex" and
          // a differing program name gives a mismatch.
          val method = paymentMethod.value
          // the card matches neither the plan's card type nor its program name
          val isCardMismatch = creditCardType.isNotEmpty() &&
            creditCardType.lowercase(Locale.ROOT) != method.data.type.lowercase(Locale.ROOT) &&
            creditCardType.lowercase(Locale.ROOT) != method.data.expressProgramName.lowercase(Locale.ROOT)
          ICExpressPaymentRenderModel(
            method.getFirstLine(),
            true,
            ICExpressPaymentRenderModel.CtaButtonState.ENABLED,
            isCardMismatch,
            invalidCardMessage
          )
        }
        is Type.Error.ThrowableType -> ICExpressPaymentRenderModel(
          "",
          false,
          ICExpressPaymentRenderModel.CtaButtonState.ERROR,
          true,
          invalidCardMessage
        )
        else -> throw IllegalStateException("this should not happen: $paymentMethod")
      }
    } ?: ICExpressPaymentRenderModel.EMPTY
    return Evaluation(
      ICExpressToolkitConfirmSubscriptionRenderModel(contentEvent = when (module?.data) {
        // With no supported module the content is an error. Otherwise each safe cast below leaves
        // every data field null except the one matching the module's data type.
        null -> Type.Error.ThrowableType(IllegalStateException("Cannot render empty model"))
        else -> Type.Content(ICExpressToolkitConfirmSubscriptionScreenRenderModel(
          purchaseData = module?.data as? ICExpressPurchaseModalPaymentDetailsModuleData,
          postSubscriptionData = module?.data as? ICExpressUniversalTrialsPostSubscriptionModuleData,
          introData = module?.data as? ICExpressPartnershipOfferIntroModuleData,
          planSelectorData = module?.data as? ICNonMemberAccountPlanSelectorData,
          planSelectedId = state.planSelectedId,
          onBackPressed = {
            when (val prevKey = module?.module?.stepTransitions?.get("prev")) {
              // With no "prev" transition, back leaves the screen through the input callback.
              // Otherwise the previous key goes through the relay and the container changes step.
              null -> input.backPressed()
              else -> moveToStepRelay.accept(prevKey)
            }
          },
          onAddPaymentMethodSelected = openBillingScreen,
          onPurchaseMembershipSelected = {
            val purchaseData = module?.data as ICExpressPurchaseModalPaymentDetailsModuleData
            val plan = purchaseData.selectedPlan(state.planSelectedId)
            analytics.trackClickAction(module, plan.cta.action)
            val paymentMethod = state.selectedPaymentMethod.contentOrNull()
            if (paymentMethod != null) {
              // This callback requires payment-details data, because the cast above is unchecked.
              // The tap only tracks analytics while the payment method is loading or in error.
              fireStartSubscriptionAction(actionRouter, purchaseData.selectedPlan(state.planSelectedId).cta.action, paymentMethod)
            }
          },
          onContinueShoppingPressed = { action ->
            if (module != null) {
              // Analytics needs a module, but navigation home happens either way.
              analytics.trackClickAction(module, action)
            }
            input.navigateToHome(action)
          },
          onContinuePressed = { action ->
            module?.let { analytics.trackClickAction(it, action) }
            val nextTransition = module?.module?.stepTransitions?.get("next")
            if (action.type == "create_subscription") {
              // A create_subscription tap only fires for a partnership intro module with a loaded
              // payment method. It never moves to the next step here; that waits for a successful
              // expressSubscriptionEvents result.
              val partnershipData = (module?.data as? ICExpressPartnershipOfferIntroModuleData)
              if (partnershipData != null) {
                val paymentMethod = state.selectedPaymentMethod.contentOrNull()
                if (paymentMethod != null) {
                  fireStartSubscriptionAction(actionRouter, partnershipData.primaryAction.action, paymentMethod)
                }
              }
            } else {
              // Other action types advance to "next" when the module defines it. Without one, the
              // tap only tracks analytics.
              nextTransition?.let { key -> moveToStepRelay.accept(key) }
            }
          },
          onPlanSelected = {
            selectedPlanStream.accept(it)
          },
          selectedPaymentMethod = state.selectedPaymentMethod,
          footerButtonLoadingState = state.createSubscriptionLoadingState,
          paymentRenderModel = paymentsRenderModel
        ))
      }),
      context.updates {
        if (module != null) {
          // StartEventStream emits when the stream starts, so the view is tracked when a module
          // first appears, not on every evaluate.
          onEvent<Unit>(StartEventStream(Unit)) {
            transition {
              analytics.trackViewModule(module)
            }
          }
        }

        // Each id replaces planSelectedId, and the next evaluate resolves the plan with
        // selectedPlan.
        onEvent(RxStream.fromObservable { selectedPlanStream }) { newId ->
          transition(state.copy(planSelectedId = newId))
        }

        // The payment method and the footer button state are updated from the same emission.
        // Loading maps to LOADING, Content to ENABLED and Error to DISABLED.
        onEvent(RxStream.fromObservable { selectedPaymentMethodStream() }) { selectedPaymentMethod ->
          transition(
            state.copy(
              selectedPaymentMethod = selectedPaymentMethod,
              createSubscriptionLoadingState = when (val type = selectedPaymentMethod.asLceType()) {
                is Type.Loading.UnitType -> ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING
                is Type.Content -> ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.ENABLED
                is Type.Error.ThrowableType -> ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.DISABLED
                else -> throw IllegalStateException("this should not happen: $type")
              }
            )
          )
        }

        // Host card-id events are moved to the main thread before they touch state. Content events
        // change nothing, loading sets LOADING, and any other event sets ENABLED again.
        onEvent(RxStream.fromObservable {
          subscriptionHost.selectedCreditCardIdEvents()
            .observeOn(AndroidSchedulers.mainThread())
        }) { event ->
          when {
            event.isContent() -> none()
            else -> transition(
              state.copy(
                createSubscriptionLoadingState = when {
                  event.isLoading() -> ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING
                  else -> ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.ENABLED
                }
              )
            )
          }
        }

        // Loading is ignored. Success advances to the module's "next" step if it has one, and an
        // error shows a generic toast.
        onEvent(RxStream.fromObservable {
          subscriptionHost.expressSubscriptionEvents()
        }) { event ->
          when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> none()
            is Type.Content -> transition {
              module?.module?.stepTransitions?.get("next")?.let { nextTransition ->
                moveToStepRelay.accept(nextTransition)
              }
            }
            is Type.Error.ThrowableType -> transition {
              toastManager.showToast(resourceLocator.getString(R.string.il__text_generic_error))
            }
            else -> throw IllegalStateException("this should not happen: $type")
          }
        }
      }
    )
  }

  /**
   * Example: credit_card_id "42" sends the create request. A missing, non-string or blank id
   * instead opens payment selection with the same params and the third flag true.
   */
  private fun createSubscription(
    data: ICStartExpressSubscriptionData,
    onSelectPaymentMethod: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
  ) {
    val creditCardId = data.subscriptionParams["credit_card_id"] as? String
    if (creditCardId != null && creditCardId.isNotBlank()) {
      subscriptionHost.sendCreateSubscriptionRequest(data)
    } else {
      onSelectPaymentMethod(ICExpressUniversalTrialsSelectPaymentData(ICSelectPaymentData(null, data.subscriptionParams), null, true))
    }
  }

  /**
   * Adds the chosen method's id as credit_card_id, so createSubscription takes the request path.
   * Actions whose data is not ICStartExpressSubscriptionData are dropped without routing.
   */
  fun fireStartSubscriptionAction(router: ICActionRouter, action: ICAction, paymentMethod: ICV3PaymentMethod) {
    val data = action.data
    if (data is ICStartExpressSubscriptionData) {
      val paymentMethodId = paymentMethod.data.id
      val updatedAction = action.withAddedParams("credit_card_id", paymentMethodId)
      router.route(updatedAction)
    }
  }

  /**
   * Emits the payment method to show: Loading or Error pass through unchanged, and Content is
   * resolved against the stored card id.
   */
  private fun selectedPaymentMethodStream(): Observable<UCT<ICV3PaymentMethod>> {
    // Repeated ids are suppressed, so the same id does not trigger a second fetch.
    val creditCards = selectedPaymentMethodStore.selectedCreditCardIdEvents().distinctUntilChanged()
    // switchMap drops the previous fetch when the id changes, and each fetch result is wrapped as
    // a UCT.
    val paymentMethodsStream = creditCards.switchMap {
      ICLceUtils.fromSingle { paymentMethodsUseCase.fetchPaymentMethods(ICPaymentMethodFilter.Express) }
    }
    // combineLatest emits only after both streams have a value. A new id first combines with the
    // previous list, and then again once the new fetch emits.
    return Observable.combineLatest(
      paymentMethodsStream,
      creditCards,
      BiFunction<UCT<ICGetPaymentMethodsResponse>, String, UCT<ICV3PaymentMethod>> { paymentMethods, selectedCreditCardId ->
        when (val type = paymentMethods.asLceType()) {
          is Type.Loading.UnitType -> type
          is Type.Content -> {
            val response = type.value
            // pick a payment method that matches the selected id
            val selectedPaymentMethod = response.paymentMethods.find { it.data.id == selectedCreditCardId }
            // otherwise fall back to the first payment method that is not expired
              ?: response.paymentMethods.find { !it.data.isExpired }

            // Example: methods "a" (expired) and "b" with selected id "c". There is no id match,
            // so "b", the first non-expired method, is chosen. If every method is expired and none
            // matches, an error is emitted.
            if (selectedPaymentMethod != null) {
              Type.Content(selectedPaymentMethod)
            } else {
              Type.Error.ThrowableType(Exception("No eligible payment method found."))
            }
          }
          is Type.Error.ThrowableType -> type
          else -> throw IllegalStateException("this should not happen: $type")
        }
      }
    )
  }

  companion object {
    /**
     * Order matters, since evaluate uses the first type found in the container.
     */
    val SUPPORTED_MODULE_TYPES = listOf(
      ICModules.TYPE_EXPRESS_PURCHASE_MODAL_PAYMENT_DETAILS,
      ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION,
      ICModules.TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO,
      ICModules.TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR,
      ICModules.TYPE_EXPRESS_PURCHASE_STEP_WIZARD,
    )
  }
}
