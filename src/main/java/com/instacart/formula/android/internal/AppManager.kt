package com.instacart.formula.android.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Creates the store of each registered activity when it is created, keeps it across configuration
 * changes, and disposes it when the activity is gone for good.
 */
class AppManager internal constructor(
  private val factories: Map<KClass<*>, (ActivityStoreContext<*>) -> ActivityStore<*>>
) : Application.ActivityLifecycleCallbacks {
  private val managers = LinkedHashMap<String, ActivityManager<*>>()
  private val attached = HashMap<Activity, ActivityManager<*>>()

  fun findStore(activity: FragmentActivity): ActivityManager<*>? = attached[activity]

  fun onPreCreate(activity: FragmentActivity, savedInstanceState: Bundle?) {
    if (attached.containsKey(activity)) return
    val factory = factories[activity::class] ?: return
    val manager = savedInstanceState?.getString(STORE_ID)?.let(managers::get)
      ?: createManager(activity, factory).also { managers[it.id] = it }
    attached[activity] = manager
    attach(manager, activity)
  }

  @Suppress("UNCHECKED_CAST")
  private fun <A : FragmentActivity> createManager(activity: A, factory: (ActivityStoreContext<*>) -> ActivityStore<*>): ActivityManager<A> {
    val context = ActivityStoreContextImpl<A>()
    return ActivityManager(UUID.randomUUID().toString(), context, factory(context) as ActivityStore<A>)
  }

  @Suppress("UNCHECKED_CAST")
  private fun <A : FragmentActivity> attach(manager: ActivityManager<A>, activity: FragmentActivity) {
    manager.attach(activity as A)
  }

  override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (activity is FragmentActivity) onPreCreate(activity, savedInstanceState)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (activity is FragmentActivity) onPreCreate(activity, savedInstanceState)
    attached[activity]?.onLifecycleState(activity as FragmentActivity, Lifecycle.State.CREATED)
  }

  override fun onActivityStarted(activity: Activity) {
    attached[activity]?.onLifecycleState(activity as FragmentActivity, Lifecycle.State.STARTED)
  }

  override fun onActivityResumed(activity: Activity) {
    attached[activity]?.onLifecycleState(activity as FragmentActivity, Lifecycle.State.RESUMED)
  }

  override fun onActivityPaused(activity: Activity) {
    attached[activity]?.onLifecycleState(activity as FragmentActivity, Lifecycle.State.STARTED)
  }

  override fun onActivityStopped(activity: Activity) {
    attached[activity]?.onLifecycleState(activity as FragmentActivity, Lifecycle.State.CREATED)
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    attached[activity]?.let { outState.putString(STORE_ID, it.id) }
  }

  override fun onActivityDestroyed(activity: Activity) {
    val manager = attached.remove(activity) ?: return
    detach(manager, activity)
    if (!activity.isChangingConfigurations) {
      managers.remove(manager.id)
      manager.dispose()
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun <A : FragmentActivity> detach(manager: ActivityManager<A>, activity: Activity) {
    manager.detach(activity as A)
  }

  private companion object {
    const val STORE_ID = "formula:activity-store-id"
  }
}
