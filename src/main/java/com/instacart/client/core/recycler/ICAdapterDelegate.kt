package com.instacart.client.core.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * NOTE: use [com.instacart.client.adapterdelegates.ICItemDelegate]
 *
 * Implementation of "Delegate" Pattern object that is responsible for transforming pure data into list items
 */
abstract class ICAdapterDelegate<VH : RecyclerView.ViewHolder, T> {
    abstract fun isForObject(item: Any): Boolean
    abstract fun onCreate(parent: ViewGroup): VH
    open fun onBind(holder: VH, item: T, position: Int) {}
    /**
     * Forwards to the three-argument onBind and drops the payloads, so a delegate that ignores
     * partial updates gets a full rebind.
     */
    open fun onBind(holder: VH, item: T, position: Int, payloads: List<Any>) = onBind(holder, item, position)
    open fun onViewRecycled(holder: VH) {}
    open fun onRemoveTransientState(holder: VH) {}

    open val spanCount: Int? = null
    open fun spanSize(item: T): Int = 1

    /**
     * Use to override the tag. By default, its full holder class name
     */
    open fun tag(holder: VH): String {
        // canonicalName is null for anonymous and local holder classes, so those holders should
        // override this.
        return holder.javaClass.canonicalName
    }

    open fun itemDiffer(): ICDiffer<*>? = null

    open fun shouldCountForAccessibility(): Boolean {
        // Separator rows are left out of the accessibility item count by default.
        return javaClass.name != SEPARATOR_DELEGATE
    }

    companion object {
        /**
         * Starts a delegate for the items of [type]; the tag names its view type and defaults to
         * the item class name.
         */
        @JvmStatic
        @JvmOverloads
        fun <M> builder(type: Class<M>, tag: String? = null): ICAdapterDelegateBuilder<M> {
            return ICAdapterDelegateBuilder(tag ?: type.name) { type.isInstance(it) }
        }
    }
}

/**
 * The auth screens' separator row (auth.core.delegate.ICAuthenticateSeparatorDelegate, a final
 * class), named here so that the recycler core doesn't depend on the auth screens.
 */
internal const val SEPARATOR_DELEGATE = "com.instacart.client.auth.core.delegate.ICAuthenticateSeparatorDelegate"

