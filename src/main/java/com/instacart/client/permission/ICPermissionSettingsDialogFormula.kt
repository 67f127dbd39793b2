/*
 * Builds a location-permission dialog from its input: when dialogData is set, it renders a confirm
 * dialog whose positive button opens the app settings and whose negative button and dismissal both
 * call onDialogDismissed; otherwise it renders None. It also subscribes to the navigation stream,
 * and each time that stream emits true it rechecks fine-location permission. If the permission is
 * now granted while dialogData is still set, it passes that data to onPermissionGranted. The
 * formula keeps no state of its own, so each new input produces a fresh render model.
 */
package com.instacart.client.permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.core.dialog.ICConfirmDialogRenderModel
import com.instacart.client.core.dialog.ICDialogButtonRenderModel
import com.instacart.client.core.openAppSettings
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel.None
import com.instacart.formula.rxjava3.RxStream

class ICPermissionSettingsDialogFormula(
  val applicationContext: Context,
  val navigationUseCase: ICActivityNavigationUseCase
) : StatelessFormula<ICPermissionSettingsDialogFormula.Input, ICPermissionSettingsDialogFormula.RenderModel>() {

  class Input(
    /** Dialog will be shown if [dialogData] is not null */
    val dialogData: ICPromptForLocationPermissionData?,
    val onDialogDismissed: () -> Unit,
    val onPermissionGranted: (ICPromptForLocationPermissionData) -> Unit,
    @StringRes val message: Int
  )

  /**
   * Holds the dialog state; the no-argument constructor gives a model with no dialog shown.
   */
  data class RenderModel(
    val dialogRenderModel: ICDialogRenderModel<*>
  ) {
    constructor() : this(None)
  }

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<RenderModel> {
    val snapshot = this
    val dialog: ICDialogRenderModel<*> = if (snapshot.input.dialogData != null) {
      val openSettingsDialogButton = ICDialogButtonRenderModel(
        label = applicationContext.getString(R.string.ic__permission_open_settings),
        onClick = snapshot.context.callback {
          // Opening settings runs as an effect and leaves the dialog in place; the outcome comes
          // back later through the permission check in updates.
          transition(Effects { applicationContext.openAppSettings() })
        }
      )
      ICDialogRenderModel.Shown(
        ICConfirmDialogRenderModel(
          title = applicationContext.getString(R.string.ic__permission_allow_location_access),
          message = applicationContext.getString(snapshot.input.message),
          positiveButton = openSettingsDialogButton,
          negativeButton = ICDialogButtonRenderModel(
            applicationContext.getString(R.string.ic__permission_dismiss),
            onClick = snapshot.context.callback {
              // The negative button and the onDismiss handler below route to the same
              // onDialogDismissed callback, so both ways of closing behave alike.
              transition(Effects { input.onDialogDismissed() })
            }
          )
        ),
        onDismiss = snapshot.context.callback { transition(Effects { input.onDialogDismissed() }) }
      )
    } else {
      None
    }
    val renderModel = RenderModel(
      dialogRenderModel = dialog
    )

    return Evaluation(
      renderModel = renderModel,
      updates = snapshot.context.updates {
        /**
         * Listen for possible user interactions with the dialog. For instance,
         * when a user opens the app settings from the dialog (when missing/denied a permission).
         * The user then might grant/revoke the permission through settings and comes back to the app,
         * so we listen if this state changes with the permission and act accordingly
         */
        events(
          RxStream.fromObservable(key = Unit) {
            // Keyed on Unit, so one subscription is kept across evaluations. Only true emissions,
            // meaning navigation is allowed, lead to a permission check.
            navigationUseCase.canNavigateStream()
              .filter { it }
              .map {
                // The permission is read fresh on every emission, so a change made in system
                // settings is seen when the stream next emits true.
                val permissionCheckResult =
                    ContextCompat.checkSelfPermission(applicationContext, ACCESS_FINE_LOCATION)
                val isPermissionGranted = permissionCheckResult == PackageManager.PERMISSION_GRANTED
                return@map isPermissionGranted
              }
          }
        ) { isPermissionGranted ->
          if (input.dialogData != null) {
            // A grant fires onPermissionGranted only while dialogData is non-null; a denied
            // result, or having no dialog, produces no transition.
            if (isPermissionGranted) {
              // Input is read again inside the effect, so the dialogData passed on is whatever is
              // present when the effect runs.
              transition(Effects { input.dialogData?.let { input.onPermissionGranted(it) } })
            } else {
              none()
            }
          } else {
            none()
          }
        }
      }
    )
  }
}
