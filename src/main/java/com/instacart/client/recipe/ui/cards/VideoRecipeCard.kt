/*
 * Renders a recipe card with a pooled video view, an optional favorite toggle and a title over a
 * bottom gradient. VideoRecipeCard builds a clipped, clickable box and places VideoPlayer inside
 * it. VideoPlayer wraps an Android view in AndroidView: it hands the view the shared player pool
 * once, when the view is created, and pushes video data on each update. The view keeps its own
 * currentVideoData, and update compares against it to decide whether to rebind.
 */
package com.instacart.client.recipe.ui.cards

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import coil.load
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.video.ICVideoData
import com.instacart.client.video.ui.ICPoolableVideoPlayerView
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.video.ICExoPlayerPool
import com.instacart.client.starmarket.R

/**
 * BodySmall1 with a fixed static color, so the title keeps one color over the gradient whatever
 * the theme.
 */
internal val NameTextStyle = TextStyleSpec.BodySmall1.copy(color = StaticColor(SystemGrayscale00))

@Composable
internal fun VideoPlayer(card: ICRecipeCardSpec.VideoCard, pool: ICExoPlayerPool) {
    // The factory runs once for each view instance, while update runs after it and again on
    // recompositions that read a changed card.
    AndroidView(
        factory = {
            ICPoolableVideoPlayerView(it).apply {
                // Match-parent size lets the view fill the surrounding card Box.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The pool is set only at creation, so a different pool passed on a later
                // recomposition does not reach an existing view.
                playerPool = pool
            }
        },
        update = { v ->
            val videoData = ICVideoData(
                tag = card.id,
                videoUrl = card.videoUrl,
                previewImageUrl = card.previewImageUrl
            )
            // Only rebind when the video data actually changed
            if (videoData != v.currentVideoData) {
                // Loading and showing the preview image before bindToPlayer gives the view
                // something to display while the new video is bound.
                v.previewImageView.load(videoData.previewImageUrl)
                v.previewImageView.isVisible = true
                // Recording the data here makes a later update with the same id, video URL and
                // preview URL skip the reload.
                v.currentVideoData = videoData
                v.bindToPlayer(videoData)
            }
        }
    )
}

@Composable
fun VideoRecipeCard(spec: ICRecipeCardSpec.VideoCard, exoPlayerPool: ICExoPlayerPool, modifier: Modifier = Modifier) {
    // The ripple and the interaction source are remembered so their state survives recomposition.
    val ripple = rememberRipple()
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(CardShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                role = Role.Button,
                onClick = spec.onClick,
            )
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, the children's semantics are folded into this single
                // button node, which is announced with the title.
                contentDescription = spec.title
            },
    ) {
        VideoPlayer(spec, exoPlayerPool)

        // The toggle is drawn only when a callback exists, so cards without one show no favorite
        // control.
        spec.onFavoriteToggled?.let { onToggle ->
            FavoriteToggle(
                isFavorite = spec.isFavorite,
                onFavoriteToggled = onToggle,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }

        // The bottom 40% of the card fades from transparent to the resource color, keeping the
        // title readable over the video.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f)
                .align(Alignment.BottomStart)
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        1.0f to colorResource(id = R.color.ic__video_card_gradient_color)
                    )
                ),
            contentAlignment = Alignment.BottomStart,
        ) {
            // Titles longer than three lines are cut with an ellipsis.
            Text(
                spec = spec.title.toTextSpec(),
                modifier = Modifier.padding(8.dp),
                style = NameTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}
