/*
 * Builds the storefront's retailer availability row as a stateless formula that outputs zero or
 * one row per evaluation. When a retailer is present, it runs ICStoreAvailabilityFormula as a
 * child and reads that child's content. Content with a non-empty window becomes a row with a
 * leading icon and label, wired through ICRetailerInfoTab.DEFAULT into the navigateToRetailerInfo
 * callback, and a trailing information icon. In every other case the row is either the shared
 * loading lockup or nothing.
 */
package com.instacart.client.storefront.header

import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.core.func.into
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.ICStoreAvailabilityFormula
import com.instacart.client.ui.delegates.ICSingleLineLockupRowRenderModel
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICAvailabilityRowFormula(
   private val availabilityFormula: ICStoreAvailabilityFormula
) : StatelessFormula<ICAvailabilityRowFormula.Input, ICAvailabilityRowFormula.Output>() {

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Output> {
        val retailer = input.retailer
        val uct = if (retailer == null) {
            null
        } else {
            // The retailer id is the child key, so each retailer has its own availability child.
            context.child(availabilityFormula, retailer.id)
        }
        val navigateToRetailerInfo = input.navigateToRetailerInfo
        val availability = uct?.contentOrNull()

        // Show the loading lockup until availability content arrives; hide the row when there is no window.
        val row: Any? = if (uct != null && uct.isContent()) {
            // Null content or an empty window gives null, so no row is added.
            if (availability != null && availability.window.isNotEmpty()) {
                val builder = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
                // For a faster ETA, the speed icon and the window label are both tinted with the
                // brand color. Otherwise the time icon is left untinted.
                if (availability.fasterEta) {
                    val color = Color.BRAND
                    builder.leading(
                        Icon.SPEED,
                        color,
                        builder.label(availability.window, TextColor(color, color)),
                        ICRetailerInfoTab.DEFAULT.into(navigateToRetailerInfo),
                        null,
                    )
                } else {
                    builder.leading(
                        Icon.TIME,
                        color = null,
                        label = availability.window,
                        function = ICRetailerInfoTab.DEFAULT.into(navigateToRetailerInfo),
                        contentDescription = null,
                    )
                }
                builder.trailing(
                    option = Row.TrailingOption.Icon(Icon.INFORMATION),
                    contentDescription = null,
                )
                builder.build("retailer-availability-row")
            } else {
                null
            }
        } else {
            // This branch is also reached when retailer is null, because uct is then null, so a
            // missing retailer shows the lockup rather than no row.
            LOCKUP_ROW
        }

        // listOfNotNull drops the null case, so rows holds either zero or one element.
        val rows = listOfNotNull(row)
        return Evaluation(Output(rows))
    }

    data class Input(
        val retailer: ICRetailer?,
        val navigateToRetailerInfo: (ICRetailerInfoTab) -> Unit,
    )

    data class Output(
        val rows: List<Any>
    )

    companion object {
        @JvmField
        val LOCKUP_ROW = ICSingleLineLockupRowRenderModel(
            "availability-window-loading-lockup",
            Icon.TIME,
            false,
            Icon.INFORMATION,
        )
    }
}
