/*
 * Connects the item detail screen to its formula. attach wires a back button, a full-screen image
 * viewer, rendering of formula state, a content visibility stream gated by an entry animation, and
 * toasts, holding every subscription in one CompositeDisposable. detach undoes this and saves the
 * list scroll state into a new presenter state with no entry animation, so the next attach shows
 * content without replaying it. The image viewer draws on the screen's overlay and reports its
 * state back to the formula. onBackPressed lets the viewer consume back before the router exits.
 */
package com.instacart.client.itemdetail.container

import android.view.View
import android.widget.Toast
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.client.itemdetail.ICItemDetailTransitionCache
import com.instacart.client.itemdetail.fullscreen.ICItemViewerPresenter
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICItemDetailContainerPresenter(
    val formula: ICAddToCartItemDetailFormula,
    state: ICItemDetailPresenterState,
    val router: ICItemDetailPresenterFactory.Router
) : ICViewPresenter<ICItemDetailScreenInterface>() {

    /**
     * Both lateinit fields must be assigned before attach, which reads them; reading either
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accessibilityService: ICAccessibilityManager
    lateinit var itemTransitionCache: ICItemDetailTransitionCache

    /**
     * Read during attach to choose the entry animation, and replaced in detach.
     */
    var state: ICItemDetailPresenterState = state

    val imageViewerPresenter = ICItemViewerPresenter()
    val disposables = CompositeDisposable()

    override fun attach(view: ICItemDetailScreenInterface) {
        internalView = view
        val originView = this.view
        // Back first tries to close the image viewer; only when nothing was closed does it exit
        // through the formula's router.
        originView.setNavigation(ICNavigationButton(ICNavigationIcon.BACK) {
            if (!onBackPressed()) {
                formula.router.onExitSelected()
            }
        })

        with(imageViewerPresenter) {
            // Passed as lambdas so the rectangles are read from the view each time the viewer
            // needs them, not fixed at attach.
            startRect = { originView.startRectForOverlay }
            endRect = { originView.endRectForOverlay }
            attach(originView.viewerOverlay)
        }

        // the full screen image viewer is skipped while spoken feedback is on
        disposables += formula.itemImageViewerUpdates()
            .filter { !accessibilityService.isSpokenFeedbackEnabled() }
            .doOnNext { }
            .subscribe { imageViewerPresenter.activate(it) }

        disposables += imageViewerPresenter.stateEventRelay
            .subscribe { formula.onViewerStateChanged(it) }

        // A BehaviorRelay keeps the latest visibility state, so a value emitted before the
        // combineLatest below subscribes is still delivered to it.
        val viewVisibilityRelay = BehaviorRelay.create<ICItemDetailViewVisibilityState>()
        originView.setOnVisibilityChanged { state -> viewVisibilityRelay.accept(state) }

        // Every formula state is handed to the view's render function.
        disposables += formula.state(Unit).subscribe(originView.render::invoke)

        with (state) {
            val icEvent = entryAnimationModel
            val itemCache = itemTransitionCache
            // The animation runs only when there is an entry model and the cache holds a bitmap
            // for its item; otherwise the Completable finishes at once and content can show
            // immediately.
            val cacheResult = itemCache.get(icEvent?.itemId)
            val cacheBitmap = cacheResult?.bitmap

            // content stays behind the launch overlay until the entry animation completes
            disposables += Observable.combineLatest(
                (if (cacheBitmap != null && icEvent != null) {
                    originView.runEntryAnimation(
                        bitmap = cacheBitmap,
                        animateIn = icEvent.isItemAvailable,
                        launchRect = icEvent.launchRectangle
                    )
                } else Completable.complete()).andThen(Observable.just(true)),
                viewVisibilityRelay,
                { showContent, visibilityState ->
                    if (!showContent) {
                        ICItemDetailViewVisibilityState(
                            showLaunchOverlay = true,
                            showContent = false,
                            showLoading = false,
                            error = null
                        )
                    } else {
                        visibilityState
                    }
                }
            )
                .subscribe { visibilityState ->
                    originView.showLaunchOverlay(visibilityState.showLaunchOverlay)
                    originView.showContent(visibilityState.showContent)
                    val error = visibilityState.error
                    // Loading wins over error: a state with showLoading true and a non-null error
                    // shows only the loading screen.
                    when {
                        visibilityState.showLoading -> {
                            originView.showFullScreenLoading()
                        }
                        error != null -> {
                            originView.showError(
                                retry = error,
                                message = visibilityState.errorMessage
                            )
                        }
                        else -> {
                            originView.hideLoadingErrorContainer()
                        }
                    }
                }
        }

        // Messages from both use cases become long toasts on the root view's context.
        disposables += Observable.merge(
            formula.addToOrderUseCase.toastRelay,
            formula.replacementUseCase.toastRelay
        ).subscribe { Toast.makeText(originView.rootView.context, it, Toast.LENGTH_LONG).show() }

        disposables += formula.addToOrderUseCase.triggeredActionRelay
            .subscribe { refreshCart() }
    }

    override fun detach() {
        // Close tracking uses the formula's last render model before anything is torn down.
        formula.containerFormula.lastRenderModel.containerEvent?.trackCloseEvent?.invoke()
        // Reads view.listState while the view is still attached, since internalView is cleared at
        // the end.
        state = ICItemDetailPresenterState(
            entryAnimationModel = null,
            gridState = view.listState
        )
        // clear rather than dispose keeps the composite usable for the next attach.
        disposables.clear()
        imageViewerPresenter.internalView = null
        imageViewerPresenter.disposables.clear()
        internalView = null
    }

    private fun refreshCart() {

    }

    /**
     * Cancels any running viewer animation, then hides the viewer with animation if it is visible
     * and returns true; false tells the caller back was not handled.
     */
    fun onBackPressed(): Boolean {
        imageViewerPresenter.enterAnimator?.cancel()
        imageViewerPresenter.exitAnimator?.cancel()
        var handled = false
        if (imageViewerPresenter.view.visibility == View.VISIBLE) {
            imageViewerPresenter.hideViewer(animate = true)
            handled = true
        }
        return handled
    }
}
