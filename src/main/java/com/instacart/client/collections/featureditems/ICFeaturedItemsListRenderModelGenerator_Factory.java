/*
 * Provider that builds a new featured-items render model generator on every get() call, with no
 * dependencies.
 */
package com.instacart.client.collections.featureditems;

import javax.inject.Provider;

public final class ICFeaturedItemsListRenderModelGenerator_Factory implements Provider {
  @Override
  public Object get() {
    return new ICFeaturedItemsListRenderModelGenerator();
  }

  /**
   * Holds the shared factory instance, created when this nested class is first used under JVM
   * class-initialization rules.
   */
  public static final class InstanceHolder {
    public static final ICFeaturedItemsListRenderModelGenerator_Factory INSTANCE = new ICFeaturedItemsListRenderModelGenerator_Factory();
  }
}
