/*
 * Copies a modal header module's image, header and subHeader into the header row's render model;
 * being a stateless object, the one instance serves every grid build.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.modules.footer.ICModalHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.quicksearch.delegate.ICQuickSearchHeaderAdapterDelegate

internal object ICQuickSearchHeaderRenderMapper : (ICComputedModule<ICModalHeader>) -> ICQuickSearchHeaderAdapterDelegate.RenderModel {
  override fun invoke(module: ICComputedModule<ICModalHeader>): ICQuickSearchHeaderAdapterDelegate.RenderModel {
    val data = module.data
    return ICQuickSearchHeaderAdapterDelegate.RenderModel(
      image = data.image,
      title = data.header,
      subtitle = data.subHeader
    )
  }
}
