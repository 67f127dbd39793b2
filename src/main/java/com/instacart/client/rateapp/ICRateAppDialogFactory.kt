/*
 * Builds the rate-the-app alert and connects its three choices. create formats the brand name into
 * the description and rate label, then passes everything to the dialog factory's confirm builder,
 * whose onDismiss callback reports whether the rate button was chosen. Every path (rate, maybe
 * later or do not ask) records the current time in the rate-app store and then calls the caller's
 * dismiss. That timestamp is the only state the dialog leaves behind.
 */
package com.instacart.client.rateapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICPlayStoreAccess
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.formula.dialog.ICDialogRenderModel

class ICRateAppDialogFactory(
    private val dialogFactory: ICDialogRenderModelFactory,
    private val persistence: ICRateAppStore,
    private val playStoreAccess: ICPlayStoreAccess,
    private val analytics: ICAnalyticsInterface
) {
    fun create(context: Context, dismiss: () -> Unit): ICDialogRenderModel<Alert> {
        val appName = ICAppStylingConfigProvider.settings.brandName

        // The brand name fills a placeholder in these two strings, so they are resolved now with
        // the given context, while the title and the maybe-later label stay as resource
        // references.
        val rateButtonLabel = context.getString(R.string.ic__rateapp_button_rate, appName)
        val descriptionText = context.getString(R.string.ic__rateapp_text_description, appName)
        val titleLabel = ResourceText(R.string.ic__rateapp_dialog_title)
        val description = Text.value(descriptionText)
        val rateButton = Text.value(rateButtonLabel)
        val maybeLaterLabel = ResourceText(R.string.ic__rateapp_button_maybelater)
        // Do not ask is a separate action that does not go through onDismiss, so it writes the
        // timestamp and dismisses on its own.
        val doNotAskButton = Alert.Action(Alert.Label(ResourceText(R.string.ic__rateapp_button_donotask), null), onSelected = {
            persistence.rateAppTimestamp = System.currentTimeMillis()
            dismiss()
        })

        return dialogFactory.confirm(
            message = description,
            title = titleLabel,
            primaryButtonText = rateButton,
            secondaryButtonText = maybeLaterLabel,
            action = doNotAskButton,
            onDismiss = { rate ->
                if (rate) {
                    try {
                        // The market-scheme link opens the store app directly. NEW_TASK is set
                        // because the passed context may not be an Activity, and Android requires
                        // that flag when an activity is started from a non-Activity context.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${playStoreAccess.appInfo.applicationId}")).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the market scheme, the same application id is opened
                        // as a store web page instead.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${playStoreAccess.appInfo.applicationId}")).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    }
                    persistence.rateAppTimestamp = System.currentTimeMillis()
                    dismiss()
                } else {
                    persistence.rateAppTimestamp = System.currentTimeMillis()
                    dismiss()
                }
            },
            onDialogShown = {
                analytics.track("app.rating_prompt")
            }
        )
    }
}
