/*
 * Shows auth content in a RecyclerView with a linear layout manager. A delegating adapter renders
 * country chooser, flat button and small primary button rows, and is attached to the list when the
 * object is built.
 */
package com.instacart.client.auth

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.auth.core.delegate.ICCountryChooserDelegate
import com.instacart.client.auth.core.layouts.ICLayout
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.primitive.delegate.ICFlatButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimarySmallButtonDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICAuthTopFixedLayout(val list: RecyclerView) : ICLayout<ICAuthRenderModel>() {
  override val adapter = ICSimpleDelegatingAdapter().apply {
    registerDelegates(listOf(
      ICCountryChooserDelegate(),
      ICFlatButtonDelegate(),
      ICPrimarySmallButtonDelegate(),
    ))
  }

  /**
   * The adapter already exists here because Kotlin runs property initializers in declaration order
   * before this block.
   */
  init {
    list.layoutManager = ICLinearLayoutManager(list.context)
    list.adapter = adapter
  }
}
