/*
 * Builds the search tab of the global home tabs out of the autosuggest feature. Each create call
 * builds a fresh autosuggest Dagger component from the main component and wraps it in a delegate.
 * The delegate's formula runs against an input built from the search term, the keyboard setting
 * and the close callback, which gives the tab its render-model observable. The tab's view factory
 * inflates and binds the autosuggest screen, and it takes its adapter factory from that same
 * component, so the view and the formula share one graph.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.globalhometabs.ICTabFeature
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.android.ICFragmentUseCase
import com.instacart.client.autosuggest.DaggerICAutosuggestFeatureFactory_Component
import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestFeatureFactory
import com.instacart.client.autosuggest.ICAutosuggestFormula
import com.instacart.client.autosuggest.ICAutosuggestRenderModel
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.autosuggest.ui.ICAutosuggestScreen
import com.instacart.client.core.ICViewGroups
import com.instacart.client.globalhometabs.ICGlobalHomeTabsKey
import com.instacart.client.globalhometabs.ICPageInstance
import com.instacart.client.globalhometabs.ICSearchTabFeatureFactory
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.integrations.autosuggest.ICAutosuggestInputUseCase
import com.instacart.client.rate.R
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.IFormula
import com.instacart.formula.android.FragmentKey

class ICSearchTabFeatureFactoryImpl(
    private val mainComponent: ICMainComponent,
    private val fragmentUseCase: ICFragmentUseCase,
    private val inputUseCase: ICAutosuggestInputUseCase
) : ICSearchTabFeatureFactory {
    private val featureFactory = ICAutosuggestFeatureFactory()
    override fun create(
        key: FragmentKey,
        openKeyboard: Boolean,
        searchTerm: String?,
        onClose: (() -> Unit)?
    ): ICTabFeature {
        val mainComponent = this.mainComponent
        var configuration: ICAutosuggestFormula.OpenKeyboardConfiguration? = null
        // A new component is built on every create call, so two tabs never share formula or
        // adapter state.
        val component = DaggerICAutosuggestFeatureFactory_Component(mainComponent)
        val delegate = ICAutosuggestFeatureFactory.ComponentDelegate(component, component.iCAutosuggestFormulaProvider)
        val crossRetailerConfig = ICAutosuggestConfig.CrossRetailerConfig()
        // A null searchTerm becomes an empty initial query, so autosuggest always starts with a
        // non-null string.
        val config = ICAutosuggestConfig(crossRetailerConfig, initialQuery = searchTerm.orEmpty())
        // When openKeyboard is false, configuration stays null and the input is created without a
        // keyboard configuration.
        if (openKeyboard) {
            // The keyboard opens once the home tab fragment has started
            val fragmentStarted = fragmentUseCase.isFragmentStarted((key as ICGlobalHomeTabsKey).tag)
            configuration = ICAutosuggestFormula.OpenKeyboardConfiguration(fragmentStarted)
        }
        val inputUseCase = this.inputUseCase
        val source = ICAutosuggestSource.HOME
        val icon = ICNavigationIcon.BACK
        val input = inputUseCase.createInput(
            source = source,
            config = config,
            onCloseSearch = onClose ?: {},
            openKeyboardConfiguration = configuration,
            icon = icon
        )
        val formula = delegate.formulaProvider.get()
        // Pairs the formula with the fixed input to give the observable of render models that
        // drives the tab.
        val observable = R.layout.toObservable(
            formula as IFormula<ICAutosuggestFormula.Input, ICAutosuggestRenderModel>,
            input
        )
        // The lambda runs only when the tab supplies a container, so each inflation builds a new
        // view and screen.
        return ICTabFeature(observable) { container: ViewGroup ->
            val view = ICViewGroups.inflate<View>(container, com.instacart.client.starmarket.R.layout.ic__autosuggest_screen)
            val binding = IcAboutScreenBinding.`bind$2`(view)
            // The component is cast back to the generated class to reach its dependencies for the
            // adapter factory.
            val daggerComponent = delegate.component as DaggerICAutosuggestFeatureFactory_Component
            val factory = daggerComponent.dependencies.autosuggestAdapterFactory()
            val render = ICAutosuggestScreen(binding, factory).render
            ICPageInstance<ICAutosuggestRenderModel>(view, render)
        }
    }
}
