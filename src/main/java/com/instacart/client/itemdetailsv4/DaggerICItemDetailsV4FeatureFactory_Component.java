/*
 * Holds the Dependencies object behind the item-details feature component, built through a
 * Builder. Callers set dependencies on the Builder and then call build. The Builder checks for
 * null at both steps, so a component built this way always has its dependencies.
 */
package com.instacart.client.itemdetailsv4;

public final class DaggerICItemDetailsV4FeatureFactory_Component implements ICItemDetailsV4FeatureFactory.Component {
    public final ICItemDetailsV4FeatureFactory.Dependencies dependencies;

    /**
     * Takes the object as given; null checks happen only on the Builder path.
     */
    public DaggerICItemDetailsV4FeatureFactory_Component(ICItemDetailsV4FeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICItemDetailsV4FeatureFactory.Dependencies dependencies;

        /**
         * Throws NullPointerException at once on a null argument. Returns the same Builder so
         * calls can be chained.
         */
        public Builder dependencies(ICItemDetailsV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = java.util.Objects.requireNonNull(dependencies);
            return this;
        }

        /**
         * Throws NullPointerException with the message "dependencies must be set" if dependencies
         * was never called. Each call returns a new component that shares the same Dependencies.
         */
        public DaggerICItemDetailsV4FeatureFactory_Component build() {
            return new DaggerICItemDetailsV4FeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
        }
    }
}
