package com.instacart.pickup.location.chooser;

/**
 * Only holds the dependencies passed in, which are exposed as a public field.
 */
public final class DaggerICPickupLocationChooserFactory_Component implements ICPickupLocationChooserFactory.Component {
  public final ICPickupLocationChooserFactory.Dependencies dependencies;

  public DaggerICPickupLocationChooserFactory_Component(ICPickupLocationChooserFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
  }
}
