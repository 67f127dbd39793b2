/*
 * Shows the info tray as a bottom sheet whose rows, close button and footer follow the latest
 * ICInfoTrayRenderModel. Each render stores the model in lastRenderModel, which the click
 * handlers, the sheet callback and the LCE visibility callback read later. Render then styles the
 * header and footer and passes contentEvent to renderLce. renderLce moves the sheet between a
 * collapsed state for loading or error and an expanded state for content, and it pushes row lists
 * into the delegating adapter. onStart fires showEvent, which runs the overlay show animation
 * after a 100 ms timer while the view is bound to its lifecycle.
 */
package com.instacart.client.infotray

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.infotray.delegate.ICInfoTrayCtaRowDelegate
import com.instacart.client.infotray.delegate.ICInfoTrayErrorAdapterDelegate
import com.instacart.client.infotray.delegate.ICInfoTrayHeroImageRowDelegate
import com.instacart.client.infotray.delegate.ICInfoTrayRowDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.FooterButton
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.dpToPx
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import java.util.concurrent.TimeUnit

class ICInfoTrayScreen(
    override val rootView: ViewGroup,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICInfoTrayRenderModel>, FragmentLifecycleCallback {
    private val content: View = rootView.findViewById(R.id.ic__info_tray_content)
    private val closeButton: View = rootView.findViewById(R.id.ic__info_tray_close)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__info_tray_recyclerview)
    private val footer = rootView.findViewById<FooterButton>(R.id.footer)
    /**
     * PublishRelay keeps no replay, so an emission made while nothing subscribes is lost.
     */
    private val showEvent = PublishRelay.create<Unit>()
    private val displayAction = ICScreenOverlayAnimation(content)
    private val bottomSheetBehavior = BottomSheetBehavior.from(content)
    /**
     * Null until the first render, and every reader uses safe calls, so clicks or sheet changes
     * before then do nothing.
     */
    private var lastRenderModel: ICInfoTrayRenderModel? = null

    private val adapter = ICSimpleDelegatingAdapter.build(
        ICInfoTrayRowDelegate(),
        ICTextDelegate(),
        ICInfoTrayErrorAdapterDelegate(),
        ICInfoTrayHeroImageRowDelegate(),
        ICInfoTrayCtaRowDelegate(),
        ICSpaceAdapterDelegate()
    )

    init {
        // For example, a display 2400 px tall gives 2400 × 0.833 = 1999.2, which is truncated to
        // 1999 px.
        val maxTrayHeight = (rootView.context.resources.displayMetrics.heightPixels * MAX_TRAY_HEIGHT_PROPORTION).toInt()

        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        // Set height of bottom sheet
        rootView.findViewById<View>(R.id.ic__info_coordinator).layoutParams.height = maxTrayHeight

        // Clicks that reach the root view close the tray in the same way as the close button.
        rootView.setOnClickListener { lastRenderModel?.onClose?.invoke() }

        closeButton.setOnClickListener { lastRenderModel?.onClose?.invoke() }

        // The block returns its CompositeDisposable so the binding can dispose the animation
        // subscription.
        rootView.bindToLifecycle {
            val disposables = CompositeDisposable()
            // switchMap restarts the 100 ms timer on each showEvent, so a burst of events yields
            // one show. The timer emits on RxJava's computation scheduler, so the stream moves to
            // the main thread before it touches views.
            val showAnimation = showEvent
                .switchMap { Observable.timer(100, TimeUnit.MILLISECONDS) }
                .observeOn(AndroidSchedulers.mainThread())

            disposables += showAnimation
                .flatMapCompletable { displayAction.show(true, true) }
                .subscribe()
            disposables
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A sheet dragged down to collapsed or hidden counts as a close request.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    lastRenderModel?.onClose?.invoke()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * The lambda receives whether content is being shown, while ICLoadingErrorScreen covers the
     * loading and error cases.
     */
    private val renderLce = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent(rootView)),
        { isContent: Boolean ->
            if (isContent) {
                // When content shows, a peek height of 0 and the expanded state open the sheet
                // fully. Otherwise the sheet keeps a 165 dp peek.
                bottomSheetBehavior.peekHeight = 0
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior.peekHeight = dpToPx(COLLAPSED_TRAY_HEIGHT_IN_DP)
            }
            recyclerView.isVisible = isContent
            // Reads lastRenderModel, so render must store the model before it calls renderLce.
            closeButton.isVisible = isContent && lastRenderModel?.trayConfiguration?.showCloseButton == true
            footer.isVisible = isContent && lastRenderModel?.footerRenderModel != null

            accessibilitySink.focus(recyclerView)
        }
    ).apply {
        axMessenger = ICLoadingAccessibilityMessenger(
            accessibilitySink,
            ICLceAccessibilityMessages.create(rootView.context)
        )
    }.build<List<Any>> { rows ->
        adapter.applyChanges(rows)
        // Moves accessibility focus to the tray content once the new rows are applied.
        accessibilitySink.focus(content)
    }

    override val render = Renderer.create<ICInfoTrayRenderModel> { renderModel ->
        lastRenderModel = renderModel

        // Only the true case sets a background, so a later model with roundedHeader false keeps
        // the earlier rounded one.
        if (renderModel.trayConfiguration.roundedHeader) {
            val radius = dpToPx(16).toFloat()
            val color = rootView.getColor(R.color.ic__surface_on_surface)
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top corners get the 16 dp rounding.
            val outerRadius = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f )
            val r = RoundRectShape(outerRadius, null, null)
            val shapeDrawable = ShapeDrawable(r)
            // SRC_IN tints the whole shape with the surface colour.
            shapeDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            content.background = shapeDrawable
        }

        // This value is provisional, because the LCE callback reached through renderLce below
        // hides the footer again unless content is showing.
        footer.isVisible = renderModel.footerRenderModel != null

        // Reserves ds_footer_height at the bottom of the list when a footer is shown, and 0
        // otherwise.
        recyclerView.updatePadding(
            bottom = if (renderModel.footerRenderModel != null) {
                rootView.context.resources.getDimensionPixelSize(R.dimen.ds_footer_height)
            } else {
                0
            }
        )
        // With a null footer model, the button keeps its earlier text and listener but stays
        // hidden.
        renderModel.footerRenderModel?.let { footerRenderModel ->
            footer.button.setButtonText(footerRenderModel.text)
            footer.button.setOnClickListener(footerRenderModel.onClick)
        }

        renderLce(renderModel.contentEvent)
    }


    /**
     * Each start asks for the show animation, and the timer in init delays it.
     */
    override fun onStart() {
        showEvent.accept(Unit)
    }

    private companion object {
        /**
         * Fraction of the screen height used for the coordinator height in init.
         */
        const val MAX_TRAY_HEIGHT_PROPORTION = 0.833f
        /**
         * Peek height used while loading or showing an error.
         */
        const val COLLAPSED_TRAY_HEIGHT_IN_DP = 165
    }
}
