/*
 * Builds a list adapter delegate that draws a spotlight recipes render model as a horizontal strip
 * of recipe cards in Compose. A Loading model becomes four placeholder cards with no page
 * indicator. A Loaded model maps each recipe to a card spec with its images, title, cook time,
 * optional description and a click callback into the model. The screen width then picks the
 * layout. Screens narrower than one and a half target card widths get a full-width pager with an
 * indicator, and wider screens get a lazy row of fixed-width cards.
 */
package com.instacart.client.recipes.collection.fixed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.recipes.recipedetails.header.ICPublisherImageTransformation
import com.instacart.client.recipes.ui.ICRecipeCookTimeTextFactory
import com.instacart.design.compose.atoms.text.toTextSpec

class ICSpotlightRecipesDelegateFactory(
    private val composeDelegateFactory: ICComposeDelegateFactory,
    private val imageFactory: ICNetworkImageFactory,
    private val timeTextFactory: ICRecipeCookTimeTextFactory,
) {
    @OptIn(ExperimentalPagerApi::class)
    fun createAdapter(): ICAdapterDelegate<*, ICSpotlightRecipesRenderModel> {
        // The differ treats any two render models of the same class as the same item and compares
        // their contents by equality, so a changed model rebinds in place with the new model as
        // payload instead of being animated as a change.
        return composeDelegateFactory.fromComposable(
            modelType = ICSpotlightRecipesRenderModel::class.java,
            differ = ICDiffer<ICSpotlightRecipesRenderModel>(
                areItemsTheSame = { old, new -> old::class == new::class },
                areContentsTheSame = { old, new -> old == new },
                getChangePayload = { _, new -> new },
            ),
            content = { renderModel ->
                val items: List<SpotlightRecipeSpec>
                val showIndicator: Boolean
                when (renderModel) {
                    is ICSpotlightRecipesRenderModel.Loading -> {
                        // Four placeholder specs fill the strip while data loads, and this count
                        // does not depend on how many recipes arrive later.
                        items = mutableListOf<SpotlightRecipeSpec>().apply { repeat(4) { add(SpotlightRecipeSpec.Loading) } }
                        // Placeholders get no indicator, so the pager shows no page dots over
                        // cards that are not recipes.
                        showIndicator = false
                    }
                    is ICSpotlightRecipesRenderModel.Loaded -> {
                        // Each recipe maps to one spec in the same order. A missing publisher
                        // image or description stays null instead of becoming an empty image or
                        // text.
                        items = renderModel.recipes.map { item ->
                            SpotlightRecipeSpec.Loaded(
                                recipeImage = imageFactory.image(model = item.image, contentScale = ContentScale.Crop),
                                publisherImage = item.publisherImage?.let { imageFactory.image(model = it, transformations = listOf(ICPublisherImageTransformation)) },
                                recipeTitle = item.name.toTextSpec(),
                                recipeTime = timeTextFactory.createRecipeCookTimeTextSpec(cookTime = item.totalTimeInMinutes),
                                recipeDescription = item.description?.toTextSpec(),
                                onClick = { renderModel.onRecipeSelected(item) }
                            )
                        }
                        // The indicator is shown only for real recipes, and only the pager layout
                        // uses it.
                        showIndicator = true
                    }
                }

                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                val isSmallScreen = screenWidthDp.dp < (TargetCardWidth * 1.5f).dp
                if (isSmallScreen) {
                    // This branch runs when the screen width in dp is below 1.5 times
                    // TargetCardWidth. If TargetCardWidth were 300, a 411 dp screen would fall
                    // below 450 and show one card per page.
                    Column(Modifier) {
                        // One remembered pager state is shared by the pager and the indicator, so
                        // the dots follow the page the user swipes to.
                        val pagerState = rememberPagerState(pageCount = items.size)
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            itemSpacing = 8.dp
                        ) { page ->
                            SpotlightRecipeCard(spec = items[page])
                        }

                        if (showIndicator) {
                            Spacer(Modifier.height(4.dp))
                            PageIndicator(pagerState = pagerState, modifier = Modifier.align(Alignment.CenterHorizontally))
                        }
                    }
                } else {
                    // On wider screens each card keeps TargetCardWidth and the row scrolls freely,
                    // so several cards can be visible at once with 8 dp between them.
                    LazyRow(
                        contentPadding = PaddingValues(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Cards are looked up by position with no keys, so the row depends on the
                        // order of the mapped specs.
                        items(items.size) { position ->
                            SpotlightRecipeCard(
                                spec = items[position],
                                modifier = Modifier.width(TargetCardWidth.dp),
                            )
                        }
                    }
                }
            }
        )
    }
}
