/*
 * Shares tab change actions between callers. A late subscriber receives only the actions emitted
 * within the past second, timed on the io scheduler.
 */
package com.instacart.client.mainstore

import com.instacart.client.core.rx.ICAppSchedulers
import com.jakewharton.rxrelay3.ReplayRelay
import java.util.concurrent.TimeUnit

class ICMainTabEventBus(
    val schedulers: ICAppSchedulers
) {
    val relay: ReplayRelay<ICTabChangeAction> =
        ReplayRelay.createWithTime(1, TimeUnit.SECONDS, schedulers.io)
}
