/*
 * Turns one promotion's data into the ordered rows of its detail screen. The rows are a header
 * with the logo, a details title, a bulleted list of conditions, an expiration title and date, a
 * divider, a terms title and the formatted terms text. The formula keeps no state, so each
 * evaluation rebuilds the whole list from the input alone. It relies on
 * ICPromoDetailRenderModelGenerator for the bold spans and the logo image. The list mixes built
 * rows with an ICDivider, and the screen's adapter tells them apart by type.
 */
package com.instacart.client.promo.detail

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICPromoDetailFormula : StatelessFormula<ICPromoDetailFormula.Input, ICPromoDetailRenderModel>() {

    data class Input(
        val promotionData: ICPromoDetailData
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICPromoDetailRenderModel> {
        val promotionData = input.promotionData
        /**
         * The list is typed Any because it holds both built rows and a divider; the order of the
         * appends below is the order on screen.
         */
        val rows = mutableListOf<Any>()

        rows += RowBuilder(
            leadingLabelStyle = R.style.ds_body_large_1,
            trailingLabelStyle = R.style.ds_body_large_2
        ).apply {
            // A null header falls back to an empty label, so the header row and its logo still
            // appear.
            leading(
                promotionData.headerString ?: "",
                Row.LeadingOption.Image(ICPromoDetailRenderModelGenerator.PromotionImage(promotionData.logoImage), null)
            )
        }.build("")

        rows += RowBuilder(
            leadingLabelStyle = R.style.ds_body_medium_1,
            trailingLabelStyle = R.style.ds_body_medium_2).apply {
            leading(
                label = promotionData.detailsTitleString
            )
        }.build("")

        rows += RowBuilder(
            leadingLabelStyle = R.style.ds_body_medium_1,
            trailingLabelStyle = R.style.ds_body_medium_2
        ).apply {
            // listOfNotNull drops every condition the promotion lacks, so no empty bullets show.
            // Each remaining item is joined into one SpannableStringBuilder with newlines, so all
            // conditions share a single label. For example, with only the order limit and
            // stackable strings set, the text is "• A\n• B".
            leading(
                label(
                    text = listOfNotNull(
                        promotionData.orderLimitLineItemString,
                        promotionData.maximumDiscountValueString,
                        promotionData.firstOrderLineItemString,
                        promotionData.pickupOrderLineItemString,
                        promotionData.giftOrderLineItemString,
                        promotionData.exclusiveOrdersFromStringFormatted.let { formattedString ->
                            formattedString?.let { ICPromoDetailRenderModelGenerator.toSpannable(it) }
                        },
                        promotionData.applyAnyStoreString,
                        promotionData.applyCheckoutLineItemString,
                        promotionData.stackableLineItemString
                    ).joinTo(SpannableStringBuilder(), "\n") {
                        // TextUtils.concat keeps the bold spans of the formatted exclusive-orders
                        // item instead of flattening it to plain text.
                        TextUtils.concat("• ", it)
                    },
                )
            )
        }.build("")

        rows += RowBuilder(
            leadingLabelStyle = R.style.ds_body_medium_1,
            trailingLabelStyle = R.style.ds_body_medium_2
        ).apply {
            leading(
                label = promotionData.expirationTitleString
            )
        }.build("")

        rows += RowBuilder(
            leadingLabelStyle = R.style.ds_body_medium_1,
            trailingLabelStyle = R.style.ds_body_medium_2
        ).apply {
            leading(
                label(
                    text = promotionData.expirationDateLineItemString
                )
            )
        }.build("")

        /**
         * The same 16dp value is passed for both margin arguments of the divider.
         */
        val dividerMargins = Dimension.Dp(16)
        rows += ICDivider(
            "promo detail divider",
            Dimension.Pixel(1),
            null,
            null,
            dividerMargins,
            dividerMargins
        )

        rows += RowBuilder(
            leadingLabelStyle = R.style.ds_body_large_1,
            trailingLabelStyle = R.style.ds_body_large_2
        ).apply {
            leading(
                label = promotionData.termTitleString
            )
        }.build("")

        /**
         * The terms always go through toSpannable, so retailer names and callouts inside them show
         * in bold.
         */
        rows += RowBuilder(
            leadingLabelStyle = R.style.ds_body_small_2,
            trailingLabelStyle = R.style.ds_body_small_2
        ).apply {
            leading(
                label(
                    text = ICPromoDetailRenderModelGenerator.toSpannable(promotionData.termStringFormatted)
                )
            )
        }.build("")

        /**
         * The evaluation carries only the render model and registers no actions or callbacks.
         */
        return Evaluation(
            ICPromoDetailRenderModel(contentRows = rows)
        )
    }
}
