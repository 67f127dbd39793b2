/*
 * Builds a new ICCartContainerModuleFactory on every get call from twelve providers that are
 * stored at construction. The constructor only keeps the providers. get asks each one once, in the
 * order the target constructor takes its arguments, so a dependency is resolved only when a module
 * factory is requested. Whether two module factories share a dependency instance depends on how
 * each provider is scoped, not on this class.
 */
package com.instacart.client.cart.drawer;

import android.content.Context;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.containeritem.modules.items.ICDefaultItemListSectionDecorator;
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula;

import javax.inject.Provider;

public final class ICCartContainerModuleFactory_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<ICModuleDataService> moduleDataServiceProvider;

  public final Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  public final Provider<ICItemCarouselFactory> itemCarouselFactoryProvider;

  /**
   * ICCartItemFormula_Factory with classId 0 is one provider that yields this type.
   */
  public final Provider<ICCartItemFormula> cartItemFormulaProvider;

  public final Provider<ICApiServer> serverProvider;

  public final Provider<ICGeneralRowFactory> rowFactoryProvider;

  public final Provider<ICCartFreeDeliveryPlacementProvider> freeDeliveryPlacementProvider;

  /**
   * Called on each get, so module factories share a cache only if this provider returns the same
   * instance each time.
   */
  public final Provider<ICCartRecurringOrderBannerProvider.MemoryCache> recurringOrderBannerMemoryCacheProvider;

  public final Provider<ICQualityGuaranteeFormula> qualityGuaranteeFormulaProvider;

  public final Provider<ICDefaultItemListSectionDecorator> itemListSectionDecoratorProvider;

  /**
   * None of the providers is invoked here, so a failing dependency surfaces at the first get, not
   * at construction.
   */
  public ICCartContainerModuleFactory_Factory(Provider<Context> contextProvider,
      Provider<ICModuleDataService> moduleDataServiceProvider,
      Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider,
      Provider<ICResourceLocator> resourceLocatorProvider,
      Provider<ICItemCarouselFactory> itemCarouselFactoryProvider,
      Provider<ICCartItemFormula> cartItemFormulaProvider, Provider<ICApiServer> serverProvider,
      Provider<ICGeneralRowFactory> rowFactoryProvider,
      Provider<ICCartFreeDeliveryPlacementProvider> freeDeliveryPlacementProvider,
      Provider<ICCartRecurringOrderBannerProvider.MemoryCache> recurringOrderBannerMemoryCacheProvider,
      Provider<ICQualityGuaranteeFormula> qualityGuaranteeFormulaProvider,
      Provider<ICDefaultItemListSectionDecorator> itemListSectionDecoratorProvider) {
    this.contextProvider = contextProvider;
    this.moduleDataServiceProvider = moduleDataServiceProvider;
    this.containerAnalyticsServiceProvider = containerAnalyticsServiceProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
    this.itemCarouselFactoryProvider = itemCarouselFactoryProvider;
    this.cartItemFormulaProvider = cartItemFormulaProvider;
    this.serverProvider = serverProvider;
    this.rowFactoryProvider = rowFactoryProvider;
    this.freeDeliveryPlacementProvider = freeDeliveryPlacementProvider;
    this.recurringOrderBannerMemoryCacheProvider = recurringOrderBannerMemoryCacheProvider;
    this.qualityGuaranteeFormulaProvider = qualityGuaranteeFormulaProvider;
    this.itemListSectionDecoratorProvider = itemListSectionDecoratorProvider;
  }

  @Override
  public Object get() {
    // The twelve provider calls run left to right. If one throws, the providers before it have
    // already been resolved and no module factory is returned.
    return new ICCartContainerModuleFactory(contextProvider.get(), moduleDataServiceProvider.get(), containerAnalyticsServiceProvider.get(), resourceLocatorProvider.get(), itemCarouselFactoryProvider.get(), cartItemFormulaProvider.get(), serverProvider.get(), rowFactoryProvider.get(), freeDeliveryPlacementProvider.get(), recurringOrderBannerMemoryCacheProvider.get(), qualityGuaranteeFormulaProvider.get(), itemListSectionDecoratorProvider.get());
  }
}
