/*
 * Declares a plain view holder type for title rows, with no binding logic of its own.
 */
package com.instacart.client.ui.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ICTitleRowAdapterDelegate {
  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
