/*
 * Fills the express countdown view from a render model each time it is invoked: the countdown, a
 * heading pair chosen by the time remaining, the button state and the disclaimer.
 */
package com.instacart.client.ordersuccess.expresscountdown

import android.text.method.LinkMovementMethod
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setOnActionClickListener
import com.instacart.client.ordersuccess.databinding.IcOrderSuccessExpressCountdownBinding

class ICExpressCountdownRenderer(
    private val binding: ViewBinding,
) : (ICExpressCountdownRenderModel) -> Unit {
    override fun invoke(value: ICExpressCountdownRenderModel) {
        // The cast throws if any other binding type is passed; the view factory in this package
        // passes this binding type.
        val binding = binding as IcOrderSuccessExpressCountdownBinding

        value.onBind()

        binding.countdown.setSecondsRemaining(value.secondsRemaining)

        // Zero or negative seconds switch to the expired texts; for example, 1 second keeps the
        // normal heading, while 0 shows the expired one.
        if (value.secondsRemaining > 0) {
            binding.heading.setFormattedText(value.data.heading)
            binding.subheading.setFormattedText(value.data.subheading)
        } else {
            binding.heading.setFormattedText(value.data.expiredHeading)
            binding.subheading.setFormattedText(value.data.expiredSubheading)
        }

        binding.ctaButton.let { button ->
            if (value.hasSubscribed) {
                button.setButtonText(value.data.expressOptInButtonSuccessText)
            } else {
                button.setButtonText(value.data.expressOptInButtonText)
            }
            // Once subscribed, the button shows its success text and is disabled so it can't be
            // tapped again.
            button.isEnabled = !value.hasSubscribed
            button.setOnActionClickListener(value.data.startTrialAction, value.onAction)
            button.setLoading(value.isLoading)
        }

        // Without this movement method, links in the formatted disclaimer would not respond to
        // taps.
        binding.disclaimers.movementMethod = LinkMovementMethod.getInstance()
        binding.disclaimers.setFormattedText(value.data.disclaimer)
    }
}
