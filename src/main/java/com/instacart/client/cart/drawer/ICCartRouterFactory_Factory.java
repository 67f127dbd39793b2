/*
 * Builds an ICCartRouterFactory from cart analytics and the cart service when classId is 0. For
 * any other classId it builds an ICContainerGridColumnConfigImpl from a Context and an item
 * delegate factory, and both variants read the same two provider fields.
 */
package com.instacart.client.cart.drawer;

import android.content.Context;

import com.instacart.client.cart.ICCartService;
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfigImpl;
import com.instacart.client.items.delegates.ICItemDelegateFactory;

import javax.inject.Provider;

public final class ICCartRouterFactory_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICCartAnalytics> analyticsServiceProvider;

  public final Provider<ICCartService> cartServiceProvider;

  /**
   * Both branches store the providers the same way; classId matters only in get.
   */
  public ICCartRouterFactory_Factory(Provider analyticsServiceProvider,
      Provider cartServiceProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.analyticsServiceProvider = analyticsServiceProvider;
      this.cartServiceProvider = cartServiceProvider;
      return;
    }
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        return new ICCartRouterFactory(analyticsServiceProvider.get(), cartServiceProvider.get());
      }
      default: {
        // Casts through Object because the fields are typed for the classId 0 case. The first
        // provider must yield a Context and the second an ICItemDelegateFactory, or
        // ClassCastException is thrown.
        Context context = (Context) (Object) analyticsServiceProvider.get();
        ICItemDelegateFactory itemDelegateFactory = (ICItemDelegateFactory) (Object) cartServiceProvider.get();
        return new ICContainerGridColumnConfigImpl(context, itemDelegateFactory);
      }
    }
  }
}
