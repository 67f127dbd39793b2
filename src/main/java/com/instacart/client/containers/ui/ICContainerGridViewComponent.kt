package com.instacart.client.containers.ui

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.grid.ICContainerGridView
import com.instacart.client.containers.grid.ICGridEvent
import com.instacart.client.containers.grid.ICGridEventUpdateHandler
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Shows a container grid in a recycler view: the loading and error states through
 * [lceRenderer], the rows through the adapter (diffed against the previous rows), and reports
 * the grid's scrolling to the content while started.
 */
class ICContainerGridViewComponent(
    val recyclerView: RecyclerView,
    val adapter: ICSimpleDelegatingAdapter,
    val layoutManager: RecyclerView.LayoutManager,
    private val diffManager: ICTypedDiffManager,
    private val lceRenderer: ((UCT<ICContainerGridContent>) -> Unit)? = null
) {
    private val gridView = ICContainerGridView(recyclerView)
    private val contentRelay = BehaviorRelay.create<ICContainerGridContent>()
    private val updateHandler = ICGridEventUpdateHandler(adapter, layoutManager, null)
    private var rendered: ICContainerGridContent? = null

    val render: (ICContainerGridRenderModel) -> Unit = { model ->
        lceRenderer?.invoke(model.content)
        val content = model.content.contentOrNull()
        if (content != null && content != rendered) {
            renderRows(content)
            contentRelay.accept(content)
        }
    }

    @JvmName("gridAdapter")
    fun getAdapter(): ICSimpleDelegatingAdapter = adapter

    fun setViewHeight(height: Int) {
        recyclerView.layoutParams = recyclerView.layoutParams?.apply { this.height = height }
    }

    private fun renderRows(content: ICContainerGridContent) {
        val previous = rendered
        rendered = content
        val event = if (previous == null) {
            ICGridEvent.KeepPreviousState(content.rows)
        } else {
            val diff = androidx.recyclerview.widget.DiffUtil.calculateDiff(
                diffManager.createDiffCallback(adapter, adapter.items, content.rows),
                true
            )
            ICGridEvent.Update(content.rows, diff, content.keepState)
        }
        updateHandler.render(event)
    }

    /**
     * Forwards scroll positions to the latest content and carries out its scroll requests, until
     * disposed.
     */
    fun start(): Disposable {
        val scrolls = contentRelay
            .switchMap { content ->
                if (content.rows.isEmpty()) Observable.empty() else gridView.scrollEvent().map { content to it }
            }
            .subscribe { (content, position) -> content.onScrollEvent(position) }
        val scrollRequests = contentRelay
            .switchMap { content -> Observable.merge(content.scrollTriggerRelay, content.scrollToPositionEvents) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { trigger -> recyclerView.smoothScrollToPosition(trigger.position) }
        return CompositeDisposable(scrolls, scrollRequests)
    }
}
