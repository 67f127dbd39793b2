/*
 * Pulls the container LCE event out of browse state. It returns null when there is no container
 * event or the event is not a UCT.
 */
package com.instacart.client.browse.containers

import com.instacart.client.containers.ICComputedContainer
import com.pelvora.lce.UCT

internal object ICContainerLceEventsSelector : (ICBrowseContainerState) -> UCT<ICComputedContainer<*>>? {
  override fun invoke(state: ICBrowseContainerState): UCT<ICComputedContainer<*>>? {
    return state.containerEvent?.containerEvent as? UCT<ICComputedContainer<*>>
  }
}
