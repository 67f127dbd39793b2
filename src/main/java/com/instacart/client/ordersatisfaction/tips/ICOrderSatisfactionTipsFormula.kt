/*
 * Drives a tip-adjustment screen: a data child formula loads the tip query for the delivery id,
 * and a mutation child formula runs only after a tip has been submitted. The two results are
 * merged into one loading, content or error value. That value is turned into either a tip option
 * list or a custom-tip editor. State holds the committed selection, a pending custom option while
 * the editor is open, the editor text against the saved custom tip text, and the submitted tip
 * that starts the mutation. Callbacks in Functions only transition state or call Input lambdas.
 * Update streams seed the custom tip from query data, act on mutation results, and send a view
 * tracking event.
 */
package com.instacart.client.ordersatisfaction.tips

import com.instacart.client.compose.delegates.ICComposeSectionDividerAdapterDelegateFactory
import com.instacart.client.compose.images.transformations.ICCircleCropTransformationSpec
import com.instacart.client.core.ICCurrency
import com.instacart.client.graphql.core.type.OrderIssuesTipVariant
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsRenderModel.Content
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsRenderModel.Footer
import com.instacart.client.ordersatisfaction.tips.data.ICTipsDataFormula
import com.instacart.client.ordersatisfaction.tips.data.ICTipsMutationFormula
import com.instacart.client.ordersatisfaction.tips.header.ICOrderSatisfactionTipHeaderSpec
import com.instacart.client.tips.TipsQuery
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.validation.ICMoneyAmountInputValidator
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.molecules.Button
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import java.math.BigDecimal

/**
 * Stateful formula whose evaluate is rerun on every state or child change. All navigation leaves
 * through the Input lambdas, and all error messages go through the toast manager.
 */
class ICOrderSatisfactionTipsFormula(
  private val outputFactory: ICOrderSatisfactionTipsOutputFactory,
  private val dataFormula: ICTipsDataFormula,
  private val mutationFormula: ICTipsMutationFormula,
  private val toastManager: ICToastManager,
  private val analyticsService: ICOrderSatisfactionTipsAnalytics
) : Formula<ICOrderSatisfactionTipsFormula.Input, ICOrderSatisfactionTipsFormula.State, ICOrderSatisfactionTipsRenderModel>() {

  /**
   * onNavigateToNextScreen receives an optional success toast string. It gets null when the query
   * has no toast, or when the mutation returned an error message.
   */
  data class Input(
    val deliveryId: String,
    val onCloseFlow: () -> Unit,
    val onNavigateToNextScreen: (String?) -> Unit
  )

  /**
   * Every screen starts with no selection and no custom tip; the custom values are filled in later
   * by the first update stream.
   */
  override fun initialState(input: Input) = State()
  /**
   * editorCustomTip is the live text in the editor. savedCustomTip is the committed text shown in
   * the list and sent in the mutation. pendingCustomTipSelection holds a tapped custom option
   * until the editor is saved. A non-null submittedTip is what makes the mutation child run.
   */
  data class State(
    val showCustomTipInput: Boolean = false,
    val editorCustomTip: String? = null,
    val savedCustomTip: String? = null,
    val selectedTip: TipsQuery.TipOption? = null,
    val pendingCustomTipSelection: TipsQuery.TipOption? = null,
    val submittedTip: TipsQuery.TipOption? = null
  )

  /**
   * Rebuilds everything from the current state on each pass. The mutation child exists only while
   * its input is non-null, so clearing submittedTip or losing content would drop it.
   */
  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderSatisfactionTipsRenderModel> {
    val uce = context.child(
      dataFormula,
      ICTipsDataFormula.Input(input.deliveryId)
    )
    /**
     * Stays null until the query has content, which keeps the mutation from starting before the
     * order id is known.
     */
    val feedback = uce.contentOrNull()?.orderFeedback
    val submittedTip = state.submittedTip
    /**
     * Both the fetched feedback and a submitted tip are required; otherwise there is no mutation
     * input and no mutation child.
     */
    val mutationInput = if (feedback != null && submittedTip != null) {
      ICTipsMutationFormula.Input(
        deliveryId = input.deliveryId,
        orderId = feedback.orderId,
        tipAmount = if (submittedTip.tipVariant == OrderIssuesTipVariant.CUSTOM) {
          // For the custom variant the amount comes from the saved text, not the option. Missing
          // or unparseable text gives a null tipAmount.
          state.savedCustomTip?.let { ICCurrency.localizedStringToBigDecimal(it)?.toDouble() }
        } else {
          // Preset options send their own amount unchanged.
          submittedTip.amount
        },
        tipPercent = submittedTip.floatPercent,
        isExtraTip = feedback.tipAdjustment.isExtraTip
      )
    } else {
      null
    }
    /**
     * Only the event of the mutation child is used. It is null whenever no mutation input exists.
     */
    val mutationUce = mutationInput?.let { ioInput ->
      context.child(
        mutationFormula,
        ioInput
      )
    }?.event

    /**
     * Callbacks are recreated on each evaluation, so they always read the latest state and query
     * content.
     */
    val functions = Functions(
      onSkip = context.callback {
        transition {
          // The `.let` runs on a null string too, so skipping always navigates, with a null toast
          // when the query has no content or no toast.
          uce.contentOrNull()?.viewLayout?.orderSatisfaction?.toast?.successToastString.let {
            input.onNavigateToNextScreen(it)
          }
        }
      },
      onSubmit = context.callback {
        // submittedTip is set no matter what the checks below find. The next evaluation then
        // builds the mutation input; the early returns only skip the analytics event.
        transition(state.copy(submittedTip = state.selectedTip)) {
          val tipToSubmit = state.selectedTip
          if (tipToSubmit == null) {
            ICLog.e("Unexpected null tip")
            return@transition
          }
          val fetchData = uce.contentOrNull()
          if (fetchData == null) {
            ICLog.e("Unexpected null content")
            return@transition
          }
          val tipAdjustment = fetchData.viewLayout.orderSatisfaction.tipAdjustment
          if (tipAdjustment == null) {
            ICLog.e("Unexpected null tipAdjustment")
            return@transition
          }
          val baseOrderFeedback = fetchData.orderFeedback
          if (baseOrderFeedback == null) {
            ICLog.e("Unexpected null orderFeedback")
            return@transition
          }
          // Tracking happens only when the query supplies an event name. Properties are the
          // option's map, then the adjustment's map, then the custom amount.
          tipAdjustment.tipBoostContinueTrackingEventName?.let { tipBoostContinueTrackingEventName ->
            val localSavedCustomTip = state.savedCustomTip
            analyticsService.analyticsService.track(
              tipBoostContinueTrackingEventName,
              tipToSubmit.viewSection.trackingProperties.value +
                baseOrderFeedback.tipAdjustment.viewSection.trackingProperties.value +
                if (tipToSubmit.tipVariant == OrderIssuesTipVariant.CUSTOM) {
                  // The custom amount is the parsed saved text, or zero when none is saved or it
                  // fails to parse.
                  mapOf("source3" to (localSavedCustomTip?.let { customTipString ->
                    ICCurrency.localizedStringToBigDecimal(customTipString)
                  } ?: BigDecimal.ZERO))
                } else {
                  emptyMap()
                }
            )
          }
        }
      },
      onSaveCustomTip = context.callback {
        // Commits the editor: the pending custom option becomes the selection and the editor text
        // becomes the saved tip. If no custom option was pending, the selection becomes null.
        transition(
          state.copy(
            showCustomTipInput = false,
            savedCustomTip = state.editorCustomTip,
            selectedTip = state.pendingCustomTipSelection,
            pendingCustomTipSelection = null
          )
        )
      },
      onTipOptionTap = context.eventCallback<TipsQuery.TipOption> { option ->
        val isCustomTip = option.tipVariant == OrderIssuesTipVariant.CUSTOM
        // Tapping the custom option opens the editor but keeps the previous selection until the
        // editor is saved, so closing it leaves the old choice checked.
        val newState = if (isCustomTip) {
          state.copy(
            showCustomTipInput = true,
            selectedTip = state.selectedTip,
            pendingCustomTipSelection = option
          )
        } else {
          // A preset option is selected at once and any pending custom choice is dropped.
          state.copy(
            showCustomTipInput = false,
            selectedTip = option,
            pendingCustomTipSelection = null
          )
        }
        transition(newState)
      },
      onCustomTipChanged = context.eventCallback<String> {
        // The check keeps the debug message from being built when debug logging is off.
        if (ICLog.isDebugLoggingEnabled) {
          ICLog.d("Updating editorCustomTip to $it")
        }
        transition(state.copy(editorCustomTip = it))
      },
      closeCustomTipScreen = context.callback {
        // Cancelling the editor throws away unsaved text by resetting the editor to the saved tip.
        // selectedTip and pendingCustomTipSelection are left as they are.
        transition(
          state.copy(
            showCustomTipInput = false,
            editorCustomTip = state.savedCustomTip
          )
        )
      },
      closeTipSelectionScreen = context.callback {
        // No state change; closing the selection screen ends the whole flow.
        transition {
          input.onCloseFlow()
        }
      }
    )

    // While a tip update is loading or has failed, the screen shows that state instead of the query content.
    val fetchEvent: UCE<TipsQuery.Data, ICRetryableException> = if (mutationUce == null) {
      uce
    } else {
      // Merge rules: fetch loading with mutation loading or content gives loading. Fetch content
      // with mutation loading gives loading. Fetch content with mutation content gives the fetched
      // data. Any mutation error or fetch error is shown as an error. Other type combinations
      // throw.
      when (val fetchType = uce.asLceType()) {
        is Type.Loading.UnitType -> when (val mutationType = mutationUce.asLceType()) {
          is Type.Loading.UnitType, is Type.Content -> fetchType
          is Type.Error -> mutationType
          else -> throw IllegalStateException("this should not happen: $mutationType")
        }
        is Type.Content -> when (val mutationType = mutationUce.asLceType()) {
          is Type.Loading.UnitType -> mutationType
          is Type.Content -> Type.Content(fetchType.value)
          is Type.Error -> mutationType
          else -> throw IllegalStateException("this should not happen: $mutationType")
        }
        is Type.Error -> fetchType
        else -> throw IllegalStateException("this should not happen: $fetchType")
      }
    }

    /**
     * Only content is mapped to screen content; loading and error pass through as they are.
     */
    val contentEvent: UCE<Content, ICRetryableException> = when (val type = fetchEvent.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> {
        val queryData = type.value
        val orderFeedback = queryData.orderFeedback
        Type.Content(
          when {
            // With no order feedback there are no options, so only the skip footer is offered.
            orderFeedback == null -> {
              ICLog.e("Unexpected null orderFeedback")
              val viewLayout = queryData.viewLayout.orderSatisfaction.tipAdjustment
              Content.TipSelection(
                rows = listOf(),
                footer = outputFactory.skipFooter(
                  adjustment = viewLayout,
                  functions = functions
                )
              )
            }
            // The editor is shown in place of the list while showCustomTipInput is set.
            state.showCustomTipInput -> {
              val viewLayout = queryData.viewLayout.orderSatisfaction.tipAdjustment
              // The max amount is converted to BigDecimal through its string form. Without a max
              // there is no validator.
              val maxAllowedTip = orderFeedback.tipAdjustment?.maxAmount?.toString()?.let { BigDecimal(it) }
              val inputValidator = maxAllowedTip?.let {
                ICMoneyAmountInputValidator(
                  maxAmount = it,
                  error = orderFeedback.tipAdjustment.viewSection.tipAboveMaxThresholdString
                )
              }
              Content.CustomTip(
                title = viewLayout?.customTipTitleString ?: "",
                value = state.editorCustomTip ?: "",
                hint = viewLayout?.customTipPlaceholderString ?: "",
                validator = inputValidator,
                onValueChanged = functions.onCustomTipChanged,
                onInputSubmit = functions.onSaveCustomTip,
                footer = Footer(
                  label = viewLayout?.buttonSubmitString ?: "",
                  onClick = functions.onSaveCustomTip,
                  buttonStyle = Button.Style.PRIMARY
                )
              )
            }
            else -> {
              val viewLayout = queryData.viewLayout.orderSatisfaction.tipAdjustment
              // Continue appears only once an option is selected; before that the footer is the
              // factory's skip footer.
              val footer = if (state.selectedTip != null) {
                Footer(
                  label = viewLayout?.buttonContinueString ?: "",
                  onClick = functions.onSubmit,
                  buttonStyle = Button.Style.PRIMARY
                )
              } else {
                outputFactory.skipFooter(
                  adjustment = viewLayout,
                  functions = functions
                )
              }
              // Rows are, in order: the shopper header, one radio row per tip option, then the
              // original tip divider and row when present.
              Content.TipSelection(
                rows = buildList {
                  val tipAdjustment = orderFeedback.tipAdjustment
                  add(
                    ICOrderSatisfactionTipHeaderSpec(
                      avatar = outputFactory.imageFactory.image(
                        model = tipAdjustment.viewSection.shopperAvatarImage.fragments.imageModel,
                        placeholderSpec = ICOrderSatisfactionShopperPlaceholder,
                        transformations = listOf(ICCircleCropTransformationSpec())
                      ),
                      title = SectionTitleSpec(
                        key = "tip header",
                        titleTextStyle = TextStyleSpec.Title2,
                        title = ValueText(tipAdjustment.viewSection.titleString),
                        subtitle = ValueText(tipAdjustment.viewSection.subtitleString)
                      )
                    )
                  )
                  for (option in tipAdjustment.tipOptions) {
                    // A row is checked when its option equals the committed selection. A custom
                    // option that is only pending is not checked.
                    val selected = option == state.selectedTip
                    // Blank when nothing is saved. The custom row label and the edit label both
                    // depend on this.
                    val savedCustomTip = state.savedCustomTip ?: ""
                    val editCustomTip = viewLayout?.customTipButtonEditString ?: ""
                    // The row uid is built from the variant, amount and percent. Two options that
                    // share all three end up with the same uid.
                    val valueString = "${option.tipVariant} ${option.amount?.toString() ?: ""} ${option.floatPercent?.toString() ?: ""}"
                    add(
                      RowBuilder(
                        leadingLabelStyle = TextStyleSpec.BodyMedium1,
                        trailingLabelStyle = TextStyleSpec.BodyMedium2
                      ).apply {
                        leading(
                          label = RowBuilder.Label(ICTipAmountRichTextSpec(option, savedCustomTip)),
                          leadingOption = DsRowSpec.LeadingOption.Radio(
                            isChecked = selected,
                            onChecked = { functions.onTipOptionTap(option) }
                          ),
                          contentDescription = null,
                          paddingStart = null
                        )
                        // The edit label is shown only on the custom row, and only after a
                        // non-blank custom amount is saved.
                        if (option.tipVariant == OrderIssuesTipVariant.CUSTOM && savedCustomTip.isNotBlank()) {
                          trailing(
                            label = RowBuilder.Label(
                              label = editCustomTip,
                              textStyle = TextStyleSpec.BodyMedium1,
                              textColor = ColorSpec.BrandPrimaryRegular
                            ),
                            contentDescription = null
                          )
                        }
                      }.build(id = valueString)
                    )
                  }
                  val originalTipString = tipAdjustment.viewSection.originalTipString
                  // The divider and the original tip row are added only when the query provides
                  // that string.
                  if (originalTipString != null) {
                    add(ICComposeSectionDividerAdapterDelegateFactory.Spec("original tip divider"))
                    add(
                      RowBuilder(
                        leadingLabelStyle = TextStyleSpec.BodyMedium1,
                        trailingLabelStyle = TextStyleSpec.BodyMedium2
                      ).apply {
                        leading(RowBuilder.Label(originalTipString, textColor = ColorSpec.SystemGrayscale50), null)
                      }.build(id = "")
                    )
                  }
                },
                footer = footer
              )
            }
          }
        )
      }
      is Type.Error -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }

    /**
     * The back action closes only the editor while it is shown. From the list it closes the whole
     * flow.
     */
    val renderModel = ICOrderSatisfactionTipsRenderModel(contentEvent.asUCT()) {
      if (contentEvent.contentOrNull() is Content.CustomTip) {
        functions.closeCustomTipScreen()
      } else {
        functions.closeTipSelectionScreen()
      }
    }

    return Evaluation(
      renderModel,
      context.updates {
        // Keyed on the query content, so each new content value re-seeds both the saved and the
        // editor text from the first custom option's amount. Any unsaved edits are overwritten.
        // Null content or no custom option sets both to null.
        onEvent(StartEventStream(uce.contentOrNull())) {
          transition(state.copy(
            savedCustomTip = it?.orderFeedback?.tipAdjustment?.tipOptions?.firstOrNull {
              it.tipVariant == OrderIssuesTipVariant.CUSTOM
            }?.amount?.toString(),
            editorCustomTip = it?.orderFeedback?.tipAdjustment?.tipOptions?.firstOrNull {
              it.tipVariant == OrderIssuesTipVariant.CUSTOM
            }?.amount?.toString()
          ))
        }

        uce.contentOrNull()?.let { fetchData ->
          val fetchOrderFeedback = fetchData.orderFeedback
          // Reacts to the mutation content, and is registered only once query content exists. With
          // no mutation it is keyed on null.
          onEvent(StartEventStream(mutationUce?.contentOrNull())) {
            val addTip = it?.addTip
            // The flow moves on when the tip was added, or when the server says the tip can no
            // longer be edited. For example, success false with isTipEditable false still
            // navigates.
            val shouldContinue = addTip?.success == true || addTip?.isTipEditable == false
            val errorMessage = addTip?.viewSection?.errorMessageString
            transition {
              if (shouldContinue) {
                if (fetchOrderFeedback == null) {
                  ICLog.e("Unexpected null orderFeedback")
                }
                // The success toast is passed only when there is no error message. So a
                // non-editable result that carries an error navigates with null and also shows the
                // error toast.
                input.onNavigateToNextScreen(
                  fetchData.viewLayout.orderSatisfaction.toast?.successToastString.takeIf {
                    it != null && errorMessage == null
                  }
                )
              }

              // Any error message is shown as a toast, even when the flow does not continue.
              errorMessage?.let {
                toastManager.showToast(
                  message = it
                )
              }
            }
          }
        }

        // The view event is tracked once for each tipAdjustment value, and only when both the
        // adjustment and the order feedback are present.
        uce.contentOrNull()?.let { fetchData ->
          val tipAdjustment = fetchData.viewLayout.orderSatisfaction.tipAdjustment
          if (tipAdjustment == null) {
            ICLog.e("Unexpected null tipAdjustment")
          } else {
            val fetchOrderFeedback = fetchData.orderFeedback
            if (fetchOrderFeedback == null) {
              ICLog.e("Unexpected null orderFeedback")
            } else {
              onEvent(StartEventStream(tipAdjustment)) {
                transition {
                  // Nothing is tracked when the query gives no view event name.
                  tipAdjustment.tipBoostViewTrackingEventName?.let { tipBoostViewTrackingEventName ->
                    analyticsService.analyticsService.track(
                      tipBoostViewTrackingEventName,
                      fetchOrderFeedback.tipAdjustment.viewSection.trackingProperties.value
                    )
                  }
                }
              }
            }
          }
        }
      }
    )
  }

  /**
   * Callback bundle passed to the output factory and the row builders. Each member calls into this
   * formula's transitions.
   */
  class Functions(
    val onSkip: () -> Unit,
    val onSubmit: () -> Unit,
    val onSaveCustomTip: () -> Unit,
    val onTipOptionTap: (TipsQuery.TipOption) -> Unit,
    val onCustomTipChanged: (String) -> Unit,
    val closeCustomTipScreen: () -> Unit,
    val closeTipSelectionScreen: () -> Unit,
  )
}
