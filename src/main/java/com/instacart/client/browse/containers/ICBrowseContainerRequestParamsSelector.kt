/*
 * Picks the request params from the current container event in the browse state, and yields null
 * when there is no container event.
 */
package com.instacart.client.browse.containers

import com.instacart.client.containers.ICContainerParams

internal object ICBrowseContainerRequestParamsSelector : (ICBrowseContainerState) -> ICContainerParams<ICBrowseContainerContext>? {
  override fun invoke(state: ICBrowseContainerState): ICContainerParams<ICBrowseContainerContext>? {
    return state.containerEvent?.currentParams
  }
}
