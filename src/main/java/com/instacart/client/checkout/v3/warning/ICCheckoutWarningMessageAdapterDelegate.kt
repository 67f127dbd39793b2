/*
 * Binds a checkout warning message to a RecyclerView row. RenderModel carries the formatted
 * warning, optional action callbacks and dp paddings, and onBind converts those paddings to pixels
 * for both the row and the text before setting the text. Actions from normal taps and from the
 * accessibility proxy both go to the same optional onAction callback.
 */
package com.instacart.client.checkout.v3.warning

import android.text.method.MovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.a11y.createA11yActionProxy
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.SetTextAsync
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

internal class ICCheckoutWarningMessageAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    internal class Functions(val onAction: (ICAction) -> Unit) : ICIdentical()
    internal class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = itemView.findViewById(R.id.ic__checkout_warning_text)
        /**
         * Captured once when the holder is created, before any bind, and passed to the
         * accessibility proxy on every bind.
         */
        val defaultMovementMethod: MovementMethod? = text.movementMethod
    }

    data class RenderModel(
        override val id: String,
        val warning: ICFormattedText,
        val functions: Functions? = null,
        val textVerticalPaddingDp: Int = 0,
        val textHorizontalPaddingDp: Int = 0,
        val layoutVerticalPaddingDp: Int = 0,
        val layoutHorizontalPaddingDp: Int = 0,
    ) : ICIdentifiable

    /**
     * Selects this delegate only for RenderModel items, which is what lets the casts in onBind
     * hold.
     */
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onBind(holder: RecyclerView.ViewHolder, any: Any, position: Int) {
        val h = holder as Holder
        val item = any as RenderModel

        // Both paddings are set on every bind, zeros included, so a recycled row never keeps an
        // earlier item's values; each dp value is converted with dpToPx first.
        val verticalPadding = ILDisplayUtils.dpToPx(item.layoutVerticalPaddingDp)
        val horizontalPadding = ILDisplayUtils.dpToPx(item.layoutHorizontalPaddingDp)
        h.itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        val textVerticalPadding = ILDisplayUtils.dpToPx(item.textVerticalPaddingDp)
        val textHorizontalPadding = ILDisplayUtils.dpToPx(item.textHorizontalPaddingDp)
        h.text.setPadding(textHorizontalPadding, textVerticalPadding, textHorizontalPadding, textVerticalPadding)
        // When functions is null, actions from the text are dropped by the safe calls.
        h.text.setFormattedText(item.warning, applier = SetTextAsync) { action ->
            item.functions?.onAction?.invoke(action)
        }
        h.text.createA11yActionProxy(item.warning, h.defaultMovementMethod) { action ->
            item.functions?.onAction?.invoke(action)
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_warning_message))
    }
}
