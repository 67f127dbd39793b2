/*
 * Builds the account menu feature for the account flow. The flow component's menu formula becomes
 * an observable of render models. The formula's input is built from the flow's navigation
 * callbacks. The menu view factory draws each emitted state.
 */
package com.instacart.client.account.menu

import com.instacart.client.account.ICAccountFlowFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICAccountMenuFeatureFactory : FeatureFactory<ICAccountFlowFactory.Component, ICAccountMenuFragmentKey> {
    /**
     * Only the account flow binds this factory, so the dependencies are the flow's component.
     */
    override fun initialize(dependencies: ICAccountFlowFactory.Component, key: ICAccountMenuFragmentKey): Feature<*> {
        // Each flow callback is handed to the formula input as is, so country selection, address
        // management, section choice and confirmed logout all run the flow's own handlers.
        return Feature(
            state = dependencies.flowComponent.menuFormula().toObservable(
                input = ICAccountMenuFormula.Input(
                    navigateToCountrySelector = dependencies.callbacks.onShowSelectCountry,
                    navigateToAddressManagementScreen = dependencies.callbacks.onNavigateToAddressManagement,
                    onAccountActionSelected = dependencies.callbacks.onNavigateToSection,
                    onLogoutConfirmed = dependencies.callbacks.onLogout
                )
            ),
            viewFactory = dependencies.flowComponent.menuViewFactory()
        )
    }
}
