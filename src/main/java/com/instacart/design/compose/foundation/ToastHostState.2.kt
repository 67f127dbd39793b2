/*
 * Shows the current toast of a ToastHostState, dismisses it after a timeout and animates changes
 * from one toast to the next. ToastHost reads hostState.currentToastSpec, starts a timer keyed on
 * that spec, and passes the spec to FadeInFadeOutWithScale. That composable keeps a remembered
 * state with the current spec and a list of animation items, one for each toast still on screen.
 * When the spec changes, the list is rebuilt so the old toast fades and slides down while the new
 * one fades and slides up after it. An outgoing item removes itself once its fade ends and
 * invalidates the recorded recompose scope, so the host redraws without it.
 */
package com.instacart.design.compose.foundation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlinx.coroutines.delay

public val ToastEaseIn = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)
public val ToastEaseOut = CubicBezierEasing(0.7f, 0f, 0.84f, 0f)

/**
 * Extra slide distance added to the navigation bar inset, so an outgoing toast ends fully below
 * the screen edge.
 */
public val TranslationHeight = 60.dp

@Composable
public fun FadeInFadeOutWithScale(
    current: ToastSpec?,
    modifier: Modifier = Modifier,
    content: @Composable ToastSpec.() -> Unit
) {
    val state = remember { FadeInFadeOutState<ToastSpec?>() }
    // The list is rebuilt only when the spec changes, so recomposing with the same toast keeps the
    // existing items and their running animations.
    if (current != state.current) {
        state.current = current
        // Keys of toasts still fading out are kept and the new one is added once: with A showing,
        // B arriving gives [A, B]; a null current is dropped by filterNotNull.
        val currentKeys = state.items.map { it.key }.toMutableList()
        if (!currentKeys.contains(current)) {
            currentKeys.add(current)
        }

        state.items.clear()
        currentKeys.filterNotNull().forEach { key ->
            state.items.add(
                FadeInFadeOutAnimationItem(key) { children ->
                    val visibility = key == current
                    // The incoming toast waits for the outgoing one to finish
                    val delay =
                        if (visibility && currentKeys.filterNotNull().size != 1) 420 else 0
                    // With two or more keys, the incoming toast starts after the 420 ms exit; a
                    // lone toast animates at once.
                    val animationSpec = tween<Float>(420, delay, LinearEasing)
                    // Runs after the fade and drops the item only if it is no longer current, so a
                    // toast that becomes current again is kept.
                    val listener = {
                        if (key != state.current) {
                            state.items.removeAll { it.key == key }
                            state.scope?.invalidate()
                        }
                    }
                    // Starts at the opposite of the target, so an entering toast goes from 0 to 1
                    // and a leaving one from 1 to 0.
                    val alpha = remember { Animatable(if (!visibility) 1f else 0f) }
                    LaunchedEffect(visibility) {
                        alpha.animateTo(if (visibility) 1f else 0f, animationSpec)
                        listener()
                    }

                    val easing = if (visibility) ToastEaseIn else ToastEaseOut
                    val translationEasing = tween<Float>(420, delay, easing)
                    val bottomInset = rememberInsetsPaddingValues(
                        LocalWindowInsets.current.navigationBars,
                        applyBottom = true
                    ).calculateBottomPadding()
                    val bottomInsetPx: Float
                    with(LocalDensity.current) {
                        // For example, a 48 dp inset at density 2 gives 96 px plus 120 px, so 216
                        // px.
                        bottomInsetPx = bottomInset.toPx() + TranslationHeight.toPx()
                    }
                    val translation = remember { Animatable(if (!visibility) 0f else bottomInsetPx) }
                    LaunchedEffect(visibility) {
                        translation.animateTo(if (visibility) 0f else bottomInsetPx, translationEasing)
                    }

                    val graphicsLayer = Modifier.graphicsLayer(
                        alpha = alpha.value,
                        translationY = translation.value
                    )
                    // A polite live region lets screen readers announce the toast, and the dismiss
                    // action calls the spec's dismiss and reports it handled.
                    val mutable = graphicsLayer.semantics {
                        liveRegion = LiveRegionMode.Polite

                        dismiss {
                            key.dismiss()
                            true
                        }
                    }
                    Box(
                        modifier = mutable,
                        contentAlignment = Alignment.TopStart,
                        content = { children() }
                    )
                }
            )
        }
    }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Stores the scope that the removal listener invalidates.
        state.scope = currentRecomposeScope
        state.items.fastForEach { item ->
            val key = item.key
            key(key) {
                item.transition {
                    // Items are built only from non-null keys, so the assertion holds.
                    key!!.content()
                }
            }
        }
    }
}

/**
 * A host for toasts.
 *
 * @param hostState state of the host.
 * @param modifier modifier to be applied to the layout.
 * @param toast to be displayed
 */
@Composable
public fun ToastHost(
    hostState: ToastHostState,
    modifier: Modifier = Modifier,
    toast: @Composable (ToastSpec) -> Unit = toastSpecContent,
) {
    val spec: ToastSpec? = hostState.currentToastSpec
    val a11yManager = LocalAccessibilityManager.current
    // Keying on the spec cancels the old timer when the toast changes.
    LaunchedEffect(spec) {
        if (spec != null) {
            val duration = spec.duration.toMillis()
            // The accessibility manager may lengthen the timeout for icons, text and actions;
            // without one, the plain duration is used.
            val millis =
                a11yManager?.calculateRecommendedTimeoutMillis(duration, spec.icon != null, true, spec.actionLabel != null) ?: duration
            delay(millis)
            spec.dismiss()
        }
    }

    FadeInFadeOutWithScale(hostState.currentToastSpec, modifier, toast)
}

internal fun ToastDuration.toMillis(): Long = when (this) {
    // Long.MAX_VALUE makes delay wait indefinitely, so the toast stays until dismissed elsewhere
    // or replaced.
    ToastDuration.Indefinite -> Long.MAX_VALUE
    ToastDuration.Long -> 10000L
    ToastDuration.Short -> 4000L
}
