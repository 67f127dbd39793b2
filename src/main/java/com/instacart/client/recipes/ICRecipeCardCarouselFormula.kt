/*
 * Defines the contract of a formula that builds a recipe-card carousel. Callers pass an Input
 * carrying a Single that loads the card list, plus an optional header update. Callbacks report the
 * loaded list, the user's header or card events, and analytics events. The formula's output is a
 * RenderModel of rows.
 */
package com.instacart.client.recipes

import com.instacart.client.recipes.model.ICRecipeCardData
import com.instacart.client.recipes.model.ICRecipeCardList
import com.instacart.formula.IFormula
import io.reactivex.rxjava3.core.Single

interface ICRecipeCardCarouselFormula : IFormula<ICRecipeCardCarouselFormula.Input, ICRecipeCardCarouselFormula.RenderModel> {

  data class AnalyticsEvent(
      val type: AnalyticsType,
      val elementLoadId: String?,
      val data: ICRecipeCardData,
      val inSectionRank: Int
  )

  enum class AnalyticsType { Load, Viewable, FirstPixel, Click }

  sealed interface SectionHeader {
    object None : SectionHeader
    data class TitleOnly(val title: String) : SectionHeader
    data class TitleAndAction(val title: String, val actionText: String) : SectionHeader
  }

  data class RecipeCardsOperationOutput(
      val recipeCardsList: ICRecipeCardList,
      val sectionHeaderUpdate: SectionHeader?
  )

  enum class FavoritismChangeEventFrequency { OnChange, OnClose, Never }

  /**
   * loadingCardCount defaults to minCardCount, which is evaluated first, so with neither
   * overridden both are 3. Setting only minCardCount to 5 makes loadingCardCount 5 as well.
   */
  data class Input(
      val id: String,
      val sectionHeader: SectionHeader = SectionHeader.None,
      val recipeCardsOperation: Single<RecipeCardsOperationOutput>,
      val onRecipeDataLoaded: (ICRecipeCardList) -> Unit,
      val onEvent: (Event) -> Unit,
      val minCardCount: Int = 3,
      val loadingCardCount: Int = minCardCount,
      val favoritismChangeEventFrequency: FavoritismChangeEventFrequency = FavoritismChangeEventFrequency.OnChange,
      val onAnalyticsEvent: (AnalyticsEvent) -> Unit = {}
  )

  sealed interface Event {
    object HeaderActionClick : Event
    data class NavigateToRecipeDetails(val recipeId: ICRecipeId, val elementLoadId: String) : Event
  }

  /**
   * rows is typed as Any, so consumers must check each row's type at runtime.
   */
  data class RenderModel(
      val rows: List<Any>
  )
}
