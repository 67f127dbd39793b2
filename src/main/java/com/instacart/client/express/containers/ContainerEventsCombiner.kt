package com.instacart.client.express.containers

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs two sources but always returns the first value cast to R, so R must match T1 at the use
 * site.
 */
internal class ContainerEventsCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
  override fun apply(t1: T1, t2: T2): R {
    // The second source only signals with Unit; its value is not part of the result.
    t2 as Unit
    // The cast is unchecked; a wrong R only fails later, where the result is used.
    @Suppress("UNCHECKED_CAST")
    return t1 as R
  }
}
