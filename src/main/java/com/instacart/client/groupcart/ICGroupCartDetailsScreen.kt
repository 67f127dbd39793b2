/*
 * Builds the group cart details view: a titled top-navigation layout with a leave button in its
 * toolbar and a list of delegate-rendered rows. Each call to render passes a UCT state to the
 * layout's LCE renderer, and content replaces the rows in the adapter. Taps on the name and invite
 * rows, and on the group cart callout, go to the Listener passed in.
 */
package com.instacart.client.groupcart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.callout.ICCalloutAdapterDelegate
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.groupcart.delegates.GroupCartNameDiffer
import com.instacart.client.groupcart.delegates.GroupCartNameRenderModel
import com.instacart.client.groupcart.delegates.ICGroupCartDetailsCartNameDelegate
import com.instacart.client.groupcart.delegates.ICGroupCartDetailsCartNameListener
import com.instacart.client.groupcart.delegates.ICGroupCartDetailsFriendDelegate
import com.instacart.client.groupcart.delegates.ICGroupCartDetailsFriendDiffer
import com.instacart.client.groupcart.delegates.ICGroupCartDetailsHeaderDelegate
import com.instacart.client.groupcart.delegates.ICGroupCartDetailsInviteListener
import com.instacart.client.groupcart.model.ICGroupCartCollaboratorRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICGroupCartDetailsScreen(
  override val rootView: View,
  private val listener: Listener
) : ICViewProvider {
  val recyclerView: RecyclerView
  val leaveButton: TextView

  private val adapter: ICSimpleDelegatingAdapter
  val diffManager: ICTypedDiffManager
  private val renderLce: Renderer<UCT<Any>>

  init {
    val root = rootView.findViewById<ICTopNavigationLayout>(R.id.ic__group_cart_details_root)
    // The leave button layout is inflated into the toolbar first, because the findViewById for
    // leaveButton below looks it up by id under rootView.
    View.inflate(root.context, R.layout.ic__group_cart_button_leave, root.toolbar)
    recyclerView = rootView.findViewById(R.id.ic__group_cart_details_list)
    leaveButton = rootView.findViewById(R.id.ic__group_cart_details_toolbar_leave_button)

    adapter = ICSimpleDelegatingAdapter()
    // The cart name delegate and the group cart callout delegate both receive the listener. The
    // header and friend delegates take no callbacks.
    adapter.registerDelegate(ICGroupCartDetailsCartNameDelegate(listener))
    adapter.registerDelegate(ICGroupCartDetailsHeaderDelegate())
    adapter.registerDelegate(ICGroupCartDetailsFriendDelegate())
    adapter.registerDelegate(ICCalloutAdapterDelegate.ForGroupCart(listener))

    // Maps each row class to its differ. Only cart name and collaborator rows have one.
    diffManager = ICTypedDiffManager.build {
      register(GroupCartNameRenderModel::class.java, GroupCartNameDiffer())
      register(ICGroupCartCollaboratorRenderModel::class.java, ICGroupCartDetailsFriendDiffer())
    }

    // Uses only the layout's own loading and error views, because no other views change with
    // content visibility.
    renderLce = root.createLceRenderer {
      // no extra views to toggle when content visibility changes
    }.build()

    root.setTitle(R.string.ic__group_cart_details_title)
    // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
    // re-measuring itself.
    recyclerView.setHasFixedSize(true)
    recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
    recyclerView.adapter = adapter
    ICAppStyleManager.styleTextAction(leaveButton, true)
  }

  /**
   * Loading and error go to the layout's loading/error views; content rows replace the list.
   */
  fun render(event: UCT<List<Any>>) {
    // Every state goes to the renderer. Only content changes the rows, so during loading or error
    // the adapter keeps its previous rows.
    renderLce(event)
    event.contentOrNull()?.let { rows -> adapter.applyChanges(rows) }
  }

  fun showError(error: Throwable) {
    // Wraps the throwable as an error state and sends it through the same renderer that render
    // uses.
    renderLce(Type.Error.ThrowableType(error))
  }

  interface Listener : ICGroupCartDetailsCartNameListener, ICGroupCartDetailsInviteListener
}
