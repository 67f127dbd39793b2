package com.instacart.client.winddown;

import com.instacart.client.api.winddown.modules.ICWindDownRepo;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.winddown.section.ICWindDownDepartmentsSectionProvider;
import com.instacart.client.winddown.section.ICWindDownHeaderSectionProvider;
import com.instacart.client.winddown.section.ICWindDownRetailerSelectionSectionProvider;
import com.instacart.client.winddown.section.ICWindDownRowFactory;
import com.instacart.client.winddown.section.ICWindDownYourItemsSectionProvider;

import javax.inject.Provider;

/**
 * Wind down feature component, built from the feature dependencies only. Section providers are
 * created anew on every get, so each container load gets fresh providers with their own callbacks.
 */
public final class DaggerICWindDownComponent {
  public final ICWindDownFeatureFactory.Dependencies dependencies;
  public final Provider<ICGeneralRowFactory> generalRowFactoryProvider;

  @SuppressWarnings("unchecked")
  private DaggerICWindDownComponent(ICWindDownFeatureFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
    this.generalRowFactoryProvider = new DaggerICWindDownComponent$com_instacart_client_winddown_ICWindDownFeatureFactory_Dependencies_generalRowFactory(dependencies);
  }

  public static Factory factory() {
    return new Factory();
  }

  public ICWindDownFormula windDownFormula() {
    ICWindDownRowFactory rowFactory = new ICWindDownRowFactory(
        () -> new ICWindDownHeaderSectionProvider(generalRowFactoryProvider.get()),
        () -> new ICWindDownYourItemsSectionProvider(generalRowFactoryProvider.get()),
        () -> new ICWindDownDepartmentsSectionProvider(generalRowFactoryProvider.get()),
        () -> new ICWindDownRetailerSelectionSectionProvider(generalRowFactoryProvider.get()));
    return new ICWindDownFormula(
        rowFactory,
        dependencies.loggedInContainerParameterUseCase(),
        dependencies.containerFormula(),
        new ICWindDownRepo(dependencies.apiServer()));
  }

  public static final class Factory {
    public DaggerICWindDownComponent create(ICWindDownFeatureFactory.Dependencies dependencies) {
      return new DaggerICWindDownComponent(dependencies);
    }
  }
}
