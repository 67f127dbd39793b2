package com.instacart.client.express.promocodedialog

import com.instacart.client.addpromocode.ICPromoTermsUrlProvider
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrBlank
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * The express promo code dialog: a submitted code is redeemed with the backend; while it runs the
 * dialog shows loading, a refused code shows the backend's message, and a redeemed one is handed
 * to [ICExpressPromoCodeDialogFormula.Input.onRedeemed].
 */
class ICExpressPromoCodeDialogFormulaImpl(
    private val apiServer: ICApiServer,
    private val termsUrlProvider: ICPromoTermsUrlProvider,
) : Formula<ICExpressPromoCodeDialogFormula.Input, ICExpressPromoCodeDialogFormulaImpl.State, ICExpressAddPromoCodeDialogRenderModel>(),
    ICExpressPromoCodeDialogFormula {

    /**
     * Each submit is a new [Redemption] (the attempt number tells two submits of one code apart),
     * so a resubmit after an error starts a new request.
     */
    data class State(
        val redemption: Redemption? = null,
        val contentEvent: UCT<Unit> = Type.Content(Unit),
    )

    data class Redemption(val code: String, val attempt: Int)

    override fun initialState(input: ICExpressPromoCodeDialogFormula.Input): State = State()

    override fun Snapshot<ICExpressPromoCodeDialogFormula.Input, State>.evaluate(): Evaluation<ICExpressAddPromoCodeDialogRenderModel> {
        return Evaluation(
            output = ICExpressAddPromoCodeDialogRenderModel(
                data = input.data,
                contentEvent = state.contentEvent,
                onSubmit = context.onEvent<String> { code ->
                    val attempt = (state.redemption?.attempt ?: 0) + 1
                    transition(state.copy(redemption = Redemption(code, attempt), contentEvent = Type.Loading.UnitType))
                },
                onDefaultTsAndCsPressed = context.callback {
                    transition { input.onNavigateToUrl(termsUrlProvider.termsUrl()) }
                },
            ),
            updates = context.updates {
                val redemption = state.redemption
                if (redemption != null) {
                    onEvent(RxStream.fromObservable(key = redemption) {
                        ICLceUtils.createLceObservable {
                            apiServer.api(ICAddPromoCodeApi::class).createRequest { redeemPromoCode(redemption.code) }
                        }
                    }) { event ->
                        when (val type = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                val response = type.value
                                val errorMessage = response.error?.message
                                if (errorMessage.isNotNullOrBlank()) {
                                    transition(state.copy(redemption = null, contentEvent = Type.Error.ThrowableType(IllegalArgumentException(errorMessage))))
                                } else {
                                    transition(state.copy(redemption = null, contentEvent = Type.Content(Unit))) {
                                        input.onRedeemed(response.redeemedPromotionCodeDescription)
                                    }
                                }
                            }
                            is Type.Error.ThrowableType -> transition(state.copy(redemption = null, contentEvent = type))
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }
            }
        )
    }
}
