/*
 * One provider class serving seven constructors, picked by the classId fixed at construction: 0
 * builds the your-items formula, 1 to 5 build the five other named types in switch order, and any
 * other value builds the disclaimer section provider. Each get() call asks all three stored
 * providers for a value once, left to right as Java evaluates arguments, and passes them
 * positionally. The field names and types describe case 0 only; every other case reinterprets the
 * same three slots by casting through Object.
 */
package com.instacart.client.collections.youritems;

import android.content.Context;

import com.instacart.client.account.notifications.ICMarketingSmsSingleSettingFormula;
import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService;
import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftActionDelegate;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderActionDelegate;
import com.instacart.client.collections.ICCollectionsRepo;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.item.cards.ICItemCardLayoutFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.main.ICMainEffectRelay;
import com.instacart.client.main.dialog.ICOrderSatisfactionDialogIntegration;
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionRouter;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.ordersatisfaction.thumbs.modal.ICOrderSatisfactionModalFormula;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessProvider;
import com.instacart.client.storechooser.pickup.ICDisclaimerSectionProvider;

import javax.inject.Provider;

// Shared by several factories; classId selects what get() builds.
public final class ICYourItemsFormula_Factory implements Provider {
  /**
   * Any value outside 0 to 5, such as 6 or -1, takes the default branch rather than failing.
   */
  public final int classId;

  /**
   * First positional dependency: the collections repo for case 0, but a relay, modal formula or
   * Context in other cases.
   */
  public final Provider<ICCollectionsRepo> repoProvider;

  /**
   * Second positional dependency, which in other cases carries a relay, service, worker or
   * analytics service instead of the render model generator.
   */
  public final Provider<ICYourItemsRenderModelGenerator> renderModelGeneratorProvider;

  /**
   * Third positional dependency, named for the item card carousel formula of case 0.
   */
  public final Provider<ICItemCardLayoutFormula> itemCardCarouselFormulaProvider;

  public ICYourItemsFormula_Factory(Provider repoProvider,
      Provider renderModelGeneratorProvider,
      Provider itemCardCarouselFormulaProvider, int classId) {
    this.classId = classId;
    this.repoProvider = repoProvider;
    this.renderModelGeneratorProvider = renderModelGeneratorProvider;
    this.itemCardCarouselFormulaProvider = itemCardCarouselFormulaProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        // The only branch where the values match the field types, so no casts are needed.
        return new ICYourItemsFormula(repoProvider.get(), renderModelGeneratorProvider.get(), itemCardCarouselFormulaProvider.get());
      case 1:
        // Each value is cast through Object to its parameter type, so a provider wired with the
        // wrong type throws ClassCastException here instead of when this factory is built.
        return new ICMarketingSmsSingleSettingFormula(
            (ICNotificationSettingsAnalyticsService) (Object) repoProvider.get(),
            (ICEnableSmsUpdateNotificationSettingsWorker) (Object) renderModelGeneratorProvider.get(),
            (ICLoggedInConfigurationFormula) (Object) itemCardCarouselFormulaProvider.get());
      case 2:
        // Cases 2 and 3 share the first and third slot types and differ only in the middle one: a
        // step service here, a step action delegate in case 3.
        return new ICCheckoutGiftActionDelegate(
            (ICCheckoutV3Relay) (Object) repoProvider.get(),
            (ICCheckoutStepService) (Object) renderModelGeneratorProvider.get(),
            (ICCheckoutAnalyticsService) (Object) itemCardCarouselFormulaProvider.get());
      case 3:
        return new ICCheckoutPaymentMethodChooserSplitTenderActionDelegate(
            (ICCheckoutV3Relay) (Object) repoProvider.get(),
            (ICCheckoutStepActionDelegate) (Object) renderModelGeneratorProvider.get(),
            (ICCheckoutAnalyticsService) (Object) itemCardCarouselFormulaProvider.get());
      case 4:
        // Here the first slot carries a modal formula and the third a router, so the order of
        // arguments matches the constructor's parameter order, not the field names.
        return new ICOrderSatisfactionDialogIntegration(
            (ICOrderSatisfactionModalFormula) (Object) repoProvider.get(),
            (ICMainEffectRelay) (Object) renderModelGeneratorProvider.get(),
            (ICOrderSatisfactionRouter) (Object) itemCardCarouselFormulaProvider.get());
      case 5:
        // The second slot holds container analytics in this case and in the default case.
        return new ICExpressUniversalTrialsOrderSuccessProvider(
            (ICOrderSuccessRelay) (Object) repoProvider.get(),
            (ICContainerAnalyticsService) (Object) renderModelGeneratorProvider.get(),
            (ICSendRequestUseCase) (Object) itemCardCarouselFormulaProvider.get());
      default:
        // The first slot is cast to an Android Context, so for this branch the repo provider must
        // actually supply a Context.
        return new ICDisclaimerSectionProvider(
            (Context) (Object) repoProvider.get(),
            (ICContainerAnalyticsService) (Object) renderModelGeneratorProvider.get(),
            (ICGeneralRowFactory) (Object) itemCardCarouselFormulaProvider.get());
    }
  }
}
