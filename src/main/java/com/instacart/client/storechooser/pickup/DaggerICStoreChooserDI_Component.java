package com.instacart.client.storechooser.pickup;

import android.content.Context;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.modules.views.ICGeneralRowFactory;

import javax.inject.Provider;

/**
 * The store chooser's component: builds a new formula from the host's dependencies on each call,
 * with section providers created only when the formula asks for them.
 */
public final class DaggerICStoreChooserDI_Component {
  public final ICStoreChooserDI.Dependencies dependencies;
  public final Provider<Context> contextProvider;
  public final Provider<ICGeneralRowFactory> generalRowFactoryProvider;
  public final Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;
  public final Provider<ICModuleDataService> moduleDataServiceProvider;

  @SuppressWarnings("unchecked")
  private DaggerICStoreChooserDI_Component(ICStoreChooserDI.Dependencies dependencies) {
    this.dependencies = dependencies;
    this.contextProvider = new DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_context(dependencies);
    this.generalRowFactoryProvider = new DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_generalRowFactory(dependencies);
    this.containerAnalyticsServiceProvider = new DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_containerAnalyticsService(dependencies);
    this.moduleDataServiceProvider = new DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_moduleDataService(dependencies);
  }

  public static Factory factory() {
    return new Factory();
  }

  public ICStoreChooserFormula storeChooserFormula() {
    ICStoreChooserRowFactory rowFactory = new ICStoreChooserRowFactory(
        contextProvider.get(),
        generalRowFactoryProvider.get(),
        () -> new ICDisclaimerSectionProvider(contextProvider.get(), containerAnalyticsServiceProvider.get(), generalRowFactoryProvider.get()),
        () -> new ICRetailerInfoSectionProvider(contextProvider.get(), containerAnalyticsServiceProvider.get(), generalRowFactoryProvider.get()),
        new ICPickupLocationsPreviewSectionProvider_Factory(
            () -> new ICPickupLocationsPreviewModuleDataService(moduleDataServiceProvider.get()),
            containerAnalyticsServiceProvider));
    return new ICStoreChooserFormula(
        rowFactory,
        dependencies.loggedInContainerParameterUseCase(),
        dependencies.containerRxFormula(),
        containerAnalyticsServiceProvider.get(),
        dependencies.performanceAnalyticsService());
  }

  public static final class Factory {
    public DaggerICStoreChooserDI_Component create(ICStoreChooserDI.Dependencies dependencies) {
      return new DaggerICStoreChooserDI_Component(dependencies);
    }
  }
}
