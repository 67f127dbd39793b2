/*
 * A Provider whose `classId` decides what its single provider is cast to. Id 0 builds an auth
 * error message mapper from a resource locator, 1 an activity navigation use case from an activity
 * store context, and any other id an async image banner formula from the Apollo API.
 */
package com.instacart.client.auth;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.core.ICActivityNavigationUseCase;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula;
import com.instacart.formula.android.ActivityStoreContext;

import javax.inject.Provider;

public final class ICAuthErrorMessageMapper_Factory implements Provider {
  // Selects which of the shared factories this instance serves.
  public final int classId;

  /**
   * Holds a different type depending on `classId`, so the caller must supply the type that id
   * expects.
   */
  public final Provider resourceLocatorProvider;

  public ICAuthErrorMessageMapper_Factory(final Provider resourceLocatorProvider, final int classId) {
    this.classId = classId;
    this.resourceLocatorProvider = resourceLocatorProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICResourceLocator resourceLocator = (ICResourceLocator) resourceLocatorProvider.get();
        return new ICAuthErrorMessageMapper(resourceLocator);
      }
      case 1: {
        ActivityStoreContext context = (ActivityStoreContext) resourceLocatorProvider.get();
        // Passes only the context's activity lifecycle state, not the context itself.
        return new ICActivityNavigationUseCase(context.activityLifecycleState());
      }
      default: {
        ICApolloApi apolloApi = (ICApolloApi) resourceLocatorProvider.get();
        return new ICAsyncImageBannerFormula(apolloApi);
      }
    }
  }
}
