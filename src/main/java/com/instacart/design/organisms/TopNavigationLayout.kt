/*
 * Builds a top navigation bar as a CoordinatorLayout around an app bar, a collapsing toolbar
 * layout and a toolbar, all inflated in the constructor. Callers attach optional pieces: a custom
 * header, a custom toolbar view, a custom navigation view, a center image, bottom views and a
 * lazily inflated tab layout. An app bar offset listener turns scrolling into a 0..1 collapse
 * progress, but only while a custom header exists, and passes it to the header, toolbar view and
 * navigation view callbacks. Every setter that adds or removes a piece then runs applyTitle,
 * resolveHeight and resolveCollapsedMode. This keeps title visibility, expanded scrim height and
 * collapsing height in step with whichever pieces are present.
 */
package com.instacart.design.organisms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.core.math.MathUtils
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.HackyAppBarLayout
import com.google.android.material.appbar.HackyCollapsingToolbarLayout
import com.instacart.design.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalTopNavigationBinding
import com.instacart.design.icon.IconResource
import com.instacart.design.internal.BindedFunction1
import com.instacart.design.internal.tint
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.visualheader.HeroCarouselHeaderView
import com.instacart.design.organisms.visualheader.ImageHeaderView
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.design.organisms.visualheader.VisualHeaderView
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.insets.WindowInsetProvider
import kotlin.math.abs
import kotlin.math.roundToInt

open class TopNavigationLayout(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs) {

    /**
     * The lateinit fields below are assigned only outside edit mode; in a layout preview they stay
     * uninitialized, and any method reaching them would throw.
     */
    private val binding: DsInternalTopNavigationBinding
    lateinit var appBar: HackyAppBarLayout
    lateinit var toolbarLayout: HackyCollapsingToolbarLayout
    lateinit var toolbar: Toolbar
    /**
     * Captured from the inflated toolbar so clearCustomNavigationView can restore the insets that
     * setCustomNavigationView overrides.
     */
    var toolbarDefaultContentInsetsStart: Int = 0
    var toolbarDefaultContentInsetsEnd: Int = 0
    lateinit var expandedScrimView: View

    /**
     * Spacing unit for added rows: bottom views get half as top margin and all of it as bottom
     * margin, tabs get half as top margin; with 16px that is 8px and 16px.
     */
    private val verticalSpace = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
    private var title: CharSequence? = null
    private var topBarColor: Color? = null
    private var contentColor: TextColor = TextColor.PRIMARY
    private val bottomViews = mutableListOf<View>()
    var tabLayout: TabLayout? = null
    private var customHeader: CustomHeader? = null
    private var customToolbarView: CustomToolbarView? = null
    private var customNavigationView: CustomNavigationView? = null
    /**
     * Latest progress from the offset listener, 0 when expanded up to 1 after collapseDistance
     * pixels of scroll; each newly attached piece is seeded with it so it matches the current
     * scroll position.
     */
    private var collapsedProgress: Float = 0f
    /**
     * True only when the app bar has scrolled its whole totalScrollRange, which can happen later
     * than progress reaching 1.
     */
    private var isCollapsed = false
    private var centerIconView: ImageView? = null
    private var centerImage: Image? = null
    /**
     * Invoked once, when the tab layout is first inflated; assigning it afterwards does not touch
     * an existing tab layout.
     */
    var tabLayoutCustomizationCallback: ((TabLayout) -> Unit)? = null

    /**
     * Action-view elevation at progress 0; the visual header scales it by (1 - progress), down to
     * 0 when collapsed.
     */
    private val visualHeaderButtonElevation = context.resources.getDimensionPixelSize(R.dimen.ds_visual_header_button_expanded_elevation)
    private val visualHeaderNavIconStartColor = ContextCompat.getColor(context, R.color.ds_pepper_70)
    private val visualHeaderNavIconEndColor = ContextCompat.getColor(context, R.color.ds_content_primary)

    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_top_navigation, this)
        binding = DsInternalTopNavigationBinding.bind(this)
        if (!isInEditMode) {
            appBar = binding.dsAppbar
            toolbarLayout = binding.dsCollapsingToolbarLayout
            toolbar = binding.dsToolbar
            toolbarDefaultContentInsetsStart = toolbar.contentInsetStart
            toolbarDefaultContentInsetsEnd = toolbar.contentInsetEnd
            expandedScrimView = binding.dsExpandedScrim
            // topBarColor starts null, so this first call always passes the equality check and
            // paints the default background and scrim.
            setTopBarColor(ResourceColor(R.color.ds_navigation_top_background))

            // Progress is clamped by the header's own collapseDistance; with 96px, an offset of
            // -48 gives 0.5 and an offset of -200 gives 1.0.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                customHeader?.let { customHeader ->
                    val progress = MathUtils.clamp(-verticalOffset, 0, customHeader.collapseDistance).toFloat() /
                        customHeader.collapseDistance
                    val previousCollapsed = isCollapsed
                    isCollapsed = abs(verticalOffset) == appBar.totalScrollRange
                    if (isCollapsed != previousCollapsed) {
                        // Animates the center image only when the collapsed state actually flips,
                        // not on every offset event.
                        resolveImageVisibility(true)
                    }
                    val previousValue = collapsedProgress
                    collapsedProgress = progress
                    // Callbacks fire only when progress changes, so repeated offsets at either end
                    // do not re-run them.
                    if (progress != previousValue) {
                        customHeader.onProgress(progress)
                        customToolbarView?.onProgress?.invoke(progress)
                        customNavigationView?.onProgress?.invoke(progress)
                    }
                }
            })

            appBar.fitsSystemWindows = fitsSystemWindows
            toolbarLayout.fitsSystemWindows = fitsSystemWindows
            // Insets are forwarded to both layouts, then the height is recomputed because the
            // fixed toolbar height includes the app bar's top insets.
            WindowInsetProvider.onInsetChanged(this) { insets ->
                toolbarLayout.setInsets(insets)
                appBar.setInsets(insets)
                resolveHeight()
            }
            context.withStyledAttributes(attrs, R.styleable.TopNavigationLayout) {
                // Reads the first attribute of the TopNavigationLayout styleable; a missing
                // attribute gives null and leaves no title.
                setTitle(getString(0))
            }
        }
    }

    /**
     * @param contentInsetStart sets [Toolbar] content insets start
     * @param contentInsetEnd sets [Toolbar] content insets end
     * @param onProgress bind to [Toolbar] expand and collapse progress.
     */
    fun setCustomNavigationView(
        view: View,
        layoutParams: Toolbar.LayoutParams? = null,
        contentInsetStart: Int = 0,
        contentInsetEnd: Int = 0,
        onProgress: (Float) -> Unit = {},
    ) {
        // Clearing first keeps at most one custom navigation view and resets the toolbar insets
        // before the requested ones are applied.
        clearCustomNavigationView()
        // Only width and height are taken from the caller's layout params; gravity is always
        // START.
        toolbar.addView(
            view,
            Toolbar.LayoutParams(
                layoutParams?.width ?: Toolbar.LayoutParams.WRAP_CONTENT,
                layoutParams?.height ?: Toolbar.LayoutParams.WRAP_CONTENT,
                GravityCompat.START,
            ),
        )

        customNavigationView = CustomNavigationView(
            view = view,
            onProgress = onProgress,
            clear = {
                toolbar.removeView(view)
            },
        )
        onProgress(collapsedProgress)
        // Resolves to the IconResource overload and removes the navigation icon, leaving the start
        // slot to the custom view.
        setNavigationIcon(null)
        toolbar.setContentInsetsRelative(contentInsetStart, contentInsetEnd)
        // With customNavigationView now set, applyTitle blanks every title and
        // resolveCollapsedMode turns off the collapsing title.
        applyTitle()
        resolveHeight()
        resolveCollapsedMode()
    }

    /**
     * Removes [setCustomNavigationView] and restores default values
     */
    fun clearCustomNavigationView() {
        customNavigationView?.clear?.invoke()
        customNavigationView = null
        toolbar.setContentInsetsRelative(toolbarDefaultContentInsetsStart, toolbarDefaultContentInsetsEnd)
        applyTitle()
        resolveHeight()
        resolveCollapsedMode()
    }

    /**
     * The view is added inside the Toolbar view and will scroll along with title view.
     *
     * @param view        Will be added to the [Toolbar] view
     * @param onProgress  bind to Toolbar expand and collapse progress.
     */
    fun setCustomToolbarView(
        view: View,
        layoutParams: Toolbar.LayoutParams? = null,
        onProgress: (Float) -> Unit = {},
    ) {
        // Clearing first keeps at most one custom toolbar view attached.
        clearCustomToolbarView()
        if (layoutParams != null) {
            toolbar.addView(view, layoutParams)
        } else {
            toolbar.addView(view)
        }

        customToolbarView = CustomToolbarView(
            view = view,
            onProgress = onProgress,
            clear = {
                toolbar.removeView(view)
            },
        )
        onProgress(collapsedProgress)
        applyTitle()
        resolveHeight()
        resolveCollapsedMode()
    }

    /**
     * Removes [setCustomToolbarView] and restores to default title.
     */
    fun clearCustomToolbarView() {
        customToolbarView?.clear?.invoke()
        customToolbarView = null
        applyTitle()
        resolveHeight()
        resolveCollapsedMode()
    }

    /**
     * Add view that will scroll along with a Toolbar. Appears before the tab layout if one is set.
     *
     * @param topMarginDimension will override default top spacing.
     * @param bottomMarginDimension will override default bottom spacing.
     */
    fun addBottomView(
        view: View,
        topMarginDimension: Dimension? = null,
        bottomMarginDimension: Dimension? = null,
    ) {
        val layoutParams = AppBarLayout.LayoutParams(
            AppBarLayout.LayoutParams.MATCH_PARENT,
            AppBarLayout.LayoutParams.WRAP_CONTENT,
        )
        // With no scroll flags, AppBarLayout treats this child as non-scrolling.
        layoutParams.scrollFlags = 0
        layoutParams.topMargin = topMarginDimension?.value(view) ?: verticalSpace / 2
        layoutParams.bottomMargin = bottomMarginDimension?.value(view) ?: verticalSpace
        // Inserting at the tab layout's index puts the new view above the tabs; without tabs it is
        // appended.
        val preferredIndex = tabLayout?.let { appBar.indexOfChild(it) }
        if (preferredIndex != null) {
            appBar.addView(view, preferredIndex, layoutParams)
        } else {
            appBar.addView(view, layoutParams)
        }
        // Bottom views are recorded here; clearBottomViews removes them again.
        bottomViews.add(view)
    }

    /**
     * Removes every view added with [addBottomView].
     */
    fun clearBottomViews() {
        bottomViews.forEach { appBar.removeView(it) }
        bottomViews.clear()
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
        applyTitle()
    }

    fun setTitle(@StringRes title: Int) {
        this.title = context.resources.getString(title)
        applyTitle()
    }

    fun setTabs(model: TabLayout.Model?) {
        setTabModel(model)
    }

    /**
     * The layout resource is chosen only when the tab layout is first created, so a later model of
     * the other type reuses the first one's layout.
     */
    fun setTabModel(model: TabLayout.TabModel<*>?) {
        if (model != null) {
            var tabLayout = tabLayout
            if (tabLayout == null) {
                val layoutRes = when (model) {
                    is TabLayout.ImageText -> R.layout.ds_internal_tab_layout_images_with_text
                    is TabLayout.Model -> R.layout.ds_internal_tab_layout_text
                }
                tabLayout = View.inflate(context, layoutRes, null) as TabLayout
                // Image tabs get a fixed 82dp height, for example 164px at density 2; text tabs
                // wrap their content.
                val height = if (model is TabLayout.ImageText) tabLayout.context.dp2Px(82) else AppBarLayout.LayoutParams.WRAP_CONTENT
                val lp = AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, height)
                lp.scrollFlags = 0
                lp.topMargin = verticalSpace / 2
                // Appended last, so bottom views added afterwards are placed before it.
                appBar.addView(tabLayout, lp)
                tabLayout.elevation = 0f
                tabLayoutCustomizationCallback?.invoke(tabLayout)
                this.tabLayout = tabLayout
            }
            tabLayout.setModel(model)
            if (tabLayout.visibility != View.VISIBLE) {
                tabLayout.visibility = View.VISIBLE
            }
        } else {
            // A null model hides the tab layout but keeps it attached for reuse by the next
            // non-null model.
            tabLayout?.setModel(null)
            tabLayout?.visibility = View.GONE
        }
    }

    fun setTopBarColor(newColor: Color) {
        // The status bar scrim gets the same color as the bar; an equal color is ignored.
        if (topBarColor != newColor) {
            topBarColor = newColor
            val mappedColor = newColor.value(this)
            appBar.setBackgroundColor(mappedColor)
            toolbarLayout.setStatusBarScrimColor(mappedColor)
        }
    }

    fun setTopBarContentColor(textColor: TextColor) {
        // contentColor starts as PRIMARY, so passing PRIMARY before any other color changes
        // nothing.
        if (contentColor != textColor) {
            contentColor = textColor
            // The enabled-state color is used for the collapsed, expanded and toolbar titles
            // alike.
            val mappedColor = contentColor.enabled.value(this)
            toolbarLayout.setCollapsedTitleTextColor(mappedColor)
            toolbarLayout.setExpandedTitleColor(mappedColor)
            toolbar.setTitleTextColor(mappedColor)
        }
    }

    /**
     * Collapse distance:
     * [VisualHeader.HeroCarouselHeader] and [VisualHeader.ImageHeader.FixedHeight] -> 96dp
     * [VisualHeader.ImageHeader.WrappedHeight] -> 36dp
     *
     * @param onForceLightStatusBar invoked with true when the header is fully expanded.
     */
    fun setVisualHeader(
        visualHeader: VisualHeader?,
        onForceLightStatusBar: ((Boolean) -> Unit)? = null,
    ) {
        var configuration: HeaderConfiguration? = null
        if (visualHeader != null) {
            // An existing header view of the same type is reused and updated in place; otherwise a
            // new one is created.
            val view = when (visualHeader) {
                is VisualHeader.ImageHeader -> {
                    (customHeader?.view as? ImageHeaderView ?: ImageHeaderView(rootView.context)).apply {
                        this.setImageHeader(visualHeader, customToolbarView == null)
                    }
                }
                is VisualHeader.HeroCarouselHeader -> {
                    (customHeader?.view as? HeroCarouselHeaderView ?: HeroCarouselHeaderView(rootView.context)).apply {
                        this.setHeroCarouselHeader(visualHeader)
                    }
                }
            }

            // When this layout fits system windows, the header view takes the window insets and
            // inset handling on the collapsing layout and app bar is switched over to it.
            if (this.fitsSystemWindows) {
                view.fitsSystemWindows = true
                toolbarLayout.setAddTopInsets(false)
                appBar.setInsetsConsumed(true)
            }

            toolbarLayout.setStatusBarScrimColor(android.graphics.Color.TRANSPARENT)
            val imageHeight: Int
            // These fix the collapse distance; at density 3, 96dp is 288px, so an offset of -144
            // gives progress 0.5.
            when (visualHeader) {
                is VisualHeader.HeroCarouselHeader, is VisualHeader.ImageHeader.FixedHeight -> imageHeight = context.dp2Px(96)
                is VisualHeader.ImageHeader.WrappedHeight -> imageHeight = context.dp2Px(36)
            }
            // At progress 0.5 the nav icon tint is halfway between the two colors and action views
            // have half the elevation; onForceLightStatusBar gets true only at exactly 0.
            val onProgressUpdate: (Float) -> Unit = { progress: Float ->
                (view as VisualHeaderView).setProgress(progress)
                toolbar.navigationIcon?.let { navIcon ->
                    // Linearly interpolate between two colors based on progress
                    @Suppress("RestrictedApi")
                    val progressColor = ArgbEvaluatorCompat.getInstance().evaluate(
                        progress,
                        visualHeaderNavIconStartColor,
                        visualHeaderNavIconEndColor,
                    ) as Int
                    navIcon.tint(progressColor)
                }
                toolbar.menu.forEach { menuItem ->
                    menuItem.actionView?.let { view ->
                        view.elevation = visualHeaderButtonElevation * (1f - progress)
                    }
                }
                onForceLightStatusBar?.invoke(progress == 0F)
            }

            // Index 0 makes the header the first child of the collapsing layout, so it is drawn
            // beneath the toolbar.
            configuration = HeaderConfiguration(
                view = view,
                index = 0,
                collapseDistance = imageHeight,
                parallaxMultiplier = 1f,
                onProgress = onProgressUpdate,
            )

            configuration.onProgress(collapsedProgress)
        }
        // Reusing the current header view works because the private overload first removes it from
        // the collapsing layout and then adds it again.
        setHeaderView(configuration)
    }

    /**
     * The custom view is added inside the collapsing toolbar layout and fades out as the top bar collapses.
     *
     * @param view to add to the collapsing toolbar layout, or null to remove the current header.
     */
    fun setHeaderView(
        view: View?,
    ) {
        // Removing the header restores the inset handling that setVisualHeader may have changed.
        if (view == null) {
            toolbarLayout.setAddTopInsets(true)
            appBar.setInsetsConsumed(false)
        }
        val config = view?.let {
            // The caller's view is wrapped with 44dp top padding and a keyline of bottom padding;
            // the horizontal padding is the new frame's own, which is zero.
            val frameLayout = FrameLayout(context).apply {
                setPadding(paddingLeft, context.dp2Px(44), paddingRight, resources.getDimensionPixelSize(R.dimen.ds_keyline_1))
                addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            }
            // Fades over 32dp of scroll: alpha is 1 - progress, so 16dp into the collapse the
            // header is at 0.5.
            HeaderConfiguration(
                view = frameLayout,
                collapseDistance = context.dp2Px(32),
                onProgress = {
                    frameLayout.alpha = 1 - it
                },
                onClear = {
                    frameLayout.removeView(view)
                },
                parallaxMultiplier = 0.8f,
            ).apply {
                onProgress(collapsedProgress)
            }
        }
        setHeaderView(config)
    }

    /**
     * Removes any previous header before adding the new one, so at most one header view is in the
     * collapsing layout.
     */
    private fun setHeaderView(config: HeaderConfiguration?) {
        customHeader?.clear?.invoke()
        customHeader = null

        config?.let {
            val layoutParams = CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT,
            )
            layoutParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
            layoutParams.parallaxMultiplier = config.parallaxMultiplier
            customHeader = CustomHeader(
                view = config.view,
                collapseDistance = config.collapseDistance,
                onProgress = config.onProgress,
                clear = {
                    toolbarLayout.removeView(config.view)
                    config.onClear()
                },
            )
            // A null index becomes -1, which appends the view.
            toolbarLayout.addView(config.view, config.index ?: -1, layoutParams)
        }

        applyTitle()
        resolveHeight()
        resolveCollapsedMode()
    }

    private fun applyTitle() {
        // Any of the four pieces blanks all three titles; the title field is kept so it comes back
        // once they are all removed.
        if (customHeader != null || centerImage != null || customToolbarView != null || customNavigationView != null) {
            toolbarLayout.title = ""
            toolbar.title = ""
            binding.dsExpandedShimInvisibleTitle.text = ""
        } else {
            toolbarLayout.title = title
            toolbar.title = title
            binding.dsExpandedShimInvisibleTitle.text = title
        }
    }

    fun setCollapsed(value: Boolean) {
        // Disables the collapsing title; the toolbar can then still show its own title.
        alwaysCollapsed = value
        resolveCollapsedMode()
    }

    fun setLiftOnScroll(value: Boolean) {
        appBar.isLiftOnScroll = value
    }

    fun toggleTopbar(expanded: Boolean, animate: Boolean) {
        appBar.setExpanded(expanded, animate)
    }

    /**
     * Throws if the resource cannot be loaded. The icon is tinted with the content color at call
     * time, and a later setTopBarContentColor does not re-tint it.
     */
    fun setNavigationIcon(@DrawableRes resource: Int) {
        val color = contentColor.enabled.value(this)
        val navigationIcon = checkNotNull(AppCompatResources.getDrawable(context, resource)).apply {
            val container = context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)
            setBounds(0, 0, container, container)
        }.tint(color)
        toolbar.navigationIcon = navigationIcon
    }

    /**
     * A null icon, or one that yields no drawable, clears the navigation icon.
     */
    fun setNavigationIcon(icon: IconResource?) {
        val navIcon = icon?.run {
            val color = contentColor.enabled.value(this@TopNavigationLayout)
            toDrawable(context)?.tint(color)
        }
        toolbar.navigationIcon = navIcon
    }

    fun setNavigationContentDescription(contentDescription: CharSequence?) {
        toolbar.setNavigationContentDescription(contentDescription)
    }

    fun setNavigationOnClickListener(listener: View.OnClickListener) {
        toolbar.setNavigationOnClickListener(listener)
    }

    fun setNavigationOnClickListener(listener: () -> Unit) {
        toolbar.setNavigationOnClickListener { listener.invoke() }
    }

    fun setCenterImage(image: Image?) {
        // Repeating the current image does nothing; a null image keeps the icon view but hides it
        // through resolveImageVisibility.
        if (image == centerImage) return

        this.centerImage = image
        if (image != null) {
            var iconView = centerIconView
            if (iconView == null) {
                iconView = AppCompatImageView(context)
                val pressedColor = ContextCompat.getColor(iconView.context, R.color.ds_ripple_color)
                // The ripple is darkened by scaling the HSV value by 0.6; a value of 0.5 becomes
                // 0.3.
                val darkPressedColor = FloatArray(3).also { color ->
                    android.graphics.Color.colorToHSV(pressedColor, color)
                    color[2] *= 0.6F // value component
                }.let { android.graphics.Color.HSVToColor(it) }
                iconView.background = RippleDrawable(ColorStateList.valueOf(darkPressedColor), iconView.drawable, null)
                val containerSize = context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_32pt)
                // Pinned so the icon stays in place while the bar collapses, centered horizontally
                // 12dp below the top.
                val layoutParams = CollapsingToolbarLayout.LayoutParams(containerSize, containerSize).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = context.dp2Px(12)
                    collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                }
                toolbarLayout.addView(iconView, layoutParams)
                centerIconView = iconView
            }
            image.apply(iconView)
        }
        resolveImageVisibility(animate = false)
        applyTitle()
    }

    /**
     * Does nothing until setCenterImage has created the icon view.
     */
    fun setCenterImageOnClickListener(contentDescription: CharSequence?, listener: ((View) -> Unit)?) {
        centerIconView?.contentDescription = contentDescription
        val boundListener = listener?.let { onClick -> centerIconView?.let { BindedFunction1(it, onClick) } }
        centerIconView?.let { ViewUtils.setOnClick(it, boundListener) }
    }

    /**
     * When true, top bar is forced to be collapsed.
     */
    private var alwaysCollapsed = false

    /**
     * When true, the center image is only visible while the top bar is collapsed.
     */
    var showCenterImageOnlyWhenCollapsed = false

    private fun resolveCollapsedMode() {
        // Collapsing title is on only when nothing forces collapse and neither custom toolbar nor
        // custom navigation view is set.
        val collapsingEnabled = !alwaysCollapsed && customToolbarView == null && customNavigationView == null
        if (toolbarLayout.isTitleEnabled != collapsingEnabled) {
            toolbarLayout.isTitleEnabled = collapsingEnabled
            // Height depends on isTitleEnabled, so it is recomputed only when that flag flips.
            resolveHeight()
        }
    }

    private fun resolveHeight() {
        // The expanded scrim wraps its content only in the plain-title case; any custom piece or
        // disabled title sets it to 0.
        val targetExpandedScrimHeight = if (toolbarLayout.isTitleEnabled && customHeader == null &&
            customToolbarView == null &&
            customNavigationView == null
        ) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            0
        }
        val expandedLayoutParams = expandedScrimView.layoutParams
        if (targetExpandedScrimHeight != expandedLayoutParams.height) {
            expandedLayoutParams.height = targetExpandedScrimHeight
        }
        // A measured ImageHeaderView fixes the height; before its first measure the fallback is
        // used until a later call. Otherwise, for example, 72px of insets plus a 168px minimum
        // toolbar gives 240px.
        val expandDistance = (customHeader?.view as? ImageHeaderView)?.takeIf { it.measuredHeight > 0 }?.measuredHeight
            ?: if (toolbarLayout.isTitleEnabled || customToolbarView != null || customNavigationView != null) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // Explicit toolbar height including the top insets
                appBar.topInsets() + toolbar.minimumHeight
            }
        val collapsibleLayoutParams = toolbarLayout.layoutParams
        if (collapsibleLayoutParams.height != expandDistance) {
            collapsibleLayoutParams.height = expandDistance
        }
    }

    /**
     * Public so the offset listener and callers can re-evaluate visibility; it returns early when
     * the view already shows the wanted state.
     */
    fun resolveImageVisibility(animate: Boolean) {
        val centerIconView = centerIconView
        val imageExists = this.centerImage != null && (isCollapsed || !showCenterImageOnlyWhenCollapsed)
        val isVisible = centerIconView?.isVisible ?: false
        if (imageExists == isVisible) return
        if (animate && centerIconView != null) {
            if (imageExists) {
                centerIconView.visibility = View.VISIBLE
                // The fade-in restarts from 0 only when alpha is fully 1; an interrupted fade-out
                // continues from its current alpha.
                if (centerIconView.alpha == 1F) {
                    centerIconView.alpha = 0F
                }
                centerIconView.animate()
                    .alpha(1F)
                    .setDuration(200L)
                    .start()
            } else {
                // Fades out over 100ms and only then sets GONE, so the icon stays laid out during
                // the fade.
                centerIconView.animate()
                    .alpha(0F)
                    .setDuration(100L)
                    .withEndAction { centerIconView.isGone = true }
                    .start()
            }
        } else {
            centerIconView?.isVisible = imageExists
        }
    }

    /**
     * Items are always shown as actions, and their icons are tinted with the content color current
     * when the item is added.
     */
    fun addMenuItem(text: String): MenuItem {
        val item = toolbar.menu.add(text)
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setIconTintList(item, contentColor.colorStateList(this))
        return item
    }

    fun addMenuItem(@StringRes textResourceId: Int): MenuItem {
        val item = toolbar.menu.add(textResourceId)
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setIconTintList(item, contentColor.colorStateList(this))
        return item
    }

    fun clearMenu() {
        toolbar.menu.clear()
    }

    fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) {
        toolbar.setOnMenuItemClickListener(listener)
    }

    fun setTabLayoutCustomization(customize: (tabs: TabLayout) -> Unit) {
        tabLayoutCustomizationCallback = customize
    }

    fun setAppBarDraggable(draggable: Boolean) {
        val layoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
        // A new behavior replaces the current one on the app bar, which sits directly in this
        // CoordinatorLayout.
        val appBarLayoutBehavior = AppBarLayout.Behavior()
        // The drag callback captures draggable, so changing it needs another call, which installs
        // a fresh behavior.
        appBarLayoutBehavior.setDragCallback(
            object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(layout: AppBarLayout): Boolean {
                    return draggable
                }
            },
        )
        layoutParams.behavior = appBarLayoutBehavior
    }

    enum class TimerState {
        ON_TIME, LATE
    }

    /**
     * A null index appends the view; onClear runs after the view has been removed from the
     * collapsing layout.
     */
    data class HeaderConfiguration(
        val view: View,
        val index: Int? = null,
        val collapseDistance: Int,
        val parallaxMultiplier: Float = 0.8f,
        val onProgress: (Float) -> Unit,
        val onClear: () -> Unit = {},
    )

    internal class CustomToolbarView(
        view: View?,
        val onProgress: (Float) -> Unit = {},
        val clear: () -> Unit,
    )

    /**
     * The view is kept so setVisualHeader can reuse it and resolveHeight can read its measured
     * height.
     */
    internal class CustomHeader(
        val view: View,
        val collapseDistance: Int,
        val onProgress: (Float) -> Unit = {},
        val clear: () -> Unit,
    )

    internal class CustomNavigationView(
        view: View?,
        val onProgress: (Float) -> Unit = {},
        val clear: () -> Unit,
    )
}

/**
 * Rounds to the nearest pixel; 96dp at density 2.625 gives 252px.
 */
private fun Context.dp2Px(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
