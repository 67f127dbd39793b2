/*
 * Holds the shared relays for order-change replacements: replaceItem carries each chosen
 * replacement and its quantity, and toastRelay carries messages to show. The constructor
 * dependencies are exposed so handlers such as ICReplaceItemContentMapper can use dataDependencies
 * directly.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.jakewharton.rxrelay3.PublishRelay

class ICOrderChangesReplacementUseCase(
  val sendRequestUseCase: ICSendRequestUseCase,
  val resourceLocator: ICResourceLocator,
  val dataDependencies: ICDataDependenciesUseCase
) {
  val toastRelay = PublishRelay.create<String>()

  val replaceItem = PublishRelay.create<ICOrderChangesReplacementDataQty>()
}
