package com.instacart.client.promocode

import com.instacart.client.addpromocode.ICAddPromoCodeFormula
import com.instacart.client.addpromocode.ICCloseAddPromoCodeScreen
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.accessibility.ICAccessibilityMessage
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxAction
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

/**
 * The promos and credits screen: the user's balance card, the available promotions, and the entry
 * of a new promo code. A code handed in by the key is redeemed at once; a redeemed code is shown
 * until the user continues.
 */
class ICPromoCodeFormula(
    val redeemPromoCode: ICRedeemPromoCodeUseCase,
    val fetchPromoCodes: ICFetchPromoCodeDataUseCase,
    private val addPromoCodeFormula: ICAddPromoCodeFormula,
    private val resourceLocator: ICResourceLocator,
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) : Formula<ICPromoCodeFormula.Input, ICPromoCodeFormula.State, ICPromoCodeRenderModel>() {

    data class Input(
        val initialPromoCode: String = "",
        val onAccessibilityMessage: (ICAccessibilityMessage) -> Unit,
        val openUrl: (String) -> Unit,
        val closeTrigger: () -> Unit,
        val onPromosAndCredits: () -> Unit,
        val onPromotion: (AvailablePromotionsServiceQuery.AvailablePromotion) -> Unit
    ) {
        val promoCode: String get() = initialPromoCode
    }

    data class State(
        val content: UCE<PromoCodeData, ICRetryableException> = UCE.loading(),
        val isAddPromoCodeShown: Boolean = false,
        val redeemed: ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription? = null,
        val fetchRequest: Int = 0
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPromoCodeRenderModel> {
        val cacheKey = context.child(loggedInConfigurationFormula).value?.bundle?.cacheKey
        val data = state.content.contentOrNull()

        val addPromoCodeRenderModel = if (state.isAddPromoCodeShown) {
            context.child(
                addPromoCodeFormula,
                ICAddPromoCodeFormula.Input(
                    redeemPromoCodeRequest = redeemPromoCode,
                    onAccessibilityMessage = input.onAccessibilityMessage,
                    openUrl = input.openUrl,
                    onExit = context.onEvent<ICCloseAddPromoCodeScreen> { close ->
                        val redeemed = close.redeemedPromoCodeDescription
                        state.copy(
                            isAddPromoCodeShown = false,
                            redeemed = redeemed ?: state.redeemed,
                            fetchRequest = if (redeemed != null) state.fetchRequest + 1 else state.fetchRequest
                        ).transition()
                    }
                )
            )
        } else {
            null
        }

        val rows = state.content.map { promoCodeData -> buildRows(promoCodeData, input) }
        return Evaluation(
            output = ICPromoCodeRenderModel(
                contentRows = rows,
                onRedeemButtonSelected = context.callback {
                    state.copy(isAddPromoCodeShown = true).transition()
                },
                addPromoCodeRenderModel = addPromoCodeRenderModel,
                onBackCallback = context.callback {
                    if (state.isAddPromoCodeShown) {
                        state.copy(isAddPromoCodeShown = false).transition()
                    } else {
                        transition { input.closeTrigger() }
                    }
                },
                addedPromoCodeModel = state.redeemed?.let { redeemed ->
                    ICPromoCodeRenderModel.ICAddedPromoCodeModel(
                        redeemedDescription = redeemed,
                        onContinue = context.callback { state.copy(redeemed = null).transition() }
                    )
                },
                showCreditHistoryVisibilityVariant = data?.shownCreditHistory() != null
            ),
            updates = context.updates {
                if (cacheKey != null) {
                    events(RxAction.fromObservable(cacheKey to state.fetchRequest) {
                        fetchPromoCodes.events(cacheKey)
                    }) { event ->
                        val content: UCE<PromoCodeData, ICRetryableException> = when (val type = event.asLceType()) {
                            is Type.Content -> UCE.content(type.value)
                            is Type.Error.ThrowableType -> UCE.error(ICRetryableException(type.value) {
                                fetchPromoCodes.fetchRelay.accept(cacheKey)
                            })
                            else -> UCE.loading()
                        }
                        transition(state.copy(content = content))
                    }
                }

                if (input.initialPromoCode.isNotEmpty()) {
                    events(RxAction.fromObservable(input.initialPromoCode) { redeemPromoCode.events() }) { event ->
                        val redeemed = event.contentOrNull() ?: return@events none()
                        state.copy(redeemed = redeemed, fetchRequest = state.fetchRequest + 1).transition()
                    }
                    events(com.instacart.formula.StartEventStream(input.initialPromoCode)) { code ->
                        transition { redeemPromoCode.redeem(code) }
                    }
                }
            }
        )
    }

    private fun buildRows(data: PromoCodeData, input: Input): List<Any> {
        val rows = mutableListOf<Any>()
        data.promotionsInfo.digitalWalletBalance?.viewSection?.let { balance ->
            val card = balance.promoPageCard
            rows.add(
                ICPromoCodeCardRenderModel(
                    titleText = balance.balanceString,
                    subtitleText = card?.titleString.orEmpty(),
                    tooltipText = card?.tooltipString.orEmpty()
                )
            )
        }
        // The credits history entry, when the layout doesn't hide it: a tap opens the history.
        data.shownCreditHistory()?.let { history ->
            rows.add(RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).run {
                leading(history.titleString)
                trailing(text = null, option = Row.TrailingOption.Icon(icon = Icon.CHEVRON_RIGHT, onSelected = input.onPromosAndCredits), contentDescription = null)
                build("credit history")
            })
        }
        data.promoCodes.forEach { promoCode ->
            rows.add(ICPromoCodeCardRenderModel(titleText = promoCode.label, subtitleText = promoCode.sublabel, tooltipText = ""))
        }
        rows.addAll(ICPromoCodeRenderModelGenerator.getRowsWhenAvailablePromotionIsVariant(data, input))
        return rows
    }

    private fun PromoCodeData.shownCreditHistory(): PromotionsInfoQuery.CreditHistory? =
        promotionsInfo.viewLayout.creditsAndPromos.creditHistory.takeIf { it.visibilityVariant.isNotBlank() && it.visibilityVariant != VARIANT_HIDDEN }

    companion object {
        private const val VARIANT_HIDDEN = "hidden"
    }
}
