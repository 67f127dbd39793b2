/*
 * Wraps one ICExpressNonMemberAccountRenderModel in its own value type without adding logic.
 */
package com.instacart.client.express.account.nonmember

data class ICExpressNonMemberAccountRow(
    val renderModel: ICExpressNonMemberAccountRenderModel
)
