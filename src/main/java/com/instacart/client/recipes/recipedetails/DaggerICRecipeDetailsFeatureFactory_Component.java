package com.instacart.client.recipes.recipedetails;

/**
 * Holds only the Dependencies; this component builds no providers of its own.
 */
public final class DaggerICRecipeDetailsFeatureFactory_Component implements ICRecipeDetailsFeatureFactory.Component {
  public final ICRecipeDetailsFeatureFactory.Dependencies dependencies;

  public DaggerICRecipeDetailsFeatureFactory_Component(
      ICRecipeDetailsFeatureFactory.Dependencies dependenciesParam,
      DaggerICRecipeDetailsFeatureFactory_Component$1 accessMarker) {
    this.dependencies = dependenciesParam;
  }
}
