/*
 * Two adapters push single values into buffered event streams. StorefrontUpdatesCallback is the
 * formula's output callback that feeds storefront updates in, and
 * ICStorefrontTransitionScreenActionEffect emits one screen action as a Formula effect. Both add
 * the value to the queue and then purge it.
 */
package com.instacart.client.mainstore.animation

import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate
import com.instacart.formula.Effects
import com.instacart.formula.events.ICBufferedEventStream

internal class StorefrontUpdatesCallback(
    private val storefrontUpdates: ICBufferedEventStream<ICStorefrontTransitionUpdate>
) : (ICStorefrontTransitionUpdate) -> Unit {
    override fun invoke(update: ICStorefrontTransitionUpdate) {
        storefrontUpdates.queue.add(update)
        storefrontUpdates.purgeQueue()
    }
}

internal class ICStorefrontTransitionScreenActionEffect(
    private val formula: ICStorefrontTransitionFormula,
    private val action: ICMainTabScreenAction
) : Effects {
    override fun execute() {
        formula.screenActions.queue.add(action)
        formula.screenActions.purgeQueue()
    }
}
