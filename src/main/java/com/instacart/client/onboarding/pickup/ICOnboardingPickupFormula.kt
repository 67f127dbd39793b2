/*
 * Hosts a step-wizard container inside a parent flow: it evaluates a logged-in container formula
 * as a child and adds a footer of buttons plus back handling. Three relays connect the callbacks
 * and buttons to the stream logic: module actions go through actionRelay, permission prompts
 * through permissionRequestRelay, and step moves through moveToStepRelay, which feeds the
 * container's stepChanges. While the container shows content, an action router is rebuilt on each
 * evaluation and both streams are subscribed. Until then, only an exit callback is rendered.
 */
package com.instacart.client.onboarding.pickup

import android.content.Context
import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.pickup.ICButtonListModule
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.client.primitive.providers.ICGraphicSectionProvider
import com.instacart.client.primitive.providers.ICTextSectionProvider
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.android.BackCallback
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICOnboardingPickupFormula(
    formula: ICLoggedInContainerFormula,
    private val promptForLocationUseCase: ICPromptForLocationUseCase,
    private val appContext: Context
) : StatelessFormula<ICOnboardingPickupFormula.Input, ICOnboardingPickupFormula.RenderModel>() {

    /**
     * A BehaviorRelay hands its latest step to a new subscriber. It is fed by the footer's "next"
     * transition and by onExit, which sends "flow_complete".
     */
    private val moveToStepRelay = BehaviorRelay.create<String>()
    /**
     * PublishRelay keeps nothing, so an action accepted while no stream is subscribed (before
     * content loads) is dropped.
     */
    private val actionRelay = PublishRelay.create<ICAction>()
    private val permissionRequestRelay = PublishRelay.create<ICPromptForLocationPermissionData>()

    /**
     * Built once per formula instance. The section providers map only the graphic and text
     * primitive module types.
     */
    private val updatedFormula = formula.updateConfiguration(
        ICContainerFormula.Configuration(
            createSectionProviders = {
                ICModuleSectionProviders(
                    ArrayMap<String, ICModuleSectionProvider<*>>().apply {
                        put(ICModules.TYPE_PRIMITIVES_GRAPHIC.type, ICGraphicSectionProvider())
                        put(ICModules.TYPE_PRIMITIVES_TEXT.type, ICTextSectionProvider(null, null))
                    }
                )
            },
            // Blank step names are ignored.
            stepChanges = moveToStepRelay
                .flatMap { step: String? ->
                    val nextStep = step.takeUnless { it.isNullOrBlank() }
                    // For example, "" or " " gives an empty Observable and emits nothing, while
                    // "step_2" is passed through unchanged.
                    if (nextStep != null) Observable.just(nextStep) else Observable.empty()
                }
        )
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<RenderModel> {
        val snapshot = this
        // The child's output includes the container event, the current container and the grid
        // render model used below.
        val containerEvent = snapshot.context.child(updatedFormula, ICLoggedInContainerFormula.Input(
            containerPath = snapshot.input.containerPath,
            callbacks = ICContainerFormula.Callbacks(
                onTriggeredAction = snapshot.input.onAction,
                onModuleActionSelected = { event: ICModuleActionSelected ->
                    actionRelay.accept(event.action)
                },
                onFlowFinished = { container ->
                    val closeCard = container.findModuleOfType(ICModules.TYPE_STEP_WIZARD_COMPLETE_ACTION)
                    val action = closeCard?.data?.action
                    snapshot.input.onFinish(action)
                }
            )
        ))

        // The router and the event streams exist only in the content state, so footer clicks and
        // relay events do nothing until content is shown.
        return if (containerEvent.containerEvent.isContent()) {
            val footerModule = containerEvent.currentContainer?.findModuleOfType(
                ICModules.TYPE_PICKUP_FOOTER_SEGMENT
            )

            val actionRouter = ICActionRouter.Builder().apply {
                // The target comes from the footer module's stepTransitions under "next". If the
                // footer or that key is missing, the click is a no-op.
                onType("navigate_to_next_step") {
                    footerModule?.module?.stepTransitions?.get("next")?.let {
                        moveToStepRelay.accept(it)
                    }
                }
                // The prompt is not handled here. It is forwarded to the permission stream in the
                // updates block.
                onData("prompt_for_location_permission", ICPromptForLocationPermissionData::class) { data ->
                    permissionRequestRelay.accept(data)
                }
            }.build()

            Evaluation(
                RenderModel(
                    containerRenderModel = containerEvent.gridRenderModel,
                    footerButtons = footerModule?.data,
                    onFooterButtonClick = actionRouter::route,
                    onExit = {
                        moveToStepRelay.accept("flow_complete")
                    }
                ),
                snapshot.context.updates {
                    // Module actions selected inside the container reach this router, so they are
                    // handled the same way as footer clicks.
                    events(RxStream.fromObservable { actionRelay }) { event ->
                        transition { actionRouter.route(event) }
                    }
                    events(
                        RxStream.fromObservable {
                            // flatMap pairs each permission result with the data that triggered
                            // it. The handler then knows which action to follow up with, even if
                            // several prompts overlap.
                            permissionRequestRelay.flatMap { permissionData ->
                                promptForLocationUseCase.requestStream(
                                    permissionData,
                                    permissionData.trackingParams,
                                    input.onRequestPermission
                                ).map {
                                    it to permissionData
                                }
                            }
                        }
                    ) { (result, permissionData) ->
                        transition {
                            // Only a granted prompt routes the prompt's action; a denial ends the
                            // prompt with nothing further.
                            val followUpAction = if (result == ICRequestPermissionResult.Granted) permissionData.action else null
                            followUpAction?.let { actionRouter.route(it) }
                        }
                    }
                }
            )
        } else {
            // In a non-content state there is no grid or footer. Back or exit ends the flow with a
            // null action.
            Evaluation(
                RenderModel(onExit = { snapshot.input.onFinish(null) })
            )
        }
    }

    data class Input(
        val containerPath: String,
        val onAction: (ICAction) -> Unit,
        val onRequestPermission: (String) -> Unit,
        val onFinish: (ICAction?) -> Unit,
    )

    data class RenderModel(
        val containerRenderModel: ICContainerGridRenderModel? = null,
        val footerButtons: ICButtonListModule? = null,
        val onFooterButtonClick: (ICAction) -> Unit = {},
        val onExit: () -> Unit
    ) : BackCallback {
        // Returning true always consumes the back press, leaving the exit to onExit: during
        // content this is the "flow_complete" step, otherwise it is onFinish(null).
        override fun onBackPressed(): Boolean {
            onExit()
            return true
        }
    }
}
