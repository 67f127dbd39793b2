/*
 * Provider that builds a new object on every get() call, with classId choosing one of four
 * constructors: 0 builds ICCharityFormulaFactory, 1 builds ICCheckoutGiftModelBuilder, 2 builds
 * ICGooglePayService, and any other value builds ICCollectionItemsFormula. The six provider fields
 * act as shared slots. Each branch calls all six get() methods in field order and passes the
 * results to its constructor in that same order, casting through Object wherever the slot's
 * declared type differs from the parameter type. The providers supplied must therefore match the
 * classId, because a mismatch only shows up as a ClassCastException when get() runs.
 */
package com.instacart.client.charity;

import android.content.Context;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftActionDelegate;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftInputActionDelegate;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftModelBuilder;
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService;
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayUseCase;
import com.instacart.client.collections.ICCollectionItemsFormula;
import com.instacart.client.collections.ICCollectionsRepo;
import com.instacart.client.collections.ICFilterSection;
import com.instacart.client.collections.ICItemCardGenerator;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase;
import com.instacart.client.layouts.ICLayoutAnalytics;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.sortfilter.ICSortFilterEventBus;
import com.instacart.client.toasts.ICToastRenderView;

import javax.inject.Provider;

public final class ICCharityFormulaFactory_Factory implements Provider {
  // Selects which of the merged factory types this instance builds.
  public final int classId;
  /**
   * First slot: read as ICLoggedInConfigurationFormula for classId 0 and for the default branch,
   * as ICCheckoutStepActionDelegate for 1, and as Context for 2.
   */
  public final Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;
  /**
   * Second slot: ICGetCharityConfigRetryFormula for 0, ICCheckoutStepTextHeaderFactory for 1,
   * ICUserBundleManager for 2, and ICCollectionsRepo otherwise.
   */
  public final Provider<ICGetCharityConfigRetryFormula> configFormulaProvider;
  /**
   * Third slot: ICBeamInterface for 0, ICCheckoutStepFactory for 1, ICGooglePayUseCase for 2, and
   * ICFilterSection otherwise.
   */
  public final Provider<ICBeamInterface> beamInterfaceProvider;
  /**
   * Fourth slot: ICExpressCharityToastDisplayUseCase for 0, ICCheckoutGiftActionDelegate for 1,
   * ICCheckoutV3Relay for 2, and ICSortFilterEventBus otherwise.
   */
  public final Provider<ICExpressCharityToastDisplayUseCase> expressCharityToastDisplayUseCaseProvider;
  /**
   * Fifth slot: ICToastRenderView for 0, ICCheckoutGiftInputActionDelegate for 1, ICPaymentsRepo
   * for 2, and ICItemCardGenerator otherwise.
   */
  public final Provider<ICToastRenderView> toastRenderViewProvider;
  /**
   * Sixth slot: ICAnalyticsInterface for 0, ICResourceLocator for 1, ICCheckoutAnalyticsService
   * for 2, and ICLayoutAnalytics otherwise.
   */
  public final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICLoggedInConfigurationFormula loggedInConfigurationFormula = loggedInConfigurationFormulaProvider.get();
        ICGetCharityConfigRetryFormula configFormula = configFormulaProvider.get();
        ICBeamInterface beamInterface = beamInterfaceProvider.get();
        ICExpressCharityToastDisplayUseCase expressCharityToastDisplayUseCase = expressCharityToastDisplayUseCaseProvider.get();
        ICToastRenderView toastRenderView = toastRenderViewProvider.get();
        ICAnalyticsInterface analyticsService = analyticsServiceProvider.get();
        return new ICCharityFormulaFactory(loggedInConfigurationFormula, configFormula, beamInterface, expressCharityToastDisplayUseCase, toastRenderView, analyticsService);
      }
      case 1: {
        // Casting through Object is needed because the field's generic type is unrelated to the
        // target type. The code compiles either way and only fails at run time if the value is of
        // another class.
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) (Object) loggedInConfigurationFormulaProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) (Object) configFormulaProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) (Object) beamInterfaceProvider.get();
        ICCheckoutGiftActionDelegate giftActionDelegate = (ICCheckoutGiftActionDelegate) (Object) expressCharityToastDisplayUseCaseProvider.get();
        ICCheckoutGiftInputActionDelegate giftInputActionDelegate = (ICCheckoutGiftInputActionDelegate) (Object) toastRenderViewProvider.get();
        ICResourceLocator resourceLocator = (ICResourceLocator) (Object) analyticsServiceProvider.get();
        return new ICCheckoutGiftModelBuilder(stepActionDelegate, textHeaderFactory, stepFactory, giftActionDelegate, giftInputActionDelegate, resourceLocator);
      }
      case 2: {
        Context context = (Context) (Object) loggedInConfigurationFormulaProvider.get();
        ICUserBundleManager userBundleManager = (ICUserBundleManager) (Object) configFormulaProvider.get();
        ICGooglePayUseCase googlePayUseCase = (ICGooglePayUseCase) (Object) beamInterfaceProvider.get();
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) expressCharityToastDisplayUseCaseProvider.get();
        ICPaymentsRepo paymentsRepo = (ICPaymentsRepo) (Object) toastRenderViewProvider.get();
        ICCheckoutAnalyticsService checkoutAnalyticsService = (ICCheckoutAnalyticsService) (Object) analyticsServiceProvider.get();
        return new ICGooglePayService(context, userBundleManager, googlePayUseCase, relay, paymentsRepo, checkoutAnalyticsService);
      }
      // Negative and out-of-range classId values also land here. The first slot is used without a
      // cast, just as in case 0.
      default: {
        ICLoggedInConfigurationFormula loggedInConfigurationFormula = loggedInConfigurationFormulaProvider.get();
        ICCollectionsRepo collectionsRepo = (ICCollectionsRepo) (Object) configFormulaProvider.get();
        ICFilterSection filterSection = (ICFilterSection) (Object) beamInterfaceProvider.get();
        ICSortFilterEventBus sortFilterEventBus = (ICSortFilterEventBus) (Object) expressCharityToastDisplayUseCaseProvider.get();
        ICItemCardGenerator itemCardGenerator = (ICItemCardGenerator) (Object) toastRenderViewProvider.get();
        ICLayoutAnalytics layoutAnalytics = (ICLayoutAnalytics) (Object) analyticsServiceProvider.get();
        return new ICCollectionItemsFormula(loggedInConfigurationFormula, collectionsRepo, filterSection, sortFilterEventBus, itemCardGenerator, layoutAnalytics);
      }
    }
  }

  /**
   * Takes raw Providers so that one constructor serves all four branches. classId is the last
   * argument; for example, passing 2 makes get() build an ICGooglePayService.
   */
  public ICCharityFormulaFactory_Factory(Provider loggedInConfigurationFormulaProvider, Provider configFormulaProvider, Provider beamInterfaceProvider, Provider expressCharityToastDisplayUseCaseProvider, Provider toastRenderViewProvider, Provider analyticsServiceProvider, int classId) {
    this.classId = classId;
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
    this.configFormulaProvider = configFormulaProvider;
    this.beamInterfaceProvider = beamInterfaceProvider;
    this.expressCharityToastDisplayUseCaseProvider = expressCharityToastDisplayUseCaseProvider;
    this.toastRenderViewProvider = toastRenderViewProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }
}
