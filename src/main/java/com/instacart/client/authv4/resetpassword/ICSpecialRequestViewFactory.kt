/*
 * Builds the special-request screen from its inflated layout. It binds every child view by id into
 * IcSpecialRequestScreenBinding and hands that binding to ICSpecialRequestScreen, wrapped as a
 * feature view. Each lookup goes through one helper, so any missing id stops creation at once with
 * a readable resource name. The layout root must be an ICTopNavigationLayout.
 */
package com.instacart.client.authv4.resetpassword

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestFeatureFactory
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestRenderModel
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestScreen
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.search.specialrequest.databinding.IcSpecialRequestScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICSpecialRequestViewFactory(
    private val component: ICSpecialRequestFeatureFactory.Component
) : LayoutViewFactory<ICSpecialRequestRenderModel>(
    R.layout.ic__special_request_screen
) {
    /**
     * Binding runs before the screen is built, so the screen only ever receives a fully populated
     * binding.
     */
    override fun ViewInstance.create(): FeatureView<ICSpecialRequestRenderModel> {
        val instance = this
        val binding = bind(instance.view)
        return instance.featureView(
            ICSpecialRequestScreen(binding)
        )
    }

    private fun bind(view: View): IcSpecialRequestScreenBinding {
        // The root is both the binding's root view and its top navigation layout.
        val root = view as ICTopNavigationLayout
        // The arguments are positional and must match the order of the binding's constructor
        // parameters. Two ids with the same view type in the wrong order, such as the three Input
        // fields or the two Spinners, would compile but wire the wrong views.
        return IcSpecialRequestScreenBinding(
            root,
            view.required<ImageView>(R.id.add_image_image),
            view.required<GenericLoading>(R.id.add_image_loader),
            view.required<ICNonActionTextView>(R.id.add_image_text),
            view.required<TextView>(R.id.department_label),
            view.required<LinearLayout>(R.id.name),
            view.required<Spinner>(R.id.department_spinner),
            view.required<Input>(R.id.description),
            view.required<FooterButton>(R.id.footer),
            view.required<ICNonActionTextView>(R.id.header),
            view.required<ConstraintLayout>(R.id.image_container),
            view.required<Input>(R.id.instructions),
            view.required<NestedScrollView>(R.id.content),
            view.required<Input>(R.id.quantity),
            root,
            view.required<TextView>(R.id.unit_label),
            view.required<LinearLayout>(R.id.unit),
            view.required<Spinner>(R.id.unit_spinner),
        )
    }

    /**
     * The generic type is inferred from the call site and is not checked. If a view's actual class
     * differs from the requested T, a ClassCastException appears where the value is used, not
     * inside this helper.
     */
    private fun <T : View> View.required(id: Int): T {
        // The lookup is bounded by this view. A null result becomes a NullPointerException that
        // names the id's resource, for example its package, type and entry name.
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
