/*
 * Builds the express credit-back banner and an optional information bottom sheet from the result
 * of the layout child formula. The layout event is mapped into banner content, and errors become
 * empty content. The banner's view and tap callbacks send tracking events, and a tap also passes
 * the resolved express type to the input's navigation callback. The bottom sheet is offered only
 * while the helper's stored count is below two, the state flag is unset and the layout supplies a
 * sheet. Dismissing the sheet sets the flag and reports the cache key back to the input.
 */
package com.instacart.client.expresscreditback

import android.widget.ImageView
import com.instacart.client.core.randomUUID
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.expresscreditback.network.ICExpressCreditBackLayoutFormula
import com.instacart.client.expresscreditback.prefs.ICExpressCreditBackPickupDialogHelper
import com.instacart.client.graphql.core.toColor
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.design.atoms.ValueText
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import com.pelvora.lce.asLCE
import com.pelvora.lce.asUC

class ICExpressCreditBackFormulaImpl(
  private val layoutFormula: ICExpressCreditBackLayoutFormula,
  private val dialogHelper: ICExpressCreditBackPickupDialogHelper,
  val analytics: ICPageAnalytics
) : Formula<ICExpressCreditBackFormula.Input, ICExpressCreditBackFormulaImpl.State, ICExpressCreditBackRenderModel>(),
  ICExpressCreditBackFormula {

  /**
   * Each new formula instance starts with no sheet id and the sheet not yet dismissed.
   */
  override fun initialState(input: ICExpressCreditBackFormula.Input) = State()

  override fun Snapshot<ICExpressCreditBackFormula.Input, State>.evaluate(): Evaluation<ICExpressCreditBackRenderModel> {
    val layout = context.child(layoutFormula, ICExpressCreditBackLayoutFormula.Input(cacheKey = input.cacheKey))
    // Loading passes through unchanged, and a content value with a null banner yields content of
    // null. Any case other than the three matched ones throws IllegalStateException.
    val contentUce: UCE<ICExpressCreditBackRenderModel.Content?, ICRetryableException> = when (val type = layout.event.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> Type.Content(
        type.value.banner?.let { banner ->
          val expressType = when (banner.bannerCtaModalVariant) {
            "modalTrial" -> ICExpressCreditBackFormula.ExpressType.Trial
            "modalMembership" -> ICExpressCreditBackFormula.ExpressType.NonTrial
            else -> null
          }
          // Title sections become content/name pairs in their original order.
          ICExpressCreditBackRenderModel.Content(
            text = banner.titleStringFormatted.sections
              .map { section -> section.content to section.name },
            textColor = banner.ctaButtonTextColor.toColor(),
            cta = banner.ctaString,
            ctaTextColor = banner.ctaButtonTextColor.toColor(),
            ctaBackgroundColor = banner.ctaButtonBackgroundColor.toColor(),
            backgroundColor = banner.backgroundColor.toColor(),
            icon = CoilItemImage.GraphImage(banner.iconImage.fragments.imageModel),
            onView = context.callback {
              transition {
                // Only the view event is tracked here.
                banner.viewTrackingEvent?.fragments?.trackingEvent?.let { analytics.track(it) }
              }
            },
            // Tapping is only available for a known express modal variant
            onTap = if (expressType != null) {
              // Click tracking runs before navigation, and both run inside the transition's side
              // effect.
              context.callback {
                transition {
                  banner.clickTrackingEvent?.fragments?.trackingEvent?.let { analytics.track(it) }
                  input.onNavigateToExpressUpsell(expressType)
                }
              }
            } else {
              null
            }
          )
        }
      )
      is Type.Error -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }

    // Errors are rendered as empty content
    val content: UC<ICExpressCreditBackRenderModel.Content?> = when (val lce = contentUce.asLCE().asLceType()) {
      is Type.Loading -> lce.asUC()
      is Type.Content -> lce.asUC()
      is Type.Error -> Type.Content(null)
    }
    val showLoading = input.showLoading
    val bottomSheet = layout.value?.bottomSheet
    // Dismissing sets dialogShown, so this instance stops offering the sheet even while the stored
    // count is still below two.
    val onDismiss = context.callback {
      transition(state.copy(dialogShown = true)) {
        input.onBottomSheetDismissed(input.cacheKey)
      }
    }
    val renderModel: ICDialogRenderModel<*> = when {
      // Example: with a stored count of 1, dialogShown false and a sheet present, the sheet is
      // shown. With a count of 2, or after a dismiss, None is rendered.
      dialogHelper.getDialogShownCount() < 2 && !state.dialogShown && bottomSheet != null -> {
        ICDialogRenderModel.Shown(
          InformationSheetBuilder()
            .apply {
              description = Label(
                text = ICExpressCreditBackBulletListValue(
                  bulletPoints = bottomSheet.valueProps
                    .map { it.labelString },
                  legalDisclaimer = bottomSheet.disclaimerString
                )
              )
            }
            .closeAction(
              Label(text = ValueText(value = bottomSheet.ctaString.orEmpty())),
              onDismiss
            )
            .title(
              Label(text = ValueText(value = bottomSheet.titleString.orEmpty())),
            )
            .illustration(
              image = CoilItemImage.GraphImage(bottomSheet.headerImage.fragments.imageModel),
              contentDescription = bottomSheet.headerImage.fragments.imageModel.altText,
              scaleType = ImageView.ScaleType.CENTER_CROP
            )
            .build(),
          context.callback {
            // This callback stores a fresh random id in state and increments the helper's stored
            // count as a side effect. The id is not read anywhere else in this file.
            val uuid = randomUUID()
            transition(state.copy(bottomSheetUuid = uuid)) {
              dialogHelper.updateDialogShownCount()
            }
          },
          onDismiss
        )
      }
      else -> ICDialogRenderModel.None
    }
    return Evaluation(
      ICExpressCreditBackRenderModel(
        content = content,
        showLoading = showLoading,
        dialogRenderModel = renderModel
      )
    )
  }

  /**
   * State lives per formula instance. dialogShown suppresses the sheet only for this instance,
   * while the limit across instances comes from the helper's count.
   */
  data class State(
    val bottomSheetUuid: String? = null,
    val dialogShown: Boolean = false
  )
}
