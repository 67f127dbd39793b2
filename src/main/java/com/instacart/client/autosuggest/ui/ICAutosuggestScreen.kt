/*
 * Binds autosuggest render models to a top navigation layout, a search bar placed under it, and a
 * list. The constructor sets up the list, the layout and the search bar once. Each render call
 * stores the latest model, which the input listener reads to pass typed text to onQueryChanged. A
 * render then updates the hint, the prefilled query, the input button, the retailer image, the
 * cart badge and the rows. It also announces the rows for accessibility and passes the model's
 * keyboard events to a listener that opens the keyboard.
 */
package com.instacart.client.autosuggest.ui

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.autosuggest.ICAutosuggestAdapterFactory
import com.instacart.client.autosuggest.ICAutosuggestRenderModel
import com.instacart.client.autosuggest.ICAutosuggestSkeletonRenderModel
import com.instacart.client.autosuggest.ICAutosuggestTermRenderModel
import com.instacart.client.autosuggest.ICAutosuggestTitleRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.getDependency
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.rx.ICViewObservableListener
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICAutosuggestScreen(
    binding: IcAboutScreenBinding,
    factory: ICAutosuggestAdapterFactory
) : RenderView<ICAutosuggestRenderModel> {

  /**
   * Null until the first render, so text typed before then reaches no onQueryChanged callback.
   */
  private var renderModel: ICAutosuggestRenderModel? = null

  private val binding: IcAboutScreenBinding = binding
  /**
   * The binding's root view must be an ICTopNavigationLayout, or this cast throws while the screen
   * is built.
   */
  private val topNavigationLayout: ICTopNavigationLayout = binding.icScreenRoot as ICTopNavigationLayout

  /**
   * Built on first use, which happens only when a model carries both a cart action input and a
   * badge.
   */
  private val renderCartBadge by lazy(LazyThreadSafetyMode.NONE) {
    topNavigationLayout.createCartBadgeRenderer()
  }

  private val adapter = ICSimpleDelegatingAdapter.build(
      ICAutosuggestTitleRenderModel.Delegate(),
      ICAutosuggestTermRenderModel.Delegate()
          .let(factory.trackableDelegateFactory::decorate),
      ICAutosuggestSkeletonRenderModel.Delegate(),
      ICDividerRenderModel.icUiAdapterDelegate(includeInAccessibilityFocus = false)
  )
  private val accessibilityController = ICAccessibilitySink(binding.root.context.getDependency(ICAccessibilityController::class), "autosuggest")
  private val inputListener: (CharSequence) -> Unit = { text ->
    renderModel?.also {
      it.onQueryChanged?.invoke(text.toString())
    }
  }

  override val render: Renderer<ICAutosuggestRenderModel>

  init {
    binding.list.apply {
      layoutManager = ICLinearLayoutManager(topNavigationLayout.context)
      adapter = this@ICAutosuggestScreen.adapter
      itemAnimator = null
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          // The keyboard hides only when the user starts dragging the list, not on other scroll
          // state changes.
          if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ILKeyboardUtils.hideKeyboard(topNavigationLayout)
          }
        }
      })
    }

    topNavigationLayout.apply {
      setCollapsed(true)
      setLiftOnScroll(true)
    }

    val searchBar = SearchBar(topNavigationLayout.context).apply {
      setShownOnSurface(true)
      setMode(SearchBar.Mode.INPUT)
      setInputButtonIcon(Icon.SEARCH)
      setOnInputChangedListener(inputListener)
    }
    topNavigationLayout.addBottomView(searchBar, null, null)

    val openKeyboardListener = ICViewObservableListener<Unit>(topNavigationLayout.rootView) {
      ILKeyboardUtils.showKeyboard(searchBar.searchInput.editText)
    }

    val renderNavigationIcon = Renderer<ICNavigationIcon?>({ model ->
      topNavigationLayout.setNavigationIcon(model)
    }, null)

    render = Renderer({ model ->
      renderModel = model

      renderNavigationIcon(model.navigationIcon)

      searchBar.setInputHint(model.hint)

      // The query is prefilled only while the user has not typed and the field is empty. For
      // example, with query "milk", hasTyped false and an empty field, "milk" is set and selected.
      // On the next render the field holds "milk", so this block is skipped and later edits are
      // not overwritten.
      if (!model.hasTyped && model.query.isNotEmpty() && searchBar.getInputText().isEmpty()) {
        // The listener is detached so that setting the text is not reported back through
        // onQueryChanged, then it is attached again below.
        searchBar.setOnInputChangedListener(null)
        searchBar.setInputText(model.query)
        // Select the prefilled query so that typing replaces it
        val editText = searchBar.searchInput.editText
        editText.setSelection(0, editText.text.toString().length)
        searchBar.setOnInputChangedListener(inputListener)
      }

      // With an empty query the button shows a search icon and does nothing. Otherwise it shows a
      // close icon that clears the field, and that change reaches onQueryChanged through the input
      // listener.
      if (model.query.isEmpty()) {
        searchBar.setInputButtonIcon(Icon.SEARCH)
        searchBar.setOnInputButtonSelected(null)
      } else {
        searchBar.setInputButtonIcon(Icon.CLOSE)
        searchBar.setInputButtonIconContentDescription(topNavigationLayout.context.getString(R.string.ic__core_text_clear))
        searchBar.setOnInputButtonSelected {
          searchBar.setInputText("")
        }
      }
      // This is set again on every render, so the enter action submits the query of the most
      // recent model.
      searchBar.setOnInputEnterActionListener {
        model.onQuerySubmitted(model.query)
        true
      }

      topNavigationLayout.setCenterImage(model.retailerImage)
      val retailerClickAction = model.retailerClickAction
      if (retailerClickAction == null) {
        topNavigationLayout.setCenterImageOnClickListener(null, null)
      } else {
        topNavigationLayout.setCenterImageOnClickListener(
            retailerClickAction.contentDescription,
            retailerClickAction.onClick.ignoredParam()
        )
      }

      // When the cart action input or the badge is null, no call is made and the badge already
      // drawn stays as it is.
      if (model.cartActionInput != null) {
        val cartBadge = model.cartBadge
        if (cartBadge != null) {
          renderCartBadge(cartBadge)
        }
      }

      adapter.applyChanges(model.rows, false)

      // Runs on every render that has rows, so each render with rows sends a new message.
      announceRows(model.query, model.rows)

      openKeyboardListener.observableRelay.accept(model.openKeyboardEvents)
    }, null)
  }

  /**
   * Nothing is announced for an empty list. A blank query such as "  " uses the popular-searches
   * text, and any other query is formatted into the suggestions text.
   */
  private fun announceRows(query: String, rows: List<Any>) {
    if (rows.isNotEmpty()) {
      val message = if (query.isBlank()) {
        topNavigationLayout.context.getString(R.string.ic__search_text_popular_searches)
      } else {
        topNavigationLayout.context.getString(R.string.ic__search_text_suggestions_for_loaded, query)
      }
      accessibilityController.message(message)
    }
  }
}
