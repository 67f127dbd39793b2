/*
 * Looks up the views of the add-to-order layout once and holds them for the flow's rendering code.
 * Besides item, subtitle, quantity picker, toolbar, in-cart text, footer button and message views,
 * it builds a loading/error renderer whose visibility callback controls the scroll view's
 * visibility.
 */
package com.instacart.client.itemdetail

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.itemdetails.footer.ICQuantityPicker
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICAddItemToOrderScreen(view: View) {
    val context = view.context
    /**
     * Every findViewById here runs in the constructor, so the given view must already contain
     * these ids.
     */
    val itemView: ICAddToOrderItemView = view.findViewById(R.id.ic__addtoorder_view_item)
    val subtitleView: TextView = view.findViewById(R.id.ic__addtoorder_view_subtitle)
    val quantityPicker = ICQuantityPicker(view, false)
    val scrollView: View = view.findViewById(R.id.ic__addtoorder_view_scrollview)
    val toolbar: Toolbar = view.findViewById(R.id.ic__addtoorder_view_toolbar)
    val currentlyInCart: TextView = view.findViewById(R.id.ic__addtoorder_text_currently_in_cart)
    val addToOrderTextView: MaterialButton = view.findViewById(R.id.ic__addtoorder_text_footerbutton)
    val messageView: TextView = view.findViewById(R.id.ic__addtoorder_message)
    /**
     * The callback shows the scroll view when the flag is true and sets it to GONE otherwise, so
     * it also takes up no layout space.
     */
    val renderLce: Renderer<UCT<Any>> = ICLceRenderer.Builder(ICLoadingErrorScreen(view.toViewParent())) { visible ->
        scrollView.visibility = if (visible) View.VISIBLE else View.GONE
    }.build()
}
