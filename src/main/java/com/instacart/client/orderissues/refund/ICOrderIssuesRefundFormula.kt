/*
 * Builds the refund step of an order-issues flow: a refund title, the selected order items, an
 * optional expandable feedback input, a radio list of resolution options and a bottom submit
 * button. Two child formulas get the same network input. Their event results are combined into one
 * content list, while the layout child's value supplies the page title and the disabled button
 * text. Tapping the button sets submitted, which makes the updates block subscribe to the repo's
 * refund call. Its result clears submitted and either shows an error toast or hands a
 * SubmittedRefund to the caller.
 */
package com.instacart.client.orderissues.refund

import android.os.Build
import android.text.InputType
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import coil.loadAny
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import com.instacart.client.orderissues.ICOrderIssuesContentRenderModel
import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.client.orderissues.OrderIssuesResolutionOptionsQuery
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundLayoutFormula
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundNetworkInput
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundRepo
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundResolutionOptionsFormula
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row.LeadingOption
import com.instacart.design.row.Row.TrailingOption
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.snacks.icon.Icon
import com.pelvora.lce.Type
import com.pelvora.lce.asUCT

class ICOrderIssuesRefundFormula(
  val resourceLocator: ICResourceLocator,
  val layoutFormula: ICOrderIssuesRefundLayoutFormula,
  val resolutionFormula: ICOrderIssuesRefundResolutionOptionsFormula,
  val repo: ICOrderIssuesRefundRepo
) : Formula<ICOrderIssuesRefundFormula.Input, ICOrderIssuesRefundFormula.State, ICOrderIssuesContentRenderModel>() {
  /**
   * Supplied by the parent on each evaluation; showLoading lets the parent force the button
   * spinner even when nothing has been submitted here.
   */
  data class Input(
    val cacheKey: String,
    val orderId: String,
    val toastManager: ICToastManager,
    val issueVariant: IssueVariant,
    val selectedItems: List<OrderDeliveriesQuery.OrderItem>,
    val showLoading: Boolean,
    val onRefundSubmitted: (SubmittedRefund) -> Unit,
    val onCloseKeyboard: () -> Unit
  )

  /**
   * Local UI state; selectedOption must be non-null for the button to enable, and submitted stays
   * true until the refund call yields an error or content.
   */
  data class State(
    val selectedOption: OrderIssuesResolutionOptionsQuery.OrderIssuesResolutionOption? = null,
    val feedback: String? = null,
    val isFeedbackExpanded: Boolean = false,
    val submitted: Boolean = false,
  )

  /**
   * Passed to onRefundSubmitted; issueVariant and pageVariant come from the repo's response, while
   * resolutionId and feedbackText come from local state.
   */
  data class SubmittedRefund(
    val issueVariant: IssueVariant,
    val pageVariant: PageVariant,
    val resolutionId: String,
    val feedbackText: String?
  )

  /**
   * Every field starts at its default: nothing selected, no feedback, collapsed and not submitted.
   */
  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderIssuesContentRenderModel> {
    val snapshot = this
    /**
     * Both children receive this same object, and selectedItemIds is given the full item list, not
     * just ids.
     */
    val networkInput = ICOrderIssuesRefundNetworkInput(
      cacheKey = snapshot.input.cacheKey,
      issueVariant = snapshot.input.issueVariant,
      orderId = snapshot.input.orderId,
      selectedItemIds = snapshot.input.selectedItems
    )

    val layoutOutput = snapshot.context.child(layoutFormula, networkInput)
    val resolutionOptionsOutput = snapshot.context.child(resolutionFormula, networkInput)

    /**
     * The list is built inside the inner map, so it only exists when the layout result and the
     * options result both provide a value.
     */
    val contentStream = layoutOutput.event.asLceType().flatMap { refund ->
      resolutionOptionsOutput.event.asLceType().map { options ->
        mutableListOf<Any>().apply {
          // The title Section is added only when both refund and its titleString are non-null; the
          // inner refund shadows the outer one.
          refund.refund?.let { refund ->
            refund.titleString?.let { title ->
              add(Section("refund", R.style.ds_subtitle_large, title, Section.Spacing.CLASSIC, null))
            }
          }

          // One row per selected item in input order; row ids use the item id, and the leading
          // image is set only when an image model is present.
          addAll(
            snapshot.input.selectedItems.map { orderItem ->
              RowBuilder(
                leadingLabelStyle = R.style.ds_body_medium_1,
                trailingLabelStyle = R.style.ds_body_small_2,
                remainingLabelStyle = R.style.ds_body_medium_2,
                trailingLabelColor = TextColor.PRIMARY
              ).apply {
                with (orderItem.currentItem) {
                  leading(
                    label = name,
                    remaining = viewSection.customerPriceString,
                    option = viewSection.mainImage?.fragments?.imageModel?.let { model ->
                      LeadingOption.Image(OrderItemImage(model), null)
                    }
                  )
                }
              }.build("order item ${orderItem.id}")
            }
          )

          // The feedback toggle row and its input are shown only when the layout returned a page.
          refund.page?.let { page ->
            addAll(
              listOf(
                RowBuilder(
                  leadingLabelStyle = R.style.ds_body_medium_1,
                  trailingLabelStyle = R.style.ds_body_medium_2,
                  remainingLabelStyle = R.style.ds_body_medium_2
                ).apply {
                  leading(
                    icon = IconResourceImpl(Icon.PENCIL_FILLED.resId),
                    label = label(page.commentTextString),
                    contentDescription = null,
                    function = snapshot.context.callback {
                      // Captures the value before the toggle so the effect closes the keyboard
                      // only when going from expanded to collapsed.
                      val isFeedbackExpanded = state.isFeedbackExpanded
                      transition(state.copy(isFeedbackExpanded = !state.isFeedbackExpanded), Effects {
                        // collapsing the feedback input hides the keyboard
                        if (isFeedbackExpanded) input.onCloseKeyboard()
                      })
                    }
                  )

                  // Arrow direction follows the current expanded flag: up when expanded, down when
                  // collapsed.
                  trailing(
                    option = TrailingOption.Icon(
                      icon = if (snapshot.state.isFeedbackExpanded) IconResourceImpl(Icon.ARROW_UP.resId) else IconResourceImpl(Icon.ARROW_DOWN.resId)
                    ),
                    contentDescription = null
                  )
                }.build("refund-feedback-row")
              )
            )

            // The input text is read back from state, so a null feedback renders as an empty field
            // and each change is stored through the text callback.
            if (snapshot.state.isFeedbackExpanded) {
              add(
                ICInputRenderModel(
                  id = "refund-feedback-input",
                  text = snapshot.state.feedback ?: "",
                  hint = page.commentPlaceholderString,
                  inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                  height = Dimension.Resource(R.dimen.ic__orderissues_feedback_text_input_height),
                  onTextChanged = snapshot.context.eventCallback { s: String ->
                    transition(
                      state
                        .copy(feedback = s)
                    )
                  }
                )
              )
            }
          }

          // The divider is always added, even when there is no page and no feedback row.
          add(ICDividerRenderModel.Section(id = "options divider"))

          refund.resolution?.let { resolution ->
            resolution.titleString?.let { title ->
              add(Section("resolution", R.style.ds_subtitle_large, title, Section.Spacing.CLASSIC, null))
            }
          }

          // Each radio's checked state compares the option with selectedOption by data-class
          // equality. The callback is keyed by option.id so rows don't share one, and the Boolean
          // argument is ignored, so any check simply replaces the selection.
          addAll(
            options.map { option ->
              RowBuilder(
                leadingLabelStyle = R.style.ds_body_medium_1,
                trailingLabelStyle = R.style.ds_body_small_2,
                remainingLabelStyle = R.style.ds_body_medium_2,
                trailingLabelColor = TextColor.PRIMARY
              ).apply {
                with (option.viewSection) {
                  leading(
                    label = titleString,
                    remaining = descriptionString,
                    option = LeadingOption.Radio(
                      isChecked = snapshot.state.selectedOption == option,
                      onChecked = snapshot.context.eventCallback<Boolean>(option.id) {
                        transition(state.copy(selectedOption = option))
                      },
                    )
                  )
                }
              }.build(id = "option ${option.id}")
            }
          )
        }
      }
    }

    /**
     * Title and button text fall back to the empty string. For example, with no option chosen the
     * button shows the layout's disabled text and is disabled; after picking an option it shows
     * that option's button text.
     */
    val renderModel = ICOrderIssuesContentRenderModel(
      content = contentStream.asUCT(),
      title = layoutOutput.value?.page?.titleString ?: "",
      bottomButton = ICButtonRenderModel(
        text = snapshot.state.selectedOption?.viewSection?.buttonTextString ?: layoutOutput.value?.page?.disabledButtonTextString ?: "",
        isEnabled = snapshot.state.selectedOption != null,
        isLoading = snapshot.state.submitted || snapshot.input.showLoading,
        onTap = snapshot.context.callback {
          transition(state.copy(submitted = true), Effects {
            // this will collapse the keyboard if user is in-between editing the feedback comment section
            input.onCloseKeyboard()
          })
        }
      )
    )

    return Evaluation(
      renderModel = renderModel,
      updates = snapshot.context.updates {
        // The stream is declared only while submitted is true and an option is selected; once
        // either result clears submitted, the next evaluation stops declaring it.
        val currentState = state
        val selectedOption = currentState.selectedOption
        if (currentState.submitted && selectedOption != null) {
          // The repo call is given only cacheKey and issueVariant; the chosen option and feedback
          // are attached afterwards from local state.
          onEvent(RxStream.fromObservable {
            repo.refundCta(
              cacheKey = input.cacheKey,
              issueVariant = input.issueVariant
            )
          }) {
            // Loading makes no transition, so submitted stays true and the button keeps its
            // spinner.
            when (val lceType = it.asLceType()) {
              is Type.Loading -> none()
              is Type.Error -> transition(state.copy(submitted = false), Effects {
                input.toastManager.showToast(
                  message = resourceLocator.getString(R.string.ic__orderissues_cta_error, lceType.value.localizedMessage ?: "")
                )
              })
              is Type.Content -> transition(state.copy(submitted = false), Effects {
                // resolutionId uses selectedOption as captured when updates were declared, while
                // feedbackText reads the state passed to this event.
                val cta = lceType.value

                input.onRefundSubmitted(
                  SubmittedRefund(
                    issueVariant = cta.issueVariant,
                    pageVariant = cta.pageVariant,
                    resolutionId = selectedOption.id,
                    feedbackText = state.feedback
                  )
                )
              })
            }
          }
        }
      }
    )
  }

  /**
   * Image wrapper for order item rows that sizes and loads the given ImageModel into the row's
   * ImageView.
   */
  data class OrderItemImage(val image: ImageModel) : Image {
    val orderItemSize = Dimension.Resource(R.dimen.ic__orderissues_refund_order_item_size)
    /**
     * Width and height both use the same dimension resource, so the view is square, and
     * CENTER_INSIDE fits the image within it without cropping.
     */
    override fun apply(view: ImageView) {
      view.updateLayoutParams {
        this.width = orderItemSize.value(view)
        this.height = orderItemSize.value(view)
      }
      view.scaleType = ImageView.ScaleType.CENTER_INSIDE
      view.loadAny(image) {
        // Hardware bitmaps are allowed only on API level P and above.
        allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        placeholder(R.drawable.ds_placeholder_square_rounded)
        // Corners are rounded by 10 percent only when the app is in dark mode; in light mode the
        // image stays square-cornered.
        if (view.context.isAppInDarkMode) {
          roundCornersAsPercent(0.1f)
        }
      }
      // The content description is cleared, so the image is skipped by accessibility services.
      view.contentDescription = null
    }
  }
}
