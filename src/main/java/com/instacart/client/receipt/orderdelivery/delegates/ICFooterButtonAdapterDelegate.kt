/*
 * Renders one kind of receipt footer button. Each instance serves either primary or secondary
 * models, as chosen by isPositiveFilter, so covering both needs two instances. isForObject accepts
 * an ICFooterButtonModel only when its isPrimary matches the filter. onCreate picks the matching
 * layout, and onBind takes the title and click action from the model's actionable.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.receipt.orderdelivery.model.ICFooterButtonModel
import com.instacart.client.starmarket.R

class ICFooterButtonAdapterDelegate(
    val isPositiveFilter: Boolean
) : ICAdapterDelegate<ICFooterButtonAdapterDelegate.ButtonViewHolder, ICFooterButtonModel>() {

    class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = view.findViewById(R.id.ic__receipt_button)
    }

    override fun isForObject(item: Any): Boolean {
        // For example, an instance built with true accepts a model whose isPrimary is true and
        // rejects one whose isPrimary is false.
        return item is ICFooterButtonModel && item.isPrimary == isPositiveFilter
    }

    override fun onCreate(parent: ViewGroup): ButtonViewHolder {
        val layoutResId = if (isPositiveFilter) {
            R.layout.ic__receipt_button_footer_primary
        } else {
            R.layout.ic__receipt_button_footer_secondary
        }

        val rootView = parent.inflate(layoutResId) as MaterialButton
        // The ripple uses the button's current text color, so the press effect matches the label.
        // The cast above requires the layout's root to be a MaterialButton.
        rootView.rippleColor = ColorStateList.valueOf(rootView.currentTextColor)
        return ButtonViewHolder(rootView)
    }

    override fun onBind(holder: ButtonViewHolder, model: ICFooterButtonModel, position: Int, payloads: List<Any>) {
        val actionable = model.actionable
        holder.button.text = actionable.actionTitle
        // The method reference is bound to this model's actionable, so a recycled button always
        // triggers the action of the model it was last bound to.
        holder.button.setOnClickListener(actionable::performAction)
    }
}
