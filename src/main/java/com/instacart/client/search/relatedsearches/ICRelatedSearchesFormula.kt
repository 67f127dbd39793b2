package com.instacart.client.search.relatedsearches

import com.instacart.formula.Formula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICRelatedSearchesFormula : Formula<ICRelatedSearchesFormula.Input, ICRelatedSearchesFormula.State, List<Any>>() {

  data class Input(
      val cacheKey: String?,
      val searchIds: List<String?>,
      val layout: ICRelatedSearchesLayout?,
      val retailerInventorySessionToken: String?,
      val query: String?,
      val onSearchTermTapped: ((searchTerm: String) -> Unit)?
  )

  /**
   * State starts as Loading, so the output shows a loading value before the results stream emits
   * anything.
   */
  data class State(
      val results: UCT<List<Any>> = Type.Loading.UnitType
  )
}
