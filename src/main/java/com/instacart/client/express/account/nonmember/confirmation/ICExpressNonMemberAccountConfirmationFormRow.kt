/*
 * Wraps one whole confirmation form render model as a single row value.
 */
package com.instacart.client.express.account.nonmember.confirmation

data class ICExpressNonMemberAccountConfirmationFormRow(
    val renderModel: ICExpressNonMemberAccountConfirmationFormRenderModel
)
