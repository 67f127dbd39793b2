/*
 * Renders a special-request form from a render model and turns the filled form into a submit call
 * with a description, quantity, unit, department, instructions and an optional photo. Each render
 * stores the model, rewires the click handlers to it, fills the fields when the layout has
 * content, and switches the image area between a picker state and a picked-image state based on
 * the image's load state. Three observable validity flags gate the footer's enabled state:
 * validators set the description and instructions flags, and render sets the photo flag. Messages
 * go through the model's toast callback after the keyboard is hidden.
 */
package com.instacart.client.browse.search.specialrequest

import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import coil.load
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.logging.ICLog
import com.instacart.client.search.specialrequest.databinding.IcSpecialRequestScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import com.instacart.design.internal.tint
import java.math.BigDecimal

class ICSpecialRequestScreen(val binding: IcSpecialRequestScreenBinding) : RenderView<ICSpecialRequestRenderModel> {

  companion object {
    private val EMPTY_IMAGE_RES_ID = R.drawable.ds_placeholder_square_rounded
    /**
     * 160dp converted to pixels once; used both as the picked image's fixed width and height and
     * as the size requested from coil.
     */
    private val FULL_IMAGE_SIZE_PX = ILDisplayUtils.dpToPx(160)
  }

  /**
   * Holds the latest model for callbacks that run outside render, such as validators and the image
   * helpers; while it is null, those callbacks skip their model calls and the photo labels fall
   * back to "".
   */
  private var currentRenderModel: ICSpecialRequestRenderModel? = null
  private val initialConstraints: ConstraintSet = ConstraintSet()

  /**
   * The visibility callback toggles the scroll view between VISIBLE and INVISIBLE, so the form
   * keeps its layout space while hidden.
   */
  private val renderLce: Renderer<UCT<Any>> = ICLceRenderer.Builder(
    ICLoadingErrorScreen(binding.root.toViewParent()),
    { show: Boolean ->
      binding.nestedScrollView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
  ).build()
  private val context = binding.root.context

  init {
    binding.root.setCollapsed(true)
    // The snapshot is taken here, before renderPickedImage resizes the image, so renderImagePicker
    // can restore the original constraints.
    initialConstraints.clone(binding.imageContainer)

    binding.imageContainer.apply {
      background = ICRippleUtils.rounded(this, getDrawableCompat(R.drawable.ic__special_request_image_bg))
    }
    binding.addImageImage.apply {
      val primaryActionColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor
      // Tints whatever drawable the image view starts with using the app's primary action color.
      setImageDrawable(drawable.tint(primaryActionColor))
    }
  }

  override val render: Renderer<ICSpecialRequestRenderModel> = Renderer { renderModel ->
    currentRenderModel = renderModel

    val layout = renderModel.layout.contentOrNull()

    binding.root.setTitle(layout?.title)
    // The listener is replaced on every render so it submits through the newest model.
    binding.footer.button.setOnClickListener {
      val customItemName = binding.description.text?.toString()
      val additionalInstructions = binding.instructions.text?.toString()
      // Null text, or text BigDecimal cannot parse such as "" or "abc", gives a quantity of ONE;
      // "2.5" gives 2.5.
      val quantity = binding.quantity.text?.toString()?.let { quantityStr ->
        try {
          BigDecimal(quantityStr)
        } catch (e: Exception) {
          ICLog.d(e)
          BigDecimal.ONE
        }
      } ?: BigDecimal.ONE
      when {
        customItemName == null -> {
          showMessage(R.string.ic__special_request_default_name_error)
        }
        else -> {
          // These casts rely on the spinners holding the adapters built from layout.unitTypes and
          // layout.departments.
          val unitType = binding.unitSpinner.selectedItem as ICSpecialRequestUnitType
          val department = binding.departmentSpinner.selectedItem as ICSpecialRequestDepartment
          renderModel.onSubmit(ICSpecialRequestParams(
            description = customItemName,
            quantity = quantity,
            unit = unitType,
            department = department,
            userDescription = additionalInstructions
          ))
        }
      }
    }

    binding.imageContainer.setOnClickListener {
      renderModel.onAddImage()
    }

    // Fields are filled only when the layout has content; otherwise the views keep their previous
    // values.
    if (layout != null) {
      specialRequestRenderer(layout)
    }

    // The spinner over the image shows only while an image state exists and is loading.
    binding.addImageLoader.visibility = if (renderModel.imageUrl == null || !renderModel.imageUrl.isLoading()) View.INVISIBLE else View.VISIBLE

    // A null image state means no photo has been picked. Loading shows the placeholder in the
    // enlarged frame, an error reverts to the picker and shows a message, and content loads the
    // URL. A null URL leaves the current drawable in place.
    when (val imageUrl = renderModel.imageUrl) {
      null -> renderImagePicker()
      else -> when (val lce = imageUrl.asLceType()) {
        is Type.Loading.UnitType -> {
          binding.addImageImage.setImageResource(EMPTY_IMAGE_RES_ID)
          renderPickedImage()
        }
        is Type.Error.ThrowableType -> {
          renderImagePicker()
          binding.addImageImage.setImageResource(EMPTY_IMAGE_RES_ID)
          showMessage(R.string.ic__image_upload_failed_to_attach_photo)
        }
        is Type.Content -> {
          val imageUrlData = lce.value
          renderPickedImage()
          imageUrlData.url?.let { url ->
            binding.addImageImage.load(url) {
              placeholder(EMPTY_IMAGE_RES_ID)
              error(EMPTY_IMAGE_RES_ID)
              size(FULL_IMAGE_SIZE_PX, FULL_IMAGE_SIZE_PX)
            }
          }
        }
        else -> throw IllegalStateException("this should not happen: $lce")
      }
    }

    // The photo flag is false while either the layout or the image is loading; the != true check
    // treats a missing image as not loading. For example, loaded content with an image still
    // uploading gives false, which disables the footer.
    photoValid = !renderModel.layout.isLoading() && renderModel.imageUrl?.isLoading() != true

    renderLce(renderModel.layout)
    TransitionManager.beginDelayedTransition(binding.root)
  }

  private val specialRequestRenderer = Renderer { layout: ICSpecialRequestLayout ->
    binding.header.setText(layout.description)
    binding.description.text = layout.productNameText
    binding.description.hint = layout.productName
    binding.quantity.hint = layout.quantityOrSize
    binding.instructions.hint = layout.additionalInstructionsLabel

    binding.departmentLabel.setText(layout.department)
    binding.addImageText.setText(layout.addPhotoLabel)

    // A bad term clears the flag and reports the full field text together with the matched term.
    // Blank text also clears the flag, and valid text sets it.
    binding.description.validator = (
      ICBadTermValidator(
        blankErrorMessage = layout.productNameInvalidText,
        badTerms = layout.badTerms,
        onBadTermError = { text ->
          val event = ICBadTermEvent(binding.description.text?.toString() ?: "", text)
          descriptionValid = false
          currentRenderModel?.onBadTermTyped?.invoke(event)
        },
        onValid = { descriptionValid = true },
        onBlank = { descriptionValid = false }
      )
    )

    // Instructions have no blank message and no onBlank handler, so emptying the field does not
    // change instructionsValid.
    binding.instructions.validator = (
      ICBadTermValidator(
        blankErrorMessage = null,
        badTerms = layout.badTerms,
        onBadTermError = { text ->
          val event = ICBadTermEvent(binding.instructions.text?.toString() ?: "", text)
          instructionsValid = false
          currentRenderModel?.onBadTermTyped?.invoke(event)
        },
        onValid = { instructionsValid = true },
        onBlank = null
      )
    )

    binding.unitLabel.setText(layout.unitTitle)
    // Spinner items are the layout's unit and department objects, which the submit handler later
    // casts back.
    binding.unitSpinner.adapter = ICSpinnerArrayAdapter(context, objects = layout.unitTypes)
    binding.departmentSpinner.adapter = ICSpinnerArrayAdapter(context, objects = layout.departments)
    binding.footer.button.setButtonText(layout.submitButtonLabel)
  }

  private fun updateSaveButtonState() {
    // The footer is enabled only when all three flags are true. All three start as true.
    binding.footer.isEnabled = descriptionValid && instructionsValid && photoValid
  }

  // Each validity flag refreshes the submit button only when its value actually changes.
  private var descriptionValid: Boolean by object : ObservableProperty<Boolean>(true) {
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean = oldValue != newValue
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) = updateSaveButtonState()
  }
  private var instructionsValid: Boolean by object : ObservableProperty<Boolean>(true) {
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean = oldValue != newValue
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) = updateSaveButtonState()
  }
  private var photoValid: Boolean by object : ObservableProperty<Boolean>(true) {
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean = oldValue != newValue
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) = updateSaveButtonState()
  }

  /**
   * Restores the constraints captured in init, shows the upload icon, and shows the add-photo
   * label, or "" when the layout has no content.
   */
  private fun renderImagePicker() {
    TransitionManager.beginDelayedTransition(binding.root)
    binding.imageContainer.setConstraintSet(initialConstraints)
    initialConstraints.applyTo(binding.imageContainer)
    binding.addImageImage.setImageResource(R.drawable.ds_action_upload)
    binding.addImageText.text = currentRenderModel?.layout?.contentOrNull()?.addPhotoLabel ?: ""
  }

  /**
   * Clones the current constraints and fixes the image to a FULL_IMAGE_SIZE_PX square with
   * FIT_CENTER scaling, then swaps in the replace-photo label.
   */
  private fun renderPickedImage() {
    TransitionManager.beginDelayedTransition(binding.root)
    val set = ConstraintSet()
    set.clone(binding.imageContainer)
    binding.addImageImage.scaleType = ImageView.ScaleType.FIT_CENTER
    set.constrainWidth(R.id.add_image_image, FULL_IMAGE_SIZE_PX)
    set.constrainHeight(R.id.add_image_image, FULL_IMAGE_SIZE_PX)
    set.applyTo(binding.imageContainer)
    binding.addImageText.text = currentRenderModel?.layout?.contentOrNull()?.replacePhotoLabel ?: ""
  }


  /**
   * Resolves the string and hides the keyboard. The toast callback runs only once a model has been
   * rendered.
   */
  private fun showMessage(@StringRes errorStringRes: Int) {
    val errorText = context.getString(errorStringRes)
    ILKeyboardUtils.hideKeyboard(binding.root)
    currentRenderModel?.onShowToast?.invoke(errorText)
  }
}
