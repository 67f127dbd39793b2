/*
 * Supplies, on each get() call, a new checkout model builder chosen by classId. Id 0 yields the
 * delivery address builder and any other id yields the marketing opt-in builder. Both builders
 * share the five provider slots, whose declared types fit only id 0, so for other ids the third
 * slot is read back as the relay. Dependencies are pulled from the providers only when get() runs,
 * in the order the target constructor takes them, and never during construction.
 */
package com.instacart.client.checkout.v3.address;

import android.content.Context;

import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateActionDelegate;
import com.instacart.client.checkout.v3.marketingoptin.ICCheckoutMarketingOptInModelBuilder;

import javax.inject.Provider;

// Shared factory: classId 0 builds the delivery address model builder, any other id the marketing opt-in one.
public final class ICCheckoutDeliveryAddressModelBuilder_Factory implements Provider {
    /**
     * Fixed at construction and read on every get() to pick which builder to create. get() tests
     * only for 0, so 1 and every other value behave alike there.
     */
    public final int classId;
    public final Provider<Context> contextProvider;
    public final Provider<ICCheckoutStepActionDelegate> stepActionsProvider;
    public final Provider<ICFullScreenAddressUpdateActionDelegate> addressActionsProvider;
    public final Provider<ICCheckoutStepTextHeaderFactory> headerFactoryProvider;
    public final Provider<ICCheckoutStepFactory> stepFactoryProvider;

    /**
     * Both branches store the same five providers, so the stored state does not depend on classId.
     * The providers are held, not invoked, until get().
     */
    public ICCheckoutDeliveryAddressModelBuilder_Factory(Provider contextProvider, Provider stepActionsProvider, Provider addressActionsProvider, Provider headerFactoryProvider, Provider stepFactoryProvider, int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.contextProvider = contextProvider;
            this.stepActionsProvider = stepActionsProvider;
            this.addressActionsProvider = addressActionsProvider;
            this.headerFactoryProvider = headerFactoryProvider;
            this.stepFactoryProvider = stepFactoryProvider;
            return;
        }
        this.contextProvider = contextProvider;
        this.stepActionsProvider = stepActionsProvider;
        this.addressActionsProvider = addressActionsProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.stepFactoryProvider = stepFactoryProvider;
    }

    @Override public Object get() {
        switch (classId) {
            case 0: {
                Context context = contextProvider.get();
                ICCheckoutStepActionDelegate stepActions = stepActionsProvider.get();
                ICFullScreenAddressUpdateActionDelegate addressActions = addressActionsProvider.get();
                ICCheckoutStepTextHeaderFactory headerFactory = headerFactoryProvider.get();
                ICCheckoutStepFactory stepFactory = stepFactoryProvider.get();
                return new ICCheckoutDeliveryAddressModelBuilder(context, stepActions, addressActions, headerFactory, stepFactory);
            }
            default: {
                Context context = contextProvider.get();
                ICCheckoutStepActionDelegate stepActions = stepActionsProvider.get();
                // Through the raw slot, the third provider's value is cast to the relay. If the
                // provider bound for this id yields anything else, this line throws
                // ClassCastException.
                ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) addressActionsProvider.get();
                ICCheckoutStepTextHeaderFactory headerFactory = headerFactoryProvider.get();
                ICCheckoutStepFactory stepFactory = stepFactoryProvider.get();
                return new ICCheckoutMarketingOptInModelBuilder(context, stepActions, relay, headerFactory, stepFactory);
            }
        }
    }
}
