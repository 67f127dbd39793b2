/*
 * Carries the store chooser toolbar's text, icon and buttons, plus click callbacks for the title
 * and up navigation.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.servicechooserbuttons.ButtonRenderModel
import com.instacart.design.icon.IconResource

data class ICStoreChooserToolbarRenderModel(
    val title: String?,
    val locationIcon: IconResource?,
    val location: String?,
    val buttons: ButtonRenderModel?,
    val onTitleClick: () -> Unit,
    val onUpClick: () -> Unit,
)
