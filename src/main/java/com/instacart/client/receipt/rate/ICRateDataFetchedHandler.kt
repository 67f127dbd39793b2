/*
 * Handles each successful rating-details fetch for the rate activity. On the first call it
 * inflates the tip view and wires a tip presenter and tip component into the activity. On every
 * call it stores the details, adds the order-rating fragment if none exists yet, and then notifies
 * the activity.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.ICOrderRatingContract
import com.instacart.client.receipt.rate.tip.ICRateTipView
import com.instacart.client.receipt.rate.tip.ICRateTipViewPresenter
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FormulaFragment

internal class ICRateDataFetchedHandler(private val receiver: ICRateActivity) : Function1<ICRatingDetails, Unit> {
    override fun invoke(ratingDetails: ICRatingDetails) {
        // viewSetup guards the one-time setup; a ViewStub can be inflated only once, so a second
        // inflate would fail.
        if (!receiver.viewSetup) {

            val viewStub = receiver.tipExperienceContainerView
            viewStub.layoutResource = R.layout.ic__rate_view_tip
            val view = viewStub.inflate() as ICRateTipView
            val tipPresenter = ICRateTipViewPresenter(receiver).apply{
                internalView = view
                // A model the presenter already holds is bound to the new view right away.
                internalModel?.let { bind(it, view) }
            }
            val component = ICRateTipComponentImpl(receiver, tipPresenter)

            receiver.rateTipComponent = component
            receiver.tipView = view
            receiver.viewSetup = true
        }

        receiver.fetchedData = ratingDetails

        ICLog.i("starting the post order containerized flow")
        val order = ratingDetails.order
        // Adds the fragment only when the manager has none, so repeated fetches don't stack
        // duplicate rating screens.
        if (receiver.supportFragmentManager.fragments.isEmpty()) {
            val contract = ICOrderRatingContract(receiver.orderId, order.uuid, receiver.sourceType, "order rating", R.layout.ic__rate_order_screen)
            // commitAllowingStateLoss lets the add go through even after the activity state was
            // saved, accepting that it may be lost on restore.
            receiver.supportFragmentManager
                .beginTransaction()
                .add(R.id.ic__rate_container, FormulaFragment.newInstance(contract), contract.tag)
                .commitAllowingStateLoss()
        }

        // Runs last, after fetchedData and the tip view are set on the activity.
        receiver.onFetchRatingDetails(ratingDetails)
    }
}
