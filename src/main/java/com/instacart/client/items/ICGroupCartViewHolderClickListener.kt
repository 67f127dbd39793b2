/*
 * Forwards a click on a group cart view to the listener, passing the holder's model as read at
 * click time, so rebinding is reflected.
 */
package com.instacart.client.items

import android.view.View
import com.instacart.client.groupcart.delegates.ICGroupCartCartListener
import com.instacart.client.groupcart.delegates.ICGroupCartViewHolder

internal class ICGroupCartViewHolderClickListener(
    private val listener: ICGroupCartCartListener,
    private val holder: ICGroupCartViewHolder
) : View.OnClickListener {
  override fun onClick(v: View) {
    listener.onGroupCartClick(holder.model)
  }
}
