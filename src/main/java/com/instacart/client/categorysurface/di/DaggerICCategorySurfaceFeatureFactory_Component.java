/*
 * Dagger component implementation that keeps the ICCategorySurfaceFeatureFactory.Dependencies
 * passed to its constructor in a public final field.
 */
package com.instacart.client.categorysurface.di;

public final class DaggerICCategorySurfaceFeatureFactory_Component implements ICCategorySurfaceFeatureFactory.Component {
  public final ICCategorySurfaceFeatureFactory.Dependencies dependencies;

  public DaggerICCategorySurfaceFeatureFactory_Component(
      ICCategorySurfaceFeatureFactory.Dependencies dependenciesParam,
      DaggerICCategorySurfaceFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}
