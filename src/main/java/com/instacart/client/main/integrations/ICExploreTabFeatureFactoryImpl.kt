/*
 * Builds the explore tab feature from the inspiration tab module. Each create call makes a new
 * generated component over the main component and turns the header title and search hint into
 * formula input. It then pairs the resulting state observable with a view factory. That factory
 * later inflates the screen for a given container and fills in its adapters and media source
 * factory from the same component, so a feature's state and views share one dependency graph.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.globalhometabs.ICTabFeature
import com.instacart.client.core.inflate
import com.instacart.client.globalhometabs.ICExploreTabFeatureFactory
import com.instacart.client.globalhometabs.ICPageInstance
import com.instacart.client.inspirationtab.DaggerICInspirationTabFeatureFactory_Component
import com.instacart.client.inspirationtab.ICInspirationTabAdapterFactory
import com.instacart.client.inspirationtab.ICInspirationTabFeatureFactory
import com.instacart.client.inspirationtab.ICInspirationTabInputFactory
import com.instacart.client.inspirationtab.ICInspirationTabKey
import com.instacart.client.inspirationtab.ICInspirationTabScreen
import com.instacart.client.inspirationtab.databinding.IcInspirationTabScreenBinding
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.rate.R.layout
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentKey

class ICExploreTabFeatureFactoryImpl(
    private val mainComponent: ICMainComponent,
    private val inspirationInputFactory: ICInspirationTabInputFactory
) : ICExploreTabFeatureFactory {

    private val featureFactory = ICInspirationTabFeatureFactory()

    /**
     * The tab's name becomes the inspiration header (empty when absent); a null search hint keeps
     * the default hint.
     */
    override fun create(
        key: FragmentKey,
        headerTitle: String?,
        searchHintOverride: String?,
    ): ICTabFeature {
        // A fresh component per call means two created tabs hold separate graphs and formula
        // providers.
        val component = DaggerICInspirationTabFeatureFactory_Component(mainComponent)
        val delegate = ICInspirationTabFeatureFactory.ComponentDelegate(component, component.iCInspirationTabFormulaProvider)
        // A null headerTitle becomes "" here, while searchHintOverride stays null.
        val inspirationInput = inspirationInputFactory.create(
            ICInspirationTabKey(
                headerTitle = headerTitle.orEmpty(),
                searchHintOverride = searchHintOverride
            )
        )
        val observable = layout.toObservable(delegate.formulaProvider.get(), inspirationInput)
        // The lambda runs per container, inflating a new view each time but reusing the component
        // built above.
        return ICTabFeature(observable) { container: ViewGroup ->
            val view = container.inflate<View>(R.layout.ic__inspiration_tab_screen)
            // The cast recovers the generated type to reach the row, loading, recipe card and
            // media factories; the delegate was built from that type above.
            val delegateComponent = delegate.component as DaggerICInspirationTabFeatureFactory_Component
            val screen = ICInspirationTabScreen(
                binding = IcInspirationTabScreenBinding.bind(view),
                inspirationAdapterFactory = ICInspirationTabAdapterFactory(
                    trackableRowDelegateFactory = delegateComponent.trackableRowDelegateFactory(),
                    loadingDelegateFactory = delegateComponent.loadingDelegateFactory(),
                    recipeCardAdapter = delegateComponent.recipeCardAdapter()
                ),
                exoMediaSourceFactory = delegateComponent.exoMediaSourceFactory()
            )
            // Passing screen.render links the emitted models to this screen's view.
            ICPageInstance(view = view, render = screen.render)
        }
    }
}
