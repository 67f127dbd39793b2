/*
 * Renders the storefront screen: a top navigation layout with a swappable header, a list of
 * content rows driven by a delegating adapter, a notification tray, and toasts anchored above the
 * bottom inset. Each call to render builds the adapter once item card configuration first appears,
 * fires the view-appeared callback once until it is re-armed, passes the content event to an LCE
 * renderer, and hands header content to HeaderRendering, which picks a header implementation by
 * the Either variant. The adapter, the previously rendered model and the current header view are
 * kept between calls. Bottom-inset changes from the tab inset manager resize the list's bottom
 * space, the tray and the toast anchor together.
 */
package com.instacart.client.storefront

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICBottomSpaceItemDecoration
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICProgressIndicatorDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.updateSize
import com.instacart.client.doubledecker.ICDoubleDeckerAdapterDelegateFactoryImpl
import com.instacart.client.storefront.impl.databinding.IcStorefrontScreenBinding
import com.instacart.client.hero.banner.ICImageOnlyHeroBannerAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.content.banner.header.ICHeaderBannerDelegateFactory
import com.instacart.client.storefront.content.banner.richtext.ICRichTextBannerDelegateFactory
import com.instacart.client.storefront.content.banner.text.ICLogoWithTextBannerAdapterDelegate
import com.instacart.client.storefront.content.video.ICVideoCardDelegateFactory
import com.instacart.client.storefront.header.ICStorefrontCustomHeaderView
import com.instacart.client.storefront.header.ICStorefrontHeaderRefreshRenderView
import com.instacart.client.storefront.header.ICStorefrontHeaderRenderModel
import com.instacart.client.storefront.header.ICStorefrontRefreshedHeaderLayout
import com.instacart.client.storefront.header.ICUpcomingDeliveryDelegateFactory
import com.instacart.client.storefront.header.servicetype.ICPickupLocationChooserDelegateFactory
import com.instacart.client.storefront.header.servicetype.ICServiceTypeRenderModel
import com.instacart.client.storefront.header.servicetype.ServiceTypeHeaderViewFactory
import com.instacart.client.storefront.header.servicetype.ICServiceTypeWithAvailabilityDelegateFactory
import com.instacart.client.storefront.promotion.ICPromotionView
import com.instacart.client.toasts.ICNotificationTrayRenderView
import com.instacart.client.toasts.ICNotificationTrayViewFactory
import com.instacart.client.ui.ICTabInsetManager
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate
import com.instacart.client.ui.dismissablebanner.ICDismissableBannerDelegateFactory
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.design.organisms.Toast
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.Type

/**
 * Acts as both the view provider, exposing the binding's root layout, and the render target for
 * storefront models; the adapter factory is used only inside render when the adapter is first
 * built.
 */
class ICStorefrontScreen(
    private val binding: IcStorefrontScreenBinding,
    factory: ICStorefrontAdapterFactory
) : ICViewProvider, RenderView<ICStorefrontRenderModel> {

    private val topBar = binding.icStorefrontScreenTopNavigation
    private val recyclerView = binding.icStorefrontScreenList
    private val headerRendering = HeaderRendering()
    /**
     * Stays null until a model carries item card configuration, so rows that the LCE renderer
     * delivers before then are dropped by the safe calls.
     */
    private var adapter: ICSimpleDelegatingAdapter? = null
    /**
     * Holds the previously rendered model; it is assigned at the end of render, after renderLce
     * has run, so the LCE callback always sees the prior model rather than the current one.
     */
    private var model: ICStorefrontRenderModel? = null

    // While content is still loading the list is fully replaced, afterwards changes are diffed.
    private val renderLce = topBar.createLceRenderer(recyclerView).build { rows: List<Any> ->
        val isInitialLoad = model?.contentEvent?.isLoading() != false
        // A null previous model or previous content event makes the comparison true, so the first
        // render, and any render following one whose content was still loading, replaces every
        // row; only after a render with non-loading content are rows passed to applyChanges.
        if (isInitialLoad) {
            adapter?.setItems(rows)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.applyChanges(rows)
        }
    }
    /**
     * Reading rootView here works because it is a getter on the binding with no backing field, so
     * it is available during property initialization.
     */
    private val notificationTrayView: ICNotificationTrayRenderView =
        ICAndroidDi.getDependency(rootView.context, ICNotificationTrayViewFactory::class).create(topBar)
    /**
     * Created without an inset; its bottom space is set later by the tab inset listener.
     */
    private val bottomSpaceDecoration = ICBottomSpaceItemDecoration(recyclerView)

    override val rootView: ICTopNavigationLayout
        get() = binding.rootView

    init {
        topBar.showCenterImageOnlyWhenCollapsed = true
        topBar.resolveImageVisibility(false)
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        // On every inset change the same bottom value goes to the list decoration, the
        // notification tray and the toast anchor's height, while the anchor keeps its current
        // width.
        ICTabInsetManager.registerListener(rootView, object : ICTabInsetManager.Listener {
            override fun onInsetsChanged(bottom: ICTabInsetManager.BottomInset) {
                bottomSpaceDecoration.setBottomInset(bottom.value)
                notificationTrayView.setBottomInset(bottom.value)
                val toastAnchorView = binding.icStorefrontScreenToastBottomAnchorView
                toastAnchorView.updateSize(toastAnchorView.width, bottom.value)
            }
        })
        // Toasts anchor to the view whose height follows the bottom inset, so they appear above
        // whatever the tab bar covers.
        Toast.configure(rootView) {
            setBottomAnchorView(binding.icStorefrontScreenToastBottomAnchorView)
        }
    }

    override val render = Renderer<ICStorefrontRenderModel> { model ->
        model.itemCardConfig?.let { itemCardConfig ->
            if (adapter == null) {
                // Built only once: the item card configuration from the first model that has one
                // is captured by the carousel, grid and double-decker delegates, and later
                // configurations do not rebuild them. Most delegates are wrapped by the trackable
                // decorator, while a few, such as the error, divider, progress, row, section,
                // space and service-type delegates, are not. The double-decker factory is cast to
                // its Impl class, so any other implementation throws ClassCastException here.
                adapter = ICSimpleDelegatingAdapter.build(
                    ICErrorViewAdapterDelegate(),
                    ICDividerRenderModel.Delegate(),
                    factory.trackableDelegateFactory.decorate(
                        ICDismissableBannerDelegateFactory.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        ICHeaderBannerDelegateFactory.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        ICRichTextBannerDelegateFactory.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        factory.itemCarouselDelegateFactory.createDelegate(itemCardConfig)
                    ),
                    factory.trackableDelegateFactory.decorate(
                        factory.itemGridDelegateFactory.createDelegate(itemCardConfig)
                    ),
                    ICProgressIndicatorDelegate(),
                    ICRowAdapterDelegate(),
                    ICSectionAdapterDelegate(),
                    ICAdapterDelegate.builder<ICServiceTypeRenderModel>().build(ServiceTypeHeaderViewFactory()),
                    factory.singleLineLockupRowDelegateFactory.createDelegate(),
                    ICSpaceAdapterDelegate(),
                    ICUpcomingDeliveryDelegateFactory.createDelegate(),
                    factory.trackableDelegateFactory.decorate(
                        ICImageOnlyHeroBannerAdapterDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        factory.tileCarouselDelegateFactory.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        factory.simpleCardCollectionCarouselDelegateFactory.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        ICVideoCardDelegateFactory.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        ICLogoWithTextBannerAdapterDelegate.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        factory.tileColumnDelegateFactory.createDelegate()
                    ),
                    factory.trackableDelegateFactory.decorate(
                        factory.recipeCardCarouselDelegateFactory.createDelegate()
                    ),
                    ICServiceTypeWithAvailabilityDelegateFactory.createDelegate(),
                    ICPickupLocationChooserDelegateFactory.createDelegate(),
                    factory.trackableDelegateFactory.decorate(
                        factory.slimTextBannerDelegateFactory.createDelegate()
                    ),
                    (factory.doubleDeckerDelegateFactory as ICDoubleDeckerAdapterDelegateFactoryImpl).createDelegate(itemCardConfig),
                    factory.trackableDelegateFactory.decorate(
                        factory.bannerCarouselDelegateFactory.createSecondaryBannerDelegate(
                            false,
                            factory.trackableDelegateFactory.decorate(
                                ICImageOnlyHeroBannerAdapterDelegate(ICImageOnlyHeroBannerAdapterDelegate.MARGINS_NONE)
                            )
                        )
                    )
                )
                // The adapter is attached right after it is built, so the list has no adapter
                // until a model with item card configuration arrives.
                recyclerView.adapter = adapter
            }
        }

        // The view event fires once and is re-armed when the callback goes away.
        val onViewAppeared = model.onViewAppeared
        // The tag on the root view records that the callback has fired; a model without the
        // callback clears it, so the next model that has a callback fires it again. For example,
        // with callback, callback, null, callback, it fires on the first and fourth renders.
        if (onViewAppeared == null) {
            rootView.setTag(R.id.ic__analytics_view_event_fired, null)
        } else if (rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
            rootView.setTag(R.id.ic__analytics_view_event_fired, true)
            onViewAppeared()
        }

        // Runs before this.model is updated, which is what lets the row callback compare against
        // the previous render.
        renderLce(model.contentEvent)
        // A loading header leaves the current header untouched, content is rendered through
        // HeaderRendering, and any other LCE type, such as an error, throws.
        when (val type = model.header.asLceType()) {
            is Type.Loading.UnitType -> Unit
            is Type.Content -> headerRendering.render(type.value)
            else -> throw IllegalStateException("this should not happen: $type")
        }
        // A null tray model skips rendering and leaves whatever the tray showed last.
        model.notificationTray?.let(notificationTrayView.render::invoke)
        this.model = model
    }

    /**
     * Smoothly scrolls the storefront list back to position zero (the tab's reselect action).
     */
    fun scrollToTop() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Keeps one active header view at a time; switching between the refreshed and default variants
     * resets the top bar before the new view is built.
     */
    inner class HeaderRendering {
        /**
         * Null until the first header content arrives; it then holds either a refresh view or a
         * default view.
         */
        var currentRenderView: RenderView<*>? = null

        fun render(modelEither: Either<ICStorefrontHeaderRenderModel, ICStorefrontRefreshedHeaderLayout>) {
            when (modelEither) {
                is Either.Right -> {
                    val current = currentRenderView
                    // A refresh view that already exists is reused; otherwise the top bar is
                    // cleared and a new refresh view is built from the binding.
                    val renderView: ICStorefrontHeaderRefreshRenderView = if (current !is ICStorefrontHeaderRefreshRenderView) {
                        (current as? ICStorefrontHeaderRefreshRenderView)?.disposables?.clear()
                        resetTopBar()
                        ICStorefrontHeaderRefreshRenderView(binding).also { currentRenderView = it }
                    } else {
                        current
                    }
                    renderView.render(modelEither.value)
                }
                is Either.Left -> {
                    // An existing default header is reused. When switching from a refresh view,
                    // that view's disposables are cleared and the top bar reset before the home
                    // header is built.
                    val renderView: ICStorefrontDefaultHeaderRenderView = currentRenderView as? ICStorefrontDefaultHeaderRenderView
                        ?: run {
                            (currentRenderView as? ICStorefrontHeaderRefreshRenderView)?.disposables?.clear()
                            resetTopBar()
                            homeHeader().also { currentRenderView = it }
                        }
                    renderView.render(modelEither.value)
                }
            }
        }

        /**
         * Clears the custom toolbar, navigation view, menu and bottom views so the incoming header
         * does not pile its views on top of the previous header's.
         */
        private fun resetTopBar() {
            topBar.clearCustomToolbarView()
            topBar.clearCustomNavigationView()
            topBar.clearMenu()
            topBar.clearBottomViews()
        }

        /**
         * Creates the header, search bar and promotion views once; the returned renderers close
         * over them, so later renders only update these same views.
         */
        private fun homeHeader(): ICStorefrontDefaultHeaderRenderView {
            val collapsedHeaderView = ICStorefrontCustomHeaderView(rootView.context).also {
                topBar.setHeaderView(it)
            }
            val searchBar = SearchBar(rootView.context).apply {
                setMode(SearchBar.Mode.BUTTON)
                setShownOnSurface(true)
            }
            // The search bar is added before the promotion view, which fixes their order among the
            // bottom views.
            topBar.addBottomView(searchBar, null, null)
            val promoViewModel = ICPromotionView(rootView.context)
            topBar.addBottomView(promoViewModel, Dimension.Pixel(0), Dimension.Pixel(0))
            return ICStorefrontDefaultHeaderRenderView(
                renderHeader = Renderer { header ->
                    topBar.setCenterImage(header.collapsedRetailer.logo)
                    topBar.setCenterImageOnClickListener(
                        header.collapsedRetailer.contentDescription,
                        header.collapsedRetailer.onSelected?.ignoredParam<View>()
                    )
                    // Missing values fall back to harmless defaults: an empty title, no-op
                    // callbacks for the title and logo, and an empty action label.
                    collapsedHeaderView.setTitle(header.retailerName.orEmpty())
                    collapsedHeaderView.setOnTitleSelected(header.onRetailerNameSelected ?: {})
                    collapsedHeaderView.setActionView(header.retailerInfoLabel?.asText(rootView) ?: "")
                    // Unlike the title and logo handlers, this one is passed through as is and may
                    // be null.
                    collapsedHeaderView.setOnActionSelected(header.onRetailerInfoLabelSelected)
                    // A null background or logo skips the setter, so the previously set image
                    // stays.
                    header.retailerBackground?.let { collapsedHeaderView.setRetailerBackgroundImage(it) }
                    header.retailerLogo?.let { collapsedHeaderView.setRetailerLogo(it) }
                    collapsedHeaderView.setOnRetailerLogoSelected(header.onRetailerLogoSelected ?: {})
                    // Visibility follows the presence of a promotion; when it is null the view is
                    // hidden and the old promotion is not re-rendered.
                    promoViewModel.visibility = if (header.promotion == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    header.promotion?.let(promoViewModel.render::invoke)
                },
                renderSearchBar = Renderer { searchBarModel ->
                    searchBar.visibility = if (searchBarModel == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // When the model is null the bar is only hidden, and its previous text and
                    // listener remain in place.
                    if (searchBarModel != null) {
                        searchBar.setButtonText(searchBarModel.text.asText(rootView))
                        searchBar.setOnSearchBarSelected {
                            searchBarModel.onSelected()
                        }
                    }
                },
                renderNavigationButton = Renderer {
                    topBar.setNavigationButton(it)
                },
                renderCartBadge = topBar.createCartBadgeRenderer()
            )
        }

        inner class ICStorefrontDefaultHeaderRenderView(
            val renderHeader: Renderer<ICStorefrontHeaderRenderModel>,
            val renderSearchBar: Renderer<ICStorefrontHeaderRenderModel.SearchBar?>,
            val renderNavigationButton: Renderer<ICNavigationButton?>,
            val renderCartBadge: Renderer<ICCartBadgeRenderModel>
        ) : RenderView<ICStorefrontHeaderRenderModel> {
            /**
             * The parts are rendered in a fixed order: header content, then the navigation button,
             * the cart badge and finally the search bar.
             */
            override val render: Renderer<ICStorefrontHeaderRenderModel> = Renderer {
                renderHeader(it)
                renderNavigationButton(it.navigationButton)
                renderCartBadge(it.cartBadge)
                renderSearchBar(it.searchBar)
            }
        }
    }
}
