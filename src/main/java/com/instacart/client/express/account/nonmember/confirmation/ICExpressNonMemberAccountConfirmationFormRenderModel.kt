/*
 * Carries one render pass of the confirmation form: untyped list rows, toolbar title,
 * call-to-action state and a back handler it forwards to.
 */
package com.instacart.client.express.account.nonmember.confirmation

import com.instacart.formula.android.BackCallback

data class ICExpressNonMemberAccountConfirmationFormRenderModel(
    val rows: List<Any>,
    val toolbarTitle: String,
    val cta: Cta,
    val backCallback: BackCallback
) : BackCallback {

    override fun onBackPressed(): Boolean = backCallback.onBackPressed()

    /**
     * The defaults give a blank, disabled button whose click does nothing.
     */
    data class Cta(
        val text: String = "",
        val buttonState: ICExpressNonMemberAccountConfirmationFormFormula.CtaButtonState = ICExpressNonMemberAccountConfirmationFormFormula.CtaButtonState.DISABLED,
        val onClick: () -> Unit = {}
    )
}
