/*
 * Binds the product page view. At construction it builds the adapter delegates and wires a
 * loading/error renderer into a container grid component that drives the recycler. It also binds
 * two pieces of work to the view lifecycle: the toolbar scroll effects and starting the grid. Each
 * render model then sets the toolbar title and passes its grid model to that component. Scrolling
 * the recycler sets the solid toolbar's alpha and translation from an interpolator over a 150 dp
 * header distance.
 */
package com.instacart.client.product

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.setUpTransparent
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.ui.delegates.ICBottomShadowAdapterDelegate
import com.instacart.client.core.views.ICStatusBarDelegate
import com.instacart.client.core.views.ICToolbarScrollInterpolator
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.modules.items.details.ICItemDetailImageCarouselAdapterDelegate
import com.instacart.client.modules.items.details.ICItemDetailTitleSectionAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.storechooser.ICRetailerCarouselRenderModel
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.max

class ICProductScreen(
    override val rootView: View,
    val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICProductScreenRenderModel> {

    val statusBarOverlay: View = rootView.findViewById(R.id.ic__core_statusbar)
    val toolbar: Toolbar = rootView.findViewById(R.id.ic__core_view_toolbar)
    val transparentToolbar: Toolbar = rootView.findViewById(R.id.ic__product_page_toolbar_transparent)
    val contentRecycler: RecyclerView = rootView.findViewById(R.id.ic__container_view_recycler)

    /**
     * Adapter delegates the grid uses to bind each row type: a fixed set, followed by whatever the
     * injected attribute factory creates.
     */
    val delegates: List<ICAdapterDelegate<*, *>>
    val containerGridComponent: ICContainerGridViewComponent
    override val render: Renderer<ICProductScreenRenderModel>

    init {
        // The factories come from the ICProductScreenAdapterDelegates entry point on rootView; the
        // built-in delegates come first and productAttributeDelegateFactory's list is appended
        // after them.
        delegates = rootView.entryPoint<ICProductScreenAdapterDelegates>().run {
            listOf(
                ICStatusBarDelegate.statusBarDelegate(),
                ICItemDetailTitleSectionAdapterDelegate(false),
                ICItemDetailImageCarouselAdapterDelegate(false),
                itemCarouselHeaderContainerDelegateFactory.createDelegate(),
                ICRetailerCarouselRenderModel.createAdapterDelegate(),
                disclaimerDelegateFactory.delegate(),
                ICSpaceAdapterDelegate(),
                ICBottomShadowAdapterDelegate()
            ) + productAttributeDelegateFactory.createDelegates()
        }

        // The renderer draws no content itself; it toggles the recycler through the callback,
        // using GONE so the hidden list takes no space.
        val renderer = ICLceRenderer.Builder(
            ICLoadingErrorScreen(rootView.toViewParent()),
            { isVisible: Boolean -> contentRecycler.visibility = if (isVisible) View.VISIBLE else View.GONE }
        ).apply {
            // Loading state changes are announced through accessibilitySink, using messages built
            // from the view's context.
            axMessenger = ICLoadingAccessibilityMessenger(
                accessibilitySink,
                ICLceAccessibilityMessages.create(rootView.context)
            )
        }.build<ICContainerGridContent> {
            // focus the toolbar
            accessibilitySink.focus(toolbar)
        }

        // The grid component binds the recycler with the delegates above and gets the LCE renderer
        // for its loading and error states.
        containerGridComponent = rootView.entryPoint<ICContainerGridViewFactory>().create(
            contentRecycler,
            delegates,
            lceRenderer = renderer
        )

        // Toolbar scroll handling and grid start are bound separately; setupToolbarInteractions
        // hands back the Disposable of its scroll subscription.
        rootView.bindToLifecycle {
            setupToolbarInteractions()
        }
        rootView.bindToLifecycle {
            containerGridComponent.start()
        }

        transparentToolbar.setUpTransparent()

        // Each render updates the solid toolbar's title, then forwards the grid model; the
        // transparent toolbar is not touched here.
        render = Renderer { renderModel ->
            toolbar.title = renderModel.toolbarTitle
            containerGridComponent.render(renderModel.containerGridRenderModel)
        }
    }

    private fun setupToolbarInteractions(): Disposable {
        val contentRecycler = contentRecycler
        val statusBarOverlay = statusBarOverlay
        val toolbar = toolbar
        val transparentToolbar = transparentToolbar

        // The scroll range over which the toolbar animates is fixed at 150 dp converted to pixels.
        val itemHeaderHeight = ILDisplayUtils.dpToPx(150)
        val interpolator = ICToolbarScrollInterpolator()
        // The transparent toolbar is measured by hand, with width capped at screen width and
        // height unbounded, so its natural height is known here without waiting for layout.
        transparentToolbar.measure(
            View.MeasureSpec.makeMeasureSpec(ILDisplayUtils.getScreenWidth().toInt(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val transparentToolbarHeight = transparentToolbar.measuredHeight
        // The toolbar height covers the status bar plus the transparent toolbar, e.g. 24 px + 56
        // px = 80 px.
        interpolator.toolbarHeight = statusBarOverlay.height + transparentToolbarHeight.toFloat()
        interpolator.scrollableDistance = itemHeaderHeight.toFloat()

        val scrollEvents = contentRecycler.scrollEvents()
        // The scroll position is rebuilt by summing dy from each event, starting at 0 when
        // subscribed; e.g. events of dy 40 then -10 give 40 then 30, each passed to the
        // interpolator.
        var scrolledDistance = 0
        return scrollEvents.map {
            scrolledDistance += it.dy
            interpolator.interpolate(scrolledDistance)
        }.subscribe { data ->
            // obtain the status bar elements
            val statusBarViewHeight = statusBarOverlay.height

            // interpolate toolbar
            toolbar.apply {
                alpha = data.toolbarAlpha
                translationY = data.toolbarTranslation
                val toolbarViewHeight = toolbar.height
                // The minimum height never drops below status bar plus toolbar; with status bar 24
                // and toolbar 56, a translation of -20 gives max(80, 36) = 80 and a translation of
                // 30 gives max(80, 86) = 86.
                minimumHeight = max(statusBarViewHeight + toolbarViewHeight, toolbarViewHeight + data.toolbarTranslation.toInt())
            }
        }
    }
}
