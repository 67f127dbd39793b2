/*
 * Converts a container event's grid content into an LCE value that pairs the current container's
 * analytics with a list of row models. Loading and throwable errors pass through unchanged. For
 * content, spacer modules before the first non-spacer row are dropped, and each remaining spacer
 * becomes a spacer render model with a pixel height. Any other LCE variant throws.
 */
package com.instacart.client.account

import com.instacart.client.api.cart.ICCartSpacerModule
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.design.atoms.Dimension
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

/**
 * Drops leading [ICCartSpacerModule]s and turns the remaining ones into spacer render models.
 */
object ICContainerEventSpacerMapper : Function<ICContainerEvent<*>, UCT<Pair<ICAnalyticsBundle?, List<Any>>>> {
    override fun apply(event: ICContainerEvent<*>): UCT<Pair<ICAnalyticsBundle?, List<Any>>> = event.gridRenderModel.content
        .let { uct: UCT<ICContainerGridContent> ->
            when (uct) {
                is Type.Loading.UnitType -> uct
                is Type.Error.ThrowableType -> uct
                is Type.Content -> {
                    val modules = uct.value.rows.let { rows ->
                        // Drop spacers that come before the first other row
                        var skip = false
                        ArrayList<Any>().apply {
                            rows.forEach {
                                // Once the first non-spacer row sets this flag, every later row is
                                // kept, spacers included: rows [spacer, spacer, A, spacer, B] give
                                // [A, spacer, B], and a list made only of spacers gives an empty
                                // list.
                                if (skip) {
                                    add(it)
                                } else if (it !is ICCartSpacerModule) {
                                    skip = true
                                    add(it)
                                }
                            }
                        }.map {
                            if (it is ICCartSpacerModule) {
                                ICSpaceAdapterDelegate.RenderModel(height = Dimension.Pixel(it.height))
                            } else {
                                it
                            }
                        }
                    }
                    // The !! throws a NullPointerException when the event has no current
                    // container.
                    Type.Content(event.currentContainer!!.analytics to modules)
                }
                else -> {
                    // Any other variant, such as a typed error, throws an IllegalStateException
                    // instead of being mapped.
                    error("this should not happen: $uct")
                }
            }
        }
}
