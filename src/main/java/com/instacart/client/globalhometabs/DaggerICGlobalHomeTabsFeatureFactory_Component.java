/*
 * Component implementation that keeps the Dependencies and the ICGlobalHomeTabsKey it is
 * constructed with in public final fields, set once in the constructor.
 */
package com.instacart.client.globalhometabs;

public final class DaggerICGlobalHomeTabsFeatureFactory_Component implements ICGlobalHomeTabsFeatureFactory.Component {
  public final ICGlobalHomeTabsFeatureFactory.Dependencies dependencies;

  public final ICGlobalHomeTabsKey key;

  public DaggerICGlobalHomeTabsFeatureFactory_Component(
      ICGlobalHomeTabsFeatureFactory.Dependencies dependenciesParam,
      ICGlobalHomeTabsKey keyParam) {
    this.dependencies = dependenciesParam;
    this.key = keyParam;
  }
}
