/*
 * Builds the debug-info feature component from one Dependencies object. Callers get a Builder from
 * builder(), pass the dependencies, then call build(), which hands them to the private
 * constructor. The component only stores them in a public field.
 */
package com.instacart.client.debuginfo;

public final class DaggerICDebugInfoFeatureFactory_Component implements ICDebugInfoFeatureFactory.Component {
    public final ICDebugInfoFeatureFactory.Dependencies dependencies;

    private DaggerICDebugInfoFeatureFactory_Component(ICDebugInfoFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICDebugInfoFeatureFactory.Dependencies dependencies;

        public Builder dependencies(ICDebugInfoFeatureFactory.Dependencies dependencies) {
            this.dependencies = java.util.Objects.requireNonNull(dependencies);
            return this;
        }

        public ICDebugInfoFeatureFactory.Component build() {
            // dependencies() already rejects null, so this fires only when build() runs before
            // dependencies(). The message names the Dependencies type by its canonical name.
            if (dependencies == null) {
                throw new IllegalStateException(ICDebugInfoFeatureFactory.Dependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerICDebugInfoFeatureFactory_Component(dependencies);
        }
    }
}
