package com.instacart.client.search;

import com.instacart.client.apollo.ICApolloApi;

import java.util.Objects;

/**
 * Builds the search repository from the dependencies it was given; nothing is cached, so each call
 * makes a fresh repo.
 */
public final class DaggerICSearchFeatureFactory_Component implements ICSearchFeatureFactory.Component {
  public final ICSearchFeatureFactory.Dependencies dependencies;

  public DaggerICSearchFeatureFactory_Component(ICSearchFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;

  }

  @Override
  public final ICSearchRepo iCSearchRepo() {
    ICApolloApi api = dependencies.apolloApi();
    // A null API from the dependencies fails here, at the call, rather than later inside the repo.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
    return new ICSearchRepo(api);
  }
}
