package com.mivonix.beamsdk.internal.extensions

import android.annotation.SuppressLint
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.instacart.client.starmarket.R

/**
 * Any Exception is returned unchanged; other Throwables, such as Errors, are replaced by a
 * BeamGenericException, so the original cause is not kept.
 */
internal fun Throwable.handleError(): Throwable {
    val throwable = when (this) {
        is Exception ->  this
        else -> {
            BeamGenericException("Something went wrong.")
        }
    }
    return throwable
}

/**
 * Each child writes into one shared array keyed by view id, so children must have distinct ids or
 * later states overwrite earlier ones.
 */
internal fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> = SparseArray<Parcelable>().also { childViewStates ->
    children.forEach { child ->
        child.saveHierarchyState(childViewStates)
    }
}

/**
 * Expects the array from saveChildViewStates; a child whose id has no saved entry keeps its
 * current state.
 */
internal fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach { child ->
        child.restoreHierarchyState(childViewStates)
    }
}

@Suppress("DEPRECATION")
@SuppressLint("ResourceType")
internal fun ProgressBar.setCustomProgressBarColor(color: Int) {

    // mutate() gives this bar its own drawable state, so the color filters below do not tint other
    // users of the same resource.
    val progressDrawable =
        ContextCompat.getDrawable(context, R.drawable.progress_bcg)?.mutate() as LayerDrawable
    val progressLayer: ClipDrawable =
        progressDrawable.findDrawableByLayerId(android.R.id.progress) as ClipDrawable
    val backgroundLayer: GradientDrawable =
        progressDrawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable


    // The layered progress drawable is only shown in determinate mode.
    if (isIndeterminate) {
        isIndeterminate = false
    }

    // BlendModeColorFilter needs API 29; older versions fall back to the deprecated PorterDuff
    // setColorFilter.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        progressLayer.colorFilter = (BlendModeColorFilter(color, BlendMode.SRC_IN))
        backgroundLayer.colorFilter = BlendModeColorFilter(Color.parseColor("#dbdbdb"), BlendMode.SRC_IN)
        progressDrawable?.let {
            this.progressDrawable = progressDrawable
        }
    } else {
        progressLayer.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        backgroundLayer.setColorFilter(Color.parseColor("#dbdbdb"), PorterDuff.Mode.SRC_IN)
        progressDrawable?.let {
            this.progressDrawable = progressDrawable
        }
    }
}
