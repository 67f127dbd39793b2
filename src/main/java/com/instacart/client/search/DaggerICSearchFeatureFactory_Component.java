/*
 * Supplies the search feature's objects from a single Dependencies instance passed in through the
 * nested Builder. Builder.dependencies must be called before build, which otherwise throws
 * IllegalStateException, and the built component keeps that instance for its whole life. Each
 * delegate factory accessor forwards to the matching Dependencies method and rejects a null result
 * with a NullPointerException. iCSearchRepo instead builds a fresh repository around the Apollo
 * API on every call.
 */
package com.instacart.client.search;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory;
import com.instacart.client.ui.itemcards.ICItemCardCDelegateFactory;
import com.instacart.client.ui.itemcards.ICItemCardXLDelegateFactory;
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory;
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory;
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory;
import com.instacart.client.promotedaisles.ICPromotedItemCardCarouselDelegateFactory;
import com.instacart.client.ui.delegates.ICDividerDelegateFactory;

import java.util.Objects;

public final class DaggerICSearchFeatureFactory_Component implements ICSearchFeatureFactory.Component {
  /**
   * Set once by the constructor and read on every accessor call; nothing is cached here, so each
   * call asks Dependencies again.
   */
  public final ICSearchFeatureFactory.Dependencies dependencies;

  /**
   * The constructor does no null check of its own; going through Builder.build is what guarantees
   * a non-null argument.
   */
  public DaggerICSearchFeatureFactory_Component(ICSearchFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;

  }

  @Override
  public final ICSearchRepo iCSearchRepo() {
    // No instance is kept: two calls give two distinct ICSearchRepo objects, each wrapping
    // whatever apolloApi() returns at that moment.
    ICApolloApi api = dependencies.apolloApi();
    // A null api fails here, before the repository is constructed, so ICSearchRepo never receives
    // null.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
    return new ICSearchRepo(api);
  }

  @Override
  public ICItemCardBDelegateFactory itemCardBDelegateFactory() {
    // The null check is the only logic in these delegate accessors, so a Dependencies method
    // returning null surfaces as a NullPointerException at the caller of this component.
    return Objects.requireNonNull(dependencies.itemCardBDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICItemCardCDelegateFactory itemCardCDelegateFactory() {
    return Objects.requireNonNull(dependencies.itemCardCDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICItemCardXLDelegateFactory itemCardXLDelegateFactory() {
    return Objects.requireNonNull(dependencies.itemCardXLDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICItemCardCarouselDelegateFactory itemCardCarouselDelegateFactory() {
    return Objects.requireNonNull(dependencies.itemCardCarouselDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICTrackableRowDelegateFactory trackableRowDelegateFactory() {
    return Objects.requireNonNull(dependencies.trackableRowDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICImageRecipeCarouselDelegateFactory recipeCardCarouselDelegateFactory() {
    return Objects.requireNonNull(dependencies.recipeCardCarouselDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICPromotedItemCardCarouselDelegateFactory promotedItemCardCarouselDelegateFactory() {
    return Objects.requireNonNull(dependencies.promotedItemCardCarouselDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICDividerDelegateFactory dividerDelegateFactory() {
    return Objects.requireNonNull(dependencies.dividerDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICSearchFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICSearchFeatureFactory.Dependencies dependencies) {
      // A null argument throws NullPointerException at once instead of deferring the failure to
      // build.
      this.dependencies = Objects.requireNonNull(dependencies);
      return this;
    }

    public ICSearchFeatureFactory.Component build() {
      // Because the setter rejects null, this branch is reached only when dependencies was never
      // called on this builder.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICSearchFeatureFactory_Component(dependencies);
    }
  }
}
