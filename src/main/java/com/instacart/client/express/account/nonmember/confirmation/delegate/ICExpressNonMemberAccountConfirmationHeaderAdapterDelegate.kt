/*
 * Shows the confirmation screen's header as one RecyclerView row. isForObject claims RenderModel
 * items, onCreate inflates the header layout and wraps it in a Holder, and onBind writes the
 * model's two formatted texts into the holder's binding. Holder looks up its child views once,
 * when it is built, so a layout without the expected ids fails when the row is created, not later
 * when it is bound.
 */
package com.instacart.client.express.account.nonmember.confirmation.delegate

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(
            parent.inflate(R.layout.ic__express_account_non_member_confirmation_header)
        )
    }

    /**
     * The casts assume the adapter routed only items accepted by isForObject, and only holders
     * made by onCreate. The formatted texts are turned into character sequences with the holder's
     * context at each bind.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        model as RenderModel
        holder as Holder
        (holder.binding.previous as ICNonActionTextView).text = model.priceText.toCharSequence(holder.context)
        (holder.binding.pageIndicator as ICNonActionTextView).text = model.subtitle.toCharSequence(holder.context)
    }

    class Holder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding: IcAuthValuesCarouselBinding

        init {
            // Looks up the header's text views, failing like a generated binding when one is missing.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // The inflated root must be a ConstraintLayout, or this cast throws before any view is
            // looked up.
            val layout = view as ConstraintLayout
            val price = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.price)
                ?: missing(R.id.price)
            val subtitle = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.subtitle)
                ?: missing(R.id.subtitle)
            // The title view is looked up by the title id from the com.stripe.android R class, not
            // the app's own R.
            val title = ViewBindings.findChildViewById<ICNonActionTextView>(view, com.stripe.android.R.id.title)
                ?: missing(com.stripe.android.R.id.title)
            // The same layout is passed as both the first and second constructor arguments,
            // followed by the three views in this order.
            binding = IcAuthValuesCarouselBinding(layout, layout, price, subtitle, title)
        }
    }

    /**
     * id comes from ICIdentifiable. Both texts stay formatted until onBind resolves them.
     */
    data class RenderModel(
        override val id: String,
        val priceText: ICFormattedText,
        val subtitle: ICFormattedText
    ) : ICIdentifiable
}
