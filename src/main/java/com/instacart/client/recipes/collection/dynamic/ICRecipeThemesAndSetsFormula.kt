/*
 * Turns recipe themes and recipe sets into one flat list of adapter rows for a recipe screen. A
 * child data formula fetches the collections. Once content arrives, each set becomes a nested
 * card-carousel child that loads up to 20 recipes, and each theme becomes a section header, a
 * themes row and a spacer. Taps in carousels and theme rows are mapped to this formula's own
 * navigation events and passed to the caller's onEvent. Error and unit-loading states yield no
 * rows.
 */
package com.instacart.client.recipes.collection.dynamic

import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.recipes.ICRecipeCardCarouselFormula
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.model.ICRecipeCardList
import com.instacart.client.recipes.model.ICRecipeCollections
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

class ICRecipeThemesAndSetsFormula(
  private val themesAndSetsDataFormula: ICRecipeThemesAndSetsDataFormula,
  private val recipeCardCarouselFormula: ICRecipeCardCarouselFormula,
  private val collectionsRepo: ICRecipeCollectionsRepo
) : StatelessFormula<ICRecipeThemesAndSetsFormula.Input, ICRecipeThemesAndSetsFormula.Output>() {

  data class Input(
    val cacheKey: String,
    val retailerInventoryToken: String,
    val onEvent: (Event) -> Unit,
  )

  sealed interface Event {
    data class NavigateToSet(val setId: String) : Event
    data class NavigateToCollection(val collectionId: String, val title: String) : Event
    data class NavigateToRecipeDetails(val recipeId: ICRecipeId, val elementLoadId: String) : Event
  }

  /**
   * Rows are render models of mixed kinds, in display order.
   */
  data class Output(val rows: List<Any>)

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Output> {
    val snapshot = this
    val context = snapshot.context
    val themesAndSetsOutput = context.child(
      themesAndSetsDataFormula,
      ICRecipeThemesAndSetsDataFormula.Input(
        cacheKey = snapshot.input.cacheKey,
        retailerInventoryToken = snapshot.input.retailerInventoryToken
      )
    )
    /**
     * asLceType turns the retry formula's latest event into the loading, content or error state
     * matched below.
     */
    val themesAndSets = themesAndSetsOutput.event.asLceType()

    /**
     * Besides Content, only Error and the unit Loading state are handled, and any other Type
     * throws, so new states from asLceType must be listed here.
     */
    val rows: List<Any> = when (themesAndSets) {
      is Type.Content -> {
        buildList {
          themesAndSets.value.forEach { collection ->
            val moreRows = when (collection) {
              is ICRecipeCollections.Set -> {
                buildList {
                  // Each set gets its own carousel child, given the set's id and title; the child
                  // runs the recipeSet request capped at 20 recipes and wraps them as cards with
                  // no header update.
                  val cardCarousel = context.child(
                    recipeCardCarouselFormula,
                    ICRecipeCardCarouselFormula.Input(
                      id = collection.id,
                      sectionHeader = ICRecipeCardCarouselFormula.SectionHeader.TitleOnly(title = collection.title),
                      recipeCardsOperation = collectionsRepo.recipeSet(cacheKey = snapshot.input.cacheKey, recipeSetId = collection.id, retailerInventoryToken = snapshot.input.retailerInventoryToken, limit = 20)
                        .map { ICRecipeCardCarouselFormula.RecipeCardsOperationOutput(recipeCardsList = ICRecipeCardList(cards = it.recipes), sectionHeaderUpdate = null) },
                      onRecipeDataLoaded = {},
                      onEvent = { event ->
                        when (event) {
                          ICRecipeCardCarouselFormula.Event.HeaderActionClick -> {
                            // Tapping the carousel header opens the whole set rather than a single
                            // recipe.
                            snapshot.input.onEvent(Event.NavigateToSet(setId = collection.id))
                          }
                          is ICRecipeCardCarouselFormula.Event.NavigateToRecipeDetails -> {
                            snapshot.input.onEvent(Event.NavigateToRecipeDetails(recipeId = event.recipeId, elementLoadId = event.elementLoadId))
                          }
                        }
                      }
                     ),
                  ).rows
                  addAll(cardCarousel)
                  // The spacer is added only when the carousel produced rows, so a set with no
                  // rows leaves no gap.
                  if (cardCarousel.isNotEmpty()) {
                    // randomUUID gives the spacer a new id on every evaluation.
                    add(ICSpaceAdapterDelegate.RenderModel(id = randomUUID(), width = Dimension.Dp(0), height = Dimension.Dp(16), color = R.color.ic__transparent))
                  }
                }
              }
              is ICRecipeCollections.Theme -> {
                // The section id is the theme title, so two themes with the same title share a
                // section id.
                listOf(
                  Section(
                    id = collection.title,
                    title = collection.title,
                    titleTextStyle = R.style.ds_subtitle_large,
                    spacing = Section.Spacing.CLASSIC
                  ),
                  ICRecipeThemesRenderModel(
                    id = collection.id,
                    themes = collection.collections,
                    onCollectionSelected = context.eventCallback("theme-${collection.id}-on-click") { theme ->
                      transition {
                        // The callback key contains the theme's id, so each theme row gets its own
                        // callback; the tapped theme's id and title are forwarded with no state
                        // change.
                        input.onEvent(Event.NavigateToCollection(collectionId = theme.id, title = theme.title))
                      }
                    },
                  ),
                  ICSpaceAdapterDelegate.RenderModel(id = randomUUID(), width = Dimension.Dp(0), height = Dimension.Dp(16), color = R.color.ic__transparent)
                )
              }
            }
            // Rows follow the order of the fetched list, so themes appear before sets.
            addAll(moreRows)
          }
        }
      }
      is Type.Error,
      is Type.Loading.UnitType -> emptyList()
      else -> throw IllegalStateException("this should not happen: $themesAndSets")
    }

    /**
     * With no state, the rows are rebuilt from the child outputs on every evaluation.
     */
    return Evaluation(
      output = Output(rows = rows),
    )
  }
}
