/*
 * Wires the order status screen's object graph from a Dependencies object supplied by the
 * enclosing component. Construction calls initialize. initialize wraps three Dependencies
 * accessors in providers that forward on each get(), and builds two memoized providers. The first
 * memoized provider holds the order update relay. The second builds ICOrderStatusQueryFormula
 * lazily on its first get() from the Apollo API, user bundle manager, Firebase data dependencies
 * and that one shared relay. mapDelegate and orderAppeasementBannerDelegateFactory forward to
 * Dependencies on every call. Each forwarding path turns a null result into NullPointerException.
 */
package com.instacart.client.orderstatus;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.datadependencies.ICDataDependenciesUseCase;
import com.instacart.client.order.appeasement.ICOrderAppeasementDelegateFactory;
import com.instacart.maps.ICMapDelegate;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICOrderStatusDI_Component implements ICOrderStatusDI.Component {
  public final ICOrderStatusDI.Dependencies dependencies;

  /**
   * Not memoized: each get() calls dependencies.apolloApi() again.
   */
  public Provider<ICApolloApi> apolloApiProvider;

  public Provider<ICUserBundleManager> userBundleManagerProvider;

  public Provider<ICDataDependenciesUseCase> dataDependenciesFirebaseProvider;

  /**
   * Set to a DoubleCheck wrapper, so every consumer in this component gets the same relay
   * instance.
   */
  public Provider<ICOrderUpdateRelay> iCOrderUpdateRelayProvider;

  /**
   * The formula is built on the first get(). Later calls return that same instance, together with
   * the relay it was built with.
   */
  public Provider<ICOrderStatusQueryFormula> iCOrderStatusQueryFormulaProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the main component, which provides this screen's dependencies, and builds the component.
   */
  public static final class Builder {
    private ICOrderStatusDI.Dependencies dependencies;

    public Builder mainComponent(ICOrderStatusDI.Dependencies dependencies) {
      this.dependencies = Objects.requireNonNull(dependencies);
      return this;
    }

    public DaggerICOrderStatusDI_Component build() {
      return new DaggerICOrderStatusDI_Component(Objects.requireNonNull(dependencies, "mainComponent must be set"));
    }
  }

  /**
   * The builder rejects a null Dependencies object, but this public constructor accepts one. A
   * null would surface as NullPointerException only once a provider or forwarding method is used.
   */
  public DaggerICOrderStatusDI_Component(ICOrderStatusDI.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    // Must run inside the constructor, because every provider field is null until initialize
    // assigns it.
    initialize(dependenciesParam);
  }

  /**
   * The nested providers implement the raw Provider type, so assigning them to typed fields is an
   * unchecked conversion.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ICOrderStatusDI.Dependencies dependenciesParam) {
    this.apolloApiProvider = new com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_apolloApi(dependenciesParam);
    this.userBundleManagerProvider = new com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_userBundleManager(dependenciesParam);
    this.dataDependenciesFirebaseProvider = new com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_dataDependenciesFirebase(dependenciesParam);
    // DoubleCheck caches the first value from the shared factory. Without it, each get() would
    // create a separate ICOrderUpdateRelay.
    this.iCOrderUpdateRelayProvider = DoubleCheck.provider(ICOrderUpdateRelay_Factory.InstanceHolder.INSTANCE);
    // The lambda reads the other provider fields when get() is called, not when it is created, so
    // those fields must already be set. They are, because they are assigned above. Two get() calls
    // on this provider return one formula, and the relay inside it is the same relay other
    // consumers receive.
    this.iCOrderStatusQueryFormulaProvider = DoubleCheck.provider((Provider<ICOrderStatusQueryFormula>) () -> new ICOrderStatusQueryFormula(
        apolloApiProvider.get(), userBundleManagerProvider.get(), dataDependenciesFirebaseProvider.get(), iCOrderUpdateRelayProvider.get()));
  }

  @Override
  public ICMapDelegate mapDelegate() {
    // Nothing is cached, so each call asks Dependencies again and throws NullPointerException if
    // it returns null.
    return Objects.requireNonNull(dependencies.mapDelegate(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICOrderAppeasementDelegateFactory orderAppeasementBannerDelegateFactory() {
    return Objects.requireNonNull(dependencies.orderAppeasementBannerDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts one Dependencies accessor to a Provider. The two classes below follow the same pattern
   * for userBundleManager and dataDependenciesFirebase.
   */
  public static final class com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_apolloApi implements Provider {
    public final ICOrderStatusDI.Dependencies dependencies;

    public com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_apolloApi(ICOrderStatusDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // Returns whatever apolloApi() gives on each call. A null result throws NullPointerException
      // here instead of reaching the formula's constructor.
      return Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_userBundleManager implements Provider {
    public final ICOrderStatusDI.Dependencies dependencies;

    public com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_userBundleManager(ICOrderStatusDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.userBundleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_dataDependenciesFirebase implements Provider {
    public final ICOrderStatusDI.Dependencies dependencies;

    public com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_dataDependenciesFirebase(ICOrderStatusDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.dataDependenciesFirebase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
