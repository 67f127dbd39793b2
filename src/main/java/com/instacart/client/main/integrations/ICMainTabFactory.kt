/*
 * Supplies the main tab formula with container tabs and their toolbar button. Each tab pairs a
 * browse container formula, built from the tab configuration, with a view factory that inflates
 * and binds a container screen. The tab's key and the screen's tag both come from the
 * configuration key. The toolbar gets a hamburger button that opens the navigation drawer only
 * when home is not enabled. Search opens autosuggest with the storefront source, and exit defers
 * to the configuration's own onExit callback.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactory
import com.instacart.client.browse.containers.ICBrowseContainerRenderModel
import com.instacart.client.browse.containers.ICBrowseContainerScreen
import com.instacart.client.browse.containers.ICContainerState
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.core.inflate
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.mainstore.ICMainTabFormula
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon

/**
 * The effect relay is used only by the hamburger button, and the router only by the search
 * callback.
 */
class ICMainTabFactory(
    private val browseTabContainerFactory: ICBrowseTabContainerFactory,
    private val effectRelay: ICMainEffectRelay,
    private val mainRouter: ICMainRouter,
) : ICMainTabFormula.TabFactory {
    /**
     * The container's initial state is just the configured title and path. The page view is
     * produced separately by ContainerTabViewFactory, which shares the grid view factory of the
     * same browse tab container factory.
     */
    override fun containerTab(configuration: ICMainTabFormula.ContainerTabConfiguration): ICTabPageFeature {
        return ICTabPageFeature(
            configuration.key,
            browseTabContainerFactory.create(
                toolbarModel = toolbarModel(configuration.isHomeEnabled),
                basicContainerInitialState = ICContainerState(
                    title = configuration.initialContainer.title,
                    path = configuration.initialContainer.path,
                ),
                onExit = { configuration.onExit.invoke() },
                onSearch = {
                    mainRouter.routeTo(ICAppRoute.AutosuggestSearch(source = ICAutosuggestSource.STOREFRONT))
                }
            ),
            ContainerTabViewFactory(
                key = configuration.key.type.tag,
                gridViewFactory = browseTabContainerFactory.gridViewFactory()
            )
        )
    }

    /**
     * The same isHomeEnabled flag decides both this result and the toolbar passed to each
     * container tab.
     */
    override fun toolbarModel(isHomeEnabled: Boolean): ICNavigationButton? {
        return if (isHomeEnabled) {
            // When home is enabled, no navigation button is produced at all.
            null
        } else {
            // onSelectedOverride replaces the button's selection action with opening the
            // navigation drawer through the effect relay.
            ICNavigationButton(
                icon = ICNavigationIcon.HAMBURGER,
                onSelectedOverride = effectRelay::openNavigationDrawer
            )
        }
    }

    /**
     * Creates the page view of a container tab; [key] is the tag of the tab's type.
     */
    class ContainerTabViewFactory(
        val key: String,
        val gridViewFactory: ICBrowseContainerGridViewFactory,
    ) : (ViewGroup) -> ICTabPageInstance<ICBrowseContainerRenderModel> {
        /**
         * Each call inflates and binds a new screen, so every page instance owns its own view,
         * binding and render function.
         */
        override fun invoke(container: ViewGroup): ICTabPageInstance<ICBrowseContainerRenderModel> {
            val containerScreenView = container.inflate<View>(R.layout.ic__container_screen_ids)
            // The binding is kept because the reselect callback below uses its recycler.
            val binding = IcContainerScreenIdsBinding.bind(containerScreenView)
            // The screen's render function becomes the page's render, so render models for this
            // tab are drawn by this screen.
            val screen = ICBrowseContainerScreen(
                binding = binding,
                tag = key,
                screenConfig = ICBrowseContainerScreenConfig(true, true),
                gridComponentProvider = gridViewFactory,
                lifecycleState = null,
            )

            // Reselecting the tab smooth-scrolls the screen's list to position 0 rather than
            // jumping there.
            return ICTabPageInstance(
                view = containerScreenView,
                render = screen.render,
                onReselected = {
                    binding.recycler.smoothScrollToPosition(0)
                }
            )
        }
    }
}
