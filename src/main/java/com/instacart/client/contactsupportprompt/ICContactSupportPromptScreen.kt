/*
 * Builds the contact-support prompt screen from an inflated root view: a titled top navigation
 * layout over a vertical list of rows. Each render model's contentEvent goes to a renderer made by
 * createLceRenderer over the list, and that renderer's data callback pushes the rows into the one
 * adapter created with the screen.
 */
package com.instacart.client.contactsupportprompt

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

internal class ICContactSupportPromptScreen(override val rootView: View) : ICViewProvider, RenderView<ICContactSupportPromptRenderModel> {

  private val adapter = ICSimpleDelegatingAdapter()

  private val renderLce: Renderer<UCT<List<Any>>>

  override val render: Renderer<ICContactSupportPromptRenderModel>

  init {
    val topNavigationLayout: TopNavigationLayout = rootView.findViewById<ICTopNavigationLayout>(R.id.ic__contactsupportprompt_screen_root)
    val listRecyclerView: RecyclerView = rootView.findViewById(R.id.ic__contactsupportprompt_screen_list)

    // Registers the row delegate so the adapter can bind the rows later passed to applyChanges.
    adapter.registerDelegate(ICRowAdapterDelegate())
    renderLce = topNavigationLayout
        .createLceRenderer(listRecyclerView)
        .build(
            renderData = { rows ->
              adapter.applyChanges(rows)
            }
        )
    topNavigationLayout.setTitle(R.string.ic__contact_support_prompt_title)

    listRecyclerView.layoutManager = LinearLayoutManager(rootView.context)
    listRecyclerView.adapter = adapter

    // Only contentEvent is read from the render model; no other field reaches the view.
    render = Renderer { renderModel ->
      renderLce(renderModel.contentEvent)
    }
  }
}
