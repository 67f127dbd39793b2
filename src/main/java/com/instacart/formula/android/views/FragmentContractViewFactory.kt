/*
 * Turns a fragment contract into a layout view factory. After the contract's layout is inflated,
 * the contract builds a component from that view, and the component's render function and
 * lifecycle callbacks form the feature view.
 */
package com.instacart.formula.android.views

import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class FragmentContractViewFactory<RenderModel : Any>(
    val contract: FragmentContract<RenderModel>
) : LayoutViewFactory<RenderModel>(contract.layoutId) {

    override fun ViewInstance.create(): FeatureView<RenderModel> {
        // A new component is built each time a view instance is created.
        val component = contract.createComponent(view)
        return featureView(
            component.renderView,
            component.lifecycleCallbacks
        )
    }
}
