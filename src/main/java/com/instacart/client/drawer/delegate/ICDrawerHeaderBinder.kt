/*
 * Fills the simple drawer header from its model: the name, an optional email, the close handler
 * and the root's accessibility description. Both branches set both the email row's visibility and
 * the description, so a reused view never keeps an earlier model's email.
 */
package com.instacart.client.drawer.delegate

import androidx.core.view.isVisible
import com.instacart.client.core.views.util.getString
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeaderBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick

class ICDrawerHeaderBinder(private val binding: IcNavigationDrawerHeaderBinding) : Function1<ICNavigationDrawerHeaderModel.SimpleHeaderModel, Unit> {
    override fun invoke(model: ICNavigationDrawerHeaderModel.SimpleHeaderModel) {
        if (model.email != null) {
            // Example: an email of "a@b" shows the row and puts "a@b" into the formatted
            // description, while a null email hides the row.
            binding.emailView.isVisible = true
            binding.emailView.text = model.email
            // The header is read aloud with the email; without an email, the description
            // is cleared.
            binding.rootView.contentDescription = binding.rootView.getString(R.string.ic__navigation_drawer_header_content_description, model.email)
        } else {
            binding.emailView.isVisible = false
            binding.rootView.contentDescription = null
        }

        // The name is set whether or not an email is present.
        binding.usernameView.text = model.name

        // Each bind replaces the close handler with the current model's.
        binding.closeButton.setOnClick(model.onClose)
    }
}
