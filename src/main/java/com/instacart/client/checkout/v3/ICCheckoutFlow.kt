/*
 * Builds the checkout flow by registering, on one FragmentStoreBuilder, a state producer for each
 * checkout contract type. Each binding receives the Consumer and the contract, builds a formula
 * from the component's services and returns its state stream. Screens close by sending an effect
 * through onCheckoutEffect, and some also post intents or events back into the checkout relay. The
 * renderer helper calls add more bindings to the same builder before it is built.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateActionDelegate
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateContract
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateFormula
import com.instacart.client.checkout.v3.di.ICCheckoutDI
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionsActionDelegate
import com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled.ICCheckoutServiceOptionsContract
import com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled.ICCheckoutServiceOptionsFormula
import com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled.ICCheckoutServiceOptionsRenderModelGenerator
import com.instacart.client.onboarding.animation.ICOnboardingAnimationFormula
import com.instacart.client.onboarding.animation.ICOnboardingAnimationFragmentContract
import com.instacart.client.reorderincentive.ICReorderIncentiveAnalytics
import com.instacart.client.reorderincentive.ICReorderIncentiveContract
import com.instacart.client.reorderincentive.ICReorderIncentiveFormula
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.rxjava3.toObservable

abstract class ICCheckoutFlow<Dependencies> : FlowFactory<Dependencies, ICCheckoutFlow.Consumer> {
  /**
   * Passed to every binding: component supplies relays, analytics and context, while
   * onCheckoutEffect is the only way shown for a screen to ask the host to close it.
   */
  data class Consumer(
      val component: ICCheckoutDI.Component,
      val onCheckoutEffect: (ICCheckoutFlowEffect) -> Unit
  )

  override fun createFlow(): Flow<Consumer> {
    val bindingBuilder = FragmentStoreBuilder<Consumer>().apply {
      // The close effect is sent first, then DismissReorderIncentive is posted so checkout state
      // also drops the incentive; CTA and back share this lambda, so both paths stay identical.
      bind(ICReorderIncentiveContract::class) { consumer, contract ->
        // Both the CTA and back close the contract and dismiss the incentive.
        val close: () -> Unit = {
          consumer.onCheckoutEffect(ICCheckoutFlowEffect.CloseContract(contract))
          consumer.component.relay().postIntent(ICCheckoutIntent.DismissReorderIncentive)
        }
        // A new analytics wrapper and formula are created on each binding, taking the tracker from
        // the component's dependencies.
        val analytics = ICReorderIncentiveAnalytics(v3AnalyticsTracker = consumer.component.dependencies.v3AnalyticsTracker())
        val formula = ICReorderIncentiveFormula(analytics = analytics)
        formula.toObservable(ICReorderIncentiveFormula.Input(
            data = contract.data,
            onCtaTap = close,
            onBackTap = close
        ))
      }

      // Button click closes the contract and then emits Unit on onboardingRelay.onButtonClick,
      // while onExit only closes, so exiting never reports a click; button enabling is fed
      // straight from the relay's enableButton.
      bind(ICOnboardingAnimationFragmentContract::class) { consumer, contract ->
        val formula = ICOnboardingAnimationFormula()
        formula.toObservable(
            ICOnboardingAnimationFormula.Input(
                data = contract.data,
                allowBackNav = true,
                onButtonEnable = consumer.component.relay().onboardingRelay.enableButton,
                onButtonClick = {
                  consumer.onCheckoutEffect(
                      ICCheckoutFlowEffect.CloseContract(
                          contract
                      )
                  )
                  consumer.component.relay().onboardingRelay.onButtonClick.accept(Unit)
                },
                onExit = {
                  consumer.onCheckoutEffect(
                      ICCheckoutFlowEffect.CloseContract(
                          contract
                      )
                  )
                }
            )
        )
      }

      // Each helper receives this builder and adds its own bindings to it, so these calls must
      // stay inside apply, before build runs.
      checkoutContractRenderer(binding = this)
      tipChoiceRenderer(binding = this)
      tipRenderer(binding = this)
      deliveryPromoModalRenderer(binding = this)
      finishMyCartRenderer(binding = this)
      heavyDeliveryRenderer(binding = this)
      pinPadRenderer(binding = this)

      // Input follows the shared store: for each state, the step with contract.stepId is looked up
      // and cast to TieredDeliveryOption, and the as? cast gives null when the step is absent or
      // of another type.
      bind(ICCheckoutServiceOptionsContract::class) { c, contract ->
        val input = c.component.relay().store
            .select { state ->
              state.stepOrNull(contract.stepId) as? ICCheckoutStep.TieredDeliveryOption
            }
            .map { step ->
              ICCheckoutServiceOptionsFormula.Input(
                  step = step,
                  onClose = {
                    c.onCheckoutEffect(ICCheckoutFlowEffect.CloseContract(contract))
                  }
              )
            }
        // The action delegate is given iCCheckoutV3Relay, so option choices flow back into
        // checkout through that relay rather than through onClose.
        ICCheckoutServiceOptionsFormula(
            deliveryOptionsDelegate = ICTieredDeliveryOptionsActionDelegate(c.component.iCCheckoutV3Relay()),
            renderModelGenerator = ICCheckoutServiceOptionsRenderModelGenerator(context = c.component.dependencies.context()),
            analyticsService = c.component.iCCheckoutAnalyticsService()
        ).toObservable(input)
      }

      // The address formula, its action delegate and the nested step delegate each take
      // iCCheckoutV3Relay from the component, and the step service also gets the v4 steps relay
      // and order attribute use case.
      bind(ICFullScreenAddressUpdateContract::class) { consumer, contract ->
        val formula = ICFullScreenAddressUpdateFormula(
            relay = consumer.component.iCCheckoutV3Relay(),
            addressActions = ICFullScreenAddressUpdateActionDelegate(
                relay = consumer.component.iCCheckoutV3Relay(),
                focusManager = consumer.component.iCCheckoutFocusManager(),
                stepActions = ICCheckoutStepActionDelegate(
                    consumer.component.iCCheckoutV3Relay(),
                    ICCheckoutStepService(
                        analyticsService = consumer.component.iCCheckoutAnalyticsService(),
                        orderAttributeUseCase = consumer.component.iCCheckoutOrderAttributeUseCase(),
                        stepsRelay = consumer.component.checkoutV4StepsRelay
                    )
                ),
                analyticsService = consumer.component.iCCheckoutAnalyticsService()
            )
        )
        // Unlike the other bindings this one returns formula.state with a fixed Input instead of
        // toObservable, and closing sends CloseAddressUpdate rather than CloseContract.
        formula.state(
            ICFullScreenAddressUpdateFormula.Input(
                onCloseScreen = {
                  consumer.onCheckoutEffect(ICCheckoutFlowEffect.CloseAddressUpdate(contract))
                }
            )
        )
      }

    }
    /**
     * build runs only after every bind above, so all contract types are registered in the store
     * the Flow wraps.
     */
    return Flow(bindingBuilder.build())
  }
}
