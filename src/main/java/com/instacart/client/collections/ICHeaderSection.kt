/*
 * A stateless formula that turns its Input into an ICHeaderRenderModel, embedding the cart badge
 * output that it evaluates as a child formula through context.child.
 */
package com.instacart.client.collections

import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICHeaderSection(
    private val cartBadgeFormula: ICCartBadgeFormula
) : StatelessFormula<ICHeaderSection.Input, ICHeaderRenderModel>() {
    data class Input(
        val name: String? = null,
        val searchHint: String? = null,
        val onOpenSearchSelected: () -> Unit,
        val searchVisible: Boolean = true
    )

    /**
     * A null name becomes an empty string for both titles, rows are always empty, and the title
     * click uses the same callback as search. A search bar model exists only when searchHint is
     * non-null. For example, searchHint = null with searchVisible = true leads the render view to
     * show the toolbar search icon instead of a bar.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICHeaderRenderModel> {
        return Evaluation(
            ICHeaderRenderModel(
                onSearchToolbarIconSelected = input.onOpenSearchSelected,
                cartBadge = context.child(cartBadgeFormula),
                title = input.name ?: "",
                rows = listOf(),
                searchVisible = input.searchVisible,
                searchBarRenderModel = input.searchHint?.let { ICHeaderRenderModel.SearchBarRenderModel(it) },
                titleRenderModel = ICHeaderRenderModel.TitleRenderModel(
                    title = input.name ?: "",
                    onClick = input.onOpenSearchSelected,
                    clickable = true
                )
            )
        )
    }
}
