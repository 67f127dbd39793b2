package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.checkout.ICCompletePinPadResponse
import com.instacart.client.api.checkout.v3.ICInitiateEbtResponse
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxAction
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

/**
 * The EBT PIN pad: starts an EBT session for the payment method, shows the PIN pad page that the
 * session names, and completes it with what the page submits. The completion's action goes back to
 * checkout once the screen is closed; a failed completion shows an error toast.
 */
class ICPinPadFormula(
    private val resourceLocator: ICResourceLocator,
    private val initEbtUseCase: ICInitEbtUseCase,
    private val completePinPadUseCase: ICCompletePinPadUseCase,
    private val appSchedulers: ICAppSchedulers
) : Formula<ICPinPadFormula.Input, ICPinPadFormula.State, ICPinPadRenderModel>() {

    data class Input(
        val ebtPaymentMethodId: String,
        val close: () -> Unit,
        val toast: (String) -> Unit,
        val performAction: (ICAction) -> Unit
    )

    data class State(
        val session: UCT<ICInitiateEbtResponse> = UCT.loading(),
        val submitted: CompletePinPadPayload? = null
    )

    /**
     * What the PIN pad page submitted, to be sent with the session's completion request.
     */
    data class CompletePinPadPayload(
        val action: ICSendRequestData,
        val params: Map<String, Any>
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPinPadRenderModel> {
        val session = state.session
        return Evaluation(
            output = ICPinPadRenderModel(
                webViewData = session.map { response ->
                    val data = response.initiatePinpadAction.data as? ICSendRequestData ?: ICSendRequestData()
                    ICPinPadRenderModel.WebViewPayload(data.path, data.params)
                },
                onBack = context.callback {
                    transition { input.close() }
                },
                onSubmitParams = context.onEvent<Map<String, Any>> { params ->
                    val response = state.session.contentOrNull() ?: return@onEvent none()
                    val action = response.completePinpadAction.data as? ICSendRequestData ?: return@onEvent none()
                    state.copy(submitted = CompletePinPadPayload(action, params)).transition()
                }
            ),
            updates = context.updates {
                val id = input.ebtPaymentMethodId
                events(RxAction.fromObservable(id) {
                    ICInitEbtUseCasePostRequestOuter(initEbtUseCase, id).invoke()
                        .toUCT()
                        .observeOn(appSchedulers.main)
                }) { session ->
                    transition(state.copy(session = session))
                }

                state.submitted?.let { payload ->
                    events(RxAction.fromObservable(payload) {
                        ICCompletePinPadUseCasePostRequest(completePinPadUseCase, payload.action, payload.params).invoke()
                            .toUCT()
                            .observeOn(appSchedulers.main)
                    }) { result: UCT<ICCompletePinPadResponse> ->
                        when {
                            result.isContent() -> {
                                val action = result.contentOrNull()!!.action
                                transition(state.copy(submitted = null)) {
                                    input.close()
                                    input.performAction(action)
                                }
                            }
                            result.isError() -> transition(state.copy(submitted = null)) {
                                input.toast(resourceLocator.getString(R.string.ic__core_text_default_error))
                            }
                            else -> none()
                        }
                    }
                }
            }
        )
    }
}
