/*
 * Drives an add-or-edit address screen as a Formula. It keeps the form fields, the autocomplete
 * search mode, a pending save and the dialogs in State, and combines them with the configuration
 * and layout inputs into an ICAddressDetailsRenderModel. initialState and onInputChanged seed and
 * refresh State from the input. evaluate builds either the form rows or the suggestion list, plus
 * the save footer and any dialog, and its callbacks move State forward. Setting saveRequest starts
 * the save stream in context.updates. A valid postal code with no resolved locality starts a
 * locality lookup that fills the city line under the postal code field.
 */
package com.instacart.client.address.details

import android.text.InputType
import com.instacart.client.address.analytics.ICAddressAnalytics
import com.instacart.client.address.autocomplete.ICAddressAutocompleteFormula
import com.instacart.client.address.details.ui.ICMapRenderModel
import com.instacart.client.address.details.ui.ICPostalCodeRow
import com.instacart.client.address.graphql.AddressManagementLayoutQuery
import com.instacart.client.address.graphql.ICAddressLocalityRepo
import com.instacart.client.address.graphql.ICDeleteAddressRepo
import com.instacart.client.address.graphql.ICSaveAddressInput
import com.instacart.client.address.graphql.ICSaveAddressUseCase
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.address.management.ICAddressDetails
import com.instacart.client.address.suggestions.ICStreetAddressInput
import com.instacart.client.api.ICLatLng
import com.instacart.client.api.country.ICCountry
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.validation.ICZipCodeValidator
import com.instacart.client.logging.ICLog
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.delegates.UCTFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrBlank
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.instacart.client.starmarket.R as StarmarketR

/**
 * The child autocomplete formula supplies suggestions, and the repos, use case and analytics are
 * called only from transition effects and update streams, never while building the render model.
 */
class ICAddressDetailsFormula(
    private val addressAutocompleteFormula: ICAddressAutocompleteFormula,
    internal val analytics: ICAddressAnalytics,
    private val deleteAddressRepo: ICDeleteAddressRepo,
    private val dialogFactory: ICDialogRenderModelFactory,
    internal val localityRepo: ICAddressLocalityRepo,
    internal val saveAddressUseCase: ICSaveAddressUseCase
) : Formula<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State, ICAddressDetailsRenderModel>() {
  /**
   * configuration and layout are UCT outputs that may still be loading or failed.
   * currentCoordinates only feeds the autocomplete query, and initialFormState is read only in
   * initialState.
   */
  data class Input(
      val configuration: UCTFormula.Output<ICLoggedInAppConfiguration>,
      val layout: UCTFormula.Output<AddressManagementLayoutQuery.AddressManagement>,
      val currentCoordinates: ICLatLng?,
      val initialFormState: ICAddressDetails,
      val onAddressSaved: (ICAddressSaved) -> Unit,
      val closeScreen: () -> Unit
  )

  /**
   * A non-null saveRequest marks a save in flight: it drives both the loading content and the save
   * stream. wasSearchShown can only change from false to true, never back.
   */
  data class State(
      val configuration: UCT<Configuration>,
      val addressId: String?,
      val coordinates: ICLatLng?,
      val wasSearchShown: Boolean,
      val autoSuggestionState: AutoSuggestionState,
      val originalSearchQuery: String?,
      val streetAddress: String,
      val postalCode: String,
      val aptNumber: String,
      val businessName: String,
      val instructions: String,
      val locality: ResolvedLocality?,
      val saveRequest: ICSaveAddressInput?,
      val saveErrorDialog: SaveAddressError?,
      val confirmDeletion: ConfirmAddressDeletion?
  )

  /**
   * Built by asConfiguration, so the postal code validator and input info are created once per
   * configuration event rather than on every evaluate.
   */
  data class Configuration(
      val activeAddressId: String?,
      val currentCountry: ICCountry,
      val postalCodeInputInfo: ICZipFieldInputInfo,
      val postalCodeValidator: ICZipCodeValidator
  )

  /**
   * Pairs the locality with the postal code it was found for. It is cleared whenever the postal
   * code text changes, which lets the lookup stream run again.
   */
  data class ResolvedLocality(
      val postalCode: String,
      val locality: String
  )

  /**
   * shown switches the screen between the suggestion list and the form, and text is what the
   * autocomplete child searches for.
   */
  data class AutoSuggestionState(
      val text: String = "",
      val focusInitially: Boolean = false,
      val inEditMode: Boolean = false,
      val shown: Boolean = false
  )

  /**
   * A null message still opens the error dialog, just without text; a failed save stream uses
   * null.
   */
  data class SaveAddressError(
      val message: String?
  )

  data class ConfirmAddressDeletion(
      val addressId: String
  )

  /**
   * Starts from empty fields and layers the initial form state on top. Fields that applyFormState
   * keeps when the form state lacks them (id, apt number, instructions) therefore end up null or
   * empty.
   */
  override fun initialState(input: Input): State {
    return State(
        configuration = asConfiguration(input.configuration.event),
        addressId = null,
        coordinates = null,
        wasSearchShown = false,
        autoSuggestionState = AutoSuggestionState(),
        originalSearchQuery = null,
        streetAddress = "",
        postalCode = "",
        aptNumber = "",
        businessName = "",
        instructions = "",
        locality = null,
        saveRequest = null,
        saveErrorDialog = null,
        confirmDeletion = null
    ).applyFormState(input.initialFormState)
  }

  /**
   * Only a changed configuration event rebuilds Configuration; any other input change goes to the
   * base implementation.
   */
  override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
    return when {
      oldInput.configuration.event != input.configuration.event -> {
        state.copy(
            configuration = asConfiguration(input.configuration.event)
        )
      }
      else -> super.onInputChanged(oldInput, input, state)
    }
  }

  /**
   * Loading and error values pass through unchanged. Content is mapped by building the postal code
   * input info, and a validator from the current country's postal code patterns. Any other LCE
   * type throws IllegalStateException.
   */
  private fun asConfiguration(uct: UCT<ICLoggedInAppConfiguration>): UCT<Configuration> {
    return when(val type = uct.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> {
        val config = type.value
        val currentCountry = config.countryInfo.currentCountry
        val postalCodeInputInfo = ICZipFieldInputInfo.createFromCountry(currentCountry)
        val postalCodeValidator = ICZipCodeValidator.create(currentCountry.postalCodePatterns)

        Type.Content(
            Configuration(
                activeAddressId = config.activeAddressId(),
                currentCountry = currentCountry,
                postalCodeInputInfo = postalCodeInputInfo,
                postalCodeValidator = postalCodeValidator
            )
        )
      }
      is Type.Error.ThrowableType -> type
      else -> {
        throw IllegalStateException("this should not happen: $type")
      }
    }
  }

  /**
   * Overwrites the address fields from the form state. When the form state has null, id, apt
   * number and instructions keep their current values, while street address, postal code and
   * business name fall back to empty. A locality is kept only when both postal code and locality
   * are non-blank. For example, postal code "94103" with a blank locality gives null, so the
   * lookup stream will fetch one.
   */
  private fun State.applyFormState(formState: ICAddressDetails): State {
    val state =  copy(
        addressId = formState.id ?: addressId,
        coordinates = formState.coordinates,
        originalSearchQuery = formState.originalSearchQuery,
        streetAddress = formState.streetAddress ?: "",
        postalCode = formState.postalCode ?: "",
        aptNumber = formState.aptNumber ?: aptNumber,
        businessName = formState.businessName ?: "",
        instructions = formState.instructions ?: instructions,
        locality = if (!formState.postalCode.isNullOrBlank() && !formState.locality.isNullOrBlank()) {
          ResolvedLocality(
              postalCode = formState.postalCode!!,
              locality = formState.locality!!
          )
        } else {
          null
        }
    )

    // The search text prefers the original query over the street address. Search mode is always
    // reset to formState.showSearchInitially, whatever it was before.
    val autoSuggestionState = AutoSuggestionState(
        text = formState.originalSearchQuery ?: formState.streetAddress ?: "",
        focusInitially = false,
        inEditMode = false,
        shown = formState.showSearchInitially
    )

    // wasSearchShown is OR-ed with the new value, so once search has been shown it stays true
    // across later form states.
    return state.copy(
        wasSearchShown = wasSearchShown || autoSuggestionState.shown,
        autoSuggestionState = autoSuggestionState
    )
  }

  // Maps a picked autocomplete suggestion to the form fields.
  private fun addressDetails(location: AddressAutocompleteLocation): ICAddressDetails {
    // Only a non-blank business name becomes the search query. Otherwise applyFormState falls back
    // to the street address for the search text.
    val searchQuery = location.businessName?.takeIf { it.isNotNullOrBlank() }
    // id is null, so applyFormState keeps the current addressId when a suggestion is picked while
    // editing a saved address.
    return ICAddressDetails(
        id = null,
        streetAddress = location.streetAddress,
        businessName = location.businessName,
        postalCode = location.postalCode,
        locality = location.viewSection.cityStateString,
        coordinates = location.coordinates?.fragments?.coordinates?.let { ICLatLng(it.latitude, it.longitude) },
        originalSearchQuery = searchQuery
    )
  }

  /**
   * Opens the error dialog with a message chosen from the layout's client validation errors. If
   * the layout has no value or no such errors, the dialog opens with a null message.
   */
  private fun TransitionContext<Input, State>.validationError(
      errorMessage: (AddressManagementLayoutQuery.ClientValidationErrors) -> String?
  ): Transition.Result.Stateful<State> {
    val errors = input.layout.value?.clientValidationErrors
    return transition(state.copy(saveErrorDialog = SaveAddressError(errors?.let(errorMessage))))
  }

  /**
   * The StartEventStream is keyed by whether search is shown. A view event is therefore tracked
   * when the stream starts, and again each time the screen flips between suggestions and form.
   */
  private fun StreamBuilder<Input, State>.trackViewAnalytics(state: State) {
    val searchShown = state.autoSuggestionState.shown
    onEvent(StartEventStream(searchShown)) {
      transition {
        if (searchShown) {
          analytics.trackViewSuggestions(state.addressId)
        } else {
          analytics.trackViewForm(state.addressId)
        }
      }
    }
  }

  /**
   * Builds the form rows in display order: an optional map with a spacer, then street, apt,
   * business name, postal code with its locality, instructions, and a delete row. Each text
   * callback copies its value into exactly one State field.
   */
  private fun Snapshot<Input, State>.createContent(
      configuration: Configuration,
      addressForm: AddressManagementLayoutQuery.AddressForm
  ): List<Any> {
    val list = mutableListOf<Any>()
    val coordinates = state.coordinates
    // The map and its spacer appear only once coordinates are known, for example after picking a
    // suggestion that carries coordinates.
    if (coordinates != null) {
      list.add(ICMapRenderModel(coordinates))
      list.add(ICSpaceAdapterDelegate.RenderModel(id = "map-bottom-space", height = Dimension.Dp(8)))
    }

    val streetAddressInput = ICInputRenderModel(
        "street-address",
        state.streetAddress,
        addressForm.addressString,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
        onTextChanged = context.eventCallback<String> { value ->
          transition(state.copy(streetAddress = value))
        }
    )
    list.add(ICStreetAddressInput(mode = ICStreetAddressInput.Mode.Input(streetAddressInput)))

    list.add(
        ICInputRenderModel(
            "apt-floor-suite",
            state.aptNumber,
            addressForm.aptString,
            onTextChanged = context.eventCallback<String> { value ->
              transition(state.copy(aptNumber = value))
            }
        )
    )

    list.add(
        ICInputRenderModel(
            "business-name",
            state.businessName,
            addressForm.businessString,
            onTextChanged = context.eventCallback<String> { value ->
              transition(state.copy(businessName = value))
            }
        )
    )

    val postalCodeInputInfo = configuration.postalCodeInputInfo
    // Editing the postal code also clears the locality, so the lookup in evaluate's updates can
    // run for the new code once it validates.
    val postalCodeInput = ICInputRenderModel(
        "postal-code",
        state.postalCode,
        addressForm.postalCodeString,
        inputType = postalCodeInputInfo.inputType,
        maxLength = postalCodeInputInfo.maxLength,
        allCaps = true,
        onTextChanged = context.eventCallback<String> { value ->
          transition(state.copy(postalCode = value, locality = null))
        }
    )
    // An empty string is shown while no locality has resolved.
    list.add(ICPostalCodeRow(postalCodeInput, state.locality?.locality ?: ""))

    list.add(
        ICInputRenderModel(
            "instructions",
            state.instructions,
            addressForm.deliveryInstructionsString,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            height = Dimension.Dp(98),
            onTextChanged = context.eventCallback<String> { value ->
              transition(state.copy(instructions = value))
            }
        )
    )

    // Only saved addresses can be deleted.
    val addressId = state.addressId
    if (!addressId.isNullOrBlank()) {
      val builder = RowBuilder(StarmarketR.style.ds_body_medium_1, StarmarketR.style.ds_body_medium_2)
      val label = builder.label(addressForm.deleteString, TextColor.DETRIMENTAL)
      // The callback captures the non-null id. Setting confirmDeletion makes the next evaluate
      // show the confirm dialog.
      val onDeleteClick = context.callback {
        transition(state.copy(confirmDeletion = ConfirmAddressDeletion(addressId)))
      }
      builder.leading(label, Row.LeadingOption.Selectable(onDeleteClick))
      list.add(builder.build(""))
    }
    return list
  }

  /**
   * Runs the autocomplete child when app configuration has a value. It then picks the content from
   * configuration, layout and form state, and adds the footer, dialog, close callback and update
   * streams.
   */
  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAddressDetailsRenderModel> {
    val configuration = state.configuration
    val layout = input.layout
    val autoSuggestionState = state.autoSuggestionState

    // A null configuration value leaves addressAutocompleteOutput null, which forces the form view
    // below even if search mode is on.
    val addressAutocompleteOutput = input.configuration.value?.let { config ->
      val bundleCacheKey = config.bundle.cacheKey
      // Picking a suggestion replaces the form fields and the search state through applyFormState.
      // The click is then tracked as a point of interest when the location has a business name.
      val outputCallback = context.eventCallback<AddressAutocompleteLocation> { location ->
        val formState = state.applyFormState(addressDetails(location))
        transition(formState) {
          analytics.trackClickSuggestion(state.addressId, isPointOfInterest = location.businessName != null)
        }
      }
      context.child(
          addressAutocompleteFormula,
          ICAddressAutocompleteFormula.Input(
              cacheKey = bundleCacheKey,
              enteredText = autoSuggestionState.text,
              coordinates = input.currentCoordinates,
              onAddressSuggestionResultsVisible = null,
              onAddressSuggestionSelected = outputCallback
          )
      )
    }

    // Configuration is checked first, then layout. Within loaded layout: missing form data is an
    // error, a pending save shows loading, and only then does search mode choose suggestions over
    // the form. For example, with configuration and layout loaded and saveRequest set, the content
    // is Loading while the footer still renders.
    val content: UCT<List<Any>> = when (val configType = configuration.asLceType()) {
      is Type.Loading.UnitType -> configType
      is Type.Content -> {
        val config = configType.value
        when (val layoutEventType = layout.event.asLceType()) {
          is Type.Loading.UnitType -> layoutEventType
          is Type.Content -> {
            val layoutData = layoutEventType.value
            val addressForm = layoutData.addressForm
            // A layout without addressForm is logged and rendered as an error instead of being
            // thrown.
            if (addressForm == null) {
              val error = RuntimeException("missing address form data")
              ICLog.e("missing address form data")
              Type.Error.ThrowableType(error)
            } else if (state.saveRequest != null) {
              Type.Loading.UnitType
            } else if (addressAutocompleteOutput == null || !autoSuggestionState.shown) {
              Type.Content(createContent(config, addressForm))
            } else {
              // Choosing manual entry only clears shown; the typed text and wasSearchShown stay as
              // they are.
              val onManualAddressSelected = context.callback {
                transition(
                    state = state.copy(
                        autoSuggestionState = autoSuggestionState.copy(
                            shown = false
                        )
                    )
                )
              }
              Type.Content(
                  ICAddressSuggestionContentFactory.createContent(
                      context = context,
                      state = state,
                      suggestions = addressAutocompleteOutput.results,
                      layout = layoutData,
                      onManualEntrySelected = onManualAddressSelected
                  )
              )
            }
          }
          is Type.Error.ThrowableType -> layoutEventType
          else -> throw IllegalStateException("this should not happen: $layoutEventType")
        }
      }
      is Type.Error.ThrowableType -> configType
      else -> throw IllegalStateException("this should not happen: $configType")
    }

    // show footer as long as we are not in search mode
    val footer = if (state.autoSuggestionState.shown) {
      null
    } else {
      // The footer needs the layout's save label, so without it there is no footer even in form
      // mode. isEnabled is always true, so validation happens when the footer is tapped.
      input.layout.value?.addressForm?.saveString?.let { saveString ->
        ICAddressDetailsRenderModel.Footer(
            text = saveString,
            isEnabled = true,
            isLoading = state.saveRequest != null,
            onSelected = context.callback {
              // Blank street address is checked first, then postal code. While configuration is
              // not content, the validator is null, and null == false is false, so the postal code
              // check passes and the save proceeds.
              val currentConfiguration = state.configuration.contentOrNull()
              if (state.streetAddress.isBlank()) {
                validationError { it.emptyStreetAddressString }
              } else if (currentConfiguration?.postalCodeValidator?.isValid(state.postalCode) == false) {
                validationError { it.invalidPostalCodeString }
              } else {
                // Setting saveRequest is what starts the save: the stream in updates picks it up,
                // and the content switches to loading.
                transition(
                    state.copy(
                        saveRequest = ICSaveAddressInput(
                            id = state.addressId,
                            streetAddress = state.streetAddress,
                            aptNumber = state.aptNumber,
                            businessName = state.businessName,
                            postalCode = state.postalCode,
                            instructions = state.instructions
                        )
                    )
                )
              }
            }
        )
      }
    }

    // At most one dialog is shown; a save error takes priority over a pending delete confirmation.
    val dialog = when {
      state.saveErrorDialog != null -> {
        val errorDialog = state.saveErrorDialog
        dialogFactory.error(
            text = errorDialog?.message?.let { Text.value(it) },
            onDismiss = context.eventCallback {
              transition(state.copy(saveErrorDialog = null))
            }
        )
      }
      // Without the layout's delete modal strings no dialog appears, yet confirmDeletion stays
      // set.
      state.confirmDeletion != null -> {
        val confirmDeletion = state.confirmDeletion
        (input.layout.value?.deleteAddressModal?.let { deleteAddressModal ->
          dialogFactory.confirm(
              message = Text.value(deleteAddressModal.messageString),
              primaryButtonText = Text.value(deleteAddressModal.confirmString),
              secondaryButtonText = Text.value(deleteAddressModal.cancelString),
              onDismiss = context.eventCallback { confirmed: Boolean ->
                // The confirmation is cleared before the delete call, so the dialog closes right
                // away; the address is deleted only when confirmed, and the result of the
                // deletion is not observed here.
                transition(state.copy(confirmDeletion = null)) {
                  if (confirmed) confirmDeletion?.let { deleteAddressRepo.delete(it.addressId) }
                }
              }
          )
        }) ?: ICDialogRenderModel.None
      }
      else -> ICDialogRenderModel.None
    }

    // closeScreen runs as a transition effect and leaves State unchanged.
    val onClose = context.callback {
      transition {
        input.closeScreen()
      }
    }

    // autoSuggestionState.shown is passed along so the screen can present search mode.
    return Evaluation(
        ICAddressDetailsRenderModel(content, footer, autoSuggestionState.shown, onClose, dialog),
        context.updates {
          trackViewAnalytics(state)
          // Keyed by the request itself, so a different request starts a new save, and clearing
          // saveRequest drops the stream. Success clears the request and reports the saved id. An
          // error clears it and opens the error dialog without a message. Any other result leaves
          // State unchanged.
          state.saveRequest?.let { saveRequest ->
            onEvent(RxStream.fromObservable(key = saveRequest) { saveAddressUseCase.saveAddress(saveRequest) }) { result ->
              when (val type = result.asLceType()) {
                is Type.Content -> transition(state.copy(saveRequest = null)) {
                  input.onAddressSaved(ICAddressSaved(type.value.id))
                }
                is Type.Error.ThrowableType -> transition(
                    state.copy(saveRequest = null, saveErrorDialog = SaveAddressError(null))
                )
                else -> none()
              }
            }
          }
          // The lookup is declared only while configuration is content, no locality is stored and
          // the validator accepts the current postal code.
          state.configuration.contentOrNull()?.let { configuration ->
            // look up the locality once the postal code is valid
            if (state.locality == null && configuration.postalCodeValidator.isValid(state.postalCode)) {
              // Keyed by the postal code, so each new valid code starts its own fetch. Once a
              // locality is stored, the condition above fails and the stream is no longer
              // declared.
              onEvent(RxStream.fromObservable(key = state.postalCode) { localityRepo.fetch(state.postalCode) }) { result ->
                // Only a loaded locality is stored; loading and errors leave the lookup open.
                val locality = result.contentOrNull() ?: return@onEvent none()
                transition(state.copy(locality = ResolvedLocality(postalCode = state.postalCode, locality = locality.viewSection.cityStateString)))
              }
            }
          }
        }
    )
  }
}
