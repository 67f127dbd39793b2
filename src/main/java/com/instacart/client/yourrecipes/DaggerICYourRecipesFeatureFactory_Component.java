/*
 * Implements the your-recipes component by forwarding each getter to the Dependencies passed at
 * construction. The view analytics tracker is exposed as a Provider created once in the
 * constructor, and each get on it asks the dependencies again. Builder must receive dependencies
 * before build, otherwise build throws.
 */
package com.instacart.client.yourrecipes;

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory;
import com.instacart.client.page.analytics.ICViewAnalyticsTracker;
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory;
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory;
import com.instacart.video.ICExoMediaSourceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICYourRecipesFeatureFactory_Component implements ICYourRecipesFeatureFactory.Component {
    public final ICYourRecipesFeatureFactory.Dependencies dependencies;
    /**
     * Created in the constructor and reused, so every call to viewAnalyticsTrackerProvider returns
     * the same Provider instance.
     */
    public Provider<ICViewAnalyticsTracker> viewAnalyticsTrackerProvider;

    /**
     * Only the dependencies are kept.
     */
    public DaggerICYourRecipesFeatureFactory_Component(ICYourRecipesFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
        this.viewAnalyticsTrackerProvider = new com_instacart_client_yourrecipes_ICYourRecipesFeatureFactory_Dependencies_viewAnalyticsTracker(dependencies);
    }

    /**
     * Wraps the dependencies so the tracker is fetched on every get rather than once when the
     * component is built.
     */
    public static final class com_instacart_client_yourrecipes_ICYourRecipesFeatureFactory_Dependencies_viewAnalyticsTracker implements Provider {
        public final ICYourRecipesFeatureFactory.Dependencies dependencies;

        public com_instacart_client_yourrecipes_ICYourRecipesFeatureFactory_Dependencies_viewAnalyticsTracker(ICYourRecipesFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            ICViewAnalyticsTracker viewAnalyticsTracker = this.dependencies.viewAnalyticsTracker();
            // A null tracker throws NullPointerException with this message instead of being
            // returned.
            Objects.requireNonNull(viewAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
            return viewAnalyticsTracker;
        }
    }

    @Override
    public Provider<ICViewAnalyticsTracker> viewAnalyticsTrackerProvider() {
        return viewAnalyticsTrackerProvider;
    }

    @Override
    public ICTrackableRowDelegateFactory getTrackableDelegateFactory() {
        // Unlike the tracker provider, these getters return whatever the dependencies return, with
        // no null check.
        return dependencies.trackableDelegateFactory();
    }

    @Override
    public ICRecipeCardDelegateFactory getRecipeCardDelegateFactory() {
        return dependencies.recipeCardDelegateFactory();
    }

    @Override
    public ICLoadingDelegateFactory getLoadingDelegateFactory() {
        return dependencies.loadingDelegateFactory();
    }

    @Override
    public ICExoMediaSourceFactory getExoMediaSourceFactory() {
        return dependencies.exoMediaSourceFactory();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICYourRecipesFeatureFactory.Dependencies dependencies;

        public Builder dependencies(ICYourRecipesFeatureFactory.Dependencies dependencies) {
            // Rejects null immediately, so a null argument fails here rather than at build.
            this.dependencies = java.util.Objects.requireNonNull(dependencies);
            return this;
        }

        public DaggerICYourRecipesFeatureFactory_Component build() {
            // Fails with "dependencies must be set" if dependencies was never called; each call
            // creates a new component with its own tracker provider.
            return new DaggerICYourRecipesFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
        }
    }
}
