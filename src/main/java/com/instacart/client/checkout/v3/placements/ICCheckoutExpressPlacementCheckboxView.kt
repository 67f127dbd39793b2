/*
 * Renders an express placement offer as a checkbox card that switches between an opt-in pitch and
 * a confirmation state. onFinishInflate must run before setState, because setState casts the
 * disclaimers list's adapter, which onFinishInflate installs. setState uses the checked flag to
 * pick the header, description, disclaimer items and background tint. The nested delegate renders
 * each ICFormattedText disclaimer as a TextView whose links can be tapped.
 */
package com.instacart.client.checkout.v3.placements

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.api.checkout.v3.placements.ICExpressPlacement
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.bindView
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.getDrawableCompatTintRes
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICCheckoutExpressPlacementCheckboxView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val checkbox: CheckBox by bindView(R.id.ic__checkout_express_placement_checkbox)
    private val header: TextView by bindView(R.id.ic__checkout_express_placement_header)
    private val badge: ImageView by bindView(R.id.ic__checkout_express_placement_badge)
    private val description: TextView by bindView(R.id.ic__checkout_express_placement_description)
    private val disclaimers: RecyclerView by bindView(R.id.ic__checkout_express_placement_disclaimers)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout manager and single-delegate adapter are set once here, so setState only has
        // to replace items.
        disclaimers.layoutManager = ICLinearLayoutManager(context)
        disclaimers.adapter = ICSimpleDelegatingAdapter.build(ICFormattedTextAdapterDelegate())
    }

    fun setState(
        placement: ICExpressPlacement,
        checked: Boolean,
        onClick: (() -> Unit)?
    ) {
        // This cast fails if setState is called before onFinishInflate has installed the adapter.
        val disclaimerAdapter = disclaimers.adapter as ICSimpleDelegatingAdapter
        // The badge shows only in the unchecked, pitch state.
        badge.isGone = checked
        checkbox.isChecked = checked
        checkbox.setOnClickListener(onClick)

        // The if-expression sets the texts and also yields the tint color. For example,
        // checked=true gives the string-resource header, successText, no disclaimers and the
        // checked background color.
        val backgroundColor = if (checked) {
            header.text = getString(R.string.ic__checkout_v3_express_placement_checked_header)
            description.text = placement.successText
            // Disclaimers appear only while the offer is not yet accepted.
            disclaimerAdapter.items = emptyList()
            R.color.ic__checkout_express_background_checked
        } else {
            header.text = placement.header
            description.text = placement.description
            disclaimerAdapter.items = placement.formattedDisclaimers
            R.color.ic__checkout_express_background
        }
        // The items list is replaced directly, so a full rebind is requested to redraw the
        // disclaimers.
        disclaimerAdapter.notifyDataSetChanged()
        background = getDrawableCompatTintRes(
            resId = R.drawable.ic__checkout_express_placement_background,
            colorRes = backgroundColor
        )
    }

    /**
     * Matches every ICFormattedText item. onBind assumes the holder came from onCreate and that
     * the inflated layout's root is a TextView.
     */
    internal class ICFormattedTextAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
        override fun isForObject(item: Any) = item is ICFormattedText

        override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
            return Holder(parent.inflate(R.layout.ic__express_formatted_text))
        }

        override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
            (holder as Holder)
            (item as ICFormattedText)
            (holder.itemView as TextView).text = item.toCharSequence(holder.context)
        }

        /**
         * LinkMovementMethod makes link spans in the disclaimer text respond to taps.
         */
        class Holder(itemview: View) : RecyclerView.ViewHolder(itemview) {
            init {
                (itemView as TextView).movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
