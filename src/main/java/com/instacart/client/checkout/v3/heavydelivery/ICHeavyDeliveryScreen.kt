/*
 * Renders a heavy-delivery checkout screen from a render model and moves a sticky header and the
 * status bar as the list scrolls. Each render stores the model in `state`, passes the content
 * state to an LCE renderer that shows or hides the list, hands the container model to a grid
 * component, and updates the footer and sticky title. A scroll subscription, bound to the root
 * view's lifecycle, shifts and clamps the status bar and header group and scales the header
 * elevation. It also updates `isStickyVisible`, which render reads together with `state` to decide
 * whether the sticky loader shows. When the header's visibility flips, an accessibility message is
 * posted after a delay, and a newer one replaces any still waiting.
 */
package com.instacart.client.checkout.v3.heavydelivery

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeavyDeliveryHeaderDelegate
import com.instacart.client.checkout.v3.review.ICCheckoutItemAdapterDelegate
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.getDependency
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.ICFooterButtonView
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.disposables.Disposable

class ICHeavyDeliveryScreen(
    override val rootView: ViewGroup,
    private val axSink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICHeavyDeliveryRenderModel> {
    internal val statusBar: View = rootView.findViewById(R.id.ic__heavy_delivery_status_bar)
    private val toolbar: Toolbar = rootView.findViewById(R.id.ic__heavy_delivery_toolbar)
    internal val list: RecyclerView = rootView.findViewById(R.id.ic__heavy_delivery_list)
    private val footer: ICFooterButtonView = rootView.findViewById(R.id.ic__heavy_delivery_footer)
    internal val headerGroup: Group = rootView.findViewById(R.id.ic__heavy_delivery_sticky_group)
    private val headerTitle: TextView = rootView.findViewById(R.id.ic__heavy_delivery_sticky_title)
    internal val loadingView: View = rootView.findViewById(R.id.ic__heavy_delivery_sticky_loading)

    /**
     * Last rendered model, null until the first render, so the back button and the scroll handler
     * find no model-based values before then.
     */
    internal var state: ICHeavyDeliveryRenderModel? = null
    /**
     * Farthest the status bar may move down; goneThreshold below is the farthest both views may
     * move up, and it is also the divisor for elevation.
     */
    internal val visibleThreshold = rootView.context.resources.getDimension(R.dimen.ic__checkout_heavy_delivery_down_threshold)
    internal val goneThreshold = rootView.context.resources.getDimension(R.dimen.ic__checkout_heavy_delivery_up_threshold)
    internal val stickyElevation = rootView.context.resources.getDimension(R.dimen.ic__checkout_heavy_delivery_header_elevation)
    /**
     * Written only by the scroll handler and starting false, so render shows no sticky loader
     * before the first scroll event.
     */
    internal var isStickyVisible: Boolean = false
    private val loadingDelegateFactory = rootView.context.getDependency(ICLoadingDelegateFactory::class)
    /**
     * The visibility lambda shows or hides the list with the content, and the lambda given to
     * build moves accessibility focus to the toolbar.
     */
    private val renderLce: Renderer<UCT<ICContainerGridContent>> = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent()),
        { isContentVisible -> list.isVisible = isContentVisible }
    ).apply {
        axMessenger = ICLoadingAccessibilityMessenger(
            axSink,
            ICLceAccessibilityMessages.create(rootView.context)
        )
    }.build<ICContainerGridContent> {
        axSink.focus(toolbar)
    }

    private val listRenderer: ICContainerGridViewComponent = rootView.context.getDependency(ICContainerGridViewFactory::class).create(
        recyclerView = list,
        delegates = listOf(
            ICCheckoutItemAdapterDelegate(),
            ICHeavyDeliveryHeaderDelegate(),
            loadingDelegateFactory.createDelegate(),
        ),
        diffManager = ArrayMap<Class<*>, ICDiffer<*>>().apply {
            // Header render models are diffed by the header's own differ, and other identifiable
            // items by the identity differ.
            put(ICHeavyDeliveryHeaderDelegate.RenderModel::class.java, ICHeavyDeliveryHeaderDelegate.Differ)
            put(ICIdentifiable::class.java, ICIdentifiableDiffer)
        }.let { differs ->
            ICTypedDiffManager(if (differs.isNotEmpty()) differs.toList() else emptyList(), null)
        }
    )

    init {
        // The grid component's start is tied to the root view's lifecycle, as is the scroll
        // subscription on the next line.
        rootView.bindToLifecycle { listRenderer.start() }
        rootView.bindToLifecycle(::handleScrolls)

        // Back is delegated to the current model's callback and does nothing if no model is
        // rendered yet or the callback is null.
        toolbar.setNavigationOnClickListener { state?.backCallback?.onBackPressed() }
    }

    override val render: Renderer<ICHeavyDeliveryRenderModel> = Renderer { model ->
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering state : $model")
        }
        state = model

        // The content state goes to the LCE renderer first, which toggles list visibility, and
        // then the same container model goes to the grid.
        renderLce(model.containerRenderModel.content)

        listRenderer.render(model.containerRenderModel)

        // A blank label hides the footer, but its text and tap listener are still assigned.
        footer.isVisible = model.footerLabel.isNotBlank()
        footer.buttonText = model.footerLabel
        footer.listener = model.functions.onTap

        headerTitle.text = model.stickyHeader.title
        // The loader needs both the model's loading flag and the visibility last seen by the
        // scroll handler.
        val isLoaderVisible = state?.stickyHeader?.isLoading == true && isStickyVisible
        loadingView.isVisible = isLoaderVisible
    }

    private var pendingAnnouncement: Runnable? = null

    /**
     * Announces [message] after a short delay; a newer call replaces one still waiting, so only
     * the last of quick successive changes is spoken.
     */
    private fun announceDebounced(message: String) {
        // Drops the still-pending announcement, if any, before a new one is queued.
        pendingAnnouncement?.let(rootView::removeCallbacks)
        val announcement = Runnable { axSink.message(message) }
        pendingAnnouncement = announcement
        rootView.postDelayed(announcement, ANNOUNCE_DEBOUNCE_MS)
    }

    private fun handleScrolls(): Disposable {
        return list.scrollEvents().subscribe { scrollEvent ->
            with(scrollEvent) {
                // The offset is opposite to the scroll direction, so both views move upward as the
                // list scrolls down and back down as it scrolls up, until they are clamped.
                val offset = -dy
                // Clamped to the range from -goneThreshold to visibleThreshold. With goneThreshold
                // 100 and a status bar at 0, a scroll of dy = 30 gives -30, and a further dy = 90
                // stops at -100.
                statusBar.translationY = (statusBar.translationY + offset)
                    .coerceIn(-goneThreshold, visibleThreshold)
                // The header never moves below its resting place (0) and rises at most
                // goneThreshold.
                headerGroup.translationY = (headerGroup.translationY + offset)
                    .coerceIn(-goneThreshold, 0f)

                // Elevation grows with the header's offset between -goneThreshold and 0
                headerGroup.translationZ = if (headerGroup.translationY < 0) {
                    (goneThreshold + headerGroup.translationY) * stickyElevation / goneThreshold
                } else {
                    // At rest the header keeps its full elevation. With goneThreshold 100 and
                    // translationY -30, the branch above gives (100 - 30) * E / 100, which is 0.7
                    // of E.
                    stickyElevation
                }

                val state = this@ICHeavyDeliveryScreen.state
                // The title counts as visible until the header has moved up by its full height.
                // With a height of 48, -47 is still visible and -48 is not.
                val isTitleVisible = headerGroup.translationY > -headerGroup.height

                // Only show sticky loader if user scrolled and its still visible
                val isLoaderVisible = isTitleVisible && state?.stickyHeader?.isLoading == true
                loadingView.isVisible = isLoaderVisible

                // Once the status bar has moved up, it switches to the alpha background, and it
                // uses the normal one otherwise.
                statusBar.background = if (statusBar.translationY < 0) {
                    rootView.getDrawableCompat(R.drawable.ic__heavy_delivery_status_bar_alpha_background)
                } else {
                    rootView.getDrawableCompat(R.drawable.ic__heavy_delivery_status_bar_background)
                }

                // Announce with a debounce so the sticky header binding can complete
                if (isTitleVisible != isStickyVisible) {
                    isStickyVisible = isTitleVisible
                    announceDebounced(when {
                        // A visible header announces its title, or an empty string if no model is
                        // rendered yet; a hidden one announces the screen title string.
                        isStickyVisible -> state?.stickyHeader?.title?.toString().orEmpty()
                        else -> rootView.context.getString(R.string.ic__delivery_handoff_screen_title)
                    })
                }
            }
        }
    }

    private companion object {
        /**
         * Delay in milliseconds before a queued announcement is spoken.
         */
        const val ANNOUNCE_DEBOUNCE_MS = 300L
    }
}
