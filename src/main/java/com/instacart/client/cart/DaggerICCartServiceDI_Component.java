/*
 * Injection component for the cart feature, backed by an externally supplied Dependencies object.
 * The constructor wires providers so that ICCartService gets the API server, this component, a
 * shared memory cache and the user bundle manager. inject() fills an ICCartController's fields
 * straight from the dependencies. Every dependency read passes through Objects.requireNonNull, so
 * a null from Dependencies fails fast with NullPointerException.
 */
package com.instacart.client.cart;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.cart.v3.ICCartApiDelegate;
import com.instacart.client.api.cart.v3.ICCartV3FirestoreServer;
import com.instacart.client.api.cart.v3.ICFetchCartV3UseCase;
import com.instacart.client.api.cart.v3.ICUpdateCartV3UseCase;
import com.instacart.client.cart.event.ICCartEventManager;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.groupcart.network.ICMoveItemsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICCartServiceDI_Component implements ICCartServiceDI.Component {
  public Provider<ICCartServiceDI.Component> componentProvider;

  public Provider<ICUserBundleManager> userBundleManagerProvider;

  public Provider<ICInstacartApiServer> instacartApiServerProvider;

  public Provider<ICCartMemoryCache> iCCartMemoryCacheProvider;

  public Provider<ICCartService> iCCartServiceProvider;

  public final ICCartServiceDI.Dependencies dependencies;

  public DaggerICCartServiceDI_Component(ICCartServiceDI.Dependencies dependencies) {
    this.dependencies = dependencies;
    this.instacartApiServerProvider = new com_instacart_client_cart_ICCartServiceDI_Dependencies_instacartApiServer(dependencies);
    // Wraps this component so the cart service receives the component itself, not a new one.
    this.componentProvider = InstanceFactory.create(this);
    // DoubleCheck caches the first result, so the shared factory still yields only one memory
    // cache per component, created on first use.
    this.iCCartMemoryCacheProvider = DoubleCheck.provider((Provider) ICCartMemoryCache_Factory.InstanceHolder.INSTANCE);
    this.userBundleManagerProvider = new com_instacart_client_cart_ICCartServiceDI_Dependencies_userBundleManager(dependencies);
    // Also wrapped in DoubleCheck, so every request inside this component gets the same
    // ICCartService, built lazily on first get().
    this.iCCartServiceProvider = DoubleCheck.provider((Provider) new ICCartService_Factory(instacartApiServerProvider, componentProvider, iCCartMemoryCacheProvider, userBundleManagerProvider));
  }

  @Override
  public void inject(ICCartController target) {
    target.appInfo = Objects.requireNonNull(dependencies.appInfo(), "Cannot return null from a non-@Nullable component method");
    target.cartEventManager = new ICCartEventManager(Objects.requireNonNull(dependencies.mainThreadExecutor(), "Cannot return null from a non-@Nullable component method"));
    target.controllerDelegate = new ICCartApiDelegate(new ICFetchCartV3UseCase(Objects.requireNonNull(dependencies.apiServer(), "Cannot return null from a non-@Nullable component method")), new ICUpdateCartV3UseCase(Objects.requireNonNull(dependencies.apiServer(), "Cannot return null from a non-@Nullable component method")), new ICMoveItemsUseCase(Objects.requireNonNull(dependencies.apiServer(), "Cannot return null from a non-@Nullable component method")), new ICCartV3FirestoreServer(Objects.requireNonNull(dependencies.loggedInFirestoreServer(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(dependencies.mainThreadExecutor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.mainThreadLogger(), "Cannot return null from a non-@Nullable component method"));
    target.pricingService = Objects.requireNonNull(dependencies.pricingService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts Dependencies.userBundleManager() to a Provider. It does not cache, so every get() calls
   * the dependency again and rejects null.
   */
  public static final class com_instacart_client_cart_ICCartServiceDI_Dependencies_userBundleManager implements Provider {
    public final ICCartServiceDI.Dependencies dependencies;

    public com_instacart_client_cart_ICCartServiceDI_Dependencies_userBundleManager(ICCartServiceDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.userBundleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for instacartApiServer(), re-read on each get() and checked for null.
   */
  public static final class com_instacart_client_cart_ICCartServiceDI_Dependencies_instacartApiServer implements Provider {
    public final ICCartServiceDI.Dependencies dependencies;

    public com_instacart_client_cart_ICCartServiceDI_Dependencies_instacartApiServer(ICCartServiceDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.instacartApiServer(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
