/*
 * Binds the about layout to render models. The top navigation layout gets a fixed, collapsed
 * title. The list gets a linear layout manager and a row-delegate adapter. Each render model's UCT
 * state goes to an LCE renderer, which pushes content items into the adapter.
 */
package com.instacart.client.about

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICAboutScreen(
    binding: IcAboutScreenBinding,
) : RenderView<ICAboutRenderModel> {
  private val topNavLayout: TopNavigationLayout = binding.getRoot_2()
  private val recyclerView: RecyclerView = binding.list
  val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
      ICRowAdapterDelegate()
  )
  /**
   * Field initializers run in order, so the adapter already exists when this renderer is built
   * around the recycler view.
   */
  val renderLce: Renderer<UCT<List<Any>>> = topNavLayout.createLceRenderer(
      recyclerView
  ).build { items -> adapter.applyChanges(items) }
  /**
   * Runs after both fields above are set, so the recycler view can be given the adapter here.
   */
  init {
    topNavLayout.setTitle(R.string.ic__about_title)
    topNavLayout.setCollapsed(true)
    recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context)
    recyclerView.adapter = adapter
  }

  /**
   * Rendering forwards only the content state and ignores everything else in the model.
   */
  override val render: Renderer<ICAboutRenderModel> = Renderer<ICAboutRenderModel> { renderModel: ICAboutRenderModel ->
    renderLce(
        renderModel.contentEvent
    )
  }
}
