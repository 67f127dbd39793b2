/*
 * Renders the navigation drawer: dialogs, a loading, error or content state, and the menu list in
 * a RecyclerView. Each render model first updates dialogs, then stores the visibility callback,
 * then hands the items to an LCE renderer. That renderer refills the adapter and records which
 * menu row is selected. A separate driver, fed by drawer layout events, handles accessibility
 * announcements and focus. It returns one disposable that the caller owns.
 */
package com.instacart.client.drawer

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.dialog.ICAlertDialogContract
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.drawer.model.ICMenuItem
import com.instacart.client.drawer.model.ICNavigationDrawerRenderModel
import com.instacart.client.drawer.model.ICNavigationDrawerVisibility
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.alert.Alert
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogRenderView
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxbinding4.view.preDraws
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICNavigationDrawerRenderView(
    val rootView: ViewGroup
) : RenderView<ICNavigationDrawerRenderModel> {
    val binding = IcNavigationDrawerBinding.bind(rootView)
    val context: Context
        get() = rootView.context
    /**
     * Only Alert dialogs are registered, so these are the only dialog models this view can show.
     */
    val dialogRenderView = ICDialogRenderView.Builder(context.getActivity()).apply {
        register(Alert::class, ICAlertDialogContract())
    }.build()
    var drawerAdapter: ICNavigationDrawerAdapter
    var lastDrawerEvent: ICDrawerLayoutEvent? = null
    var selectedMenuPosition = 0
    var visibilityCallback: ((ICNavigationDrawerVisibility) -> Unit)? = null

    init {
        // The width is computed once, then used both by the adapter and as the root view's layout
        // width, so rows and drawer stay the same size.
        val width = ICDisplays.getStandardDrawerWidth(context, false).toInt()
        val style = ICAppStylingConfigProvider.getStyle(context).navDrawerStyle
        drawerAdapter = ICNavigationDrawerAdapter(style, width)
        rootView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.width = width
        }
        binding.icNavigationViewRecycler.run {
            layoutManager = ICLinearLayoutManager(this@ICNavigationDrawerRenderView.context)
            adapter = drawerAdapter
        }
    }

    /**
     * Dialogs are rendered before the item list, and the callback from each new model replaces the
     * one stored before.
     */
    override val render = Renderer<ICNavigationDrawerRenderModel> { model ->
        dialogRenderView.render(model.dialogRenderModel)
        visibilityCallback = model.onDrawerVisibilityChanged
        renderLce(model.items)
    }

    val renderLce = ICLceRenderer.Builder(
        lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
        showContent = { showContent ->
            binding.icNavigationViewRecycler.isVisible = showContent
        }
    ).build<List<Any>> { items ->
        selectedMenuPosition = items.indexOfFirst { item ->
            item is ICMenuItem && item.isSelected
        }

        drawerAdapter.setItems(items)
        // The whole list is rebound on every render, with no diffing, so every row is redrawn on
        // each model change.
        drawerAdapter.notifyDataSetChanged()
    }

    fun drawerFocusDriver(
        drawerEvents: Observable<ICDrawerLayoutEvent>,
        axSink: ICAccessibilitySink
    ): Disposable {
        // This composite owns both the event subscription and every one-shot pre-draw subscription
        // added on each open, so disposing the returned value stops all of them.
        val disposables = CompositeDisposable()
        // Set once the menu has been announced for the current slide, so it is not repeated
        var ignoreSlide = false
        // Only opened, slide and closed events are handled; any other event type is ignored.
        disposables += drawerEvents.subscribe { event ->
            if (event is ICDrawerLayoutEvent.DrawerOpened) {
                // Move accessibility focus to the first top-level row once the list is drawn
                disposables += binding.icNavigationViewRecycler.preDraws { true }
                    .firstElement()
                    .subscribe {
                        // This looks through the direct children of rootView and takes the first
                        // ICFirstLevelRowView; if there is none, focus is left unchanged.
                        val firstRow = rootView.children.toList()
                            .firstOrNull { it is ICFirstLevelRowView } as ICFirstLevelRowView?
                        if (firstRow != null) {
                            axSink.focus(firstRow)
                        }
                    }
                ignoreSlide = false
            } else if (event is ICDrawerLayoutEvent.DrawerSlide) {
                // For example, after a close, a drag that fires three slide events gives one
                // announcement, and the next open or close arms it again.
                if (!ignoreSlide) {
                    axSink.message(context.getString(R.string.ic__navigation_drawer_menu))
                }
                ignoreSlide = true
            } else if (event is ICDrawerLayoutEvent.DrawerClosed) {
                // On close, the accessibility sink is told to forget, and slide announcements are
                // armed again for the next drag.
                axSink.forget()
                ignoreSlide = false
            }
        }
        return disposables
    }
}
