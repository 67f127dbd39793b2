/*
 * Chooses the password toggle's accessibility text and icon from whether the password is currently
 * shown. Strings come through the resource locator; icons are fixed drawables.
 */
package com.instacart.client.authv4.ui.input

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource
import com.instacart.design.icon.IconResourceImpl

class ICAuthPasswordInputToggleBinderImpl(
  private val resourceLocator: ICResourceLocator
) : ICAuthPasswordInputToggleBinder {

  override fun getContentVisibilityToggleContentDescription(isVisible: Boolean): String {
    // The description names the action a tap would take: hide when shown, show when hidden.
    return if (isVisible) {
      resourceLocator.getString(R.string.ic__auth_hide_password)
    } else {
      resourceLocator.getString(R.string.ic__auth_show_password)
    }
  }

  override fun getContentVisibilityToggleIcon(isVisible: Boolean): IconResource {
    // The icon is chosen by the same flag: ds_security_view when visible, ds_security_hide
    // otherwise.
    return if (isVisible) {
      IconResourceImpl(R.drawable.ds_security_view)
    } else {
      IconResourceImpl(R.drawable.ds_security_hide)
    }
  }
}
