package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.tabs.view.ICModuleTabClick
import com.instacart.client.containers.ICScrollToModuleIntent
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a tab click into a scroll request targeting that tab's module id.
 */
internal object ICModuleTabClickToScrollIntentMapper : Function<ICModuleTabClick, ICScrollToModuleIntent> {
  override fun apply(t: ICModuleTabClick) = ICScrollToModuleIntent(t.moduleId)
}
