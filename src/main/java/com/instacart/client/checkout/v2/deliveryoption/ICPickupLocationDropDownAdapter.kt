/*
 * Supplies the row views for the pickup location drop-down, one row per location in the list given
 * at construction. Rows are inflated once and then reused. A holder stored in the view tag means
 * the street and phone text views are looked up only at inflation.
 */
package com.instacart.client.checkout.v2.deliveryoption

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.instacart.client.api.delivery.ICPickupLocation
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.inflate
import com.instacart.client.starmarket.R

internal class ICPickupLocationDropDownAdapter(context: Context, locations: List<ICPickupLocation>) :
    ArrayAdapter<ICPickupLocation>(context, 0, locations) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = parent.inflate(R.layout.ic__deliverytime_row_pickuplocation, false)
            view.tag = ViewHolder(view)
        }
        val pickupLocation = getItem(position)!!
        val holder = view.tag as ViewHolder
        holder.streetAddressView.text = pickupLocation.street
        holder.phoneNumberView.text = pickupLocation.phone
        // When the phone is empty, the phone view is set to GONE, so a row without a phone leaves
        // no space for it.
        holder.phoneNumberView.visibility = if (pickupLocation.phone.isNotEmpty()) View.VISIBLE else View.GONE
        return view
    }

    internal class ViewHolder(override val rootView: View) : ICViewProvider {
        val streetAddressView = rootView.findViewById<TextView>(R.id.ic__deliverytime_text_street)
        val phoneNumberView = rootView.findViewById<TextView>(R.id.ic__deliverytime_text_phonenumber)
    }
}
