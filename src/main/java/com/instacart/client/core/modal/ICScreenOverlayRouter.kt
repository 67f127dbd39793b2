/*
 * Drives one lazily inflated overlay screen inside a container from render models. Each render
 * updates the screen's content and pushes an Open or Close event into a relay. A lifecycle-bound
 * stream reduces those events to visibility changes, runs the screen's show or hide Completable,
 * and invokes the close callback once hiding finishes.
 */
package com.instacart.client.core.modal

import com.instacart.client.core.views.util.bindToLifecycle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.dpToPx
import com.instacart.formula.Renderer
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable

class ICScreenOverlayRouter<Screen : ICOverlayScreen<RenderModel>, RenderModel>(
    private val container: ViewGroup,
    @LayoutRes private val screenViewLayout: Int,
    private val screenElevation: Float = 10.dpToPx(),
    private val removeViewOnClose: Boolean = false,
    private val screenBuilder: (container: ViewGroup) -> Screen,
) {

    private sealed class Event {
        data class Open @JvmOverloads constructor(val immediate: Boolean = false) : Event()
        data class Close(
            val immediate: Boolean = false,
            val onScreenClosed: (() -> Unit)? = null
        ) : Event()
    }

    /**
     * Holds the latest requested visibility event; written by render and consumed by the stream
     * built in init.
     */
    private val stateRelay = BehaviorRelay.create<Event>()

    init {
        container.bindToLifecycle {
            var firstLoad = true
            // Only open/closed changes pass, so repeated Shown renders don't replay the show, and
            // a Close following a Close is dropped along with its callback.
            stateRelay.distinctUntilChanged { old, new -> old is Event.Open == new is Event.Open }
                // The first open after binding is shown without animation
                .map { event -> if (event is Event.Open && firstLoad) Event.Open(true) else event }
                .switchMap { event ->
                    val completable = when (event) {
                        is Event.Open -> {
                            withInitializedScreen().show(true, !event.immediate)
                        }
                        is Event.Close -> {
                            // With no screen created yet there is nothing to hide, so the close
                            // completes at once.
                            modalScreen?.show(false, !event.immediate)
                                ?.doOnComplete {
                                    if (removeViewOnClose) {
                                        modalScreen?.rootView?.let { view ->
                                            container.removeView(view)
                                        }
                                        // Dropping the reference makes the next Open inflate and
                                        // add a fresh view.
                                        modalScreen = null
                                    }
                                }
                                ?: Completable.complete()
                        }
                    }
                    // Emits the event only after its animation completes; switchMap disposes an
                    // unfinished one when a newer event arrives, so its callback is skipped.
                    completable.toSingleDefault(event).toObservable()
                }
                .subscribe {
                    // Cleared only once some event's Completable completes, so an Open cancelled
                    // mid-show leaves the next Open still immediate.
                    firstLoad = false
                    if (it is Event.Close) {
                        it.onScreenClosed?.invoke()
                    }
                }
        }
    }

    private var modalScreen: Screen? = null
    internal var lastRenderModel: RenderModel? = null

    fun isShown(): Boolean {
        return modalScreen?.isShown() ?: false
    }

    /**
     * Shown stores and renders the model before requesting Open, so the screen holds content when
     * it appears.
     */
    val render: Renderer<ICScreenOverlayRenderModel<RenderModel>> = Renderer { renderModel ->
        when (renderModel) {
            is ICScreenOverlayRenderModel.Shown -> {
                lastRenderModel = renderModel.value
                withInitializedScreen().render(renderModel.value)
                stateRelay.accept(Event.Open())
            }
            is ICScreenOverlayRenderModel.Gone -> {
                lastRenderModel = null
                stateRelay.accept(Event.Close(renderModel.immediate, renderModel.onScreenClosed))
            }
        }
    }

    /**
     * Null becomes the default Gone: an animated close with no callback.
     */
    fun renderNullable(renderModel: RenderModel?) {
        val renderOverlay: ICScreenOverlayRenderModel<RenderModel> = if (renderModel != null) {
            ICScreenOverlayRenderModel.Shown(renderModel)
        } else {
            ICScreenOverlayRenderModel.DEFAULT_GONE
        }
        render(renderOverlay)
    }

    /**
     * Returns the cached screen, or inflates the layout without attaching, adds it to container,
     * then builds and caches the screen.
     */
    private fun withInitializedScreen(): Screen {
        modalScreen?.let { return it }

        val screenContainer = ICViewGroups.inflate(container, screenViewLayout, attachToRoot = false) as ViewGroup
        container.addView(screenContainer)
        return screenBuilder(screenContainer)
            .also {
                screenContainer.elevation = screenElevation

                modalScreen = it
            }
    }
}
