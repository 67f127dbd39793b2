/*
 * Drives an EBT card form screen: it loads a logged-in container, shows its title and the default
 * names from the EBT form module, and sends the card in two chained requests. A Done tap with a
 * valid form pushes a Payload into the tokenization relay; tokenization content then pushes the
 * payload's creation action into the send-result relay. Both relays are turned into request
 * streams with switchMap and fed back into State as LCE values. Evaluation merges those LCE values
 * with the container event into one loading, content or error value for the render model, and
 * closes the screen once creation returns content.
 */
package com.instacart.client.account.payments.ebt

import com.instacart.client.account.ICPaymentMethodEvent
import com.instacart.client.account.payments.ICCreatePaymentTracking
import com.instacart.client.api.account.ICAddEbtFormModule
import com.instacart.client.api.account.ICEbtTokenizationResponse
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.payment.ICCreatePaymentMethodResponse
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.sendRequest
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.routes.ICWebUrlRouter
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Generic parameters are Input, State and the render model; the relays and streams below are
 * instance fields, so every evaluation of one instance shares them.
 */
class ICAccountAddEbtCardFormula(
    val containerFormula: ICLoggedInContainerFormula,
    val sendRequest: ICSendRequestUseCase,
    val methodCreatedUseCase: ICPaymentsRepo,
    val resources: ICResourceLocator,
    val analytics: ICWebUrlRouter
) : Formula<ICAccountAddEbtCardFormula.Input, ICAccountAddEbtCardFormula.State, ICAccountAddEbtCardRenderModel>() {
    val generator = ICAccountAddEbtCardRenderModelGenerator()

    /**
     * Fed only by onDoneTap; each value carries both requests so the creation request can follow
     * its own tokenization result.
     */
    val tokenizationRequestRelay = PublishRelay.create<Payload>()

    /**
     * With switchMap, a new payload disposes the request still running for the previous one, so
     * only the latest tap's response reaches State; each content value is paired with the payload
     * that started it.
     */
    val tokenizationRequestEvents: Observable<UCT<Pair<Payload, ICEbtTokenizationResponse>>> = tokenizationRequestRelay
        .switchMap { payload ->
            sendRequest.sendRequest<ICEbtTokenizationResponse>(payload.tokenizationRequestAction)
                .map<UCT<Pair<Payload, ICEbtTokenizationResponse>>> { uct ->
                    // Pair the tokenization response with the payload that requested it
                    when (val type = uct.asLceType()) {
                        is Type.Loading.UnitType -> type
                        is Type.Content -> Type.Content(Pair(payload, type.value as ICEbtTokenizationResponse))
                        is Type.Error.ThrowableType -> type
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
        }

    /**
     * Fed only by the tokenization content handler, so a creation request is never sent before
     * tokenization succeeds; switchMap again keeps only the newest request.
     */
    val sendResultRequestRelay = PublishRelay.create<ICSendRequestData>()
    val sendResultRequestEvents: Observable<UCT<ICCreatePaymentMethodResponse>> = sendResultRequestRelay
        .switchMap { data -> sendRequest.sendRequest<ICCreatePaymentMethodResponse>(data) }

    /**
     * Starts with validation off, no module and no request LCE, so the screen first shows the
     * container's own load state.
     */
    override fun initialState(input: Input): State = State()

    data class Payload(
        val tokenizationRequestAction: ICSendRequestData,
        val sendResultRequestAction: ICSendRequestData,
    )

    /**
     * module is filled from the container's updates, not from Input, so it stays null until a
     * container with an EBT form module has been seen.
     */
    data class State(
        val validateInput: Boolean = false,
        val module: ICComputedModule<ICAddEbtFormModule>? = null,
        val tokenizationLce: UCT<Any>? = null,
        val sendResultLce: UCT<Any>? = null
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAccountAddEbtCardRenderModel> {
        val snapshot = this
        val containerInput = ICLoggedInContainerFormula.Input(
            containerPath = snapshot.input.containerPath,
            callbacks = ICContainerFormula.Callbacks(
                onModuleActionSelected = snapshot.context.eventCallback<ICModuleActionSelected> {
                    // A module action selected in the container leaves State unchanged.
                    transition(state)
                }
            )
        )

        // The child's output supplies both containerEvent for rendering and currentContainer for
        // the module lookup in updates.
        val event = snapshot.context.child(containerFormula, containerInput)

        val onDoneTap = snapshot.context.eventCallback<ICAccountAddEbtCardScreen.FormInput> { form ->
            transition(state.copy(validateInput = true)) {
                analytics.trackV3event("complete_ebt_form", input.tracking)
                // Both names must be non-blank and the card number 16 to 19 characters long.
                val isFormValid = form.firstName.isNotBlank() && form.lastName.isNotBlank() && form.cardNumber.length in 16..19
                // Nothing is sent while no EBT module has been received.
                val formModule = state.module?.data
                // validateInput is set on every Done tap, valid or not, while requests start only
                // when both checks pass; for example, a 15-character card number turns validation
                // on but sends nothing.
                if (isFormValid && formModule != null) {
                    val tokenizationData = formModule.vendorTokenizationAction.data as? ICSendRequestData
                    val creationData = formModule.paymentMethodCreationAction.data as? ICSendRequestData
                    // Either action may hold data of another type; the as? casts turn that into
                    // null, and then only an error is logged and no request is sent.
                    if (tokenizationData == null || creationData == null) {
                        ICLog.e("missing action")
                    } else {
                        // The card number goes only into the tokenization params, and the names
                        // only into the creation params; the server's own params are kept.
                        tokenizationRequestRelay.accept(
                            Payload(
                                tokenizationRequestAction = tokenizationData.copy(params = tokenizationData.params + ("CardNumber" to form.cardNumber)),
                                sendResultRequestAction = creationData.copy(
                                    params = creationData.params + ("first_name" to form.firstName) + ("last_name" to form.lastName)
                                )
                            )
                        )
                    }
                }
            }
        }

        // Closing through onBack runs inside a transition without changing State; a null onClose
        // makes the tap do nothing.
        val onBackTap = snapshot.context.callback {
            transition {
                input.onClose?.invoke()
            }
        }

        val containerEvent = event.containerEvent
        // Falls back to an empty title while the container is loading or has failed.
        val title = containerEvent.contentOrNull()?.rawContainer?.title ?: ""

        // Show loading while a tokenization or send-result request is in flight
        val tokenizationLce = snapshot.state.tokenizationLce
        // Send-result loading takes priority over tokenization loading, which in turn hides the
        // container event; for example, tokenization Content with send-result Loading still yields
        // Loading, and both finished yields the container event.
        val containerLce = if (tokenizationLce != null && tokenizationLce.isLoading()) Type.Loading.UnitType else containerEvent
        val sendResultLce = snapshot.state.sendResultLce
        val lce = if (sendResultLce != null && sendResultLce.isLoading()) Type.Loading.UnitType else containerLce

        val content: UCT<ICAccountAddEbtCardRenderModel.FormData> = when (val type = lce.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                // In the content branch the container event's value is expected to be an
                // ICComputedContainer; the first module whose data is an ICAddEbtFormModule is
                // used.
                val contentValue = type.value as ICComputedContainer<*>
                val module = contentValue.currentModules
                    .firstOrNull { it.data is ICAddEbtFormModule } as? ICComputedModule<ICAddEbtFormModule>

                // A container without the EBT module still renders content, with empty default
                // names, and only logs the gap.
                val data = if (module == null) {
                    ICLog.e("missing ebt module for container $contentValue")
                    ICAccountAddEbtCardRenderModel.FormData("", "")
                } else {
                    ICAccountAddEbtCardRenderModel.FormData(
                        defaultFirstName = module.data.firstNameInputAttributes.default,
                        defaultLastName = module.data.lastNameInputAttributes.default
                    )
                }
                Type.Content(data)
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // Positional order must match the render model's constructor: validation flag, title, form
        // content, then the two callbacks.
        val renderModel = ICAccountAddEbtCardRenderModel(
            snapshot.state.validateInput,
            title,
            content,
            onDoneTap,
            onBackTap
        )

        return Evaluation(
            output = renderModel,
            updates = snapshot.context.updates {
                // Keyed by Unit, so the view event is tracked once when the formula starts, not on
                // each evaluation.
                events(StartEventStream(Unit)) {
                    transition {
                        analytics.trackV3event("view_ebt_form", input.tracking)
                    }
                }

                val ebtModule = event.currentContainer?.currentModules
                    ?.firstOrNull { it.data is ICAddEbtFormModule } as? ICComputedModule<ICAddEbtFormModule>

                if (ebtModule != null) {
                    // Keyed by the module itself, so the module is copied into State when it first
                    // appears and again only when a different module value arrives.
                    events(StartEventStream(ebtModule)) {
                        transition(state.copy(module = ebtModule))
                    }
                }

                // Every tokenization LCE, loading included, is stored in State so evaluation can
                // show loading.
                onEvent(RxStream.fromObservable { tokenizationRequestEvents }) { contentUct ->
                    transition(state.copy(tokenizationLce = contentUct)) {
                        // Content starts the creation request with the params built at tap time.
                        contentUct.contentOrNull()?.let { (payload, _) ->
                            sendResultRequestRelay.accept(payload.sendResultRequestAction)
                        }
                        contentUct.errorOrNull()?.let {
                            // An error shows its own message, or the default error string as
                            // fallback, through onShowSnack when one is given.
                            input.onShowSnack?.invoke(it.errorMessage(resources.getString(R.string.ic__core_text_default_error)))
                        }
                    }
                }

                onEvent(RxStream.fromObservable { sendResultRequestEvents }) { contentUct ->
                    transition(state.copy(sendResultLce = contentUct)) {
                        // The screen closes only after the payment method response arrives as
                        // content (announced to the screens listing payment methods); loading and
                        // errors leave it open.
                        contentUct.contentOrNull()?.let {
                            // The created payment method is published as an EBT card event wrapped
                            // in Content before the screen is closed.
                            methodCreatedUseCase.publishCreateCardEvent(ICPaymentMethodEvent.EbtCardEvent(Type.Content(it.paymentMethod)))
                            input.onClose?.invoke()
                        }
                        contentUct.errorOrNull()?.let {
                            input.onShowSnack?.invoke(it.errorMessage(resources.getString(R.string.ic__core_text_default_error)))
                        }
                    }
                }
            }
        )
    }

    /**
     * The callbacks are nullable; with a null onClose or onShowSnack, closing and error snacks are
     * skipped.
     */
    data class Input(
        val containerPath: String,
        val onShowSnack: ((String) -> Unit)?,
        val onClose: (() -> Unit)?,
        val tracking: ICCreatePaymentTracking
    )
}
