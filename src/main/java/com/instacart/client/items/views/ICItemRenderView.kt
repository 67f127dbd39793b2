/*
 * Binds one item tile's view tree to an ICItemViewRenderModel. The render renderer pushes each
 * model field into the cached child views and stores the model as lastRenderModel. When the new
 * model keeps the previous display name, it animates the resulting layout changes. Price, images
 * (single or paged), the quantity badge and the quantity picker go through their own renderers and
 * controllers. Viewport tracking is started through bindToLifecycle, and its callbacks read
 * lastRenderModel, so events report against the most recently rendered model. The class is also
 * the image pager's page callback, which keeps the page indicator in step with swipes.
 */
package com.instacart.client.items.views

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.widget.ViewPager2
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.analytics.view.isHalfOnScreenForOneSecond
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.browse.ICItemFlagBadgeViewPresenter
import com.instacart.client.browse.items.ICFreeServiceBadge
import com.instacart.client.browse.items.ICItemBadgeType
import com.instacart.client.browse.items.ICItemImage
import com.instacart.client.browse.items.ICItemViewQuantityBadgeRenderModel
import com.instacart.client.browse.items.ICItemViewRenderModel
import com.instacart.client.browse.items.QuickActionType
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.ensureMainThread
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.text.ICRoundBadgeView
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.text.setTextAsyncIfNotBlank
import com.instacart.client.core.views.util.ICViewUtils
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.items.ICItemViewUI
import com.instacart.client.items.quantity.ICQuantityPickerContainer
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import com.instacart.client.items.quantity.ICQuantityPickerViewController
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICVisibilityManager
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.snacks.utils.SnacksUtils
import com.rd.PageIndicatorView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICItemRenderView(override val rootView: View, factory: ICBadgeRendererFactory) : ViewPager2.OnPageChangeCallback(), RenderView<ICItemViewRenderModel>, ICViewProvider {
    val itemImageView: ImageView = rootView.findViewById(R.id.ic__browse_view_picture)
    /**
     * Nullable views are optional in the layout: findViewById returns null when the id is absent,
     * and every use of these fields goes through a safe call or a null check.
     */
    val itemImageViewPager: ViewPager2? = rootView.findViewById(R.id.ic__browse_view_pager)
    val itemImageViewPagerIndicator: PageIndicatorView? = rootView.findViewById(R.id.ic__browse_view_page_indicator)
    val disabledOpacityView: View = rootView.findViewById(R.id.ic__itemview_disabled_view_opacity)
    val opacityVisibilityManager = ICVisibilityManager(rootView.findViewById(R.id.ic__itemview_qty_picker_view_opacity))
    val subtitle: TextView = rootView.findViewById(R.id.ic__browse_view_size)
    val supportivePrice: TextView = rootView.findViewById(R.id.ic__browse_view_supportive_price)
    val soldOutTagView: TextView = rootView.findViewById(R.id.ic__browse_text_soldouttag)
    val freeServiceBadgeView: View? = rootView.findViewById(R.id.ic__browse_view_free_service_type)
    val freeServiceTextView: TextView? = rootView.findViewById(R.id.ic__browse_view_free_service_type_text_view)
    val wineRatingBadgeView: ICRoundBadgeView? = rootView.findViewById(R.id.ic__item_rating_badge)
    val wineRatingBadgeViewOffset: View? = rootView.findViewById(R.id.ic__item_rating_badge_offset)
    val calloutView: TextView? = rootView.findViewById(R.id.ic__itemdetail_text_callout)

    val displayName: TextView = rootView.findViewById(R.id.ic__browse_view_displayname)
    val imageRenderer: Renderer<ICItemImage> = ICItemViewUI.itemImageRenderer(itemImageView)
    /**
     * Null when the layout has no pager. The selection lambda reads lastRenderModel when an image
     * is tapped, not when the renderer is built, so it always calls the current model's
     * onSelected.
     */
    val imagePagerRenderer = if (itemImageViewPager == null) null else ICItemViewUI.createItemImageRenderer(itemImageViewPager) { imageView ->
        lastRenderModel?.onSelected?.invoke(imageView)
    }
    val priceRenderView = ICItemPriceRenderView(rootView, factory)
    val flagBadgeViewPresenter = ICItemFlagBadgeViewPresenter(rootView.findViewById(R.id.ic__browse_view_featuredbadge))
    val quickAddButton = ICQuickAddButton(rootView as ViewGroup)
    /**
     * The drawable is tinted with the brand color once, at construction; the safe call skips
     * tinting when the button has no drawable.
     */
    val quickReplacementView: ImageButton = rootView.findViewById<ImageButton>(R.id.ic__itemview_view_quickreplacement).apply {
        drawable?.setTint(SnacksUtils.getStyle(context).brandColor)
    }
    val quantityPickerView: ICQuantityPickerContainer = rootView.findViewById(R.id.ic__item_view_qty_picker)
    /**
     * The lambda reads cartBadgeView only when it runs, not when qtyPicker is built, even though
     * that field is declared further down.
     */
    val qtyPicker = ICQuantityPickerViewController(quantityPickerView) {
        // Move accessibility focus to whichever add control is currently shown
        (quickAddButton.button.takeIf { it.isVisible }
            ?: cartBadgeView.takeIf { it.isVisible })
            ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }


    /**
     * Null until the first render. It is compared against the incoming model to decide on
     * transitions, and read by the pager and viewport callbacks.
     */
    var lastRenderModel: ICItemViewRenderModel? = null
    val cartBadgeView: View = rootView.findViewById(R.id.ic__browse_view_cartbadge)
    val cartBadgeTextView: TextView = rootView.findViewById<TextView>(R.id.ic__browse_text_cartbadge).apply {
        background = ICContexts.getDrawableCompatTintInt(context, R.drawable.ic__core_shape_cartbadge, SnacksUtils.getStyle(context).brandColor)
        compoundDrawablePadding = SnacksUtils.dpToPx(4, context)
    }
    /**
     * Each call rewrites text, content description, visibility and click handler together, so no
     * value from an earlier badge model survives.
     */
    val quantityBadgeRenderer = Renderer<ICItemViewQuantityBadgeRenderModel> { renderModel ->
        cartBadgeTextView.setTextAsync(renderModel.label.label)
        cartBadgeTextView.contentDescription = renderModel.label.contentDescription
        cartBadgeView.isVisible = renderModel.show
        cartBadgeView.setOnClickListener(renderModel.onClick)
    }

    /**
     * The pager with its indicator and the single image view are mutually exclusive. This object
     * is registered as the pager's page callback only while the pager is enabled, and unregistered
     * when it switches back to the single image.
     */
    var itemImagePagerEnabled: Renderer<Boolean> = Renderer { enabled ->
        itemImageViewPager?.isVisible = enabled
        itemImageViewPagerIndicator?.isVisible = enabled
        itemImageView.isVisible = !enabled
        if (enabled) {
            itemImageViewPager?.registerOnPageChangeCallback(this)
        } else {
            itemImageViewPager?.unregisterOnPageChangeCallback(this)
        }
    }

    init {
        // Viewport tracking runs through the view's lifecycle
        rootView.bindToLifecycle(::start)
    }

    override val render: Renderer<ICItemViewRenderModel> = Renderer { renderModel ->
        ensureMainThread()

        // Captures the previous model before it is overwritten further down.
        val lastRenderModel = this.lastRenderModel
        // When the display name changes, nothing is animated. When it matches, every change made
        // by the rest of this render is animated.
        if (lastRenderModel != null && lastRenderModel.displayName == renderModel.displayName) {
            val nextTransition = TransitionSet().apply {
                addTransition(ChangeBounds().apply {
                    addTarget(displayName)
                    addTarget(subtitle)
                })
                addTransition(Fade().apply {
                    addTarget(quickAddButton.button)
                })
            }
            val fadeTransition = Fade().apply {
                addTarget(priceRenderView.topPriceQuantityView)
                addTarget(priceRenderView.badgeView)
                addTarget(priceRenderView.seeCouponOfferView)
                addTarget(priceRenderView.disclaimerView)
                addTarget(priceRenderView.priceLoadingIndicator)
                addTarget(soldOutTagView)
            }
            // Sequential ordering runs the name/subtitle bounds change and the quick add fade
            // first, then fades the price area and sold-out tag.
            val transition = TransitionSet().apply {
                addTransition(nextTransition)
                addTransition(fadeTransition)
                ordering = TransitionSet.ORDERING_SEQUENTIAL
            }
            // Must be called before any view is mutated below, because it captures the current
            // state as the animation's starting point.
            TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
        }

        // Stored before the sub-renders so callbacks fired during them already see the new model.
        this.lastRenderModel = renderModel
        // Picks the light or dark color string for the current mode; if parsing yields null, the
        // background from the previous render is kept.
        ICColorUtils.parse(if (ICContexts.isAppInLightMode(rootView.context)) renderModel.backgroundColor else renderModel.backgroundColorDark)?.let {
            rootView.setBackgroundColor(it)
        }

        rootView.isEnabled = renderModel.enabled
        // A disabled model shows the opacity overlay over the tile.
        disabledOpacityView.isVisible = !renderModel.enabled

        val pickerRenderModel: ICQuantityPickerRenderModel? = renderModel.quantityPickerRenderModel
        // The picker overlay is shown exactly when a picker model exists. The picker itself is
        // rendered with null as well as with a model.
        opacityVisibilityManager.show(pickerRenderModel != null, null)
        qtyPicker.render(pickerRenderModel)
        if (pickerRenderModel != null) {
            // The delegate lets the model's owner test whether a touch event lands inside the
            // picker container.
            renderModel.onQuantityPickerDisplayed.invoke(ICQuantityPickerViewDelegate { event ->
                ICViewUtils.isTouchingView(quantityPickerView, event)
            })
        }

        displayName.setTextAsync(renderModel.displayName)

        // The pager needs all three conditions. For example, isMultiImage true with a single image
        // falls back to the single image view, and so does a layout without a pager.
        if (itemImageViewPager != null && renderModel.isMultiImage && renderModel.itemImages.size > 1) {
            itemImagePagerEnabled(true)
            imagePagerRenderer?.invoke(renderModel.itemImages)
            // The indicator's dot count matches the image count, so positions from onPageSelected
            // map onto dots one to one.
            itemImageViewPagerIndicator?.count = renderModel.itemImages.count()
        } else {
            itemImagePagerEnabled(false)
            imageRenderer(renderModel.itemImageModel)
        }

        subtitle.setTextAsyncIfNotBlank(renderModel.subtitle)
        supportivePrice.setTextAsyncIfNotBlank(renderModel.supportivePrice)

        val soldOutBadgeRenderModel = renderModel.showSoldOutBadge
        soldOutTagView.isVisible = soldOutBadgeRenderModel

        // The high-contrast background is applied only while the sold-out tag is visible; the
        // accessibility manager is looked up through DI on each such render.
        if (soldOutBadgeRenderModel &&
            (ICAndroidDi.getDependency(rootView.context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager).isHighContrastEnabled()
        ) {
            soldOutTagView.setBackgroundColor(ICAppStylingConfigProvider.getStyle(rootView.context).primaryActionColor)
        }

        val featuredLabelData: ICV3Item.FeaturedBadgeData? = renderModel.featuredLabelData
        val itemBadgeType: ICItemBadgeType? = renderModel.itemBadgeType
        val isHighlighted = renderModel.isHighlighted

        val label: String? = featuredLabelData?.label

        with(flagBadgeViewPresenter) {
            // Each badge type maps to a fixed string and color resource. The server-driven type
            // instead uses the label from featuredLabelData.
            when (itemBadgeType) {
                ICItemBadgeType.FEATURED -> {
                    showBadge(
                        R.string.ic__browse_text_featured,
                        R.color.ic__browse_bg_item_flag_featured,
                        isHighlighted
                    )
                }
                ICItemBadgeType.SERVER_DRIVEN_FEATURED -> {
                    // A null or empty server label hides the badge rather than showing an empty
                    // flag.
                    if (!label.isNullOrEmpty()) {
                        badgeView.apply {
                            text = label
                            paint.color = ContextCompat.getColor(context, R.color.ic__browse_bg_item_flag_featured)
                            isVisible = true
                            updateMargin(isHighlighted)
                        }
                    } else {
                        badgeView.isVisible = false
                    }
                }
                ICItemBadgeType.BUY_AGAIN -> {
                    showBadge(
                        R.string.ic__browse_text_buy_again,
                        R.color.ic__browse_bg_item_flag_buy_again,
                        isHighlighted
                    )
                }
                ICItemBadgeType.STORE_CHOICE -> {
                    showBadge(
                        R.string.ic__browse_text_store_choice,
                        R.color.red_300,
                        isHighlighted
                    )
                }
                ICItemBadgeType.POPULAR -> {
                    showBadge(
                        R.string.ic__browse_text_popular,
                        R.color.gray_26,
                        isHighlighted
                    )
                }
                else -> {
                    badgeView.isVisible = false
                }
            }
        }

        priceRenderView.render(renderModel.itemPriceRenderModel)

        quantityBadgeRenderer(renderModel.quantityBadgeRenderModel)

        // Quick add and quick configure both use the quick add button
        val quickAdd = renderModel.quickAction?.takeIf {
            it.type is QuickActionType.QuickAdd || it.type is QuickActionType.QuickConfigure
        }
        // This local name shadows the displayName TextView for the rest of the render. It is the
        // model's text, used in the content descriptions.
        val displayName = renderModel.displayName
        quickAddButton.apply {
            button.isVisible = quickAdd != null
            ViewUtils.setOnClick(button, quickAdd?.onSelected)
            // The content description is set even while the button is hidden, so it always names
            // the current item.
            button.contentDescription = button.context.getString(R.string.ic__browse_text_add_item_to_cart, displayName)
        }

        // render quickreplacement view
        val quickReplacement = renderModel.quickAction?.takeIf {
            it.type is QuickActionType.QuickReplacement
        }
        quickReplacementView.apply {
            isVisible = quickReplacement != null
            contentDescription = context.getString(R.string.ic__browse_text_choose_quick_replacement, displayName)
        }
        // This receives null when there is no quick replacement.
        quickReplacementView.setOnClickListener(quickReplacement?.onSelected)

        // Visibility follows the null check. For a null badge, the early return from let skips the
        // text assignment, so the hidden text view keeps its old string.
        renderModel.freeServiceBadge.let {
            freeServiceBadgeView?.isVisible = renderModel.freeServiceBadge != null
            freeServiceTextView?.text = when (it) {
                ICFreeServiceBadge.DELIVERY -> rootView.context.getString(R.string.ic__browse_text_item_details_free_delivery)
                ICFreeServiceBadge.PICKUP -> rootView.context.getString(R.string.ic__browse_text_item_details_free_pickup)
                null -> return@let
            }
        }

        // The badge and its offset spacer are hidden together. Binding happens only when both the
        // view and the badge data exist.
        wineRatingBadgeView?.isGone = renderModel.wineRatingBadge == null
        wineRatingBadgeViewOffset?.isGone = renderModel.wineRatingBadge == null
        val wineRatingBadge = renderModel.wineRatingBadge
        if (wineRatingBadgeView != null && wineRatingBadge != null) {
            wineRatingBadgeView.bind(wineRatingBadge)
        }

        calloutView?.isGone = renderModel.callout == null
        // A null callout hides the view and sets its text to null.
        calloutView?.text = renderModel.callout?.toCharSequence(rootView.context)

        // A tile tap passes itemImageView to onSelected even while the pager is showing. The
        // listener captures this render's model.
        rootView.setOnClickListener { renderModel.onSelected.invoke(itemImageView) }
    }

    /**
     * If a model already exists, FIRST_PIXEL is reported immediately. VIEWABLE is reported on each
     * emission of the half-on-screen-for-a-second stream, and both are skipped while no model
     * exists. The returned composite holds that subscription so whoever receives it can dispose of
     * it.
     */
    private fun start(): Disposable {
        val disposables = CompositeDisposable()
        lastRenderModel?.trackViewPortEvent?.invoke(ICViewPortEvent.TYPE.FIRST_PIXEL)
        disposables += rootView.isHalfOnScreenForOneSecond().subscribe {
            lastRenderModel?.trackViewPortEvent?.invoke(ICViewPortEvent.TYPE.VIEWABLE)
        }
        return disposables
    }

    /**
     * This callback is registered only while the pager is enabled, and it moves the indicator to
     * the swiped-to page.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        itemImageViewPagerIndicator?.setSelected(position)
    }
}
