/*
 * Builds the departments screen: a collapsed top navigation bar with a search button and cart
 * badge sits above a grid list, and the list's states are driven by an LCE renderer. The
 * constructor sizes the grid from the screen width, then wires up the adapter, decorations and
 * inset listener, and assigns the render function. Each render call updates the title, search
 * text, list content and badge, and fires the page-load and view-appeared callbacks. It stores the
 * model last, so the search button's click handler always sees the latest callbacks.
 */
package com.instacart.client.departments

import android.graphics.Rect
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.recycler.ICBottomSpaceItemDecoration
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.departments.databinding.IcDepartmentsScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICTabInsetManager
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils
import com.pelvora.lce.UCT

internal class ICDepartmentsScreen(
    private val binding: IcDepartmentsScreenBinding,
    adapterFactory: ICDepartmentsAdapterFactory
) : RenderView<ICDepartmentsRenderModel> {
    /**
     * Set only at the end of each render, so it stays null before the first render and a search
     * tap at that point does nothing.
     */
    var currentRenderModel: ICDepartmentsRenderModel? = null
        private set

    private val topBar = binding.rootView as ICTopNavigationLayout
    val recyclerView = binding.list as RecyclerView
    private val delegatingAdapter: ICSimpleDelegatingAdapter

    /**
     * Not synchronized; it is created on the first render call.
     */
    private val renderCartBadge by lazy(LazyThreadSafetyMode.NONE) {
        topBar.createCartBadgeRenderer()
    }

    /**
     * Forced during init, when it is added as the top bar's bottom view.
     */
    private val searchBar by lazy {
        SearchBar(topBar.context).apply {
            setMode(SearchBar.Mode.BUTTON)
            setInputButtonIcon(Icon.SEARCH)
            setShownOnSurface(true)
            setOnSearchBarSelected { currentRenderModel?.onShowSearchSelected?.invoke() }
        }
    }

    private val renderLce: Renderer<UCT<List<Any>>>

    override val render: Renderer<ICDepartmentsRenderModel>

    init {
        val maxDepartmentRowItemWidth = SnacksUtils.dpToPx(172)
        val horizontalItemSpacing = SnacksUtils.dpToPx(6)

        val departmentCardHeight = SnacksUtils.dpToPx(120)
        val columnSpacing = 2 * horizontalItemSpacing
        val horizontalPadding = SnacksUtils.dpToPx(16)

        // Fit as many columns as the screen width allows, but never fewer than two
        val size = (ILDisplayUtils.getScreenWidth().toInt() - columnSpacing) / (maxDepartmentRowItemWidth + columnSpacing)
        // Example: a 1080 px wide screen at 3x density gives a 516 px max width and 36 px column
        // spacing, so size = 1044 / 552 = 1; two columns are used, and each item is 1044 / 2 - 36
        // - 48 = 438 px.
        val columnSize: Int
        val departmentItemWidth: Int
        if (size <= 2) {
            columnSize = 2
            departmentItemWidth = ((ILDisplayUtils.getScreenWidth().toInt() - columnSpacing) / columnSize) - columnSpacing - horizontalPadding
        } else {
            columnSize = size
            departmentItemWidth = maxDepartmentRowItemWidth - horizontalPadding
        }
        // Passed on as the text size in sp; it is 18 only when the item width reaches the max
        // width, so in the example 438 < 516 gives 16.
        val departmentPadding = if (departmentItemWidth >= maxDepartmentRowItemWidth) 18 else 16
        val paddingSplit = departmentItemWidth / 3

        delegatingAdapter = ICSimpleDelegatingAdapter.build(
            ICSectionAdapterDelegate(),
            ICDepartmentRowAdapterDelegate(
                itemSize = departmentItemWidth,
                maxImageHeight = departmentCardHeight,
                textSizeInSp = departmentPadding,
                spanCount = columnSize
            )
        )
        // Content lists from the render model are pushed into the adapter through applyChanges.
        renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> { content ->
            delegatingAdapter.applyChanges(content)
        }

        recyclerView.layoutManager = delegatingAdapter.createManager(topBar.context)
        recyclerView.adapter = delegatingAdapter
        // With clipping off, rows scroll through the side and bottom padding instead of being cut
        // at it.
        recyclerView.clipToPadding = false
        recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 2 * horizontalItemSpacing)

        recyclerView.addItemDecoration(ItemOffsetDecoration(horizontalItemSpacing))
        topBar.setNavigationButton(null)
        topBar.addBottomView(view = searchBar)
        topBar.setCollapsed(true)

        // The tab inset can change after setup, so the decoration's bottom space is updated from
        // the listener rather than set once.
        val bottomInsetDecoration = ICBottomSpaceItemDecoration(recyclerView)
        ICTabInsetManager.registerListener(topBar) { inset ->
            bottomInsetDecoration.setBottomInset(inset.value)
        }

        render = Renderer { model ->
            topBar.setTitle(model.topBarTitle)
            searchBar.setButtonText(model.searchHint)

            renderLce.invoke(model.contentEvent)
            // onPageLoad is invoked on every render whose event is content, not only the first
            // one.
            if (model.contentEvent.isContent()) {
                model.onPageLoad()
            }

            renderCartBadge.invoke(model.cartBadgeRenderModel)

            with(topBar) {
                val onViewAppeared = model.onViewAppeared
                // A model without the callback clears the tag, so the next model that has one
                // fires it again; otherwise it fires only once while the tag stays set.
                if (onViewAppeared == null) {
                    setTag(R.id.ic__analytics_view_event_fired, null)
                } else if (getTag(R.id.ic__analytics_view_event_fired) == null) {
                    setTag(R.id.ic__analytics_view_event_fired, true)
                    onViewAppeared()
                }
            }

            currentRenderModel = model
        }
    }

    /**
     * Gives each CardView child the same offset on all four sides; other item views keep whatever
     * the superclass call set.
     */
    class ItemOffsetDecoration(
        private val itemOffset: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (view is CardView) {
                outRect.set(itemOffset, itemOffset, itemOffset, itemOffset)
            }
        }
    }
}
