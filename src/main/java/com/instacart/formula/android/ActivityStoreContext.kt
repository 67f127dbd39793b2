package com.instacart.formula.android

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.android.events.FragmentLifecycleEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * What an activity store sees of its activity. The store outlives configuration changes, so it
 * reaches the activity only through these streams and [send].
 */
abstract class ActivityStoreContext<Activity : FragmentActivity> {

  abstract fun activityLifecycleState(): Observable<Lifecycle.State>

  /**
   * Events that [select] takes from the current activity; a new activity instance is selected anew.
   */
  abstract fun <Event : Any> selectActivityEvents(select: (Activity) -> Observable<Event>): Observable<Event>

  abstract fun activityResults(): Observable<ActivityResult>

  abstract fun fragmentFlowState(): Observable<FragmentFlowState>

  /**
   * Whether a fragment with this tag is started.
   */
  abstract fun isFragmentStarted(tag: String): Observable<Boolean>

  /**
   * Runs [effect] on the activity once it is started (the activity is both receiver and argument).
   */
  abstract fun send(effect: Activity.(Activity) -> Unit)

  fun store(
    configureActivity: (Activity.() -> Unit)? = null,
    onRenderFragmentState: ((Activity, FragmentFlowState) -> Unit)? = null,
    onFragmentLifecycleEvent: ((FragmentLifecycleEvent) -> Unit)? = null,
    streams: (StreamConfigurator<Activity>.() -> Disposable)? = null,
    content: FragmentFlowStore = FragmentFlowStore.init {}
  ): ActivityStore<Activity> {
    return ActivityStore(content, configureActivity, onRenderFragmentState, onFragmentLifecycleEvent, streams)
  }
}
