package com.instacart.client.express.containers

import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormula
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardRenderModel
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.promocodedialog.ICExpressPromoCodeDialogFormula
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCT

private typealias ExpressState = ICExpressContainerFormula.State

/**
 * Builds the screen render model of [ICExpressContainerFormula] from its current state: the loaded
 * rows with the partnership footer, the add loyalty card overlay and the promo code dialog.
 */
internal fun ICExpressContainerRenderModelGenerator.toRenderModel(
  snapshot: Snapshot<ICExpressContainerFormula.Input, ExpressState>,
  selectedPaymentMethodContent: UCT<ICV3PaymentMethod?>,
  onAction: (ICAction, ICComputedModule<*>?) -> Unit,
  reload: () -> Unit,
): ICExpressContainerRenderModel {
  val state = snapshot.state
  val context = snapshot.context

  val contentEvent = state.containerAndRows.map { containerAndRows ->
    ICExpressContainerRenderModel.Content(
      rows = containerAndRows.rows,
      footer = partnershipFooter(containerAndRows.container, snapshot, selectedPaymentMethodContent, onAction),
      title = containerAndRows.container?.rawContainer?.title?.takeIf { it.isNotBlank() },
    )
  }

  // The add card flow runs only while the state holds card data; closing it clears that data.
  val addLoyaltyCardRenderModel: ICAddLoyaltyCardRenderModel? = state.addingLoyaltyCard?.let { adding ->
    val cardData = when (adding) {
      is ICExpressContainerFormula.State.AddingLoyaltyCardData.V3Data -> ICAddLoyaltyCardFormula.Input.CardData.V3CardData(adding.loyaltyCard)
      is ICExpressContainerFormula.State.AddingLoyaltyCardData.V4Data -> ICAddLoyaltyCardFormula.Input.CardData.V4CardData(
        programType = adding.partnerCode,
        loyaltyProgramName = adding.loyaltyProgramName,
        loyaltyInstructions = adding.loyaltyInstructions,
        loyaltyInputLabel = adding.loyaltyInputLabel,
      )
    }
    val sourceType = (adding as? ICExpressContainerFormula.State.AddingLoyaltyCardData.V3Data)?.sourceType.orEmpty()
    context.child(
      addLoyaltyCardFormula,
      ICAddLoyaltyCardFormula.Input(
        cardData = cardData,
        sourceType = sourceType,
        onClose = context.callback { transition(state.copy(addingLoyaltyCard = null)) }
      )
    ).orNull()
  }

  val dialogRenderModel: ICDialogRenderModel<*> = when (val dialog = state.addPromoCodeDialogState) {
    is ICExpressContainerFormula.State.AddPromoCodeDialogState.Shown -> {
      val onRedeemed = context.onEvent<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription> { redeemed ->
        transition(
          state.copy(
            addPromoCodeDialogState = ICExpressContainerFormula.State.AddPromoCodeDialogState.Redeemed(
              label = redeemed.label,
              sublabel = redeemed.sublabel,
              data = dialog.data,
              module = dialog.module
            )
          )
        ) {
          toastManager.showToast(redeemed.label)
          // The page that offered the code is loaded again when the code asks for it.
          if (dialog.data.reloadOnSuccess) reload()
        }
      }
      val dialogModel = context.child(
        promoCodeDialogFormula,
        ICExpressPromoCodeDialogFormula.Input(
          data = dialog.data,
          onRedeemed = onRedeemed,
          onNavigateToUrl = { url -> snapshot.input.delegate.navigateToUrl(url) }
        )
      )
      ICDialogRenderModel.Shown(
        dialogModel,
        onDismiss = context.callback { transition(state.hidePromoCodeDialogs()) }
      )
    }
    // Once redeemed the toast tells the result, so no dialog stays on screen.
    is ICExpressContainerFormula.State.AddPromoCodeDialogState.Redeemed,
    ICExpressContainerFormula.State.AddPromoCodeDialogState.None -> ICDialogRenderModel.None
  }

  return ICExpressContainerRenderModel(
    contentEvent = contentEvent,
    addLoyaltyCardRenderModel = addLoyaltyCardRenderModel,
    dialogRenderModel = dialogRenderModel
  )
}

/**
 * Footer of a container that holds a partnership confirm-subscription form: the start button, the
 * plan disclaimer and a warning when the form is disqualified or the selected payment method does
 * not match the plan's card type. Other containers have the partner offer footer, if any.
 */
private fun ICExpressContainerRenderModelGenerator.partnershipFooter(
  container: ICComputedContainer<*>?,
  snapshot: Snapshot<ICExpressContainerFormula.Input, ExpressState>,
  selectedPaymentMethodContent: UCT<ICV3PaymentMethod?>,
  onAction: (ICAction, ICComputedModule<*>?) -> Unit,
): ICExpressContainerRenderModel.Footer? {
  val module = container?.findModuleOfType(ICModules.TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM)
    ?: return partnershipHeroFooter(container, onAction)
  val data = module.data
  val plan = data.formattedPlan
  val paymentMethod = selectedPaymentMethodContent.contentOrNull()
  // A required rewards card the user has not added yet (a V3 retailer's or a V4 partner's) comes
  // first; then a payment method, once the methods have loaded without one (as the form's button).
  val cards = snapshot.state.loyaltyCards.contentOrNull().orEmpty()
  val v4Cards = snapshot.state.v4LoyaltyCards.contentOrNull().orEmpty()
  val needsToAddLoyaltyCard =
    plan.needsLoyalty() && plan.requiredLoyaltyRetailerIds.any { id -> cards.none { it.retailerId == id.toString() && it.isEnrolled } } ||
      plan.needsV4Loyalty() && plan.requiredLoyaltyPartnerIds.any { id -> v4Cards.none { it.partnerCode == id } }
  val needsToAddPaymentMethod = !selectedPaymentMethodContent.isLoading() && paymentMethod == null
  val eligible = partnershipConfirmSubscriptionFooterRenderModelGenerator.isEligible(paymentMethod, module)
  val canSubscribe = !data.disqualified && eligible
  val warningText = when {
    data.disqualified -> data.disabledMessage
    !eligible && plan.invalidCardTypeMessage.isNotBlank() -> ICFormattedText.create(plan.invalidCardTypeMessage)
    else -> null
  }
  return ICExpressContainerRenderModel.Footer(
    buttonRenderModel = ICButtonRenderModel(
      text = plan.startSubscription.cta,
      onTap = PartnershipTapHandler(
        needsToAddLoyaltyCard = needsToAddLoyaltyCard,
        actionHandler = { action -> onAction(action, module) },
        module = module,
        needsToAddPaymentMethod = needsToAddPaymentMethod,
        snapshot = snapshot,
        generator = partnershipConfirmSubscriptionFooterRenderModelGenerator,
        selectedPaymentMethod = paymentMethod,
      ),
      isEnabled = canSubscribe,
    ),
    formattedDisclaimer = plan.formattedDisclaimer,
    warningText = warningText,
    onFormattedAction = { action -> onAction(action, module) }
  )
}

/**
 * Footer of a partner offer page: the call to action of its hero section (disabled, with the hero's
 * message, while the offer can't be taken). Pages without one have no footer.
 */
private fun partnershipHeroFooter(
  container: ICComputedContainer<*>?,
  onAction: (ICAction, ICComputedModule<*>?) -> Unit,
): ICExpressContainerRenderModel.Footer? {
  val module = container?.findModuleOfType(ICModules.TYPE_EXPRESS_PARTNERSHIP_HERO_SECTION) ?: return null
  val data = module.data
  if (data.ctaText.isBlank()) return null
  return ICExpressContainerRenderModel.Footer(
    buttonRenderModel = ICButtonRenderModel(
      text = data.ctaText,
      onTap = { onAction(data.ctaAction, module) },
      isEnabled = !data.actionDisabled,
    ),
    formattedDisclaimer = null,
    warningText = data.disabledMessage.takeIf { data.actionDisabled && it.isNotBlank() }?.let { ICFormattedText.create(it) },
    onFormattedAction = { action -> onAction(action, module) }
  )
}
