/*
 * Renders one returnable order item as a RecyclerView row from a RenderModel and reports the
 * user's edits back through the model's callbacks. onCreate inflates the row layout, looks up each
 * required child view in turn and wraps them in an IcScannerBinding held by ViewHolder, whose init
 * tints the checkbox once per holder. onBind then pushes the model's image, labels, selection and
 * quantity into those views. Only when the item is editable does it wire the row click, the
 * quantity text click and the stepper actions to onItemChanged and showQtyPicker. Differ matches
 * rows by id and hands the new model on as the change payload.
 */
package com.instacart.client.returns.core.delegates

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.barcodescanner.databinding.IcScannerBinding
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.returns.core.views.ICReturnsQtyStepper
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.widgets.ICCheckableConstraintLayout
import com.instacart.snacks.component.CheckBox
import com.instacart.snacks.utils.SnacksUtils
import java.math.BigDecimal

/**
 * Handles only RenderModel items; creation and binding are split between onCreate and onBind, and
 * diffing is delegated to the Differ object.
 */
class ICReturnsItemAdapterDelegate :
  ICAdapterDelegate<ICReturnsItemAdapterDelegate.ViewHolder, ICReturnsItemAdapterDelegate.RenderModel>() {

  override fun itemDiffer(): ICDiffer<RenderModel> = Differ

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  /**
   * Both branches set every listener, enabled flag and visibility they touch, so a recycled holder
   * never keeps the previous item's wiring; payloads is ignored and the whole row is rebound from
   * the model.
   */
  override fun onBind(holder: ViewHolder, model: RenderModel, position: Int, payloads: List<Any>) {
    (holder.binding.icScanBoxStart as ICCheckableConstraintLayout).isChecked = model.isSelected

    val itemImage = holder.binding.icScanClose as ImageView
    itemImage.loadAny(model.image) {
      // Hardware bitmaps are allowed only on API 28 and above; on older devices Coil is told not
      // to use them.
      allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      placeholder(R.drawable.ds_placeholder_square_rounded)
      // Corners are rounded to ten percent of the size only in dark mode; in light mode the image
      // is drawn unrounded.
      if (ICContexts.isAppInDarkMode(itemImage.context)) {
        roundCornersAsPercent(0.1f)
      }
    }
    // The image's alt text doubles as the accessibility description of the item picture.
    itemImage.contentDescription = model.image.alt
    (holder.binding.icScanFinder as ICNonActionTextView).setText(model.name)
    (holder.binding.icScanFinder as ICNonActionTextView).isSelected = model.isSelected
    (holder.binding.icScanPreview as ICNonActionTextView).setText(model.price)
    (holder.binding.icScanBoxEnd as CheckBox).isChecked = model.isSelected
    (holder.binding.icScanAlert as ICNonActionTextView).setText(model.selectedQty.stripTrailingZeros().toPlainString())
    (holder.binding.icScanProgress as ICNonActionTextView).setText(model.statusLabel)
    (holder.binding.icScanProgress as ICNonActionTextView).isGone = model.isEditable
    (holder.binding.icScanBoxEnd as CheckBox).isEnabled = model.isEditable
    // Editable rows get live listeners and a configured stepper; in that branch the status label
    // was hidden just above, because isGone follows isEditable.
    if (model.isEditable) {
      // Kotlin's > on BigDecimal uses compareTo, so a max of 1.00 counts as not greater than one
      // and the quantity text stays disabled, while a max of 3 enables it.
      val enableAlert = model.quantityAttributes.max > BigDecimal.ONE
      (holder.binding.icScanBoxEnd as CheckBox).isVisible = true
      (holder.binding.icScanAlert as ICNonActionTextView).isEnabled = enableAlert
      (holder.binding.statusBar as ICReturnsQtyStepper).let { statusBar ->
        statusBar.quantity = model.selectedQty.stripTrailingZeros()
        // The stepper range runs from one to the item's max; quantity and bounds are all stripped
        // of trailing zeros so 2.00 shows as 2.
        statusBar.minimumQuantity = BigDecimal.ONE.stripTrailingZeros()
        statusBar.maximumQuantity = model.quantityAttributes.max.stripTrailingZeros()
        // The action handler is replaced on every bind, so a recycled stepper always reports to
        // the current model's onItemChanged.
        statusBar.onAction = { action ->
          when (action) {
            ICReturnsQtyStepper.Action.Decrement -> {
              // The step works on the stepper's own current quantity rather than
              // model.selectedQty, so repeated taps accumulate before any rebind, e.g. 3 becomes 2
              // and then 1.
              statusBar.quantity = statusBar.quantity.minus(BigDecimal(1))
              // A null first argument tells the callback that selection is unchanged and only the
              // quantity moved, here to the new stepper value.
              model.onItemChanged?.invoke(null, statusBar.quantity)
            }
            ICReturnsQtyStepper.Action.Increment -> {
              statusBar.quantity = statusBar.quantity.plus(BigDecimal(1))
              // Mirrors Decrement: 2 becomes 3, reported as onItemChanged(null, 3).
              model.onItemChanged?.invoke(null, statusBar.quantity)
            }
          }
        }
      }
      (holder.binding.icScanAlert as ICNonActionTextView).setOnClickListener(ViewHolderClickListener(holder, model))
      (holder.binding.icScanBoxStart as ICCheckableConstraintLayout).setOnClickListener {
        // Toggles selection using isSelected captured at bind time and passes a null quantity; the
        // new state shows only after the model is rebound.
        model.onItemChanged?.invoke(!model.isSelected, null)
      }

    } else {
      (holder.binding.icScanBoxEnd as CheckBox).isVisible = model.isCompleted
      (holder.binding.icScanFinder as ICNonActionTextView).isSelected = !model.isCompleted
      (holder.binding.icScanAlert as ICNonActionTextView).isEnabled = false
      (holder.binding.icScanAlert as ICNonActionTextView).setOnClickListener(null)
      (holder.binding.icScanBoxStart as ICCheckableConstraintLayout).setOnClickListener(null)
    }
  }

  /**
   * Each required view is looked up in a fixed order; the first one not found ends the chain and
   * the code falls through to the exception below.
   */
  override fun onCreate(parent: ViewGroup): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__returns_item_delegate, parent, false)
    // missingId always holds the id of the lookup about to run, so whichever lookup fails, its id
    // is the one named in the error.
    var missingId = com.stripe.android.R.id.checkbox
    val checkbox = ViewBindings.findChildViewById<CheckBox>(view, com.stripe.android.R.id.checkbox)
    if (checkbox != null) {
      // The inflated root itself is the checkable layout; it fills both the root slot and the
      // icScanBoxStart slot of the binding.
      val root = view as ICCheckableConstraintLayout
      missingId = R.id.ic__text_quantity
      val quantityText = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__text_quantity)
      if (quantityText != null) {
        missingId = R.id.item_image
        val itemImage = ViewBindings.findChildViewById<ImageView>(view, R.id.item_image)
        if (itemImage != null) {
          missingId = R.id.label1
          val label1 = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.label1)
          if (label1 != null) {
            missingId = R.id.label2
            val label2 = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.label2)
            if (label2 != null) {
              missingId = R.id.label3
              val label3 = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.label3)
              if (label3 != null) {
                missingId = R.id.qty_button
                val qtyButton = ViewBindings.findChildViewById<ICReturnsQtyStepper>(view, R.id.qty_button)
                if (qtyButton != null) {
                  // Argument order decides which view each binding property names, e.g. qtyButton
                  // becomes statusBar and itemImage becomes icScanClose.
                  val binding = IcScannerBinding(
                    root,
                    checkbox,
                    root,
                    quantityText,
                    itemImage,
                    label1,
                    label2,
                    label3,
                    qtyButton
                  )
                  return ViewHolder(binding)
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; the resource name turns the raw id into a
    // readable message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  class ViewHolder(val binding: IcScannerBinding) :
    RecyclerView.ViewHolder(binding.rootView as ICCheckableConstraintLayout) {
    /**
     * Android picks the first matching state row, so a disabled box shows the disabled color even
     * when checked, and the empty row catches every remaining unchecked state.
     */
    init {
      // Disabled, checked and default states, matched by the colors below.
      val states = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
      )

      // The checked tint comes from the checkbox's style brand color, and the unchecked and
      // disabled tints come from app color resources.
      val checkColor = SnacksUtils.getStyle(binding.icScanBoxEnd as CheckBox).brandColor
      val uncheckColor = ContextCompat.getColor(
        (binding.rootView as ICCheckableConstraintLayout).context,
        R.color.ic__text_secondary
      )
      val disabledColor = ContextCompat.getColor(
        (binding.rootView as ICCheckableConstraintLayout).context,
        R.color.ic__button_disabled
      )

      // Set the colors to the corresponding states.
      val myList = ColorStateList(states, intArrayOf(disabledColor, checkColor, uncheckColor))
      (binding.icScanBoxEnd as CheckBox).buttonTintList = myList
    }
  }

  /**
   * Set on the quantity text only for editable rows; it marks the row checked and opens the picker
   * without calling onItemChanged itself.
   */
  private class ViewHolderClickListener(
    private val viewHolder: ViewHolder,
    private val renderModel: RenderModel
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      (viewHolder.binding.icScanBoxStart as ICCheckableConstraintLayout).isChecked = true
      // The clicked view is handed to showQtyPicker, presumably so the picker can anchor to it.
      renderModel.showQtyPicker?.invoke(v!!)
    }
  }

  /**
   * Both callbacks are nullable and always invoked with ?., so a model without them renders
   * normally and silently drops user actions.
   */
  class RenderModel(
    override val id: String,
    val name: String,
    val price: String,
    val image: ICImageModel,
    val quantityAttributes: ICV3QtyAttributes,
    val selectedQty: BigDecimal,
    val isSelected: Boolean,
    val onItemChanged: ((checked: Boolean?, selectedQty: BigDecimal?) -> Unit)?,
    val showQtyPicker: ((view: View) -> Unit)?,
    val isEditable: Boolean,
    val statusLabel: String?,
    val isCompleted: Boolean
  ) : ICIdentifiable {
    /**
     * Compares every field, callbacks included; lambdas compare by reference, and selectedQty uses
     * BigDecimal.equals, so 2 and 2.00 differ here although Differ treats them as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RenderModel) return false

      if (id != other.id) return false
      if (name != other.name) return false
      if (price != other.price) return false
      if (image != other.image) return false
      if (quantityAttributes != other.quantityAttributes) return false
      if (selectedQty != other.selectedQty) return false
      if (isSelected != other.isSelected) return false
      if (onItemChanged != other.onItemChanged) return false
      if (showQtyPicker != other.showQtyPicker) return false
      if (isEditable != other.isEditable) return false
      if (statusLabel != other.statusLabel) return false
      if (isCompleted != other.isCompleted) return false

      return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, mapping booleans to 1 or 0 and
     * null fields to 0, so equal models hash alike.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + price.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + quantityAttributes.hashCode()
      result = 31 * result + selectedQty.hashCode()
      result = 31 * result + (if (isSelected) 1 else 0)
      result = 31 * result + (onItemChanged?.hashCode() ?: 0)
      result = 31 * result + (showQtyPicker?.hashCode() ?: 0)
      result = 31 * result + (if (isEditable) 1 else 0)
      result = 31 * result + (statusLabel?.hashCode() ?: 0)
      result = 31 * result + (if (isCompleted) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "RenderModel(id=$id, name=$name, price=$price, image=$image, " +
        "quantityAttributes=$quantityAttributes, selectedQty=$selectedQty, isSelected=$isSelected, " +
        "onItemChanged=$onItemChanged, showQtyPicker=$showQtyPicker, isEditable=$isEditable, " +
        "statusLabel=$statusLabel, isCompleted=$isCompleted)"
    }
  }

  object Differ : ICDiffer<RenderModel> {
    /**
     * Rows keep their identity across updates as long as the id matches, regardless of other
     * fields.
     */
    override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
      return old.id == new.id
    }

    override fun areContentsTheSame(old: RenderModel, new: RenderModel): Boolean {
      // Quantities are compared with compareTo, so 2 and 2.00 count as the same. Only quantity,
      // selection, editability, status label and completion decide whether a row rebinds; a change
      // to name, price or image alone counts as the same contents.
      return old.selectedQty.compareTo(new.selectedQty) == 0
              && old.isSelected == new.isSelected
              && old.isEditable == new.isEditable
              && old.statusLabel == new.statusLabel
              && old.isCompleted == new.isCompleted
    }

    /**
     * The whole new model is the payload; onBind ignores payloads and rebinds from the model it
     * receives.
     */
    override fun getChangePayload(old: RenderModel, new: RenderModel): Any? {
      return new
    }
  }
}
