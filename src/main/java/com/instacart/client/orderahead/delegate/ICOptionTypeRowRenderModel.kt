/*
 * Shows one selectable option of a configurable product as a row in a recycler list. The data
 * class holds the option's name, selection, price and deal state, plus an onSelected callback. Its
 * nested AdapterDelegate claims these models, diffs them by id, creates a RowView per holder and
 * rebuilds the whole row on every bind.
 */
package com.instacart.client.orderahead.delegate

import android.view.ViewGroup
import androidx.compose.ui.text.style.isMoreThanZero
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.core.text.strikeThrough
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionItem
import com.instacart.client.core.ICCurrency
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import java.math.BigDecimal

data class ICOptionTypeRowRenderModel(
    val id: String,
    val sectionKey: String,
    val displayName: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val price: BigDecimal,
    val fullPrice: BigDecimal?,
    val isAdditivePrice: Boolean,
    val deal: Boolean,
    val type: OptionType,
    val optionItem: ICOrderAheadConfigurableProductsOptionItem,
    val onSelected: (Boolean) -> Unit
) {
    /**
     * Set once at construction: SINGLE gives a radio control in onBind, and MULTI gives a
     * checkbox.
     */
    val isSingleSelect: Boolean = type == OptionType.SINGLE

    /**
     * Returns a new spanned string that is bold only when condition holds, so a selected option
     * shows both its name and its price in bold.
     */
    private fun boldIf(text: CharSequence, condition: Boolean): CharSequence {
        return buildSpannedString {
            if (condition) {
                bold {
                    append(text)
                }
            } else {
                append(text)
            }
        }
    }

    class AdapterDelegate : ICAdapterDelegate<ILSimpleViewHolder<RowView>, ICOptionTypeRowRenderModel>() {
        override fun isForObject(item: Any): Boolean {
            return item is ICOptionTypeRowRenderModel
        }

        /**
         * Rows with matching ids count as the same item, so a change to any other field is handled
         * as an update to the existing row.
         */
        override fun itemDiffer(): ICDiffer<ICOptionTypeRowRenderModel> {
            return ICDiffer(
                areItemsTheSame = { old, new -> old.id == new.id }
            )
        }

        override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<RowView> {
            return ILSimpleViewHolder(RowView(parent.context))
        }

        override fun onBind(
            holder: ILSimpleViewHolder<RowView>,
            model: ICOptionTypeRowRenderModel,
            position: Int,
            payloads: List<Any>
        ) {
            val id = model.id
            val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
            val leadingOption = when {
                // Both controls receive model.onSelected, so toggling the control reports straight
                // back to the model's owner.
                model.isSingleSelect -> Row.LeadingOption.Radio(model.isSelected, model.onSelected)
                else -> Row.LeadingOption.Checkbox(model.isSelected, model.onSelected)
            }
            // For example, a price of 2 with isAdditivePrice set gives "+" followed by
            // ICCurrency.format(2); when isMoreThanZero is false, price is null and no trailing
            // text is added.
            val price = if (model.price.isMoreThanZero) {
                val prefix = if (model.isAdditivePrice) "+" else ""
                prefix + ICCurrency.format(model.price)
            } else {
                null
            }
            // The third argument joins the name and price text, and with no price it ends in a
            // bare space.
            builder.leading(
                model.boldIf(model.displayName, model.isSelected),
                leadingOption,
                "${model.displayName} ${price ?: ""}"
            )
            if (price != null) {
                // This colour is used only for a price that is not a deal, because deal prices use
                // fixed colours.
                val priceColor = if (model.isSelected) R.color.ds_system_grayscale_70 else R.color.ds_system_grayscale_50
                // Only deals get a struck-through full price; any other price takes the
                // single-colour branch below.
                val fullPrice = if (model.deal) ICCurrency.format(model.fullPrice) else null
                val context = holder.itemView.context
                // A deal shows the sale price followed by the struck-through full price
                val text = if (fullPrice != null) {
                    buildSpannedString {
                        color(ContextCompat.getColor(context, R.color.ic__browse_bg_salered)) {
                            append(price)
                        }
                        append(" ")
                        color(ContextCompat.getColor(context, R.color.ic__text_senary)) {
                            // The struck-through full price is drawn at 90% size after the
                            // sale-red price.
                            scale(0.9f) {
                                strikeThrough {
                                    append(fullPrice)
                                }
                            }
                        }
                    }
                } else {
                    buildSpannedString {
                        color(ContextCompat.getColor(context, priceColor)) {
                            append(price)
                        }
                    }
                }
                // Bold is applied around the coloured spans, so a selected row keeps its colours.
                builder.trailing(model.boldIf(text, model.isSelected))
            }
            // The configuration is built again on each bind and keyed by the option id, and
            // payloads are not used.
            holder.view.setConfiguration(builder.build(id))
        }
    }
}
