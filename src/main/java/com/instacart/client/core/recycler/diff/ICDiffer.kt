/*
 * Defines how two list items are compared for diffing: item identity first, then contents, then an
 * optional change payload. The companion offers an equality preset and a forced-rebinding preset,
 * plus a lambda-based factory.
 */
package com.instacart.client.core.recycler.diff

/**
 * T is contravariant, so an ICDiffer<Any> can stand in wherever a differ for a narrower type is
 * expected.
 */
interface ICDiffer<in T> {
  fun areItemsTheSame(oldItem: T, newItem: T): Boolean

  /**
   * DiffUtil asks this only for pairs already judged the same item.
   */
  fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
    return oldItem == newItem
  }

  /**
   * Null means no payload, so the adapter does a full rebind of the item.
   */
  fun getChangePayload(oldItem: T, newItem: T): Any? {
    return null
  }

  companion object {
    /**
     * Equal objects count as the same item, so any field change shows up as a removal plus an
     * insertion rather than a change.
     */
    val DEFAULT: ICDiffer<Any> = object : ICDiffer<Any> {
      override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
      }

      override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
      }
    }

    /**
     * for models that are always in the same position and need to be rebound
     */
    val REBINDING: ICDiffer<Any> = object : ICDiffer<Any> {
      // Every pairing counts as the same item, so items are matched purely by position.
      override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
      }

      // Contents never match, so every matched item is reported as changed and rebound.
      override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
      }

      // Old A and new B yield payload B, handing the new model straight to the partial bind.
      override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return newItem
      }
    }

    // Builds a differ from lambdas; unspecified checks fall back to equality and no payload.
    inline operator fun <T> invoke(
      crossinline areItemsTheSame: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
      crossinline areContentsTheSame: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
      crossinline getChangePayload: (T, T) -> Any? = { _, _ -> null }
    ): ICDiffer<T> {
      // The lambdas are crossinline because they are captured in this object and run after invoke
      // returns.
      return object : ICDiffer<T> {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
          return areItemsTheSame.invoke(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
          return areContentsTheSame.invoke(oldItem, newItem)
        }

        override fun getChangePayload(oldItem: T, newItem: T): Any? {
          return getChangePayload.invoke(oldItem, newItem)
        }
      }
    }
  }
}
