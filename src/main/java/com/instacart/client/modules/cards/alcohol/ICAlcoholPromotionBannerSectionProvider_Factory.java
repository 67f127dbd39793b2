/*
 * Creates a new ICAlcoholPromotionBannerSectionProvider on every get() call by pulling one value
 * from each of four stored providers. It keeps no instance of its own, so each call yields a
 * separate section provider, and sharing of the context, router factory, analytics or use case
 * depends on what those providers return.
 */
package com.instacart.client.modules.cards.alcohol;

import android.content.Context;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.containers.ICModuleActionRouterFactory;

import javax.inject.Provider;

public final class ICAlcoholPromotionBannerSectionProvider_Factory implements Provider<ICAlcoholPromotionBannerSectionProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<ICModuleActionRouterFactory> actionHandlerFactoryProvider;

  public final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  /**
   * Invoked only inside get(), so the use case is resolved lazily, once per section provider
   * built.
   */
  public final Provider<ICAlcoholPromotionBannerUseCase> alcoholPromotionBannerUseCaseProvider;

  public ICAlcoholPromotionBannerSectionProvider_Factory(Provider<Context> contextProvider,
      Provider<ICModuleActionRouterFactory> actionHandlerFactoryProvider,
      Provider<ICAnalyticsInterface> analyticsServiceProvider,
      Provider<ICAlcoholPromotionBannerUseCase> alcoholPromotionBannerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.actionHandlerFactoryProvider = actionHandlerFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.alcoholPromotionBannerUseCaseProvider = alcoholPromotionBannerUseCaseProvider;
  }

  @Override
  public ICAlcoholPromotionBannerSectionProvider get() {
    // The four providers are queried in constructor-parameter order, left to right.
    return new ICAlcoholPromotionBannerSectionProvider(contextProvider.get(), actionHandlerFactoryProvider.get(), analyticsServiceProvider.get(), alcoholPromotionBannerUseCaseProvider.get());
  }
}
