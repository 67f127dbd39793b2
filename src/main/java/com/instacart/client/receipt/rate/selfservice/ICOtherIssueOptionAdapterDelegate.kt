/*
 * Adapter delegate that shows each RenderModel as one tappable text row in a RecyclerView.
 * onCreate inflates the row layout, and its root must be a TextView because the ViewHolder casts
 * it. onBind then builds the row background from the app's primary action color and sets the row's
 * text and click callback.
 */
package com.instacart.client.receipt.rate.selfservice

import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICOtherIssueOptionAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int, payloads: List<Any>) {
        // The casts expect a holder made by onCreate and a model accepted by isForObject. Anything
        // else throws ClassCastException.
        holder as ViewHolder
        model as RenderModel
        val context = holder.textView.context
        val primaryActionColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor
        // Checked and selected rows show the selector drawable tinted with the primary action
        // color. No other state is added, so other states draw nothing from this list.
        val rippleDrawable = StateListDrawable().apply {
            val selectedColor = context.getDrawableCompatTintInt(R.drawable.ic__core_row_selector_skeleton, primaryActionColor)
            addState(IntArray(1) { android.R.attr.state_checked }, selectedColor)
            addState(IntArray(1) { android.R.attr.state_selected }, selectedColor)
        }
        // The untinted selector goes to ICRippleUtils along with the state list. The assertion
        // throws if the drawable fails to load.
        val background = AppCompatResources.getDrawable(context, R.drawable.ic__core_row_selector_skeleton)!!
        holder.itemView.background = ICRippleUtils.create(holder.itemView, rippleDrawable, background)

        holder.textView.text = model.text
        holder.textView.setOnClickListener(model.onClick)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__rate_row_other_order_issue))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view as TextView
    }

    data class RenderModel(val text: String, val onClick: () -> Unit)
}
