package com.instacart.formula.android.events

import com.instacart.formula.android.FragmentId

/**
 * A fragment with a feature was added to or removed from an activity.
 */
sealed class FragmentLifecycleEvent {
  abstract val fragmentId: FragmentId

  data class Added(override val fragmentId: FragmentId) : FragmentLifecycleEvent()

  data class Removed(override val fragmentId: FragmentId, val lastState: Any? = null) : FragmentLifecycleEvent()
}
