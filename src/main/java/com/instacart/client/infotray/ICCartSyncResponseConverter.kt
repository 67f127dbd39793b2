/*
 * Acts as an RxJava Function that turns an ICEvent into a UCE by casting the event's response to
 * UCT and calling asUCE on it.
 */
package com.instacart.client.infotray

import com.instacart.client.api.store.ICEvent
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCE
import io.reactivex.rxjava3.functions.Function

object ICCartSyncResponseConverter : Function<ICEvent<*, *>, UCE<Any?, Throwable>> {
    override fun apply(event: ICEvent<*, *>): UCE<Any?, Throwable> {
        @Suppress("UNCHECKED_CAST")
        return (event.response as UCT<Any?>).asUCE()
    }
}
