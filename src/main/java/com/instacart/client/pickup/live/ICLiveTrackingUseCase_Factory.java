/*
 * Builds one of three objects from the same seven providers, chosen by classId: 0 gives
 * ICLiveTrackingUseCase, 1 gives ICCheckoutDeliveryOptionModelBuilder, and any other value gives
 * ICExpressToolkitConfirmSubscriptionFormula. The provider fields act as positional slots. Each
 * branch reads all seven in constructor order and passes them to the chosen constructor. Each
 * get() call resolves the providers again and returns a new instance, so whether dependencies are
 * shared is up to the providers passed in.
 */
package com.instacart.client.pickup.live;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.api.express.ICExpressUniversalTrialsHost;
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionModelBuilder;
import com.instacart.client.checkout.v3.delivery.ICDeliveryOptionActionDelegate;
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate;
import com.instacart.client.configuration.ICApiUrlInterface;
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula;
import com.instacart.client.containers.ICLoggedInContainerFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.location.search.ICFusedLocationProviderUseCase;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.toasts.ICToastManager;

import javax.inject.Provider;

/**
 * Shared factory: class id 0 builds the live tracking use case, 1 the checkout delivery option model
 * builder, any other id the express toolkit confirm subscription formula.
 */
public final class ICLiveTrackingUseCase_Factory implements Provider {
  /**
   * Set once in the constructor and read on every get() call to pick the branch.
   */
  public final int classId;

  /**
   * The field names fit the case 0 dependencies. For other ids the same slots carry other types in
   * the same order. For example, objectMapperProvider holds the step action delegate for id 1 and
   * the trials host otherwise.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<ICLiveLocationParamGenerator> paramHelperProvider;

  public final Provider<ICSendRequestUseCase> sendRequestUseCaseProvider;

  public final Provider<ICApiUrlInterface> apiUrlServiceProvider;

  public final Provider<ICFusedLocationProviderUseCase> locationProvider;

  public final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  /**
   * Stores the arguments as given, without null checks. Every branch calls all seven providers, so
   * a null provider fails on the first get() for any classId.
   */
  public ICLiveTrackingUseCase_Factory(Provider contextProvider,
      Provider objectMapperProvider,
      Provider paramHelperProvider,
      Provider sendRequestUseCaseProvider,
      Provider apiUrlServiceProvider,
      Provider locationProvider,
      Provider analyticsServiceProvider,
      int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.paramHelperProvider = paramHelperProvider;
    this.sendRequestUseCaseProvider = sendRequestUseCaseProvider;
    this.apiUrlServiceProvider = apiUrlServiceProvider;
    this.locationProvider = locationProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Object get() {
    // There is no caching here, so repeated calls build separate objects even when the providers
    // return the same dependencies.
    switch (classId) {
      case 0: {
        Context context = contextProvider.get();
        ObjectMapper mapper = objectMapperProvider.get();
        ICLiveLocationParamGenerator paramGenerator = paramHelperProvider.get();
        ICSendRequestUseCase sendRequestUseCase = sendRequestUseCaseProvider.get();
        ICApiUrlInterface apiUrlService = apiUrlServiceProvider.get();
        ICFusedLocationProviderUseCase locationUseCase = locationProvider.get();
        ICAnalyticsInterface analyticsService = analyticsServiceProvider.get();
        return new ICLiveTrackingUseCase(context, mapper, paramGenerator, sendRequestUseCase, apiUrlService,
            locationUseCase, analyticsService);
      }
      // Only Context is read with its declared type. The other six slots are cast through Object
      // to the checkout delegates, factories and analytics service.
      case 1: {
        Context context = contextProvider.get();
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) (Object) objectMapperProvider.get();
        ICDeliveryOptionActionDelegate deliveryOptionDelegate = (ICDeliveryOptionActionDelegate) (Object) paramHelperProvider.get();
        ICExpressPlacementActionDelegate expressPlacementDelegate = (ICExpressPlacementActionDelegate) (Object) sendRequestUseCaseProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) (Object) apiUrlServiceProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) (Object) locationProvider.get();
        ICCheckoutAnalyticsService checkoutAnalyticsService = (ICCheckoutAnalyticsService) (Object) analyticsServiceProvider.get();
        return new ICCheckoutDeliveryOptionModelBuilder(context, stepActionDelegate, deliveryOptionDelegate,
            expressPlacementDelegate, textHeaderFactory, stepFactory, checkoutAnalyticsService);
      }
      // Every classId other than 0 or 1 lands here, so 2 and -1 both build the confirm
      // subscription formula. A slot holding an unexpected type throws ClassCastException at its
      // cast.
      default: {
        ICLoggedInContainerFormula containerFormula = (ICLoggedInContainerFormula) (Object) contextProvider.get();
        ICExpressUniversalTrialsHost trialsHost = (ICExpressUniversalTrialsHost) objectMapperProvider.get();
        ICExpressSelectedPaymentMethodStore paymentMethodStore = (ICExpressSelectedPaymentMethodStore) (Object) paramHelperProvider.get();
        ICPaymentsRepo paymentsRepo = (ICPaymentsRepo) sendRequestUseCaseProvider.get();
        ICToastManager toastManager = (ICToastManager) apiUrlServiceProvider.get();
        ICResourceLocator resourceLocator = (ICResourceLocator) (Object) locationProvider.get();
        ICContainerAnalyticsService containerAnalyticsService = (ICContainerAnalyticsService) analyticsServiceProvider.get();
        return new ICExpressToolkitConfirmSubscriptionFormula(containerFormula, trialsHost, paymentMethodStore,
            paymentsRepo, toastManager, resourceLocator, containerAnalyticsService);
      }
    }
  }
}
