/*
 * Reads the raw container path string out of browse container state.
 */
package com.instacart.client.browse.containers

internal object ICContainerPathSelector : (ICBrowseContainerState) -> String {
  override fun invoke(state: ICBrowseContainerState): String {
    return state.containerPath.containerPath
  }
}
