/*
 * Supplies the ICApiDelegateFactory: on each get call it takes an ICRetrofitApiDelegateFactory
 * from its provider and passes it through ICApiConfigurationModule.retrofitFactory.
 */
package com.instacart.client.api;

import com.instacart.library.network.ICApiDelegateFactory;
import com.instacart.library.network.ICRetrofitApiDelegateFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class ICApiConfigurationModule_RetrofitFactoryFactory implements Provider<ICApiDelegateFactory> {
  private final Provider<ICRetrofitApiDelegateFactory> implProvider;

  public ICApiConfigurationModule_RetrofitFactoryFactory(
      Provider<ICRetrofitApiDelegateFactory> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public ICApiDelegateFactory get() {
    return retrofitFactory(implProvider.get());
  }

  public static ICApiConfigurationModule_RetrofitFactoryFactory create(
      Provider<ICRetrofitApiDelegateFactory> implProvider) {
    return new ICApiConfigurationModule_RetrofitFactoryFactory(implProvider);
  }

  public static ICApiDelegateFactory retrofitFactory(ICRetrofitApiDelegateFactory impl) {
    ICApiDelegateFactory factory = ICApiConfigurationModule.retrofitFactory(impl);
    // A null result is rejected with a NullPointerException carrying this message, so get never
    // returns null.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
