/*
 * Renders the receipt authorization row. The holder looks up the container and label views once,
 * at creation, so each bind only sets text and visibility. Binding writes the formatted text list
 * into the label with semantic colors.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.starmarket.R

class ICAuthorizationRowDelegate :
    ICAdapterDelegate<ICAuthorizationRowDelegate.AuthorizationHolder, ICAuthorizationRowDelegate.RenderModel>() {

    /**
     * The text is a list of formatted fragments. An empty list collapses the row.
     */
    data class RenderModel(val text: List<ICFormattedText>)

    class AuthorizationHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These lookups are done once per holder and reused every time a recycled holder is bound
         * again.
         */
        val authorizationContainerView: View = itemView.findViewById(R.id.ic__receipt_view_authorization_container)
        val labelView: TextView = itemView.findViewById(R.id.ic__receipt_view_authorization_text)
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): AuthorizationHolder {
        val view = parent.inflate<View>(R.layout.ic__receipt_row_authorization)
        return AuthorizationHolder(view)
    }

    override fun onBind(holder: AuthorizationHolder, model: RenderModel, position: Int) {
        holder.labelView.setFormattedTexts(model.text, semanticColors = true)

        // The container is hidden when there is no authorization text
        val isVisible = model.text.isNotEmpty()
        // Setting isVisible to false sets the view to GONE, so an empty row takes no space.
        holder.authorizationContainerView.isVisible = isVisible
    }
}
