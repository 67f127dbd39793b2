/*
 * Presents rows from a render model in a bottom sheet, drawn by a delegating RecyclerView adapter.
 * Construction sets up the list, gives the sheet rounded top corners in the surface color, and
 * subscribes to showEvent. Each onStart pushes a Unit into showEvent, which after a 100 ms timer
 * runs the overlay show animation on the main thread. Each render applies the rows to the adapter,
 * and the first render alone registers a sheet callback that calls onModalClosed when the sheet
 * becomes hidden. Tapping the root hides the sheet, which reaches that same callback.
 */
package com.instacart.client.authv4.getstarted

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.authv4.getstarted.delegates.ICNonInteractiveInputDelegateFactory
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.getColor
import com.instacart.client.authv4.getstarted.databinding.IcAuthGetStartedScreenBinding
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICAuthGetStartedScreen(
    val binding: IcAuthGetStartedScreenBinding,
    externalButtonDelegateFactory: ICExternalButtonDelegateFactory,
    nonInteractiveInputDelegateFactory: ICNonInteractiveInputDelegateFactory,
    authWordedSeparatorDelegateFactory: ICAuthWordedSeparatorDelegateFactory,
    authActionableRowDelegateFactory: ICAuthActionableRowDelegateFactory
) : ICViewProvider, RenderView<ICAuthGetStartedRenderModel>, FragmentLifecycleCallback {

    override val rootView: ConstraintLayout = binding.root
    override val render: Renderer<ICAuthGetStartedRenderModel>

    /**
     * Read once at construction; in init it sets both radii of the top-left and top-right corners,
     * and the bottom corners get 0.
     */
    val bottomSheetCornerRadius: Float = rootView.context.resources.getDimension(R.dimen.ds_radius_sheet)
    /**
     * The sheet behavior is taken from the content view, which must be a child of a
     * CoordinatorLayout with a bottom sheet behavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from<View>(binding.content)
    /**
     * Stays true for the rest of the screen's life, so later renders never add a second callback.
     */
    var bottomSheetCallbackAdded = false
    /**
     * Carries onStart signals into the show pipeline built in init; a PublishRelay drops signals
     * sent before that subscription exists.
     */
    val showEvent: PublishRelay<Unit> = PublishRelay.create()
    val displayAction = ICScreenOverlayAnimation(binding.content)

    /**
     * Delegate order mirrors the factories passed in by the view factory.
     */
    val adapter = ICSimpleDelegatingAdapter.build(
        externalButtonDelegateFactory.createDelegate(),
        nonInteractiveInputDelegateFactory.createDelegate(),
        authWordedSeparatorDelegateFactory.createDelegate(),
        authActionableRowDelegateFactory.createDelegate(),
        ICSpaceAdapterDelegate()
    )

    init {
        binding.list.layoutManager = ICLinearLayoutManager(rootView.context)
        binding.list.adapter = adapter
        // Only the top corners of the sheet are rounded.
        binding.content.background = ShapeDrawable(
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
            // ShapeDrawable paints in black by default, and SRC_IN keeps the shape's alpha while
            // replacing its color with ds_surface.
            colorFilter = PorterDuffColorFilter(rootView.getColor(R.color.ds_surface), PorterDuff.Mode.SRC_IN)
        }
        // Tapping outside the sheet hides it.
        ViewUtils.setOnClick(binding.root) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The subscription is bound to the root view's lifecycle. switchMap restarts the timer on
        // each new start, so two starts 50 ms apart give a single show 100 ms after the second
        // one. Observable.timer emits on the computation scheduler, so observeOn moves the
        // animation to the main thread.
        rootView.bindToLifecycle {
            showEvent
                .switchMap { Observable.timer(100, TimeUnit.MILLISECONDS) }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { displayAction.show(true, true) }
                .subscribe()
        }
        // Runs on every new model, but the callback below closes over the model from the render
        // that added it, so that model's onModalClosed is the one invoked.
        render = Renderer { renderModel ->
            adapter.applyChanges(renderModel.rows)

            if (!bottomSheetCallbackAdded) {
                bottomSheetBehavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                // Other states, such as collapsed or expanded, are ignored; only a
                                // full hide reports closing.
                                renderModel.onModalClosed()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                    }
                )
                bottomSheetCallbackAdded = true
            }
        }
    }

    /**
     * Each fragment start asks for the sheet to be shown again through the timer pipeline.
     */
    override fun onStart() = showEvent.accept(Unit)
}
