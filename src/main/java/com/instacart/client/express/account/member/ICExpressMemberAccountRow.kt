/*
 * Wraps one member account render model as a single row value.
 */
package com.instacart.client.express.account.member

data class ICExpressMemberAccountRow(
    val renderModel: ICExpressMemberAccountRenderModel
)
