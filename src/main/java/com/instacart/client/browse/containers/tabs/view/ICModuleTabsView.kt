/*
 * Declares a render view for ICModuleTabsRenderModel, the tab list with its click callback.
 */
package com.instacart.client.browse.containers.tabs.view

import com.instacart.client.browse.containers.tabs.data.ICModuleTabsRenderModel
import com.instacart.formula.RenderView

class ICModuleTabsView : RenderView<ICModuleTabsRenderModel>
