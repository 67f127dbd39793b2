/*
 * Shows a vehicle-type chooser as a horizontal list nested inside one row of an outer list. For
 * each row, the outer delegate creates an inner RecyclerView with its own VehicleTypeDelegate. On
 * bind, it turns the form's vehicle types into inner render models, marking a type selected when
 * its value equals selectedValue. It then diffs them into the inner adapter. The inner delegate
 * tints each type with the brand color when selected and the disabled color otherwise, and sends
 * button taps to the onClick callback the outer bind installs.
 */
package com.instacart.client.vehicleinfo.delegate

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.pickup.vehicleinfo.ICPickupVehicleInfoForm
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.getContext
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoScreen
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.SnacksUtils

class ICPickupVehicleInfoVehicleTypeDelegate(context: Context) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    private val brandColor = SnacksUtils.getStyle(context).brandColor
    private val disabledColor = ContextCompat.getColor(context, R.color.gray_74)
    /**
     * One diff manager serves every row this delegate binds; it only knows how to diff inner
     * RenderModel items, using Differ.
     */
    private val diffManager = ICTypedDiffManager(
        listOf(VehicleTypeDelegate.RenderModel::class.java to VehicleTypeDelegate.Differ)
    )
    /**
     * Gap in pixels between inner items, sized so that three full items and half of a fourth fill
     * the available width.
     */
    private val paddingWidth: Int

    init {
        val itemWidth = context.resources.getDimension(R.dimen.ic__pickup_vehicle_info_vehicle_type_chooser_item_width)
        val screenWidth = ILDisplayUtils.getScreenWidth().toDouble()
        val padding = ICPickupVehicleInfoScreen.CONTAINER_PADDING
        val availableWidth = screenWidth - (2 * padding)

        val visibleItems = 3.5 // visible full items + 1/2 next item
        // If 3.5 items do not fit, the excess clamps to 0 and items get no extra spacing.
        val excessWidth = Math.max(0.0, availableWidth - (itemWidth * visibleItems))
        // spread the excess over the whole visible items only
        paddingWidth = (excessWidth / Math.floor(visibleItems)).toInt()
    }

    data class RenderModel(
        override val id: String,
        val data: ICPickupVehicleInfoForm.VehicleTypeInput,
        val selectedValue: String?,
        val onClick: (value: String) -> Unit
    ) : ICIdentifiable, ICUsesCustomPayload

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__pickup_vehicle_info_list)
        // Each row gets its own inner delegate, so rows do not share the onClick callback.
        return Holder(view, VehicleTypeDelegate(brandColor, disabledColor)).also {
            it.view.layoutManager = ICLinearLayoutManager(it.getContext(), RecyclerView.HORIZONTAL, false)
            it.view.adapter = ICSimpleDelegatingAdapter.build(it.delegate)
            it.view.addItemDecoration(ICSpaceItemDecoration(paddingWidth, 0))
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel

        // Must run before applyChanges because onClick is lateinit. Inner click listeners read
        // this property when tapped, so already-bound buttons also use the newest callback.
        holder.delegate.onClick = item.onClick
        val vehicleTypes = item.data.vehicleTypes.map {
            VehicleTypeDelegate.RenderModel(
                data = it,
                isSelected = it.value == item.selectedValue
            )
        }

        val adapter = holder.view.adapter as ICSimpleDelegatingAdapter
        diffManager.applyChanges(adapter, vehicleTypes)
    }

    class Holder(view: View, val delegate: VehicleTypeDelegate) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout root must be a RecyclerView, or this cast throws.
         */
        val view = view as RecyclerView
    }

    class VehicleTypeDelegate(
        @ColorInt private val brandColor: Int,
        @ColorInt private val disabledColor: Int
    ) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
        /**
         * A tap before the outer onBind sets this throws UninitializedPropertyAccessException.
         */
        lateinit var onClick: (value: String) -> Unit

        data class RenderModel(
            val data: ICPickupVehicleInfoForm.VehicleTypeInput.VehicleType,
            val isSelected: Boolean
        )

        object Differ : ICDiffer<RenderModel> {
            override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
                // Identity is the whole vehicle type, so a change in selection alone is a content
                // change and rebinds the item instead of removing and reinserting it.
                return old.data == new.data
            }

            override fun areContentsTheSame(old: RenderModel, new: RenderModel): Boolean {
                return old == new
            }
        }

        override fun isForObject(item: Any): Boolean = item is RenderModel

        override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = parent.inflate<View>(R.layout.ic__pickup_vehicle_info_vehicle_type_chooser_item)
            return Holder(view).also {
                // Ripple color never changes, so it is set once when the holder is created.
                it.button.rippleColor = ColorStateList.valueOf(brandColor)
            }
        }

        override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
            holder as Holder
            item as RenderModel
            holder.image.load(item.data.url)
            holder.image.contentDescription = item.data.alt
            holder.label.text = item.data.name

            // The same color tints the image, the label and the stroke, so all three show the
            // selection state together.
            val renderColor = if (item.isSelected) brandColor else disabledColor
            holder.image.setColorFilter(renderColor)
            holder.label.setTextColor(renderColor)
            holder.button.strokeColor = ColorStateList.valueOf(renderColor)

            // The listener is replaced on every bind so that it reports the value of the currently
            // bound item.
            holder.button.setOnClickListener {
                onClick(item.data.value)
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = itemView.findViewById(R.id.ic__image)
            val label: TextView = itemView.findViewById(R.id.ic__label)
            val button: MaterialButton = itemView.findViewById(R.id.ic__button)
        }
    }
}
