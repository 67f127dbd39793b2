/*
 * Binds product reviews render models to a toolbar, an LCE loading wrapper and a delegating
 * RecyclerView adapter. Each call to render stores the latest model, then updates the title, sort
 * menu, list rows and load state in that order. Sort menu clicks and scroll-to-end events are
 * wired once and read the stored model when they fire, so they always call the callbacks of the
 * most recent render.
 */
package com.instacart.client.itemratings.reviews

import android.view.View
import com.instacart.client.core.views.util.bindToLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.itemratings.delegates.ICReviewsLoadingRenderModel
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICProductReviewsScreen(
   override val rootView: View,
   private val accessibilitySink: ICAccessibilitySink,
   adapterFactory: ICProductReviewsAdapterFactory
) : ICViewProvider, RenderView<ICProductReviewsRenderModel> {
   private val topNavigationLayout: ICTopNavigationLayout = rootView.findViewById(R.id.ic__all_reviews_top_navigation_layout)
   private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__reviews_list)
   private val layoutManager: ICLinearLayoutManager = ICLinearLayoutManager(rootView.context)

   private val toolbarMenuRenderer = Renderer<Boolean> { showMenu ->
      if (showMenu) {
         topNavigationLayout
            .addMenuItem(R.string.ic__ratings_sort_text)
            .setIcon(R.drawable.ds_organize_sort)
            .setOnMenuItemClickListener {
               renderModel?.onSortMenuItemSelected?.invoke()
               true
            }
      } else {
         topNavigationLayout.clearMenu()
      }
   }

   private var firstLoad = true
   private val renderLce = topNavigationLayout
      .createLceRenderer(recyclerView)
      .apply {
         axMessenger = ICLoadingAccessibilityMessenger(accessibilitySink, ICLceAccessibilityMessages.create(rootView.context))
      }
      .build<Unit> {
         // Move accessibility focus to the toolbar once, on the first content load.
         if (firstLoad) {
            firstLoad = false
            accessibilitySink.focus(topNavigationLayout.toolbar)
         }
      }

   /**
    * This stays null until the first render, and the menu and load-more listeners use safe calls,
    * so events before then do nothing.
    */
   private var renderModel: ICProductReviewsRenderModel? = null
   /**
    * Each delegate handles one kind of row model, and the rows of a render model are matched
    * against these delegates.
    */
   private val adapter = ICSimpleDelegatingAdapter.build(
         ICSectionAdapterDelegate(),
         ICRowAdapterDelegate(),
         ICSpaceAdapterDelegate(),
         ICDividerRenderModel.Delegate(),
         adapterFactory.itemDetailReviewHeaderDelegateFactory.createDelegate(),
         adapterFactory.itemDetailReviewDelegateFactory.createDelegate(),
         ICReviewsLoadingRenderModel.Delegate()
      )

   private val contentRenderer = Renderer<ICProductReviewsRenderModel> { renderModel ->
      rootView.post {
         // This runs inside post, so the adapter change happens after the current render call
         // returns, which is later than the LCE update that render makes right after it.
         adapter.applyChanges(renderModel.rows, false)

         // An empty row list also toggles the top bar, with both arguments true.
         if (renderModel.rows.isEmpty()) {
            topNavigationLayout.toggleTopbar(true, true)
         }
      }
   }

   override val render = Renderer<ICProductReviewsRenderModel> { renderModel ->
      if (ICLog.isDebugLoggingEnabled) {
         ICLog.d("rendering state : ${renderModel}")
      }

      this.renderModel = renderModel
      // Both null and empty titles pass null to setTitle, so a title of "" becomes null.
      topNavigationLayout.setTitle(renderModel.title.takeIf { !it.isNullOrEmpty() })
      toolbarMenuRenderer(renderModel.showSortMenuItem)
      contentRenderer(renderModel)
      // Load state is rendered last, after the title, menu and list renderers have run.
      renderLce(renderModel.lce)
   }

   init {
      recyclerView.layoutManager = layoutManager
      recyclerView.adapter = adapter
      // Requests the next page when the list is scrolled near its end.
      bindToLifecycle(rootView) {
         ICRecyclerViews
            .loadMoreOnScrollEvents(recyclerView, 2)
            .subscribe { renderModel?.onLoadNextPage?.invoke() }
      }
   }
}
