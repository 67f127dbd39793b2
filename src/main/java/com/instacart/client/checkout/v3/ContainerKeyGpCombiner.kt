/*
 * Combines a Boolean flag with a container key, returning a copy of the key whose query parameters
 * hold only that flag under gp.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.containers.ICContainerKey

import io.reactivex.rxjava3.functions.BiFunction

internal class ContainerKeyGpCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        // For example, true yields queryParameters with gp set to "true", replacing any earlier
        // ones.
        return (t2 as ICContainerKey).copy(
            queryParameters = ICQueryParams(mapOf("gp" to (t1 as Boolean).toString()), emptyMap())
        ) as R
    }
}
