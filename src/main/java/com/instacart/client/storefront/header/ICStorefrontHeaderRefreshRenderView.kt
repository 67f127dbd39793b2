/*
 * Builds a custom collapsing storefront header inside an ICTopNavigationLayout: construction adds
 * a circular logo anchored to the toolbar, a centred action text, a cart menu action, a custom
 * navigation button, a search bar and a promotion view. Rendered layouts go into a relay, and
 * combineLatest with a progress relay fed by the top bar's onProgress callback re-runs every
 * sub-renderer whenever either value changes. The collapsing toolbar's scroll flags are replaced
 * during construction and restored, with the logo removed and the default top bar color set, when
 * the combined stream ends or is disposed. A second subscription snaps the top bar when list
 * scrolling stops with the logo at an in-between size.
 */
package com.instacart.client.storefront.header

import com.instacart.client.core.views.util.bindToLifecycle
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.storefront.impl.databinding.IcStorefrontScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.header.ICStorefrontRefreshedHeaderLayout.BottomViews
import com.instacart.client.storefront.header.ICStorefrontRefreshedHeaderLayout.ToolbarAnchoredLogo
import com.instacart.client.storefront.header.ICStorefrontRefreshedHeaderLayout.ToolbarViews.Navigation
import com.instacart.client.storefront.promotion.ICPromotionView
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.ValueColor
import com.instacart.design.icon.Icon
import com.instacart.design.internal.FillViewShapeDrawable
import com.instacart.design.internal.Utils
import com.instacart.design.molecules.CartButtonActionView
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setTextColor
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.orEmptyString
import com.instacart.library.views.outlines.ILRoundedRectOutlineProvider
import com.instacart.library.views.shapes.ILColorCircle
import com.jakewharton.rxbinding4.recyclerview.scrollStateChanges
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.instacart.design.internal.tint
import kotlin.math.roundToInt

/**
 * render does no view work itself; every view update happens in the combined subscription built in
 * init, so nothing is drawn until the first layout arrives.
 */
internal class ICStorefrontHeaderRefreshRenderView(
    private val binding: IcStorefrontScreenBinding
) : RenderView<ICStorefrontRefreshedHeaderLayout> {
    val rootView: View
        get() = binding.rootView
    val context: Context
        get() = rootView.context
    /**
     * rootView must be an ICTopNavigationLayout, otherwise the cast throws as soon as the property
     * initializers below first read topBar.
     */
    private val topBar: ICTopNavigationLayout
        get() = rootView as ICTopNavigationLayout

    /**
     * Holds both subscriptions; disposing it runs doOnDispose on the combined stream, which undoes
     * the header changes through resetToolbar.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Starts at 0F so combineLatest can emit as soon as the first layout is rendered, before the
     * top bar has reported any progress.
     */
    private val showBottomBarState: BehaviorRelay<Float> = BehaviorRelay.createDefault(0F)
    /**
     * No default value, so the combined stream stays silent until render is called; being a
     * BehaviorRelay, it keeps the latest layout to pair with later progress values.
     */
    private val layoutRelay: BehaviorRelay<ICStorefrontRefreshedHeaderLayout> = BehaviorRelay.create()

    override val render: Renderer<ICStorefrontRefreshedHeaderLayout> = Renderer { layout ->
        layoutRelay.accept(layout)
    }

    private val navigationHighElevation = topBar.resources.getDimension(R.dimen.ic__navigation_elevated_height)
    /**
     * The expanded and collapsed logo sizes are the two resting widths the scroll-snap filter
     * treats as settled.
     */
    private val expandedImageSize = topBar.resources.getDimensionPixelSize(R.dimen.ic__storefront_logo_size_expanded)
    private val collapsedImageSize = topBar.resources.getDimensionPixelSize(R.dimen.ic__storefront_logo_size_collapsed)
    private val halfSpacePadding = topBar.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
    private val logoTopPadding = topBar.resources.getDimensionPixelSize(R.dimen.ds_space_12pt)

    init {
        // Turns off LayoutTransition animations on the app bar, so child additions and visibility
        // changes apply immediately.
        rootView.findViewById<AppBarLayout>(R.id.ds_appbar).layoutTransition = null
        val collapsedLogo = ShapeableImageView(topBar.context).apply {
            // A relative corner size of 0.5 sets each corner radius to half the shorter side,
            // clipping the square logo into a circle.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(RelativeCornerSize(0.5f))
                .build()
            id = R.id.ic__storefront_logo
        }
        val collapsedLogoContainer = FrameLayout(topBar.context).apply {
            // Anchored to the toolbar with anchor gravity at its top centre and child gravity
            // bottom-centre, so the container hangs horizontally centred from the toolbar's top
            // edge.
            val layout = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            layout.setAnchorId(R.id.ds_toolbar)
            layout.anchorGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            layoutParams = layout
            // Uses the raised navigation elevation so the logo is drawn at the same z level as the
            // raised navigation.
            elevation = navigationHighElevation
            setPadding(paddingLeft, logoTopPadding, paddingRight, halfSpacePadding)
            // The logo starts at the expanded size; later sizing comes only from each logo model's
            // propertyProgressApplicator.
            addView(collapsedLogo, FrameLayout.LayoutParams(expandedImageSize, expandedImageSize))
        }
        topBar.addView(collapsedLogoContainer)
        // Takes the logo model and collapse progress; a null logo only hides the view and leaves
        // its previous background, image and click handler in place.
        val collapsedLogoRender = Renderer<Pair<ToolbarAnchoredLogo?, Float>> { (logo, progress) ->
            collapsedLogo.isVisible = logo != null
            if (logo != null) {
                // Converts 2dp to whole pixels, e.g. density 2.625 gives 5.25, which rounds to
                // 5px.
                val borderThickness = (2 * context.resources.displayMetrics.density).roundToInt()
                val circleDrawable = FillViewShapeDrawable(ILColorCircle(ContextCompat.getColor(context, R.color.ds_system_grayscale_30)))
                val circleDrawableBg = FillViewShapeDrawable(ILColorCircle(Color.WHITE))
                // With a border, a white circle is inset by borderThickness on every side over a
                // gray circle, leaving a gray ring of that width; without one, only the white
                // circle is used.
                collapsedLogo.background = if (logo.showBorder) {
                    LayerDrawable(arrayOf(circleDrawable, circleDrawableBg)).apply {
                        setLayerInset(1, borderThickness, borderThickness, borderThickness, borderThickness)
                    }
                } else {
                    circleDrawableBg
                }

                // The progress applicator runs before the image is bound, on every emission,
                // including progress-only changes.
                logo.propertyProgressApplicator.apply(collapsedLogo, progress)
                logo.image.apply(collapsedLogo)
                collapsedLogo.setOnClick(logo.onSelected)
            }
        }

        val wrappedActionText = TextView(topBar.context).apply {
            id = R.id.ic__storefront_action_text
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            val horizontalPadding = topBar.resources.getDimensionPixelSize(R.dimen.ds_space_4)
            setPadding(horizontalPadding, halfSpacePadding, horizontalPadding, halfSpacePadding)
            val ripple = ICRippleUtils.rounded(this)
            // View.foreground exists only from API 23, so on older devices the ripple is built but
            // never attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ripple
            }
        }
        topBar.setHeaderView(wrappedActionText)
        (wrappedActionText.parent as? ViewGroup)?.apply {
            // Pushes the header text below the expanded logo area: the logo's top padding, its
            // expanded size and the 4pt bottom gap added together.
            setPadding(
                paddingLeft,
                logoTopPadding + expandedImageSize + halfSpacePadding,
                paddingRight,
                0
            )
        }
        // Width is always set to wrap content; centring applies only when the parent uses
        // FrameLayout params.
        wrappedActionText.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            (this as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
        val wrappedActionTextRenderer = Renderer<ICStorefrontRefreshedHeaderLayout.HeaderViewWrappedActionText?> { wrappedText ->
            val viewText = wrappedText?.text?.asText(wrappedActionText).orEmptyString()
            // Null or blank text makes the view INVISIBLE rather than GONE, so it keeps its space
            // and the header height does not jump.
            if (wrappedText == null || viewText.isBlank()) {
                wrappedActionText.isInvisible = true
            } else {
                wrappedActionText.isVisible = true
                // The text appearance is applied before the explicit color below, so textColor
                // wins over any color in the style.
                TextViewCompat.setTextAppearance(wrappedActionText, wrappedText.textStyle)

                // Reads lineHeight from the style itself; -1 marks it absent, and only a positive
                // value is applied, so a style without it keeps the current line height.
                val lineHeightAttrs = intArrayOf(R.attr.lineHeight)
                val typedArray = wrappedActionText.context.obtainStyledAttributes(wrappedText.textStyle, lineHeightAttrs)
                val lineHeight = typedArray.getDimensionPixelSize(0, -1)
                typedArray.recycle()

                if (lineHeight > 0) {
                    TextViewCompat.setLineHeight(wrappedActionText, lineHeight)
                }

                wrappedActionText.setTextColor(wrappedText.textColor)
                wrappedActionText.text = wrappedText.text.asText(wrappedActionText)
                wrappedActionText.setOnClick(wrappedText.onSelected)
                // Relative placement puts the chevron at the end side (right in LTR, left in RTL),
                // tinted with the enabled text color so it matches the text.
                wrappedActionText.setCompoundDrawablesRelative(
                    /*start=*/null,
                    /*top=*/null,
                    Icon.CHEVRON_RIGHT.toDrawable(wrappedActionText.context, 16).tint(wrappedText.textColor.enabled.value(wrappedActionText)),
                    /*bottom=*/null
                )
            }
        }

        val cartToolbarButton = CartButtonActionView(context).apply {
            elevation = navigationHighElevation
        }
        // The cart button is an always-shown menu action view whose badge is driven by
        // cartToolbarButtonRenderer.
        topBar.addMenuItem(context.resources.getString(R.string.ic__browse_menuitem_cart))
            .setActionView(cartToolbarButton)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        val cartToolbarButtonRenderer: Renderer<ICCartBadgeRenderModel> = cartToolbarButton.createCartBadgeRenderer()

        val navigationImage = ImageView(context)
        val navigationIcon: FrameLayout = FrameLayout(context).apply {
            // Accessibility services announce this frame as a Button even though it is a
            // FrameLayout.
            setAccessibilityNodeInfo { _, info -> info.className = "android.widget.Button" }
            val navIconSize = context.resources.getDimension(R.dimen.ds_icon_size_standard).toInt()
            addView(navigationImage, FrameLayout.LayoutParams(navIconSize, navIconSize, Gravity.CENTER))
        }
        val navigationSize = context.resources.getDimensionPixelSize(R.dimen.ds_nav_icon_background_size)
        topBar.setCustomNavigationView(
            navigationIcon,
            Toolbar.LayoutParams(navigationSize, navigationSize),
            (16 * context.resources.displayMetrics.density).roundToInt()
        )
        // A null iconBorderColor gives a transparent ripple; otherwise a rounded ripple in that
        // color sized to the square navigation area.
        val navigationIconRenderer = Renderer<Pair<Navigation, Float>> { (navigation, progress) ->
            val borderColor = navigation.iconBorderColor
            navigationIcon.background = if (borderColor == null) {
                ICRippleUtils.createTransparent(navigationIcon)
            } else {
                ICRippleUtils.roundedRippleBackground(
                    navigationIcon,
                    borderColor,
                    Dimension.Pixel(navigationSize)
                )
            }
            val iconImageTint = TextColor.PRIMARY.enabled.value(navigationIcon)
            val button = navigation.button
            val icon = button?.icon
            // With no button, the icon, drawable, content description and click handler all become
            // null together.
            val onSelected = button?.onSelected(topBar)
            navigationImage.setImageDrawable(icon?.icon?.toDrawable(context)?.tint(iconImageTint))
            navigationIcon.contentDescription = icon?.contentDescription?.asText(rootView)
            navigation.propertyProgressApplicator.apply(navigationIcon, progress)
            navigationIcon.setOnClick(onSelected)
        }

        val searchBar = SearchBar(rootView.context).apply {
            setShownOnSurface(true)
            id = R.id.ic__storefront_search_bar
        }
        topBar.addBottomView(
            searchBar,
            Dimension.Dp(8),
            Dimension.Dp(12)
        )
        val promotionView = ICPromotionView(context)
        topBar.addBottomView(
            promotionView,
            Dimension.Pixel(0),
            Dimension.Pixel(0)
        )
        // Also drives the promotion view, since both are bottom views and come from the same
        // model.
        val searchBarRenderer = Renderer<Pair<BottomViews, Float>> { (bottomViews, progress) ->
            val searchModel = bottomViews.search
            searchBar.isVisible = searchModel != null
            if (searchModel != null) {
                searchBar.setButtonText(searchModel.text.asText(rootView))
                searchBar.setOnSearchBarSelected {
                    searchModel.onSelected()
                }
                val searchBarSearchButton = searchBar.findViewById<View>(R.id.searchButton)
                // The search button is restyled only when the model overrides its background color
                // and the view with that id exists inside the SearchBar.
                searchModel.overrideBackgroundColor?.also {
                    if (searchBarSearchButton != null) {
                        searchModel.propertyProgressApplicator.apply(searchBarSearchButton, progress)
                        val topBarSearchButtonBackColor = it.value(rootView)
                        val topBarSearchButtonRadius = context.resources.getDimension(R.dimen.ds_radius_searchbar)
                        // Ripple uses a darker shade of the background color.
                        val hsv = FloatArray(3)
                        Color.colorToHSV(topBarSearchButtonBackColor, hsv)
                        // Scales HSV brightness by 0.6 while keeping hue and saturation, e.g. V
                        // 1.0 becomes 0.6, so the ripple is a darker shade.
                        hsv[2] *= 0.6f
                        val topBarSearchButtonRippleBackColor = Color.HSVToColor(hsv)
                        searchBarSearchButton.background = RippleDrawable(
                            ColorStateList.valueOf(topBarSearchButtonRippleBackColor),
                            /*content=*/StateListDrawable().apply {
                                // Enabled and default states map to the same rounded rect, so a
                                // disabled button looks identical.
                                addState(intArrayOf(android.R.attr.state_enabled), Utils.roundRectDrawable(topBarSearchButtonRadius, topBarSearchButtonBackColor))
                                addState(intArrayOf(), Utils.roundRectDrawable(topBarSearchButtonRadius, topBarSearchButtonBackColor))
                            },
                            null
                        )
                        // Gives the button an outline with the same radius, matching its rounded
                        // background for shadow and clipping.
                        ILRoundedRectOutlineProvider.setOutline(searchBarSearchButton, topBarSearchButtonRadius)
                    }
                }
                // Both the bar and its parent stop clipping, so children may draw past their
                // bounds.
                searchBar.clipChildren = false
                (searchBar.parent as? ViewGroup)?.clipChildren = false
            }
            // A promotion with a null model is shown but not re-rendered, keeping whatever it
            // displayed before.
            promotionView.isVisible = bottomViews.promotion != null
            bottomViews.promotion?.also {
                it.model?.let { model ->
                    promotionView.render(model)
                }
            }
        }

        // Original scroll flags, restored when the toolbar is reset.
        val collapsingToolbarLayout = rootView.findViewById<CollapsingToolbarLayout>(R.id.ds_collapsing_toolbar_layout)
        // Captured before the flags are replaced below, so resetToolbar can restore them.
        val originalLayout = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        val originalScroll = originalLayout.scrollFlags

        // distinctUntilChanged skips repeated progress values, but each new layout re-runs all
        // five renderers and the top bar color, even at the same progress.
        val disposable = Observable.combineLatest(
            showBottomBarState.distinctUntilChanged(),
            layoutRelay,
            BiFunction<Float, ICStorefrontRefreshedHeaderLayout, Unit> { progress, layout ->
                topBar.setTopBarColor(ValueColor(layout.topBarColor))
                collapsedLogoRender(layout.toolbarAnchoredLogo to progress)
                wrappedActionTextRenderer(layout.headerViewWrappedActionText)
                cartToolbarButtonRenderer(layout.toolbarViews.cart.cartBadge)
                navigationIconRenderer(layout.toolbarViews.navigation to progress)
                searchBarRenderer(layout.bottomViews to progress)
            }
        )
            // Resets the toolbar when the stream completes.
            .doOnComplete { resetToolbar(collapsedLogoContainer, collapsingToolbarLayout, originalScroll) }
            .doOnDispose {
                // Resets the properties the custom toolbar adjusts.
                resetToolbar(collapsedLogoContainer, collapsingToolbarLayout, originalScroll)
            }
            .subscribeBy()

        // Adding this to disposables ties the header reset to disposal of the composite.
        disposables.add(disposable)

        val lp = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // SCROLL with EXIT_UNTIL_COLLAPSED lets the collapsing layout scroll away only down to its
        // minimum height.
        lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        collapsingToolbarLayout.layoutParams = lp

        // When scrolling stops with the logo between its collapsed and expanded sizes, snap the top bar.
        val disposable2 = binding.icStorefrontScreenList.scrollStateChanges()
            .filter { newState ->
                val scrollIdle = newState != null && newState == RecyclerView.SCROLL_STATE_IDLE
                // getHitRect reports size after view transforms, so a scaled logo's width falls
                // between these two values mid-collapse.
                val canBeTrue = listOf(collapsedImageSize, expandedImageSize)
                val hitRect = Rect()
                collapsedLogo.getHitRect(hitRect)
                // Passes only when scrolling has gone idle and the logo width is exactly neither
                // resting size.
                scrollIdle && !canBeTrue.contains(hitRect.width())
            }
            .subscribeBy {
                // Midpoint of the two sizes, e.g. 40 and 80 give 60; a width of 70 passes true and
                // 50 passes false.
                val threshold = (collapsedImageSize + expandedImageSize) / 2
                val hitRect = Rect()
                collapsedLogo.getHitRect(hitRect)
                topBar.toggleTopbar(hitRect.width() > threshold, /*animate=*/true)
            }

        disposables.add(disposable2)
        rootView.bindToLifecycle {
            disposables
        }
        // The custom toolbar view is registered last; its onProgress callback is the only source
        // feeding showBottomBarState.
        topBar.setCustomToolbarView(
            view = View(context),
            onProgress = showBottomBarState::accept
        )
    }

    /**
     * Undoes construction: removes the logo container, restores the default top bar color and
     * reassigns layout params so the original scroll flags are applied.
     */
    private fun resetToolbar(collapsedLogoContainer: FrameLayout, collapsingToolbarLayout: CollapsingToolbarLayout, originalScroll: Int) {
        topBar.removeView(collapsedLogoContainer)
        topBar.setTopBarColor(ResourceColor(R.color.ds_navigation_top_background))
        collapsingToolbarLayout.layoutParams = (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).also {
            it.scrollFlags = originalScroll
        }
    }
}
