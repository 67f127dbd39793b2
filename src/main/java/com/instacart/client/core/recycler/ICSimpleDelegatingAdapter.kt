/*
 * Shows a list of arbitrary items in a RecyclerView by sending each item to a registered adapter
 * delegate through delegateManager. Items map to delegates and view types when holders are
 * created, and holders map to binders for binding, recycling and transient-state cleanup.
 * createManager builds a GridLayoutManager whose lookup asks spanSize for each position, so
 * delegates decide how wide their items are. The item list may only be changed on the main thread,
 * and applyChanges passes new lists to the shared DIFF_MANAGER.
 */
package com.instacart.client.core.recycler

import android.content.Context
import android.content.res.Resources
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILKeyboardUtils

public open class ICSimpleDelegatingAdapter(
    public val delegateManager: ICDelegatingBinderManager = ICDelegatingBinderManager()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    public var items: List<Any> = emptyList()

    public fun setItems(items: List<Any>) {
        assertMainThread()
        // The list is copied, so later changes to the caller's list don't reach the adapter; no
        // change notification is sent here.
        this.items = items.toList()
    }

    public fun replaceItem(position: Int, item: Any) {
        assertMainThread()
        // The new list is a modified copy, so the old list object stays unchanged; an out-of-range
        // position throws.
        this.items = items.toMutableList().apply {
            set(position, item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws if the item's delegate has no registered view type.
        return delegateManager.getViewType(delegateManager.getAdapterDelegate(items[position]))!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.getDelegate(viewType).onCreate(parent = parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tags the view with its row index, computed with a fresh lookup from the spanSizeLookup
        // getter.
        holder.itemView.setTag(R.id.ic__adapter_span_group_index, spanSizeLookup.getSpanGroupIndex(position, delegateManager.spanCount))
        delegateManager.binderByHolder(holder).onBind(holder, items[position], position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.setTag(R.id.ic__adapter_span_group_index, spanSizeLookup.getSpanGroupIndex(position, delegateManager.spanCount))
        delegateManager.binderByHolder(holder).onBind(holder, items[position], position, payloads)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val binder = delegateManager.binderByHolder(holder)
        binder.onRemoveTransientState(holder)
        // If the binder's onRemoveTransientState cleared the state, the view may be recycled;
        // otherwise the failure is logged and the decision goes to the base adapter.
        val clearedTransientState: Boolean = if (!holder.itemView.hasTransientState()) {
            true
        } else {
            // getResourceName throws for views without a resource id, which are then logged as
            // Unknown.
            val resName = try {
                holder.itemView.context.resources.getResourceName(holder.itemView.id)
            } catch (e: Resources.NotFoundException) {
                "Unknown"
            }
            ICLog.e("[${binder.tag(holder)}] failed to recycle view / ${holder.itemView.javaClass.name}, resName: $resName, " +
                    "override onRemoveTransientState() to remove transient states")
            false
        }

        return clearedTransientState || super.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Hiding the keyboard and clearing focus keeps a reused view from carrying focus into
        // another item.
        if (holder.itemView.hasFocus()) {
            ILKeyboardUtils.hideKeyboard(holder.itemView)
            holder.itemView.clearFocus()
        }
        delegateManager.binderByHolder(holder).onViewRecycled(holder)
    }

    public fun registerDelegate(delegate: ICAdapterDelegate<*, *>) {
        delegateManager.registerDelegate(delegate)
    }

    public fun registerDelegates(vararg delegates: ICAdapterDelegate<*, *>): Unit = delegates.forEach { delegate -> registerDelegate(delegate) }

    public fun registerDelegates(delegates: List<ICAdapterDelegate<*, *>>): Unit = delegates.forEach { delegate -> registerDelegate(delegate) }

    public fun createManager(
        context: Context
    ): GridLayoutManager {
        // The span count of 1 is replaced at once by the manager's total span count.
        return GridLayoutManager(context, 1).apply {
            spanCount = delegateManager.spanCount
            spanSizeLookup = ICSimpleDelegatingAdapterSpanSizeLookup(this@ICSimpleDelegatingAdapter)
        }
    }

    public fun getDelegateViewType(delegate: ICAdapterDelegate<*, *>): Int? {
        return delegateManager.getViewType(delegate)
    }

    /**
     * Integer division rounds down: total 12, delegate spanCount 5 and spanSize 2 give 12 / 5 * 2
     * = 4; a delegate without a spanCount counts as 1.
     */
    public fun spanSize(position: Int): Int {
        val item = items[position]
        val delegate = delegateManager.getAdapterDelegate(item)
        // ex: total span count = 12, delegate span count = 2 -> 12 / 2 = 6 spans per unit of spanSize()
        return delegateManager.spanCount / (delegate.spanCount ?: 1) * delegate.spanSize(item)
    }

    public fun applyChanges(newItems: List<Any>, detectMoves: Boolean = true) {
        DIFF_MANAGER.applyChanges(this, newItems, detectMoves)
    }

    public fun assertMainThread() {
        check(Looper.getMainLooper() == Looper.myLooper()) { "should be called on main thread: ${Thread.currentThread()}" }
    }

    /**
     * Each read builds a new lookup, so onBind does not use the layout manager's span index cache.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup
        get() = ICSimpleDelegatingAdapterSpanSizeLookup(this)

    public companion object {
        // One diff manager is shared by every adapter instance.
        @JvmField
        public val DIFF_MANAGER: ICTypedDiffManager = ICTypedDiffManager()

        @JvmStatic
        public fun build(vararg delegates: ICAdapterDelegate<*, *>): ICSimpleDelegatingAdapter {
            return ICSimpleDelegatingAdapter().also {
                it.registerDelegates(*delegates)
            }
        }
    }
}
