/*
 * Holds one page's view, its renderer, an optional fragment lifecycle callback, and a reselect
 * handler that defaults to doing nothing.
 */
package com.instacart.client.globalhometabs

import android.view.View
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback

class ICPageInstance<RenderModel>(
    val view: View,
    render: Renderer<RenderModel>,
    val lifecycleCallback: FragmentLifecycleCallback? = null,
    val onTabReselected: () -> Unit = {}
) {

  val render: Renderer<RenderModel> = render
}
