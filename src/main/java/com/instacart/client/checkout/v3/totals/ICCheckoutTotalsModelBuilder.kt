/*
 * Turns one checkout totals state into the render models for its section: a spacer, a divider,
 * then either an error row or the totals row, and a closing divider. Clicks on these rows go back
 * through the relay, either as reducers passed to setState (ErrorButtonClickUpdate,
 * AddLoyaltyCardClickUpdate) or as intents sent with postIntent. Express placement clicks go to
 * the placement delegate, and the personal impact action goes to the charity use case.
 */
package com.instacart.client.checkout.v3.totals

import android.content.Context
import com.instacart.client.charity.ICCharityInfo
import com.instacart.client.charity.ICCharityUseCase
import com.instacart.client.checkout.ui.ICCheckoutErrorAdapterDelegate
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ICModelBuilder
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICCheckoutTotalsModelBuilder(
    val context: Context,
    val relay: ICCheckoutV3Relay,
    val expressPlacementActions: ICExpressPlacementActionDelegate,
    val charityUseCase: ICCharityUseCase
) : ICModelBuilder<Any> {
    /**
     * Claims only totals states, and build depends on this because it casts without checking.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutTotalsState
    }

    override fun build(data: Any): List<Any> {
        // Throws ClassCastException for any other type, so callers must check isForObject first.
        val state = data as ICCheckoutTotalsState
        return buildList<Any> {
            // Every model id includes state.id, so models from different totals rows stay
            // distinct.
            add(ICSpaceAdapterDelegate.RenderModel("space ${state.id}", Dimension.Dp(0), Dimension.Dp(8), R.color.ic__background))
            add(ICDividerAdapterDelegate.RenderModel("divider1 ${state.id}"))
            // On error, the totals row is replaced by a generic error row whose button sends
            // ErrorButtonClickUpdate to mark this row for refetching.
            if (state.asyncState.isError) {
                add(
                    ICCheckoutErrorAdapterDelegate.RenderModel(
                        id = "error ${state.id}",
                        text = context.getString(R.string.il__text_generic_error),
                        functions = ICCheckoutErrorAdapterDelegate.Functions(
                            onClick = { relay.setState(ErrorButtonClickUpdate(state.id)) }
                        )
                    )
                )
            } else {
                // The totals row uses this as its accessibility tag and the AxFocusView intent
                // uses it too, so focus goes to the same view the row tagged.
                val tipButtonId = "tip button ${state.id}"
                // The quality guarantee model is shown only when the module has line items, and
                // tip clicks do nothing without explicit tip data. A loyalty card click closes the
                // keyboard, sets the row's loading flag and then posts the add intent, so the flag
                // is set before the request is sent.
                add(
                    ICCheckoutTotalsAdapterDelegate.RenderModel(
                        id = "totals ${state.id}",
                        state = state,
                        axTipTag = tipButtonId,
                        isExpressPlacementChecked = state.isExpressPlacementChecked,
                        qualityGuaranteeModel = if (state.module.lineItems.isNotEmpty()) state.qualityGuaranteeOutput else null,
                        functions = ICCheckoutTotalsAdapterDelegate.Functions(
                            onAddTipButtonClick = {
                                if (state.module.explicitTipData != null) {
                                    relay.postIntent(ICCheckoutIntent.ShowAddTip())
                                    relay.postIntent(ICCheckoutIntent.AxFocusView(tipButtonId))
                                }
                            },
                            onAddPromoCodeButtonClick = this@ICCheckoutTotalsModelBuilder::onAddPromoCodeButtonClick,
                            onGeneralActionClick = { action ->
                                relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
                            },
                            onExpressPlacementClick = { placement ->
                                expressPlacementActions.onPlacementClick(state.module.trackingParams, placement)
                            },
                            onSplitTenderActionClick = { action ->
                                relay.postIntent(ICCheckoutIntent.PerformAction(action))
                            },
                            onAddLoyaltyCardClick = { input ->
                                relay.postIntent(ICCheckoutIntent.CloseKeyboard)
                                relay.setState(AddLoyaltyCardClickUpdate(state.id))
                                relay.postIntent(ICCheckoutIntent.AddLoyaltyCard(input))
                            },
                            onShowPersonalImpact = {
                                charityUseCase.initCharity(
                                    ICCharityInfo(
                                        userId = state.module.expressBeamDonation.donationUserId,
                                        environment = state.module.expressBeamDonation.environment,
                                        key = state.module.expressBeamDonation.donationBeamApiKey
                                    )
                                )
                            }
                        )
                    )
                )
            }
            // Added in both branches, so the section always ends with a divider.
            add(ICDividerAdapterDelegate.RenderModel("divider2 ${state.id}"))
        }
    }

    /**
     * Used as a function reference for the promo code button and posts its intent without any row
     * data.
     */
    private fun onAddPromoCodeButtonClick() {
        relay.postIntent(ICCheckoutIntent.ShowAddPromoCode)
    }
}
