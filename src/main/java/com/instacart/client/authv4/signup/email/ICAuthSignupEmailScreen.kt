/*
 * Draws the signup email render model into a top navigation layout that holds a recycler list. The
 * title goes to the toolbar, and the content state goes through an LCE renderer that feeds loaded
 * rows to a delegating adapter. The keyboard is hidden when the model asks for it. The adapter,
 * keyboard watcher and LCE renderer are all built when the screen is constructed, and init
 * attaches the layout manager and adapter before any render runs.
 */
package com.instacart.client.authv4.signup.email

import androidx.appcompat.app.AppCompatActivity
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.activity
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.util.ILKeyboardWatcher
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICAuthSignupEmailScreen(
    private val binding: IcContainerScreenIdsBinding,
    factory: ICAuthSignupEmailAdapterFactory
) : ICViewProvider, RenderView<ICAuthSignupEmailRenderModel> {

  /**
   * The cast throws if the binding's root is not a TopNavigationLayout.
   */
  override val rootView: TopNavigationLayout = binding.root as TopNavigationLayout
  /**
   * Row delegates cover spacing, inputs, buttons, worded separators, actionable rows and external
   * buttons; the last three come from the injected factory.
   */
  private val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
      ICSpaceAdapterDelegate(),
      ICInputRenderModel.Delegate(),
      ICButtonRenderModel.Delegate(),
      factory.wordedSeparatorFactory.createDelegate(),
      factory.authActionableRowDelegateFactory.createDelegate(),
      factory.externalButtonFactory.createDelegate()
  )
  /**
   * The cast throws unless the root view's activity is an AppCompatActivity.
   */
  private val keyboardWatcher = ILKeyboardWatcher(activity = rootView.activity as AppCompatActivity)

  /**
   * The list passed to the build block is the loaded content; the LCE renderer owns the remaining
   * content states.
   */
  private val renderLce: Renderer<UCT<List<Any>>> = rootView.createLceRenderer(binding.recycler)
      .build<List<Any>> {
        adapter.applyChanges(it)
        // A render that the list's own layout starts (the email field taking focus) would leave
        // its changes pending for good: the list's layout request is cleared when that layout ends.
        if (binding.recycler.isInLayout) binding.recycler.post { binding.recycler.requestLayout() }
      }

  init {
    binding.recycler.layoutManager = ICLinearLayoutManager(context = rootView.context)
    binding.recycler.adapter = adapter
  }

  /**
   * The steps run in order: title, then content, then the keyboard check, so the keyboard is
   * hidden after the new rows are applied.
   */
  override val render = Renderer<ICAuthSignupEmailRenderModel> { renderModel ->
    rootView.setTitle(renderModel.title)
    renderLce(renderModel.content)
    // hide the keyboard only when it is open and the model asks for it
    if (keyboardWatcher.isSoftKeyboardOpened && renderModel.hideKeyboard) {
      ILKeyboardUtils.hideKeyboard(rootView)
    }
  }
}
