package com.instacart.client.account.loyalty

import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormula
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.UCT

/**
 * The loyalty cards screen: the user's cards split into enrolled and not enrolled rows; a row opens
 * the add-card form for that card, and closing the form puts the accessibility focus back on it.
 */
class ICAccountLoyaltyFormula(
    private val loyaltyCardUseCase: ICLoyaltyCardUseCase,
    private val renderModelGenerator: ICLoyaltyCardRenderModelGenerator,
    private val addLoyaltyCardFormula: ICAddLoyaltyCardFormula,
) : Formula<ICAccountLoyaltyFormula.Input, ICAccountLoyaltyFormula.State, ICAccountLoyaltyRenderModel>() {

    data class Input(
        val onClose: () -> Unit,
    )

    data class State(
        val cards: UCT<List<ICV3LoyaltyCard>> = UCT.loading(),
        val selectedCard: ICV3LoyaltyCard? = null,
        val refocusRowId: String? = null,
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAccountLoyaltyRenderModel> {
        val onCardSelected = context.eventCallback<ICV3LoyaltyCard> { card ->
            transition(state.copy(selectedCard = card))
        }
        val content = state.cards.map { cards ->
            ICLoyaltyCardContentRenderModel(
                enrolled = cards.filter { it.isEnrolled }.map { row(it, onCardSelected) },
                notEnrolled = cards.filterNot { it.isEnrolled }.map { row(it, onCardSelected) },
            )
        }
        val selected = state.selectedCard
        val addCardModel = selected?.let { card ->
            context.child(
                addLoyaltyCardFormula,
                ICAddLoyaltyCardFormula.Input(
                    cardData = ICAddLoyaltyCardFormula.Input.CardData.V3CardData(card),
                    sourceType = "account",
                    onClose = context.callback("close add card") {
                        transition(state.copy(selectedCard = null, refocusRowId = rowId(card)))
                    }
                )
            ).orNull()
        }
        return Evaluation(
            output = ICAccountLoyaltyRenderModel(
                contentState = content,
                addLoyaltyCardScreenRenderModel = addCardModel,
                onBackCallback = context.callback("back") {
                    if (state.selectedCard != null) {
                        transition(state.copy(selectedCard = null))
                    } else {
                        transition { input.onClose() }
                    }
                },
                refocusA11yOnRowId = state.refocusRowId,
                onConsumedA11yFocus = context.callback("a11y focus consumed") {
                    transition(state.copy(refocusRowId = null))
                },
            ),
            updates = context.updates {
                onEvent(loyaltyCardUseCase.loyaltyCards()) { cards ->
                    transition(state.copy(cards = cards))
                }
            }
        )
    }

    private fun rowId(card: ICV3LoyaltyCard): String = "loyalty ${card.retailerId}"

    private fun row(card: ICV3LoyaltyCard, onSelected: (ICV3LoyaltyCard) -> Unit): Row {
        val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_small_2, R.style.ds_body_small_2)
        builder.leading(
            label = card.retailer.name.ifEmpty { card.loyaltyProgramName },
            remaining = card.cardNumber.ifEmpty { null },
            option = Row.LeadingOption.Image(
                ICLoyaltyCardRenderModelGenerator.LoyaltyImage.RetailerImage(card.retailer.logo),
                onSelected = { onSelected(card) }
            ),
            contentDescription = null,
        )
        builder.trailing(renderModelGenerator.getStatusText(card.isEnrolled), null, null)
        return builder.build(rowId(card))
    }
}
