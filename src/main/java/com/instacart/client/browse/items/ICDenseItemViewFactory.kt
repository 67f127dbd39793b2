/*
 * Declares how a view for rendering an item is created inside a parent.
 */
package com.instacart.client.browse.items

import android.view.ViewGroup
import com.instacart.client.items.ICV3ItemRenderView

interface ICDenseItemViewFactory {
  fun createView(parent: ViewGroup): ICV3ItemRenderView
}
