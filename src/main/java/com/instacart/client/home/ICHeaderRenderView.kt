/*
 * Renders an ICHeaderRenderModel into an ICTopNavigationLayout. On each call, render sets up the
 * navigation slot by navigation type, builds an action view, then lays out either a normal toolbar
 * or a hero-carousel visual header. A search bar is created on the first model that has one and is
 * kept across renders. Its click handler reads currentModel, which render updates first, so it
 * acts on the latest model. The cart badge renderer exists only when the badge is enabled at
 * construction, and render checks for it before each use.
 */
package com.instacart.client.home

import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICContexts
import com.instacart.client.core.views.util.activity
import com.instacart.client.home.header.ICHeaderNavigationType
import com.instacart.client.home.header.ICHeaderRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.extensions.setAddressSelectorView
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.ICHeaderActionView
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.design.organisms.disableDragging
import com.instacart.formula.Renderer
import kotlin.math.roundToInt

/**
 * Keeps state between renders (the search bar and the last model), so each instance is tied to one
 * layout.
 */
internal class ICHeaderRenderView(
    val layout: ICTopNavigationLayout,
    disableCartBadge: Boolean = false
) {
    /**
     * The express avatar has this elevation at zero scroll progress, and it falls to zero as
     * progress reaches one.
     */
    private val toolbarViewElevation: Float = layout.context.resources.getDimension(R.dimen.ds_visual_header_button_expanded_elevation)
    /**
     * These are the start and end of the avatar tint that scroll progress blends between in
     * hero-carousel mode.
     */
    private val toolbarViewBackgroundColorStart = ContextCompat.getColor(layout.context, R.color.ds_visual_header_nav_icon_background_color_start)
    private val toolbarViewBackgroundColorEnd = ContextCompat.getColor(layout.context, R.color.ds_visual_header_nav_icon_background_color_end)

    private var searchBar: SearchBar? = null
    private var currentModel: ICHeaderRenderModel? = null
    /**
     * Assigned only in init when the badge is enabled; render checks isInitialized before calling
     * it.
     */
    private lateinit var renderCartBadge: Renderer<in ICCartBadgeRenderModel>

    init {
        if (!disableCartBadge) {
            renderCartBadge = layout.createCartBadgeRenderer()
            // Dragging is turned off only together with badge creation, so a disabled badge leaves
            // dragging untouched here.
            layout.topBar.disableDragging()
        }
    }

    /**
     * Each call reconfigures the whole header from the model. currentModel is stored first so that
     * callbacks created in earlier renders see this model.
     */
    val render = Renderer<ICHeaderRenderModel> { model ->
        currentModel = model
        layout.apply {
            val navigationType = model.headerData.navigationType
            // Express gets a custom avatar view, while LoggedIn and Guest get a stock icon whose
            // click runs that type's onSelected.
            when (navigationType) {
                is ICHeaderNavigationType.ExpressHeader -> {
                    // A new avatar view is built on every render, and its avatar and badge images
                    // are set only when present.
                    val customNavigationView = ICHeaderAvatarView(layout.context).apply {
                        navigationType.avatarImage?.let { setAvatarImage(it) }
                        navigationType.expressBoltIconImage?.let { setBadgeImage(it) }
                        setAvatarClickListener { navigationType.onSelected.invoke() }
                    }
                    // The inset is 3 dp in pixels: at density 2.625, 3 * 2.625 = 7.875, which
                    // rounds to 8 px.
                    setCustomNavigationView(
                        customNavigationView,
                        contentInsetStart = (3 * layout.context.resources.displayMetrics.density).roundToInt(),
                        onProgress = { percentage ->
                            if (model is ICHeaderRenderModel.HeroCarousel) {
                                // At progress 0 the avatar has full elevation, at 0.5 half, and at
                                // 1 none.
                                customNavigationView.elevation = (1 - percentage) * toolbarViewElevation
                                // The tint blends from the start color toward the end color by the
                                // same fraction.
                                val collapsedColor = ArgbEvaluatorCompat.getInstance().evaluate(percentage, toolbarViewBackgroundColorStart, toolbarViewBackgroundColorEnd) as Int
                                customNavigationView.setAvatarBackgroundTint(collapsedColor)
                            } else {
                                // Outside hero-carousel mode the avatar stays flat whatever the
                                // progress.
                                customNavigationView.elevation = 0f
                            }
                        }
                    )
                }
                is ICHeaderNavigationType.LoggedIn -> {
                    setNavigationIcon(ICNavigationIcon.HAMBURGER)
                    setNavigationOnClickListener {
                        navigationType.onSelected.invoke()
                    }
                }
                is ICHeaderNavigationType.Guest -> {
                    setNavigationIcon(ICNavigationIcon.GUEST_ACCOUNT)
                    setNavigationOnClickListener {
                        navigationType.onSelected.invoke()
                    }
                }
            }

            // A fresh action view is made each render. With a blank action string it gets no text,
            // icon or click handler, but it is still placed in the header.
            val action = ICHeaderActionView(layout.context)
            if (model.headerData.action.isNotBlank()) {
                action.setActionViewText(model.headerData.action)
                action.setActionIcon(Icon.CHEVRON_DOWN)
                action.setOnActionViewClicked(model.headerData.onActionSelected)
            }

            setLiftOnScroll(true)
            when (model) {
                is ICHeaderRenderModel.Normal -> {
                    // Normal mode sets no header view and centers the action in the toolbar, sized
                    // to its content.
                    setHeaderView(null)
                    setCustomToolbarView(
                        action,
                        Toolbar.LayoutParams(
                            Toolbar.LayoutParams.WRAP_CONTENT,
                            Toolbar.LayoutParams.WRAP_CONTENT, 
                            Gravity.CENTER
                        )
                    )
                }

                is ICHeaderRenderModel.HeroCarousel -> {
                    // Customize styling for action view.
                    if (model.headerData.action.isNotBlank()) {
                        // Only a non-blank action gets the custom background, matching the guard
                        // on its text.
                        action.setBackgroundResource(R.drawable.ic__header_action_view_background)
                    }
                    // The status bar is forced light when the callback asks for it or when the app
                    // is not in dark mode.
                    setVisualHeader(model.heroCarousel) { forceStatusBarLight ->
                        model.updateStatusBar(forceStatusBarLight || !ICContexts.isAppInDarkMode(layout.context))
                    }
                    // In this mode the action goes to the address selector slot instead of the
                    // toolbar.
                    setAddressSelectorView(action)
                }
            }

            val searchBarRenderModel = model.headerData.searchBar
            // When the model has no search bar, nothing here changes and any existing bar stays.
            if (searchBarRenderModel != null) {
                // Created once. Surface, mode and icon are fixed at creation, and only the hint
                // text changes on later renders.
                if (searchBar == null) {
                    searchBar = SearchBar(context = topBar.context)
                        .apply {
                            setShownOnSurface(searchBarRenderModel.shownOnSurface)
                            setMode(SearchBar.Mode.BUTTON)
                            setOnSearchBarSelected {
                                // Reads currentModel at click time rather than capturing this
                                // render's model, so the handler follows whatever model came last.
                                currentModel?.headerData?.searchBar?.onSearchBarSelected?.invoke()
                            }
                            setButtonIcon(Icon.SEARCH)
                            addBottomView(
                                view = this
                            )
                        }
                }

                // update search bar text
                searchBar?.setButtonText(searchBarRenderModel.searchHint)
            }
            // Skipped when the badge was disabled, because reading an unassigned lateinit would
            // throw.
            if (::renderCartBadge.isInitialized) renderCartBadge(model.headerData.cartBadge)
        }
    }
}
