/*
 * Supplies a new model builder per get() call, chosen by classId. Id 0 makes the checkout user
 * name builder and any other id makes the replacement choice builder. The two builders share four
 * raw provider slots, typed for id 0. For other ids, each slot is reinterpreted by position as the
 * item row factory, the do-not-replace builder, the item click helper and the pick replacement
 * relay. Dependencies are resolved only when get() runs.
 */
package com.instacart.client.checkout.v3.name;

import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.items.ICItemRowFactory;
import com.instacart.client.replacements.choice.ICPickReplacementRelay;
import com.instacart.client.replacements.choice.ICReplacementChoiceDoNotReplaceBuilder;
import com.instacart.client.replacements.choice.ICReplacementChoiceItemClickHelper;
import com.instacart.client.replacements.choice.ICReplacementChoiceModelBuilder;

import javax.inject.Provider;

// Shared factory: classId 0 builds the user name model builder, any other id the replacement choice one.
public final class ICCheckoutUserNameModelBuilder_Factory implements Provider {
    /**
     * Chooses the builder in get(). Only 0 is tested there, so every other value, 1 included,
     * takes the replacement choice path.
     */
    public final int classId;
    public final Provider<ICCheckoutStepActionDelegate> stepActionsProvider;
    public final Provider<ICCheckoutNameInputActionDelegate> nameInputActionsProvider;
    public final Provider<ICCheckoutStepFactory> stepFactoryProvider;
    public final Provider<ICCheckoutStepTextHeaderFactory> headerFactoryProvider;

    /**
     * Both branches assign the same four providers, so the stored state is identical whatever
     * classId is; no provider is invoked here.
     */
    public ICCheckoutUserNameModelBuilder_Factory(Provider stepActionsProvider, Provider nameInputActionsProvider, Provider stepFactoryProvider, Provider headerFactoryProvider, int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.stepActionsProvider = stepActionsProvider;
            this.nameInputActionsProvider = nameInputActionsProvider;
            this.stepFactoryProvider = stepFactoryProvider;
            this.headerFactoryProvider = headerFactoryProvider;
            return;
        }
        this.stepActionsProvider = stepActionsProvider;
        this.nameInputActionsProvider = nameInputActionsProvider;
        this.stepFactoryProvider = stepFactoryProvider;
        this.headerFactoryProvider = headerFactoryProvider;
    }

    @Override public Object get() {
        switch (classId) {
            case 0: {
                ICCheckoutStepActionDelegate stepActions = stepActionsProvider.get();
                ICCheckoutNameInputActionDelegate nameInputActions = nameInputActionsProvider.get();
                ICCheckoutStepFactory stepFactory = stepFactoryProvider.get();
                ICCheckoutStepTextHeaderFactory headerFactory = headerFactoryProvider.get();
                return new ICCheckoutUserNameModelBuilder(stepActions, nameInputActions, stepFactory, headerFactory);
            }
            default: {
                // Each slot's value is cast by position to the type the replacement choice builder
                // expects. A provider bound to a different type makes the matching cast throw
                // ClassCastException. The casts run in slot order, so the first mismatch stops the
                // build.
                ICItemRowFactory itemRowFactory = (ICItemRowFactory) (Object) stepActionsProvider.get();
                ICReplacementChoiceDoNotReplaceBuilder doNotReplaceBuilder = (ICReplacementChoiceDoNotReplaceBuilder) (Object) nameInputActionsProvider.get();
                ICReplacementChoiceItemClickHelper itemClickHelper = (ICReplacementChoiceItemClickHelper) (Object) stepFactoryProvider.get();
                ICPickReplacementRelay relay = (ICPickReplacementRelay) (Object) headerFactoryProvider.get();
                return new ICReplacementChoiceModelBuilder(itemRowFactory, doNotReplaceBuilder, itemClickHelper, relay);
            }
        }
    }
}
