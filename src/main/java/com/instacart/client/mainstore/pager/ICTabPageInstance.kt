/*
 * A tab page's view and renderer, with reselect and focus callbacks defaulting to no-ops.
 */
package com.instacart.client.mainstore.pager

import android.view.View
import com.instacart.formula.Renderer

class ICTabPageInstance<RenderModel>(
    val view: View,
    val render: Renderer<RenderModel>,
    val onReselected: () -> Unit = {},
    val onFocus: () -> Unit = {},
)
