/*
 * Exposes the divider delegate factory for the promos and credits history feature by forwarding to
 * the dependencies object supplied when the component is made.
 */
package com.instacart.client.promosandcreditshistory;

import com.instacart.client.ui.delegates.ICDividerDelegateFactory;

/**
 * Stores the dependencies passed in and serves the component's members from them.
 */
public final class DaggerICPromosAndCreditsHistoryFeatureFactory_Component implements ICPromosAndCreditsHistoryFeatureFactory.Component {
  public final ICPromosAndCreditsHistoryFeatureFactory.Dependencies dependencies;

  /**
   * The constructor is private, so create is the only way to get an instance.
   */
  private DaggerICPromosAndCreditsHistoryFeatureFactory_Component(ICPromosAndCreditsHistoryFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ICPromosAndCreditsHistoryFeatureFactory.Component create(ICPromosAndCreditsHistoryFeatureFactory.Dependencies dependencies) {
    return new DaggerICPromosAndCreditsHistoryFeatureFactory_Component(dependencies);
  }

  @Override
  public ICDividerDelegateFactory dividerDelegateFactory() {
    // Nothing is cached: each call asks the dependencies again and returns whatever they supply.
    return dependencies.dividerDelegateFactory();
  }
}
