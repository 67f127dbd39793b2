/*
 * Builds one new object on each get() call. It asks each of the five providers for a value in
 * field order and passes those values by position to the constructor that classId selects: 0 for
 * the backend popup formula, 1 for the express cash-back placement model builder, 2 for the
 * non-member confirmation form formula, and any other value for the image upload use case. The
 * providers arrive raw, so the field generics do not limit what they hold. The casts in get()
 * check each value at run time.
 */
package com.instacart.client.popup;

import android.content.Context;

import com.instacart.client.api.analytics.ICTrackableAnalytics;
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackActionDelegate;
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackPlacementModelBuilder;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.features.popup.ICPopupAnalytics;
import com.instacart.client.core.features.popup.ICPopupService;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormFormula;
import com.instacart.client.express.actions.ICExpressActionRouterFactory;
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase;
import com.instacart.client.imageupload.ICImageUploadUseCase;
import com.instacart.client.imageupload.api.ICImageUploadService;
import com.instacart.client.imageupload.util.ICUriToBitmapConverter;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.library.util.ICUuidGenerator;

import javax.inject.Provider;

/**
 * One factory class serves four types, selected by classId. The five provider fields keep the
 * popup-formula names even when they supply other types.
 */
public final class ICBackendPopupFormula_Factory implements Provider {
  // Selects which type get() builds from the five providers.
  public final int classId;

  /**
   * Supplies an ICCheckoutStepActionDelegate for classId 1, an ICResourceLocator for 2, and an
   * ICImageUploadService for any other value except 0.
   */
  public final Provider<Context> contextProvider;

  /**
   * Supplies the cash-back action delegate for 1, the selected payment method store for 2, and the
   * logged-in configuration formula for the remaining ids.
   */
  public final Provider<ICPopupService> popupServiceProvider;

  /**
   * Supplies the step text header factory for 1, ICPaymentsRepo for 2, and ICUuidGenerator for the
   * remaining ids.
   */
  public final Provider<ICTrackableAnalytics> trackableAnalyticsProvider;

  /**
   * Supplies ICCheckoutStepFactory for 1, the create-subscription use case for 2, and
   * ICAppSchedulers for the remaining ids.
   */
  public final Provider<ICPopupAnalytics> popupAnalyticsProvider;

  /**
   * Supplies the checkout analytics service for 1, the express action router factory for 2, and
   * the URI-to-bitmap converter for the remaining ids.
   */
  public final Provider<ICUserBundleManager> userBundleManagerProvider;

  /**
   * The id becomes classId. Every branch stores the same five providers, so the id only
   * changes what get() builds.
   */
  public ICBackendPopupFormula_Factory(Provider contextProvider,
      Provider popupServiceProvider,
      Provider trackableAnalyticsProvider,
      Provider popupAnalyticsProvider,
      Provider userBundleManagerProvider,
      int classId) {
    this.classId = classId;
    // Each path assigns every final field exactly once before it ends, which Java requires for the
    // constructor to compile.
    if (classId != 1) {
      if (classId != 2) {
        if (classId != 3) {
          this.contextProvider = contextProvider;
          this.popupServiceProvider = popupServiceProvider;
          this.trackableAnalyticsProvider = trackableAnalyticsProvider;
          this.popupAnalyticsProvider = popupAnalyticsProvider;
          this.userBundleManagerProvider = userBundleManagerProvider;
          return;
        }
        this.contextProvider = contextProvider;
        this.popupServiceProvider = popupServiceProvider;
        this.trackableAnalyticsProvider = trackableAnalyticsProvider;
        this.popupAnalyticsProvider = popupAnalyticsProvider;
        this.userBundleManagerProvider = userBundleManagerProvider;
        return;
      }
      this.contextProvider = contextProvider;
      this.popupServiceProvider = popupServiceProvider;
      this.trackableAnalyticsProvider = trackableAnalyticsProvider;
      this.popupAnalyticsProvider = popupAnalyticsProvider;
      this.userBundleManagerProvider = userBundleManagerProvider;
      return;
    }
    this.contextProvider = contextProvider;
    this.popupServiceProvider = popupServiceProvider;
    this.trackableAnalyticsProvider = trackableAnalyticsProvider;
    this.popupAnalyticsProvider = popupAnalyticsProvider;
    this.userBundleManagerProvider = userBundleManagerProvider;
  }

  @Override
  public Object get() {
    // classId is not range-checked, so for example -1 or 7 falls to default and builds an
    // ICImageUploadUseCase.
    switch (classId) {
      case 0: {
        Context context = contextProvider.get();
        ICPopupService popupService = popupServiceProvider.get();
        ICTrackableAnalytics trackableAnalytics = trackableAnalyticsProvider.get();
        ICPopupAnalytics popupAnalytics = popupAnalyticsProvider.get();
        ICUserBundleManager userBundleManager = userBundleManagerProvider.get();
        // Only this branch uses the providers as their declared types, so it needs no casts.
        return new ICBackendPopupFormula(context, popupService, trackableAnalytics, popupAnalytics, userBundleManager);
      }
      case 1: {
        // The cast through Object lets the code compile against the declared provider type. The
        // real check happens at run time on the returned value, and a provider that supplies
        // anything else throws ClassCastException here.
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) (Object) contextProvider.get();
        ICExpressCashBackActionDelegate cashBackActionDelegate = (ICExpressCashBackActionDelegate) (Object) popupServiceProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) (Object) trackableAnalyticsProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) (Object) popupAnalyticsProvider.get();
        ICCheckoutAnalyticsService analyticsService = (ICCheckoutAnalyticsService) (Object) userBundleManagerProvider.get();
        return new ICExpressCashBackPlacementModelBuilder(stepActionDelegate, cashBackActionDelegate, textHeaderFactory, stepFactory, analyticsService);
      }
      case 2: {
        ICResourceLocator resourceLocator = (ICResourceLocator) contextProvider.get();
        ICExpressSelectedPaymentMethodStore paymentMethodStore = (ICExpressSelectedPaymentMethodStore) (Object) popupServiceProvider.get();
        ICPaymentsRepo paymentsRepo = (ICPaymentsRepo) trackableAnalyticsProvider.get();
        ICCreateSubscriptionUseCase createSubscriptionUseCase = (ICCreateSubscriptionUseCase) (Object) popupAnalyticsProvider.get();
        ICExpressActionRouterFactory actionRouterFactory = (ICExpressActionRouterFactory) (Object) userBundleManagerProvider.get();
        return new ICExpressNonMemberAccountConfirmationFormFormula(resourceLocator, paymentMethodStore, paymentsRepo, createSubscriptionUseCase, actionRouterFactory);
      }
      default: {
        ICImageUploadService imageUploadService = (ICImageUploadService) (Object) contextProvider.get();
        ICLoggedInConfigurationFormula loggedInConfigurationFormula = (ICLoggedInConfigurationFormula) (Object) popupServiceProvider.get();
        ICUuidGenerator uuidGenerator = (ICUuidGenerator) trackableAnalyticsProvider.get();
        ICAppSchedulers schedulers = (ICAppSchedulers) (Object) popupAnalyticsProvider.get();
        ICUriToBitmapConverter uriToBitmapConverter = (ICUriToBitmapConverter) userBundleManagerProvider.get();
        return new ICImageUploadUseCase(imageUploadService, loggedInConfigurationFormula, uuidGenerator, schedulers, uriToBitmapConverter);
      }
    }
  }
}
