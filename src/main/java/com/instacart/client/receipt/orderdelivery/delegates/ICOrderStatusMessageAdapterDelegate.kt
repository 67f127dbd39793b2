/*
 * Shows a delivery message row whose text is the model's message followed by a tinted link phrase,
 * with the model's text and background colours and a click handler on the whole row. ViewHolder
 * resolves the link colour and link string once per holder, and onBind rebuilds the styled text
 * from them on each bind.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.order.receipt.databinding.IcReceiptRowMessageBinding
import com.instacart.client.receipt.model.ICDeliveryMessageRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.core.views.setBackgroundColorResId

class ICOrderStatusMessageAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICDeliveryMessageRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(IcReceiptRowMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        holder as ViewHolder
        item as ICDeliveryMessageRenderModel
        val builder = SpannableStringBuilder()
        builder.append(item.message)
        builder.append(' ')
        // linkStart marks where the link phrase begins; e.g. the message "Order late" (10 chars)
        // plus the space gives linkStart 11, so the colour span runs from 11 to the final length.
        val linkStart = builder.length
        builder.append(holder.linkText)
        builder.setSpan(ForegroundColorSpan(holder.linkColor), linkStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.binding.icAddtoorderMessage.text = builder
        ICTextViews.setTextColorResId(holder.binding.icAddtoorderMessage, item.textColorRes)
        holder.binding.icAddtoorderMessage.setBackgroundColorResId(item.backgroundColorRes)
        // The listener is replaced on every bind so a recycled row calls the current item's
        // onClick, not one from an earlier item.
        holder.binding.rootView.setOnClickListener { item.functions.onClick.invoke() }
    }

    class ViewHolder(val binding: IcReceiptRowMessageBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val linkColor = ICAppStylingConfigProvider.getStyle(itemView.context).primaryActionColor
        val linkText: String = itemView.context.getString(R.string.ic__receipt_warning_view)
    }
}
