package com.instacart.client.recipes.recipebox

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICTileColumnRenderModel
import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.design.atoms.Image
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.tiles.Tile
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.Stream

/**
 * The user's recipe box: a section header (its action opens all of the user's recipes) above a
 * carousel of two tiles, the favorite and the purchased recipes, each opening its own tab. Until
 * the user's recipes have loaded there are no rows; once both tiles are there the section's load
 * is tracked.
 */
class ICRecipeBoxFormulaImpl(
    private val userRecipesFormula: ICUserRecipesFormula,
    val analytics: ICPageAnalytics,
    private val resourceLocator: ICResourceLocator,
) : StatelessFormula<ICRecipeBoxFormula.Input, ICRecipeBoxFormula.RenderModel>(), ICRecipeBoxFormula {

    override fun Snapshot<ICRecipeBoxFormula.Input, Unit>.evaluate(): Evaluation<ICRecipeBoxFormula.RenderModel> {
        val section = input.recipeBoxSection
        val element = section.element
        val recipeBox = input.data
        val output = context.child(
            userRecipesFormula,
            ICUserRecipesFormula.Input(
                cacheKey = input.hostPageLoadId ?: element.elementLoadId,
                validation = input.retailerValidation,
                favoriteElementId = "${element.elementLoadId}-favorites",
                purchasedElementId = "${element.elementLoadId}-purchased"
            )
        )

        val onFilterSelected = { filter: ICYourRecipesTab ->
            context.callback("recipe-box-$filter") {
                transition {
                    analytics.trackClick(section, element, recipeBox.clickTrackingEvent)
                    input.onRecipeFilterSelected(
                        ICRecipeBoxNavigationEvent(
                            filter = filter,
                            sourceId = input.hostPageLoadId,
                            sourceElementId = element.elementLoadId
                        )
                    )
                }
            }
        }

        val tiles = listOfNotNull(
            output.favoriteTileElement?.let { tile ->
                tile(tile.data, recipeBox.cardTitleFavoritesString.orEmpty(), onFilterSelected(ICYourRecipesTab.Favorites))
            },
            output.purchasedTileElement?.let { tile ->
                tile(tile.data, recipeBox.cardTitlePurchasedString.orEmpty(), onFilterSelected(ICYourRecipesTab.Purchased))
            }
        )

        val rows = if (tiles.isEmpty()) {
            emptyList()
        } else {
            val action = when (val headerAction = recipeBox.action) {
                is ICRecipeBox.Action.Label -> Section.Action.Loaded(headerAction.value, onFilterSelected(ICYourRecipesTab.All))
                ICRecipeBox.Action.Icon -> Section.Action.Loaded(null, onFilterSelected(ICYourRecipesTab.All))
            }
            listOf(
                Section(
                    id = "recipe box header",
                    titleTextStyle = R.style.ds_subtitle_large,
                    title = recipeBox.headerString,
                    spacing = Section.Spacing.CLASSIC,
                    action = action
                ),
                ICTileColumnRenderModel(id = "recipe box", tiles = tiles)
            )
        }

        return Evaluation(
            output = ICRecipeBoxFormula.RenderModel(rows),
            updates = context.updates {
                val favorite = output.favoriteTileElement
                val purchased = output.purchasedTileElement
                if (favorite != null && purchased != null) {
                    // Keyed by the loaded tiles: each new load of the box is tracked once.
                    onEvent(Stream.onData(output)) {
                        transition {
                            input.onSectionLoaded(output.collectionTrackingProperties)
                            analytics.trackLoad(ICSection.List(section.props, listOf(favorite, purchased)))
                        }
                    }
                }
            }
        )
    }

    private fun tile(tile: ICRecipeBoxTile, title: String, onSelected: () -> Unit): Tile {
        val images = tile.imageUrls.map { ICRecipeTileImage(it) }
        val imageType = if (images.size >= 4) {
            Tile.B.ImageType.Grid(images[0], images[1], images[2], images[3])
        } else {
            Tile.B.ImageType.Single(images.firstOrNull() ?: Image { view -> view.setImageDrawable(null) })
        }
        return Tile.B(
            imageType = imageType,
            title = title,
            subtext = tile.titleText.asSubtext(resourceLocator),
            id = title,
            onSelected = onSelected
        )
    }
}
