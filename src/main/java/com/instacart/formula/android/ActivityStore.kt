package com.instacart.formula.android

import androidx.fragment.app.FragmentActivity
import com.instacart.formula.android.events.FragmentLifecycleEvent
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Everything an activity runs: its fragments' features, and what it does with their state.
 */
class ActivityStore<Activity : FragmentActivity>(
  val fragmentFlowStore: FragmentFlowStore,
  val configureActivity: (Activity.() -> Unit)? = null,
  val onRenderFragmentState: ((Activity, FragmentFlowState) -> Unit)? = null,
  val onFragmentLifecycleEvent: ((FragmentLifecycleEvent) -> Unit)? = null,
  val streams: (StreamConfigurator<Activity>.() -> Disposable)? = null
)
