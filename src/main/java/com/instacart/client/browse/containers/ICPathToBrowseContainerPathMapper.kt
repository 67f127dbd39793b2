/*
 * Wraps a raw path string into an ICBrowseContainerPath without any validation.
 */
package com.instacart.client.browse.containers

import io.reactivex.rxjava3.functions.Function

internal object ICPathToBrowseContainerPathMapper : Function<String, ICBrowseContainerPath> {
  override fun apply(t: String) = ICBrowseContainerPath(t)
}
