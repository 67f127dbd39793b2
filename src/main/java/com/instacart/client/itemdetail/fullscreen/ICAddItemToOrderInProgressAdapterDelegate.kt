/*
 * Shows a row with an add-to-order-in-progress button in a delegate-based RecyclerView adapter.
 * isForObject claims ICAddToOrderInProgressModel items, onCreate inflates the row and wraps it in
 * ViewHolder, and onBind wires the model's callback to the button.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICAddItemToOrderInProgressAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICAddToOrderInProgressModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate<View>(R.layout.ic__itemdetails_view_addtoexisting)
        return ViewHolder(root)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts assume the holder came from onCreate and the item passed isForObject; any
        // other pair throws ClassCastException.
        val view = holder as ViewHolder
        val model = item as ICAddToOrderInProgressModel
        view.button.setOnClickListener(model.onAddToOrderSelected)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created and reused on every bind.
         */
        val button: MaterialButton = itemView.findViewById(R.id.ic__itemdetail_text_addtoexisting)
    }
}
