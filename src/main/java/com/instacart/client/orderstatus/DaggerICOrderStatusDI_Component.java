package com.instacart.client.orderstatus;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.datadependencies.ICDataDependenciesUseCase;
import com.instacart.client.deeplink.ICDeeplinkParser_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Component for order status. The order update relay and the query formula are each created at
 * most once per component instance.
 */
public final class DaggerICOrderStatusDI_Component implements ICOrderStatusDI$Component {
  public final ICOrderStatusDI$Dependencies dependencies;

  public Provider<ICApolloApi> apolloApiProvider;

  public Provider<ICUserBundleManager> userBundleManagerProvider;

  public Provider<ICDataDependenciesUseCase> dataDependenciesFirebaseProvider;

  public Provider<ICOrderUpdateRelay> iCOrderUpdateRelayProvider;

  public Provider<ICOrderStatusQueryFormula> iCOrderStatusQueryFormulaProvider;

  public DaggerICOrderStatusDI_Component(ICOrderStatusDI$Dependencies dependenciesParam,
      DaggerICOrderStatusDI_Component$1 unused) {
    this.dependencies = dependenciesParam;
    // Runs inside the constructor, so every provider field is set before the component is
    // returned.
    initialize(dependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ICOrderStatusDI$Dependencies dependenciesParam) {
    // These three providers must exist before the formula provider below, because it captures them
    // when it is built. Moving them after it would pass null providers.
    this.apolloApiProvider = new com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_apolloApi(dependenciesParam);
    this.userBundleManagerProvider = new com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_userBundleManager(dependenciesParam);
    this.dataDependenciesFirebaseProvider = new com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_dataDependenciesFirebase(dependenciesParam);
    // DoubleCheck memoizes the result, so the formula gets one relay per component instead of a
    // new one per get().
    this.iCOrderUpdateRelayProvider = DoubleCheck.provider(ICOrderUpdateRelay_Factory.InstanceHolder.INSTANCE);
    // Shared factory; 3 selects the order status query formula.
    this.iCOrderStatusQueryFormulaProvider = DoubleCheck.provider(new ICDeeplinkParser_Factory(apolloApiProvider, userBundleManagerProvider, dataDependenciesFirebaseProvider, iCOrderUpdateRelayProvider, 3));
  }

  /**
   * Calls dependencies.apolloApi() on every get(). A null return fails at once with a
   * NullPointerException instead of reaching the formula.
   */
  public static final class com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_apolloApi implements Provider {
    public final ICOrderStatusDI$Dependencies dependencies;

    public com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_apolloApi(ICOrderStatusDI$Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls dependencies.userBundleManager() on every get(). A null result throws right here.
   */
  public static final class com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_userBundleManager implements Provider {
    public final ICOrderStatusDI$Dependencies dependencies;

    public com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_userBundleManager(ICOrderStatusDI$Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.userBundleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls dependencies.dataDependenciesFirebase() on every get(). A null result throws right here.
   */
  public static final class com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_dataDependenciesFirebase implements Provider {
    public final ICOrderStatusDI$Dependencies dependencies;

    public com_instacart_client_orderstatus_ICOrderStatusDI_Dependencies_dataDependenciesFirebase(ICOrderStatusDI$Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.dataDependenciesFirebase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
