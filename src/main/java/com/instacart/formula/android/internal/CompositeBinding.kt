package com.instacart.formula.android.internal

import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.FeatureEvent
import com.instacart.formula.android.FragmentId
import com.instacart.formula.android.FragmentKey
import kotlin.reflect.KClass

/**
 * A group of bindings that share a scoped component: it is created from the parent component when
 * the first of their fragments is bound and disposed when the last is unbound.
 */
class CompositeBinding<in ParentComponent, ScopedComponent>(
  private val scopeFactory: (ParentComponent) -> DisposableScope<ScopedComponent>,
  private val types: Set<KClass<*>>,
  private val bindings: List<Binding<ScopedComponent>>
) : Binding<ParentComponent>() {
  private var scope: DisposableScope<ScopedComponent>? = null
  private val bound = LinkedHashMap<FragmentId, Binding<ScopedComponent>>()

  override fun types(): Set<KClass<*>> = types

  override fun binds(key: Any): Boolean = bindings.any { it.binds(key) }

  override fun bind(input: Input<ParentComponent>, key: FragmentKey, fragmentId: FragmentId) {
    val binding = bindings.firstOrNull { it.binds(key) }
    if (binding == null) {
      input.onInitializeFeature(FeatureEvent.Failure(fragmentId, IllegalStateException("No binding for $key")))
      return
    }
    val scope = try {
      scope ?: scopeFactory(input.component).also { scope = it }
    } catch (e: Exception) {
      input.onInitializeFeature(FeatureEvent.Failure(fragmentId, e))
      return
    }
    bound[fragmentId] = binding
    binding.bind(Input(scope.component, input.onInitializeFeature), key, fragmentId)
  }

  override fun unbind(fragmentId: FragmentId) {
    val binding = bound.remove(fragmentId) ?: return
    binding.unbind(fragmentId)
    if (bound.isEmpty()) {
      scope?.dispose()
      scope = null
    }
  }
}
