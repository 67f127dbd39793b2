/*
 * Builds the render model for an info tray in one of two modes, chosen by the input's tray
 * context. In container mode it runs a nested logged-in container formula, builds its grid through
 * the row factory and derives an optional footer button from the loaded modules. In pickup modal
 * mode it fetches a layout from the pickup chooser repo, keeps the loading, content or error
 * result in state and renders it through a nested CTA formula. In both modes, actions pass through
 * a composed router whose first part closes the tray on "dismiss_modal" ahead of the caller's
 * router. CTA clicks and modal views are reported to analytics.
 */
package com.instacart.client.infotray

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.internal.ICInOrderActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffHeroImageInfoTrayData
import com.instacart.client.api.modules.modals.ICInfoTrayData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.func.into
import com.instacart.client.core.randomUUID
import com.instacart.client.infotray.sectionprovider.ICInfoTrayRowFactory
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

/**
 * Nothing is cached between evaluations here; routers, callbacks and render models are rebuilt on
 * each evaluate from the current input and state.
 */
class ICInfoTrayFormula(
    private val containerFormula: ICLoggedInContainerFormula,
    private val ctaFormula: ICInfoTrayCtaFormula,
    private val infoRowFactory: ICInfoTrayRowFactory,
    private val pickupChooserRepo: ICPickupChooserRepo,
    private val analytics: ICInfoTrayAnalytics
) : Formula<ICInfoTrayFormula.Input, ICInfoTrayFormula.State, ICInfoTrayRenderModel>() {

    data class Input(
        val trayContext: ICInfoTrayContext,
        val actionRouter: ICActionRouter,
        val trayConfiguration: ICInfoTrayConfiguration,
        val onClose: () -> Unit,
        val navigateToPreviousScreen: () -> Unit,
        val navigateToRetailer: (String) -> Unit,
        val navigateToPickupSearch: (ICPickupChooserConfirmationModalData, id: String) -> Unit
    )

    /**
     * The pickup modal mode renders from this field, which starts as loading and changes only when
     * the fetch stream emits; container mode never reads it.
     */
    data class State(
        val ctaRowFetchEvent: UCT<ICInfoTrayCtaFormula.Layout> = Type.Loading.UnitType
    )

    /**
     * The input is ignored, so every tray starts in the loading state.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICInfoTrayRenderModel> {
        /**
         * Rebuilt on each evaluate so the dismiss handler always calls the latest input's onClose;
         * any action type other than "dismiss_modal" is handled by input.actionRouter.
         */
        val nestedRouter = ICInOrderActionRouter(
            firstRouter = ICActionRouter.Builder().apply {
                onType("dismiss_modal") {
                    input.onClose()
                }
            }.build(),
            secondRouter = input.actionRouter
        )

        val trayContext = input.trayContext
        /**
         * Used as an expression, so the when must cover every tray context, and each branch yields
         * the render model.
         */
        val container = when (trayContext) {
            is ICInfoTrayContext.Container -> {
                // The container formula loads the container at the given path; buildGrid passes
                // nestedRouter rather than input.actionRouter, so rows built by the factory also
                // get the dismiss handling.
                val containerEvent = context.child(
                    containerFormula,
                    ICLoggedInContainerFormula.Input(
                        containerPath = trayContext.path,
                        buildGrid = {
                            infoRowFactory.buildContainerGrid(
                                trayConfiguration = input.trayConfiguration,
                                actionRouter = nestedRouter,
                                onClose = input.onClose,
                                navigateToPreviousScreen = input.navigateToPreviousScreen,
                                navigateToRetailer = input.navigateToRetailer,
                                navigateToPickupSearch = input.navigateToPickupSearch
                            )
                        },
                        callbacks = ICContainerFormula.Callbacks(
                            // Rely on the composite action router
                            onModuleActionSelected = context.eventCallback { selected: ICModuleActionSelected ->
                                transition {
                                    // Routing runs inside a transition, so it happens as part of
                                    // the formula's event handling rather than while the render
                                    // model is being built.
                                    nestedRouter.route(selected.action)
                                }
                            }
                        )
                    )
                )

                // Shared by the footer below, so a footer click routes the same way as a module
                // action.
                val onFooterAction = context.eventCallback { action: ICAction ->
                    transition {
                        nestedRouter.route(action)
                    }
                }

                val footerRenderModel = run {
                    // Until the container has loaded modules there is no footer at all.
                    val modules = containerEvent.currentContainer?.currentModules ?: return@run null
                    // The first info tray module wins; the hero image tray is only a fallback
                    val infoTrayData = modules.firstOrNull { it.data is ICInfoTrayData }?.data as ICInfoTrayData?
                    val labelledAction = infoTrayData?.primaryLabelAction?.takeIf { !it.isEmpty }
                        ?: (modules.firstOrNull { it.data is ICDeliveryHandoffHeroImageInfoTrayData }?.data as ICDeliveryHandoffHeroImageInfoTrayData?)
                            ?.primaryLabelAction?.takeIf { !it.isEmpty }
                        ?: return@run null

                    // For example, if the info tray module's primaryLabelAction is empty but a
                    // hero image tray module has a non-empty one, the footer shows the hero
                    // module's label and routes its action.
                    ICInfoTrayRenderModel.FooterRenderModel(
                        text = labelledAction.label,
                        onClick = labelledAction.action.into(onFooterAction)
                    )
                }

                // Mapping keeps the grid's loading and error states as they are and only changes
                // content into its rows.
                ICInfoTrayRenderModel(
                    contentEvent = containerEvent.gridRenderModel.content.map { gridContent ->
                        gridContent.rows
                    },
                    trayConfiguration = input.trayConfiguration,
                    footerRenderModel = footerRenderModel,
                    onClose = {
                        input.onClose()
                    }
                )
            }

            is ICInfoTrayContext.PickupModal -> {
                // Reads state rather than fetching here; the fetch is declared in the updates
                // below.
                val ctaLayout = state.ctaRowFetchEvent

                // context.child is called inside the map lambda, so the CTA formula is run only
                // when there is a layout to pass it; addHeaderSpace follows whether the close
                // button is shown.
                ICInfoTrayRenderModel(
                    contentEvent = ctaLayout.map { layout ->
                        context.child(
                            ctaFormula,
                            ICInfoTrayCtaFormula.Input(
                                layoutData = layout,
                                addHeaderSpace = input.trayConfiguration.showCloseButton,
                                onClickAction = {
                                },
                                actionRouter = nestedRouter,
                                onClose = input.onClose,
                                navigateToPreviousScreen = input.navigateToPreviousScreen,
                                navigateToRetailer = input.navigateToRetailer,
                                navigateToPickupSearch = input.navigateToPickupSearch
                            )
                        )
                    },
                    trayConfiguration = input.trayConfiguration,
                    footerRenderModel = null,
                    onClose = {
                        input.onClose()
                    }
                )
            }
        }

        /**
         * The render model and the updates both branch on the same tray context, so the mode
         * cannot differ between them within one evaluation.
         */
        return Evaluation(
            renderModel = container,
            updates = context.updates {
                // Container mode declares no updates because its nested container formula does its
                // own loading.
                when (trayContext) {
                    is ICInfoTrayContext.Container -> Unit
                    is ICInfoTrayContext.PickupModal -> {
                        // Each result from the repo's observable becomes a transition that
                        // replaces ctaRowFetchEvent, so the UI can go from loading to content or
                        // error, and back to loading if the stream emits loading again.
                        onEvent(RxStream.fromObservable { pickupChooserRepo.fetchLayout("") }) { result: UCE<PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal, ICRetryableException> ->
                            when (val modal = result.asLceType()) {
                                is Type.Loading -> {
                                    // Resets to loading, discarding any earlier layout or error.
                                    transition(state.copy(ctaRowFetchEvent = Type.Loading.UnitType))
                                }
                                is Type.Content -> {
                                    // Each content result makes a new layout with a fresh random
                                    // id; missing titles, bodies and labels become empty strings.
                                    // The primary CTA routes the confirm action's variant and the
                                    // second routes the dismiss action's variant, each through the
                                    // router passed in at click time, then tracks its click event
                                    // if one exists.
                                    transition(
                                        state.copy(
                                            ctaRowFetchEvent = Type.Content(
                                                ICInfoTrayCtaFormula.Layout(
                                                    id = randomUUID(),
                                                    title = modal.value.confirmationModal?.titleString.orEmpty(),
                                                    formattedBody = ICFormattedText.create(modal.value.confirmationModal?.bodyString.orEmpty()),
                                                    primaryCta = ICInfoTrayCtaFormula.Cta(
                                                        label = modal.value.confirmAction?.actionLabelString.orEmpty(),
                                                        onClicked = { router: ICActionRouter ->
                                                            router.route(getActionFromType(input, modal.value.confirmAction?.actionVariant.orEmpty()))
                                                            modal.value.confirmAction?.clickTrackingEvent?.let { event ->
                                                                analytics.track(event.name, event.properties.value)
                                                            }
                                                        }
                                                    ),
                                                    ICInfoTrayCtaFormula.Cta(
                                                        label = modal.value.dismissAction?.actionLabelString.orEmpty(),
                                                        onClicked = { router: ICActionRouter ->
                                                            router.route(getActionFromType(input, modal.value.dismissAction?.actionVariant.orEmpty()))
                                                            modal.value.dismissAction?.clickTrackingEvent?.let { event ->
                                                                analytics.track(event.name, event.properties.value)
                                                            }
                                                        }
                                                    ),
                                                    false,
                                                    {
                                                        // Tracks the modal's view event only when the
                                                        // response has one; this lambda is built with the
                                                        // layout and does not run here.
                                                        modal.value.confirmationModal?.viewTrackingEvent?.let { event ->
                                                            analytics.track(event.name, event.properties.value)
                                                        }
                                                    }
                                                )
                                            )
                                        )
                                    )
                                }
                                is Type.Error -> {
                                    // The error is logged and also kept in state, so the tray
                                    // renders the error instead of staying in loading.
                                    ICLog.e(modal.value, "fetch pickup chooser confirmation modal error")
                                    // Wrapping the exception as a throwable type lets the error
                                    // state keep the exception from the response.
                                    transition(state.copy(ctaRowFetchEvent = Type.Error.ThrowableType(modal.value)))
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    // Maps a pickup chooser action variant to the action that gets routed.
    private fun getActionFromType(input: Input, type: String): ICAction {
        // For example, "pickupSearchResults" becomes a "pickup_search_results" action carrying the
        // tray's warehouseLocationId, and any unrecognised variant, including an empty one,
        // becomes ICAction.EMPTY. The cast holds because this is only called from CTAs built in
        // the pickup modal branch.
        return when (type) {
            "pickupSearchResults" -> ICAction(
                "pickup_search_results",
                ICPickupChooserConfirmationModalData((input.trayContext as ICInfoTrayContext.PickupModal).warehouseLocationId)
            )
            "closeNestedContainer" -> ICAction("close_nested_container")
            else -> ICAction.EMPTY
        }
    }
}
