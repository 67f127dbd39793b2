/*
 * Builds the registry that maps each ICModules type constant to the section provider used to
 * render that module in a container grid. The providers are wired from the constructor arguments,
 * the Dependencies object and the item module component. Construction runs init, which only
 * assigns javax.inject Provider fields that build banner-related providers on demand.
 * sectionProviders() builds the remaining providers directly, asks those Provider fields for the
 * banner ones, registers everything into ICModuleSectionProviders.Builder and returns the result.
 * Each dependency accessor's result is passed through Objects.requireNonNull, so a null throws
 * NullPointerException at the point it is needed, and the component keeps no cache of its own.
 */
package com.instacart.client.containers

import com.instacart.client.api.modules.ICModule
import com.instacart.client.modules.sections.ICSectionProviderDefinition
import android.content.Context

import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionProvider
import com.instacart.client.ICDeviceInfo
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.ICModules
import com.instacart.client.browse.search.ICSearchMessagingModuleRouter
import com.instacart.client.browse.search.ICSearchOtherRetailerModuleRouter
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfigImpl
import com.instacart.client.containeritem.grid.ICGenericItemGridSectionProviderImpl
import com.instacart.client.containeritem.grid.ICItemGridSectionRowFactoryImpl
import com.instacart.client.containeritem.modules.items.ICItemModuleComponent
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderFactory
import com.instacart.client.containeritem.modules.items.ICItemsListWithDynamicHeaderSectionProvider
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.minibrowse.ICMiniBrowseModuleFormula
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.banners.ICActionableAwarenessBannerFormula
import com.instacart.client.modules.banners.ICImageTextCtaSectionProvider
import com.instacart.client.modules.cards.ICBannerCardCarouselSectionProvider
import com.instacart.client.modules.cards.ICCardControllerFactory
import com.instacart.client.modules.cards.ICMultipleBannerCardSectionProvider
import com.instacart.client.modules.cards.ICSingleBannerCardSectionProvider
import com.instacart.client.modules.cards.alcohol.ICAlcoholPromotionBannerSectionProvider
import com.instacart.client.modules.cards.alcohol.ICAlcoholPromotionBannerUseCase
import com.instacart.client.modules.cards.dismissablebanner.ICDismissableBannerSectionProvider
import com.instacart.client.modules.cards.herobanner.ICHeroBannerSectionProvider
import com.instacart.client.modules.cart.ICCartProgressModuleDataService
import com.instacart.client.modules.cart.ICCartProgressSectionProvider
import com.instacart.client.modules.footer.ICBrowseFooterSectionProvider
import com.instacart.client.modules.headers.ICBrowseHeaderSectionProvider
import com.instacart.client.modules.headers.ICGraphicsBrowseHeaderSectionProvider
import com.instacart.client.modules.headers.ICHeaderWithTabsModuleFormula
import com.instacart.client.modules.items.ICNavigationInputItemsGridSectionProvider
import com.instacart.client.modules.items.featured.ICFeaturedProductListSectionProvider
import com.instacart.client.modules.items.stacked.ICStackedItemsListSectionProvider
import com.instacart.client.modules.nav.ICNavigationLinksListSectionProvider
import com.instacart.client.modules.nav.ICNavigationLinksSectionProvider
import com.instacart.client.modules.search.ICSearchMessagingModuleFormula
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.toSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory

import dagger.internal.InstanceFactory

import java.util.Objects

import javax.inject.Provider

/**
 * The init block runs during construction, so every lateinit field is assigned before any method
 * can be called on an instance. The values stored as properties feed both the Provider fields and
 * sectionProviders().
 */
class DaggerICContainerGridComponent(
    val dependencies: ICBrowseContainerGridDI.Dependencies,
    val iCItemModuleComponent: ICItemModuleComponent,
    val configuration: ICContainerGridSectionFactory.Configuration,
    val messagingClickActionRouter: ICSearchMessagingModuleRouter,
    router: ICSearchOtherRetailerModuleRouter,
    container: ICComputedContainer<*>,
    states: ICModuleSavedStates,
    val rowProvider: ICGeneralRowFactory,
    val actionRouter: ICActionRouter
) {
    /**
     * Wraps the constructor's actionRouter, so every get() returns that same instance instead of
     * building one.
     */
    lateinit var actionRouterProvider: Provider<ICActionRouter>

    /**
     * Calls dependencies.containerAnalyticsService() on each get(). Shared by the module action
     * router factory provider and the dismissable banner provider.
     */
    lateinit var containerAnalyticsServiceProvider: Provider<ICContainerAnalyticsService>

    /**
     * Each get() builds a new ICModuleActionRouterFactory from the same action router and a
     * freshly fetched analytics service, matching what iCModuleActionRouterFactory() builds
     * directly. Every banner Provider below depends on it.
     */
    lateinit var createModuleActionRouterFactoryProvider: Provider<ICModuleActionRouterFactory>

    /**
     * Used by the card controller factory, alcohol promotion and hero banner providers. The null
     * check runs on each get(), not at construction.
     */
    lateinit var analyticsInterfaceProvider: Provider<ICAnalyticsInterface>

    /**
     * Each get() creates a new card controller factory, which in turn creates a new action router
     * factory, so the carousel, multiple and single banner card providers never share one.
     */
    lateinit var iCCardControllerFactoryProvider: Provider<ICCardControllerFactory>

    /**
     * Read in sectionProviders() only when deviceInfo.isTablet is true.
     */
    lateinit var iCBannerCardCarouselSectionProvider: Provider<ICBannerCardCarouselSectionProvider>

    /**
     * Holds the same rowProvider instance as the constructor property, wrapped so it can be passed
     * on as a Provider. Only the multiple banner card provider uses it.
     */
    lateinit var rowProvider2: Provider<ICGeneralRowFactory>

    /**
     * Read only on non-tablet devices. Building one also builds a new card controller factory and
     * takes the shared row factory.
     */
    lateinit var iCMultipleBannerCardSectionProvider: Provider<ICMultipleBannerCardSectionProvider>

    /**
     * Read only on non-tablet devices. Unlike the multiple banner card provider, it takes no row
     * factory.
     */
    lateinit var iCSingleBannerCardSectionProvider: Provider<ICSingleBannerCardSectionProvider>

    /**
     * Fetches the Context from dependencies on each get(). Used by the alcohol promotion,
     * dismissable and hero banner providers.
     */
    lateinit var contextProvider: Provider<Context>

    /**
     * Consumed only by the alcohol promotion use case provider.
     */
    lateinit var apiServerProvider: Provider<ICApiServer>

    /**
     * Each get() builds a new use case around the API server. Only the alcohol promotion banner
     * provider calls it.
     */
    lateinit var iCAlcoholPromotionBannerUseCaseProvider: Provider<ICAlcoholPromotionBannerUseCase>

    /**
     * Building one resolves four providers in turn: context, a new action router factory, the
     * analytics interface, and a new use case that itself fetches the API server. It is read only
     * on non-tablet devices.
     */
    lateinit var iCAlcoholPromotionBannerSectionProvider: Provider<ICAlcoholPromotionBannerSectionProvider>

    /**
     * Feeds only the dismissable banner provider. sectionProviders() reads device info from
     * dependencies directly instead.
     */
    lateinit var deviceInfoProvider: Provider<ICDeviceInfo>

    /**
     * Registered on every device type. Each get() constructs a new provider from context, a new
     * action router factory, the container analytics service and device info.
     */
    lateinit var iCDismissableBannerSectionProvider: Provider<ICDismissableBannerSectionProvider>

    /**
     * Registered on every device type. Each get() constructs a new provider from context, a new
     * action router factory and the analytics interface.
     */
    lateinit var iCHeroBannerSectionProvider: Provider<ICHeroBannerSectionProvider>

    /**
     * Each call builds a new inline item provider around the item module component's item manager
     * factory. sectionProviders() calls it separately for the stacked, featured and generic grid
     * providers, so those three do not share an instance. A null item manager factory throws
     * NullPointerException with the given message.
     */
    fun iCInlineItemSectionProvider(): ICInlineItemSectionProvider {
        return ICInlineItemSectionProvider(
            Objects.requireNonNull(
                iCItemModuleComponent.itemManagerFactory(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
    }

    /**
     * Builds a new factory on every call from the constructor's action router and the
     * dependencies' container analytics service. sectionProviders() calls it once per consumer, so
     * each section provider or formula holds its own factory. A null analytics service throws
     * NullPointerException.
     */
    fun iCModuleActionRouterFactory(): ICModuleActionRouterFactory {
        return ICModuleActionRouterFactory(
            actionRouter,
            Objects.requireNonNull(
                dependencies.containerAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
    }

    /**
     * Constructs every built-in section provider and registers each under its ICModules type
     * constant. It then adds configuration.additionalProviders and returns the built registry.
     * Each call makes a fresh set of objects. A null from any dependency accessor, or from a
     * factory's create(), aborts the whole call with NullPointerException, so no partial registry
     * is returned.
     */
    fun sectionProviders(): ICModuleSectionProviders {
        // Fetched first because, near the end, it decides whether the tablet carousel type or the
        // non-tablet banner card types get registered.
        val deviceInfo = Objects.requireNonNull(
            dependencies.deviceInfo(),
            "Cannot return null from a non-@Nullable component method"
        )
        val errorActionRouterFactory = iCModuleActionRouterFactory()
        val errorModuleSectionProviderFactory = Objects.requireNonNull(
            dependencies.errorModuleSectionProviderFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The error provider is made by a factory from dependencies and receives its own action
        // router factory. create() is null-checked too, so a factory that returns null stops the
        // build here.
        val errorModuleSectionProvider = Objects.requireNonNull(
            errorModuleSectionProviderFactory.create(errorActionRouterFactory),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        val navigationLinksListSectionProvider = ICNavigationLinksListSectionProvider(
            iCModuleActionRouterFactory(), rowProvider
        )
        // The grid and list providers come ready-made from the item module component. Each is
        // later registered under two module types, so both types share one instance.
        val gridSectionProvider = Objects.requireNonNull(
            iCItemModuleComponent.gridProvider(),
            "Cannot return null from a non-@Nullable component method"
        )
        val itemsListSectionProvider = Objects.requireNonNull(
            iCItemModuleComponent.listProvider(),
            "Cannot return null from a non-@Nullable component method"
        )
        // moduleDataService() is called again below for cart progress, mini browse and navigation
        // links. Whether those calls return one shared instance is up to the Dependencies
        // implementation.
        val dynamicHeaderDataService = Objects.requireNonNull(
            dependencies.moduleDataService(),
            "Cannot return null from a non-@Nullable component method"
        )
        val dynamicHeaderActionRouterFactory = iCModuleActionRouterFactory()
        val itemManagerFactory = Objects.requireNonNull(
            iCItemModuleComponent.itemManagerFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        val cartUpdatedAtObserver = Objects.requireNonNull(
            dependencies.cartUpdatedAtObserver(),
            "Cannot return null from a non-@Nullable component method"
        )
        val itemsListWithDynamicHeaderSectionProvider = ICItemsListWithDynamicHeaderSectionProvider(
            dynamicHeaderDataService,
            dynamicHeaderActionRouterFactory,
            itemManagerFactory,
            cartUpdatedAtObserver,
            rowProvider
        )
        // The stacked and featured lists use the column config from dependencies. The navigation
        // input grid further down instead uses an ICContainerGridColumnConfigImpl built here from
        // context and the item delegate factory.
        val stackedColumnConfig = Objects.requireNonNull(
            dependencies.containerGridColumnConfig(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The stacked, featured and navigation input providers each get a separate
        // ICItemSectionHeaderFactory.
        val stackedHeaderFactory = ICItemSectionHeaderFactory()
        val stackedActionRouterFactory = iCModuleActionRouterFactory()
        val stackedInlineItemSectionProvider = iCInlineItemSectionProvider()
        val stackedItemsListSectionProvider = ICStackedItemsListSectionProvider(
            stackedColumnConfig,
            stackedHeaderFactory,
            stackedActionRouterFactory,
            rowProvider,
            stackedInlineItemSectionProvider
        )
        val featuredActionRouterFactory = iCModuleActionRouterFactory()
        val featuredColumnConfig = Objects.requireNonNull(
            dependencies.containerGridColumnConfig(),
            "Cannot return null from a non-@Nullable component method"
        )
        val featuredHeaderFactory = ICItemSectionHeaderFactory()
        val featuredInlineItemSectionProvider = iCInlineItemSectionProvider()
        val featuredItemSectionProvider = ICFeaturedProductListSectionProvider(
            featuredActionRouterFactory,
            featuredColumnConfig,
            featuredHeaderFactory,
            rowProvider,
            featuredInlineItemSectionProvider
        )
        val navigationInputActionRouterFactory = iCModuleActionRouterFactory()
        val context = Objects.requireNonNull(
            dependencies.context(),
            "Cannot return null from a non-@Nullable component method"
        )
        val itemDelegateFactory = Objects.requireNonNull(
            dependencies.itemDelegateFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Built on each call from context and the item delegate factory. It feeds only the generic
        // grid provider behind the navigation input grid.
        val columnConfig = ICContainerGridColumnConfigImpl(context, itemDelegateFactory)
        val gridInlineItemSectionProvider = iCInlineItemSectionProvider()
        val gridSectionRowFactory = ICItemGridSectionRowFactoryImpl()
        // The generic grid provider is never registered itself. It is wrapped by the navigation
        // input grid provider, which adds its own action router factory and header factory.
        val genericItemGridSectionProvider = ICGenericItemGridSectionProviderImpl(
            columnConfig,
            rowProvider,
            gridInlineItemSectionProvider,
            gridSectionRowFactory
        )
        val navigationInputHeaderFactory = ICItemSectionHeaderFactory()
        val navigationInputItemsGridSectionProvider = ICNavigationInputItemsGridSectionProvider(
            navigationInputActionRouterFactory,
            genericItemGridSectionProvider,
            navigationInputHeaderFactory
        )
        val browseHeaderSectionProvider = ICBrowseHeaderSectionProvider()
        val headerWithTabsModuleFormula = ICHeaderWithTabsModuleFormula(iCModuleActionRouterFactory())
        val browseFooterSectionProvider = ICBrowseFooterSectionProvider(
            iCModuleActionRouterFactory(), rowProvider
        )
        // Cart progress wraps the module data service in its own data service type before handing
        // it to the section provider.
        val cartProgressModuleDataService = ICCartProgressModuleDataService(
            Objects.requireNonNull(
                dependencies.moduleDataService(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
        val cartProgressSectionProvider = ICCartProgressSectionProvider(cartProgressModuleDataService, rowProvider)
        val mrcAnalyticsTracker = Objects.requireNonNull(
            dependencies.mrcAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        // A render model generator is created here only for the graphics browse header, and it
        // receives mrcAnalyticsTracker.
        val graphicsBrowseHeaderSectionProvider = ICGraphicsBrowseHeaderSectionProvider(
            ICHeroBannerRenderModelGenerator(mrcAnalyticsTracker)
        )
        val graphicsBannerActionRouterFactory = iCModuleActionRouterFactory()
        // The graphics and image banner providers follow the error provider's pattern: a factory
        // from dependencies gets a new action router factory, and its create() result is
        // null-checked.
        val graphicsBannerSectionProviderFactory = Objects.requireNonNull(
            dependencies.graphicsBannerSectionProviderFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        val graphicsBannerSectionProvider = Objects.requireNonNull(
            graphicsBannerSectionProviderFactory.create(graphicsBannerActionRouterFactory),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        val imageBannerActionRouterFactory = iCModuleActionRouterFactory()
        val imageBannerSectionProviderFactory = Objects.requireNonNull(
            dependencies.imageBannerSectionProviderFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        val imageBannerSectionProvider = Objects.requireNonNull(
            imageBannerSectionProviderFactory.create(imageBannerActionRouterFactory),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        val imageTextCtaSectionProvider = ICImageTextCtaSectionProvider(iCModuleActionRouterFactory())
        val miniBrowseActionRouterFactory = iCModuleActionRouterFactory()
        val miniBrowseDataService = Objects.requireNonNull(
            dependencies.moduleDataService(),
            "Cannot return null from a non-@Nullable component method"
        )
        val analyticsInterface = Objects.requireNonNull(
            dependencies.analyticsInterface(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Mini browse is a formula rather than a section provider. It is adapted through
        // toSectionProvider() when registered under TYPE_CARDS_LIST.
        val miniBrowseModuleFormula = ICMiniBrowseModuleFormula(
            miniBrowseActionRouterFactory, miniBrowseDataService, analyticsInterface
        )
        val accessibilityManager = Objects.requireNonNull(
            dependencies.accessibilityManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        val containerAnalyticsService = Objects.requireNonNull(
            dependencies.containerAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The click action pairs the constructor's messagingClickActionRouter with the container
        // analytics service. The formula also receives the accessibility manager.
        val searchMessagingClickAction = ICSearchMessagingModuleFormula.ICSearchMessagingClickAction(
            messagingClickActionRouter, containerAnalyticsService
        )
        val searchMessagingModuleFormula = ICSearchMessagingModuleFormula(accessibilityManager, searchMessagingClickAction)
        val navigationLinksDataService = Objects.requireNonNull(
            dependencies.moduleDataService(),
            "Cannot return null from a non-@Nullable component method"
        )
        val navigationLinksSectionProvider = ICNavigationLinksSectionProvider(
            navigationLinksDataService, iCModuleActionRouterFactory()
        )
        val actionableAwarenessBannerFormula = ICActionableAwarenessBannerFormula(iCModuleActionRouterFactory())

        // Registration order is: fixed list and grid types, then the device-dependent banner
        // types, then the remaining banners, headers and footer, and configuration's extra
        // definitions last.
        val builder = ICModuleSectionProviders.Builder()
        val modules = ICModules
        builder.register(modules.TYPE_ERROR, errorModuleSectionProvider)
        builder.register(modules.TYPE_NAVIGATION_LINKS, navigationLinksSectionProvider)
        builder.register(modules.TYPE_NAV_LINKS_LIST, navigationLinksListSectionProvider)
        builder.register(modules.TYPE_CART_PROGRESS, cartProgressSectionProvider)
        // TYPE_ITEMS_LIST and TYPE_ITEMS_LIST_CATEGORY map to the same provider instance.
        // TYPE_ITEMS_GRID and TYPE_ITEMS_GRID_CATEGORY do the same below.
        builder.register(modules.TYPE_ITEMS_LIST, itemsListSectionProvider)
        builder.register(modules.TYPE_ITEMS_LIST_WITH_DYNAMIC_HEADER, itemsListWithDynamicHeaderSectionProvider)
        builder.register(modules.TYPE_ITEMS_LIST_CATEGORY, itemsListSectionProvider)
        builder.register(modules.TYPE_FEATURED_PRODUCTS_LIST, featuredItemSectionProvider)
        builder.register(modules.TYPE_ITEMS_GRID, gridSectionProvider)
        builder.register(modules.TYPE_ITEMS_GRID_CATEGORY, gridSectionProvider)
        builder.register(modules.TYPE_STACKED_ITEMS_LIST, stackedItemsListSectionProvider)
        builder.register(modules.TYPE_NAV_INPUT_ITEMS_GRID, navigationInputItemsGridSectionProvider)
        // Each formula here (mini browse, actionable awareness banner, header with tabs, search
        // messaging) is converted with toSectionProvider() at registration time.
        builder.register(modules.TYPE_CARDS_LIST, miniBrowseModuleFormula.toSectionProvider())
        builder.register(modules.TYPE_ACTIONABLE_AWARENESS_BANNER, actionableAwarenessBannerFormula.toSectionProvider())
        // Tablets show banner cards in a carousel; other devices register the single, multiple and alcohol banner providers.
        if (deviceInfo.isTablet) {
            // get() constructs the carousel provider at this point, along with its card controller
            // factory. A null from the analytics accessors therefore surfaces here as
            // NullPointerException.
            builder.register(modules.TYPE_BANNER_CARD_CAROUSEL, iCBannerCardCarouselSectionProvider.get())
        } else {
            builder.register(modules.TYPE_MULTI_BANNER_CARDS, iCMultipleBannerCardSectionProvider.get())
            builder.register(modules.TYPE_SINGLE_BANNER_CARD, iCSingleBannerCardSectionProvider.get())
            // Building this provider fetches context, the analytics interface and the API server
            // through their Provider adapters. A null from any of them throws here, and only on
            // non-tablet devices.
            builder.register(modules.TYPE_ALCOHOL_PROMOTION_BANNER, iCAlcoholPromotionBannerSectionProvider.get())
        }
        builder.register(modules.TYPE_IMAGE_TEXT_CTA, imageTextCtaSectionProvider)
        builder.register(modules.TYPE_IMAGE_BANNER, imageBannerSectionProvider)
        builder.register(modules.TYPE_GRAPHICS_BANNER, graphicsBannerSectionProvider)
        // The dismissable and hero banner types are registered regardless of device, each through
        // a fresh Provider.get().
        builder.register(modules.TYPE_DISMISSABLE_BANNER, iCDismissableBannerSectionProvider.get())
        builder.register(modules.TYPE_HERO_BANNER, iCHeroBannerSectionProvider.get())
        builder.register(modules.TYPE_BROWSE_HEADER, browseHeaderSectionProvider)
        builder.register(modules.TYPE_GRAPHICS_BROWSE_HEADER, graphicsBrowseHeaderSectionProvider)
        builder.register(modules.TYPE_HEADER_WITH_TABS, headerWithTabsModuleFormula.toSectionProvider())
        builder.register(modules.TYPE_BROWSE_FOOTER, browseFooterSectionProvider)
        builder.register(modules.TYPE_SEARCH_MESSAGING_DATA, searchMessagingModuleFormula.toSectionProvider())
        // Extra definitions are registered after every built-in type. What happens when one uses a
        // type already registered above depends on Builder.register.
        for (definition in configuration.additionalProviders) {
            // A definition pairs a type with a provider of that same type.
            @Suppress("UNCHECKED_CAST")
            definition as ICSectionProviderDefinition<ICModule.Data>
            // Because generics are erased, the preceding cast checks only the raw class at
            // runtime. It exists so the type and its provider can be passed to register with
            // matching type arguments.
            builder.register(definition.definition, definition.provider)
        }
        return builder.build()
    }

    /**
     * Assigns every lateinit Provider field during construction without resolving anything. Each
     * Provider lambda reads the other fields only when its get() runs, which is after init has
     * finished. As a result, no Dependencies accessor is called until sectionProviders() asks for
     * a banner provider.
     */
    init {
        actionRouterProvider = InstanceFactory.create(
            actionRouter
        )
        containerAnalyticsServiceProvider =
            com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_containerAnalyticsService(dependencies)
        // Mirrors iCModuleActionRouterFactory() but goes through the Provider fields, so each
        // banner provider built from these chains gets a new factory per get().
        createModuleActionRouterFactoryProvider = Provider {
            ICModuleActionRouterFactory(actionRouterProvider.get(), containerAnalyticsServiceProvider.get())
        }
        analyticsInterfaceProvider =
            com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_analyticsInterface(dependencies)
        iCCardControllerFactoryProvider = Provider {
            ICCardControllerFactory(createModuleActionRouterFactoryProvider.get(), analyticsInterfaceProvider.get())
        }
        iCBannerCardCarouselSectionProvider = Provider {
            ICBannerCardCarouselSectionProvider(iCCardControllerFactoryProvider.get())
        }
        rowProvider2 = InstanceFactory.create(
            rowProvider
        )
        iCMultipleBannerCardSectionProvider = Provider {
            ICMultipleBannerCardSectionProvider(iCCardControllerFactoryProvider.get(), rowProvider2.get())
        }
        iCSingleBannerCardSectionProvider = Provider {
            ICSingleBannerCardSectionProvider(iCCardControllerFactoryProvider.get())
        }
        contextProvider = com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_context(dependencies)
        apiServerProvider = com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_apiServer(dependencies)
        iCAlcoholPromotionBannerUseCaseProvider = Provider {
            ICAlcoholPromotionBannerUseCase(apiServerProvider.get())
        }
        iCAlcoholPromotionBannerSectionProvider = Provider {
            ICAlcoholPromotionBannerSectionProvider(
                contextProvider.get(),
                createModuleActionRouterFactoryProvider.get(),
                analyticsInterfaceProvider.get(),
                iCAlcoholPromotionBannerUseCaseProvider.get()
            )
        }
        deviceInfoProvider = com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_deviceInfo(dependencies)
        iCDismissableBannerSectionProvider = Provider {
            ICDismissableBannerSectionProvider(
                contextProvider.get(),
                createModuleActionRouterFactoryProvider.get(),
                containerAnalyticsServiceProvider.get(),
                deviceInfoProvider.get()
            )
        }
        iCHeroBannerSectionProvider = Provider {
            ICHeroBannerSectionProvider(
                contextProvider.get(),
                createModuleActionRouterFactoryProvider.get(),
                analyticsInterfaceProvider.get()
            )
        }
    }

    /**
     * Adapts one Dependencies accessor to javax.inject.Provider. The accessor is called and
     * null-checked on every get(), so a null surfaces when a dependent provider is built rather
     * than when the component is constructed.
     */
    class com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_containerAnalyticsService(val dependencies: ICBrowseContainerGridDI.Dependencies) : Provider<ICContainerAnalyticsService> {
        override fun get(): ICContainerAnalyticsService {
            return Objects.requireNonNull(
                dependencies.containerAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"
            )
        }
    }

    /**
     * Same adapter for analyticsInterface(). Each get() queries dependencies again and throws
     * NullPointerException on null.
     */
    class com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_analyticsInterface(val dependencies: ICBrowseContainerGridDI.Dependencies) : Provider<ICAnalyticsInterface> {
        override fun get(): ICAnalyticsInterface {
            return Objects.requireNonNull(
                dependencies.analyticsInterface(),
                "Cannot return null from a non-@Nullable component method"
            )
        }
    }

    /**
     * Same adapter for context(). It is used by three banner providers, each of which calls get()
     * when it is built.
     */
    class com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_context(val dependencies: ICBrowseContainerGridDI.Dependencies) : Provider<Context> {
        override fun get(): Context {
            return Objects.requireNonNull(
                dependencies.context(),
                "Cannot return null from a non-@Nullable component method"
            )
        }
    }

    /**
     * Same adapter for apiServer(). Only the alcohol promotion use case reaches it.
     */
    class com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_apiServer(val dependencies: ICBrowseContainerGridDI.Dependencies) : Provider<ICApiServer> {
        override fun get(): ICApiServer {
            return Objects.requireNonNull(
                dependencies.apiServer(),
                "Cannot return null from a non-@Nullable component method"
            )
        }
    }

    /**
     * Same adapter for deviceInfo(). It serves only the dismissable banner provider, separate from
     * the direct deviceInfo() call at the start of sectionProviders().
     */
    class com_instacart_client_containers_ICBrowseContainerGridDI_Dependencies_deviceInfo(val dependencies: ICBrowseContainerGridDI.Dependencies) : Provider<ICDeviceInfo> {
        override fun get(): ICDeviceInfo {
            return Objects.requireNonNull(
                dependencies.deviceInfo(),
                "Cannot return null from a non-@Nullable component method"
            )
        }
    }
}
