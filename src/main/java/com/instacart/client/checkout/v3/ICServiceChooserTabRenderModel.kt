/*
 * Data for one service-chooser tab, consumed by a per-tab renderer that styles, labels and wires
 * it.
 */
package com.instacart.client.checkout.v3

import androidx.annotation.StringRes
import com.instacart.client.servicechooserbuttons.ICServiceTypeButtonDrawable

data class ICServiceChooserTabRenderModel(
    val text: String,
    val subTitle: String?,
    val state: ICServiceTypeButtonDrawable.State,
    val onClick: () -> Unit,
    @StringRes
    val toastMessage: Int?,
    val tooltipText: String?
) {
    /**
     * Empty default: blank text, SELECTED state, no-op click.
     */
    constructor() : this("", null, ICServiceTypeButtonDrawable.State.SELECTED, {}, null, null)
}
