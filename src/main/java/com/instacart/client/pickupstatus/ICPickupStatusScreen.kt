/*
 * Binds the pickup-status render model to a screen built from three overlapping panes: a
 * collapsing app-bar pane with a page-snapping image carousel above a list, a plain secondary pane
 * with its own toolbar and list, and a full-screen image detail overlay. Each render call feeds
 * the model's parts to small sub-renderers for the carousel, detail overlay, floating info button,
 * dialogs, footer buttons and tooltip, and gives the same container model to both lists. Whether
 * the instruction image list is empty decides which pane is shown. The init block wires toolbars,
 * window insets, app-bar offset and scroll listeners, and lifecycle-bound subscriptions that start
 * both list renderers, toggle nested scrolling and dismiss the tooltip on any touch. The mutable
 * onTooltipDismiss callback is shared between the tooltip renderer and that touch subscription.
 */
package com.instacart.client.pickupstatus

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import coil.load
import com.instacart.client.images.load
import coil.size.OriginalSize
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.HackyAppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.configuration.styles.setNavigationIcon
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.rx.ensureViewIsMeasured
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.tooltip.ICTooltip
import com.instacart.client.core.tooltip.ICTooltipShape
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.setOnNavigationClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionFlatDelegate
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionOrderItemsDelegate
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionStackedDelegate
import com.instacart.client.pickup.provider.ICPickupFooterButtonFormula
import com.instacart.client.pickup.view.ICPickupButtonContainerView
import com.instacart.client.pickupstatus.delegate.ICFullBleedImageDelegate
import com.instacart.client.pickupstatus.delegate.ICPickupStatusImageHeadingDelegate
import com.instacart.client.pickupstatus.delegate.ICPickupStatusInstructionsHeadingDelegate
import com.instacart.client.pickupstatus.delegate.ICPickupStatusProgressBarDelegate
import com.instacart.client.pickupstatus.formula.ICPickupStatusFormula
import com.instacart.client.pickupstatus.view.ICPickupStatusTooltipViewComponent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.disableDragging
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.cached
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils
import com.jakewharton.rxbinding4.view.preDraws
import com.pelvora.lce.UCT
import com.rd.PageIndicatorView
import io.reactivex.rxjava3.disposables.Disposable
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import kotlin.jvm.internal.Ref
import com.instacart.design.internal.tint

/**
 * Acts as the RenderView for ICPickupStatusFormula, so render is its single entry point, while
 * renderLce, the list renderers and tooltipRenderer are also exposed for direct use.
 */
class ICPickupStatusScreen(
    override val rootView: View,
    private val activityDelegate: ICActivityDelegate
) : ICViewProvider, RenderView<ICPickupStatusFormula.RenderModel> {

    /**
     * Used for status-bar styling and to route every toolbar's navigation click to onBackPressed.
     */
    private val activity: Activity = rootView.getActivity()

    private val contentPrimary: CoordinatorLayout = rootView.findViewById(R.id.ic__pickup_status_content_primary)
    private val appBar: HackyAppBarLayout = rootView.findViewById(R.id.ic__app_bar)
    private val collapsingToolbar: CollapsingToolbarLayout = rootView.findViewById(R.id.ic__collapsing_toolbar)
    private val pageIndicator: PageIndicatorView = rootView.findViewById(R.id.ic__page_indicator)
    private val fab: FloatingActionButton = rootView.findViewById(R.id.ic__fab)
    private val toolbarPrimary: Toolbar = rootView.findViewById(R.id.ic__toolbar_primary)
    private val listPrimary: RecyclerView = rootView.findViewById(R.id.ic__list_primary)
    private val contentImageDetail: ConstraintLayout = rootView.findViewById(R.id.ic__pickup_status_content_image_detail)
    private val toolbarImageDetail: Toolbar = rootView.findViewById(R.id.ic__image_detail_toolbar)
    private val imageDetail: ImageViewTouch = rootView.findViewById(R.id.ic__image_detail)
    private val textDetail: TextView = rootView.findViewById(R.id.ic__image_detail_instructions)
    private val contentSecondary: ConstraintLayout = rootView.findViewById(R.id.ic__pickup_status_content_secondary)
    private val statusBar: View = rootView.findViewById(R.id.ic__status_bar)
    private val toolbarSecondary: Toolbar = rootView.findViewById(R.id.ic__toolbar_secondary)
    private val listSecondary: RecyclerView = rootView.findViewById(R.id.ic__list_secondary)
    private val footer: LinearLayout = rootView.findViewById(R.id.ic__footer)
    private val buttons: ICPickupButtonContainerView = rootView.findViewById(R.id.ic__buttons)

    /**
     * The flag passed to the lambda sets the visibility of both lists at once, so the two panes'
     * lists are never shown or hidden separately by this renderer.
     */
    val renderLce: Renderer<UCT<Unit>> = ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent())) {
        listPrimary.isVisible = it
        listSecondary.isVisible = it
    }.build()

    /**
     * One delegate list backs both container lists, so either pane can display any of these item
     * types.
     */
    private val adapterDelegates: List<ICAdapterDelegate<*, *>> = listOf(
        ICPickupStatusInstructionsHeadingDelegate(),
        ICPickupStatusImageHeadingDelegate(rootView.context),
        ICPickupStatusProgressBarDelegate(),
        ICPickupStatusSectionFlatDelegate(),
        ICPickupStatusSectionStackedDelegate(),
        ICPickupStatusSectionOrderItemsDelegate()
    )

    /**
     * A single diff manager is shared by both list renderers; items implementing ICIdentifiable
     * are compared with ICIdentifiableDiffer.
     */
    private val diffManager = ICTypedDiffManager.build {
        register(ICIdentifiable::class.java, ICIdentifiableDiffer)
    }

    /**
     * Built from the same factory, delegates and diff manager as the secondary renderer; render
     * passes both the same container model, and start is called for each in init.
     */
    val listRendererPrimary: ICContainerGridViewComponent = ICAndroidDi.getDependency<ICContainerGridViewFactory>(rootView.context).create(
        listPrimary,
        adapterDelegates,
        diffManager = diffManager
    )

    val listRendererSecondary = ICAndroidDi.getDependency<ICContainerGridViewFactory>(rootView.context).create(
        listSecondary,
        adapterDelegates,
        diffManager = diffManager
    )

    /**
     * The click lambda reads onImageClick when the click happens, so it always uses the callback
     * from the latest render; before the first render the field is null and a click does nothing.
     */
    private val imageListAdapter = ICSimpleDelegatingAdapter.build(
        ICFullBleedImageDelegate { onImageClick?.invoke(it) }
    )

    /**
     * Light status-bar styling is turned on only when there are no images; the page indicator
     * count tracks the list size, and notifyDataSetChanged rebinds every item on each call.
     */
    val imageListRenderer = Renderer<List<ICImageModel>> {
        ICAppStyleExtensions.setLightStatusBarEnabled(activity, it.isEmpty())
        pageIndicator.setCount(it.size)
        imageListAdapter.setItems(it)
        imageListAdapter.notifyDataSetChanged()
    }

    /**
     * Replaced at the start of every render with the model's callback.
     */
    private var onImageClick: ((ICImageModel) -> Unit)? = null

    /**
     * Every Some value builds and shows a new dialog whose show and dismiss events are forwarded
     * to the model; None leaves a dialog already on screen untouched. The negative button gets no
     * click handler of its own.
     */
    private val dialogRenderer = Renderer<Option<ICPickupStatusConfirmDialogFormula.DialogRenderModel>> { model ->
        when (model) {
            None -> {}
            is Some -> {
                val dialogRenderModel = model.value
                val dialog = AlertDialogDelegate.confirmationDialog(
                    context = rootView.context,
                    title = dialogRenderModel.title,
                    message = dialogRenderModel.message,
                    positiveText = dialogRenderModel.positiveText,
                    onPositiveClick = { _, _ -> dialogRenderModel.onPositiveClick?.invoke() },
                    negativeText = dialogRenderModel.negativeText,
                    onNegativeClick = null
                )
                dialog.setOnShowListener {
                    dialogRenderModel.onShow()
                }

                dialog.setOnDismissListener {
                    dialogRenderModel.onDismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * The factory is created once at construction and its show method is called for each non-null
     * banner model.
     */
    private val explanationBannerRenderer = Renderer(ICExplanationDialogFactory(rootView.context)::show)

    private val quarterSheetRenderer = Renderer(ICQuarterSheetFactory(rootView.context)::show)

    /**
     * A null model clears the icon and click listener before hiding the button, so a hidden button
     * keeps no stale handler.
     */
    private val infoButtonRenderer = Renderer<ICPickupStatusInstructionsFormula.InfoButtonRenderModel?> { model ->
        if (model != null) {
            val endIconDrawable = model.icon?.toDrawable(rootView.context)
            fab.setImageDrawable(endIconDrawable)
            fab.setOnClickListener(model.onClick)
            fab.show()
        } else {
            fab.setImageDrawable(null)
            fab.setOnClickListener(null)
            fab.hide()
        }
    }

    /**
     * The image, content description and text are updated in both branches, so a null model also
     * clears them while the overlay fades out; OriginalSize loads the image at full size so
     * FIT_WIDTH zooming has detail to work with.
     */
    private val imageDetailRenderer = Renderer<ICImageModel?> { data ->
        if (data == null) {
            contentImageDetail.fadeOut()
        } else {
            contentImageDetail.fadeIn()
        }
        imageDetail.contentDescription = data?.alt
        imageDetail.load(data) {
            size(OriginalSize)
        }
        textDetail.setTextAsync(data?.alt)
    }

    private val component = ICPickupStatusTooltipViewComponent(rootView)
    /**
     * For Some, the header text is set at once, but positioning waits until the button row is
     * measured: the tip is centred on the button at buttonIndex, e.g. a button with left 200 and
     * width 100 gives tipX 250. elementAt throws if buttonIndex is outside the row's children. For
     * None, the container is hidden and any pending dismiss runs once before being reset.
     */
    val tooltipRenderer: Renderer<Option<ICPickupFooterButtonFormula.TooltipRenderModel>> = Renderer<Option<ICPickupFooterButtonFormula.TooltipRenderModel>> { model ->
        when (model) {
            None -> {
                component.tooltipContainer.isVisible = false
                onTooltipDismiss()
                onTooltipDismiss = {}
            }
            is Some -> {
                val render = model.value
                component.tooltipHeader.text = render.tooltip.text.toCharSequence(component.rootView.context)

                // The holder lets onTooltipDismiss, assigned after this block, reach the
                // measurement subscription and dispose it if the tooltip is dismissed first.
                val disposable = Ref.ObjectRef<Disposable?>()
                rootView.bindToLifecycle {
                    disposable.element = buttons.ensureViewIsMeasured()
                        .doOnComplete {
                            render.onView()
                            val view = buttons.children.elementAt(render.buttonIndex)
                            val x = view.left + (view.width / 2)

                            ICTooltip.applyShape(
                                view = component.tooltipContainer,
                                color = ContextCompat.getColor(component.rootView.context, R.color.ic__notification_bg),
                                tipX = x,
                                display = ICTooltipShape.Display.ABOVE
                            )
                            component.tooltipContainer.isVisible = true
                        }
                        .subscribe()
                    // The subscription is created synchronously above, so the element is set by
                    // the time it is returned to bindToLifecycle.
                    disposable.element!!
                }
                onTooltipDismiss = {
                    disposable.element?.dispose()
                    render.onDismiss()
                }
            }
        }
    }
    /**
     * Holds cleanup for the currently shown tooltip; each caller resets it to a no-op after
     * running it so onDismiss fires at most once per tooltip.
     */
    var onTooltipDismiss: () -> Unit = {}

    /**
     * onImageClick is assigned first so carousel clicks use the current callback. A missing
     * instructions model is treated as an empty image list.
     */
    override val render: Renderer<ICPickupStatusFormula.RenderModel> = Renderer { model ->
        onImageClick = model.onImageClick
        val list = model.instructionsRenderModel?.imageUrlList.orEmpty()
        renderLce(model.contentLce)
        imageListRenderer(list)
        imageDetailRenderer(model.imageDetailUrl)
        infoButtonRenderer(model.instructionsRenderModel?.infoButton)
        model.explanationBanner?.let { explanationBannerRenderer(it) }
        model.quarterSheet?.let { quarterSheetRenderer(it) }
        dialogRenderer(model.confirmationDialog)

        // With content, a non-empty image list shows the primary pane and an empty one shows the
        // secondary pane; without content both panes are hidden.
        val contentVisible = model.contentLce.isContent()
        contentPrimary.isVisible = contentVisible && list.isNotEmpty()
        contentSecondary.isVisible = contentVisible && list.isEmpty()

        // The tooltip is rendered only when a footer model is present, so a model without one
        // leaves any current tooltip as it is. The footer is hidden when footerButtons is null or
        // has no buttons.
        model.footerRenderModel?.let { renderModel ->
            footer.isGone = renderModel.footerButtons?.buttons.isNullOrEmpty()
            buttons.render(renderModel.footerButtons?.let { ICPickupButtonContainerView.RenderModel(it.buttons) })

            tooltipRenderer(renderModel.tooltip)
        }
        buttons.setOnClick(model.onButtonClick)

        // Both lists receive the same container model; the visibility rules above decide which one
        // is seen.
        model.containerRenderModel?.let {
            listRendererPrimary.render(it)
            listRendererSecondary.render(it)
        }
    }

    init {
        // The carousel view is looked up only here because it is configured once and never touched
        // again after init.
        val imageList: RecyclerView = rootView.findViewById(R.id.ic__image_list)

        appBar.disableDragging()

        // All three toolbars share this handler, so closing any pane goes through the activity's
        // back handling.
        val toolbarOnBack = { activity.onBackPressed() }

        // The !! throws during construction if the drawable cannot be resolved.
        toolbarPrimary.navigationIcon = AppCompatResources.getDrawable(rootView.context, R.drawable.snacks_x_small)!!
        toolbarPrimary.setOnNavigationClickListener(toolbarOnBack)

        val brandColor = SnacksUtils.getStyle(rootView.context).brandColor

        toolbarSecondary.setNavigationIcon(ICNavigationIcon.CLOSE, brandColor)
        toolbarSecondary.setOnNavigationClickListener(toolbarOnBack)

        toolbarImageDetail.setNavigationIcon(ICNavigationIcon.CLOSE, Color.WHITE)
        toolbarImageDetail.setOnNavigationClickListener(toolbarOnBack)

        imageList.adapter = imageListAdapter
        imageList.layoutManager = ICLinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
        ICRecyclerViews.setColorEdgeEffect(imageList, Color.WHITE)

        // PagerSnapHelper settles the horizontal carousel on one image at a time; the listener
        // reports a page change to the indicator only when the snapped position differs from the
        // last one, starting from -1.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(imageList)
        imageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var snapPosition = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With no layout manager or no snapped view this falls back to NO_POSITION, which
                // equals the initial -1, so no indicator update happens until a real page is
                // snapped.
                val snapPosition = recyclerView.layoutManager?.let { lm -> helper.findSnapView(lm)?.let(lm::getPosition) } ?: RecyclerView.NO_POSITION
                if (this.snapPosition != snapPosition) {
                    pageIndicator.setSelected(snapPosition)
                    this.snapPosition = snapPosition
                }
            }
        })
        imageDetail.setDisplayType(ImageViewTouchBase.DisplayType.FIT_WIDTH)

        // The top inset pads the collapsing toolbar, becomes the status-bar spacer's height and
        // offsets the image-detail toolbar; the offset listener below reads that spacer height
        // back.
        WindowInsetProvider.onInsetChanged(rootView) { insets ->
            appBar.onWindowInsetChanged(insets)

            collapsingToolbar.setPadding(
                collapsingToolbar.paddingLeft,
                insets.systemWindowInsetTop,
                collapsingToolbar.paddingRight,
                collapsingToolbar.paddingBottom
            )

            statusBar.updateLayoutParams<ViewGroup.LayoutParams> {
                height = insets.systemWindowInsetTop
            }

            toolbarImageDetail.updateMargins(topMargin = insets.systemWindowInsetTop)
        }

        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val isTransparent = collapsingToolbar.height + verticalOffset < collapsingToolbar.scrimVisibleHeightTrigger
            val statusBarHeight = statusBar.layoutParams.height
            // Light status-bar styling stays on while the bar is still within one status-bar
            // height of fully expanded, or once the visible height drops below the scrim trigger.
            ICAppStyleExtensions.setLightStatusBarEnabled(
                activity,
                isTransparent || Math.abs(verticalOffset) < statusBarHeight
            )

            toolbarPrimary.navigationIcon = toolbarPrimary.navigationIcon?.tint(
                if (isTransparent) Color.BLACK else Color.WHITE
            )
        })

        listPrimary.layoutManager = ICLinearLayoutManager(rootView.context)

        listSecondary.layoutManager = ICLinearLayoutManager(rootView.context)
        // The status bar and toolbar switch to their selected state whenever the list can still
        // scroll upward, meaning it is no longer at the top.
        listSecondary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val hasScrolled = listSecondary.canScrollVertically(-1)
                statusBar.isSelected = hasScrolled
                toolbarSecondary.isSelected = hasScrolled
            }
        })

        // The brand colour set here is also used for the secondary toolbar's close icon above.
        fab.imageTintList = ColorStateList.valueOf(brandColor)
        fab.rippleColor = brandColor

        // The delegate goes through the cached wrapper from the formula library before being
        // called on each pre-draw.
        val nestedScrollDelegate: (Boolean) -> Unit = {
            listPrimary.isNestedScrollingEnabled = it
        }
        val cached = nestedScrollDelegate.cached()

        // Nested scrolling is only enabled when the list, footer and app bar don't fit in the content.
        rootView.bindToLifecycle {
            // Returning true never cancels a draw; the check reruns before every frame. For
            // example, a list of 800 plus a footer of 100 plus an app bar of 300 gives 1200, which
            // exceeds a content height of 1000 and enables nested scrolling.
            rootView.preDraws { true }
                .subscribe {
                    val listHeight = listPrimary.height + footer.height
                    val heightOfListAndAppBarIsMoreThanAvailableHeight = listHeight + appBar.height > contentPrimary.height
                    cached(heightOfListAndAppBarIsMoreThanAvailableHeight)
                }
        }

        // Any touch on the screen dismisses the tooltip.
        rootView.bindToLifecycle {
            // Only ACTION_DOWN events count, so a gesture triggers one dismissal; map is used just
            // for that side effect.
            activityDelegate.activityTouchEvents
                .filter { it.action == MotionEvent.ACTION_DOWN }
                .map {
                    onTooltipDismiss()
                    onTooltipDismiss = {}
                }
                .subscribe()
        }

        // Both list renderers start in separate lifecycle bindings, so each subscription is tied
        // to the view's lifecycle on its own.
        rootView.bindToLifecycle {
            listRendererPrimary.start()
        }

        rootView.bindToLifecycle {
            listRendererSecondary.start()
        }
    }
}
