/*
 * A single click listener whose constructor picks one of three handlers, keeping the receiver in
 * first and its argument in second. For a cart item view, it opens the quantity picker through the
 * model's callback, passing a delegate that wraps the view. For a checkout line item view, it
 * forwards the bill details and the clicked view to onLineItemClick. For a search delegate, it
 * clears the search text.
 */
package com.instacart.client.modules.cart

import android.view.View
import com.instacart.client.checkout.v3.totals.ICCheckoutLineItemView
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.instacart.client.referral.delegates.ICSearchViewHolder
import com.instacart.client.referral.delegates.Search

class ICCartItemViewOnClickListener: View.OnClickListener {
    // Selects which of the merged click handlers runs.
    val classId: Int
    val first: Any
    val second: Any

    constructor(receiver: ICCartItemView, model: ICCartItemView.RenderModel) {
        classId = 0
        first = receiver
        second = model
    }

    constructor(receiver: ICCheckoutLineItemView, billDetails: List<*>) {
        classId = 1
        first = receiver
        second = billDetails
    }

    constructor(receiver: Search, binding: ICSearchViewHolder) {
        classId = 2
        first = receiver
        second = binding
    }

    override fun onClick(view: View) {
        when(classId) {
            0 -> {
                val receiver = this.first as ICCartItemView
                val model = this.second as ICCartItemView.RenderModel
                model.onOpenQuantityPickerSelected.invoke(ICQuantityPickerViewDelegate(ICCartItemViewQuantityDelegate(receiver)))
            }
            1 -> ICCheckoutLineItemView.onLineItemClick(this.first as ICCheckoutLineItemView, this.second as List<*>, view)
            else -> {
                val receiver = this.first as Search
                val binding = this.second as ICSearchViewHolder
                // With alwaysShowClose, clearing also notifies the delegate, reports keyboard
                // visibility as false and empties the text through setTextSilently; otherwise
                // setText("") empties it directly.
                if (receiver.alwaysShowClose) {
                    receiver.onClearClick()
                    receiver.onKeyboardVisibility(binding.editText, false)
                    binding.editText.setTextSilently("")
                } else {
                    binding.editText.setText("")
                }
            }
        }
    }
}
