/*
 * Shows coupon redemption content in a bottom sheet that expands over the root view. Each render
 * passes the model's content event through a loading/error/content renderer, which fills a
 * delegating recycler adapter. The first render also registers a sheet callback that reports
 * hiding back to the model. onStart pushes a show event; the pipeline set up in init waits 100 ms
 * after the latest one, then expands the sheet and animates the overlay in on the main thread.
 */
package com.instacart.client.couponredemption

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.couponredemption.adapterdelegate.ICRichTextRenderModel
import com.instacart.client.couponredemption.adapterdelegate.RichTextRenderModelFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.couponredemption.databinding.IcCouponRedemptionScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

internal class ICCouponRedemptionScreen(
    private val binding: IcCouponRedemptionScreenBinding,
    private val accessibilitySink: ICAccessibilitySink,
    factory: ICCouponRedemptionAdapterFactory
) : ICViewProvider, RenderView<ICCouponRedemptionRenderModel>, FragmentLifecycleCallback {

    override val rootView: ConstraintLayout = binding.root as ConstraintLayout
    private val content = binding.content as View
    private val bottomSheetCornerRadius = rootView.context.resources.getDimension(R.dimen.ds_radius_sheet)
    private val bottomSheetBehavior = BottomSheetBehavior.from<View>(content)
    /**
     * Set after the first render so later renders, which run on every new model, do not stack
     * extra sheet callbacks; the registered callback keeps the model from that first render.
     */
    private var bottomSheetCallbackAdded: Boolean = false
    /**
     * A PublishRelay keeps no value, so only show events sent after the init subscription is
     * active reach the expand pipeline.
     */
    private val showEvent = PublishRelay.create<Unit>()
    private val displayAction = ICScreenOverlayAnimation(container = content)
    private val recyclerView = binding.list as RecyclerView
    /**
     * Each delegate handles one row model type; a list item with no matching delegate here cannot
     * be shown.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        ICSectionAdapterDelegate(),
        ICRowAdapterDelegate(),
        ICDividerRenderModel.icUiAdapterDelegate(includeInAccessibilityFocus = false),
        ICSpaceAdapterDelegate(),
        ICButtonRenderModel.icUiAdapterDelegate(),
        ICAdapterDelegate.builder(ICRichTextRenderModel::class.java).build(RichTextRenderModelFactory())
    )
    /**
     * The loading and error screen is built in the content's parent, and showContent toggles only
     * the list, so loading and error states replace the list inside the sheet.
     */
    private val renderLce = ICLceRenderer.Builder(
        lceScreen = ICLoadingErrorScreen(content.toViewParent()),
        showContent = { recyclerView.isVisible = it }
    )
        .accessibilityHandler(
            ICLoadingAccessibilityMessenger(
                accessibilitySink,
                messages = ICLceAccessibilityMessages.create(rootView.context)
            )
        )
        .build<List<Any>> {
            // Focus goes to the list before the items are applied, so accessibility lands on the
            // sheet contents when data arrives.
            accessibilitySink.focus(recyclerView)
            adapter.applyChanges(it)
        }

    /**
     * Runs on every start, so returning to the screen repeats the delayed expand and show
     * animation.
     */
    override fun onStart() {
        showEvent.accept(Unit)
    }

    override val render = Renderer<ICCouponRedemptionRenderModel> { renderModel ->
        renderLce(renderModel.contentEvent)

        if (!bottomSheetCallbackAdded) {
            bottomSheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the hidden state is reported; dragging, settling and collapsed states
                    // are ignored.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        renderModel.onModalCollapsed()
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            bottomSheetCallbackAdded = true
        }
    }

    init {
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
        recyclerView.adapter = adapter

        // RoundRectShape takes eight radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so the first four values round only the top corners and the bottom stays
        // square.
        content.background = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    bottomSheetCornerRadius,
                    bottomSheetCornerRadius,
                    bottomSheetCornerRadius,
                    bottomSheetCornerRadius,
                    0f,
                    0f,
                    0f,
                    0f
                ),
                null,
                null
            )
        ).apply {
            // ShapeDrawable paints black by default; SRC_IN keeps the shape's alpha and replaces
            // its colour with the surface colour.
            colorFilter = PorterDuffColorFilter(rootView.getColor(R.color.ds_surface), PorterDuff.Mode.SRC_IN)
        }

        // Hiding the sheet fires the STATE_HIDDEN callback, which calls the model's
        // onModalCollapsed.
        rootView.setOnClick {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        rootView.bindToLifecycle {
            // switchMap restarts the timer on each show event, so two starts within 100 ms produce
            // one expand, 100 ms after the second.
            showEvent
                .switchMap {
                    Observable.timer(100, TimeUnit.MILLISECONDS)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    displayAction.show(visible = true, animated = true)
                }
                .subscribe()
        }
    }
}
