/*
 * Returns the list of sort option rows carried by a sort button click, unchanged.
 */
package com.instacart.client.browse.containers

import com.instacart.client.sort.ICSortButtonClick
import com.instacart.client.sort.ICSortOptionRow
import io.reactivex.rxjava3.functions.Function

internal object ICSortOptionsMapper : Function<ICSortButtonClick, List<ICSortOptionRow>> {
  override fun apply(t: ICSortButtonClick) = t.options
}
