/*
 * Inflates the country selector layout, binds its icon, and installs the inflated view as the
 * action view of a new menu item on the navigation layout, always shown in the toolbar. The
 * returned render view then updates that same inflated view on each render.
 */
package com.instacart.client.authv4.ui.countryselector

import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.starmarket.R
import com.instacart.client.video.ui.databinding.IcScrollableVideoViewBinding
import com.instacart.design.organisms.TopNavigationLayout

class ICAuthCountrySelectorRenderViewFactoryImpl : ICAuthCountrySelectorRenderViewFactory {
    override fun create(layout: TopNavigationLayout): ICAuthCountrySelectorRenderView {
        // Inflated with attachToRoot false because the menu item, not the layout, hosts it as an
        // action view.
        val view = LayoutInflater.from(layout.context).inflate(R.layout.ic__auth_country_selector, layout, false)
        // Fails fast, naming the missing resource, when the inflated layout has no country icon.
        val countryIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.country_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.country_icon))
        val root = view as ConstraintLayout
        val binding = IcScrollableVideoViewBinding(root, countryIcon, root)

        val actionItem = layout.addMenuItem(layout.resources.getString(R.string.ic__auth_select_country_title))
        actionItem.setActionView(root).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return ICAuthCountrySelectorRenderViewImpl(binding)
    }
}
