/*
 * Shows a pickup vehicle color picker as one list row holding a horizontal RecyclerView of color
 * swatches. The outer delegate's onBind turns the form's colors into swatch models, marks the one
 * whose label equals selectedValue, and passes them to a typed diff manager that updates the inner
 * adapter. The inner delegate draws each swatch with a circular drawable and reports a tap as that
 * color's label through the callback copied from the outer model. Swatch spacing is worked out
 * once from the screen width.
 */
package com.instacart.client.vehicleinfo.delegate

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.api.pickup.vehicleinfo.ICPickupVehicleInfoForm.ColorInput
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.getContext
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.util.showText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICCircularColorDrawable
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoScreen
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

import kotlin.math.floor

class ICPickupVehicleInfoColorChooserDelegate(context: Context) : ICAdapterDelegate<RecyclerView.ViewHolder, ICPickupVehicleInfoColorChooserDelegate.RenderModel>() {
    /**
     * Registers a differ only for swatch models. One manager is shared by every holder this
     * delegate creates.
     */
    val diffManager = ICTypedDiffManager(
        ArrayMap<Class<*>, ICDiffer<*>>().apply {
            put(ColorAdapterDelegate.RenderModel::class.java, ColorAdapterDelegate.Differ)
        }.toList(),
        null
    )
    val paddingWidth: Int

    /**
     * Example: a 360 px container with 48 px items gives a preview width of 312. That leaves 48,
     * which divided by floor(6.5) = 6 gaps gives 8 px. A negative remainder is clamped to 0, so
     * narrow screens get no spacing instead of negative spacing.
     */
    init {
        val itemWidth = context.resources.getDimension(R.dimen.ic__pickup_vehicle_info_color_chooser_item_width)
        val containerWidth = ILDisplayUtils.getScreenWidth() - 2 * ICPickupVehicleInfoScreen.CONTAINER_PADDING
        val previewItemWidth = itemWidth * UNSELECTED_ITEMS
        // Spread the remaining space over the gaps between the fully visible items
        paddingWidth = ((containerWidth - previewItemWidth).coerceAtLeast(0.0) / floor(UNSELECTED_ITEMS)).toInt()
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    /**
     * The callback is set on this holder's inner delegate before diffing, so swatch taps use the
     * newest model's onClick. A null selectedValue marks no swatch, and duplicate labels would all
     * be marked.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: RenderModel, position: Int) {
        val holder = holder as Holder
        holder.delegate.onClick = model.onClick
        val items = model.data.colors.map { color -> ColorAdapterDelegate.RenderModel(color, color.label == model.selectedValue) }
        diffManager.applyChanges(holder.view.adapter as ICSimpleDelegatingAdapter, items)
    }

    /**
     * Each holder gets its own inner delegate, so each row's onClick stays separate.
     */
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__pickup_vehicle_info_list)
        val adapterDelegate = ColorAdapterDelegate()
        val holder = Holder(view, adapterDelegate)
        holder.view.layoutManager = ICLinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false)
        holder.view.adapter = ICSimpleDelegatingAdapter.build(holder.delegate)
        holder.view.addItemDecoration(ICSpaceItemDecoration(paddingWidth, 0))
        return holder
    }

    data class RenderModel(
        override val id: String,
        val data: ColorInput,
        val selectedValue: String?,
        val onClick: (String) -> Unit
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(view: View, val delegate: ColorAdapterDelegate) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout's root must be a RecyclerView, or this cast throws.
         */
        val view: RecyclerView = view as RecyclerView
    }

    class ColorAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, ColorAdapterDelegate.RenderModel>() {
        /**
         * This must be assigned by the outer onBind before any swatch is tapped. The click
         * listener reads it at tap time, and an unset value throws.
         */
        lateinit var onClick: (String) -> Unit

        override fun isForObject(item: Any): Boolean {
            return item is RenderModel
        }

        override fun onBind(holder: RecyclerView.ViewHolder, model: RenderModel, position: Int) {
            val holder = holder as Holder
            // A hex string that cannot be parsed draws as black.
            val color = ICColorUtils.parse(model.data.hex, Color.BLACK)
            // When selected, the outer ring takes the swatch color. White gets a gray ring instead
            // so that it stays visible.
            if (model.isSelected) {
                with(holder.colorDrawable) {
                    fill = color
                    innerBorder = Color.TRANSPARENT
                    outerBorder = if (color == Color.WHITE) ContextCompat.getColor(holder.getContext(), R.color.gray_74) else color
                }

            } else {
                // When unselected, only white swatches get a gray inner border. All other swatches
                // show their fill alone.
                with(holder.colorDrawable) {
                    fill = color
                    innerBorder = if (color == Color.WHITE) ContextCompat.getColor(holder.getContext(), R.color.gray_74) else Color.TRANSPARENT
                    outerBorder = Color.TRANSPARENT
                }
            }

            // The drawable is reused across binds, so it is redrawn after its colors change.
            holder.colorDrawable.invalidateSelf()
            holder.color.setOnClickListener {
                onClick(model.data.label)
            }
            holder.color.background = ICRippleUtils.create(color, null)
            holder.label.showText(model.data.label)
        }

        override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
            return Holder(parent.inflate<View>(R.layout.ic__pickup_vehicle_info_color_chooser_item))
        }

        data class RenderModel(
            val data: ColorInput.Color,
            val isSelected: Boolean
        )

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val color: ImageView = view.findViewById(R.id.ic__color)
            val label: TextView = view.findViewById(R.id.ic__label)
            /**
             * The starting black colors are always replaced in onBind. Only the drawable instance
             * is kept for the holder's lifetime.
             */
            val colorDrawable = ICCircularColorDrawable(Color.BLACK, Color.BLACK, Color.BLACK)

            init {
                color.setImageDrawable(colorDrawable)
            }
        }

        /**
         * Identity is the color data alone, so a change in selection is diffed as a content change
         * of the same item rather than a removal and insert.
         */
        object Differ : ICDiffer<Any> {
            override fun areItemsTheSame(old: Any, new: Any): Boolean {
                return (old as RenderModel).data == (new as RenderModel).data
            }

            override fun areContentsTheSame(old: Any, new: Any): Boolean {
                return (old as RenderModel) == (new as RenderModel)
            }
        }
    }

    private companion object {
        // In order to have half item in layout, count should increases by 0.5 (6 + 0.5)
        const val UNSELECTED_ITEMS = 6.5
    }
}
