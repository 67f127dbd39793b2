/*
 * Carries the country to show, an optional tap callback, and the dialog model that ICHasDialog
 * exposes for rendering.
 */
package com.instacart.client.authv4.ui.countryselector

import com.instacart.client.api.country.ICCountry
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICAuthCountrySelectorRenderModel(
    val country: ICCountry?,
    val onCountrySelectorTapped: (() -> Unit)?,
    override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICHasDialog
