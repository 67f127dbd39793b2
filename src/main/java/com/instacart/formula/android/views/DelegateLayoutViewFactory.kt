/*
 * Builds a feature view for an inflated layout by passing the view instance to a function supplied
 * by the caller.
 */
package com.instacart.formula.android.views

import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class DelegateLayoutViewFactory<RenderModel : Any>(
    layoutId: Int,
    val createView: (ViewInstance) -> FeatureView<RenderModel>
) : LayoutViewFactory<RenderModel>(layoutId) {

    override fun ViewInstance.create(): FeatureView<RenderModel> {
        return createView.invoke(this)
    }
}
