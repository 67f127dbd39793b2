package com.instacart.formula.android

import com.instacart.formula.android.internal.Binding
import com.instacart.formula.android.internal.Bindings
import com.instacart.formula.android.internal.CompositeBinding
import com.instacart.formula.android.internal.FeatureBinding
import com.instacart.formula.android.views.FragmentContractViewFactory
import io.reactivex.rxjava3.core.Observable
import kotlin.reflect.KClass

/**
 * Collects which feature each key type opens.
 */
class FragmentStoreBuilder<Component> {
  private val types = LinkedHashSet<KClass<*>>()
  private val bindings = ArrayList<Binding<Component>>()

  fun <Key : FragmentKey> bind(type: KClass<Key>, feature: FeatureFactory<Component, Key>) {
    add(setOf(type), FeatureBinding(type, feature) { it })
  }

  /**
   * Binds a feature whose factory takes other dependencies, which [toDependencies] reads from the
   * component.
   */
  fun <Dependencies, Key : FragmentKey> bind(
    type: KClass<Key>,
    feature: FeatureFactory<Dependencies, Key>,
    toDependencies: (Component) -> Dependencies
  ) {
    add(setOf(type), FeatureBinding(type, feature, toDependencies))
  }

  /**
   * Binds a contract type to the render models [init] gives; the contract makes the view.
   */
  fun <Key : FragmentKey> bind(type: KClass<Key>, init: (Key) -> Observable<*>) {
    bind(type) { _: Component, key: Key -> init(key) }
  }

  fun <Key : FragmentKey> bind(type: KClass<Key>, init: (Component, Key) -> Observable<*>) {
    bind(type, object : FeatureFactory<Component, Key> {
      @Suppress("UNCHECKED_CAST")
      override fun initialize(dependencies: Component, key: Key): Feature<*> {
        return Feature(init(dependencies, key) as Observable<Any>, FragmentContractViewFactory(key as FragmentContract<Any>))
      }
    })
  }

  /**
   * Binds every screen of the flow; they share the component the flow creates.
   */
  fun bind(flowFactory: FlowFactory<Component, *>) {
    addFlow(flowFactory)
  }

  private fun <FlowComponent> addFlow(flowFactory: FlowFactory<Component, FlowComponent>) {
    val flow = flowFactory.createFlow()
    add(flow.bindings.types, CompositeBinding(flowFactory::createComponent, flow.bindings.types, flow.bindings.bindings))
  }

  private fun add(keyTypes: Set<KClass<*>>, binding: Binding<Component>) {
    keyTypes.forEach {
      require(types.add(it)) { "$it is bound twice." }
    }
    bindings += binding
  }

  fun build(): Bindings<Component> = Bindings(types, bindings)
}
