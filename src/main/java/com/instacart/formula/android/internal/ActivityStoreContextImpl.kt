package com.instacart.formula.android.internal

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.android.events.ActivityResult
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ActivityStoreContextImpl<Activity : FragmentActivity> internal constructor() : ActivityStoreContext<Activity>() {
  val activityResultRelay: PublishRelay<ActivityResult> = PublishRelay.create()
  private val lifecycleRelay = BehaviorRelay.createDefault(Lifecycle.State.INITIALIZED)
  private val attachedRelay = PublishRelay.create<Activity>()
  internal val fragmentFlowStateRelay: BehaviorRelay<FragmentFlowState> = BehaviorRelay.createDefault(FragmentFlowState())
  private val pending = ArrayList<Activity.(Activity) -> Unit>()

  var activity: Activity? = null
    private set

  internal fun attachedActivities(): Observable<Activity> = attachedRelay

  internal fun attach(activity: Activity) {
    this.activity = activity
    attachedRelay.accept(activity)
  }

  internal fun detach(activity: Activity) {
    if (this.activity === activity) this.activity = null
    lifecycleRelay.accept(Lifecycle.State.DESTROYED)
  }

  internal fun onLifecycleState(state: Lifecycle.State) {
    lifecycleRelay.accept(state)
    if (state.isAtLeast(Lifecycle.State.STARTED)) {
      val effects = pending.toList()
      pending.clear()
      effects.forEach(::send)
    }
  }

  override fun activityLifecycleState(): Observable<Lifecycle.State> = lifecycleRelay

  override fun <Event : Any> selectActivityEvents(select: (Activity) -> Observable<Event>): Observable<Event> {
    val current = activity
    val activities = if (current != null) attachedRelay.startWithItem(current) else attachedRelay
    return activities.switchMap(select)
  }

  override fun activityResults(): Observable<ActivityResult> = activityResultRelay

  override fun fragmentFlowState(): Observable<FragmentFlowState> = fragmentFlowStateRelay

  override fun isFragmentStarted(tag: String): Observable<Boolean> {
    return fragmentFlowStateRelay.map { state -> state.visibleIds.any { it.key.tag == tag } }.distinctUntilChanged()
  }

  override fun send(effect: Activity.(Activity) -> Unit) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      Handler(Looper.getMainLooper()).post { send(effect) }
      return
    }
    val current = activity
    if (current != null && lifecycleRelay.value!!.isAtLeast(Lifecycle.State.STARTED)) {
      current.effect(current)
    } else {
      pending += effect
    }
  }
}
