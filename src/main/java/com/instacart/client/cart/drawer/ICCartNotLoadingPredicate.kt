/*
 * Filter that passes every container state except loading ones, so content and errors both get
 * through.
 */
package com.instacart.client.cart.drawer

import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Predicate

private val ICCartNotLoadingPredicate = Predicate<UCT<ICCartContainerState>> { containerState ->
    !containerState.isLoading()
}
