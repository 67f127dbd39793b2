/*
 * Looks up the cart checkout footer, its disclaimer text and the checkout button once from the
 * given root view.
 */
package com.instacart.client.cart.drawer

import android.view.View
import android.widget.TextView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.PrimaryInsetButton
import com.instacart.design.organisms.Footer

class ICCartCheckoutActionScreen(override val rootView: View) : ICViewProvider {
    /**
     * These lookups run at construction, so rootView must already hold these ids; a missing view
     * throws when it is assigned to these non-null fields.
     */
    val footer: Footer = rootView.findViewById<Footer>(R.id.ic__cart_view_checkout_footer)
    val disclaimer: TextView = rootView.findViewById<TextView>(R.id.ic__cart_checkout_footer_disclaimer)
    val checkoutButton: PrimaryInsetButton = rootView.findViewById<PrimaryInsetButton>(R.id.ic__cart_button_checkout)
}
