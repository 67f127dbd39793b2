/*
 * Applies each grid event to the adapter and layout manager. The rows are set first, then the
 * adapter is notified, and the scroll position is restored, kept or reset. The first event that is
 * rendered gets a full refresh and uses any saved initial state.
 */
package com.instacart.client.containers.grid

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.formula.Renderer

class ICGridEventUpdateHandler(
    val adapter: ICSimpleDelegatingAdapter,
    val layoutManager: RecyclerView.LayoutManager,
    var initialState: Parcelable?
) {
  var firstLoad = true

  val render = Renderer<ICGridEvent> { event ->
    adapter.setItems(event.rows)

    if (firstLoad) {
      firstLoad = false
      adapter.notifyDataSetChanged()

      if (initialState != null) {
        layoutManager.onRestoreInstanceState(initialState)
        // Cleared so that the saved initial state is restored only once.
        initialState = null
      }
    } else {
      if (event is ICGridEvent.ScrollToTop) {
        adapter.notifyDataSetChanged()
        layoutManager.scrollToPosition(0)
      } else if (event is ICGridEvent.KeepPreviousState) {
        // The state is saved before the full refresh and restored after it, so the scroll position
        // survives the refresh.
        val state = layoutManager.onSaveInstanceState()
        adapter.notifyDataSetChanged()
        layoutManager.onRestoreInstanceState(state)
      } else if (event is ICGridEvent.Update) {
        if (event.keepState) {
          val state = layoutManager.onSaveInstanceState()
          event.diffResult.dispatchUpdatesTo(adapter)
          layoutManager.onRestoreInstanceState(state)
        } else {
          event.diffResult.dispatchUpdatesTo(adapter)
          layoutManager.scrollToPosition(0)
        }
      }
    }
  }
}
