/*
 * Renders the body of a buy-membership checkout row in a RecyclerView. An identifiable render
 * model carries a logo image, the membership name and an optional price. The delegate claims only
 * that model type and inflates the membership body layout into a holder. The holder caches the
 * three views, and each bind fills them from the model.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutBuyMembershipBodyAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * Price is nullable, and binding null leaves the price view with no text.
     */
    data class RenderModel(
        override val id: String,
        val price: CharSequence?,
        val membershipName: CharSequence,
        val logo: ICImageModel,
    ) : ICIdentifiable

    /**
     * Views are looked up once when the holder is created, so each bind only sets their content.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo = itemView.findViewById<ImageView>(R.id.ic__checkout_retailer_logo)
        val price = itemView.findViewById<AppCompatTextView>(R.id.ic__checkout_membership_price)
        val membershipName = itemView.findViewById<AppCompatTextView>(R.id.ic__checkout_membership_name)
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(parent.inflate(R.layout.ic__checkout_buy_membership_body, false))

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int,
    ) {
        // These casts hold only because isForObject matched a RenderModel; any other holder or
        // item type would throw.
        val holder = holder as Holder
        val model = item as RenderModel
        // Inside with(holder.logo), contentDescription belongs to the logo view and is taken from
        // the image model's alt text.
        with(holder.logo) {
            val logoImage = holder.logo
            logoImage.load(model.logo)
            contentDescription = model.logo.alt
        }
        holder.membershipName.text = model.membershipName
        holder.price.text = model.price
    }
}
