/*
 * Assembles the flat row-model list for one recipe ingredient section. It holds a title with the
 * regular ingredient rows, then a titled block of common ingredient rows, then a closing 40dp
 * spacer. A block whose row list is empty is skipped.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.recipes.details.ICRecipeIngredientSection
import com.instacart.client.recipes.recipedetails.instructions.ICIngredientInstructionFactory
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.molecules.Section
import com.instacart.design.row.RowBuilder

class ICIngredientRenderModelGenerator(
    val ingredientInstructionFactory: ICIngredientInstructionFactory,
) {

  fun buildIngredientSection(
      ingredientSection: ICRecipeIngredientSection<*>,
      rows: List<Any>,
      commonIngredientsRows: List<Any>
  ): List<Any> {
    return mutableListOf<Any>().apply {
      val ingredients = rows
      val hasIngredients = ingredients.isNotEmpty()
      // The section title appears only with at least one regular row, so a section holding only
      // common ingredients starts at the common title.
      if (hasIngredients) {
        add(ingredientSectionTitleRow(ingredientSection))
        addAll(ingredients)
      }

      val commonIngredients = commonIngredientsRows
      if (commonIngredients.isNotEmpty()) {
        // The 25dp spacer and divider separate the two blocks and are left out when no regular
        // rows precede the common ones.
        if (hasIngredients) {
          add(
              ICSpaceAdapterDelegate.RenderModel(
                  randomUUID(),
                  Dimension.Dp(0),
                  Dimension.Dp(25),
                  R.color.ic__transparent,
              )
          )
          add(ICDividerRenderModel.SubSection("ingredients-commonality-divider"))
        }

        val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
        // A null commonIngredientsTitle still adds the title row, with empty text.
        builder.leading(ingredientSection.commonIngredientsTitle.orEmpty())
        add(builder.build("common-ingredient-title"))
        addAll(commonIngredients)

      }

      // Always appended, so two empty row lists yield only this spacer; randomUUID gives it a new
      // id on every build.
      add(
          ICSpaceAdapterDelegate.RenderModel(
              randomUUID(),
              Dimension.Dp(0),
              Dimension.Dp(40),
              R.color.ic__transparent,
          )
      )
    }
  }

  fun ingredientSectionTitleRow(section: ICRecipeIngredientSection<*>): Section {
    val ingredientsTitle = section.ingredientsTitle
    return Section(
        ingredientsTitle,
        R.style.ds_subtitle_large,
        ingredientsTitle,
        Section.Spacing.CLASSIC,
        null,
    )
  }
}
