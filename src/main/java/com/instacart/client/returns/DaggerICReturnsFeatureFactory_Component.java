/*
 * Implements the returns feature component by forwarding to a Dependencies object supplied through
 * its Builder. build requires dependencies to have been set first. generalAdapterDelegateFactory
 * rejects a null result from that object with a NullPointerException instead of returning it.
 */
package com.instacart.client.returns;

import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory;

public final class DaggerICReturnsFeatureFactory_Component implements ICReturnsFeatureFactory.Component {
  public final ICReturnsFeatureFactory.Dependencies dependencies;

  public DaggerICReturnsFeatureFactory_Component(ICReturnsFeatureFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ICGeneralAdapterDelegateFactory generalAdapterDelegateFactory() {
    return java.util.Objects.requireNonNull(dependencies.generalAdapterDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICReturnsFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICReturnsFeatureFactory.Dependencies dependencies) {
      // Rejects null at this call rather than deferring the failure until build runs.
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    public DaggerICReturnsFeatureFactory_Component build() {
      // Fails with this message when dependencies was never called on the builder.
      return new DaggerICReturnsFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
    }
  }
}
