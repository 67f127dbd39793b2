package com.instacart.client.promosandcreditshistory;

/**
 * Stores the dependencies passed in; the second constructor argument is unused and serves only to
 * keep this constructor's signature distinct.
 */
public final class DaggerICPromosAndCreditsHistoryFeatureFactory_Component implements ICPromosAndCreditsHistoryFeatureFactory.Component {
  public final ICPromosAndCreditsHistoryFeatureFactory.Dependencies dependencies;

  public DaggerICPromosAndCreditsHistoryFeatureFactory_Component(ICPromosAndCreditsHistoryFeatureFactory.Dependencies dependenciesParam,
      DaggerICPromosAndCreditsHistoryFeatureFactory_Component$1 marker) {
    this.dependencies = dependenciesParam;
  }
}
