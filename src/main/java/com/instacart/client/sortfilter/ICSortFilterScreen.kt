/*
 * Binds sort-filter render models to the screen's views. Construction wires the top bar, the list
 * with section, row and space delegates, and one click listener per button. Each render then
 * stores the model and updates the title, rows and button state. Because the click listeners read
 * the stored model, they always call the callbacks from the latest render.
 */
package com.instacart.client.sortfilter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

import com.instacart.client.starmarket.R

class ICSortFilterScreen(override val rootView: View) : ICViewProvider, RenderView<ICSortFilterRenderModel> {
  private val topBar = rootView.findViewById<ICTopNavigationLayout>(R.id.ic__filter_screen_root)
  private val adapter = ICSimpleDelegatingAdapter.build(
      ICSectionAdapterDelegate(),
      ICRowAdapterDelegate(),
      ICSpaceAdapterDelegate()
  )
  private val applyButton = rootView.findViewById<Button>(R.id.ic__filter_screen_apply)
  private val resetButton = rootView.findViewById<Button>(R.id.ic__filter_screen_reset)
  /**
   * Null until the first render; clicks before then do nothing because the listeners use safe
   * calls.
   */
  private var renderModel: ICSortFilterRenderModel? = null

  init {
    topBar.setNavigationIcon(ICNavigationIcon.CLOSE)
    topBar.setCollapsed(true)
    topBar.setLiftOnScroll(true)

    rootView.findViewById<RecyclerView>(R.id.ic__filter_screen_list).apply {
      layoutManager = ICLinearLayoutManager(rootView.context)
      // The qualified this assigns the screen's delegating adapter rather than the RecyclerView's
      // own adapter property.
      adapter = this@ICSortFilterScreen.adapter
    }

    ViewUtils.setOnClick(applyButton) {
      renderModel?.onApply?.invoke()
    }

    ViewUtils.setOnClick(resetButton) {
      renderModel?.onReset?.invoke()
    }
  }

  override val render = Renderer<ICSortFilterRenderModel> { model ->
    this.renderModel = model
    topBar.setTitle(model.titleString)
    adapter.applyChanges(model.rows)
    applyButton.setButtonText(model.applyButtonString)
    applyButton.setEnabled(model.isApplyEnabled)
    resetButton.setButtonText(model.resetButtonString)
    resetButton.setEnabled(model.isResetEnabled)
  }
}
