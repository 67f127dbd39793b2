/*
 * Supplies the search bar hint by formatting the retailer's name into the
 * ic__storefront_searchbar_text string, resolved against the view's context each time it is asked
 * for.
 */
package com.instacart.client.storefront.header

import android.view.View
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text

data class ICSearchHintText(
    private val retailer: ICRetailer,
) : Text {

    override fun asText(view: View): CharSequence {
        return view.context.getString(R.string.ic__storefront_searchbar_text, retailer.name)
    }
}
