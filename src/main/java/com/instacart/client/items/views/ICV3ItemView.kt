/*
 * Renders an item row again each time that row's state stream emits. setItemViewRow pushes rows
 * into a relay. While the view is attached, the latest row's state observable is subscribed and
 * each state is passed to the ICItemRenderView built at inflate time.
 */
package com.instacart.client.items.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.items.ICBadgeRendererFactoryImpl
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.items.ICV3ItemRenderView
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * A rxViewProvider wrapper around [ICItemRenderView] which supports updates to the ICItemViewRow
 */
class ICV3ItemView(context: Context, attrs: AttributeSet?) : ILForegroundConstraintLayout(context, attrs, 0), ICV3ItemRenderView {
    /**
     * A BehaviorRelay replays its latest row, so a row set before attaching, or before a reattach,
     * is rendered once subscribed.
     */
    private val itemRelay = BehaviorRelay.create<ICItemViewRow>()
    private val disposables = CompositeDisposable()

    lateinit var renderView: ICItemRenderView

    override fun view(): View = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // switchMap drops the previous row's state stream when a new row arrives, so only the
        // current row renders. renderView must already be set by onFinishInflate.
        disposables += itemRelay
            .switchMap { it.stateObservableProvider.create() }
            .subscribe(renderView.render::invoke)
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the subscription but leaves the container usable, so the next attach
        // can subscribe again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return

        foreground = ICRippleUtils.flat(this, null)
        renderView = ICItemRenderView(this, ICBadgeRendererFactoryImpl())
    }

    override fun setItemViewRow(model: ICItemViewRow) = itemRelay.accept(model)
}
