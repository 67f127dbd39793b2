/*
 * Renders one list row holding a street-address autocomplete field and a current-location text,
 * and routes user actions back through callbacks carried in RenderModel. onCreate inflates the row
 * into a ViewHolder that looks up both views, and onBind sets their start icons, attaches an
 * autocomplete adapter built from the model's use case, and installs the listeners. The Differ
 * decides reuse: every model counts as the same item, and contents compare only postal input and
 * country.
 */
package com.instacart.client.auth.core.delegate

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.graphics.drawable.InsetDrawable
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.google.autocomplete.ICAutoCompletePredictionUseCase
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.account.address.ICAddressAutoCompleteView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R

class ICInputAddressDelegate :
    ICAdapterDelegate<ICInputAddressDelegate.ViewHolder, ICInputAddressDelegate.RenderModel>() {

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.ic__auth_row_input_address))
  }

  class RenderModel(
      val postalCodeInput: ICInput,
      val currentCountry: ICCountry,
      val currentInput: String?,
      val autoCompleteHandler: ICAutoCompletePredictionUseCase,
      val onPredictionSelected: (AutocompletePrediction) -> Unit,
      val onCountryChanged: (ICCountry) -> Unit,
      val onFocusChanged: (Boolean) -> Unit,
      val onEditorAction: (ICAction?) -> Unit,
      val onUseCurrentLocationSelected: () -> Unit,
      val onHideKeyboard: () -> Unit
  ) {

    /**
     * All ten fields take part, including the callback function objects, so equality also depends
     * on how those objects compare.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RenderModel) {
        return false
      }
      if (postalCodeInput != other.postalCodeInput) return false
      if (currentCountry != other.currentCountry) return false
      if (currentInput != other.currentInput) return false
      if (autoCompleteHandler != other.autoCompleteHandler) return false
      if (onPredictionSelected != other.onPredictionSelected) return false
      if (onCountryChanged != other.onCountryChanged) return false
      if (onFocusChanged != other.onFocusChanged) return false
      if (onEditorAction != other.onEditorAction) return false
      if (onUseCurrentLocationSelected != other.onUseCurrentLocationSelected) return false
      if (onHideKeyboard != other.onHideKeyboard) return false

      return true
    }

    /**
     * Mixes the same ten fields as equals with the usual 31 multiplier, keeping equal models at
     * equal hashes; a null currentInput adds 0.
     */
    override fun hashCode(): Int {
      var result = postalCodeInput.hashCode()
      result = 31 * result + currentCountry.hashCode()
      result = 31 * result + (currentInput?.hashCode() ?: 0)
      result = 31 * result + autoCompleteHandler.hashCode()
      result = 31 * result + onPredictionSelected.hashCode()
      result = 31 * result + onCountryChanged.hashCode()
      result = 31 * result + onFocusChanged.hashCode()
      result = 31 * result + onEditorAction.hashCode()
      result = 31 * result + onUseCurrentLocationSelected.hashCode()
      result = 31 * result + onHideKeyboard.hashCode()
      return result
    }

    override fun toString(): String {
      return "RenderModel(" +
          "postalCodeInput=$postalCodeInput, " +
          "currentCountry=$currentCountry, " +
          "currentInput=$currentInput, " +
          "autoCompleteHandler=$autoCompleteHandler, " +
          "onPredictionSelected=$onPredictionSelected, " +
          "onCountryChanged=$onCountryChanged, " +
          "onFocusChanged=$onFocusChanged, " +
          "onEditorAction=$onEditorAction, " +
          "onUseCurrentLocationSelected=$onUseCurrentLocationSelected, " +
          "onHideKeyboard=$onHideKeyboard" +
          ")"
    }

    class Differ : ICDiffer<RenderModel> {
      /**
       * Returning true unconditionally treats any old and new model as the same row, so the row is
       * always matched rather than removed and re-added.
       */
      override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
        return true
      }

      /**
       * A new model that differs only in currentInput or in any callback, such as a fresh
       * onFocusChanged lambda, is still reported as having equal contents.
       */
      override fun areContentsTheSame(old: RenderModel, new: RenderModel): Boolean {
        return old.postalCodeInput == new.postalCodeInput &&
            old.currentCountry == new.currentCountry
      }
    }
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both views are looked up once per holder, and each bind reuses them.
     */
    val streetAddress: ICAddressAutoCompleteView = itemView.findViewById(R.id.street_address)
    val currentLocation: TextView = itemView.findViewById(R.id.current_location)
  }

  override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
    val autocompleteDrawableStart =
        ContextCompat.getDrawable(holder.context, R.drawable.ds_location_marker)
    val startPadding = holder.context.resources.getDimensionPixelSize(R.dimen.ds_space_2)
    // The inset is on the right edge, so the icon drawn at the start of the field gets a
    // ds_space_2 gap before the text.
    val drawable = InsetDrawable(autocompleteDrawableStart, 0, 0, startPadding, 0)
    val currentLocationStartIcon =
        ContextCompat.getDrawable(holder.context, R.drawable.ds_location)
    // The same dimension is read again so the current-location icon gets the same gap as the
    // address icon.
    val startPaddingCurrentLocation = holder.context.resources.getDimensionPixelSize(R.dimen.ds_space_2)
    val currentLocationDrawable =
        InsetDrawable(currentLocationStartIcon, 0, 0, startPaddingCurrentLocation, 0)

    holder.streetAddress.setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )

    // A new adapter is created on every bind, and the click listener below keeps this same
    // instance so its position indexes the results this adapter shows.
    val adapter =
        ICAddressAutoCompleteAdapter(holder.context, model.autoCompleteHandler)
    holder.streetAddress.setAdapter(
        adapter
    )
    holder.streetAddress.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
      val prediction = adapter.resultList[position]
      // A null entry at the clicked position is ignored, with no callback and no change to focus
      // or keyboard.
      if (prediction != null) {
        model.onPredictionSelected.invoke(prediction)
        // Clearing focus fires the focus listener below with false, so onFocusChanged(false) runs
        // before onHideKeyboard.
        holder.streetAddress.clearFocus()
        model.onHideKeyboard()
      }
    }
    holder.streetAddress.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
      model.onFocusChanged(
          hasFocus
      )
    }
    holder.streetAddress.setOnEditorActionListener { textView: TextView, actionId: Int, event: KeyEvent? ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        model.onEditorAction(model.postalCodeInput.continueAction)
        true
      } else {
        false
      }
    }
    holder.currentLocation.setCompoundDrawablesWithIntrinsicBounds(
      currentLocationDrawable,
      null,
      null,
      null
    )
    // The tap carries no data, so the callback itself must obtain the location.
    holder.currentLocation.setOnClickListener {
      model.onUseCurrentLocationSelected.invoke()
    }
  }

  /**
   * Any RenderModel is claimed by this delegate, whatever its field values.
   */
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }
}
