/*
 * Draws a two-state toggle switch: a pill-shaped rail with a round thumb that can be tapped or
 * dragged between two positions. Switch owns a swipeable state that is anchored at the thumb's
 * left and right rest offsets. It keeps that state in step with the caller's checked value through
 * two effects: one animates the thumb toward checked, and the other reports a value reached by
 * dragging. SwitchImpl turns the live thumb offset into a 0 to 1 fraction. That fraction drives
 * the rail colour blend and the icon inside the thumb, a cross that shrinks near the off end and a
 * check mark that grows near the on end.
 */
package com.instacart.design.compose.molecules

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.indication
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.LocalLightMode
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.foundation.rememberRipple
import kotlin.math.roundToInt

/**
 * Both the settle animation after a drag and animateTo toward a new checked value use this 200 ms
 * tween.
 */
private val AnimationSpec = TweenSpec<Float>(durationMillis = 200)

private val RailWidth = 58.dp
private val RailHeight = 32.dp
/**
 * Half of RailHeight, so the rail's short ends are full semicircles.
 */
private val RailRadius = 16.dp

private val ThumbRadius = 12.dp
private val ThumbDiameter = ThumbRadius * 2
/**
 * Used as the horizontal inset at both anchors and, since (32 − 24) / 2 = 4dp, it also matches the
 * vertical gap around the thumb.
 */
private val ThumbPadding = 4.dp
private val ThumbElevation = ThumbPadding

/**
 * The swipeable APIs used below require this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember {
        // One source is shared by toggleable, swipeable and the thumb's ripple, so a press or drag
        // anywhere on the switch shows the ripple on the thumb.
        MutableInteractionSource()
    },
) {
    // When there is no callback, swiping is also disabled below, so this no-op only guards the
    // effect's call.
    val onValueChange = onCheckedChange ?: { }
    // initialValue is read only on the first composition; later changes to checked reach the state
    // through the LaunchedEffect.
    val swipeableState = rememberSwipeableState(initialValue = checked, animationSpec = AnimationSpec)
    // Toggling this re-keys the LaunchedEffect. If a drag settles on a value the caller does not
    // adopt, checked stays the same and the thumb is animated back to it.
    var forceAnimationCheck by remember { mutableStateOf(false) }

    // Animate to the given value whenever it differs from the current one
    LaunchedEffect(checked, forceAnimationCheck) {
        // Skips the animation when the thumb already rests on checked, for example after a drag
        // the caller accepted.
        if (checked != swipeableState.currentValue) {
            swipeableState.animateTo(checked)
        }
    }

    // Report a value that was reached by swiping.
    DisposableEffect(swipeableState.currentValue) {
        // After animateTo finishes, currentValue equals checked, so programmatic changes are not
        // reported back to the caller.
        if (checked != swipeableState.currentValue) {
            onValueChange(swipeableState.currentValue)
            // Flip the flag so the animation effect runs again
            forceAnimationCheck = !forceAnimationCheck
        }
        // DisposableEffect requires an onDispose block; there is nothing to release here.
        onDispose { }
    }

    // Passed as reverseDirection so that in right-to-left layouts a drag moves the thumb the
    // mirrored way.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Box(
        Modifier
            .then(modifier)
            .run {
                // Tap semantics are added only with a callback. indication is null because the
                // ripple is drawn on the thumb instead of the whole switch.
                if (onCheckedChange != null) {
                    toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        role = Role.Switch,
                        onValueChange = onCheckedChange
                    )
                } else {
                    // Without a callback the chain continues unchanged and the switch cannot be
                    // tapped.
                    this
                }
            }
            .swipeable(
                state = swipeableState,
                anchors = mapOf(
                    with(LocalDensity.current) { ThumbPadding.toPx() } to false,
                    with(LocalDensity.current) { (RailWidth - ThumbPadding - ThumbDiameter).toPx() } to true
                ),
                orientation = Orientation.Horizontal,
                enabled = enabled && onCheckedChange != null,
                reverseDirection = isRtl,
                interactionSource = interactionSource,
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
                resistance = null,
            )
            .wrapContentSize(Alignment.Center)
            .size(RailWidth, RailHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // Passed on as State, so the thumb's offset lambda reads the latest drag position during
        // placement.
        val thumbValue = swipeableState.offset
        val minBound = with(LocalDensity.current) { ThumbPadding.toPx() }
        // These must equal the swipeable anchors (4dp and 58 − 4 − 24 = 30dp), or the progress
        // fraction would not run from 0 to 1 between the rest positions.
        val maxBound = with(LocalDensity.current) { (RailWidth - ThumbPadding - ThumbDiameter).toPx() }

        SwitchImpl(enabled, thumbValue, interactionSource, minBound, maxBound)
    }
}

@Composable
private fun BoxScope.SwitchImpl(
    enabled: Boolean,
    thumbValue: State<Float>,
    interactionSource: MutableInteractionSource,
    minBound: Float,
    maxBound: Float
) {
    // Example at density 2: the bounds are 8px and 60px, so an offset of 34px gives (34 − 8) / 52
    // = 0.5. coerceIn keeps the fraction within 0..1 even if the offset goes past an anchor.
    val thumbProgressFraction =
        (thumbValue.value.coerceIn(minBound, maxBound) - minBound) / (maxBound - minBound)
    val isLightMode = LocalLightMode.current
    // A disabled rail has a fixed grey. An enabled rail blends from the deselected grey to the
    // brand colour as the thumb moves right.
    val railColor = when {
        !enabled -> if (isLightMode) SystemGrayscale20 else Dark.SystemGrayscale10
        else -> {
            val deselectedColor = if (isLightMode) SystemGrayscale30 else Dark.SolidSystemGrayscaleMinus20
            val selectedColor = LocalColors.current.brandPrimaryRegular
            lerp(deselectedColor, selectedColor, thumbProgressFraction)
        }
    }

    // The icon takes the rail colour, except for a disabled switch in dark mode, which uses its
    // own grey.
    val cross = if (isLightMode || enabled) {
        railColor
    } else {
        Dark.SolidSystemGrayscale10
    }

    // Fills the 58×32dp box with a 16dp corner radius, which draws the pill.
    Canvas(Modifier.fillMaxSize()) {
        drawRoundRect(color = railColor, cornerRadius = CornerRadius(RailRadius.toPx()))
    }

    val thumbColor = if (!enabled && !isLightMode) {
        Dark.SystemGrayscale30
    } else {
        SystemGrayscale00
    }

    // A disabled thumb gets no shadow.
    val thumbElevation = if (enabled) ThumbElevation else 0.dp
    val thumbShape = CircleShape

    // offset comes before shadow and background so both move with the thumb. CenterStart centres
    // the 24dp thumb vertically in the 32dp rail.
    Box(
        Modifier
            .offset { IntOffset(thumbValue.value.roundToInt(), 0) }
            .shadow(thumbElevation, thumbShape)
            .background(thumbColor, thumbShape)
            .clip(thumbShape)
            .align(Alignment.CenterStart)
            .indication(interactionSource, rememberRipple(false, ThumbRadius))
            .size(ThumbDiameter)
    ) {
        // center here is the middle of the 24dp thumb, not of the rail.
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The cross shrinks away over the first part of the track
            if (thumbProgressFraction < 0.45f) {
                // Top-left to bottom-right diagonal. Each half is 4dp × (1 − f / 0.45): at f = 0
                // it is 4dp, at f = 0.225 it is 2dp, and at 0.45 it is gone. Between 0.45 and 0.55
                // no icon is drawn.
                drawLine(
                    cross,
                    center - Offset(
                        x = 4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f)),
                        y = 4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f)),
                    ),
                    center + Offset(
                        x = 4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f)),
                        y = 4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f))
                    ),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round
                )

                // Negating x mirrors the first stroke, giving the other diagonal.
                drawLine(
                    cross,
                    center - Offset(
                        x = -4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f)),
                        y = 4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f)),
                    ),
                    center + Offset(
                        x = -4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f)),
                        y = 4.dp.toPx() * (1f - (thumbProgressFraction / 0.45f)),
                    ),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round
                )
            } else if (thumbProgressFraction > 0.55) {
                // The check mark grows in over the last part of the track
                val progressValue = (thumbProgressFraction - 0.55f) * (1f / 0.45f)
                // The check mark's corner sits below and left of the centre so the mark looks
                // centred overall. At fraction 1 the progress is (1 - 0.55) / 0.45, which is 1, so
                // the strokes reach their full 3.5dp and 7.5dp lengths.
                val middlePoint = center + Offset(-2.dp.toPx(), 3.5f.dp.toPx())
                val v = 3.5f
                // The short stroke runs up and to the left, ending at the corner.
                drawLine(
                    cross,
                    middlePoint - Offset(
                        x = v.dp.toPx() * progressValue,
                        y = v.dp.toPx() * progressValue
                    ),
                    middlePoint,
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round
                )
                // The long stroke runs up and to the right from the corner; y is negated because y
                // grows downward.
                drawLine(
                    cross,
                    middlePoint,
                    middlePoint + Offset(
                        x = 7.5f.dp.toPx() * progressValue,
                        y = -(7.5f.dp.toPx() * progressValue)
                    ),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
        }
    }
}
