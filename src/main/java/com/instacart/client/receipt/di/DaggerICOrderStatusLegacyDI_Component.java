/*
 * A Dagger component for the legacy order status screen. It keeps the general dependencies and the
 * order delivery fragment dependencies exactly as they were passed to its constructor, without
 * null checks.
 */
package com.instacart.client.receipt.di;

public final class DaggerICOrderStatusLegacyDI_Component implements ICOrderStatusLegacyDI.Component {
  public final ICOrderStatusLegacyDI.Dependencies dependencies;
  public final ICOrderStatusLegacyDI.OrderDeliveryFragmentDependencies mainDependencies;

  public DaggerICOrderStatusLegacyDI_Component(ICOrderStatusLegacyDI.Dependencies dependencies,
      ICOrderStatusLegacyDI.OrderDeliveryFragmentDependencies mainDependenciesParam) {

    this.dependencies = dependencies;
    this.mainDependencies = mainDependenciesParam;
  }
}
