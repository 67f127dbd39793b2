package com.instacart.client.auth.di

import com.instacart.client.auth.ICAuthActivityEffectHandler
import com.instacart.client.auth.ICAuthFormula
import com.instacart.client.auth.ICAuthFragmentContract
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.auth.core.ICAuthDebugDecorator
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowStore
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.android.internal.CompositeBinding
import javax.inject.Provider

/**
 * The auth activity's screens and store.
 */
internal object ICAuthModule {

  /**
   * The auth screen runs the auth formula; the debug decorator may add its own screens.
   */
  fun fragmentContracts(
      context: ActivityStoreContext<ICAuthV3Activity>,
      authFormula: Provider<ICAuthFormula>,
      effectHandler: ICAuthActivityEffectHandler,
      debugDecorator: ICAuthDebugDecorator
  ): FragmentFlowStore {
    val bindings = FragmentStoreBuilder<Any>().apply {
      bind(ICAuthFragmentContract::class, ICAuthFragmentContractInput(context, authFormula, effectHandler))
      debugDecorator.decorate(this, context)
    }.build()
    return FragmentFlowStore(CompositeBinding(ICAuthDisposableScopeFactory(Unit), bindings.types, bindings.bindings))
  }

  /**
   * The activity is set up from the component once per instance, and shows the dialog of the
   * visible screen.
   */
  fun activityStore(
      context: ActivityStoreContext<ICAuthV3Activity>,
      component: ICAuthActivityComponent,
      fragmentStore: FragmentFlowStore
  ): ActivityStore<ICAuthV3Activity> {
    return context.store(
        configureActivity = ICAuthActivityStoreSetup(component),
        onRenderFragmentState = ICAuthDialogRenderer,
        content = fragmentStore
    )
  }
}
