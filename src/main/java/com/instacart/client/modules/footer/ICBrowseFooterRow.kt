/*
 * Holds one browse footer's text, background and optional action. A null action means the view
 * shows no action link.
 */
package com.instacart.client.modules.footer

import com.instacart.client.api.images.ICBackground
import com.instacart.client.core.views.ICActionable

data class ICBrowseFooterRow(
    val title: String,
    val subtitle: String,
    val background: ICBackground,
    val action: ICActionable?
)
