/*
 * Creates ICStorefrontOnLoadModalFormula instances backed by an ICStorefrontPlacementRepo taken
 * from the given Provider.
 */
package com.instacart.client.storefront;

import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo;

import javax.inject.Provider;

public final class ICStorefrontOnLoadModalFormula_Factory implements Provider<ICStorefrontOnLoadModalFormula> {
  public final Provider<ICStorefrontPlacementRepo> storefrontPlacementRepoProvider;

  public ICStorefrontOnLoadModalFormula_Factory(
      Provider<ICStorefrontPlacementRepo> storefrontPlacementRepoProvider) {
    this.storefrontPlacementRepoProvider = storefrontPlacementRepoProvider;
  }

  @Override
  public ICStorefrontOnLoadModalFormula get() {
    // The repository Provider is consulted on each get(), so whether formulas share a repository
    // depends on that Provider's scoping.
    return new ICStorefrontOnLoadModalFormula(storefrontPlacementRepoProvider.get());
  }
}
