/*
 * Renders the search filter overlay from an ICContainerFilterRenderModel: a toolbar, a filter
 * list, a reset button and an apply footer. Each render call stores the model and turns its
 * content event into a loading, content or error state. It then updates the toolbar and buttons
 * and passes the same state to both the loading/error screen and the grid list renderer. Every
 * click handler, including those in the list delegates, reads its callback from the most recently
 * stored model, so input is only forwarded after the first render. Showing and hiding go through
 * an overlay animation whose subscription also resets scroll, moves accessibility focus and sets
 * the shown flag.
 */
package com.instacart.client.modules.filters.screen

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.toolbar.dirtRemoveNestedFocusHack
import com.instacart.client.core.views.ICFooterButtonView
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterBigHeaderAdapterDelegate
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterExpandButton
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterExpandButtonAdapterDelegate
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterHeaderAdapterDelegate
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterMultiOptionAdapterDelegate
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterOption
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterSingleOptionAdapterDelegate
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterViewMoreButtonAdapterDelegate
import com.instacart.client.modules.filters.screen.state.ICChangeFilterSelectionIntent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.instacart.client.core.di.getDependency
import com.instacart.snacks.button.FlatButton
import com.instacart.snacks.utils.SnacksUtils
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Completable

class ICSearchFilterScreen(rootView: ViewGroup) : ICOverlayScreen<ICContainerFilterRenderModel> {
    override val rootView: ViewGroup = rootView

    private val toolbar: Toolbar = findView(R.id.ic__search_filters_view_toolbar)
    private val loadingErrorScreenContainer = findView<ViewGroup>(R.id.ic__search_filters_view_loading_error_screen)
    private val saveFooterButton = findView<ICFooterButtonView>(R.id.ic__search_filters_view_save_button)
    private val resetButton = findView<FlatButton>(R.id.ic__search_filters_toolbar_reset_button)
    private val searchFilterRecyclerView: RecyclerView = findView<RecyclerView>(R.id.ic__search_filters_list_view)
    /**
     * Accessibility messages and focus for this screen go through this sink; the loading messenger
     * and show/hide both use it.
     */
    private val axSink = ICAccessibilitySink(rootView.context.getDependency(ICAccessibilityController::class), "filters")
    private val displayAction = ICScreenOverlayAnimation(rootView)
    /**
     * Set and cleared when a show Completable is subscribed, not when the animation finishes;
     * isShown combines it with the root view's visibility.
     */
    private var showRequested = false

    /**
     * Latest model from render; null until the first render, so every click handler does nothing
     * before then.
     */
    private var renderModel: ICContainerFilterRenderModel? = null

    /**
     * Switches between the list and the loading/error container: when content is shown, the list,
     * reset and apply buttons become visible and the loading/error container is hidden, and the
     * reverse otherwise.
     */
    private val lceScreen: Renderer<UCT<ICContainerGridContent>> = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent())
    ) { isContentShown ->
        searchFilterRecyclerView.isVisible = isContentShown
        loadingErrorScreenContainer.isVisible = !isContentShown
        listOf(resetButton, saveFooterButton).forEach {
            it.isVisible = isContentShown
        }
    }.apply {
        axMessenger = ICLoadingAccessibilityMessenger(axSink, ICLceAccessibilityMessages.create(rootView.context))
    }.build()

    /**
     * Each option delegate builds an intent whose new selection state is the inverse of the
     * option's current one, so tapping a selected option asks to deselect it. Header, expand and
     * view-more taps forward their key or section to the matching model callback.
     */
    private val listRenderer = rootView.context.getDependency(ICContainerGridViewFactory::class).create(
        recyclerView = searchFilterRecyclerView,
        delegates = listOf(
            ICSpaceAdapterDelegate(),
            ICDividerAdapterDelegate(),
            ICSearchFilterBigHeaderAdapterDelegate(),
            ICSearchFilterHeaderAdapterDelegate { filterKey ->
                renderModel?.onExpandDropdown?.invoke(filterKey)
            },
            ICSearchFilterSingleOptionAdapterDelegate(
                onOptionSelected = { option ->
                    val change = ICChangeFilterSelectionIntent(
                        sectionKey = option.sectionKey,
                        optionKey = option.optionKey,
                        newSelectionState = !option.isSelected
                    )
                    renderModel?.onFilterSelected?.invoke(change)
                }
            ),
            ICSearchFilterMultiOptionAdapterDelegate(
                onOptionSelected = { option ->
                    val change = ICChangeFilterSelectionIntent(
                        sectionKey = option.sectionKey,
                        optionKey = option.optionKey,
                        newSelectionState = !option.isSelected
                    )
                    renderModel?.onFilterSelected?.invoke(change)
                }),
            ICSearchFilterExpandButtonAdapterDelegate { section ->
                renderModel?.onExpandSection?.invoke(section)
            },
            ICSearchFilterViewMoreButtonAdapterDelegate { rowKey ->
                renderModel?.onShowMoreInDropdown?.invoke(rowKey)
            }
        ),
        // Differs are matched by the item's class
        diffManager = ICTypedDiffManager(
            listOf(
                ICSearchFilterOption::class.java to ICSearchFilterOption.Differ(),
                ICSearchFilterExpandButton::class.java to ICSearchFilterExpandButton.Differ(),
                ICIdentifiable::class.java to ICIdentifiableDiffer
            )
        )
    )

    init {
        toolbar.apply {
            setTitle(R.string.ic__search_filters_text_title)
            setNavigationOnClickListener {
                renderModel?.onDoneSelected?.invoke()
            }
        }

        val style = SnacksUtils.getStyle(rootView.context)
        // The reset button uses inverted colors when the Snacks style reports accessibility
        // enabled or the app config is Pbi.
        if (style.isAccessibilityEnabled || ICAppPbiConfigProvider.config.isPbi) {
            resetButton.invertedColors = true
        }
        resetButton.setOnClickListener {
            renderModel?.onResetState?.invoke()
        }
        saveFooterButton.setButtonLabel(R.string.ic__search_filters_text_apply)
        saveFooterButton.setListener {
            renderModel?.onSaveSelected?.invoke()
        }
        // Starting the list renderer is handed to the root view's lifecycle binding rather than
        // done directly in the constructor.
        rootView.bindToLifecycle {
            listRenderer.start()
        }
    }

    override val render = Renderer<ICContainerFilterRenderModel> { renderModel ->
        this.renderModel = renderModel

        // Only loading, content and error states are accepted; any other type throws. Loading and
        // error pass through unchanged. Content becomes grid content whose rows are every
        // section's rows flattened in order, always marked fully loaded. For example, sections
        // with 3 and 2 rows give 5 rows.
        val contentLce: UCT<ICContainerGridContent> = when (val type = renderModel.contentEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content<ICSearchFilterContentState> -> {
                val content = type.value
                // A null or empty title falls back to the same default title string that init
                // sets.
                if (content.title.isNullOrEmpty()) {
                    toolbar.setTitle(R.string.ic__search_filters_text_title)
                } else {
                    toolbar.title = content.title
                }
                // Button state is only updated for content; during loading or error the buttons
                // keep their previous state while lceScreen hides them.
                resetButton.isVisible = content.showResetButton
                saveFooterButton.isEnabled = true
                resetButton.isEnabled = content.isResetButtonEnabled
                Type.Content(
                    ICContainerGridContent(
                        rows = content.rows.flatMap { it.rows },
                        isFullyLoaded = true
                    )
                )
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
        // Both renderers receive the same state: the loading/error screen decides visibility and
        // the list renderer draws the rows.
        lceScreen(contentLce)
        listRenderer.render(ICContainerGridRenderModel(contentLce))
    }

    /**
     * True only while the root view is visible and the last show call asked to show. A hide
     * subscription makes it false even while the view is still visible during the animation.
     */
    override fun isShown() = rootView.isVisible && showRequested

    override fun show(isShown: Boolean, animate: Boolean): Completable = displayAction.show(isShown, animate)
        .doOnSubscribe {
            // These side effects run when the returned Completable is subscribed, before the
            // animation completes; nothing happens if it is never subscribed.
            if (isShown) {
                showRequested = true
                // Each show starts the list at the top.
                searchFilterRecyclerView.scrollTo(0, 0)
                toolbar.dirtRemoveNestedFocusHack {
                    axSink.focus(toolbar)
                }
            } else {
                showRequested = false
                // Hiding calls forget on the sink, pairing with the focus request made when shown.
                axSink.forget()
            }
        }

    /**
     * The view type comes from the call site and is not checked against the layout, so a wrong
     * type parameter fails with a ClassCastException where the result is used.
     */
    private inline fun <T : View> findView(id: Int): T = rootView.findViewById(id)
}
