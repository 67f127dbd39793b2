/*
 * Assembles an order service from five providers: account service, analytics, API server, order
 * memory cache and refresh-order use case. The factory holds only the providers and builds nothing
 * until get is called.
 */
package com.instacart.client.browse.orders;

import com.instacart.client.account.ICAccountService;
import com.instacart.client.api.ICInstacartApiServer;

import javax.inject.Provider;

public final class ICOrderService_Factory implements Provider {
  public final Provider<ICAccountService> accountServiceProvider;
  public final Provider<ICOrderService.Analytics> analyticsServiceProvider;
  public final Provider<ICInstacartApiServer> apiServerProvider;
  public final Provider<ICOrderMemoryCache> orderMemoryCacheProvider;
  public final Provider<ICRefreshOrderUseCase> refreshOrderUseCaseProvider;
  public ICOrderService_Factory(Provider<ICAccountService> accountServiceProvider, Provider<ICOrderService.Analytics> analyticsServiceProvider, Provider<ICInstacartApiServer> apiServerProvider, Provider<ICOrderMemoryCache> orderMemoryCacheProvider, Provider<ICRefreshOrderUseCase> refreshOrderUseCaseProvider){
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.apiServerProvider = apiServerProvider;
    this.orderMemoryCacheProvider = orderMemoryCacheProvider;
    this.refreshOrderUseCaseProvider = refreshOrderUseCaseProvider;
  }

  /**
   * Each call reads every provider once, in constructor parameter order, and returns a new
   * service. Whether two services share a cache or an API server depends on what those providers
   * return.
   */
  public Object get() {
    return new ICOrderService(this.accountServiceProvider.get(),this.analyticsServiceProvider.get(),this.apiServerProvider.get(),this.orderMemoryCacheProvider.get(),this.refreshOrderUseCaseProvider.get());
    }
}
