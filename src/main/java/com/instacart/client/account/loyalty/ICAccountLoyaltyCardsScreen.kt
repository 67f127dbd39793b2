/*
 * Renders the loyalty-cards list and manages accessibility focus around the add-card overlay. Each
 * render model feeds an LCE renderer that fills the adapter with rows, and a lazily built router
 * shows or hides the overlay. While the overlay is present, the sink forgets its state and focus
 * protection is enabled. When the overlay is absent, focus goes to a requested row once list
 * animations finish, or to the top navigation if no row is requested.
 */
package com.instacart.client.account.loyalty

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardScreenOverlayRouterFactory
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICFocusProtection
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.row.Row
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ICAccountLoyaltyCardsScreen(
  override val rootView: View,
  val accessibilitySink: ICAccessibilitySink,
  val addLoyaltyCardScreenRouterFactory: ICAddLoyaltyCardScreenOverlayRouterFactory,
) : ICViewProvider, RenderView<ICAccountLoyaltyRenderModel> {
  private val topNavigationLayout = rootView.findViewById<ICTopNavigationLayout>(R.id.ic__top_navigation_layout)
  private val accountLoyaltyCardList = rootView.findViewById<RecyclerView>(R.id.ic__account_list_loyaltycards)
  /**
   * Subscribed in init inside bindToLifecycle, so focus requests are delivered to the sink on the
   * main thread.
   */
  private val a11yFocusEvents = PublishRelay.create<View>()
  private val focusProtection = ICFocusProtection(
    "loyalty cards",
    topNavigationLayout.toolbar,
    accountLoyaltyCardList
  )
  /**
   * Lazy, so the router is created on first use, which is the first render, and receives the root
   * view cast to ViewGroup. A root that is not a ViewGroup would throw ClassCastException here.
   */
  private val addLoyaltyCardScreenRouter by lazy {
    addLoyaltyCardScreenRouterFactory.createRouter(rootView as ViewGroup)
  }
  /**
   * Both fields are overwritten on every render, so the deferred callback below reads the latest
   * values rather than the ones present when it was scheduled.
   */
  private var a11yRowIdToFocus: String? = null
  private var onConsumedA11yFocus: (() -> Unit)? = null

  private val adapter = ICSimpleDelegatingAdapter.build(
    ICDividerAdapterDelegate(),
    ICRowAdapterDelegate()
  )

  private val renderLce = topNavigationLayout.createLceRenderer(accountLoyaltyCardList).apply {
    axMessenger = ICLoadingAccessibilityMessenger(
      accessibilitySink,
      ICLceAccessibilityMessages.create(rootView.context)
    )
  }.build<ICLoyaltyCardContentRenderModel> { content ->
    val rows = mutableListOf<Any>()
    // Enrolled cards come before not-enrolled ones: with 2 enrolled and 3 not, positions 0–1 hold
    // enrolled rows and positions 2–4 hold the rest.
    rows.addAll(content.enrolled)
    rows.addAll(content.notEnrolled)
    adapter.applyChanges(rows)
  }

  init {
    with(topNavigationLayout) {
      setTitle(R.string.ic__account_text_loyaltycards)
    }

    with(accountLoyaltyCardList) {
      layoutManager = ICLinearLayoutManager(rootView.context)
      adapter = this@ICAccountLoyaltyCardsScreen.adapter
    }

    with(rootView) {
      bindToLifecycle {
        a11yFocusEvents
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { viewToFocus ->
            accessibilitySink.focus(viewToFocus)
          }
      }
    }
  }

  override val render = Renderer<ICAccountLoyaltyRenderModel> { renderModel ->
    renderLce(renderModel.contentState)
    a11yRowIdToFocus = renderModel.refocusA11yOnRowId
    onConsumedA11yFocus = renderModel.onConsumedA11yFocus

    addLoyaltyCardScreenRouter.renderNullable(renderModel.addLoyaltyCardScreenRenderModel)

    if (renderModel.addLoyaltyCardScreenRenderModel == null) {
      focusProtection.enable(false)

      // Waiting for animations lets the new rows settle before the row's position and view holder
      // are looked up. If no row has that id, or its holder isn't laid out, nothing is focused and
      // the consumed callback is not invoked.
      if (a11yRowIdToFocus != null) {
        ICRecyclerViews.executeAfterAllAnimationsAreFinished(accountLoyaltyCardList) { recyclerView ->
          val adapter = recyclerView.adapter as ICSimpleDelegatingAdapter
          val pos = adapter.items
            .indexOfFirst {
              (it as? Row)?.id == a11yRowIdToFocus
            }
            .takeIf { it != -1 }
          if (pos != null) {
            recyclerView.findViewHolderForAdapterPosition(pos)?.let {
              val viewToFocus = it.itemView
              a11yFocusEvents.accept(viewToFocus)
              onConsumedA11yFocus?.invoke()
            }
          }
        }
      } else {
        accessibilitySink.focus(topNavigationLayout)
      }
    } else {
      // With the overlay showing, the sink drops prior focus state and focus protection is enabled
      // for the toolbar and list.
      accessibilitySink.forget()
      focusProtection.enable(true)
    }

  }
}
