package com.instacart.formula.android.internal

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.instacart.formula.android.BaseFormulaFragment
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.android.FragmentFlowStore
import com.instacart.formula.android.FragmentId

/**
 * Watches the fragments of one activity instance: tells the store which formula fragments are
 * added, visible and removed, and keeps the visible ones in order, top last.
 */
class FragmentFlowRenderView internal constructor(
  private val activity: FragmentActivity,
  private val store: FragmentFlowStore
) : FragmentManager.FragmentLifecycleCallbacks() {
  private val started = ArrayList<Fragment>()

  val visibleFragments: List<Fragment> get() = started

  var fragmentState: FragmentFlowState? = null
    private set

  fun render(state: FragmentFlowState) {
    fragmentState = state
    for (id in state.activeIds) {
      val renderModel = state.states[id]?.renderModel ?: continue
      val fragment = activity.supportFragmentManager.fragments.firstOrNull { it !is FormulaFragment && it is BaseFormulaFragment<*> && fragmentId(it) == id }
      @Suppress("UNCHECKED_CAST")
      val formulaFragment = fragment as? BaseFormulaFragment<Any> ?: continue
      if (formulaFragment.currentState() != renderModel) formulaFragment.setState(renderModel)
    }
  }

  override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
    if (f is BaseFormulaFragment<*>) store.onFragmentAdded(fragmentId(f))
  }

  override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
    if (f !is BaseFormulaFragment<*>) return
    started.remove(f)
    started += f
    store.onVisibilityChanged(fragmentId(f), true)
  }

  override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
    if (f !is BaseFormulaFragment<*>) return
    started.remove(f)
    store.onVisibilityChanged(fragmentId(f), false)
  }

  override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
    if (f !is BaseFormulaFragment<*>) return
    started.remove(f)
    // After a configuration change the fragment comes back with the same id and keeps its feature.
    if (!activity.isChangingConfigurations) store.onFragmentRemoved(fragmentId(f))
  }

  private fun fragmentId(fragment: Fragment): FragmentId {
    if (fragment is FormulaFragment) return fragment.formulaFragmentId
    val key = (fragment as BaseFormulaFragment<*>).getFragmentKey()
    return FragmentId(fragment.tag ?: key.tag, key)
  }
}
