package com.instacart.formula.android.internal

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.BackCallback
import com.instacart.formula.android.BaseFormulaFragment
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.FragmentId
import com.instacart.formula.android.StreamConfigurator
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the store of one activity across its configuration changes and connects it to the
 * activity instance that is current.
 */
class ActivityManager<Activity : FragmentActivity> internal constructor(
  internal val id: String,
  val delegate: ActivityStoreContextImpl<Activity>,
  val store: ActivityStore<Activity>
) {
  private val streams: Disposable? = store.streams?.invoke(StreamConfigurator(delegate))
  private val stateSubscription: Disposable

  var fragmentRenderView: FragmentFlowRenderView? = null
    private set

  init {
    store.fragmentFlowStore.onLifecycleEvent = store.onFragmentLifecycleEvent
    stateSubscription = store.fragmentFlowStore.state().subscribe { state ->
      delegate.fragmentFlowStateRelay.accept(state)
      fragmentRenderView?.render(state)
      delegate.activity?.let { store.onRenderFragmentState?.invoke(it, state) }
    }
  }

  internal fun attach(activity: Activity) {
    fragmentRenderView?.let { activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
    val renderView = FragmentFlowRenderView(activity, store.fragmentFlowStore)
    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(renderView, true)
    fragmentRenderView = renderView
    delegate.attach(activity)
    store.configureActivity?.invoke(activity)
  }

  internal fun onLifecycleState(activity: FragmentActivity, state: Lifecycle.State) {
    if (delegate.activity !== activity) return
    delegate.onLifecycleState(state)
    if (state == Lifecycle.State.CREATED) {
      val flowState = store.fragmentFlowStore.currentState()
      fragmentRenderView?.render(flowState)
      store.onRenderFragmentState?.invoke(delegate.activity!!, flowState)
    }
  }

  internal fun detach(activity: Activity) {
    if (delegate.activity !== activity) return
    fragmentRenderView?.let { activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
    fragmentRenderView = null
    delegate.detach(activity)
  }

  /**
   * Asks the render model of the top visible formula fragment to handle back.
   */
  fun onBackPressed(): Boolean {
    val renderView = fragmentRenderView ?: return false
    val fragment = renderView.visibleFragments.lastOrNull() ?: return false
    val id = when (fragment) {
      is FormulaFragment -> fragment.formulaFragmentId
      is BaseFormulaFragment<*> -> fragment.getFragmentKey().let { FragmentId(fragment.tag ?: it.tag, it) }
      else -> return false
    }
    val renderModel = store.fragmentFlowStore.currentState().states[id]?.renderModel
    return renderModel is BackCallback && renderModel.onBackPressed()
  }

  internal fun dispose() {
    streams?.dispose()
    stateSubscription.dispose()
    store.fragmentFlowStore.dispose()
  }
}
