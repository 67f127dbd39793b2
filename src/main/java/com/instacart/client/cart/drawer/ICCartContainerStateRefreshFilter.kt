/*
 * Builds a stateful filter that remembers the last state it let through in a shared reference, and
 * drops loading states once content has passed.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.lce.isContent
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Predicate

import kotlin.jvm.internal.Ref

private fun ICCartContainerStateRefreshFilter(
    lastEvent: Ref.ObjectRef<UCT<ICCartContainerState>?>
): Predicate<UCT<ICCartContainerState>> = Predicate<UCT<ICCartContainerState>> { containerState ->
    // skip loading events once content has been shown
    if (containerState.isLoading() && lastEvent.element?.isContent() == true) {
        false
    } else {
        // Only states that pass are stored, so a dropped loading state keeps the last content in
        // place and any later loading state is filtered out too.
        lastEvent.element = containerState
        true
    }
}
