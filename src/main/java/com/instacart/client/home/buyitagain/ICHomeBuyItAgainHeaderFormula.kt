/*
 * Builds a stateless, tracked StoreRow header for one retailer. evaluate turns the logo through
 * the supplied image factory, copies the title, id and selection callback into the row, and
 * attaches the first-pixel callback. It also reports to the caller through onLoad when the formula
 * starts.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.noOp1
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.home.latency.ICHomeImageFactory
import com.instacart.design.organisms.StoreRow
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

class ICHomeBuyItAgainHeaderFormula(
) : StatelessFormula<ICHomeBuyItAgainHeaderFormula.Input, ICTrackableRow<StoreRow>>() {
    /**
     * The row is rebuilt on every evaluation, but the start event fires only when the formula
     * starts, not on later input changes.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICTrackableRow<StoreRow>> {
        val snapshot = this
        // onViewable is a no-op, so this header only reports first-pixel tracking, never
        // visibility.
        val output = ICTrackableRow<StoreRow>(
            type = StoreRow(
                logoImage = snapshot.input.imageFactory.toImage(snapshot.input.logoImage),
                name = snapshot.input.titleString,
                id = snapshot.input.retailerId,
                onSelected = snapshot.input.onRetailerSelected
            ),
            onFirstPixel = snapshot.input.onFirstPixel,
            onViewable = noOp1()
        )
        return Evaluation(
            output = output,
            updates = snapshot.context.updates {
                // Notify the caller once when the header starts
                onEvent(StartEventStream(Unit)) {
                    // The transition changes no state and only runs onLoad as a side effect, read
                    // from the input at that moment.
                    transition { input.onLoad() }
                }
            }
        )
    }

    /**
     * All callbacks come from the caller, and this formula only forwards them.
     */
    data class Input(
        val logoImage: ImageModel,
        val imageFactory: ICHomeImageFactory,
        val retailerId: String,
        val titleString: String,
        val onRetailerSelected: () -> Unit,
        val onFirstPixel: (ICTrackableInformation) -> Unit,
        val onLoad: () -> Unit,
    )
}
