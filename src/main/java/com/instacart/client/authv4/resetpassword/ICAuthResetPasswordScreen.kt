/*
 * Android view for the reset-password screen, rendering each model into a top navigation layout
 * that holds a RecyclerView. A model's title goes to the layout, and its UCT content goes through
 * an LCE renderer. When the content holds rows, they are diffed into the delegating adapter.
 * Kotlin runs property initializers and the init block in the order they are declared. This means
 * the adapter exists before the renderer lambda and init reference it.
 */
package com.instacart.client.authv4.resetpassword

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.home.databinding.IcHomeScreenBinding
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICAuthResetPasswordScreen(
    val binding: IcHomeScreenBinding,
    actionableRowDelegateFactory: ICAuthActionableRowDelegateFactory
) : ICViewProvider, RenderView<ICAuthResetPasswordRenderModel> {
  override val rootView: View
    get() = binding.root

  /**
   * Delegate order sets which delegate is asked first for each row type; the actionable-row
   * delegate comes from the given factory.
   */
  val adapter = ICSimpleDelegatingAdapter.build(
      ICRowAdapterDelegate(),
      ICSpaceAdapterDelegate(),
      ICInputRenderModel.Delegate(),
      ICButtonRenderModel.Delegate(),
      actionableRowDelegateFactory.createDelegate()
  )

  /**
   * Assumes the binding root is an ICTopNavigationLayout and listView is a RecyclerView; otherwise
   * construction throws ClassCastException. The build lambda runs only for content-state rows.
   */
  val renderLce: Renderer<UCT<List<Any>>> = with(binding) {
    (root as ICTopNavigationLayout).createLceRenderer(
        contentView = listView as RecyclerView
    ).build<List<Any>> { rows ->
      adapter.applyChanges(rows)
    }
  }

  /**
   * Every model sets the title before the content, whether the content is loading, an error or
   * rows.
   */
  override val render : Renderer<ICAuthResetPasswordRenderModel> = Renderer { model ->
    (binding.root as ICTopNavigationLayout).setTitle(model.title)
    renderLce(model.content)
  }

  /**
   * The RecyclerView gets its layout manager and adapter once, at construction, before any render
   * call.
   */
  init {
    (binding.listView as RecyclerView).layoutManager = ICLinearLayoutManager(binding.root.context)
    (binding.listView as RecyclerView).adapter = adapter
  }

}
