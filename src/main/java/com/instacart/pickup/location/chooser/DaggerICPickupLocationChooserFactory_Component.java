/*
 * Assembles the pickup location chooser component from one Dependencies object, which the builder
 * must receive before build is called.
 */
package com.instacart.pickup.location.chooser;

public final class DaggerICPickupLocationChooserFactory_Component implements ICPickupLocationChooserFactory.Component {
  /**
   * Public field holding the Dependencies passed in at build time.
   */
  public final ICPickupLocationChooserFactory.Dependencies dependencies;

  public DaggerICPickupLocationChooserFactory_Component(ICPickupLocationChooserFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICPickupLocationChooserFactory.Dependencies dependencies;

    public Builder dependencies(ICPickupLocationChooserFactory.Dependencies dependencies) {
      // A null argument fails here at once with NullPointerException. The check in build therefore
      // fires only when this method was never called.
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    public ICPickupLocationChooserFactory.Component build() {
      if (dependencies == null) {
        throw new IllegalStateException(ICPickupLocationChooserFactory.Dependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerICPickupLocationChooserFactory_Component(dependencies);
    }
  }
}
