/*
 * Maps the password field's visibility flag to its toggle's label and icon.
 */
package com.instacart.client.authv4.ui.input

import com.instacart.design.icon.IconResource

interface ICAuthPasswordInputToggleBinder {
  fun getContentVisibilityToggleContentDescription(isVisible: Boolean): String
  fun getContentVisibilityToggleIcon(isVisible: Boolean): IconResource
}
