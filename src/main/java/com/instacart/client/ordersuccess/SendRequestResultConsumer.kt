/*
 * Shows an error toast for any result carrying an error, whether from a replacement or a dynamic
 * request. It reads the message from the use case's context.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.starmarket.R
import com.instacart.toasts.ICToastEvent
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

internal class SendRequestResultConsumer(
    private val notifyToast: (ICToastEvent) -> Unit,
    private val useCase: ICOrderSuccessSendRequestUseCase
) : Consumer<UCT<*>> {
    override fun accept(t: UCT<*>) {
        if (t.errorOrNull() != null) {
            notifyToast(ICToastEvent(useCase.context.getString(R.string.ic__order_success_replacement_approve_error), 2))
        }
    }
}
