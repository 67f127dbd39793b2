package com.instacart.formula.android.internal

import com.instacart.formula.android.FeatureEvent
import com.instacart.formula.android.FragmentId
import com.instacart.formula.android.FragmentKey
import kotlin.reflect.KClass

/**
 * Builds features for the key types it binds, from a component of the store.
 */
abstract class Binding<in Component> {
  /**
   * The component to build with, and where the built feature (or the failure) goes.
   */
  class Input<out Component>(
    val component: Component,
    val onInitializeFeature: (FeatureEvent) -> Unit
  )

  abstract fun types(): Set<KClass<*>>

  abstract fun binds(key: Any): Boolean

  abstract fun bind(input: Input<Component>, key: FragmentKey, fragmentId: FragmentId)

  /**
   * The fragment is gone; what was held for it is released.
   */
  open fun unbind(fragmentId: FragmentId) = Unit
}

/**
 * The bindings a [com.instacart.formula.android.FragmentStoreBuilder] collected.
 */
class Bindings<in Component>(
  val types: Set<KClass<*>>,
  val bindings: List<Binding<Component>>
)
