/*
 * Wires a RecyclerView to a delegating adapter that can render primary large buttons and secondary
 * buttons, giving the auth render model a list-based layout.
 */
package com.instacart.client.auth

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.auth.core.layouts.ICLayout
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.primitive.delegate.ICPrimaryLargeButtonDelegate
import com.instacart.client.primitive.delegate.ICSecondaryButtonDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICAuthKeyboardAccessoryLayout(
  val list: RecyclerView
) : ICLayout<ICAuthRenderModel>() {
  override val adapter = ICSimpleDelegatingAdapter()

  init {
    // Only these two button kinds get delegates; the adapter is fully configured before the list
    // receives it below.
    adapter.registerDelegates(
      listOf(
        ICPrimaryLargeButtonDelegate(), ICSecondaryButtonDelegate()
      )
    )

    list.layoutManager = ICLinearLayoutManager(list.context)
    list.adapter = adapter
  }
}
