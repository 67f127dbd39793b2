/*
 * Builds the component for an error dialog. createComponent picks a dialog style by whether spoken
 * feedback is on, then inflates the error layout once into an AppCompatDialog with a transparent
 * window background. It returns that dialog together with a render view. Each render fills the
 * same captured views from the model's throwable: a fixed generic title, optional cause text, and
 * a retry button tied to the exception's retry lambda.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcCoreDialogErrorBinding
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICErrorDialogContract : ICDialogContract<ICErrorDialogRenderModel> {

    override fun createComponent(context: Context): ICDialogComponent<ICErrorDialogRenderModel> {
        val accessibilityManager =
            ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
        // The style is chosen once, when the component is created, so turning spoken feedback on
        // or off later does not restyle a dialog that already exists.
        val style = if (accessibilityManager.isSpokenFeedbackEnabled()) {
            ICDialogStyle.dialogAxStyle
        } else {
            ICDialogStyle.dialogStyle
        }
        val dialog = AppCompatDialog(context, style)
        val binding = IcCoreDialogErrorBinding.inflate(LayoutInflater.from(context), null, false)
        // The error view binding is shared by several layouts, so its fields are read with the
        // types of this one.
        val errorLayout = binding.icCoreViewError.icCoreErrorLayout as View
        val textError = binding.icCoreViewError.icCoreTextError as TextView
        val textErrorCause = binding.icCoreViewError.icCoreTextErrorCause as TextView
        val buttonRetry = binding.icCoreViewError.icCoreButtonRetry as View

        // The layout and the title are made visible only here, because render never hides them;
        // only the cause text and the retry button change from one render to the next.
        errorLayout.visibility = View.VISIBLE
        textError.visibility = View.VISIBLE
        dialog.setContentView(binding.root)
        // With a transparent window, only what the inflated layout draws is visible, not the
        // default dialog window background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val renderView = object : RenderView<ICErrorDialogRenderModel> {
            override val render: Renderer<ICErrorDialogRenderModel>
                get() = Renderer { model ->
                    val errorTitle = binding.root.resources.getString(R.string.il__text_generic_error)
                    textError.text = errorTitle

                    // The cause is only shown when it adds something beyond the generic title.
                    val errorMessage = model.throwable.errorMessage(binding.root.resources)
                    // For example, if the throwable's message resolves to exactly the generic
                    // title string, the cause view is hidden, so the same text is not shown twice.
                    ICTextViews.showOrHide(textErrorCause, errorMessage, errorMessage != errorTitle)

                    // Retry is only offered for errors that carry a retry action.
                    val retryable = model.throwable as? ICRetryableException
                    val retryLambda = retryable?.retryLambda
                    // Visibility is set again on every render, so a later model without a retry
                    // action hides a button that an earlier model made visible.
                    buttonRetry.visibility = if (retryLambda != null) View.VISIBLE else View.GONE
                    buttonRetry.setOnClickListener(retryLambda)
                }
        }

        // The dialog is only paired with its render view here; nothing in this method shows it.
        return ICDialogComponent(dialog, renderView)
    }
}
