/*
 * Maps each non-member account render model from a stream into a one-row list, as a field-free
 * singleton RxJava Function that can be passed to map directly.
 */
package com.instacart.client.express.modules

import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountRenderModel
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountRow
import io.reactivex.rxjava3.functions.Function

// Wraps each render model into a single-row list.
object ICExpressNonMemberAccountRowsFunction : Function<ICExpressNonMemberAccountRenderModel, List<ICExpressNonMemberAccountRow>> {
    /**
     * A new one-element list is built on every call.
     */
    override fun apply(model: ICExpressNonMemberAccountRenderModel): List<ICExpressNonMemberAccountRow> {
        return listOf(ICExpressNonMemberAccountRow(model))
    }
}
