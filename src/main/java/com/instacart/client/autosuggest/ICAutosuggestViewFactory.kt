/*
 * Builds the autosuggest screen view. It binds the already inflated autosuggest layout and passes
 * that binding to ICAutosuggestScreen, along with the adapter factory taken from the component.
 * That screen then renders each autosuggest render model.
 */
package com.instacart.client.autosuggest

import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.autosuggest.ui.ICAutosuggestScreen
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAutosuggestViewFactory(val component: ICAutosuggestFeatureFactory.Component) : LayoutViewFactory<ICAutosuggestRenderModel>(R.layout.ic__autosuggest_screen) {
    override fun ViewInstance.create(): FeatureView<ICAutosuggestRenderModel> {
        // The binding is made from the existing view, so the layout is not inflated a second time.
        val screenBinding = IcAboutScreenBinding.`bind$2`(view)
        return featureView(
            ICAutosuggestScreen(
                binding = screenBinding,
                factory = component.autosuggestAdapterFactory()
            )
        )
    }
}
