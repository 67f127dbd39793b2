package com.instacart.client.account.menu

import com.instacart.client.account.ICAccountFlowFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.rxjava3.toObservable

class ICAccountMenuFeatureFactory : FeatureFactory {
    /**
     * Both casts throw ClassCastException if this factory is registered for another component or
     * key type.
     */
    override fun initialize(dependencies: Any, key: FragmentKey): Feature {
        dependencies as ICAccountFlowFactory.Component
        key as ICAccountMenuFragmentKey
        // Input wires each navigation callback straight through, so the formula never holds the
        // callbacks object itself.
        return Feature(
            formula = dependencies.flowComponent.menuFormula().toObservable(
                input = ICAccountMenuFormula.Input(
                    navigateToCountrySelector = dependencies.callbacks.navigateToCountrySelector,
                    navigateToAddressManagementScreen = dependencies.callbacks.navigateToAddressManagementScreen,
                    navigateToAccountRoute = dependencies.callbacks.navigateToAccountRoute,
                    onLogout = dependencies.callbacks.onLogout
                )
            ),
            viewFactory = dependencies.flowComponent.menuViewFactory()
        )
    }
}
