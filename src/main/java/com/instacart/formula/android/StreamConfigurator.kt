package com.instacart.formula.android

import androidx.fragment.app.FragmentActivity
import com.instacart.formula.android.internal.ActivityStoreContextImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Connects streams of an activity store to the activity instance that is current.
 */
class StreamConfigurator<Activity : FragmentActivity> internal constructor(
  private val context: ActivityStoreContextImpl<Activity>
) {
  /**
   * Applies each state to the current activity, and the last state to each new activity instance.
   */
  fun <State : Any> update(state: Observable<State>, update: (Activity, State) -> Unit): Disposable {
    var last: State? = null
    return CompositeDisposable(
      state.subscribe { value ->
        last = value
        context.activity?.let { update(it, value) }
      },
      context.attachedActivities().subscribe { activity ->
        last?.let { update(activity, it) }
      }
    )
  }
}
