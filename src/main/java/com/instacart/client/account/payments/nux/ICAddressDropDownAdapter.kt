/*
 * Draws each row of an address dropdown as a single TextView built from a list of items. The "add
 * new" item shows the use-new-address string in the app's primary action color. Every other item
 * shows its own label in the secondary text color.
 */
package com.instacart.client.account.payments.nux

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R

class ICAddressDropDownAdapter(
    context: Context,
    addresses: List<ICAddressDropDownItem>
) : ArrayAdapter<ICAddressDropDownItem>(context, 0, addresses) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemView = convertView
        // Reuses the recycled row when the list passes one in, and inflates the row layout only on
        // first use.
        if (itemView == null) {
            itemView = View.inflate(context, R.layout.ic__checkout_row_address_dropdown, null)
        }
        // The cast needs the row layout's root to be a TextView, or it throws ClassCastException.
        val label = itemView as TextView
        // A missing item falls back to EMPTY, which is drawn as a plain row.
        val item: ICAddressDropDownItem = getItem(position) ?: ICAddressDropDownItem.EMPTY
        if (item.isAddNew) {
            val useNewAddressText = label.getString(R.string.ic__checkout_text_use_new_address)
            label.text = useNewAddressText
            // The accessibility description fills the shown text into a format string, so screen
            // readers announce the row as a button.
            label.contentDescription = label.getString(R.string.ic__core_text_button_hack, useNewAddressText)
            label.setTextColor(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)
        } else {
            val text = item.label
            label.setTextColor(ContextCompat.getColor(parent.context, R.color.ic__text_secondary))
            label.text = text
            label.contentDescription = label.getString(R.string.ic__core_text_button_hack, text)
        }
        return itemView
    }
}
