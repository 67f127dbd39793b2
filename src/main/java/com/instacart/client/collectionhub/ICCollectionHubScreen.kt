/*
 * Binds a collection hub render model onto a top bar view and a vertical list. The render entry
 * point hands each slice of the model to its own renderer, so the navigation button, header, tabs,
 * status bar, cart badge, list content and scroll requests are each updated separately. List rows
 * go through one delegating adapter whose delegates are built once from the injected factory, and
 * content updates reach it through the LCE renderer. Header rendering reads and writes the
 * coachmark handler's store, so the address coachmark limits carry across renders. A tag on the
 * root view keeps the view-appeared callback from firing on every render.
 */
package com.instacart.client.collectionhub

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.views.util.getActivity
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.collectionhub.coachmark.ICCollectionHubCoachmarkHandler
import com.instacart.client.collectionhub.impl.databinding.IcCollectionHubScreenBinding
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModel
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModel
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubTabsRenderModel
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.getActivity as getViewActivity
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.buildDividerDelegate
import com.instacart.design.extensions.setAddressSelectorView
import com.instacart.design.icon.Icon
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.molecules.ICHeaderActionView
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.ICEmptyStateAdapterDelegate
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICStoreRowAdapterDelegate
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.design.organisms.coachmarks.CoachmarkComponentImpl
import com.instacart.design.organisms.visualheader.ImageHeaderData
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * The binding's root serves as the top bar. Property initializers run in declaration order, so the
 * list and adapter already exist when the init block attaches them.
 */
class ICCollectionHubScreen(
    binding: IcCollectionHubScreenBinding,
    factory: ICCollectionHubAdapterFactory,
    val coachmarkHandler: ICCollectionHubCoachmarkHandler
) : RenderView<ICCollectionHubRenderModel> {
    val topBar = binding.rootView
    val renderCartBadge = topBar.createCartBadgeRenderer()
    val recyclerView = binding.icCategoryHubScreenList
    /**
     * Each row model is drawn by whichever of these delegates handles it. The two item-card
     * delegates differ only in variant (small for the carousel, control for the grid), and the
     * child collection CTA delegate is wrapped by the trackable row factory.
     */
    val adapter = ICSimpleDelegatingAdapter.build(
        ICStoreRowAdapterDelegate(),
        ICAdapterDelegate.builder(ICDividerRenderModel::class.java, null).apply {
            // Divider rows use identity-based diffing, have no span count and are left out of the
            // accessibility item count.
            differ = ICIdentifiableDiffer
            spanCount = null
            shouldCountForAccessibility = false
        }.buildDividerDelegate(),
        ICSpaceAdapterDelegate(),
        factory.itemCardCarouselDelegateFactory.createDelegate(
            ICItemCardConfig(ItemCardVariant.SMALL, true)
        ),
        factory.itemCardGridDelegateFactory.createDelegate(
            ICItemCardConfig(ItemCardVariant.CONTROL, true)
        ),
        ICEmptyStateAdapterDelegate(),
        factory.flashSaleSectionRowDelegateFactory.createDelegate(),
        factory.valuePropBannerDelegateFactory.createDelegate(),
        factory.placementHeaderDelegateFactory.createDelegate(),
        factory.placementHeaderDelegateFactory.createLockupDelegate(),
        factory.trackableRowDelegateFactory.decorate(
            factory.childCollectionCtaDelegateFactory.createDelegate()
        )
    )

    /**
     * The lambda receives the row list for the content state and diffs it into the shared adapter.
     */
    val renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> {
        adapter.applyChanges(it)
    }

    /**
     * A null model returns early, leaving the top bar's current header, address selector and title
     * untouched.
     */
    val renderHeader = Renderer<ICCollectionHubHeaderRenderModel?> { renderModel ->
        renderModel ?: return@Renderer
        topBar.setLiftOnScroll(true)

        if (renderModel.showAddressSelector && renderModel.userAddressOneLine.isNotNullOrBlank()) {
            // A new action view is built on every header render and replaces the previous
            // selector. Its click reads the callback only when clicked and does nothing if that
            // callback is null.
            val userAddressSelectorView = ICHeaderActionView(topBar.context).apply {
                setActionViewText(renderModel.userAddressOneLine)
                setActionIcon(Icon.CHEVRON_DOWN)
                setBackgroundResource(R.drawable.ic__header_action_view_background)
                setOnActionViewClicked {
                    renderModel.userAddressSelectorClicked?.invoke()
                }
            }
            topBar.setAddressSelectorView(userAddressSelectorView)

            // The coachmark is shown at most once per session and only while it has been shown no more than 3 times
            val displayedCount = coachmarkHandler.store.addressCoachmarkDisplayedCount
            // Example: with a stored count of 3 and no display yet this session, the check passes,
            // the coachmark shows and the count becomes 4. Any later session sees 4 > 3 and skips
            // it.
            if (!(coachmarkHandler.store.addressCoachmarkDisplayedInSession || displayedCount > 3)) {
                val coachmarkText = renderModel.addressSelectorCoachmarkText
                if (coachmarkText != null) {
                    val resources = topBar.resources
                    // Offset by the status bar height, falling back to 25dp
                    var statusBarHeight = ILDisplayUtils.dpToPx(25)
                    // The platform status bar dimension is looked up by name. A zero identifier
                    // means it was not found, and the 25dp fallback is kept.
                    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (identifier > 0) {
                        statusBarHeight = resources.getDimensionPixelSize(identifier)
                    } else {
                        ICLog.d("No status height!")
                    }
                    // The coachmark is anchored below the selector view, with the status bar
                    // height passed in as an offset.
                    CoachmarkComponentImpl(userAddressSelectorView, Coachmark.Display.BELOW, false, statusBarHeight)
                        .show(Coachmark(coachmarkText))
                    // The counters change only after a coachmark is actually shown. With null
                    // coachmark text, nothing is recorded and a later render can still show it.
                    coachmarkHandler.store.addressCoachmarkDisplayedCount =
                        coachmarkHandler.store.addressCoachmarkDisplayedCount + 1
                    coachmarkHandler.store.addressCoachmarkDisplayedInSession = true
                }
            }
        }

        // A visual header needs both the Visual variant and a non-null banner variant. Visual with
        // a null banner variant matches neither branch below, and neither does any variant other
        // than Collapsed.
        val hasVisualHeader = renderModel.headerVariant == ICCollectionHubHeaderRenderModel.HeaderVariant.Visual &&
            renderModel.bannerVariant != null

        if (hasVisualHeader) {
            // A missing background color falls back to the navigation top background color
            // resource.
            val headerData = ImageHeaderData(
                renderModel.title,
                renderModel.titleColor,
                renderModel.subtitle,
                renderModel.subtitleColor,
                renderModel.image,
                renderModel.backgroundColor ?: ResourceColor(
                    R.color.ds_navigation_top_background
                ),
                renderModel.textGradientEnabled,
                renderModel.subtitleTrailingIcon,
                renderModel.onSubtitleClicked
            )
            // The bar is expanded for the image header. The Collapsed branch below does the
            // opposite and shows only a plain title.
            topBar.setCollapsed(false)
            topBar.setVisualHeader(
                when (renderModel.bannerVariant) {
                    // Occasion banners get a fixed-height image header. Every other banner variant
                    // wraps to its content height.
                    ICCollectionHubHeaderRenderModel.BannerVariant.Occasion -> VisualHeader.ImageHeader.FixedHeight(headerData)
                    else -> VisualHeader.ImageHeader.WrappedHeight(headerData)
                },
                { collapsed ->
                    // Light status bar when collapsed or when the app is not in dark mode
                    val isLightStatusBar =
                        collapsed || !ICContexts.isAppInDarkMode(topBar.getViewActivity())
                    // Example: an expanded header in dark mode gives false. Once the header is
                    // collapsed, the value is always true, whatever the theme.
                    renderModel.updateStatusBar.invoke(isLightStatusBar)
                }
            )
        } else if (renderModel.headerVariant == ICCollectionHubHeaderRenderModel.HeaderVariant.Collapsed) {
            topBar.setTitle(renderModel.title)
            topBar.setCollapsed(true)
        }
    }

    /**
     * A null value leaves the status bar as it is. Otherwise light status bar mode is set on the
     * activity behind the top bar's context.
     */
    val renderStatusBar = Renderer<Boolean?> { renderModel ->
        renderModel?.let {
            ICAppStyleExtensions.setLightStatusBarEnabled(topBar.context.getActivity(), it)
        }
    }

    /**
     * Any positive request id scrolls to the top on every render that carries it. Zero or negative
     * ids do nothing.
     */
    val renderScrollToTop = Renderer<Int> { renderModel ->
        if (renderModel > 0) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Only a TabLayout model gets its top margin cleared. The model, including null, is then
     * always forwarded to the top bar.
     */
    val renderTabs = Renderer<ICCollectionHubTabsRenderModel?> { renderModel ->
        if (renderModel?.tabModel is TabLayout.Model) {
            topBar.setTabLayoutCustomization {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            }
        }
        topBar.setTabModel(renderModel?.tabModel)
    }

    init {
        // The list uses a vertical linear layout that is not reversed.
        recyclerView.layoutManager = ICLinearLayoutManager(binding.rootView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    val renderNavigationButton = Renderer<ICNavigationButton?> { renderModel ->
        topBar.setNavigationButton(renderModel)
    }

    /**
     * Sub-renderers run in this fixed order on every render. Header and tab events are unwrapped
     * with contentOrNull: a null header is skipped, but a null tabs value is still passed on to
     * setTabModel.
     */
    override val render: Renderer<ICCollectionHubRenderModel> = Renderer { renderModel ->
        renderNavigationButton(renderModel.navigationButton)
        renderHeader(renderModel.headerEvent.contentOrNull())
        renderTabs(renderModel.tabsEvent.contentOrNull())
        renderStatusBar(renderModel.isLightStatusBar)
        renderCartBadge(renderModel.cartBadge)
        renderLce(renderModel.contentEvent)
        renderScrollToTop(renderModel.scrollToTopRequestId)

        // Fire the view-appeared event once until the listener is cleared
        val rootView: View = binding.rootView
        val onViewAppeared = renderModel.onViewAppeared
        // A null listener clears the tag, so the next non-null listener fires again. Example: the
        // sequence listener, listener, null, listener invokes the callback twice.
        if (onViewAppeared == null) {
            rootView.setTag(R.id.ic__analytics_view_event_fired, null)
        } else if (rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
            // The tag is set before invoking, so a render triggered from inside the callback finds
            // it set and does not fire again.
            rootView.setTag(R.id.ic__analytics_view_event_fired, true)
            onViewAppeared.invoke()
        }
    }
}
