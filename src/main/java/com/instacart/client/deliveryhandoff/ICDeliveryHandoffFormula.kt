/*
 * Chooses which delivery handoff flow produces the render model, based on the logged-in
 * configuration. Each evaluation first reads the configuration child formula. When its
 * certified-handoff V4 flag is exactly true, the V4 child formula renders. Otherwise the V3 child
 * formula renders. Input holds every callback either branch might need, and each child receives
 * only the subset it uses.
 */
package com.instacart.client.deliveryhandoff

import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICNavigateToRatingActionData
import com.instacart.client.deliveryhandoff.v3.ICDeliveryHandoffV3Formula
import com.instacart.client.deliveryhandoff.v4.ICDeliveryHandoffV4Formula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryHandoffFormula(
  val deliveryHandoffV3Formula: ICDeliveryHandoffV3Formula,
  val deliveryHandoffV4Formula: ICDeliveryHandoffV4Formula,
  val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
) : StatelessFormula<ICDeliveryHandoffFormula.Input, ICDeliveryHandoffRenderModel>() {
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICDeliveryHandoffRenderModel> {
        // value may be null. The safe-call chain below then yields null, the == true check fails
        // and the V3 branch runs.
        val configuration = context.child(loggedInConfigurationFormula, Unit).value

        return Evaluation(
            if (configuration?.featureFlagsV3?.isCertifiedDeliveryHandoffV4Enabled == true) {
                // Only V4 receives the order delivery id and the bundle's tracking params. Of the
                // callbacks it gets only onClose.
                context.child(
                    deliveryHandoffV4Formula, 
                    ICDeliveryHandoffV4Formula.Input(
                        orderDeliveryId = input.orderDeliveryId,
                        bundleTrackingParams = configuration.bundle.trackingParams,
                        onClose = input.onClose
                    )
                )
            } else {
                // V3 hands back a URL that may be null. orEmpty turns a null URL into an empty
                // string, so input.onContactSupport always receives a non-null String.
                context.child(
                    deliveryHandoffV3Formula,
                    ICDeliveryHandoffV3Formula.Input(
                        containerPath = input.containerPath,
                        onClose = input.onClose,
                        showToast = input.showToast,
                        closeAndNavigateToOrder = input.closeAndNavigateToOrder,
                        onContactSupport = { url -> input.onContactSupport(url.orEmpty()) },
                        onNavigateToRating = input.onNavigateToRating
                    )
                )
            }
        )
    }

    /**
     * Callers must fill every field even though one evaluation uses one branch. V4 reads
     * orderDeliveryId and onClose, and V3 reads everything except orderDeliveryId.
     */
    data class Input(
        val orderDeliveryId: String,
        val containerPath: String,
        val onClose: () -> Unit,
        val showToast: (String) -> Unit,
        val closeAndNavigateToOrder: (ICNavigateToOrderModel) -> Unit,
        val onContactSupport: (String) -> Unit,
        val onNavigateToRating: (ICNavigateToRatingActionData) -> Unit,
    )
}
