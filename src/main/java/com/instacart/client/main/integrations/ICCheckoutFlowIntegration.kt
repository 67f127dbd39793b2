/*
 * Connects the checkout flow to the main app: it builds a checkout dependency component from the
 * main component and returns a consumer that turns every checkout effect into an app-level action.
 * Effects arrive in one callback and are split by a `when` on their type. Navigation events go to
 * the main router. Terminal events close checkout and open a result screen. Dialogs are shown on
 * the logged-in activity. Toasts, keyboard changes and cart visibility go through the shared
 * effect relay. A single steps-management relay is shared between the DI component and the
 * steps-management formula, so both see the same step state.
 */
package com.instacart.client.main.integrations

import com.instacart.client.account.payments.ICPaymentsRouter
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey
import com.instacart.client.browse.containers.contract.ICTopContainerKey
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementFormula
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementRelay
import com.instacart.client.checkout.v3.ICCheckoutBirthDateDialogFactory
import com.instacart.client.checkout.v3.ICCheckoutDialog
import com.instacart.client.checkout.v3.ICCheckoutFlow
import com.instacart.client.checkout.v3.ICCheckoutFlowEffect
import com.instacart.client.checkout.v3.ICCheckoutFinishedEvent
import com.instacart.client.checkout.v3.ICCheckoutNavigationEvent
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateContract
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoModalContract
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoPrimaryActionProvider
import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.checkout.v3.dialog.ICCheckoutAddPromoCodeDialogFactory
import com.instacart.client.checkout.v3.dialog.ICCheckoutInstructionsDialogFactory
import com.instacart.client.checkout.v3.dialog.ICCheckoutUpdateAttributeDialogFactory
import com.instacart.client.checkout.v3.dialog.show
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadContract
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryContract
import com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled.ICCheckoutServiceOptionsContract
import com.instacart.client.checkout.v3.tip.ICTipChoiceContract
import com.instacart.client.finishmycart.ICFinishMyCartContract
import com.instacart.client.gifting.education.ICGiftingEducationKey
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.onboarding.animation.AnimationData
import com.instacart.client.onboarding.animation.ICOnboardingAnimationFragmentContract
import com.instacart.client.onboarding.pickup.ICOnboardingPickupFragmentContract
import com.instacart.client.ordersuccess.ICOrderSuccessKey
import com.instacart.client.reorderincentive.ICReorderIncentiveContract
import com.instacart.client.reorderincentive.ICReorderIncentiveData
import com.instacart.formula.android.DisposableScope

/**
 * Supplies the main-app wiring for the checkout flow, using the main component as its dependency
 * source.
 */
class ICCheckoutFlowIntegration : ICCheckoutFlow<ICMainComponent>() {
  /**
   * Builds a fresh relay and DI graph on each call, so separate checkout sessions do not share
   * step state.
   */
  override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICCheckoutFlow.Consumer> {
    // The same instance is passed twice below, once directly and once through the formula, so the
    // DI graph and the formula observe one shared relay.
    val checkoutStepsManagementRelay = ICCheckoutStepsManagementRelay()
    val checkoutIntegrationComponent = dependencies.checkoutComponent()
    // Opens a browse container as a top-level screen with the default screen config.
    val containerRoute: (ICContainer) -> Unit = { container ->
      val fragmentKey = ICTopContainerKey(
        ICBrowseContainerFragmentKey(
          title = container.title,
          path = container.path,
          config = ICBrowseContainerScreenConfig()
        )
      )
      dependencies.mainRouter().routeTo(fragmentKey)
    }
    // The promo's primary action only needs a way to open a container, so it reuses the route
    // lambda above.
    val deliveryPromoPrimaryActionRouter = ICDeliveryPromoPrimaryActionProvider.Router(
      onNavigateToDeliveryItemsContainer = containerRoute
    )
    // Arguments are positional and must follow the component's constructor order; swapping the
    // relay and the formula would not type-check only if their types differ.
    val checkoutDi = DaggerICCheckoutDI_Component(
      checkoutIntegrationComponent,
      deliveryPromoPrimaryActionRouter,
      checkoutStepsManagementRelay,
      ICCheckoutStepsManagementFormula(checkoutStepsManagementRelay)
    )
    // Router and relay are fetched once here and captured by the effect callback below;
    // `containerRoute` instead calls `mainRouter()` each time it runs.
    val router = dependencies.mainRouter()
    val effectRelay = dependencies.effectRelay()
    // Each effect is handled synchronously in this callback and produces no return value, so every
    // outcome is a side effect on the router, relay or activity.
    val consumer = ICCheckoutFlow.Consumer(checkoutDi) { effect ->
      when (effect) {
        is ICCheckoutFlowEffect.NavigationEvent -> {
          // The event is bound to a local so that each branch gets smart-cast access to that
          // subtype's fields, such as `path`, `url` or `stepId`.
          when (val event = effect.navigationEvent) {
            is ICCheckoutNavigationEvent.ExpressPlacementModal -> {
              // Express placement from checkout is always forced open.
              router.routeTo(ICAppRoute.ExpressPlacementModal(event.path, force = true))
            }
            is ICCheckoutNavigationEvent.ExpressUniversalTrialBottomSheet -> {
              router.routeTo(ICAppRoute.ExpressUniversalTrialBottomSheet(event.path))
            }
            is ICCheckoutNavigationEvent.ExpressUniversalTrialsConfirmSubscriptionScreen -> {
              router.routeTo(ICAppRoute.ExpressUniversalTrialConfirmSubscription(event.path))
            }
            is ICCheckoutNavigationEvent.Url -> {
              router.openUrl(event.url)
            }
            is ICCheckoutNavigationEvent.Tips -> {
              router.routeTo(ICTipChoiceContract())
            }
            is ICCheckoutNavigationEvent.DeliveryPromoModal -> {
              router.routeTo(ICDeliveryPromoModalContract(event.path))
            }
            is ICCheckoutNavigationEvent.FinishMyCartModal -> {
              // The tag is a fixed literal, so every finish-my-cart modal opened from checkout
              // carries the same tag.
              router.routeTo(ICFinishMyCartContract(path = event.path, title = event.title, tag = "finish my cart"))
            }
            is ICCheckoutNavigationEvent.InfoTrayModal -> {
              router.routeTo(ICAppRoute.InfoTray(event.path))
            }
            is ICCheckoutNavigationEvent.UpdateAddress -> {
              router.routeTo(ICFullScreenAddressUpdateContract(isNewAddress = event.isNewAddress))
            }
            is ICCheckoutNavigationEvent.HeavyDelivery -> {
              router.routeTo(ICHeavyDeliveryContract(path = event.path))
            }
            is ICCheckoutNavigationEvent.AddPaymentInstrument -> {
              // The payments router routes to the add-payment key for the requested category
              val paymentsRouter: ICPaymentsRouter = dependencies.paymentsRouter()
              // The route key depends on the payment category, but the navigation goes through the
              // payments router's own router rather than the main one.
              paymentsRouter.router.routeTo(paymentsRouter.key(event.category))
            }
            is ICCheckoutNavigationEvent.PinPad -> {
              router.routeTo(ICPinPadContract(ebtPaymentMethodId = event.ebtPaymentMethodId))
            }
            is ICCheckoutNavigationEvent.ServiceOptionsScreen -> {
              router.routeTo(ICCheckoutServiceOptionsContract(stepId = event.stepId))
            }
            is ICCheckoutNavigationEvent.PickupOnboardingAnimation -> {
              // A non-null payload opens the pickup animation screen, and a null payload closes
              // that screen.
              val loadingAnimation = event.data
              if (loadingAnimation != null) {
                // Loading texts map by position: a list with two entries fills the pre-play and
                // during-play texts and leaves post-play null, because `getOrNull(2)` returns null
                // instead of throwing.
                router.routeTo(
                  ICOnboardingAnimationFragmentContract(
                    AnimationData(
                      trackingParams = loadingAnimation.trackingParams,
                      trackingEventNames = loadingAnimation.trackingEventNames,
                      buttonText = loadingAnimation.labelAction.label,
                      prePlayTexts = loadingAnimation.textsLoading.getOrNull(0)?.let { AnimationData.TextLoading(it.headingText, it.bodyText) },
                      duringPlayTexts = loadingAnimation.textsLoading.getOrNull(1)?.let { AnimationData.TextLoading(it.headingText, it.bodyText) },
                      postPlayTexts = loadingAnimation.textsLoading.getOrNull(2)?.let { AnimationData.TextLoading(it.headingText, it.bodyText) },
                      iconLoaded = loadingAnimation.headingIconLoaded,
                      delayMs = loadingAnimation.graphicLoading.delayMs,
                      animationPath = loadingAnimation.graphicLoading.animationPath
                    )
                  )
                )
              } else {
                // The contract is built with default arguments here and is used only to identify
                // which screen to close.
                router.close(ICOnboardingAnimationFragmentContract())
              }
            }
            is ICCheckoutNavigationEvent.ReorderIncentive -> {
              // Fields are copied one-to-one into the reorder-incentive data, except the icon,
              // which is reduced to its URL and becomes null when no icon is present.
              router.routeTo(
                ICReorderIncentiveContract(
                  ICReorderIncentiveData(
                    animationPath = event.data.animationPath,
                    iconImageUrl = event.data.icon?.url,
                    iconBackgroundColorHex = event.data.iconBackgroundColorHex,
                    iconBackgroundColorHexDarkMode = event.data.iconBackgroundColorHexDarkMode,
                    discountHeading = event.data.discountHeading,
                    incentiveHeading = event.data.incentiveHeading,
                    incentiveCopyTerms = event.data.incentiveCopyTerms,
                    ctaLabel = event.data.ctaLabel,
                    trackingParams = event.data.trackingParams,
                    trackingEventNames = event.data.trackingEventNames
                  )
                )
              )
            }
            is ICCheckoutNavigationEvent.GuestSignup -> {
              router.routeTo(ICAppRoute.GuestSignup)
            }
            is ICCheckoutNavigationEvent.GuestLogin -> {
              router.routeTo(ICAppRoute.GuestLogin)
            }
            is ICCheckoutNavigationEvent.NavigateToGiftingEducationScreen -> {
              router.routeTo(ICGiftingEducationKey(event.data))
            }
            is ICCheckoutNavigationEvent.NavigateToExpress -> {
              router.routeTo(ICAppRoute.Express())
            }
          }
        }
        is ICCheckoutFlowEffect.FinishCheckout -> {
          // The terminal event decides where the user lands after checkout closes, and all three
          // cases first collapse the cart.
          val finishedEvent = effect.terminalEvent
          when (finishedEvent) {
            is ICCheckoutFinishedEvent.OrderSuccess -> {
              effectRelay.toggleCart(false)
              // `closeAndNavigateTo` closes the checkout contract carried by the effect and opens
              // the success screen as one step.
              router.closeAndNavigateTo(effect.contract, ICOrderSuccessKey(finishedEvent.path))
            }
            is ICCheckoutFinishedEvent.OnboardingPickup -> {
              effectRelay.toggleCart(false)
              router.closeAndNavigateTo(effect.contract, ICOnboardingPickupFragmentContract(finishedEvent.path))
            }
            is ICCheckoutFinishedEvent.Order -> {
              effectRelay.toggleCart(false)
              // The order screen gets the multi-order and pickup flags straight from the finished
              // event.
              router.closeAndNavigateTo(effect.contract, ICAppRoute.Order(finishedEvent.orderId, isMulti = finishedEvent.isMulti, isPickup = finishedEvent.isPickup))
              // The rating prompt is requested only on this branch and only after the navigation
              // to the order screen has been issued.
              router.promptAppRating()
            }
          }
        }
        is ICCheckoutFlowEffect.ShowCheckoutDialog -> {
          // Dialogs need an activity, so the work is sent to the context stream; when no logged-in
          // delegate is present, the dialog is not shown.
          effectRelay.context.send {
            it.loggedInFlowDelegate?.let { loggedInDelegate ->
              val dialog = effect.dialog
              val activity = loggedInDelegate.activity
              when (dialog) {
                is ICCheckoutDialog.UpdateOrderAttributesDialog -> {
                  // A new factory is created for each dialog, whereas the birth-date branch calls
                  // `show` on the factory type directly.
                  ICCheckoutUpdateAttributeDialogFactory().show(activity, dialog)
                }
                is ICCheckoutDialog.PromoCodeDialog -> {
                  ICCheckoutAddPromoCodeDialogFactory().show(activity, dialog)
                }
                is ICCheckoutDialog.ItemInstructionsDialog -> {
                  ICCheckoutInstructionsDialogFactory().show(activity, dialog)
                }
                is ICCheckoutDialog.BirthDateDialog -> {
                  ICCheckoutBirthDateDialogFactory.show(activity, dialog)
                }
              }
            }
          }
        }
        is ICCheckoutFlowEffect.ReturnToStoreFront -> {
          // showCart is optional, so the cart is only toggled when it is set
          effect.showCart?.let(effectRelay::toggleCart)
          // When `showCart` is null the cart state is left alone; in every case the checkout
          // contract is then closed.
          router.close(effect.contract)
        }
        is ICCheckoutFlowEffect.ToggleKeyboard -> {
          // The first argument is passed as null, and only the open or closed flag comes from the
          // effect.
          effectRelay.onKeyboardVisibility(null, effect.open)
        }
        is ICCheckoutFlowEffect.CloseContract -> {
          // This branch and the four specific close effects below all do the same thing, closing
          // whatever contract the effect carries.
          router.close(effect.contract)
        }
        is ICCheckoutFlowEffect.GlobalAction -> {
          // Global actions bypass checkout-specific handling and go to the router's generic action
          // router.
          router.actionRouter.route(effect.action)
        }
        is ICCheckoutFlowEffect.ShowToast -> {
          // The text is shown as a plain Android toast through the effect relay.
          effectRelay.showAndroidToast(effect.text)
        }
        is ICCheckoutFlowEffect.CloseAddressUpdate -> {
          router.close(effect.contract)
        }
        is ICCheckoutFlowEffect.CloseDeliveryPromoModal -> {
          router.close(effect.contract)
        }
        is ICCheckoutFlowEffect.CloseFinishMyCartModal -> {
          router.close(effect.contract)
        }
        is ICCheckoutFlowEffect.CloseHeavyDeliveryScreen -> {
          router.close(effect.contract)
        }
        is ICCheckoutFlowEffect.ResolveGooglePayError -> {
          // The Google Pay status is passed to the router, which handles resolving it.
          router.handleResolvableGoogleStatus(effect.status)
        }
      }
    }
    // The scope wraps the consumer with an empty disposal block, so disposing it performs no extra
    // cleanup in this integration.
    return DisposableScope(consumer) {}
  }
}
