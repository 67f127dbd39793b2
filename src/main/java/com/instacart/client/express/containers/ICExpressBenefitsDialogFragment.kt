/*
 * Dialog that shows express benefits. It reads an ICBenefits object from its arguments in
 * onAttach, then in onViewCreated fills the title and a non-scrolling list of bullet rows. It
 * hides the confirm button and turns the negative button into an OK button that dismisses the
 * dialog. Callers must put the benefits under Args.BUNDLE_BENEFITS before the fragment attaches.
 */
package com.instacart.client.express.containers

import android.content.Context
import android.os.Bundle
import android.view.View

import com.instacart.client.api.express.actions.ICBenefits
import com.instacart.client.api.express.modules.ICBulletRowV3
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableViewDelegate

class ICExpressBenefitsDialogFragment : ICCoreDialogFragment() {

    override fun getFragmentLayoutId() = R.layout.ic__express_dialog_benefits

    private lateinit var benefits: ICBenefits

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The value is read in onAttach so it is set before onViewCreated uses it; !! throws if
        // the argument is missing.
        benefits = requireArguments().getParcelable<ICBenefits>(Args.BUNDLE_BENEFITS)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = ICExpressBenefitsViewComponent(view)
        ICTextViews.showText(component.titleView, benefits.header)
        component.benefitsView.apply {
            // ICBenefitsLayoutManager blocks vertical scrolling, so the list does not scroll
            // inside the dialog.
            layoutManager = ICBenefitsLayoutManager(component.rootView.context)
            adapter = ICSimpleDelegatingAdapter().apply {
                registerDelegate(
                    ICBindableViewDelegate(
                        ICBulletRowV3::class.java,
                        R.layout.ic__express_row_benefit_list,
                        null
                    )
                )
                setItems(benefits.bullets)
                // After the item list is replaced, this tells the adapter to redraw every row.
                notifyDataSetChanged()
            }
        }
        // Only the negative button stays visible, so the dialog offers a single OK choice.
        component.confirmButton.visibility = View.GONE
        component.negativeButton.apply {
            setText(R.string.il__button_ok)
            setOnClickListener { dismiss() }
        }
    }

    object Args {
        const val BUNDLE_BENEFITS = "bundle benefits"
    }
}
