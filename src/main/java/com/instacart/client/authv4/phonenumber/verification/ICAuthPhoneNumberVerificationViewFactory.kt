package com.instacart.client.authv4.phonenumber.verification

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * The phone verification screen uses the verification code screen's layout: a top navigation
 * layout holding the list (R.id.list) of code input and loading rows.
 */
internal class ICAuthPhoneNumberVerificationViewFactory(
    private val component: ICAuthPhoneNumberVerificationFeatureFactory.Component
) : LayoutViewFactory<ICAuthPhoneNumberVerificationRenderModel>(R.layout.ic__auth_verification_code_screen) {

    override fun ViewInstance.create(): FeatureView<ICAuthPhoneNumberVerificationRenderModel> {
        val root: View = view
        val layout = root as ICTopNavigationLayout
        val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.list)
            )
        val dependencies = (component as DaggerICAuthPhoneNumberVerificationFeatureFactory_Component).dependencies
        return featureView(
            ICAuthPhoneNumberVerificationScreen(
                IcAboutScreenBinding(layout, list, layout),
                dependencies.smsCodeInputDelegateFactory(),
                dependencies.loadingDelegateFactory()
            )
        )
    }
}
