/*
 * Wires the recipes-collection feature's object graph from a single Dependencies instance. Six
 * adapter providers each forward one Dependencies method, and shared factory classes combine them
 * into the spotlight, fixed-content, themes-and-sets and finally the recipes-collection formula
 * providers. Callers build the component with builder().dependencies(...).build(). The constructor
 * stores the Dependencies and runs initialize once, which leaves the provider fields as a chain in
 * which later providers hold references to earlier ones. getDependencies returns the same instance
 * the component was built with.
 */
package com.instacart.client.recipes.collection;

import com.instacart.client.authv4.di.ICAuthV4ScopeManager_Factory;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.containers.ICCartContainerParamUseCase_Factory;
import com.instacart.client.containers.banners.ICClaimCouponUseCase_Factory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.items.pricing.ICPricingService_Factory;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.recipes.ICRecipeCardCarouselFormula;
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsDataFormula;
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsFormula;
import com.instacart.client.recipes.collection.fixed.ICFixedRecipeContentFormula;
import com.instacart.client.recipes.collection.fixed.ICSpotlightRecipeDataFormula;
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula;
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo;
import com.instacart.client.toast.ICToastService_Factory;

import javax.inject.Provider;

/**
 * All wiring state sits in the public provider fields below, which are set once while the
 * constructor runs.
 */
public final class DaggerICRecipesCollectionFeatureFactory_Component implements ICRecipesCollectionFeatureFactory.Component {
  /**
   * The one Dependencies source; every adapter provider created in initialize holds this same
   * reference.
   */
  public final ICRecipesCollectionFeatureFactory.Dependencies dependencies;

  /**
   * The provider fields are public and not final, and only initialize assigns them, so they stay
   * null until the constructor has run it.
   */
  public Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;

  public Provider<ICRecipeBoxFormula> recipeBoxFormulaProvider;

  public Provider<ICResourceLocator> resourceLocatorProvider;

  public Provider<ICRecipeCollectionsRepo> recipeCollectionsRepoProvider;

  public Provider<ICSpotlightRecipeDataFormula> iCSpotlightRecipeDataFormulaProvider;

  public Provider<ICFixedRecipeContentFormula> iCFixedRecipeContentFormulaProvider;

  public Provider<ICRecipeThemesAndSetsDataFormula> iCRecipeThemesAndSetsDataFormulaProvider;

  public Provider<ICRecipeCardCarouselFormula> recipeCardCarouselFormulaProvider;

  public Provider<ICRecipeThemesAndSetsFormula> iCRecipeThemesAndSetsFormulaProvider;

  /**
   * Top of the chain: the collection formula's provider, built from four of the providers above.
   */
  public Provider<ICRecipesCollectionFormula> iCRecipesCollectionFormulaProvider;

  @Override
  public ICRecipesCollectionFeatureFactory.Dependencies getDependencies() {
    return dependencies;
  }

  /**
   * Built through builder(); wires every provider from the dependencies.
   */
  public DaggerICRecipesCollectionFeatureFactory_Component(
      ICRecipesCollectionFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;

    // The adapter providers created here only store dependenciesParam; they call into it only when
    // their get() runs.
    initialize(dependenciesParam);
  }

  /**
   * Needed because the adapter classes implement the raw Provider type but are assigned to typed
   * Provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ICRecipesCollectionFeatureFactory.Dependencies dependenciesParam) {
    // Order matters: each factory below receives the current value of the fields passed to it, so
    // a field must be assigned before any line that hands it on, or that factory receives null.
    this.loggedInConfigurationFormulaProvider = new com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_loggedInConfigurationFormula(
        dependenciesParam);

    this.cartBadgeFormulaProvider = new com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_cartBadgeFormula(dependenciesParam);

    this.recipeBoxFormulaProvider = new com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeBoxFormula(dependenciesParam);

    this.resourceLocatorProvider = new com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_resourceLocator(dependenciesParam);

    this.recipeCollectionsRepoProvider = new com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeCollectionsRepo(dependenciesParam);

    // Shared factory classes; the trailing argument selects which type they build.
    this.iCSpotlightRecipeDataFormulaProvider = new ICClaimCouponUseCase_Factory(recipeCollectionsRepoProvider, 3);

    // Fixed content takes the recipe box, the resource locator and the spotlight provider built
    // just above, so this line must come after that one.
    this.iCFixedRecipeContentFormulaProvider = new ICPricingService_Factory(recipeBoxFormulaProvider, resourceLocatorProvider, iCSpotlightRecipeDataFormulaProvider, 2);

    // Themes-and-sets data needs only the collections repo, the same provider the spotlight
    // factory received.
    this.iCRecipeThemesAndSetsDataFormulaProvider = new ICAuthV4ScopeManager_Factory(recipeCollectionsRepoProvider, 5);

    // The carousel adapter is created here because the themes-and-sets factory on the next line
    // takes it.
    this.recipeCardCarouselFormulaProvider = new com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeCardCarouselFormula(dependenciesParam);

    // Takes the themes data, the carousel and the repo; the repo provider is now shared by three
    // consumers in this graph.
    this.iCRecipeThemesAndSetsFormulaProvider = new ICCartContainerParamUseCase_Factory(iCRecipeThemesAndSetsDataFormulaProvider, recipeCardCarouselFormulaProvider, recipeCollectionsRepoProvider, 2);

    // Last step: joins the logged-in configuration, the cart badge, the fixed content and the
    // themes-and-sets providers.
    this.iCRecipesCollectionFormulaProvider = new ICToastService_Factory(loggedInConfigurationFormulaProvider, cartBadgeFormulaProvider, iCFixedRecipeContentFormulaProvider, iCRecipeThemesAndSetsFormulaProvider, 3);
  }

  /**
   * Adapts Dependencies.loggedInConfigurationFormula() to a Provider; the five adapter classes
   * below follow the same pattern, each for its own method.
   */
  public static final class com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_loggedInConfigurationFormula implements Provider {
    public final ICRecipesCollectionFeatureFactory.Dependencies dependencies;

    public com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_loggedInConfigurationFormula(
        ICRecipesCollectionFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // The value is requested again on every get(); whether one instance is reused is up to
      // Dependencies.
      ICLoggedInConfigurationFormula loggedInConfigurationFormulaParam =
        dependencies.loggedInConfigurationFormula();
      // A null result is turned into a NullPointerException here, so consumers of this provider
      // never receive null.
      if (loggedInConfigurationFormulaParam == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return loggedInConfigurationFormulaParam;
    }
  }

  /**
   * Same call-then-null-check shape, forwarding cartBadgeFormula().
   */
  public static final class com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_cartBadgeFormula implements Provider {
    public final ICRecipesCollectionFeatureFactory.Dependencies dependencies;

    public com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_cartBadgeFormula(ICRecipesCollectionFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // Fetched on each get(), not cached in this class.
      ICCartBadgeFormula cartBadgeFormulaParam = dependencies.cartBadgeFormula();
      if (cartBadgeFormulaParam == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return cartBadgeFormulaParam;
    }
  }

  /**
   * Forwards recipeBoxFormula(); the fixed-content factory is its only consumer in this graph.
   */
  public static final class com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeBoxFormula implements Provider {
    public final ICRecipesCollectionFeatureFactory.Dependencies dependencies;

    public com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeBoxFormula(ICRecipesCollectionFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICRecipeBoxFormula recipeBoxFormulaParam = dependencies.recipeBoxFormula();
      if (recipeBoxFormulaParam == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return recipeBoxFormulaParam;
    }
  }

  /**
   * Forwards resourceLocator(); the fixed-content factory is its only consumer in this graph.
   */
  public static final class com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_resourceLocator implements Provider {
    public final ICRecipesCollectionFeatureFactory.Dependencies dependencies;

    public com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_resourceLocator(ICRecipesCollectionFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICResourceLocator resourceLocatorParam = dependencies.resourceLocator();
      if (resourceLocatorParam == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return resourceLocatorParam;
    }
  }

  /**
   * Forwards recipeCollectionsRepo(), which three factories in initialize share through one
   * adapter.
   */
  public static final class com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeCollectionsRepo implements Provider {
    public final ICRecipesCollectionFeatureFactory.Dependencies dependencies;

    public com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeCollectionsRepo(ICRecipesCollectionFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICRecipeCollectionsRepo recipeCollectionsRepoParam = dependencies.recipeCollectionsRepo();
      if (recipeCollectionsRepoParam == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return recipeCollectionsRepoParam;
    }
  }

  /**
   * Forwards recipeCardCarouselFormula() to the themes-and-sets factory.
   */
  public static final class com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeCardCarouselFormula implements Provider {
    public final ICRecipesCollectionFeatureFactory.Dependencies dependencies;

    public com_instacart_client_recipes_collection_ICRecipesCollectionFeatureFactory_Dependencies_recipeCardCarouselFormula(ICRecipesCollectionFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICRecipeCardCarouselFormula recipeCardCarouselFormulaParam =
        dependencies.recipeCardCarouselFormula();
      if (recipeCardCarouselFormulaParam == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return recipeCardCarouselFormulaParam;
    }
  }

  /**
   * Returns a new Builder on each call, so two callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until dependencies(...) is called; build() checks it.
     */
    private ICRecipesCollectionFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICRecipesCollectionFeatureFactory.Dependencies dependencies) {
      // Null is rejected right away, so a bad argument fails at this call rather than later in
      // build().
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    /**
     * Each call creates a new component with its own provider graph; a reused builder gives
     * components that read the same Dependencies.
     */
    public DaggerICRecipesCollectionFeatureFactory_Component build() {
      // Throws NullPointerException with the message "dependencies must be set" if
      // dependencies(...) was never called.
      return new DaggerICRecipesCollectionFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
    }
  }
}
