/*
 * Holds small Android helpers for the SDK's internal code: turning any Throwable into an
 * Exception, saving and restoring child view state, recoloring a ProgressBar from a layered
 * drawable resource, opening the SDK's private preferences, and loading images with Glide in three
 * crop styles. The helpers keep no shared state, and the plain-call functions at the end just
 * forward to the extension forms.
 */
package com.mivonix.beamsdk.internal.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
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
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.instacart.client.starmarket.R

/**
 * Any Exception passes through unchanged, while any other Throwable, such as an Error, becomes a
 * BeamGenericException with a fixed message, so the result is always an Exception.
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
 * Each direct child writes its whole subtree into one shared array keyed by view id, so only views
 * with ids are kept; pass the result to restoreChildViewStates.
 */
internal fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> = SparseArray<Parcelable>().also { childViewStates ->
    children.forEach { child ->
        child.saveHierarchyState(childViewStates)
    }
}

/**
 * Saved states are matched by view id, so children must keep the ids they had when the array was
 * filled.
 */
internal fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach { child ->
        child.restoreHierarchyState(childViewStates)
    }
}

@Suppress("DEPRECATION")
@SuppressLint("ResourceType")
internal fun ProgressBar.setCustomProgressBarColor(color: Int) {

    // mutate() gives this bar its own copy of the drawable's state, so the color filters below do
    // not recolor other views using the same resource.
    val progressDrawable =
        ContextCompat.getDrawable(context, R.drawable.progress_bcg)?.mutate() as LayerDrawable
    val progressLayer: ClipDrawable =
        progressDrawable.findDrawableByLayerId(android.R.id.progress) as ClipDrawable
    val backgroundLayer: GradientDrawable =
        progressDrawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable


    // Indeterminate mode shows an animation instead of the layered drawable, so it is switched off
    // before the drawable is set.
    if (isIndeterminate) {
        isIndeterminate = false
    }

    // BlendModeColorFilter exists from API 29; older versions use the deprecated PorterDuff form,
    // which the DEPRECATION suppression covers.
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

/** The SDK's own preferences file, where its settings and the user's choices are kept. */
internal fun getSharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE)

/** Loads an image URL into the view; without a request manager nothing is loaded. */
internal fun ImageView.loadImage(glide: RequestManager?, url: String?) {
    glide?.load(url)?.fitCenter()?.into(this)
}

internal fun ImageView.loadImageRounded(glide: RequestManager?, url: String?) {
    // Center-crops first, then rounds the corners by IMAGE_CORNER_RADIUS pixels.
    glide?.load(url)?.transform(CenterCrop(), RoundedCorners(IMAGE_CORNER_RADIUS))?.into(this)
}

internal fun ImageView.loadImageCircleCrop(glide: RequestManager?, url: String?) {
    glide?.load(url)?.circleCrop()?.into(this)
}

private const val IMAGE_CORNER_RADIUS = 16

// Callers also use these helpers in plain-call form.
@JvmName("handleErrorOf")
internal fun handleError(throwable: Throwable): Throwable = throwable.handleError()

/**
 * The JvmName is needed because the extension compiles to a static method with the same signature;
 * without it the two declarations clash.
 */
@JvmName("setCustomProgressBarColorOf")
internal fun setCustomProgressBarColor(progressBar: ProgressBar, color: Int) = progressBar.setCustomProgressBarColor(color)

@JvmName("loadImageInto")
internal fun loadImage(view: ImageView, glide: RequestManager?, url: String?) = view.loadImage(glide, url)

@JvmName("loadImageRoundedInto")
internal fun loadImageRounded(view: ImageView, glide: RequestManager?, url: String?) = view.loadImageRounded(glide, url)

@JvmName("loadImageCircleCropInto")
internal fun loadImageCircleCrop(view: ImageView, glide: RequestManager?, url: String?) = view.loadImageCircleCrop(glide, url)
