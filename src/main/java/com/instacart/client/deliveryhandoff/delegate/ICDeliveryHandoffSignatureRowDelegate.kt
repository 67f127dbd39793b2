/*
 * Renders a list row where the user types a signature, with instructions, a hint and a formatted
 * alcohol warning, and reports the text through the model's onTextSaved callback. onCreate
 * inflates the layout and finds four child views, failing on the first one that is absent. onBind
 * fills those views and wires two save paths: the keyboard closing after it has opened, and an
 * enter or done key. On both paths blank text is reported as null.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.span.ShowOrHide
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.text.ICTextInputEditText
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.recipes.ui.databinding.IcRecipesRecipeCardBinding
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.util.ILKeyboardWatcher

class ICDeliveryHandoffSignatureRowDelegate : ICAdapterDelegate<ICDeliveryHandoffSignatureRowDelegate.ViewHolder, ICDeliveryHandoffSignatureRowDelegate.RenderModel>() {
    /**
     * One row's data; onTextSaved receives the typed signature, or null when it is blank.
     */
    data class RenderModel(
        override val id: String,
        val hintText: String,
        val instructions: String,
        val alcoholWarning: ICFormattedText,
        val onTextSaved: (String?) -> Unit
    ) : ICIdentifiable, ICUsesCustomPayload

    /**
     * Rows are matched for diffing by their id.
     */
    override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__module_row_delivery_handoff_signature, parent, false)
        val layout = view as ConstraintLayout
        // id of the first child view that could not be found
        var missingId = R.id.signature_details
        // The lookups are nested so missingId always names the view that failed; e.g. if
        // signature_layout is absent, the first two lookups succeed and missingId ends as
        // signature_layout.
        val details = ViewBindings.findChildViewById<ICTextInputEditText>(view, R.id.signature_details)
        if (details != null) {
            missingId = R.id.signature_instructions
            val instructions = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.signature_instructions)
            if (instructions != null) {
                missingId = R.id.signature_layout
                val inputLayout = ViewBindings.findChildViewById<ICTextInputLayout>(view, R.id.signature_layout)
                if (inputLayout != null) {
                    missingId = R.id.signature_warning
                    val warning = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.signature_warning)
                    if (warning != null) {
                        // The root layout fills both root arguments of the binding, followed by
                        // the four found views.
                        val binding = IcRecipesRecipeCardBinding(layout, layout, details, instructions, inputLayout, warning)
                        return ViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    class ViewHolder(val binding: IcRecipesRecipeCardBinding) : RecyclerView.ViewHolder(binding.typedRoot) {
        /**
         * One watcher per holder; the cast requires the row to be hosted in an AppCompatActivity,
         * or construction throws ClassCastException.
         */
        val keyboardWatcher = ILKeyboardWatcher(binding.typedRoot.getActivity() as AppCompatActivity)

        /**
         * LinkMovementMethod makes links inside the warning text clickable.
         */
        init {
            (binding.favorited as ICNonActionTextView).movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each bind replaces the listeners, so a recycled holder reports to the current model's
     * callback.
     */
    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int, payloads: List<Any>) {
        // The closed listener is set only once the keyboard has opened, and it clears itself after
        // saving, so each open-and-close cycle saves at most once.
        holder.keyboardWatcher.onKeyboardOpenedListener = {
            holder.keyboardWatcher.onKeyboardClosedListener = {
                val text = (holder.binding.image as ICTextInputEditText).text.toString()
                model.onTextSaved(if (text.isBlank()) null else text)
                holder.keyboardWatcher.onKeyboardClosedListener = null
            }
        }
        (holder.binding.cookTime as ICNonActionTextView).text = model.instructions
        (holder.binding.recipeName as ICTextInputLayout).hint = model.hintText
        (holder.binding.favorited as ICNonActionTextView).setFormattedText(model.alcoholWarning, applier = ShowOrHide)
        (holder.binding.image as ICTextInputEditText).setOnEditorActionListener { _, actionId, event ->
            val text = (holder.binding.image as ICTextInputEditText).text.toString()
            // Whitespace-only input such as "  " counts as blank and becomes null.
            val textOnClose = if (text.isBlank()) null else text
            // Other editor actions save nothing, but they still return the handled flag below.
            if (ILKeyboardUtils.isEnterOrDoneKeyPressed(actionId, event)) {
                model.onTextSaved(textOnClose)
            }
            // the action counts as handled only when no signature was entered
            textOnClose == null
        }
    }
}
