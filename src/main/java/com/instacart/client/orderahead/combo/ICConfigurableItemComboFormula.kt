/*
 * Drives the combo screen. Each evaluation runs the logged-in container formula as a child for the
 * input path. It then pulls the button label and header title out of the returned container's
 * modules and packs them, with the grid content, into a render model. State holds only item
 * feature flags, which the grid builder reads each time it builds rows. The flags start with the
 * toggle off and are replaced on every emission of the logged-in app configuration stream. Module
 * actions selected in the grid go to the input's action router, and back presses go to the input's
 * exit callback.
 */
package com.instacart.client.orderahead.combo

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.orderahead.ICMealsComboButtonData
import com.instacart.client.api.orderahead.ICMealsComboHeaderData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.orderahead.sectionprovider.ICConfigurableItemComboRowFactory
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream

class ICConfigurableItemComboFormula(
    val containerFormula: ICLoggedInContainerFormula,
    val userBundleManager: ICUserBundleManager,
    val rowFactory: ICConfigurableItemComboRowFactory,
) : Formula<ICConfigurableItemComboFormula.Input, ICConfigurableItemComboFormula.State, ICConfigurableItemComboRenderModel>() {

    /**
     * Feature flags fed to the row factory each time the child formula builds the grid.
     */
    data class State(val itemFeatureFlags: ICItemFeatureFlags)

    data class Input(
        val containerPath: String,
        val actionRouter: ICActionRouter,
        val onExit: () -> Unit
    )

    /**
     * Starts with the toggle disabled until a configuration emission replaces it.
     */
    override fun initialState(input: Input): State {
        return State(
            itemFeatureFlags = ICItemFeatureFlags(false)
        )
    }

    /**
     * Wraps the user bundle manager's configuration Observable as a Formula stream. It is consumed
     * in the updates block below.
     */
    val configEvents: Stream<ICLoggedInAppConfiguration> = RxStream.fromObservable {
        userBundleManager.loggedInAppConfigurationStream()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICConfigurableItemComboRenderModel> {
        val snapshot = this
        val event = snapshot.context.child(
            containerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = snapshot.input.containerPath,
                buildGrid = { rowFactory.build(snapshot.state.itemFeatureFlags) },
                callbacks = ICContainerFormula.Callbacks(
                    onModuleActionSelected = snapshot.context.eventCallback { selected: ICModuleActionSelected ->
                        transition {
                            // Routing runs as a side effect inside the transition, and the state
                            // is left unchanged.
                            input.actionRouter.route(selected.action)
                        }
                    }
                )
            )
        )

        val contentLce = event.gridRenderModel.content


        // If the container, the module or its text is missing, the label falls back to an empty
        // string. The nullable cast accepts null data but throws if the data is some other type.
        val buttonText = event.currentContainer
            ?.findModuleOfType(ICModules.TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON)
            ?.let { it.data as ICMealsComboButtonData? }
            ?.text
            ?: ""

        // The combo header title wins; otherwise the container's own title is shown.
        val headerText = event.currentContainer
            ?.findModuleOfType(ICModules.TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER)
            ?.let { it.data as ICMealsComboHeaderData? }
            ?.title
            ?: event.currentContainer?.rawContainer?.title
            ?: ""

        // The title and button label are never null, so the screen can bind them directly even
        // while content is still loading.
        return Evaluation(
            output = ICConfigurableItemComboRenderModel(
                contentLce = contentLce,
                title = headerText,
                buttonText = buttonText,
                containerRenderModel = event.gridRenderModel,
                onBackCallback = snapshot.input.onExit,
            ),
            updates = snapshot.context.updates {
                // Each emission rebuilds the flags from isItemQuantityTypeToggleAllowed. The new
                // state causes another evaluation, so the next grid build sees the updated value.
                events(configEvents) { config ->
                    transition(
                        state.copy(
                            itemFeatureFlags = ICItemFeatureFlags(
                                config.isItemQuantityTypeToggleAllowed()
                            ))
                    )
                }
            },
        )
    }


}
