/*
 * A Provider whose `classId` chooses which of four objects `get()` builds from the same five
 * positional providers. Id 0 yields the auth dynamic-data request use case, 1 a certified-delivery
 * checkout model builder, 2 a Retrofit configuration, and any other id an express paid-placement
 * formula. Each case casts the providers to different types, so the caller must pass them in the
 * order the chosen id expects; a mismatch fails with a ClassCastException only when `get()` runs.
 * Every call constructs a new object.
 */
package com.instacart.client.auth;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.api.analytics.ahoy.ICAhoyService;
import com.instacart.client.api.v2.account.ICApiCredentials;
import com.instacart.client.auth.recaptcha.ICRecaptchaUseCase;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryActionDelegate;
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryModelBuilder;
import com.instacart.client.configuration.ICApiUrlInterface;
import com.instacart.client.containers.ICLoggedInContainerFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl;
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula;
import com.instacart.client.express.placement.trial.ICToastHelper;
import com.instacart.client.network.ICApiHeaders;
import com.instacart.client.primitive.ICDynamicDataRequestUseCase;
import com.instacart.library.network.ILRetrofitConfiguration;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ICAuthDynamicDataRequestUseCase_Factory implements Provider {
  // Selects which of the shared factories this instance serves.
  public final int classId;

  /**
   * First slot: the ahoy service for id 0, the step action delegate for 1, the URL service for 2,
   * the logged-in container formula otherwise.
   */
  public final Provider ahoyServiceProvider;

  /**
   * Second slot: the auth error response mapper for id 0, the checkout step factory for 1, the API
   * headers for 2, the container analytics service otherwise.
   */
  public final Provider errorResponseMapperProvider;

  /**
   * Third slot: API credentials for id 0, the text header factory for 1, the OkHttp client for 2
   * (wrapped lazily), the send-request use case otherwise.
   */
  public final Provider apiCredentialsProvider;

  /**
   * Fourth slot: the dynamic-data request use case for id 0, the checkout relay for 1, the Jackson
   * ObjectMapper for 2, the express subscription use case otherwise.
   */
  public final Provider dynamicDataRequestUseCaseProvider;

  /**
   * Fifth slot: the recaptcha use case for id 0, the certified-delivery action delegate for 1, the
   * executor for 2, the toast helper otherwise.
   */
  public final Provider recaptchaUseCaseProvider;

  public ICAuthDynamicDataRequestUseCase_Factory(
      final Provider ahoyServiceProvider,
      final Provider errorResponseMapperProvider,
      final Provider apiCredentialsProvider,
      final Provider dynamicDataRequestUseCaseProvider,
      final Provider recaptchaUseCaseProvider,
      final int classId) {
    this.classId = classId;
    this.ahoyServiceProvider = ahoyServiceProvider;
    this.errorResponseMapperProvider = errorResponseMapperProvider;
    this.apiCredentialsProvider = apiCredentialsProvider;
    this.dynamicDataRequestUseCaseProvider = dynamicDataRequestUseCaseProvider;
    this.recaptchaUseCaseProvider = recaptchaUseCaseProvider;
  }

  /**
   * Reads the base URL and header map once, at build time, and hands over the OkHttp client as a
   * Lazy, so the client is not obtained here.
   */
  public static ILRetrofitConfiguration provideRetrofitConfiguration(ICApiUrlInterface urlService,
      ICApiHeaders headers, Lazy<OkHttpClient> okHttpClient, ObjectMapper objectMapper, Executor executor) {
    return new ILRetrofitConfiguration(urlService.getBaseUrl(), executor, objectMapper, okHttpClient, headers.getHeaders());
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICAhoyService ahoyService = (ICAhoyService) ahoyServiceProvider.get();
        ICAuthErrorResponseMapper errorResponseMapper = (ICAuthErrorResponseMapper) errorResponseMapperProvider.get();
        ICApiCredentials apiCredentials = (ICApiCredentials) apiCredentialsProvider.get();
        ICDynamicDataRequestUseCase dynamicDataRequestUseCase = (ICDynamicDataRequestUseCase) dynamicDataRequestUseCaseProvider.get();
        ICRecaptchaUseCase recaptchaUseCase = (ICRecaptchaUseCase) recaptchaUseCaseProvider.get();
        return new ICAuthDynamicDataRequestUseCase(ahoyService, errorResponseMapper, apiCredentials, dynamicDataRequestUseCase, recaptchaUseCase);
      }
      case 1: {
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) ahoyServiceProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) errorResponseMapperProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) apiCredentialsProvider.get();
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) dynamicDataRequestUseCaseProvider.get();
        ICCheckoutCertifiedDeliveryActionDelegate certifiedDeliveryActionDelegate = (ICCheckoutCertifiedDeliveryActionDelegate) recaptchaUseCaseProvider.get();
        return new ICCheckoutCertifiedDeliveryModelBuilder(stepActionDelegate, stepFactory, textHeaderFactory, relay, certifiedDeliveryActionDelegate);
      }
      case 2:
        // `DoubleCheck.lazy` wraps the provider so its `get()` runs at most once, on first use,
        // and the result is cached for later calls.
        return provideRetrofitConfiguration((ICApiUrlInterface) ahoyServiceProvider.get(),
            (ICApiHeaders) errorResponseMapperProvider.get(), DoubleCheck.lazy(apiCredentialsProvider),
            (ObjectMapper) dynamicDataRequestUseCaseProvider.get(),
            (Executor) recaptchaUseCaseProvider.get());
      // Covers every id other than 0, 1 and 2, including negative ones.
      default: {
        ICLoggedInContainerFormula loggedInContainerFormula = (ICLoggedInContainerFormula) ahoyServiceProvider.get();
        ICContainerAnalyticsService containerAnalyticsService = (ICContainerAnalyticsService) errorResponseMapperProvider.get();
        ICSendRequestUseCase sendRequestUseCase = (ICSendRequestUseCase) apiCredentialsProvider.get();
        ICStartExpressSubscriptionUseCaseImpl startExpressSubscriptionUseCase = (ICStartExpressSubscriptionUseCaseImpl) dynamicDataRequestUseCaseProvider.get();
        ICToastHelper toastHelper = (ICToastHelper) recaptchaUseCaseProvider.get();
        return new ICExpressPaidPlacementFormula(loggedInContainerFormula, containerAnalyticsService, sendRequestUseCase, startExpressSubscriptionUseCase, toastHelper);
      }
    }
  }
}
