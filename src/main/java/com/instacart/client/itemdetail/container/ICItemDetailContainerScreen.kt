/*
 * Binds an item detail layout to its render model: it looks up the views, builds renderers for the
 * title, footer and loading/error screen, and creates a grid component that fills the recycler.
 * Property initialisers and init blocks run top to bottom, so injection must come before the grid
 * component is built, and the image rect must be chosen before the entry animation uses it. While
 * bound to the lifecycle, subscriptions keep the viewer overlay above the footer and fade the
 * toolbar in or out on scroll. The image rect also sets where the launch and viewer overlay
 * animations start and end.
 */
package com.instacart.client.itemdetail.container

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Option

import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactory
import com.instacart.client.configuration.styles.setNavigationIcon
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.getDimen
import com.instacart.client.core.views.util.heightChanges
import com.instacart.client.core.views.util.setOnNavigationClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.core.widgets.ICItemImageViewerOverlay
import com.instacart.client.itemdetail.ICItemDetailUtils
import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel
import com.instacart.client.itemdetails.footer.ICItemDetailFooterModel
import com.instacart.client.itemdetails.footer.ICItemDetailFooterRenderer
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.ICToolbarStyle
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.animation.ILHeroImageAnimationView
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.orEmptyString
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

/**
 * hasStateBar picks the image rect used by the animations, and savedListState is handed to the
 * grid component so the list can restore its position.
 */
class ICItemDetailContainerScreen(
    override val rootView: View,
    hasStateBar: Boolean,
    injector: Injector,
    savedListState: Parcelable?
) : ICViewProvider, RenderView<ICItemDetailContainerRenderModel>, ICItemDetailScreenInterface {

    /**
     * The first init block casts this to DaggerICItemDetailContainerDI_Component, so an object of
     * any other type throws ClassCastException during construction.
     */
    interface Injector {
    }

    private val statusBar = rootView.findViewById<ICStatusBarOverlayView>(R.id.ic__status_bar)
    private val toolbar = rootView.findViewById<Toolbar>(R.id.ic__container_view_toolbar)
    private val titleView = rootView.findViewById<TextView>(R.id.ic__core_text_toolbartitle)
    private val containerView = rootView.findViewById<View>(R.id.ic__itemdetail_view_container)
    private val outerContainerView = rootView.findViewById<View>(R.id.ic__itemdetail_view_outercontainer)
    private val launchOverlay = rootView.findViewById<ILHeroImageAnimationView>(R.id.ic__itemdetail_launch_overlay)
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.ic__container_view_recycler)
    /**
     * showContent does nothing, so the Content state only hides the loading/error screen; the
     * recycler's visibility is set separately through showContent(show).
     */
    private val renderLce: Renderer<UCT<Unit>> = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent()),
        showContent = { }
    ).build()
    /**
     * start keeps this overlay's bottom margin equal to the footer's height.
     */
    override val viewerOverlay = rootView.findViewById<ICItemImageViewerOverlay>(R.id.ic__itemdetail_viewer_overlay)
    private val footerContainer = rootView.findViewById<FrameLayout>(R.id.ic__itemdetail_view_footercontainer)
    private val toolbarView = ICItemContainerToolbarView(toolbar)
    /**
     * Used as the full translationZ of the toolbar and status bar once they are opaque, scaled by
     * the same 0 or 1 alpha.
     */
    private val toolbarElevation = rootView.getDimen(R.dimen.ic__core_elevation_toolbar)

    /**
     * Both fields are filled by inject in the first init block, which is declared before
     * gridViewComponent, so they are set when that initialiser reads them.
     */
    @Inject lateinit var gridComponentProvider: ICBrowseContainerGridViewFactory
    @Inject lateinit var delegateProvider: ICItemDetailContainerDelegateProvider

    private val itemDetailsImageHeight = ICItemDetailUtils.getItemDetailsImageHeight(
        rootView.context,
        false
    )

    private val itemDetailsImageWidth = ICItemDetailUtils.getItemDetailsImageEdgeFullBleed()

    private val renderTitle = Renderer.create<String> { title ->
        titleView.text = title
    }

    private val renderFooter: Renderer<Option<ICItemDetailFooterModel>> = ICItemDetailFooterRenderer.create(
        footerContainer,
        rootView.findViewById<FrameLayout>(R.id.ic__itemdetail_view_footercontainer_outer)
    )

    /**
     * A centred square whose side is itemDetailsImageHeight, e.g. screen width 1080 and side 600
     * give left 240 and right 840, with top set by the margin dimension. It is lazy so that it is
     * only computed when itemImageRect picks it.
     */
    private val compactItemImageRect: RectF by lazy(LazyThreadSafetyMode.NONE) {
        val resources = titleView.getActivity().resources
        val sideST = (ILDisplayUtils.getScreenWidth() - itemDetailsImageHeight.toFloat()) / 2
        val topST = resources.getDimensionPixelSize(R.dimen.ic__itemdetail_margintop_image).toFloat()
        RectF(
            sideST,
            topST,
            sideST + itemDetailsImageHeight.toFloat(),
            itemDetailsImageHeight.toFloat() + topST
        )
    }

    /**
     * A square pinned to the left edge whose side is the full-bleed width, with the same top
     * margin as the compact rect.
     */
    private val fullBleedItemImageRect: RectF by lazy(LazyThreadSafetyMode.NONE) {
        val resources = titleView.getActivity().resources
        val topST = resources.getDimensionPixelSize(R.dimen.ic__itemdetail_margintop_image).toFloat()
        RectF(
            0f,
            topST,
            0f + itemDetailsImageWidth.toFloat(),
            itemDetailsImageWidth.toFloat() + topST
        )
    }

    init {
        (injector as DaggerICItemDetailContainerDI_Component).inject(this)
    }

    /**
     * The full-bleed rect is used only when hasStateBar is true and the UI is single-column; every
     * other case gets the compact rect.
     */
    private val itemImageRect: RectF = if (hasStateBar) {
        // full bleed image only for single-column UI
        if (ICDisplays.isSingleColumnUI(rootView.context.resources)) {
            fullBleedItemImageRect
        } else {
            compactItemImageRect
        }
    } else {
        compactItemImageRect
    }
    private val entryAnimation: ICItemDetailEntryAnimation

    init {
        // The toolbar gets no elevation here; depth comes only from the translationZ that the
        // scroll handler sets.
        toolbar.setBackgroundColor(ContextCompat.getColor(rootView.context, R.color.ic__surface))
        toolbar.elevation = 0f
        // Moving the launch overlay below the status bar is why startRectForOverlay adds the
        // status bar height to the image rect.
        launchOverlay.updateMargins(topMargin = ICDisplays.getStatusBarHeight(statusBar.getActivity()).toInt())
        entryAnimation = ICItemDetailEntryAnimation(containerView, outerContainerView, launchOverlay, itemImageRect)
    }

    /**
     * The visibility listener is read on each result and not captured, so a listener set later
     * through setOnVisibilityChanged is still called, and results that arrive while it is null are
     * dropped.
     */
    private val gridViewComponent: ICContainerGridViewComponent = run {
        val delegate = ICItemVisibilityDelegate { state ->
            onVisibilityChanged?.invoke(state)
        }

        gridComponentProvider.createComponent(
            recyclerView,
            savedListState,
            delegateProvider.createExtraAdapterDelegates(false),
            {
                // Registers a differ for carousel models so the grid can compare
                // ICImageCarouselRenderModel items.
                register(ICImageCarouselRenderModel::class.java, ICImageCarouselRenderModel.Differ)
            },
            delegate::onResult
        )
    }

    init {
        // start gathers every subscription in one CompositeDisposable, so disposing the value it
        // returns stops all of them together.
        bindToLifecycle(rootView, ::start)
        rootView.getActivity()
    }

    private fun start(): Disposable {
        val disposable = CompositeDisposable()
        // Keeping the overlay's bottom margin equal to the footer's height stops the image viewer
        // from sitting under the footer.
        disposable += footerContainer.heightChanges().subscribe { height ->
            viewerOverlay.updateMargins(bottomMargin = height)
        }

        // emits the first visible position, skipping events without a linear layout manager
        disposable += recyclerView.scrollEvents()
            .flatMap {
                ((it.view.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition())?.let { position ->
                    Observable.just(position)
                } ?: Observable.empty()
            }
            .subscribe { position ->
                val alpha = if (position > 1) 1f else 0f
                // The first visible positions 0 and 1 leave the toolbar, title and status bar
                // transparent with zero depth; position 2 or more sets alpha 1, toolbar background
                // alpha 255 and translationZ equal to toolbarElevation.
                statusBar.alpha = alpha
                titleView.alpha = alpha
                toolbar.background.alpha = (255 * alpha).toInt()
                toolbar.translationZ = toolbarElevation * alpha
                statusBar.translationZ = alpha * toolbarElevation
            }

        // The grid component's own subscriptions share this disposable and end with the others.
        disposable += gridViewComponent.start()
        return disposable
    }

    private var onVisibilityChanged: ((ICItemDetailViewVisibilityState) -> Unit)? = null
    override fun setOnVisibilityChanged(onVisibilityChanged: (ICItemDetailViewVisibilityState) -> Unit) {
        this.onVisibilityChanged = onVisibilityChanged
    }

    /**
     * A new rect is built on each read: the image rect moved down by the status bar height, e.g.
     * top 100 with a 63 px status bar gives 163.
     */
    override val startRectForOverlay: RectF get() {
        return RectF(
            itemImageRect.left,
            itemImageRect.top + statusBar.height,
            itemImageRect.right,
            itemImageRect.bottom + statusBar.height
        )
    }

    /**
     * Tracks whether endRectForOverlay has been read yet, so that getter changes state.
     */
    private var hasOpenedOverlay = false
    /**
     * The first read returns the viewer's rect unchanged; every later read moves it down by half
     * the status bar height, using integer division (63 gives 31). Two reads in a row can
     * therefore return different rects.
     */
    override val endRectForOverlay: RectF get() {
        val endRect = viewerOverlay.getRectF()
        if (!hasOpenedOverlay) {
            hasOpenedOverlay = true
            return endRect
        }
        return RectF(endRect.left, endRect.top + (statusBar.height/2), endRect.right, endRect.bottom + (statusBar.height/2))
    }

    override fun runEntryAnimation(
        bitmap: Bitmap,
        animateIn: Boolean,
        launchRect: RectF
    ): Completable {
        return entryAnimation.runEntryAnimation(
            bitmap,
            animateIn,
            launchRect
        )
    }

    /**
     * setNavigationIcon must run first, because the toolbar.navigationIcon read below must already
     * hold the new icon before it is layered over the background.
     */
    override fun setNavigation(navigationButton: ICNavigationButton) {
        toolbar.setNavigationIcon(navigationButton.icon, ICToolbarStyle.TRANSPARENT)
        toolbar.setOnNavigationClickListener(navigationButton.onSelected(toolbar))
        val navigationIcon: LayerDrawable = ContextCompat.getDrawable(
            toolbar.context,
            R.drawable.ic__itemdetail_menu_item_background
        ) as LayerDrawable
        // The background layer is drawn at 100 of 255 alpha, under the icon in the LayerDrawable.
        navigationIcon.alpha = 100
        toolbar.navigationIcon = LayerDrawable(
            arrayOf<Drawable?>(
                navigationIcon,
                toolbar.navigationIcon
            )
        )
    }

    /**
     * The analytics tag on containerView makes onViewAppeared fire once until a model with a null
     * callback clears it. For models with callback, callback, null, callback it fires on the first
     * and the last.
     */
    override val render: Renderer<ICItemDetailContainerRenderModel> = Renderer.create { model ->
        if (model.onViewAppeared == null) {
            containerView.setTag(R.id.ic__analytics_view_event_fired, null)
        } else {
            if (containerView.getTag(R.id.ic__analytics_view_event_fired) == null) {
                containerView.setTag(R.id.ic__analytics_view_event_fired, true)
                model.onViewAppeared.invoke()
            }
        }

        renderTitle(model.title)
        model.saveForLaterRenderModel?.let { toolbarView.renderFavoriteButton(it) }
        // A null shareItemActionData passes null to the share button. Otherwise each click builds
        // a ShareItemChooser over rootView, which has to be a ViewGroup for the cast to work.
        toolbarView.renderShareButton(model.shareItemActionData?.let { data ->
            ICShareItemButtonRenderModel { ShareItemChooser(rootView as android.view.ViewGroup).invoke(data) }
        })

        renderFooter(model.footerModel)

        // A null containerRenderModel leaves the grid showing whatever it last rendered.
        model.containerRenderModel?.let { gridViewComponent.render(it) }
    }

    override fun showFullScreenLoading() {
        renderLce.invoke(Type.Loading.UnitType)
    }

    /**
     * A null message becomes an empty exception message, and the retry lambda travels inside the
     * exception to the error screen.
     */
    override fun showError(retry: () -> Unit, message: CharSequence?) {
        val error = ICRetryableException(
            RuntimeException(message.orEmptyString()),
            retry
        )
        renderLce.invoke(Type.Error.ThrowableType(error))
    }

    override fun hideLoadingErrorContainer() {
        renderLce.invoke(Type.Content(Unit))
    }

    override fun showLaunchOverlay(show: Boolean) {
        launchOverlay.isVisible = show
    }

    override fun showContent(show: Boolean) {
        recyclerView.isVisible = show
    }

    /**
     * Returns null until the recycler has an adapter; after that it returns the grid layout
     * manager's saved state, which can be passed back in as savedListState.
     */
    override val listState: Parcelable? get() {
        return if (recyclerView.adapter != null) {
            gridViewComponent.layoutManager.onSaveInstanceState()
        } else {
            null
        }
    }
}
