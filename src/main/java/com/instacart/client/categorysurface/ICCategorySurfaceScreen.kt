/*
 * Renders a category surface model into a top navigation bar and a vertical list, both taken from
 * the referral screen binding. The constructor builds one delegating adapter, then wraps it in an
 * LCE renderer that pushes loaded item lists into it. The init block attaches the layout manager
 * and adapter. Each render call hands the model's fields to small renderers in a fixed order:
 * content, cart badge, scroll, status bar, tabs, header. A null header is handled after them by
 * clearing the visual header and showing the model's plain title.
 */
package com.instacart.client.categorysurface

import android.view.ViewGroup
import com.instacart.client.core.views.util.getActivity
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModel
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.getActivity as getViewActivity
import com.instacart.client.referral.impl.databinding.IcScreenReferralBinding
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.ICEmptyStateAdapterDelegate
import com.instacart.design.organisms.ICStoreRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.organisms.visualheader.ImageHeaderData
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

/**
 * The header code casts the binding's root view to ICTopNavigationLayout with a hard cast, so that
 * root must be of that type or rendering a header throws ClassCastException.
 */
class ICCategorySurfaceScreen(
    binding: IcScreenReferralBinding,
    factory: ICCategorySurfaceAdapterFactory
) : RenderView<ICCategorySurfaceRenderModel> {
    private val topBar = binding.rootView
    private val renderCartBadge = topBar.createCartBadgeRenderer()
    private val recyclerView = binding.icReferralList
    /**
     * The registered delegates decide which item models the list can bind. Most come from the
     * injected factory, and the rest are plain design-library delegates.
     */
    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICRowAdapterDelegate())
        registerDelegate(ICDividerRenderModel.delegate())
        registerDelegate(ICSpaceAdapterDelegate())
        registerDelegate(ICEmptyStateAdapterDelegate())
        registerDelegate(factory.pillsFlexLayoutDelegateFactory.createDelegate())
        registerDelegate(factory.loadingRetailerRowDelegateFactory.createDelegate())
        registerDelegate(factory.loadingCardCarouselRowDelegateFactory.createDelegate())
        registerDelegate(factory.loadingRetailerCollectionsRowDelegateFactory.createDelegate())
        // The store row delegate is registered only in its decorated form, passed through the
        // trackable decorator.
        registerDelegate(
            factory.trackableDelegateFactory.decorate(
                ICStoreRowAdapterDelegate()
            )
        )
        registerDelegate(factory.retailerCollectionDelegateFactory.createDelegate())
        registerDelegate(ICSectionAdapterDelegate())
        registerDelegate(factory.expressCreditBackDelegateFactory.createDelegate())
    }
    /**
     * Only the loaded list reaches the adapter through applyChanges. The LCE renderer is built on
     * the top bar and recycler view and takes the model's content event.
     */
    private val renderLce: Renderer<UCT<List<Any>>> = topBar
        .createLceRenderer(recyclerView)
        .build<List<Any>> { data ->
            adapter.applyChanges(data)
        }

    /**
     * Any non-null id scrolls back to the first position, whatever its value. Null leaves the
     * scroll position alone.
     */
    private val scrollToTop = Renderer<Int?> { scrollToTopId ->
        scrollToTopId?.let { id ->
            recyclerView.scrollToPosition(0)
        }
    }
    /**
     * Null keeps whatever status bar style is already set. True or false is applied to the hosting
     * activity.
     */
    private val renderStatusBar = Renderer<Boolean?> { isLightStatusBar ->
        if (isLightStatusBar != null) {
            ICAppStyleExtensions.setLightStatusBarEnabled(topBar.context.getActivity(), isLightStatusBar)
        }
    }

    /**
     * The customization runs on every render, even when the tab model is null, and null is then
     * passed to setTabs as well.
     */
    private val renderTabs = Renderer<TabLayout.Model?> { tabMode ->
        topBar.setTabLayoutCustomization {
            it.tabMode = 0
            // reset tab top margin
            (it.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply { topMargin = 0 }
        }
        topBar.setTabs(tabMode)
    }

    /**
     * A null header returns at once here. The render method clears the visual header for that case
     * after this renderer runs.
     */
    private val renderHeader = Renderer<ICCollectionHubHeaderRenderModel?> {
        headerRenderModel ->
        val topNavBarLayout = topBar as ICTopNavigationLayout
        if (headerRenderModel == null) return@Renderer

        // Lift-on-scroll is turned on for both header variants before the variant is checked.
        topNavBarLayout.setLiftOnScroll(true)
        when (headerRenderModel.headerVariant) {
            ICCollectionHubHeaderRenderModel.HeaderVariant.Collapsed -> {
                topNavBarLayout.setTitle(headerRenderModel.title)
                topNavBarLayout.setCollapsed(true)
            }

            ICCollectionHubHeaderRenderModel.HeaderVariant.Visual -> {
                // A Visual header with no banner variant changes nothing past lift-on-scroll, so
                // the previous header stays on screen.
                if (headerRenderModel.bannerVariant != null) {
                    val headerData =
                        ImageHeaderData(
                            title = headerRenderModel.title,
                            titleTextColor = headerRenderModel.titleColor,
                            subtitle = headerRenderModel.subtitle,
                            subtitleTextColor = headerRenderModel.subtitleColor,
                            image = headerRenderModel.image,
                            backgroundColor = headerRenderModel.backgroundColor
                                ?: ResourceColor(R.color.ds_navigation_top_background),
                            gradientEnabled = headerRenderModel.textGradientEnabled,
                            subtitleTrailingIcon = headerRenderModel.subtitleTrailingIcon,
                            onSubtitleClick = headerRenderModel.onSubtitleClicked
                        )
                    topNavBarLayout.setCollapsed(false)

                    // Only the Occasion banner gets a fixed-height image header. Every other
                    // non-null banner variant wraps its content height.
                    val imageHeader = if (headerRenderModel.bannerVariant == ICCollectionHubHeaderRenderModel.BannerVariant.Occasion) {
                        VisualHeader.ImageHeader.FixedHeight(headerData)
                    } else {
                        VisualHeader.ImageHeader.WrappedHeight(headerData)
                    }
                    topNavBarLayout.setVisualHeader(
                        imageHeader,
                        {
                            // Worked cases: if the header reports true, the result is true. If it
                            // reports false, the result is true only outside dark mode, so false
                            // plus dark mode gives a dark status bar.
                            val isLightStatusBar = it || !ICContexts.isAppInDarkMode(topNavBarLayout.getViewActivity())

                            // Light status bar when requested or when the app is not in dark mode
                            headerRenderModel.updateStatusBar(isLightStatusBar)
                        },
                    )
                }
            }
        }
    }

    init {
        recyclerView.layoutManager = ICLinearLayoutManager(topBar.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * The null-header reset below has to follow renderHeader, because that renderer returns early
     * on null and leaves the bar unchanged.
     */
    override val render = Renderer<ICCategorySurfaceRenderModel> { renderModel ->
        renderLce(renderModel.contentEvent)
        renderCartBadge(renderModel.cartBadge)
        scrollToTop(renderModel.scrollToTopId)
        renderStatusBar(renderModel.isLightStatusBar)
        renderTabs(renderModel.tabModel)
        renderHeader(renderModel.header)
        // With no header model, any visual header is removed and the bar shows the model's own
        // title.
        if (renderModel.header == null) {
            val topNavBarLayout = topBar as ICTopNavigationLayout
            topNavBarLayout.setVisualHeader(null, null)
            topNavBarLayout.setTitle(renderModel.title)
        }
    }
}
