/*
 * Builds the sort-selector row shown above a list of items as a stateless formula. `evaluate`
 * emits `Loading` until the layout has supplied both the singular and plural item words, then
 * emits `Content` with the row from `buildRowStyle`. The leading side shows the label for the
 * current sort order with a sort icon that calls `onTapped`, and the trailing side shows the item
 * count with a chevron.
 */
package com.instacart.client.youritems.sorting

import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.starmarket.R
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryOutput
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UC

class ICYourItemsSortingRowFormula : StatelessFormula<ICYourItemsSortingRowFormula.Input, UC<Row>>() {
  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<UC<Row>> {
    // Both words are required because the count label uses one or the other depending on the
    // count.
    return if (input.layout.itemsSingularString.isNotBlank() && input.layout.itemsPluralString.isNotBlank()) {
      Evaluation(Type.Content(buildRowStyle(input)))
    } else {
      Evaluation(Type.Loading.UnitType)
    }
  }

  data class Input(
      val layout: ICYourItemsLayoutQueryOutput,
      val sortingOrder: YourItemsOrderBy,
      val itemsCount: Int,
      val onTapped: () -> Unit
  )

  private fun buildRowStyle(input: Input): Row {
    /**
     * For example, a count of 1 gives "1 " plus the singular word, and 3 gives "3 " plus the
     * plural word. A count of 0 or less also takes the singular word, but the trailing text hides
     * it.
     */
    val countLabel = "${input.itemsCount} ${if (input.itemsCount > 1) input.layout.itemsPluralString else input.layout.itemsSingularString}"
    return RowBuilder(
        R.style.ds_body_medium_1,
        R.style.ds_body_medium_2
    ).apply {
        leading(
            label = when (input.sortingOrder) {
              YourItemsOrderBy.MOST_RELEVANT -> input.layout.mostRelevantLabelString
              YourItemsOrderBy.MOST_RECENTLY_BOUGHT -> input.layout.mostRecentlyBoughtLabelString
              YourItemsOrderBy.MOST_FREQUENTLY_BOUGHT -> input.layout.mostFrequentlyBoughtLabelString
              YourItemsOrderBy.LEAST_RECENTLY_BOUGHT -> input.layout.leastRecentlyBoughtLabelString
              else -> input.layout.mostRelevantLabelString
            },
            option = Row.LeadingOption.Icon(Icon.SORT, onSelected = input.onTapped)
        )
        // The text is null when the count is zero or negative, so no count is shown in that case.
        trailing(
            text = if (input.itemsCount <= 0) null else countLabel,
            option = Row.TrailingOption.Icon(Icon.CHEVRON_DOWN),
            contentDescription = null
        )
    }.build(id = "your items sorting row")
  }
}
