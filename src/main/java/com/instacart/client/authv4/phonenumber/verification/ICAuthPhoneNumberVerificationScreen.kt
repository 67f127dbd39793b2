package com.instacart.client.authv4.phonenumber.verification

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Renders the code input screen of phone verification. The SMS receiver is registered while the
 * screen is attached, so a code read from an SMS fills the input only while it shows.
 */
internal class ICAuthPhoneNumberVerificationScreen(
    binding: IcAboutScreenBinding,
    codeInputDelegateFactory: ICCodeInputDelegateFactory,
    loadingDelegateFactory: ICLoadingDelegateFactory
) : RenderView<ICAuthPhoneNumberVerificationRenderModel> {

    private val topBar = binding.root as ICTopNavigationLayout
    private val listView: RecyclerView = binding.list
    private val adapter = ICSimpleDelegatingAdapter.build(
        codeInputDelegateFactory.createDelegate(),
        loadingDelegateFactory.createDelegate(),
        ICRowAdapterDelegate()
    )
    private val renderLce = topBar.createLceRenderer(listView).build<List<Any>> { rows -> adapter.applyChanges(rows) }
    private var renderModel: ICAuthPhoneNumberVerificationRenderModel? = null

    init {
        listView.apply {
            layoutManager = ICLinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            adapter = this@ICAuthPhoneNumberVerificationScreen.adapter
        }
        topBar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                renderModel?.registerSmsReceiver?.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) {
                renderModel?.unregisterSmsReceiver?.invoke()
            }
        })
    }

    override val render: Renderer<ICAuthPhoneNumberVerificationRenderModel> = Renderer({ renderModel ->
        val first = this.renderModel == null
        this.renderModel = renderModel
        if (first && topBar.isAttachedToWindow) renderModel.registerSmsReceiver()
        topBar.setTitle(renderModel.title)
        renderLce.invoke(renderModel.contentEvent)
    }, null)
}
