/*
 * Builds the address management screen. It creates a Dagger component, turns the screen key into
 * formula input, and wires ICAddressManagementFormula by hand from objects the host supplies
 * through Dependencies. The nested ICAddressDetailsFormula gets its own autocomplete formula,
 * repos and dialog factory. The list, event, location, layout and logged-in configuration formulas
 * come straight from Dependencies. The result is a Feature that pairs the formula's output stream
 * for that input with a view factory holding the component.
 */
package com.instacart.client.address.management

import com.instacart.client.address.ICAddressFormatter
import com.instacart.client.address.ICAddressManagementInputFactory
import com.instacart.client.address.analytics.ICAddressAnalytics
import com.instacart.client.address.autocomplete.ICAddressAutocompleteFormula
import com.instacart.client.address.details.ICAddressDetailsFormula
import com.instacart.client.address.graphql.ICAddressAutocompleteRepo
import com.instacart.client.address.graphql.ICAddressEventFormula
import com.instacart.client.address.graphql.ICAddressListFormula
import com.instacart.client.address.graphql.ICAddressLocalityRepo
import com.instacart.client.address.graphql.ICAddressManagementLayoutFormula
import com.instacart.client.address.graphql.ICDeleteAddressRepo
import com.instacart.client.address.graphql.ICSaveAddressUseCase
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.client.loggedin.ICChangeAddressUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

object ICAddressManagementFeatureFactory :
    FeatureFactory<ICAddressManagementFeatureFactory.Dependencies, ICAddressManagementKey> {
    /**
     * Each call builds a fresh component, input and formula tree, so two initializations share
     * nothing except what Dependencies itself returns.
     */
    override fun initialize(dependencies: Dependencies, key: ICAddressManagementKey): Feature<*> {
        // Calls the generated component constructor directly rather than the Factory declared
        // below; the component is used only by the view factory.
        val component = DaggerICAddressManagementFeatureFactory_Component(
            dependencies,
            null,
        )

        // The key is turned into formula input before anything runs; the same input feeds the
        // observable at the end.
        val input = dependencies.addressManagementInputFactory().create(key)

        // addressFormatter and dialogRenderModelFactory are each passed at two depths of this
        // tree. ICAddressAnalytics is built twice around the same analytics service, once for the
        // details formula and once for the outer formula.
        val formula = ICAddressManagementFormula(
            addressDetailsFormula = ICAddressDetailsFormula(
                addressAutocompleteFormula = ICAddressAutocompleteFormula(
                    addressAutocompleteRepo = dependencies.addressAutocompleteRepo(),
                    schedulers = dependencies.schedulers(),
                    addressFormatter = dependencies.addressFormatter(),
                ),
                analytics = ICAddressAnalytics(dependencies.analyticsService()),
                deleteAddressRepo = dependencies.deleteAddressRepo(),
                dialogFactory = dependencies.dialogRenderModelFactory(),
                localityRepo = dependencies.addressLocalityRepo(),
                saveAddressUseCase = dependencies.saveAddressUseCase()
            ),
            addressEventFormula = dependencies.addressEventFormula(),
            addressListFormula = dependencies.addressListFormula(),
            analytics = ICAddressAnalytics(dependencies.analyticsService()),
            currentLocationFormula = dependencies.currentLocationFormula(),
            changeAddressUseCase = dependencies.changeAddressUseCase(),
            layoutFormula = dependencies.addressManagementLayoutFormula(),
            loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula(),
            updateAddressDialogFactory = UpdateAddressDialogFactory(dependencies.context(), dependencies.dialogRenderModelFactory()),
            addressFormatter = dependencies.addressFormatter(),
            partialPostalCodeWarningFactory = dependencies.partialPostalCodeWarningFactory()
        )

        // Pairs the formula's output stream for this input with the view factory that renders it.
        return Feature(
            formula.toObservable(input),
            ICAddressManagementViewFactory(component)
        )
    }

    /**
     * Lists everything the host must supply; context() from WithContext is used only for
     * UpdateAddressDialogFactory here.
     */
    interface Dependencies : WithContext {
        fun addressManagementInputFactory(): ICAddressManagementInputFactory
        fun addressAutocompleteRepo(): ICAddressAutocompleteRepo
        fun schedulers(): ICAppSchedulers
        fun addressFormatter(): ICAddressFormatter
        fun deleteAddressRepo(): ICDeleteAddressRepo
        fun analyticsService(): ICAnalyticsInterface
        fun dialogRenderModelFactory(): ICDialogRenderModelFactory
        fun addressLocalityRepo(): ICAddressLocalityRepo
        fun saveAddressUseCase(): ICSaveAddressUseCase
        fun addressEventFormula(): ICAddressEventFormula
        fun addressListFormula(): ICAddressListFormula

        fun currentLocationFormula(): ICCurrentLocationFormula
        fun changeAddressUseCase(): ICChangeAddressUseCase
        fun addressManagementLayoutFormula(): ICAddressManagementLayoutFormula
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun partialPostalCodeWarningFactory(): ICPartialPostalCodeWarningFactory
    }

    /**
     * With no modules, the component can expose only what Dependencies provides.
     */
    @dagger.Component(
        modules = [
        ],
        dependencies = [
            ICAddressManagementFeatureFactory.Dependencies::class
        ]
    )
    interface Component {
        /**
         * Builds the component from Dependencies; initialize does not call this factory.
         */
        @dagger.Component.Factory
        interface Factory {
            fun create(
                deps: Dependencies,
            ): Component
        }
    }
}
