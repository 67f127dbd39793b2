/*
 * Carries what the alcohol agreement screen draws: title, footer label, enabled flag and click
 * action, terms text, list rows and a dialog model.
 */
package com.instacart.client.alcoholagreement

import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICAlcoholAgreementRenderModel(
    val title: String,
    val footerText: String,
    val footerEnabled: Boolean,
    val onFooterClick: () -> Unit,
    val termsText: String,
    val content: List<Any>,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog
