/*
 * Bundles the three Rx schedulers. Computation and io default to RxJava's shared pools, while main
 * must be supplied by the caller.
 */
package com.instacart.client.core.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class ICAppSchedulers(
    val computation: Scheduler = Schedulers.computation(),
    val io: Scheduler = Schedulers.io(),
    val main: Scheduler
)
