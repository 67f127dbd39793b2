/*
 * Binds the group cart list view. A top navigation layout holds a recycler view whose adapter has
 * four row delegates. A typed diff manager covers two render model types, and a loading/content
 * renderer toggles the list. The init block registers the delegates, builds the renderer, sets the
 * title, then configures the recycler view. One Listener receives callbacks from the personal
 * cart, cart and add-cart rows.
 */
package com.instacart.client.groupcart

import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.groupcart.delegates.ICGroupCartAddCartDelegate
import com.instacart.client.groupcart.delegates.ICGroupCartAddCartListener
import com.instacart.client.groupcart.delegates.ICGroupCartCartDelegate
import com.instacart.client.groupcart.delegates.ICGroupCartCartListener
import com.instacart.client.groupcart.delegates.ICGroupCartHeaderDelegate
import com.instacart.client.groupcart.delegates.ICGroupCartPersonalCartDelegate
import com.instacart.client.groupcart.delegates.ICGroupCartRenderModelDiffer
import com.instacart.client.groupcart.delegates.ICPersonalCartListener
import com.instacart.client.groupcart.delegates.ICPersonalCartRenderModel
import com.instacart.client.groupcart.model.ICGroupCartRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICGroupCartListScreen(
  override val rootView: View,
  listener: Listener
) : ICViewProvider {

  private val layout: ICTopNavigationLayout = rootView.findViewById(R.id.ic__group_carts_list_root)

  private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__group_carts_list)

  val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter()

  // Diffing is keyed by the render model class.
  val diffManager: ICTypedDiffManager = ICTypedDiffManager(
    ArrayMap<Class<*>, ICDiffer<*>>().apply {
      put(ICPersonalCartRenderModel::class.java, ICPersonalCartRenderModel.Differ())
      put(ICGroupCartRenderModel::class.java, ICGroupCartRenderModelDiffer())
    }.toList()
  )

  /**
   * This is assigned once in init from the layout's LCE renderer. When content is not shown, the
   * callback makes the list invisible but keeps its layout space.
   */
  internal val renderLce: Renderer<UCT<Unit>>

  init {
    adapter.registerDelegate(ICGroupCartPersonalCartDelegate(listener = listener))
    adapter.registerDelegate(ICGroupCartHeaderDelegate())
    adapter.registerDelegate(ICGroupCartCartDelegate(listener = listener))
    adapter.registerDelegate(ICGroupCartAddCartDelegate(listener = listener))

    renderLce = layout.createLceRenderer { showContent ->
      recyclerView.isInvisible = !showContent
    }.build()

    layout.setTitle(R.string.ic__group_cart_title)

    recyclerView.apply {
      // With a fixed size, RecyclerView can skip re-measuring itself when adapter contents change.
      setHasFixedSize(true)
      // The qualified this is required here. Inside apply, a bare rootView would resolve to the
      // RecyclerView's own getRootView().
      layoutManager = ICLinearLayoutManager(this@ICGroupCartListScreen.rootView.context)
      // Likewise, a bare adapter here would be the RecyclerView's own property, so it would be
      // assigned to itself.
      adapter = this@ICGroupCartListScreen.adapter
    }
  }

  fun showProgress(loading: Boolean) {
    // For example, showProgress(false) renders Type.Content(Unit), and the renderer callback makes
    // the list visible again.
    renderLce(if (loading) Type.Loading.UnitType else Type.Content(Unit))
  }

  /**
   * Combines the three row listener interfaces so that one object can be handed to every delegate
   * that takes a listener.
   */
  interface Listener : ICPersonalCartListener, ICGroupCartCartListener, ICGroupCartAddCartListener
}
