/*
 * A FrameLayout card that shows one of three tile layouts, picked by the subtype of the Tile model
 * it is given. When the subtype matches the current component, the existing views are reused;
 * otherwise the old child is removed and the matching layout is inflated and bound. The background
 * is a rounded rectangle filled with the tile color inside a gray ripple. isInHorizontalScrollView
 * drives the width: configureWidth switches the layout params between WRAP_CONTENT and
 * MATCH_PARENT, and onMeasure narrows the width spec using fullScreenWidth, which comes from the
 * display width.
 */
package com.instacart.design.organisms.tiles

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsTileABinding
import com.instacart.design.databinding.DsTileBBinding
import com.instacart.design.databinding.DsTileCBinding
import com.instacart.design.view.ViewUtils

class TileView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Holds the component bound to the single child view; setConfiguration checks its type to
     * decide whether to reuse the views or inflate new ones.
     */
    var currentComponent: TileTypeView<*>? = null
    val cardCornerRadius = context.resources.getDimension(R.dimen.ds_radius_tile)
    /**
     * configureWidth does nothing while layoutParams is null, so setting this before the view has
     * a parent only takes effect when setLayoutParams runs later.
     */
    var isInHorizontalScrollView = false
        set(value) {
            field = value
            configureWidth()
        }

    init {
        val color = ContextCompat.getColor(context, R.color.ds_tile_background)
        val r = cardCornerRadius
        // Eight values give an x and y radius for each of the four corners; the null inner shape
        // makes the rectangle solid.
        val outerRadius = floatArrayOf(r, r, r, r, r, r, r, r)
        val shape = ShapeDrawable(RoundRectShape(outerRadius, null, null))
        // SRC_IN keeps the shape's alpha and replaces its color, so the rounded fill takes the
        // tile background color.
        shape.colorFilter = PorterDuffColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
        // With a null mask, the ripple is clipped by the rounded content drawable.
        background = RippleDrawable(
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ds_system_grayscale_20)),
            shape,
            null
        )
    }

    private fun getScreenWidth(): Float {
        // Uses the system display metrics, so the result is the full display width, not the width
        // of the parent.
        return Resources.getSystem().displayMetrics.widthPixels.toFloat()
    }

    fun configureWidth() {
        // When layoutParams is null, for example before the view is added to a parent, nothing
        // changes.
        layoutParams?.run {
            width = if (isInHorizontalScrollView) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        } ?: return
    }

    fun fullScreenWidth(): Int {
        // If the display is 1080 px, the keyline is 16 px and the spacing is 8 px, the result is
        // 1080 - 32 - 8 = 1040.
        val padding = resources.getDimensionPixelSize(R.dimen.ds_keyline_1) * 2
        val spaceBetween = resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
        return (getScreenWidth() - padding - spaceBetween).toInt()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mutableWidthMeasureSpec = widthMeasureSpec // for making width adjustments

        // width is only constrained when TileView sits in a horizontal scroll view.
        if (isInHorizontalScrollView) {
            // Tile C is capped whatever mode the parent passes. Other tiles are resized only when
            // the parent leaves the width UNSPECIFIED, and then they get exactly half, for example
            // 520 of 1040. Every other spec passes through unchanged.
            if (currentComponent is TileComponentC) {
                // full image tiles are capped at the full screen width.
                mutableWidthMeasureSpec = MeasureSpec.makeMeasureSpec(fullScreenWidth(), MeasureSpec.AT_MOST)
            } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                // specify two full tiles over the screen.
                mutableWidthMeasureSpec = MeasureSpec.makeMeasureSpec(fullScreenWidth() / 2, MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(mutableWidthMeasureSpec, heightMeasureSpec)
    }

    // Installs a newly created component; full image tiles get half the screen width as minimum.
    private fun useComponent(component: TileTypeView<*>) {
        if (component is TileComponentC) {
            setMinimumWidth(fullScreenWidth() / 2)
        } else {
            setMinimumWidth(0)
        }
        this.currentComponent = component
    }

    fun setConfiguration(model: Tile) {
        if (model is Tile.A) {
            val currentComponent = currentComponent
            if (currentComponent is TileComponentA) {
                currentComponent.setConfiguration(model)
            } else {
                removeAllViews()
                // Inflating against this view without attaching gives the root FrameLayout params;
                // it is added explicitly so the binding can be built from it.
                val root = LayoutInflater.from(context).inflate(R.layout.ds_tile_a, this, false)
                addView(root)
                // Components A and B get the corner radius; component C is built without it.
                val newComponent = TileComponentA(DsTileABinding.bind(root), cardCornerRadius)
                useComponent(newComponent)
                newComponent.setConfiguration(model)
            }
        } else if (model is Tile.B) {
            val currentComponent = currentComponent
            if (currentComponent is TileComponentB) {
                currentComponent.setConfiguration(model)
            } else {
                removeAllViews()
                val root = LayoutInflater.from(context).inflate(R.layout.ds_tile_b, this, false)
                addView(root)
                val newComponent = TileComponentB(DsTileBBinding.bind(root), cardCornerRadius)
                useComponent(newComponent)
                newComponent.setConfiguration(model)
            }
        } else if (model is Tile.C) {
            val currentComponent = currentComponent
            if (currentComponent is TileComponentC) {
                currentComponent.setConfiguration(model)
            } else {
                removeAllViews()
                val root = LayoutInflater.from(context).inflate(R.layout.ds_tile_c, this, false)
                addView(root)
                val newComponent = TileComponentC(DsTileCBinding.bind(root))
                // Sets the minimum width and the current component directly, which has the same
                // effect useComponent would have for a C component.
                setMinimumWidth(fullScreenWidth() / 2)
                this.currentComponent = newComponent
                newComponent.setConfiguration(model)
            }
        }
        // Runs on both the reuse and the inflate path, so the click handler always comes from the
        // latest model.
        ViewUtils.setOnClick(this, model.onSelected)
    }

    /**
     * Reapplies the width rule whenever a parent assigns new params, for example when this view is
     * added to a container.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        configureWidth()
    }
}
