/*
 * Turns one Dependencies object into a provider of ICInspirationTabFormula, and passes a few
 * delegate factories straight through from that same object. The constructor makes small providers
 * that each read a single value from Dependencies, then chains them. The Apollo API feeds the repo
 * provider, the repo feeds the feed data formula, and that plus analytics feeds the feed formula.
 * Those, together with the configuration, cart badge and resource locator providers, feed the tab
 * formula provider. Builder is the entry point, and it rejects a null or missing Dependencies
 * before any of this runs.
 */
package com.instacart.client.inspirationtab;

import com.instacart.analytics.mrc.ICMRCAnalyticsTrackerImpl_Factory;
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.charity.ICBeamInterface_Factory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.inspirationtab.analytics.ICInspirationAnalytics;
import com.instacart.client.inspirationtab.data.ICInspirationFeedDataFormula;
import com.instacart.client.inspirationtab.data.ICInspirationFeedDataFormula_Factory;
import com.instacart.client.inspirationtab.data.ICInspirationFeedRepo;
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory;
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory;
import com.instacart.video.ICExoMediaSourceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICInspirationTabFeatureFactory_Component implements ICInspirationTabFeatureFactory.Component {
    /**
     * The provider fields are assigned only in the constructor below.
     */
    public Provider<ICApolloApi> apolloApiProvider;
    public Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;
    /**
     * Captured by every provider wrapper, and used directly by the forwarding accessors further
     * down.
     */
    public final ICInspirationTabFeatureFactory.Dependencies dependencies;
    public Provider<ICInspirationAnalytics> inspirationAnalyticsProvider;
    public Provider<ICInspirationFeedDataFormula> iCInspirationFeedDataFormulaProvider;
    public Provider<ICInspirationFeedFormula> iCInspirationFeedFormulaProvider;
    public Provider<ICInspirationFeedRepo> iCInspirationFeedRepoProvider;
    public Provider<ICInspirationTabFormula> iCInspirationTabFormulaProvider;
    public Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;
    public Provider<ICResourceLocator> resourceLocatorProvider;

    public DaggerICInspirationTabFeatureFactory_Component(ICInspirationTabFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
        // Wrappers are created first because each later factory takes earlier providers as
        // constructor arguments. The locals make sure the same instance ends up both in the field
        // and in the factory that consumes it.
        com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_loggedInConfigurationFormula loggedInConfigurationFormulaProvider = new com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_loggedInConfigurationFormula(dependencies);
        this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
        com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_cartBadgeFormula cartBadgeFormulaProvider = new com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_cartBadgeFormula(dependencies);
        this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
        com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_apolloApi apolloApiProvider = new com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_apolloApi(dependencies);
        this.apolloApiProvider = apolloApiProvider;
        // Built with selector 3, this ICBeamInterface_Factory serves as the feed repo provider
        // here. It receives only the Apollo API provider.
        ICBeamInterface_Factory iCBeamInterface_Factory = new ICBeamInterface_Factory(apolloApiProvider, 3);
        this.iCInspirationFeedRepoProvider = iCBeamInterface_Factory;
        // This consumes the repo provider created just above, so it must be built after it.
        ICInspirationFeedDataFormula_Factory iCInspirationFeedDataFormula_Factory = new ICInspirationFeedDataFormula_Factory(iCBeamInterface_Factory);
        this.iCInspirationFeedDataFormulaProvider = iCInspirationFeedDataFormula_Factory;
        com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_inspirationAnalytics inspirationAnalyticsProvider = new com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_inspirationAnalytics(dependencies);
        this.inspirationAnalyticsProvider = inspirationAnalyticsProvider;
        // With selector 2, this factory serves as the feed formula provider. It is fed by the feed
        // data formula provider and the analytics provider.
        ICMRCAnalyticsTrackerImpl_Factory iCMRCAnalyticsTrackerImpl_Factory = new ICMRCAnalyticsTrackerImpl_Factory(iCInspirationFeedDataFormula_Factory, inspirationAnalyticsProvider, 2);
        this.iCInspirationFeedFormulaProvider = iCMRCAnalyticsTrackerImpl_Factory;
        com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_resourceLocator resourceLocatorProvider = new com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_resourceLocator(dependencies);
        this.resourceLocatorProvider = resourceLocatorProvider;
        // Selector 0 makes this factory build ICInspirationTabFormula. The five providers must
        // stay in the order configuration, cart badge, feed formula, resource locator, analytics,
        // because get passes them to the formula constructor by position. The analytics provider
        // is the same instance handed to the feed formula provider above.
        this.iCInspirationTabFormulaProvider = new ICInspirationTabFormula_Factory(loggedInConfigurationFormulaProvider, cartBadgeFormulaProvider, iCMRCAnalyticsTrackerImpl_Factory, resourceLocatorProvider, inspirationAnalyticsProvider, 0);
    }

    /**
     * get reads the value from Dependencies on every call instead of holding it. If Dependencies
     * returns null, it throws NullPointerException with the message below rather than passing null
     * on to a factory.
     */
    public static final class com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_apolloApi implements Provider {
        public final ICInspirationTabFeatureFactory.Dependencies dependencies;

        public com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_apolloApi(ICInspirationTabFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ICApolloApi apolloApi = this.dependencies.apolloApi();
            Objects.requireNonNull(apolloApi, "Cannot return null from a non-@Nullable component method");
            return apolloApi;
        }
    }

    /**
     * Same pattern as the Apollo wrapper: it fetches on every get and fails at once on null.
     */
    public static final class com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_loggedInConfigurationFormula implements Provider {
        public final ICInspirationTabFeatureFactory.Dependencies dependencies;

        public com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_loggedInConfigurationFormula(ICInspirationTabFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ICLoggedInConfigurationFormula loggedInConfigurationFormula = this.dependencies.loggedInConfigurationFormula();
            Objects.requireNonNull(loggedInConfigurationFormula, "Cannot return null from a non-@Nullable component method");
            return loggedInConfigurationFormula;
        }
    }

    /**
     * Same pattern: it reads the cart badge formula afresh on each get and rejects null.
     */
    public static final class com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_cartBadgeFormula implements Provider {
        public final ICInspirationTabFeatureFactory.Dependencies dependencies;

        public com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_cartBadgeFormula(ICInspirationTabFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ICCartBadgeFormula cartBadgeFormula = this.dependencies.cartBadgeFormula();
            Objects.requireNonNull(cartBadgeFormula, "Cannot return null from a non-@Nullable component method");
            return cartBadgeFormula;
        }
    }

    /**
     * Same pattern for the resource locator, which only the tab formula provider consumes.
     */
    public static final class com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_resourceLocator implements Provider {
        public final ICInspirationTabFeatureFactory.Dependencies dependencies;

        public com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_resourceLocator(ICInspirationTabFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ICResourceLocator resourceLocator = this.dependencies.resourceLocator();
            Objects.requireNonNull(resourceLocator, "Cannot return null from a non-@Nullable component method");
            return resourceLocator;
        }
    }

    /**
     * Same pattern. This one wrapper instance is shared by the feed formula and tab formula
     * providers.
     */
    public static final class com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_inspirationAnalytics implements Provider {
        public final ICInspirationTabFeatureFactory.Dependencies dependencies;

        public com_instacart_client_inspirationtab_ICInspirationTabFeatureFactory_Dependencies_inspirationAnalytics(ICInspirationTabFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ICInspirationAnalytics inspirationAnalytics = this.dependencies.inspirationAnalytics();
            Objects.requireNonNull(inspirationAnalytics, "Cannot return null from a non-@Nullable component method");
            return inspirationAnalytics;
        }
    }

    /**
     * Forwards directly to Dependencies on each call. Unlike the provider wrappers above, it
     * applies no null check and returns whatever Dependencies gives.
     */
    @Override
    public ICTrackableRowDelegateFactory trackableRowDelegateFactory() {
        return dependencies.trackableRowDelegateFactory();
    }

    @Override
    public ICLoadingDelegateFactory loadingDelegateFactory() {
        return dependencies.loadingDelegateFactory();
    }

    @Override
    public ICRecipeCardDelegateFactory recipeCardAdapter() {
        // Forwarded the same way, to the Dependencies method of the same name.
        return dependencies.recipeCardAdapter();
    }

    @Override
    public ICExoMediaSourceFactory exoMediaSourceFactory() {
        return dependencies.exoMediaSourceFactory();
    }

    /**
     * Callers set dependencies on the returned Builder and then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICInspirationTabFeatureFactory.Dependencies dependencies;

        /**
         * A null argument throws NullPointerException here, so the error appears where the value
         * is passed in rather than later at build.
         */
        public Builder dependencies(ICInspirationTabFeatureFactory.Dependencies dependencies) {
            this.dependencies = java.util.Objects.requireNonNull(dependencies);
            return this;
        }

        /**
         * If dependencies was never set, this throws NullPointerException with the message below.
         * Each call makes a new component with its own provider graph.
         */
        public DaggerICInspirationTabFeatureFactory_Component build() {
            return new DaggerICInspirationTabFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
        }
    }
}
