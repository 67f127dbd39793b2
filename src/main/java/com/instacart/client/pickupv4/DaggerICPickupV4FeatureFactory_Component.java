/*
 * Wires the pickup V4 object graph from a caller-supplied Dependencies object. The constructor
 * wraps eleven of its accessor methods in small Provider adapters. It feeds the
 * analytics-interface adapter into an ICPIckupV4Analytics_Factory, then hands that factory and the
 * other ten adapters to an ICPickupV4Formula_Factory stored in iCPickupV4FormulaProvider. Nothing
 * is resolved during construction: each adapter calls back into dependencies only when its get()
 * runs, so a null dependency surfaces at that moment rather than when the component is built. No
 * provider here caches its result, so every request walks the chain again.
 */
package com.instacart.client.pickupv4;

import com.instacart.client.address.graphql.ICAddressEventFormula;
import com.instacart.client.address.graphql.ICAddressListFormula;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.pickupv4.network.ICPickupV4CurrentLocation;
import com.instacart.client.pickupv4.network.ICPickupV4PickupViewLayoutQueryFormula;
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula;
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickupV4FeatureFactory_Component implements ICPickupV4FeatureFactory.Component {
    /**
     * Kept for the lifetime of the component; the same instance is captured by each adapter below,
     * so all of them read from one source.
     */
    public final ICPickupV4FeatureFactory.Dependencies dependencies;

    public javax.inject.Provider<ICAnalyticsInterface> analyticsInterfaceProvider;

    /**
     * Produces ICPIckupV4Analytics through the shared factory with id 0; it reads
     * analyticsInterfaceProvider, so that field must be assigned before this one.
     */
    public javax.inject.Provider<ICPIckupV4Analytics> iCPIckupV4AnalyticsProvider;

    public javax.inject.Provider<ICResourceLocator> resourceLocatorProvider;

    public javax.inject.Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

    public javax.inject.Provider<ICAddressEventFormula> addressEventFormulaProvider;

    public javax.inject.Provider<ICAddressListFormula> addressListFormulaProvider;

    public javax.inject.Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;

    public javax.inject.Provider<ICPickupV4RetailersQueryFormula> pickupRetailersQueryFormulaProvider;

    public javax.inject.Provider<ICPickupV4CurrentLocation> pickupCurrentLocationFormulaProvider;

    public javax.inject.Provider<ICPickupV4PickupViewLayoutQueryFormula> pickupViewLayoutQueryFormulaProvider;

    public javax.inject.Provider<ICExpressCreditBackFormula> expressCreditBackFormulaProvider;

    public javax.inject.Provider<ICPickupEtasQueryFormula> pickupEtasQueryFormulaProvider;

    /**
     * Top of the graph: each get() yields a new ICPickupV4Formula whose eleven arguments are
     * fetched fresh from the providers above.
     */
    public javax.inject.Provider<ICPickupV4Formula> iCPickupV4FormulaProvider;

    /**
     * Only stores references and invokes no dependency method, so construction succeeds even if an
     * accessor would later return null. A null dependencies argument is not rejected here either;
     * it shows up as a NullPointerException on the first get() of any adapter.
     */
    public DaggerICPickupV4FeatureFactory_Component(ICPickupV4FeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
        this.analyticsInterfaceProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_analyticsInterface(dependencies);
        // Id 0 selects the ICPIckupV4Analytics branch of the shared factory; any other id would
        // take the order-change-service branch and cast the analytics interface to
        // ICInstacartApiServer.
        this.iCPIckupV4AnalyticsProvider = new ICPIckupV4Analytics_Factory(analyticsInterfaceProvider, 0);
        this.resourceLocatorProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_resourceLocator(dependencies);
        this.loggedInConfigurationFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_loggedInConfigurationFormula(dependencies);
        this.addressEventFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_addressEventFormula(dependencies);
        this.addressListFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_addressListFormula(dependencies);
        this.cartBadgeFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_cartBadgeFormula(dependencies);
        this.pickupRetailersQueryFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupRetailersQueryFormula(dependencies);
        this.pickupCurrentLocationFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupCurrentLocationFormula(dependencies);
        this.pickupViewLayoutQueryFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupViewLayoutQueryFormula(dependencies);
        this.expressCreditBackFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_expressCreditBackFormula(dependencies);
        this.pickupEtasQueryFormulaProvider = new com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupEtasQueryFormula(dependencies);
        // Must stay last: the factory copies the provider references it receives when it is built,
        // so any field assigned after this line would be passed as null and fail once get() runs.
        this.iCPickupV4FormulaProvider = new ICPickupV4Formula_Factory(iCPIckupV4AnalyticsProvider, resourceLocatorProvider, loggedInConfigurationFormulaProvider, addressEventFormulaProvider, addressListFormulaProvider, cartBadgeFormulaProvider, pickupRetailersQueryFormulaProvider, pickupCurrentLocationFormulaProvider, pickupViewLayoutQueryFormulaProvider, expressCreditBackFormulaProvider, pickupEtasQueryFormulaProvider);
    }

    /**
     * Adapts dependencies.analyticsInterface() to Provider; its only consumer is the analytics
     * factory, which wraps the result in ICPIckupV4Analytics.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_analyticsInterface implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_analyticsInterface(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            // Checked on every call, so a null return throws NullPointerException with this
            // message at get() time instead of reaching the analytics constructor.
            return Objects.requireNonNull(dependencies.analyticsInterface(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the second ICPickupV4Formula argument; each get() re-invokes
     * dependencies.resourceLocator(), so whether the same locator comes back each time is up to
     * the Dependencies implementation.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_resourceLocator implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_resourceLocator(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the third formula argument from dependencies.loggedInConfigurationFormula(),
     * null-checked the same way as the analytics adapter.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_loggedInConfigurationFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_loggedInConfigurationFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the fourth formula argument, the address event formula.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_addressEventFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_addressEventFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.addressEventFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the fifth formula argument, the address list formula.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_addressListFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_addressListFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.addressListFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the sixth formula argument, the cart badge formula.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_cartBadgeFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_cartBadgeFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.cartBadgeFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the seventh formula argument, the pickup retailers query formula.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupRetailersQueryFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupRetailersQueryFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.pickupRetailersQueryFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the eighth formula argument; the accessor is named pickupCurrentLocationFormula but
     * its value is typed ICPickupV4CurrentLocation.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupCurrentLocationFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupCurrentLocationFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.pickupCurrentLocationFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the ninth formula argument, the pickup view layout query formula.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupViewLayoutQueryFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupViewLayoutQueryFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.pickupViewLayoutQueryFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the tenth formula argument, the express credit back formula.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_expressCreditBackFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_expressCreditBackFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.expressCreditBackFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the eleventh and last formula argument, the pickup ETAs query formula; like every
     * adapter here it holds no cached value.
     */
    public static final class com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupEtasQueryFormula implements Provider {
        public final ICPickupV4FeatureFactory.Dependencies dependencies;

        public com_instacart_client_pickupv4_ICPickupV4FeatureFactory_Dependencies_pickupEtasQueryFormula(ICPickupV4FeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @java.lang.Override
        public Object get() {
            return Objects.requireNonNull(dependencies.pickupEtasQueryFormula(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
