package com.instacart.formula.android.internal

import com.instacart.formula.android.FeatureEvent
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentId
import com.instacart.formula.android.FragmentKey
import kotlin.reflect.KClass

/**
 * Binds keys of [type] to [feature], which gets its dependencies from the store's component.
 */
class FeatureBinding<in Component, Dependencies, Key : FragmentKey>(
  private val type: KClass<Key>,
  val feature: FeatureFactory<Dependencies, Key>,
  val toDependencies: (Component) -> Dependencies
) : Binding<Component>() {

  override fun types(): Set<KClass<*>> = setOf(type)

  override fun binds(key: Any): Boolean = type.isInstance(key)

  override fun bind(input: Input<Component>, key: FragmentKey, fragmentId: FragmentId) {
    val event = try {
      @Suppress("UNCHECKED_CAST")
      FeatureEvent.Init(fragmentId, feature.initialize(toDependencies(input.component), key as Key))
    } catch (e: Exception) {
      FeatureEvent.Failure(fragmentId, e)
    }
    input.onInitializeFeature(event)
  }
}
