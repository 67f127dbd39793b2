/*
 * Row data bound by the single-line lockup delegate; a null icon is handed to the view's setter
 * unchanged.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.icon.IconResource

data class ICSingleLineLockupRowRenderModel(
    override val id: String,
    val leadingIcon: IconResource?,
    val showTrailingText: Boolean,
    val trailingIcon: IconResource?,
) : ICIdentifiable
