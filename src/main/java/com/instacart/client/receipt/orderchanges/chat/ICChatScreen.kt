/*
 * Switches one screen between a chat and a full-screen picture, depending on whether the render
 * model has an image URL. Each render fades the picture view in or out and rebinds both views'
 * listeners to the latest model's callbacks. Bottom padding tracks window insets so content stays
 * above the keyboard.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.view.View
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.starmarket.R
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

/**
 * One view to chat and see full screen photos
 */
internal class ICChatScreen(
    override val rootView: View,
) : ICViewProvider, RenderView<ICChatRenderModel> {

    internal val chatView: ICChatView = rootView.findViewById(R.id.chat_view)
    internal val chatPictureView: ICChatPictureView = rootView.findViewById(R.id.chat_picture_view)

    private val pictureRenderer = Renderer<String> { chatPictureView.setPictureUrl(url = it) }
    private val chatRenderer = Renderer<ICChatRenderModel> { renderModel ->
        chatView.apply {
            deliveryId = renderModel.deliveryId
            isSandboxMode = renderModel.isSandboxMode
            setChatControlsModel(model = renderModel.chatControlsRenderModel)
            // Runs on every render that shows the chat, after its fields and controls are set.
            attach()
        }
    }

    init {
        // Keep the content above the keyboard / system bars
        WindowInsetProvider.onInsetChanged(rootView) { insets ->
            rootView.post {
                rootView.setPadding(
                    rootView.paddingLeft,
                    rootView.paddingTop,
                    rootView.paddingRight,
                    insets.systemWindowInsetBottom
                )
            }
        }

        chatPictureView.setBackgroundResource(R.color.ds_surface)
    }

    override val render = Renderer<ICChatRenderModel> { renderModel ->
        if (renderModel.fullScreenImageUrl.isBlank()) {
            chatPictureView.fadeOut()
            chatRenderer.invoke(renderModel)
        } else {
            chatPictureView.fadeIn()
            pictureRenderer.invoke(renderModel.fullScreenImageUrl)
        }

        // Rebinding on each render keeps callbacks pointing at the newest model's lambdas.
        chatView.setListener(object : ICChatView.Listener {
            override fun onChatPictureSelected(uri: String) {
                renderModel.onChatPictureSelected(uri)
            }

            override fun onUpSelected() {
                renderModel.onUpSelected()
            }
        })

        chatPictureView.setListener(object : ICChatPictureView.Listener {
            override fun onUpSelected() {
                renderModel.onChatPictureUpSelected()
            }
        })
    }
}
