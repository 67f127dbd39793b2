/*
 * Runs the delivery handoff screen: it builds a logged-in container whose handoff step modules
 * come from the row factory, and it keeps each step's answers in State.selectedOptions, where a
 * null entry means the step is unanswered. When a container arrives, an update seeds one entry per
 * step. Selection callbacks then fill entries and move the expanded accordion module to the first
 * unanswered step. Submitting flattens the answers through selectedValuesToParamMap into the
 * submit use case. Content emitted by requestState marks the submission complete, which either
 * shows the rating model or closes the screen. Module actions go through one action router, and
 * dialogRouter picks the dialog shown from state.
 */
package com.instacart.client.deliveryhandoff.v3

import arrow.core.Option
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToCustomerSupport
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICNavigateToRatingActionData
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffConsultationData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffIdVerificationData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffModules
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRelationshipData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffReviewData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSignatureData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSubmitData
import com.instacart.client.api.deliveryhandoff.certifieddelivery.ICCertifiedDeliveryReviewItemsActionData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogButtonRenderModel
import com.instacart.client.core.dialog.ICSimpleBottomSheetDialogRenderModel
import com.instacart.client.core.dialog.ICSingleChoiceBottomSheetDialogRenderModel
import com.instacart.client.core.filterNullValues
import com.instacart.client.pickup.foldNullable
import com.instacart.client.core.func.noOp
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAnalyticsService
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffRenderModel
import com.instacart.client.deliveryhandoff.ICSubmitDeliveryHandoffUseCase
import com.instacart.client.deliveryhandoff.StepSelection
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewFormula
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewRenderModel
import com.instacart.client.deliveryhandoff.sectionprovider.ICRelationshipDialogOptions
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

/**
 * Holds no screen data itself; evaluate derives everything from State and the two child formulas,
 * and reports navigation through Input callbacks.
 */
class ICDeliveryHandoffV3Formula(
    internal val resourceLocator: ICResourceLocator,
    private val containerFormula: ICLoggedInContainerFormula,
    private val rowFactory: ICDeliveryHandoffRowFactory,
    private val submitUseCase: ICSubmitDeliveryHandoffUseCase,
    internal val analytics: ICDeliveryHandoffAnalyticsService,
    private val certifiedItemReviewFormula: ICCertifiedItemReviewFormula
) : Formula<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICDeliveryHandoffRenderModel>() {

    /**
     * pendingSelectedRelationship is a dialog choice not yet confirmed. relationshipDialogOptions
     * and simpleBottomSheetDialog are non-null only while their dialog is open. modules is the id
     * lookup rebuilt from each container and used for expansion analytics.
     */
    data class State(
        val pendingSelectedRelationship: String? = null,
        val relationshipDialogOptions: ICRelationshipDialogOptions? = null,
        val expandedModule: String? = null,
        val firstIncompleteStep: String? = null,
        // module id to map of parameters being set
        val selectedOptions: Map<String, Map<String, Any?>?> = emptyMap(),
        val licenseModule: ICComputedModule<*>? = null,
        val itemReviewModule: ICComputedModule<ICDeliveryHandoffReviewData>? = null,
        val sendRequestState: UCT<Any> = UCT.content(Unit),
        val modules: Map<String, ICComputedModule<*>>? = null,
        val errorText: String? = null,
        val pendingIdData: Map<String, Any?>? = null,
        val certifiedItemsActionData: ICCertifiedDeliveryReviewItemsActionData? = null,
        val submissionComplete: Boolean = false,
        val simpleBottomSheetDialog: ICOpenDialogConfirmData? = null
    )

    /**
     * Callbacks owned by the host screen; this formula calls them for closing and navigation
     * rather than navigating itself.
     */
    data class Input(
        val containerPath: String,
        val onClose: () -> Unit,
        val showToast: (String) -> Unit,
        val closeAndNavigateToOrder: (ICNavigateToOrderModel) -> Unit,
        val onContactSupport: (url: String?) -> Unit,
        val onNavigateToRating: (ICNavigateToRatingActionData) -> Unit
    )

    /**
     * flatMap does not cancel an earlier request when a new one is pushed, so emissions from every
     * request sent reach the events update in evaluate.
     */
    internal val requestState: Stream<UCT<Any>> = RxStream.fromObservable {
        submitUseCase.requestSubject.flatMap { request -> submitUseCase.sendRequest(request) }
    }

    /**
     * Relies on map order. The maps built in evaluate keep container module order, so for {r:
     * {relationship: x}, c: null, s: null} the result is "c". Empty or fully answered maps give
     * null.
     */
    private fun Map<String, Map<String, Any?>?>.findFirstIncompleteStep(): String? = this.entries
        .firstOrNull { it.value == null }
        ?.key

    /**
     * Works on a copy, so state is only changed through transition. A null moduleId returns an
     * unchanged copy. Null params marks that step unanswered again, and an existing key keeps its
     * position.
     */
    internal fun Map<String, Map<String, Any?>?>.updateSelection(moduleId: String?, params: Map<String, Any?>?): Map<String, Map<String, Any?>?> {
        return this.toMutableMap().apply {
            if (moduleId != null) {
                this[moduleId] = params
            }
        }
    }

    /**
     * Logs automatic accordion moves with the same "expanded" event as a tap, so both paths are
     * counted alike.
     */
    internal fun trackAutomaticExpansion(module: ICComputedModule<*>) {
        analytics.trackModuleEvent(module, "expanded")
    }

    /**
     * selectedOptions starts empty, so the submit visibility check passes until the first
     * container seeds the step entries.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICDeliveryHandoffRenderModel> {

        val onOptionSelected = context.eventCallback<StepSelection> { selection ->
            val updatedSelection = state.selectedOptions.updateSelection(selection.stepId, selection.stepValues)
            // Analytics fires for the new first unanswered step on every selection, even if that
            // module is already expanded; nothing is tracked before modules is filled.
            val newStepId = updatedSelection.findFirstIncompleteStep()?.also { stepId ->
                state.modules?.get(stepId)?.let { trackAutomaticExpansion(it) }
            }
            // With steps {a: {x: 1}, b: null, c: null}, answering b yields firstIncompleteStep c.
            // foldNullable on stepValues chooses between expanding c and keeping the current
            // expansion.
            val updatedState = state.copy(
                // this is where the "accordion" expanding happens
                expandedModule = foldNullable(selection.stepValues, { newStepId }, { state.expandedModule }),
                firstIncompleteStep = newStepId,
                selectedOptions = updatedSelection
            )
            transition(updatedState)
        }

        // Manual expansion from a step header. The analytics call runs in the transition effect,
        // after state changes, and only once modules holds that id.
        val onExpansionRequest = context.eventCallback<String> { id ->
            transition(state.copy(expandedModule = id)) {
                state.modules?.get(id)?.let { module -> analytics.trackModuleEvent(module, "expanded") }
            }
        }

        // Opens the relationship dialog on the next evaluate, unless a simple bottom sheet is set,
        // which dialogRouter shows first.
        val onShowRelationshipDialog = context.eventCallback<ICRelationshipDialogOptions> { dialogOption ->
            transition(state.copy(relationshipDialogOptions = dialogOption))
        }

        // Rebuilt on every evaluate so its callbacks read the current state and input.
        val actionRouter = createActionRouter()

        // buildGrid reads state when the grid is built. Only the step handlers get expansion and
        // selection callbacks, the relationship handler gets the selections and dialog opener, and
        // delivery info gets no state.
        val containerOutput = context.child(
            containerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = input.containerPath,
                buildGrid = {
                    val factory = rowFactory
                    val expandedModule = state.expandedModule
                    val selectedOptions = state.selectedOptions
                    val currentStepId = state.firstIncompleteStep

                    val contentBuilder = ICContainerGrid.Builder()
                    contentBuilder.custom(
                        ICDeliveryHandoffModules.TYPE_HANDOFF_DELIVERY_INFO,
                        factory.deliveryInfoFormula, factory.getDeliveryInfoHandler()
                    )
                    contentBuilder.custom(
                        ICDeliveryHandoffModules.TYPE_HANDOFF_RELATIONSHIP,
                        factory.relationshipFormula, factory.getRelationshipHandler(selectedOptions, onShowRelationshipDialog)
                    )
                    contentBuilder.custom(
                        ICDeliveryHandoffModules.TYPE_HANDOFF_CONSULTATION,
                        factory.consultationFormula, factory.getConsultationHandler(selectedOptions, expandedModule, currentStepId, onExpansionRequest, onOptionSelected)
                    )
                    contentBuilder.custom(
                        ICDeliveryHandoffModules.TYPE_HANDOFF_SIGNATURE,
                        factory.signatureFormula, factory.getSignatureHandler(selectedOptions, expandedModule, currentStepId, onExpansionRequest, onOptionSelected)
                    )
                    contentBuilder.custom(
                        ICDeliveryHandoffModules.TYPE_HANDOFF_ITEMS_REVIEW,
                        factory.reviewItemFormula, factory.getItemReviewHandler(selectedOptions, expandedModule, currentStepId, onExpansionRequest, onOptionSelected)
                    )
                    contentBuilder.custom(
                        ICDeliveryHandoffModules.TYPE_HANDOFF_ID_VERIFICATION,
                        factory.idVerificationFormula, factory.getIdVerificationHandler(selectedOptions, expandedModule, currentStepId, onExpansionRequest, onOptionSelected)
                    )
                    contentBuilder.build()
                },
                callbacks = ICContainerFormula.Callbacks(
                    context.eventCallback<ICAction> { action -> transition { actionRouter.route(action) } },
                    context.eventCallback<ICModuleActionSelected> { selected -> transition { actionRouter.route(selected.action) } }
                )
            )
        )

        // certifiedItemsActionData is set by the review_certified_items route and is what drives
        // this child. The first callback clears it, the second confirms the review, and the third
        // routes the secondary button action. A missing field becomes "".
        val certifiedItemRenderModel: Option<ICCertifiedItemReviewRenderModel> = context.child(
            certifiedItemReviewFormula,
            ICCertifiedItemReviewFormula.Input(
                state.certifiedItemsActionData,
                state.itemReviewModule?.data?.items,
                state.itemReviewModule?.data?.field ?: "",
                context.callback { transition(state.copy(certifiedItemsActionData = null)) },
                context.eventCallback<String> { paramsKey ->
                    val updatedSelectedOptions = state.selectedOptions.updateSelection(
                        moduleId = state.itemReviewModule?.id,
                        params = mapOf(paramsKey to true)
                    )
                    // Confirming stores {paramsKey: true} as the item review step's answer. Unlike
                    // onOptionSelected, this always expands the new first unanswered step, so when
                    // none remains every module collapses.
                    val newStepId = updatedSelectedOptions.findFirstIncompleteStep()?.also { stepId ->
                        state.modules?.get(stepId)?.let { trackAutomaticExpansion(it) }
                    }
                    transition(
                        state.copy(
                            expandedModule = newStepId,
                            firstIncompleteStep = newStepId,
                            selectedOptions = updatedSelectedOptions,
                            certifiedItemsActionData = null
                        )
                    )
                },
                context.callback {
                    transition {
                        // Routing happens as a side effect of the transition. If no action data is
                        // present, nothing is routed.
                        state.certifiedItemsActionData?.secondaryButton?.action?.let { actionRouter.route(it) }
                    }
                }
            )
        )

        // Label comes from the submit module's data; it is "" until the container or that module
        // exists.
        val submitText = containerOutput.currentContainer
            ?.findModuleOfType(ICDeliveryHandoffModules.TYPE_HANDOFF_SUBMIT)
            ?.data
            ?.buttonText ?: ""
        // Carries the relationship module's id and field so the dialog can read and write the
        // stored choice. Without that module, EMPTY makes those reads miss and writes no-ops.
        val relationshipModuleKeys = containerOutput.currentContainer?.findModuleOfType(ICDeliveryHandoffModules.TYPE_HANDOFF_RELATIONSHIP)?.let {
            RelationshipModuleKeys(it.id, it.data.field)
        } ?: RelationshipModuleKeys.EMPTY

        // Found by data type rather than module type. The cast is unchecked but follows the
        // is-check on data, so a non-null result holds submit data.
        @Suppress("UNCHECKED_CAST")
        val submitModule = containerOutput.currentContainer?.currentModules
            ?.firstOrNull { it.data is ICDeliveryHandoffSubmitData } as? ICComputedModule<ICDeliveryHandoffSubmitData>
        // Whether this module exists decides what a successful submit does: show the rating model
        // or close.
        val ratingModule = containerOutput.currentContainer?.findModuleOfType(ICDeliveryHandoffModules.TYPE_HANDOFF_RATING)
        // submission is possible only once every step has a selection
        val breadbuttonVisible = !state.selectedOptions.entries.any { it.value == null }

        // Does nothing when no submit module exists. The response is not read here;
        // sendRequestState only changes through the requestState update below.
        val onSubmit = context.callback {
            transition {
                submitModule?.let { module ->
                    submitUseCase.submit(module.data, selectedValuesToParamMap(state))
                }
            }
        }

        // Built only after submission, when the container carries a rating module. Its primary
        // action uses the same router as module actions.
        val ratingModel = if (state.submissionComplete && ratingModule != null) {
            ICDeliveryHandoffRenderModel.DeliveryHandoffRatingRenderModel(
                ratingModule.data.title,
                ratingModule.data.subtitle,
                ratingModule.data.image,
                ratingModule.data.primaryAction.label,
                context.callback {
                    transition { actionRouter.route(ratingModule.data.primaryAction.action) }
                }
            )
        } else {
            null
        }

        // Submit is hidden again once submissionComplete is set, and the title falls back to ""
        // before a container loads.
        return Evaluation(
            ICDeliveryHandoffRenderModel(
                containerOutput.gridRenderModel.content.contentOrNull()?.rows.orEmpty(),
                containerOutput.gridRenderModel.content,
                state.sendRequestState,
                containerOutput.gridRenderModel,
                containerOutput.currentContainer?.rawContainer?.title ?: "",
                submitText,
                breadbuttonVisible && !state.submissionComplete,
                state.errorText,
                onSubmit,
                certifiedItemRenderModel.orNull(),
                context.callback { transition { input.onClose() } },
                ratingModel,
                dialogRouter(relationshipModuleKeys)
            ),
            context.updates {
                // Each emission is stored as sendRequestState. One with content also sets
                // submissionComplete, and when this evaluate found no rating module the screen
                // closes. Any other emission is only stored.
                events(requestState) { sendRequestState ->
                    val updatedState = state.copy(sendRequestState = sendRequestState)
                    if (sendRequestState.contentOrNull() != null) {
                        transition(updatedState.copy(submissionComplete = true)) {
                            if (ratingModule == null) {
                                input.onClose()
                            }
                        }
                    } else {
                        transition(updatedState)
                    }
                }

                // The container update exists only while a container is loaded, so selections are
                // not seeded before one arrives.
                val currentContainer = containerOutput.currentContainer
                if (currentContainer != null) {
                    // Re-emits whenever the container instance changes. It rebuilds the module-id
                    // lookup used for expansion analytics, and it refreshes itemReviewModule.
                    // Modules with a null id are left out of the lookup. Each handoff step not yet
                    // answered gets an entry: a relationship step its first option, the others null
                    // (unanswered); the first unanswered step is expanded.
                    events(Stream.onData(currentContainer)) {
                        // State entries are added last and win. With modules [r (options first
                        // value x), c] and state {c: {k: true}}, seeds {r: {field: x}, c: null}
                        // become {r: {field: x}, c: {k: true}}, in container order. A relationship
                        // module with no options seeds "".
                        val steps = currentContainer.currentModules.mapNotNull { module ->
                            when (val data = module.data) {
                                is ICDeliveryHandoffRelationshipData -> module.id?.let { it to mapOf(data.field to (data.options.firstOrNull()?.value ?: "")) }
                                is ICDeliveryHandoffConsultationData, is ICDeliveryHandoffReviewData, is ICDeliveryHandoffSignatureData,
                                is ICDeliveryHandoffIdVerificationData -> module.id?.let { it to null }
                                else -> null
                            }
                        }.toMap<String, Map<String, Any?>?>() + state.selectedOptions
                        val firstIncompleteStep = steps.findFirstIncompleteStep()
                        // A set expandedModule is kept, so a container refresh does not move the
                        // user's expansion; only the first load expands the first unanswered step.
                        transition(
                            state.copy(
                                modules = currentContainer.currentModules.mapNotNull { module -> module.id?.let { id -> id to module } }.toMap(),
                                itemReviewModule = currentContainer.findModuleOfType(ICDeliveryHandoffModules.TYPE_HANDOFF_ITEMS_REVIEW),
                                selectedOptions = steps,
                                firstIncompleteStep = firstIncompleteStep,
                                expandedModule = state.expandedModule ?: firstIncompleteStep
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Maps action type names to payload classes. Handlers that change state or call input in an
     * effect are event callbacks, and the other two call input directly when routed.
     */
    private fun Snapshot<Input, State>.createActionRouter(): ICActionRouter {
        val builder = ICActionRouter.Builder()
        builder.onData(
            "navigate_to_order",
            ICNavigateToOrderModel::class,
            context.eventCallback<ICNavigateToOrderModel> { navigateToOrder ->
                transition { input.closeAndNavigateToOrder(navigateToOrder) }
            }
        )
        builder.onData(
            "review_certified_items",
            ICCertifiedDeliveryReviewItemsActionData::class,
            context.eventCallback<ICCertifiedDeliveryReviewItemsActionData> { actionData ->
                transition(state.copy(certifiedItemsActionData = actionData))
            }
        )
        // Closes first, then passes the menu key, which may be null, to the host.
        builder.onData("navigate_to_customer_support", ICNavigateToCustomerSupport::class) { navigateToCustomerSupport ->
            input.onClose()
            input.onContactSupport(navigateToCustomerSupport.menuKey)
        }
        // Same close-then-navigate order as customer support, handing over the whole action data.
        builder.onData("navigate_to_rating", ICNavigateToRatingActionData::class) {
            input.onClose()
            input.onNavigateToRating(it)
        }
        builder.onData(
            "open_dialog_confirm",
            ICOpenDialogConfirmData::class,
            context.eventCallback<ICOpenDialogConfirmData> { dialogData ->
                transition(state.copy(simpleBottomSheetDialog = dialogData))
            }
        )
        return builder.build()
    }

    /**
     * The simple bottom sheet wins over the relationship dialog. When both are set, the
     * relationship dialog appears only after the sheet is cleared by its button or third callback.
     */
    private fun Snapshot<Input, State>.dialogRouter(relationshipModuleKeys: RelationshipModuleKeys): ICDialogRenderModel<Any> {
        val simpleBottomSheetDialog = state.simpleBottomSheetDialog
        val relationshipDialogOptions = state.relationshipDialogOptions
        return when {
            simpleBottomSheetDialog != null -> {
                // The affirm button and the third Shown callback both just clear
                // simpleBottomSheetDialog, and the second argument is a no-op.
                val simpleBottomSheet = ICSimpleBottomSheetDialogRenderModel(
                    simpleBottomSheetDialog.header,
                    simpleBottomSheetDialog.subHeader,
                    ICDialogButtonRenderModel(
                        simpleBottomSheetDialog.affirmButtonText,
                        context.callback { transition(state.copy(simpleBottomSheetDialog = null)) }
                    )
                )
                ICDialogRenderModel.Shown(
                    simpleBottomSheet,
                    noOp(),
                    context.callback { transition(state.copy(simpleBottomSheetDialog = null)) }
                )
            }
            relationshipDialogOptions != null -> {
                val renderModel = ICSingleChoiceBottomSheetDialogRenderModel(
                    relationshipDialogOptions.title,
                    relationshipDialogOptions.instructions,
                    relationshipDialogOptions.options.map { option ->
                        // a pending choice in the dialog wins over the stored selection
                        val selectedRelationship = state.pendingSelectedRelationship
                            ?: state.selectedOptions[relationshipModuleKeys.moduleId]?.get(relationshipModuleKeys.fieldKey) as? String
                        // Each row is keyed by its option, so every choice gets its own callback,
                        // and a row is marked when its value equals the pending or stored
                        // relationship.
                        ICSingleChoiceBottomSheetDialogRenderModel.DialogChoiceRenderModel(
                            option.value,
                            option.label,
                            option.value == selectedRelationship,
                            context.callback(option) { transition(state.copy(pendingSelectedRelationship = option.value)) }
                        )
                    },
                    ICSingleChoiceBottomSheetDialogRenderModel.ButtonRenderModel(
                        relationshipDialogOptions.buttonText,
                        context.callback {
                            // Confirming saves the pending choice under the relationship field. If
                            // no option was tapped, the stored choice for that field is kept. The
                            // pending value and the dialog are then cleared.
                            val updatedSelection = state.selectedOptions.updateSelection(
                                relationshipModuleKeys.moduleId,
                                mapOf(
                                    relationshipModuleKeys.fieldKey to (
                                        state.pendingSelectedRelationship
                                            ?: state.selectedOptions[relationshipModuleKeys.moduleId]?.get(relationshipModuleKeys.fieldKey)
                                        )
                                )
                            )
                            transition(
                                state.copy(
                                    selectedOptions = updatedSelection,
                                    pendingSelectedRelationship = null,
                                    relationshipDialogOptions = null
                                )
                            )
                        }
                    )
                )
                // The third callback clears only relationshipDialogOptions and leaves
                // pendingSelectedRelationship, so a reopened dialog still marks the option tapped
                // earlier.
                ICDialogRenderModel.Shown(
                    renderModel,
                    noOp(),
                    context.callback { transition(state.copy(relationshipDialogOptions = null)) }
                )
            }
            else -> ICDialogRenderModel.None
        }
    }

    /**
     * Unanswered steps are skipped, and null values inside answers are dropped. For {r:
     * {relationship: x}, c: {consult: true}, s: null} the result is {relationship: x, consult:
     * true}; if two modules share a key, the later one wins.
     */
    fun selectedValuesToParamMap(state: State): Map<String, Any> {
        val updatedSelection = state.selectedOptions
        return updatedSelection.filter { it.value != null }
            .flatMap { it.value!!.filterNullValues().toList() }
            .toMap()
    }

    /**
     * Null moduleId means no relationship module; fieldKey is the parameter name that module
     * stores its choice under.
     */
    data class RelationshipModuleKeys(
        val moduleId: String?,
        val fieldKey: String
    ) {
        companion object {
            /**
             * The null id makes updateSelection return selections unchanged and makes lookups by
             * this id miss.
             */
            val EMPTY = RelationshipModuleKeys(null, "")
        }
    }
}
