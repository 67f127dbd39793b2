/*
 * Turns the main screen's render model into at most one dialog. The init block pairs each
 * render-model class with the contract that displays it, lets the debug decorator work on the same
 * builder, and then builds dialogRenderView once. On each render, the main model's own dialog
 * model and the visible fragment's dialog model, when that fragment exposes one, are combined with
 * or. The result is passed to dialogRenderView as a single model.
 */
package com.instacart.client

import android.app.Activity
import com.instacart.client.account.address.ICWarningDialogContract
import com.instacart.client.account.address.ICWarningRenderModel
import com.instacart.client.cart.drawer.instructions.ICCartItemInstructionsDialogContract
import com.instacart.client.cart.drawer.instructions.ICCartItemInstructionsRenderModel
import com.instacart.client.core.dialog.ICAlertDialogContract
import com.instacart.client.core.dialog.ICBirthdayInputDialogContract
import com.instacart.client.core.dialog.ICBirthdayInputRenderModel
import com.instacart.client.core.dialog.ICConfirmDialogContract
import com.instacart.client.core.dialog.ICConfirmDialogRenderModel
import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.client.core.dialog.ICErrorDialogContract
import com.instacart.client.core.dialog.ICErrorDialogRenderModel
import com.instacart.client.core.dialog.ICGraphicModalBottomSheetDialogContract
import com.instacart.client.core.dialog.ICGraphicModalBottomSheetDialogRenderModel
import com.instacart.client.core.dialog.ICImageModalDialogContract
import com.instacart.client.core.dialog.ICImageModalDialogRenderModel
import com.instacart.client.core.dialog.ICLoadingDialogContract
import com.instacart.client.core.dialog.ICLoadingDialogRenderModel
import com.instacart.client.core.dialog.ICMoneyAmountInputDialogContract
import com.instacart.client.core.dialog.ICMoneyAmountInputRenderModel
import com.instacart.client.core.dialog.ICMultiChoiceBottomSheetDialogContract
import com.instacart.client.core.dialog.ICMultiChoiceBottomSheetDialogRenderModel
import com.instacart.client.core.dialog.ICOptInFullScreenBottomSheetDialogContract
import com.instacart.client.core.dialog.ICOptInFullScreenBottomSheetDialogRenderModel
import com.instacart.client.core.dialog.ICSimpleBottomSheetDialogContract
import com.instacart.client.core.dialog.ICSimpleBottomSheetDialogRenderModel
import com.instacart.client.core.dialog.ICSimpleDialogContract
import com.instacart.client.core.dialog.ICSimpleDialogRenderModel
import com.instacart.client.core.dialog.ICSingleChoiceBottomSheetDialogContract
import com.instacart.client.core.dialog.ICSingleChoiceBottomSheetDialogRenderModel
import com.instacart.client.core.dialog.ICTipSheetDialogRenderModel
import com.instacart.client.core.features.popup.ICBackendPopupDialogContract
import com.instacart.client.core.features.popup.ICPopupRenderModel
import com.instacart.client.express.promocodedialog.ICExpressAddPromoCodeDialogContract
import com.instacart.client.express.promocodedialog.ICExpressAddPromoCodeDialogRenderModel
import com.instacart.client.main.ICMainRenderModel
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel
import com.instacart.client.ordersatisfaction.thumbs.modal.ICOrderSatisfactionModalContract
import com.instacart.client.receipt.orderdelivery.instructions.ICDeliveryInstructionsDialogContract
import com.instacart.client.receipt.orderdelivery.instructions.ICDeliveryInstructionsRenderModel
import com.instacart.client.recipes.recipedetails.dialog.ICRecipeNutritionFactsDialogContract
import com.instacart.client.recipes.recipedetails.dialog.ICRecipeNutritionFactsDialogRenderModel
import com.instacart.client.ui.delegates.ICCoreDelegateFactoryImpl
import com.instacart.design.alert.Alert
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.standard.StandardSheet
import com.instacart.design.sheets.ICActionSheetDialogContract
import com.instacart.design.sheets.ICConfirmationSheetDialogContract
import com.instacart.design.sheets.ICInformationSheetDialogContract
import com.instacart.design.sheets.ICSelectionSheetDialogContract
import com.instacart.design.sheets.ICStandardSheetDialogContract
import com.instacart.design.sheets.ICTipSheetDialogContract
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICDialogRenderView
import com.instacart.formula.dialog.ICHasDialog

/**
 * Owns one ICDialogRenderView for as long as this object lives; the activity is used only to
 * create the builder and is not kept as a property.
 */
class ICMainDialogRenderView(
  activity: Activity,
  decorator: ICDebugDialogDecorator
) : RenderView<ICMainRenderModel> {

  /**
   * Assigned once, at the end of init, from the builder after every registration and the decorator
   * have run.
   */
  val dialogRenderView: ICDialogRenderView
  /**
   * Shared delegate factory handed to the single-choice bottom sheet contract. It is declared
   * above init because Kotlin runs property initializers and init blocks in source order, and init
   * reads it.
   */
  val coreDelegateFactory = ICCoreDelegateFactoryImpl()

  init {
    // Keys are render-model classes. Design-system types such as ActionSheet, Alert and the sheet
    // classes are registered next to the app's own render models, and each is paired with a new
    // contract instance.
    val builder = ICDialogRenderView.Builder(activity)
    builder.register(ActionSheet::class, ICActionSheetDialogContract())
    builder.register(Alert::class, ICAlertDialogContract())
    builder.register(ICPopupRenderModel::class, ICBackendPopupDialogContract())
    builder.register(ICBirthdayInputRenderModel::class, ICBirthdayInputDialogContract())
    builder.register(ICCartItemInstructionsRenderModel::class, ICCartItemInstructionsDialogContract())
    builder.register(ICConfirmDialogRenderModel::class, ICConfirmDialogContract())
    builder.register(ConfirmationSheet::class, ICConfirmationSheetDialogContract())
    builder.register(StandardSheet::class, ICStandardSheetDialogContract())
    builder.register(ICDeliveryInstructionsRenderModel::class, ICDeliveryInstructionsDialogContract())
    builder.register(ICErrorDialogRenderModel::class, ICErrorDialogContract())
    builder.register(ICExpressAddPromoCodeDialogRenderModel::class, ICExpressAddPromoCodeDialogContract())
    builder.register(ICGraphicModalBottomSheetDialogRenderModel::class, ICGraphicModalBottomSheetDialogContract())
    builder.register(ICImageModalDialogRenderModel::class, ICImageModalDialogContract())
    builder.register(InformationSheet::class, ICInformationSheetDialogContract())
    builder.register(ICLoadingDialogRenderModel::class, ICLoadingDialogContract())
    builder.register(ICMoneyAmountInputRenderModel::class, ICMoneyAmountInputDialogContract())
    builder.register(ICMultiChoiceBottomSheetDialogRenderModel::class, ICMultiChoiceBottomSheetDialogContract())
    builder.register(ICOptInFullScreenBottomSheetDialogRenderModel::class, ICOptInFullScreenBottomSheetDialogContract())
    builder.register(ICOrderSatisfactionThumbsRenderModel::class, ICOrderSatisfactionModalContract())
    builder.register(ICRecipeNutritionFactsDialogRenderModel::class, ICRecipeNutritionFactsDialogContract())
    builder.register(SelectionSheet::class, ICSelectionSheetDialogContract())
    builder.register(ICSimpleBottomSheetDialogRenderModel::class, ICSimpleBottomSheetDialogContract())
    builder.register(ICSimpleDialogRenderModel::class, ICSimpleDialogContract())
    // The only registration whose contract takes a constructor argument, the coreDelegateFactory
    // field.
    builder.register(ICSingleChoiceBottomSheetDialogRenderModel::class, ICSingleChoiceBottomSheetDialogContract(coreDelegateFactory))
    builder.register(ICTipSheetDialogRenderModel::class, ICTipSheetDialogContract())
    builder.register(ICWarningRenderModel::class, ICWarningDialogContract())

    // Runs after the built-in registrations and before build, so whatever the decorator does to
    // the builder is part of the built view.
    decorator.decorate(builder)

    dialogRenderView = builder.build()
  }

  /**
   * Called with each new ICMainRenderModel; it shows no dialog itself but forwards one combined
   * model to dialogRenderView.
   */
  override val render: Renderer<ICMainRenderModel> = Renderer { renderModel ->
    // show either dialog or a sheet, but never both.
    val baseDialogRenderModel = renderModel.dialogRenderModel

    // The visible fragment contributes a dialog only if its render model implements ICHasDialog;
    // with no visible state, or a model of another type, this is null.
    val fragmentHasDialogRenderModel = renderModel.fragmentState.visibleState()?.renderModel as? ICHasDialog
    // A null from either the cast or dialogRenderModel falls back to ICDialogRenderModel.None, so
    // or always receives a non-null second model.
    val modalRenderModel = fragmentHasDialogRenderModel
      ?.dialogRenderModel
      ?: ICDialogRenderModel.None

    // The main model's dialog is the receiver of or and the fragment's dialog is its argument;
    // dialogRenderView receives one model per render call.
    dialogRenderView.render.invoke(baseDialogRenderModel.or(modalRenderModel))
  }
}
