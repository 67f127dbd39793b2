/*
 * Extension that fills a row view with one replacement-pair item. The title is the quantity label,
 * a space and the item name, with only the name styled. The item's each text goes under the title,
 * and its image goes on the leading side.
 */
package com.instacart.client.ordersatisfaction.replacements.pair

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView

internal fun RowView.setConfigurationFromItem(item: ICReplacementPairRenderModel.Item) {
    val builder = RowBuilder(
        R.style.ds_body_medium_1,
        R.style.ds_body_medium_2,
        R.style.ds_body_small_2,
        TextColor.PRIMARY
    )
    val context = context

    val title = SpannableStringBuilder().apply {
        // The qty string is a format argument to the localized quantity string.
        append(context.getString(R.string.ic__order_replacements_qty_x, item.qty))
        append(" ")
        // Because start is taken after the quantity prefix and space, the span covers only the
        // name.
        val start = length
        append(item.name)
        // The span runs from start to the current length, which is the end of the name.
        setSpan(
            TextAppearanceSpan(context, R.style.ds_body_medium_2),
            start,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }.let(::SpannedString)

    val leading = Row.LeadingOption.Image(item.image, null)

    builder.leading(
        title,
        item.each,
        leading
    )

    val configuration = builder.build("")

    setConfiguration(configuration)
}
