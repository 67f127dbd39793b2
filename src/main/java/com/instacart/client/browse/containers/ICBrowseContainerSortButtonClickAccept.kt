/*
 * Forwards each sort button click to the sort-button relay, exposing the relay to callers only as
 * a function.
 */
package com.instacart.client.browse.containers

import com.instacart.client.sort.ICSortButtonClick
import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerSortButtonClickAccept(
  private val relay: PublishRelay<ICSortButtonClick>
) : (ICSortButtonClick) -> Unit {
  override fun invoke(click: ICSortButtonClick) {
    relay.accept(click)
  }
}
