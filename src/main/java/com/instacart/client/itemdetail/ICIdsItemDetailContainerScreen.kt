/*
 * Builds the item detail screen from a bound layout, injects its dependencies and wraps the
 * RecyclerView in a grid component that draws the container content. Each model passed to render
 * goes to the analytics marker, the footer, the toolbar and the grid, while loading, error and
 * content states go through a separate LCE renderer on the loading/error screen. When the
 * lifecycle binding calls start, it feeds scroll positions to the toolbar consumer and starts the
 * grid, and both subscriptions share one CompositeDisposable. The image viewer overlay takes its
 * start and end rects from the entry animation helper and the screen size.
 */
package com.instacart.client.itemdetail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Option
import com.instacart.client.itemdetail.container.ICItemDetailContainerDelegateProvider
import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactory
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.widgets.ICItemImageViewerOverlay
import com.instacart.client.itemdetail.container.DaggerICItemDetailContainerDI_Component
import com.instacart.client.itemdetail.container.ICIdsItemContainerToolbarView
import com.instacart.client.itemdetail.container.ICItemDetailContainerRenderModel
import com.instacart.client.itemdetail.container.ICItemDetailScreenInterface
import com.instacart.client.itemdetail.container.ICItemDetailViewVisibilityState
import com.instacart.client.itemdetail.container.ICItemVisibilityDelegate
import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel
import com.instacart.client.itemdetails.footer.ICItemDetailFooterModel
import com.instacart.client.itemdetails.footer.ICItemDetailIdsFooterRenderer
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.animation.ILHeroImageAnimationView
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.orEmptyString
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class ICIdsItemDetailContainerScreen(
    rootView: View,
    injector: Injector,
    parcelableState: Parcelable?,
    animateIn: Boolean
) : ICViewProvider, RenderView<ICItemDetailContainerRenderModel>, ICItemDetailScreenInterface {
    override val viewerOverlay: ICItemImageViewerOverlay
    override val rootView: View = rootView
    /**
     * Returns null until the recycler has an adapter; after that it returns the layout manager's
     * saved state, the same kind of value that the constructor passes to the grid as
     * parcelableState.
     */
    override val listState: Parcelable?
        get() = if (recyclerView.adapter == null) {
            null
        } else {
            gridViewComponent.layoutManager.onSaveInstanceState()
        }

    override val startRectForOverlay: RectF
        get() = with(animationHelper) {
            // The start rect is the item image rect moved down by overlayMarginTop, with left and
            // right unchanged.
            val offset = overlayMarginTop
            RectF(itemImageRect.left, itemImageRect.top + offset, itemImageRect.right, itemImageRect.bottom + offset)
        }

    override val endRectForOverlay: RectF
        get() = RectF(0f, 0f, ILDisplayUtils.getScreenWidth().toFloat(), ILDisplayUtils.getScreenHeight().toFloat()).also {
            if (!hasOpenedOverlay) {
                hasOpenedOverlay = true
            }
        }

    private var hasOpenedOverlay = false
    /**
     * These lateinit fields are filled by the inject call in init and are read right after it to
     * build the grid component.
     */
    @Inject lateinit var gridComponentProvider: ICBrowseContainerGridViewFactory
    @Inject lateinit var delegateProvider: ICItemDetailContainerDelegateProvider
    private val topNavLayout: ICTopNavigationLayout
    private val recyclerView: RecyclerView

    internal val toolbarView: ICIdsItemContainerToolbarView
    private val renderLce: Renderer<UCT<Unit>>
    private val renderFooter: Renderer<Option<ICItemDetailFooterModel>>
    private val animationHelper: ICEntryAnimationHelper
    private var onVisibilityChanged: ((ICItemDetailViewVisibilityState) -> Unit)? = null
    private val gridViewComponent: ICContainerGridViewComponent

    override val render: Renderer<ICItemDetailContainerRenderModel>

    init {
        // All view fields and renderers are assigned from the binding before injection, because
        // the grid setup below needs recyclerView.
        with(IcPromocodeScreenBinding.`bind$2`(rootView)) {
            this@ICIdsItemDetailContainerScreen.recyclerView = recycler as RecyclerView
            viewerOverlay = viewContent as ICItemImageViewerOverlay
            topNavLayout = this.rootView as ICTopNavigationLayout
            toolbarView = ICIdsItemContainerToolbarView(topNavLayout)
            renderLce = ICLceRenderer
                .Builder(ICLoadingErrorScreen(this@ICIdsItemDetailContainerScreen.rootView.toViewParent())) {}
                .build<Unit>()
            renderFooter = ICItemDetailIdsFooterRenderer.create(content as FrameLayout, leftMargin as FrameLayout)

            animationHelper = ICEntryAnimationHelper(animateIn, this@ICIdsItemDetailContainerScreen.rootView)
        }

        (injector as DaggerICItemDetailContainerDI_Component).inject(this)

        // The lambda reads onVisibilityChanged at call time, so a callback set later through
        // setOnVisibilityChanged still gets updates, and events that arrive before it is set are
        // dropped.
        val visibilityDelegate = ICItemVisibilityDelegate { newState -> onVisibilityChanged?.invoke(newState) }

        gridViewComponent = gridComponentProvider.createComponent(
            recyclerView,
            parcelableState,
            delegateProvider.createExtraAdapterDelegates(true),
            {
                // Registers a differ for image carousel models with the grid's diffing.
                register(ICImageCarouselRenderModel::class.java, ICImageCarouselRenderModel.Differ)
            },
            visibilityDelegate::onResult,
            true
        )

        // start runs through the lifecycle binding, which receives the Disposable that start
        // returns.
        bindToLifecycle(rootView, ::start)

        render = Renderer { model ->
            // Fire the view-appeared callback once; clearing the callback resets the marker
            val onViewAppeared = model.onViewAppeared
            if (onViewAppeared == null) {
                // The marker is a tag on topNavLayout, so it survives across render calls for as
                // long as the view does, and a null callback resets it.
                topNavLayout.setTag(R.id.ic__analytics_view_event_fired, null)
            } else if (topNavLayout.getTag(R.id.ic__analytics_view_event_fired) == null) {
                topNavLayout.setTag(R.id.ic__analytics_view_event_fired, true)
                onViewAppeared()
            }
            // The footer renderer takes an Option, so an empty footer model is also passed
            // through.
            renderFooter(model.footerModel)

            toolbarView.setTitle(model.title)
            toolbarView.setShareItem(model.shareItemActionData)
            toolbarView.setFavoriteItem(model.saveForLaterRenderModel)

            // A null container skips grid rendering, so the grid keeps whatever it drew last.
            model.containerRenderModel?.let { container ->
                gridViewComponent.render(container)
            }
        }
    }

    override fun runEntryAnimation(bitmap: Bitmap, animateIn: Boolean, launchRect: RectF): Completable {
        return animationHelper.entryAnimation.runEntryAnimation(bitmap, animateIn, launchRect)
    }

    override fun setNavigation(button: ICNavigationButton) {
        toolbarView.setNavigation(button)
    }

    override fun setOnVisibilityChanged(block: (ICItemDetailViewVisibilityState) -> Unit) {
        onVisibilityChanged = block
    }

    override fun showContent(visible: Boolean) {
        // GONE, rather than INVISIBLE, also removes the list from layout.
        recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideLoadingErrorContainer() {
        // The Content state with Unit clears the loading/error screen.
        renderLce(Type.Content(Unit))
    }

    override fun showError(retry: () -> Unit, message: CharSequence?) {
        // A null message becomes an empty string, and the retry lambda travels inside the
        // ICRetryableException that is handed to the LCE renderer.
        renderLce(
            Type.Error.ThrowableType(
                ICRetryableException(
                    RuntimeException(message.orEmptyString()),
                    retry
                )
            )
        )
    }

    override fun showFullScreenLoading() {
        renderLce(Type.Loading.UnitType)
    }

    /**
     * The launch overlay is the hero image view reached through the animation helper's binding.
     */
    override fun showLaunchOverlay(launch: Boolean) {
        (animationHelper.binding.rightMargin as ILHeroImageAnimationView).visibility = if (launch) View.VISIBLE else View.GONE
    }

    interface Injector

    /**
     * One CompositeDisposable holds both subscriptions, so a single dispose stops scroll tracking
     * and the grid component together.
     */
    @SuppressLint("CheckResult")
    private fun start(): Disposable = CompositeDisposable().also { disposable ->
        recyclerView.scrollEvents()
            .flatMap { event ->
                val layoutManager = event.view.layoutManager as? LinearLayoutManager
                // The flatMap over a single value acts as a map. If the layout manager is not a
                // LinearLayoutManager, it emits null with position 0, and the consumer turns that
                // into 0: title transparent, actions visible.
                ObservableJust(layoutManager to (layoutManager?.findFirstVisibleItemPosition() ?: 0))
            }
            .subscribe(ICIdsItemDetailContainerConsumer(this))
            .addTo(disposable)

        // The grid's own subscription starts after scroll tracking is attached.
        gridViewComponent.start().addTo(disposable)
    }
}
