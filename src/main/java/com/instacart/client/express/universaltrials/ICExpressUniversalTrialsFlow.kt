/*
 * Wires three universal-trials screens into one navigation flow: a bottom sheet, a subscription
 * confirmation screen and a post-subscription screen. A caller builds the Component through
 * createComponent. That pairs the host-supplied Callbacks with a DI component, which lives until
 * the returned scope is disposed. createFlow then binds each contract type to the formula taken
 * from that DI component. It adapts each formula's input callbacks so that screen events reach the
 * host through Callbacks, tagged with the contract that raised them.
 */
package com.instacart.client.express.universaltrials

import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.express.universaltrials.confirmsubscription.ICExpressUniversalTrialsConfirmSubscriptionContract
import com.instacart.client.express.universaltrials.confirmsubscription.ICExpressUniversalTrialsConfirmSubscriptionFormula
import com.instacart.client.express.universaltrials.di.ICExpressUniversalTrialsComponent
import com.instacart.client.express.universaltrials.di.ICExpressUniversalTrialsFlowDI
import com.instacart.client.express.universaltrials.postsubscription.ICExpressUniversalTrialsPostSubscriptionContract
import com.instacart.client.express.universaltrials.postsubscription.ICExpressUniversalTrialsPostSubscriptionFormula
import com.instacart.formula.rxjava3.toObservable
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentStoreBuilder

/**
 * Generic over Dependencies, which the shown code never reads; createFlow relies only on
 * Component.
 */
abstract class ICExpressUniversalTrialsFlow<Dependencies> : FlowFactory<Dependencies, ICExpressUniversalTrialsFlow.Component> {

    /**
     * Holds the host callbacks and the DI graph side by side; every bind lambda below reads both
     * from it as deps.
     */
    class Component(val callbacks: Callbacks, val flowComponent: ICExpressUniversalTrialsComponent)

    companion object {
        /**
         * Builds the DI graph from dependencies and returns a DisposableScope whose dispose
         * forwards to that graph's scope, so the Component should not be used after disposal.
         */
        fun createComponent(
            dependencies: ICExpressUniversalTrialsFlowDI.Dependencies,
            callbacks: Callbacks
        ): DisposableScope<Component> {
            val scope = ICExpressUniversalTrialsFlowDI.createComponent(dependencies)
            return DisposableScope(Component(callbacks, scope.component), scope::dispose)
        }
    }

    /**
     * The three navigation callbacks that take a Pair carry the originating FragmentContract with
     * the payload; onCloseModal gets the contract alone, while payment and URL callbacks get no
     * contract.
     */
    data class Callbacks(
        val onCloseModal: (FragmentContract<*>) -> Unit,
        val onNavigateToExpress: (Pair<FragmentContract<*>, ICNavigateToExpressData>) -> Unit,
        val onNavigateToConfirmation: (Pair<FragmentContract<*>, String>) -> Unit,
        val onNavigateToPostSubscription: (Pair<FragmentContract<*>, String>) -> Unit,
        val onAddPaymentMethodSelected: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
        val onNavigateToUrl: (ICNavigateToUrlData) -> Unit
    )

    // Each contract's formula is turned into an Observable via the (formula, input) helper.
    override fun createFlow(): Flow<Component> = Flow(
        FragmentStoreBuilder<Component>().apply {
            /**
             * The sheet's onNavigateToConfirmation forwards only it.path. Its
             * onExpressTrialUpgraded is routed to onNavigateToPostSubscription, so upgrades from
             * the sheet and from the confirmation screen both reach the host through that one
             * callback.
             */
            bind(ICExpressUniversalTrialsBottomSheetContract::class) { deps, contract ->
                deps.flowComponent.universalTrialsBottomSheetFormula().toObservable(
                    ICExpressUniversalTrialsBottomSheetFormula.Input(
                        containerPath = contract.containerPath,
                        onCloseModal = { deps.callbacks.onCloseModal(contract) },
                        onNavigateToExpress = { deps.callbacks.onNavigateToExpress(contract to it) },
                        onNavigateToConfirmation = { deps.callbacks.onNavigateToConfirmation(contract to it.path) },
                        onAddPaymentMethodSelected = { deps.callbacks.onAddPaymentMethodSelected(it) },
                        onExpressTrialUpgraded = { deps.callbacks.onNavigateToPostSubscription(contract to it) },
                        onNavigateToUrl = { deps.callbacks.onNavigateToUrl(it) }
                    )
                )
            }
            /**
             * A back press here is reported as onCloseModal for this contract, the same callback
             * the bottom sheet uses for its close.
             */
            bind(ICExpressUniversalTrialsConfirmSubscriptionContract::class) { deps, contract ->
                deps.flowComponent.universalTrialsConfirmSubscriptionFormula().toObservable(
                    ICExpressUniversalTrialsConfirmSubscriptionFormula.Input(
                        containerPath = contract.containerPath,
                        onBackPressed = { deps.callbacks.onCloseModal(contract) },
                        onAddPaymentMethodSelected = { deps.callbacks.onAddPaymentMethodSelected(it) },
                        onExpressTrialUpgraded = { deps.callbacks.onNavigateToPostSubscription(contract to it) }
                    )
                )
            }
            /**
             * This screen only has a CTA, and clicking it closes the modal for this contract, so
             * the flow ends through onCloseModal.
             */
            bind(ICExpressUniversalTrialsPostSubscriptionContract::class) { deps, contract ->
                deps.flowComponent.universalTrialsPostSubscriptionFormula().toObservable(
                    ICExpressUniversalTrialsPostSubscriptionFormula.Input(
                        containerPath = contract.containerPath,
                        onCtaClicked = { deps.callbacks.onCloseModal(contract) }
                    )
                )
            }
        }.build()
    )
}
