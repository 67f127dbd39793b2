/*
 * Renders one selectable option of a configurable order-ahead product as a design-system row
 * inside a RecyclerView adapter. The data class carries the option's name, selection and price
 * state, plus an onSelected callback. Its nested AdapterDelegate claims items of this type,
 * creates a RowView holder, and rebuilds the whole row configuration from the model on each bind.
 * Binding picks a radio button or a checkbox, bolds the name and price when selected, and builds a
 * colored price label that can add a struck-through full price for deals. The differ matches rows
 * by id and compares them by whole-model equality.
 */
package com.instacart.client.orderahead.delegate

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.compose.ui.text.style.isMoreThanZero
import androidx.core.content.ContextCompat
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionItem
import com.instacart.client.core.ICCurrency
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import java.math.BigDecimal

data class ICOptionTypeRowIdsRenderModel(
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
     * Computed once in the class body, so it is left out of the data-class equals, hashCode and
     * copy parameters. Only SINGLE gives a radio button, and every other OptionType gives a
     * checkbox.
     */
    val isSingleSelect = type == OptionType.SINGLE

    class AdapterDelegate : ICAdapterDelegate<ILSimpleViewHolder<RowView>, ICOptionTypeRowIdsRenderModel>() {

        /**
         * Returns an immutable SpannedString copy of the receiver. Spans the receiver already
         * carries are kept by append, and a whole-text bold span is added on top only when
         * isSelected is true.
         */
        fun CharSequence.boldIf(isSelected: Boolean): CharSequence {
            return SpannableStringBuilder().apply {
                if (isSelected) {
                    val style = StyleSpan(Typeface.BOLD)
                    // The builder is still empty here, so start is 0 and the bold span covers the
                    // full appended text.
                    val start = length
                    append(this@boldIf)
                    setSpan(style, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    append(this@boldIf)
                }
            }.let { SpannedString(it) }
        }

        /**
         * Claims every ICOptionTypeRowIdsRenderModel regardless of its contents.
         */
        override fun isForObject(item: Any): Boolean = item is ICOptionTypeRowIdsRenderModel

        override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<RowView> {
            return ILSimpleViewHolder<RowView>(RowView(parent.context))
        }

        /**
         * Payloads are ignored: every bind, including a partial one from getChangePayload,
         * rebuilds and sets the full row configuration.
         */
        override fun onBind(
            holder: ILSimpleViewHolder<RowView>,
            model: ICOptionTypeRowIdsRenderModel,
            position: Int,
            payloads: List<Any>
        ) {
            val row = RowBuilder(
                leadingLabelStyle = R.style.ds_body_medium_1,
                trailingLabelStyle = R.style.ds_body_medium_2,
                remainingLabelStyle = R.style.ds_body_small_2,
                trailingLabelColor = TextColor.PRIMARY
            ).apply {
                // No price text is produced unless the price passes isMoreThanZero. Without one,
                // the row gets no label and the combined text at the end ends in a bare trailing
                // space. Additive prices are prefixed with a plus sign.
                val priceString = if (model.price.isMoreThanZero) {
                    "${if (model.isAdditivePrice) "+" else ""}${ICCurrency.format(model.price)}"
                } else {
                    null
                }
                // The styled price becomes the row label; a deal also shows the struck-through full price
                val labelText: CharSequence? = if (priceString != null) {
                    val fullPriceString = if (model.deal) ICCurrency.format(model.fullPrice) else null
                    val ctx = holder.itemView.context

                    label(
                        if (fullPriceString != null) {
                            // This three-argument append applies the red color span over the
                            // already bolded price text. A selected deal therefore ends up both
                            // bold and colored.
                            SpannableStringBuilder()
                                .append(
                                    priceString.boldIf(model.isSelected),
                                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.ds_system_detrimental_regular)),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .append(" ")
                                .apply {
                                    // Here start sits just past the price and the separating
                                    // space. The strikethrough, 0.9 relative size and secondary
                                    // color therefore apply only to the full-price text.
                                    val start = length
                                    append(fullPriceString)
                                    setSpan(StrikethroughSpan(), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    setSpan(RelativeSizeSpan(0.9f), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    setSpan(
                                        ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.ds_content_secondary)),
                                        start,
                                        length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                                .let { SpannedString(it) }
                        } else {
                            // Without a deal, the label is only the price, bolded when selected
                            // and colored with the grayscale 70 tone.
                            SpannableStringBuilder()
                                .append(
                                    priceString.boldIf(model.isSelected),
                                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.ds_system_grayscale_70)),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                .let { SpannedString(it) }
                        }
                    )
                } else {
                    null
                }

                // The same onSelected callback is passed to either control, which receives its
                // Boolean argument.
                val selectionOption = if (model.isSingleSelect) {
                    Row.LeadingOption.Radio(model.isSelected, model.onSelected)
                } else {
                    Row.LeadingOption.Checkbox(model.isSelected, model.onSelected)
                }
                // The last argument joins the display name and the price with a space. For
                // example, "Large" with no price gives "Large ".
                leading(
                    model.displayName.boldIf(model.isSelected),
                    labelText,
                    selectionOption,
                    "${model.displayName} ${priceString ?: ""}"
                )
            }

            // The model id is passed to build, which is the same value the differ uses to match
            // items.
            holder.view.setConfiguration(row.build(model.id))
        }

        override fun itemDiffer(): ICDiffer<ICOptionTypeRowIdsRenderModel> {
            return object : ICDiffer<ICOptionTypeRowIdsRenderModel> {
                /**
                 * The payload is simply the new model, which onBind never reads.
                 */
                override fun getChangePayload(old: ICOptionTypeRowIdsRenderModel, new: ICOptionTypeRowIdsRenderModel): Any =
                    new
                override fun areItemsTheSame(old: ICOptionTypeRowIdsRenderModel, new: ICOptionTypeRowIdsRenderModel): Boolean {
                    return old.id == new.id
                }

                override fun areContentsTheSame(old: ICOptionTypeRowIdsRenderModel, new: ICOptionTypeRowIdsRenderModel): Boolean {
                    // Data-class equality compares every constructor property, including
                    // optionItem and the onSelected lambda. A freshly created lambda usually
                    // compares unequal, which causes a rebind even when the visible fields match.
                    return old == new
                }
            }
        }
    }
}
