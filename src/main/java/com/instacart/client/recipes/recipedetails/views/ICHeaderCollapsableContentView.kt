/*
 * Draws a header scrim in Compose whose look follows how far an AppBarLayout has collapsed. Each
 * onOffsetChanged call turns the app bar offset into an ICScrimScrollData with a 0..1 expanded
 * fraction and pushes it into scrollState. Content collects that flow and hands it, with the
 * current spec, to HeaderScrimContent at full width, with a 9:16 ratio and a cap of 75% of the
 * real screen height. Nothing is drawn until spec is set.
 */
package com.instacart.client.recipes.recipedetails.views

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.NoInspectorInfo
import com.google.android.material.appbar.AppBarLayout
import com.instacart.client.recipes.recipedetails.header.HeaderScrimContent
import com.instacart.client.recipes.recipedetails.header.ICHeaderScrimLayoutModifier
import com.instacart.client.recipes.recipedetails.header.ICHeaderScrimSpec
import com.instacart.client.recipes.recipedetails.header.ICScrimScrollData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

class ICHeaderCollapsableContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs), AppBarLayout.OnOffsetChangedListener {

    /**
     * Compose state, so assigning a new spec recomposes Content; while it is null, Content returns
     * early and draws nothing.
     */
    var spec: ICHeaderScrimSpec? by mutableStateOf(null)

    /**
     * Public flow starting from a default ICScrimScrollData; it changes when onOffsetChanged runs
     * or outside code emits to it.
     */
    val scrollState = MutableStateFlow(ICScrimScrollData())

    @Composable
    override fun Content() {
        val spec = spec ?: return
        val context = LocalContext.current
        // getRealMetrics reports the full display size; if no display is found (pre-R and the
        // context is not an Activity), metrics keeps its zero defaults and maxScrimHeight becomes
        // 0.
        val metrics = DisplayMetrics().also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display
            } else {
                @Suppress("DEPRECATION")
                (context as? Activity)?.windowManager?.defaultDisplay
            }?.getRealMetrics(it)
        }
        val slideOffset = scrollState.collectAsState().value
        val screenHeight = metrics.heightPixels
        // For example, a 2400 px tall screen gives a cap of 1800 px.
        val maxScrimHeight = (0.75f * screenHeight).roundToInt()
        val scrimAspectRatio = 9/16f
        HeaderScrimContent(
            spec = spec,
            scrollData = slideOffset,
            modifier = Modifier
                .fillMaxWidth()
                .then(ICHeaderScrimLayoutModifier(
                    scrimAspectRatio,
                    maxScrimHeight,
                    NoInspectorInfo
                ))
        )
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Without an offset or a scroll range the header counts as fully expanded
        val totalScrollRange = appBarLayout.totalScrollRange
        // The zero-range check also avoids dividing by zero; otherwise, with range 600 and offset
        // -150, progress is (600 - 150) / 600 = 0.75, offset -600 gives 0, and coerceIn clamps
        // anything outside 0..1.
        val progress = when {
            totalScrollRange == 0 || verticalOffset == 0 -> 1f
            else -> ((totalScrollRange + verticalOffset).toFloat() / totalScrollRange).coerceIn(0f, 1f)
        }
        // tryEmit on a MutableStateFlow never fails for lack of buffer space; the new value simply
        // replaces the old one.
        scrollState.tryEmit(ICScrimScrollData(
            totalRange = totalScrollRange,
            verticalOffset = verticalOffset,
            percentExpanded = progress
        ))
    }
}
