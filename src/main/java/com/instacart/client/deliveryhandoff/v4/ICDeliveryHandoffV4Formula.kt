/*
 * Drives the certified delivery handoff screen, from loading its content to submitting it. A
 * bootstrap child formula loads the content, and each evaluation wraps its output in a content
 * config. That config then yields one child render per server-listed step: delivery info,
 * signature, ID verification and confirm items. Step progress lives in State.selectedOptions,
 * where a null value marks an incomplete step and any non-null map marks it done; the submit
 * button is enabled only when every seeded step is done. Tapping submit sets submissionParams,
 * which keys an Rx stream to the repo. Orders with many items go through a bottom sheet and then a
 * certified item review child before the confirm-items step completes.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffReviewData
import com.instacart.client.api.deliveryhandoff.certifieddelivery.ICCertifiedDeliveryReviewItemsData
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogButtonRenderModel
import com.instacart.client.core.dialog.ICSimpleBottomSheetDialogRenderModel
import com.instacart.client.core.func.into
import com.instacart.client.core.func.noOp
import com.instacart.client.core.views.util.toV3Image
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAnalyticsService
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffRenderModel
import com.instacart.client.deliveryhandoff.StepSelection
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewFormula
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewRenderModel
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffDeliveryInfoModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffIdVerificationModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffItemReviewModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffSignatureModuleFormula
import com.instacart.client.deliveryhandoff.v3.ICDeliveryHandoffRowFactory
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.pickup.foldNullable
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrEmpty
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import java.math.BigDecimal

/**
 * Each integration supplies the child formula for one step type. The certified item review formula
 * renders the review that large orders open from the bottom sheet.
 */
class ICDeliveryHandoffV4Formula(
  internal val resourceLocator: ICResourceLocator,
  private val certifiedDeliveryBootstrapFormula: ICCertifiedDeliveryBootstrapFormula,
  internal val certifiedDeliveryRepo: ICCertifiedDeliveryRepo,
  private val deliveryInfoIntegration: ICCertifiedDeliveryDeliveryInfoIntegration,
  private val itemReviewIntegration: ICCertifiedDeliveryItemReviewIntegration,
  private val idVerificationIntegration: ICCertifiedDeliveryIdVerificationIntegration,
  private val signatureIntegration: ICCertifiedDeliverySignatureIntegration,
  private val certifiedItemReviewFormula: ICCertifiedItemReviewFormula,
  internal val analytics: ICDeliveryHandoffAnalyticsService,
) : Formula<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, ICDeliveryHandoffRenderModel>() {

  /**
   * cacheKey and orderDeliveryId are forwarded to the bootstrap child, and orderDeliveryId is also
   * sent with the submission. bundleTrackingParams is read only by initialState.
   */
  data class Input(
    val cacheKey: String = "",
    val orderDeliveryId: String,
    val bundleTrackingParams: ICTrackingParams,
    val onClose: () -> Unit
  )

  /**
   * selectedOptions is keyed by lowercase step id and keeps server step order, which decides
   * firstIncompleteStep. certifiedItemsActionData is set from the bottom sheet's affirm button and
   * cleared by every review callback. Only steps with an entry in expandableStepToTrackingName
   * produce expansion events.
   */
  data class State(
    val fetchEvent: UCE<ICCertifiedDeliveryBootstrapFormula.Output, ICRetryableException>,
    val expandedModule: String?,
    val expandableStepToTrackingName: Map<String, String>,
    val firstIncompleteStep: String?,
    val selectedOptions: Map<String, Map<String, Any>?>,
    val certifiedItemsActionData: ICCertifiedDeliveryReviewItemsData?,
    val sendRequestState: UCE<Unit, Throwable>,
    val submissionParams: ICCertifiedDeliveryRepo.SubmissionParams?,
    val submissionComplete: Boolean,
    val errorText: String?,
    val simpleBottomSheetDialog: ICDialogConfirmData?,
    val trackingParams: ICTrackingParams,
  )

  /**
   * subHeader may hold a {branded_name} placeholder, which is filled in when the sheet is
   * rendered.
   */
  data class ICDialogConfirmData(
    val header: String,
    val subHeader: String,
    val affirmButtonText: String,
  )

  /**
   * sendRequestState starts as content rather than loading, so nothing shows as sending before a
   * submit tap. submissionParams starts null, so no submission stream is declared until submit is
   * tapped.
   */
  override fun initialState(input: Input): State = State(
    fetchEvent = UCE.loading(),
    expandedModule = null,
    expandableStepToTrackingName = emptyMap(),
    firstIncompleteStep = null,
    selectedOptions = emptyMap(),
    certifiedItemsActionData = null,
    sendRequestState = UCE.content(Unit),
    submissionParams = null,
    submissionComplete = false,
    errorText = null,
    simpleBottomSheetDialog = null,
    trackingParams = input.bundleTrackingParams,
  )

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICDeliveryHandoffRenderModel> {
    // Records a step's values and recomputes which step comes next. An event with a null stepId
    // leaves the options unchanged. The expanded module is then picked by foldNullable on
    // stepValues, choosing between the new first incomplete step and the one already expanded.
    val stepEventCallback = context.eventCallback { event: StepSelection ->
        val newSelectedOptions = state.selectedOptions.toMutableMap().also { selectedOptions ->
          event.stepId?.let { stepId ->
            selectedOptions[stepId] = event.stepValues
          }
        }

        // Example: with the options {signature: {signature: "..."}, idverification: null}, this
        // gives "idverification", and that step's expansion is tracked.
        val firstIncompleteStep = findFirstIncompleteStep(newSelectedOptions)
        if (firstIncompleteStep != null) {
          trackExpansion(step = firstIncompleteStep, state)
        }

        state.copy(
          selectedOptions = newSelectedOptions,
          firstIncompleteStep = firstIncompleteStep,
          expandedModule = foldNullable(event.stepValues, { firstIncompleteStep }, { state.expandedModule }),
        ).transition()
    }

    // A header tap expands the named step. The analytics call runs as the transition's effect.
    val stepHeaderCallback = context.eventCallback { stepName: String ->
        state.copy(expandedModule = stepName).transition {
          trackExpansion(step = stepName, state)
        }
    }

    // UCE of the bootstrap output, rebuilt each evaluation with the current context, input and
    // state so that the config can read live state.
    val contentConfig = context.child(
      certifiedDeliveryBootstrapFormula, ICCertifiedDeliveryBootstrapFormula.Input(
        cacheKey = input.cacheKey,
        orderDeliveryId = input.orderDeliveryId
      )
    ).event
      .map { bootstrap ->
        ICDeliveryHandoffContentConfig(
          context = context,
          input = input,
          state = state,
          response = bootstrap,
        )
      }

    // First takes the header's step noun, then builds every step's child output in server order.
    // It yields null when the response lists no steps, and the render model turns that into an
    // empty list.
    val deliverStepsJson = contentConfig
      .map { config ->
        config.layout.header?.stepString ?: ""
      }
      .map { stepNoun ->
        val steps = contentConfig.contentOrNull()?.response?.handoffSteps?.certifiedDeliveryHandoff?.handoffSteps ?: return@map null
        // Counts only numbered steps; delivery info takes no number. With the noun "Step" and the
        // server steps [deliveryinfo, signature, confirmitems], the signature step is "Step 1" and
        // confirm items is "Step 2". The number is taken before the layout check, so a step
        // dropped for a missing layout still uses up a number.
        var stepNumber = 0
        steps.flatMap { step ->
          when (step.name.lowercase()) {
            "deliveryinfo" -> {
              // Delivery info renders only when content, a layout, the user's first name and a
              // street address all exist; otherwise it adds nothing to the list.
              contentConfig.contentOrNull()?.let { content ->
                val firstName = content.response.orderData.currentUser?.firstName
                val streetAddress = content.response.orderData.orderDelivery.deliveryAddress.streetAddress
                val deliveryInfo = content.layout.deliveryInfo
                if (deliveryInfo == null || firstName == null || streetAddress == null) {
                  return@flatMap emptyList()
                }

                // Fills the {first_name} and {street_address} placeholders in the layout's content
                // string, one replace per pair.
                val text = listOf(
                  "first_name" to firstName,
                  "street_address" to streetAddress
                ).fold(deliveryInfo.contentString) { acc, (key, value) ->
                  acc.replace("{$key}", value)
                }

                val formulaInput = ICDeliveryHandoffDeliveryInfoModuleFormula.Input(
                  id = "delivery info",
                  title = deliveryInfo.titleString,
                  content = text
                )

                return@let context.child(deliveryInfoIntegration.formula, formulaInput)
              } ?: return@flatMap emptyList()
            }

            "signature" -> {
              stepNumber += 1
              val stepName = "$stepNoun $stepNumber"
              // The alcohol warning is shown only when both the text and the link string exist.
              // The link string is both the visible text and the URL it navigates to.
              val signatureWaiverText = state
                .let {
                  val viewSection = contentConfig.contentOrNull()?.response?.handoffSteps?.certifiedDeliveryHandoff?.viewSection
                  val alcoholWarningString = viewSection?.alcoholWarningString
                  val alcoholWarningLinkString = viewSection?.alcoholWarningLinkString

                  if (alcoholWarningString != null && alcoholWarningLinkString != null) {
                    ICFormattedText(
                      strings = listOf(
                        ICFormattedText.Text(valueAny = "$alcoholWarningString "),
                        ICFormattedText.Text(
                          valueAny = alcoholWarningLinkString,
                          action = ICAction(
                            type = "navigate_to_url",
                            data = ICNavigateToUrlData(alcoholWarningLinkString)
                          )
                        )
                      )
                    )
                  } else {
                    ICFormattedText.EMPTY
                  }
                }

              val signatureLayout = contentConfig.contentOrNull()?.layout?.signature ?: return@flatMap emptyList()
              // The header state comes from selectedOptions, expandedModule and
              // firstIncompleteStep. Each signature update stores {"signature": value}, which the
              // submit callback later reads back.
              val formulaInput = ICDeliveryHandoffSignatureModuleFormula.Input(
                step = ICDeliveryHandoffRowFactory.createHandoffStep(
                  ICDeliveryHandoffRowFactory.Header(
                    id = "signature",
                    step = stepName,
                    title = signatureLayout.titleString,
                    completedTitle = signatureLayout.titleString
                  ),
                  state.selectedOptions,
                  state.expandedModule,
                  state.firstIncompleteStep,
                  requestExpanded = "signature".into(stepHeaderCallback)
                ),
                placeholder = signatureLayout.placeholderString,
                instructions = signatureLayout.instructionsString,
                alcoholWarning = signatureWaiverText,
                onSignatureUpdated = { signature -> stepEventCallback(StepSelection(stepId = "signature", stepValues = mapOf("signature" to signature))) },
              )
              return@flatMap context.child(signatureIntegration.formula, formulaInput)
            }

            "idverification" -> {
              stepNumber += 1
              val stepName = "$stepNoun $stepNumber"
              val idVerificationLayout = contentConfig.contentOrNull()?.layout?.idVerification ?: return@flatMap emptyList()
              // Confirming records {"idverification": true}, which marks the step done.
              val formulaInput = ICDeliveryHandoffIdVerificationModuleFormula.Input(
                step = ICDeliveryHandoffRowFactory.createHandoffStep(
                  ICDeliveryHandoffRowFactory.Header(
                    id = "idverification",
                    step = stepName,
                    title = idVerificationLayout.titleString,
                    completedTitle = idVerificationLayout.completedTitleString
                  ),
                  state.selectedOptions,
                  state.expandedModule,
                  state.firstIncompleteStep,
                  requestExpanded = "idverification".into(stepHeaderCallback)
                ),
                instructions = idVerificationLayout.instructionsString,
                buttonText = idVerificationLayout.buttonString,
                onConfirm = { stepEventCallback(StepSelection(stepId = "idverification", stepValues = mapOf("idverification" to true))) },
              )

              return@flatMap context.child(idVerificationIntegration.formula, formulaInput)
            }

            "confirmitems" -> {
              stepNumber += 1
              val stepName = "$stepNoun $stepNumber"
              // Applies an arbitrary State update. The large-order path uses it to open the bottom
              // sheet.
              val certifiedEventCallback = context.eventCallback { update: (State) -> State ->
                update(state).transition()
              }

              val confirmItems = contentConfig.contentOrNull()?.layout?.confirmItems
              if (confirmItems == null) {
                emptyList()
              } else {
                val contentConfig = contentConfig.contentOrNull()
                val response = contentConfig?.response
                // When the order has no item list, the confirm-items step is left out entirely.
                val orderItemCount = (response?.orderData?.orderDelivery?.orderItems ?: return@flatMap emptyList()).size

                // Large orders open a review instead of confirming the step directly
                val (buttonText, submitCallback) = if (orderItemCount >= CERTIFIED_ITEM_QUANTITY_IMAGE_SHOW_LIMIT) {
                  // Example: 6 items meets the limit, so the button shows the review title and
                  // opens the bottom sheet, and the step stays incomplete. 5 items takes the
                  // direct-confirm branch instead.
                  val data = { current: State ->
                    current.copy(
                      simpleBottomSheetDialog = ICDialogConfirmData(
                        header = confirmItems.reviewTitleString,
                        subHeader = confirmItems.instructionsString,
                        affirmButtonText = confirmItems.confirmButtonString,
                      )
                    )
                  }
                  Pair(
                    confirmItems.reviewTitleString,
                    data.into(certifiedEventCallback),
                  )
                } else {
                  // Records confirmitems with an empty map. That value is non-null, so the step
                  // counts as done.
                  Pair(
                    confirmItems.confirmButtonString,
                    { stepEventCallback(StepSelection(stepId = "confirmitems", stepValues = emptyMap())) },
                  )
                }

                // The same submitCallback drives the step row and the module's button, so both
                // take the same path.
                val step = ICDeliveryHandoffRowFactory.createHandoffStep(
                  ICDeliveryHandoffRowFactory.Header(
                    id = "confirmitems",
                    step = stepName,
                    title = confirmItems.titleString,
                    completedTitle = confirmItems.completedTitleString
                  ),
                  state.selectedOptions,
                  state.expandedModule,
                  state.firstIncompleteStep,
                  submitCallback,
                  "confirmitems".into(stepHeaderCallback)
                )

                // Items without a main image are skipped, so there may be fewer images than
                // orderItemCount.
                val itemImages = response.orderData.orderDelivery.orderItems.mapNotNull { item ->
                  item.currentItem.viewSection.mainImage?.fragments?.imageModel?.toV3Image()
                }

                context.child(itemReviewIntegration.formula, ICDeliveryHandoffItemReviewModuleFormula.Input(
                  step = step,
                  productImages = itemImages,
                  instructions = confirmItems.instructionsString,
                  buttonText = buttonText,
                  onButtonClick = submitCallback,
                ))
              }
            }

            else -> emptyList()

          }
        }
      }

    // False while nothing is seeded, so the button stays disabled before content arrives. Example:
    // {signature: {..}, confirmitems: null} gives false.
    val hasCompletedAllSteps = state.selectedOptions.isNotEmpty() && state.selectedOptions.values.none { it == null }

    // Read from the bootstrap child's output. Until it holds content, the review gets an empty
    // list. A missing picked quantity defaults to 1.
    val fallbackItems = contentConfig.contentOrNull()
      ?.response
      ?.orderData
      ?.orderDelivery
      ?.orderItems
      ?.map { item ->
        ICDeliveryHandoffReviewData.Item(
          name = item.currentItem.name,
          quantity = item.pickedQuantityValue?.toBigDecimal() ?: BigDecimal.ONE,
          image = item.currentItem.viewSection.mainImage?.fragments?.imageModel?.toV3Image() ?: ICImageModel.EMPTY,
        )
      }

    // Returns null when the child produces no output. Its callbacks close the review, complete a
    // step, or go back to the step.
    val certifiedItemReviewRenderModel: ICCertifiedItemReviewRenderModel? = context.child(
      certifiedItemReviewFormula, ICCertifiedItemReviewFormula.Input(
        state.certifiedItemsActionData,
        fallbackItems.orEmpty(),
        "confirmitems",
        context.callback {
          // Closing only hides the review; the step stays incomplete.
          state.copy(certifiedItemsActionData = null).transition()
        },
        context.eventCallback { stepId: String ->
          val newSelectedOptions = state.selectedOptions + (stepId to mapOf<String, Any>(stepId to true))
          // Marks the given step done with {stepId: true} and moves on to the next null step.
          state.copy(
            selectedOptions = newSelectedOptions,
            firstIncompleteStep = findFirstIncompleteStep(newSelectedOptions),
            certifiedItemsActionData = null,
          ).transition()
        },
        context.callback {
          // Without content the callback makes no transition; otherwise it returns to an expanded
          // confirm-items step.
          if (contentConfig.contentOrNull() == null) {
            none()
          } else {
            state.copy(certifiedItemsActionData = null, expandedModule = "confirmitems").transition()
          }
        },
      )
    ).orNull()

    // Falls back to "click_submit" when the layout gives no event name.
    val submitTrackingEventName = contentConfig.contentOrNull()?.layout?.submit?.submitTrackingEventName ?: "click_submit"

    // The submit button is enabled when every step is done, and it stays disabled once
    // submissionComplete is set.
    return Evaluation(
      ICDeliveryHandoffRenderModel(
        deliverStepsJson.contentOrNull().orEmpty(),
        contentConfig,
        state.sendRequestState.asUCT(),
        null,
        contentConfig.contentOrNull()?.layout?.header?.titleString.orEmpty(),
        contentConfig.contentOrNull()?.layout?.submit?.buttonString.orEmpty(),
        hasCompletedAllSteps && !state.submissionComplete,
        state.errorText,
        context.callback {
          // Clears the previous error, shows loading and sets the params that start the submission
          // stream below, and tracks the submit tap.
          val signature = state.selectedOptions["signature"]?.get("signature") as? String
          // The signature is null when no signature was recorded or the stored value is not a
          // String.
          val submissionParams = ICCertifiedDeliveryRepo.SubmissionParams(input.orderDeliveryId, signature)
          // The stream is keyed by params, so it starts when submissionParams changes from null,
          // or changes value, on a later evaluation.
          state.copy(sendRequestState = UCE.loading(), errorText = null, submissionParams = submissionParams).transition {
            analytics.trackV4Event(state.trackingParams, submitTrackingEventName)
          }
        },
        certifiedItemReviewRenderModel,
        // Back closes an open review, otherwise the screen.
        context.callback(RenderModelTransition),
        null,
        when (val data = state.simpleBottomSheetDialog) {
          // No sheet data means no dialog.
          null -> ICDialogRenderModel.None
          else -> {
            val header = data.header
            // Fills the {branded_name} placeholder; when the store has no branded name, an empty
            // string is substituted.
            val subHeader = listOf("branded_name" to (contentConfig.contentOrNull()?.response?.orderData?.currentStoreConfiguration?.brandedName ?: ""))
              .fold(data.subHeader) { acc, (key, value) ->
                acc.replace("{$key}", value)
              }
            // Both the affirm button and dismissal close the sheet by clearing
            // simpleBottomSheetDialog; the affirm button also opens the certified items review with
            // the confirm-items copy. No step is completed here.
            ICDialogRenderModel.Shown(
              state = ICSimpleBottomSheetDialogRenderModel(
                title = header,
                body = subHeader,
                positiveButton = ICDialogButtonRenderModel(
                  data.affirmButtonText,
                  context.callback {
                    // reviewData is null when the layout has no confirm-items section. In that
                    // case the sheet closes and no review opens.
                    val reviewData = contentConfig.contentOrNull()?.layout?.confirmItems?.let(::ReviewItemsData)
                    state.copy(simpleBottomSheetDialog = null, certifiedItemsActionData = reviewData).transition()
                  }
                ),
              ),
              onDialogDismissedByUser = context.callback { state.copy(simpleBottomSheetDialog = null).transition() }
            )
          }
        },
      ),
      context.updates {
        // The onInit stream is declared only once content exists, so it fires when content first
        // arrives, records each completable server step as incomplete unless already recorded,
        // and sets the first step to do from those options.
        if (contentConfig.contentOrNull() != null) {
          // onInit fires once, after this block first declares it.
          events(Stream.onInit()) {
            // Step ids outside the three completable ones are dropped. Adding
            // state.selectedOptions on the right lets existing entries win while keeping server
            // order. Example: the steps [DeliveryInfo, Signature, ConfirmItems] with no prior
            // options give {signature: null, confirmitems: null}, and the first step to do is
            // "signature".
            val seededOptions = contentConfig.contentOrNull()?.response?.handoffSteps?.certifiedDeliveryHandoff?.handoffSteps.orEmpty()
              .map { step -> step.name.lowercase() }
              .filter { stepId -> stepId == "signature" || stepId == "idverification" || stepId == "confirmitems" }
              .associateWith<String, Map<String, Any>?> { null } + state.selectedOptions
            val firstIncompleteStep = findFirstIncompleteStep(seededOptions)
            state.copy(selectedOptions = seededOptions, firstIncompleteStep = firstIncompleteStep).transition()
          }
        }
        // The submission runs while submissionParams is set; it is the stream's key.
        state.submissionParams?.let { params ->
          val responseEvent = contentConfig.contentOrNull()?.let { UCE.content(it) } ?: UCE.loading()
          // The content event, or loading when there is no content, is handed to
          // SubmissionEventTransition with each repo emission.
          events(RxStream.fromObservable(key = params) { certifiedDeliveryRepo.submit(params) }, SubmissionEventTransition(this@ICDeliveryHandoffV4Formula, responseEvent))
        }
      }
    )
  }

  /**
   * Returns the first key whose value is null, in the map's iteration order. It returns null for
   * an empty map or when every step is done.
   */
  internal fun findFirstIncompleteStep(stepIdToInput: Map<String, Map<String, Any?>?>): String? {
    for ((k, v) in stepIdToInput) {
      if (v == null) {
        return k
      }
    }
    return null
  }

  /**
   * Sends an event only when the step has a tracking name and a non-empty id.
   */
  internal fun trackExpansion(step: String, state: State) {
    state.expandableStepToTrackingName[step]?.let { trackingName ->
      if (step.isNotNullOrEmpty()) {
        analytics.trackV4Event(state.trackingParams, trackingName)
      }
    }
  }

  companion object {
    /**
     * The order item count at or above which confirming items goes through the bottom sheet and
     * review rather than completing directly.
     */
    const val CERTIFIED_ITEM_QUANTITY_IMAGE_SHOW_LIMIT = 6
  }
}
