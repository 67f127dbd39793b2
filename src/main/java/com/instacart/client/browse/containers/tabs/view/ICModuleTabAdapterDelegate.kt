/*
 * Declares an adapter delegate that pairs ICModuleTabRenderModel items with view holders wrapping
 * an ICModuleTabView.
 */
package com.instacart.client.browse.containers.tabs.view

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICModuleTabAdapterDelegate : ICAdapterDelegate<ILSimpleViewHolder<ICModuleTabView>, ICModuleTabRenderModel>(
)
