/*
 * Shows a list of option items in a RecyclerView that is built once after inflation and refilled
 * on each bind. onFinishInflate creates the adapter with one delegate that inflates the option
 * item layout for ItemRenderModel entries, then picks the orientation from the screen. bind must
 * come after that, because it writes into the adapter set there.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.bindView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.delegates.ICBindableViewDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICOptionItemsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ICBindableView<Any> {

  /**
   * Set in onFinishInflate, so calling bind before inflation finishes throws because this property
   * is not yet initialized.
   */
  lateinit var adapter: ICSimpleDelegatingAdapter

  val recyclerView: RecyclerView by bindView(R.id.ic__module_view_recycler)

  override fun bind(renderModel: Any) {
    // Any other model type makes this cast throw a ClassCastException.
    renderModel as ICOptionItemsRenderModel
    adapter.items = renderModel.items
    adapter.notifyDataSetChanged()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    val bindableDelegate = ICBindableViewDelegate(ICOptionItemsRenderModel.ItemRenderModel::class.java, R.layout.ic__module_view_option_item, null)
    adapter = ICSimpleDelegatingAdapter()
    adapter.registerDelegate(bindableDelegate)
    recyclerView.adapter = adapter
    // single-column layouts stack the options vertically, wider layouts scroll them horizontally
    val isPhone = ICDisplays.isSingleColumnUI(resources)
    recyclerView.layoutManager = object : ICLinearLayoutManager(context, if (isPhone) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false) {
      override fun canScrollHorizontally() = !isPhone
      // Vertical scrolling is off in both modes, so the stacked single-column list never scrolls
      // by itself.
      override fun canScrollVertically() = false
    }
  }
}
