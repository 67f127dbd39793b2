package com.instacart.client.location.search

import io.reactivex.rxjava3.functions.BiFunction

/*
Puts the first item of the first list ahead of the second list, without duplicates.
 */
class ICAddressPredictionsCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    /**
     * At most one item from the first list is used; when it is empty the predictions pass through
     * unchanged.
     */
    override fun apply(t1: T1, t2: T2): R {
        val predictions = t2 as List<*>
        val firstList = t1 as List<*>
        val combined =
                if (firstList.isNotEmpty()) {
                    (listOf(firstList.first()) + predictions).distinct()
                } else predictions
        return combined as R
    }
}
