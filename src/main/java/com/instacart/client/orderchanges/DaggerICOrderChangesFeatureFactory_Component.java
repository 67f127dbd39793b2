/*
 * Supplies an ICItemSpecFactory built from the image factory that the dependencies object returns;
 * each call builds a new one.
 */
package com.instacart.client.orderchanges;

import com.instacart.client.compose.images.ICNetworkImageFactory;
import com.instacart.client.orderchanges.outputs.ICItemSpecFactory;

import java.util.Objects;

public final class DaggerICOrderChangesFeatureFactory_Component implements ICOrderChangesFeatureFactory.Component {
  public final ICOrderChangesFeatureFactory.Dependencies dependencies;

  public DaggerICOrderChangesFeatureFactory_Component(ICOrderChangesFeatureFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public final ICItemSpecFactory iCItemSpecFactory() {
    ICNetworkImageFactory imageFactory = dependencies.imageFactory();
    // A null image factory from dependencies fails here with NullPointerException rather than
    // later inside ICItemSpecFactory.
    Objects.requireNonNull(imageFactory, "Cannot return null from a non-@Nullable component method");
    return new ICItemSpecFactory(imageFactory);
  }
}
