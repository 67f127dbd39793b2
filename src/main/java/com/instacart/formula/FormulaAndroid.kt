package com.instacart.formula

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.android.internal.AppManager
import kotlin.reflect.KClass

/**
 * Connects activities to their stores. [init] is called once from the Application.
 */
object FormulaAndroid {
  var appManager: AppManager? = null
    private set

  private var logger: (String) -> Unit = {}
  private var onFragmentError: (FragmentKey, Throwable) -> Unit = { _, error -> throw error }

  fun init(
    application: Application,
    logger: (String) -> Unit = {},
    onFragmentError: (FragmentKey, Throwable) -> Unit = { _, error -> throw error },
    activities: ActivityConfigurator.() -> Unit
  ) {
    appManager?.let(application::unregisterActivityLifecycleCallbacks)
    this.logger = logger
    this.onFragmentError = onFragmentError
    val manager = AppManager(ActivityConfigurator().apply(activities).factories)
    application.registerActivityLifecycleCallbacks(manager)
    appManager = manager
  }

  /**
   * Called before super.onCreate, so fragments restored by it find their store.
   */
  fun onPreCreate(activity: FragmentActivity, savedInstanceState: Bundle?) {
    requireManager(activity).onPreCreate(activity, savedInstanceState)
  }

  fun onActivityResult(activity: FragmentActivity, result: ActivityResult) {
    requireManager(activity).findStore(activity)?.delegate?.activityResultRelay?.accept(result)
  }

  /**
   * Lets the top fragment handle back; true when it did.
   */
  fun onBackPressed(activity: FragmentActivity): Boolean {
    return requireManager(activity).findStore(activity)?.onBackPressed() ?: false
  }

  internal fun onFragmentError(key: FragmentKey, error: Throwable) {
    logger("Error in fragment ${key.tag}: $error")
    onFragmentError.invoke(key, error)
  }

  private fun requireManager(activity: FragmentActivity): AppManager {
    return appManager ?: throw IllegalStateException("call FormulaAndroid.init() from your Application: $activity")
  }

  class ActivityConfigurator internal constructor() {
    internal val factories = LinkedHashMap<KClass<*>, (ActivityStoreContext<*>) -> ActivityStore<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <A : FragmentActivity> activity(type: KClass<A>, store: ActivityStoreContext<A>.() -> ActivityStore<A>) {
      factories[type] = { context -> store(context as ActivityStoreContext<A>) }
    }
  }
}
