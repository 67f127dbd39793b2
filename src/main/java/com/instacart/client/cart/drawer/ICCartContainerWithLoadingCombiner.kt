/*
 * Pairs each computed cart container with a boolean, so that one downstream function, such as the
 * express banner mapper, receives both values as one Pair.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICComputedContainer

import io.reactivex.rxjava3.functions.BiFunction

internal fun ICCartContainerWithLoadingCombiner() = BiFunction<
    ICComputedContainer<ICCartContainerParamUseCase.CartContainerContext>,
    Boolean,
    Pair<ICComputedContainer<ICCartContainerParamUseCase.CartContainerContext>, Boolean>
    > { t1, t2 ->
    Pair(t1, t2)
}
