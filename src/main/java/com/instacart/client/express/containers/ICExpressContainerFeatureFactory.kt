/*
 * Builds the Android feature for one express container screen, identified by the key's container
 * path. Each call to initialize records that the container was shown, then wires a container
 * formula from the dependencies and a Dagger component. It turns that formula into an observable
 * of render models and pairs it with a view factory that inflates the screen layout. The feature
 * returns both, and the view side renders whatever the observable emits.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.formula.rxjava3.toObservable
import com.instacart.client.core.ICMemoryOnlyParcelContainer
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.actions.ICExpressActionRouterFactory
import com.instacart.client.express.containers.di.DaggerICExpressContainerDI_Component
import com.instacart.client.express.containers.di.ICExpressContainerDI
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory

/**
 * Gets its dependencies from ICExpressContainerDI.Dependencies and picks the container from
 * ICExpressContainerFragmentKey; the visibility bookkeeping runs again on every initialize.
 */
class ICExpressContainerFeatureFactory : FeatureFactory<ICExpressContainerDI.Dependencies, ICExpressContainerFragmentKey> {

  /**
   * Adds toast display to the express action delegate, so one object handles both action routing
   * and the formula's showAndroidToast callback.
   */
  interface RouterDelegate : ICExpressActionDelegate {
    fun showAndroidToast(message: String)
  }

  override fun initialize(dependencies: ICExpressContainerDI.Dependencies, key: ICExpressContainerFragmentKey): Feature<*> {
    // The component supplies the placement, account and subscription providers, and it is also
    // passed to the screen as its injector.
    val component = DaggerICExpressContainerDI_Component(dependencies)

    val delegate: RouterDelegate = dependencies.expressContainerRouterDelegate()

    // Mark the container as shown and bump its stored view count
    val visibilityCache: ICExpressLandingDirectiveCache = dependencies.browseContainerVisibilityHelper()
    // The same shownKey is used for both the shown flag and the view count, so both records stay
    // tied to this container path.
    val shownKey = visibilityCache.getKey(key.containerPath)
    visibilityCache.containerShown[shownKey] = true
    val containerStats = visibilityCache.containerStats
    // Reads the current count with a default of 0 and writes back that value plus one. A
    // container's first view stores 1 and its third view stores 3.
    containerStats.preferencesWrapper.putInt(shownKey, containerStats.getViewCount(shownKey, 0) + 1)

    // The render model's footer generator and the formula each get their own
    // ICExpressActionRouterFactory, built from the same subscription events and analytics service.
    val formula =
        ICExpressContainerFormula(
          context = dependencies.context(),
          containerAnalytics = dependencies.containerAnalyticsService(),
          containerParamUseCase = dependencies.loggedInContainerParameterUseCase(),
          fetchContainerUseCase = dependencies.fetchContainerUseCase(),
          trialPlacementFormulaProvider = component.iCExpressTrialPlacementFormulaProvider,
          paidPlacementFormulaProvider = component.iCExpressPaidPlacementFormulaProvider,
          nonMemberAccountFormulaProvider = component.iCExpressNonMemberAccountFormulaProvider,
          nonMemberAccountConfirmationFormulaProvider = component.iCExpressNonMemberAccountConfirmationFormFormulaProvider,
          memberAccountFormulaProvider = component.iCExpressMemberAccountFormulaProvider,
          expressPartnershipStepWizardProvider = component.iCExpressToolkitConfirmSubscriptionFormulaProvider,
          addOrderItemsToCartService = dependencies.addOrderItemsToCartService(),
          subscriptionUseCase = component.iCExpressSubscriptionEvents(),
          graphicsBannerSectionProviderFactory = dependencies.graphicsBannerSectionProviderFactory(),
          moduleToListUseCase = dependencies.moduleToListUseCase(),
          resourceLocator = dependencies.resourceLocator(),
          renderModelGenerator = ICExpressContainerRenderModelGenerator(
              promoCodeDialogFormula = dependencies.expressPromoCodeDialogFormula(),
              toastManager = dependencies.toastManager(),
              containerAnalytics = dependencies.containerAnalyticsService(),
              addLoyaltyCardFormula = dependencies.addLoyaltyCardFormula(),
              partnershipConfirmSubscriptionFooterRenderModelGenerator = ICPartnershipConfirmSubscriptionFooterRenderModelGenerator(
                  actionRouterFactory = ICExpressActionRouterFactory(
                      subscriptionUseCase = component.iCExpressSubscriptionEvents(),
                      containerAnalytics = dependencies.containerAnalyticsService()
                  ),
                  resourceLocator = dependencies.resourceLocator()
              )
          ),
          selectedPaymentMethodFormula = ICSelectedPaymentMethodFormula(
              paymentMethodsUseCase = dependencies.paymentMethodUseCase(),
              selectedPaymentMethodStore = dependencies.selectedPaymentStore()
          ),
          actionRouterFactory = ICExpressActionRouterFactory(
              subscriptionUseCase = component.iCExpressSubscriptionEvents(),
              containerAnalytics = dependencies.containerAnalyticsService()
          ),
          loyaltyCardListUseCase = dependencies.loyaltyCardUseCase(),
          expressOnSubscribeUseCase = dependencies.expressOnSubscribeUseCase(),
          v4LoyaltyCardService = dependencies.v4LoyaltyCardService(),
          loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula()
        )
    // The initial state holds the key's path, an empty map and a memory-only parcel container
    // holding null. The toast callback is a method reference on the same delegate passed as
    // delegate.
    val feature = formula.toObservable(
        input = ICExpressContainerFormula.Input(
          state = ICExpressContainerState(
              key.containerPath,
              emptyMap(),
              ICMemoryOnlyParcelContainer<ICContainer>(null),
          ),
          delegate = delegate,
          showAndroidToast = delegate::showAndroidToast,
        )
    )
    // fromLayout inflates the layout, and the lambda runs with the inflated root available as
    // view.
    val v = ViewFactory.fromLayout<ICExpressContainerRenderModel>(R.layout.ic__express_screen) {
      val screen = ICExpressContainerScreen(
          rootView = view,
          injector = component,
          addLoyaltyCardScreenRouterFactory = dependencies.addLoyaltyCardScreenOverlayRouterFactory()
      )
      // Links the screen's renderer to the feature, so each emitted ICExpressContainerRenderModel
      // reaches the renderer.
      featureView(screen.renderer)
    }
    // Returns the render model stream together with the view factory that renders it.
    return Feature(feature, v)
  }
}
