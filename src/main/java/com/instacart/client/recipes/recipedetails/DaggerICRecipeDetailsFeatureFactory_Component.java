/*
 * Holds the recipe-details feature's Dependencies and returns them from getDependencies. Callers
 * obtain it through factory().create(dependencies).
 */
package com.instacart.client.recipes.recipedetails;

public final class DaggerICRecipeDetailsFeatureFactory_Component implements ICRecipeDetailsFeatureFactory.Component {
  public final ICRecipeDetailsFeatureFactory.Dependencies dependencies;

  public DaggerICRecipeDetailsFeatureFactory_Component(
      ICRecipeDetailsFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  @Override
  public ICRecipeDetailsFeatureFactory.Dependencies getDependencies() {
    return dependencies;
  }

    public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    public DaggerICRecipeDetailsFeatureFactory_Component create(ICRecipeDetailsFeatureFactory.Dependencies dependencies) {
      // Each call returns a new component; a null argument throws NullPointerException before the
      // constructor runs.
      return new DaggerICRecipeDetailsFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies));
    }
  }
}
