/*
 * Renders the hero area of a recipe details header. An image header becomes a cropped network
 * image, and a video header becomes an ExoPlayer video covered by a preview image until playback
 * starts, after which a tap-to-toggle volume control is shown. VideoRecipeContent owns the preview
 * and volume state, saves volume choices to the video preferences, and pauses the video once the
 * header is more than half collapsed. VideoPlayer builds the player once, applies the volume and
 * pause flags on every recomposition, and hands lifecycle handling and release to HandleLifecycle.
 * DisappearingBox shows the volume icon at once and fades it out after a delay.
 */
package com.instacart.client.recipes.recipedetails.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.logging.ICLog
import com.instacart.client.recipes.details.ICRecipeHeader
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.SystemGrayscale70
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.video.ICExoPlayerFactory

/**
 * Showing takes 0 ms, so the icon appears at once; hiding waits 1000 ms and then fades over 250
 * ms, so a toggle leaves the icon visible for about 1.25 s.
 */
internal val VolumeIconShowSpec = tween<Float>(durationMillis = 0, delayMillis = 0)
internal val VolumeIconHideSpec = tween<Float>(durationMillis = 250, delayMillis = 1_000)
private val VolumeIconSize = 30.dp
private val VolumeContainerSize = 64.dp

// Lifecycle handler for ExoPlayer playback with automatic subscription cleanup
@Composable
private fun HandleLifecycle(
    player: ExoPlayer,
    listener: Player.Listener
) {
    // The effect is keyed on the current owner, so a new owner disposes the old registration and
    // adds the observer to the new lifecycle.
    val lifecycleOwner = rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // Clearing playWhenReady halts playback while the screen is paused, and ON_RESUME
                // sets it again.
                Lifecycle.Event.ON_PAUSE -> {
                    player.playWhenReady = false
                }
                Lifecycle.Event.ON_RESUME -> {
                    player.playWhenReady = true
                }
                // Release happens here, on destroy, and when the player leaves composition
                // below; a second release does nothing.
                Lifecycle.Event.ON_DESTROY -> {
                    player.removeListener(listener)
                    player.stop()
                    player.release()
                }
                else -> {}
            }
        }
        // The lifecycle is kept in a local so onDispose removes the observer from the same
        // lifecycle it was added to, even if the owner has changed since.
        val lifecycle = lifecycleOwner.value.lifecycle
        lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // The player is remembered without a key, so this effect disposes only when VideoPlayer leaves
    // composition.
    DisposableEffect(player) {
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
}

@Composable
internal fun BoxScope.HeroContent(
    headerMedia: ICRecipeHeader,
    scrollData: ICScrimScrollData,
    imageFactory: ICNetworkImageFactory,
    videoPreferences: ICRecipeVideoPreferences,
    playerFactory: ICExoPlayerFactory,
) {
    // Header types other than image and video draw nothing.
    when (headerMedia) {
        is ICRecipeHeader.ImageHeader -> ImageRecipeContent(imageFactory, headerMedia.image)
        is ICRecipeHeader.VideoHeader -> VideoRecipeContent(
            scrollData = scrollData,
            imageFactory = imageFactory,
            videoData = headerMedia,
            videoPreferences = videoPreferences,
            playerFactory = playerFactory,
        )
        else -> {}
    }
}

@Composable
internal fun BoxScope.ImageRecipeContent(imageFactory: ICNetworkImageFactory, image: ImageModel) {
    // matchParentSize fills the enclosing box without taking part in its measurement.
    ContentBox(
        contentSlot = imageFactory.image(model = image, contentScale = ContentScale.Crop, placeholderSpec = MediaPlaceholder),
        modifier = Modifier.matchParentSize()
    )
}

@Composable
internal fun BoxScope.VideoControls(
    isVolumeEnabled: Boolean,
    onIsVolumeEnabledChanged: (Boolean) -> Unit
) {
    // The icon starts hidden and appears only after the first toggle.
    val (showVolumeControl, setShowVolumeControl) = remember { mutableStateOf(false) }
    val volumeContentDescription = stringResource(id = R.string.ic__recipe_volumn_content_description)
    // The toggle sits on the full-size box, so the whole hero area can be tapped even while the
    // icon is fully transparent.
    DisappearingBox(
        shouldShow = showVolumeControl,
        onShowingChanged = setShowVolumeControl,
        modifier =
            Modifier
                .matchParentSize()
                .toggleable(
                    value = isVolumeEnabled,
                    role = Role.Switch,
                    onValueChange = {
                        onIsVolumeEnabledChanged(it)
                        setShowVolumeControl(true)
                    }
                )
                .semantics(mergeDescendants = false) {
                    contentDescription = volumeContentDescription
                },
    ) {
        Box(
            modifier =
                Modifier
                    .size(VolumeContainerSize)
                    .align(Alignment.Center)
                    .background(color = SystemGrayscale70.copy(alpha = 0.6f), shape = CircleShape),
        ) {
            Icon(
                icon = if (isVolumeEnabled) Icons.VolumeUp else Icons.Mute,
                contentDescription = null,
                modifier = Modifier.size(VolumeIconSize).align(Alignment.Center),
                tint = Color.White
            )
        }
    }
}

@Composable
internal fun BoxScope.VideoRecipeContent(
    scrollData: ICScrimScrollData,
    imageFactory: ICNetworkImageFactory,
    playerFactory: ICExoPlayerFactory,
    videoPreferences: ICRecipeVideoPreferences,
    videoData: ICRecipeHeader.VideoHeader
) {
    // The preview starts visible; the player listener hides it when playback begins and shows it
    // again on a playback error.
    val (showPreview, setShowPreview) = remember { mutableStateOf(true) }
    // The preference is read only on first composition; later changes go through the lambda below,
    // which updates both the local state and the stored preference.
    var isVolumeEnabled by remember { mutableStateOf(videoPreferences.isVolumeEnabled()) }
    val onIsVolumeEnabledChanged: (Boolean) -> Unit = {
        isVolumeEnabled = it
        videoPreferences.setIsVolumeEnabled(isEnabled = it)
    }
    // Pauses once the header is more than half collapsed: 0.6 pauses, and exactly 0.5 still plays
    // because the comparison is strict.
    val pausePlayback = derivedStateOf {
        scrollData.percentCollapsed > .5f
    }
    // The black background fills any area the video or preview leaves uncovered.
    Box(modifier = Modifier.matchParentSize().background(Color.Black)) {
        VideoPlayer(
            playerFactory = playerFactory,
            videoTag = videoData.tag,
            videoUrl = videoData.videoUrl,
            isPaused = pausePlayback.value,
            isVolumeEnabled = isVolumeEnabled,
            onShowVideoPreview = setShowPreview,
        )
        // The preview is drawn after the player, so it covers the video; the volume controls exist
        // only once the preview is gone.
        if (showPreview) {
            ContentBox(
                contentSlot = imageFactory.image(
                    url = videoData.previewUrl,
                    contentScale = ContentScale.FillWidth,
                    placeholderSpec = MediaPlaceholder
                ),
                modifier = Modifier.matchParentSize()
            )
        } else {
            VideoControls(
                isVolumeEnabled = isVolumeEnabled,
                onIsVolumeEnabledChanged = onIsVolumeEnabledChanged
            )
        }
    }
}

@Composable
internal fun BoxScope.VideoPlayer(
    playerFactory: ICExoPlayerFactory,
    videoTag: String,
    videoUrl: String,
    isPaused: Boolean,
    isVolumeEnabled: Boolean,
    onShowVideoPreview: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The listener is remembered once, so it keeps the onShowVideoPreview and videoTag from the
    // first composition.
    val playerListener = remember {
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                ICLog.d("onIsPlayingChanged($isPlaying)")
                // Only a change to playing hides the preview (it passes false); pausing or
                // stopping leaves the preview hidden.
                if (isPlaying) {
                    onShowVideoPreview(!isPlaying)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                ICLog.e(error, "$videoTag - Failed to load video.")
                onShowVideoPreview(true)
            }
        }
    }
    // The player is created, configured and prepared once; because remember has no key, a later
    // videoUrl is not loaded into it.
    val player = remember {
        playerFactory.createPlayer(context).apply {
            // REPEAT_MODE_ALL loops the single media item.
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            addListener(playerListener)
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
        }
    }

    HandleLifecycle(
        player = player,
        listener = playerListener
    )

    // Volume is either full or silent, and the second argument lets the player handle audio focus
    // only when sound is on, so a muted video does not take audio focus.
    player.volume = if (isVolumeEnabled) 1f else 0f
    player.setAudioAttributes(player.audioAttributes, isVolumeEnabled)

    // This runs on every recomposition, so a change in the scroll-driven pause flag switches
    // playback directly.
    if (isPaused) {
        player.pause()
    } else {
        player.play()
    }

    // The factory runs once; it inflates the PlayerView, makes it fill its parent and attaches the
    // remembered player, and without an update block the player is assigned only at creation.
    AndroidView(
        factory = { ctx ->
            (LayoutInflater.from(ctx).inflate(R.layout.ic__recipe_video_player, null) as PlayerView).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                this.player = player
            }
        }
    )
}

private val MediaPlaceholder = ItemPlaceholderSpec()

@Composable
private fun DisappearingBox(
    shouldShow: Boolean,
    onShowingChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The target and spec follow the direction, so showing uses the instant spec and hiding uses
    // the delayed fade.
    val alpha = animateFloatAsState(
        targetValue = if (shouldShow) 1f else 0f,
        animationSpec = if (shouldShow) VolumeIconShowSpec else VolumeIconHideSpec,
        finishedListener = { onShowingChanged(false) }
    ).value

    Box(
        modifier = modifier.alpha(alpha),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
