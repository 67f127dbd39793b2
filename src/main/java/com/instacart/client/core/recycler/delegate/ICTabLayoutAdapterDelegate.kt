/*
 * Binds a RecyclerView row whose root view is a TabLayout to a RenderModel that carries the tab
 * titles, the selected index, a tab mode and a selection callback. onCreate inflates the row and
 * wraps it in Holder. onBind clears old listeners, rebuilds the tabs only when their titles
 * changed and syncs the selection. It installs the new listener last, so tabs added or selected by
 * the bind itself never reach the model's callback.
 */
package com.instacart.client.core.recycler.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICTabLayoutAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = holder as Holder
    val model = item as RenderModel

    // remove listeners left over from a previous bind
    viewHolder.tabs.clearOnTabSelectedListeners()

    // The mode is applied on every bind, defaulting to TabLayout.MODE_FIXED from RenderModel.
    viewHolder.tabs.tabMode = model.tabMode

    // only rebuild the tabs if tab names are different
    val shouldRefreshAdapter = (0 until viewHolder.tabs.tabCount).mapNotNull { position ->
      viewHolder.tabs.getTabAt(position)?.text
    } != model.tabs
    // Current tab texts are compared in order with model.tabs; for example, tabs [A, B] against a
    // model with [A, B, C] differ, so all tabs are removed and three are re-added, while [A, B]
    // against [A, B] keeps the existing tabs.
    if (shouldRefreshAdapter) {
      viewHolder.tabs.removeAllTabs()
      model.tabs.forEach { tabName ->
        viewHolder.tabs.addTab(viewHolder.tabs.newTab().setText(tabName))
      }
    }

    // sync the selected tab with the model's selected index
    if (viewHolder.tabs.selectedTabPosition != model.selectedIndex) {
      // getTabAt returns null for an index outside the tabs, so with 3 tabs a selectedIndex of 5
      // leaves the selection unchanged.
      viewHolder.tabs.getTabAt(model.selectedIndex)?.select()
    }

    // set new click listener
    viewHolder.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabUnselected(tab: TabLayout.Tab) = Unit

      // Tapping the tab that is already selected reports its position again, so the model sees
      // every tap and not just changes.
      override fun onTabReselected(tab: TabLayout.Tab) {
        model.onTabSelected(tab.position)
      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        model.onTabSelected(tab.position)
      }
    })
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__core_row_tabs))
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The root of ic__core_row_tabs must itself be a TabLayout, or this cast throws when the
     * holder is created.
     */
    val tabs: TabLayout = view as TabLayout
  }

  data class RenderModel(
    override val id: String,
    val tabs: List<String>,
    val selectedIndex: Int,
    val tabMode: Int = TabLayout.MODE_FIXED,
    val onTabSelected: (Int) -> Unit
  ) : ICIdentifiable, ICUsesCustomPayload
}
