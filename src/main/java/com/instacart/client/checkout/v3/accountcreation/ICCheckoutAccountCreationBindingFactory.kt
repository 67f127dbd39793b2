/*
 * Inflates the account-creation row and returns a view instance whose bind callback copies a
 * render model's two labels and two click handlers onto the signup and login buttons.
 */
package com.instacart.client.checkout.v3.accountcreation

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.databinding.IcCheckoutAccountCreationV4Binding
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICCheckoutAccountCreationBindingFactory : (ICViewArguments) -> ICViewInstance<ICCheckoutAccountCreationRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICCheckoutAccountCreationRenderModel> {
      // Inflates without attaching to the parent, so the hosting list attaches the row itself.
      val binding = IcCheckoutAccountCreationV4Binding.bind(args.inflater.inflate(R.layout.ic__checkout_account_creation_v4, args.parent, false))
      // Each bind call replaces both click listeners, so a reused view runs the newest model's
      // lambdas.
      return ICViewInstance<ICCheckoutAccountCreationRenderModel>(binding.root, null, bind = { model: ICCheckoutAccountCreationRenderModel ->
        binding.signupButton.setButtonText(model.signupButtonLabel)
        binding.signupButton.setOnClickListener(model.navigateToSignup)
        binding.loginButton.setButtonText(model.loginButtonLabel)
        binding.loginButton.setOnClickListener(model.navigateToLogin)
      })
    }
}
