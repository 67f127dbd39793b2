/*
 * Holds an ordered list of resolvers that pick a differ for each item, and drives DiffUtil updates
 * for a delegating adapter. It is built from class-to-differ pairs plus an optional catch-all
 * differ, or through the Builder DSL. applyChanges diffs the adapter's current items against the
 * new list, installs the new list, then dispatches the changes to the adapter.
 */
package com.instacart.client.core.recycler.diff

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import kotlin.reflect.KClass

/**
 * Resolvers are tried in list order. The public constructor places the class-keyed resolver before
 * the catch-all and leaves out either one when it is absent.
 */
class ICTypedDiffManager private constructor(private val resolvers: List<ICDiffResolver>) {
  /**
   * Differs registered by class, tried in order, then [defaultDiffer] for any other item.
   */
  constructor(
    differs: List<Pair<Class<*>, ICDiffer<*>>> = emptyList(),
    defaultDiffer: ICDiffer<*>? = null
  ) : this(
    listOfNotNull(
      differs.takeIf { it.isNotEmpty() }?.let { ICTypedResolver(ArrayMap<Class<*>, ICDiffer<*>>().apply { putAll(it) }) },
      defaultDiffer?.let { differ -> object : ICDiffResolver { override fun findDiffer(item: Any): ICDiffer<*> = differ } }
    )
  )

  constructor(defaultDiffer: ICDiffer<*>) : this(emptyList(), defaultDiffer)

  fun findDiffer(item: Any): ICDiffer<Any>? {
    for (resolver in resolvers) {
      // Generics are erased, so this cast never fails for a non-null differ; type safety rests on
      // resolvers matching item classes.
      val differ = resolver.findDiffer(item) as? ICDiffer<Any>
      if (differ != null) {
        return differ
      }
    }
    return null
  }

  /**
   * Both items must resolve to the same differ. An item under a class differ paired with one under
   * the default gives null, so the callback falls back to equality.
   */
  fun resolveDiffer(oldItem: Any, newItem: Any): ICDiffer<Any>? {
    val oldItemDiffer = findDiffer(oldItem) ?: return null
    val newItemDiffer = findDiffer(newItem) ?: return null
    if (oldItemDiffer != newItemDiffer) {
      return null
    }
    return oldItemDiffer
  }

  /**
   * The diff runs on the calling thread; detectMoves adds a search for moved items at extra cost.
   */
  fun applyChanges(adapter: ICSimpleDelegatingAdapter, newItems: List<Any>, detectMoves: Boolean = true) {
    val diffResult = DiffUtil.calculateDiff(
      createDiffCallback(adapter, adapter.items, newItems),
      detectMoves
    )
    // The new list is installed before dispatching, so work triggered by the notifications sees
    // the new items.
    adapter.setItems(newItems)
    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
  }

  fun createDiffCallback(
    adapter: ICSimpleDelegatingAdapter,
    old: List<Any>,
    new: List<Any>
  ): DiffUtil.Callback {
    return ICTypedDiffCallback(
      old = old,
      new = new,
      diffManager = this,
      adapter = adapter
    )
  }

  class Builder {
    /**
     * Keys are exact classes; registering the same class again replaces the earlier differ.
     */
    private val typedDiffers = ArrayMap<Class<*>, ICDiffer<*>>()

    fun <T: Any> register(typeOfClass: KClass<T>, differ: ICDiffer<in T>): Builder {
      return register(typeOfClass.java, differ)
    }

    fun <T: Any?> register(c: Class<T>, differ: ICDiffer<in T>): Builder {
      typedDiffers[c] = differ
      return this
    }

    /**
     * The resolver keeps this builder's map itself, so later register calls also change managers
     * built earlier. An empty builder yields no resolvers, and every lookup returns null.
     */
    fun build(): ICTypedDiffManager {
      return ICTypedDiffManager(
        if (typedDiffers.isNotEmpty()) {
          listOf<ICDiffResolver>(ICTypedResolver(typedDiffers))
        } else {
          emptyList()
        }
      )
    }
  }

  companion object {
    val EMPTY: ICTypedDiffManager = Builder().build()

    /**
     * invoke and build behave the same way: each applies the block to a fresh Builder.
     */
    operator fun invoke(init: Builder.() -> Unit): ICTypedDiffManager = Builder().apply(init).build()

    fun build(init: Builder.() -> Unit): ICTypedDiffManager = Builder().apply(init).build()

    fun differsOf(vararg differs: Pair<Class<*>, ICDiffer<*>>): List<Pair<Class<*>, ICDiffer<*>>> = differs.toList()
  }
}

fun createTypedDiffManager(init: ICTypedDiffManager.Builder.() -> Unit): ICTypedDiffManager = ICTypedDiffManager.build(init)
