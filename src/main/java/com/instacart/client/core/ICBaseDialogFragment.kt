/*
 * Base dialog fragment that inflates a subclass layout and styles the dialog for spoken
 * accessibility feedback. When the user dismisses it, it reports a result code and bundle to the
 * host activity. The back key can be intercepted by subclasses. A flag set when the view is
 * destroyed stops teardown dismissals from sending a result.
 */
package com.instacart.client.core

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.lifecycle.ICOnDialogResultListener

abstract class ICBaseDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Result code sent to the listener; it stays 0 unless a subclass changes it.
     */
    var result = 0
    /**
     * True between onDestroyView and the next onCreateView, while dismissals come from teardown
     * rather than the user.
     */
    private var viewsReset = false
    /**
     * Must not be read before onCreate; onDismiss reads it when sending the result.
     */
    lateinit var resultBundle: Bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment's arguments are copied into a fresh bundle, so results begin with the
        // inputs and changes leave the arguments untouched.
        resultBundle = Bundle().apply { arguments?.let { putAll(it) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // When spoken feedback is on, the dialog uses the accessibility style instead of the
        // default one.
        val dialog = Dialog(context,
            if ((ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager).isSpokenFeedbackEnabled()) ICDialogStyle.dialogAxStyle else ICDialogStyle.dialogStyle
        )
        dialog.setOnKeyListener(this)
        return dialog
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getFragmentLayoutId(), container, false)
        // A new view means later dismissals are user-driven again, so results are reported once
        // more.
        viewsReset = false
        return view
    }

    @LayoutRes
    protected abstract fun getFragmentLayoutId(): Int

    @CallSuper
    override fun onDestroyView() {
        // Set before super, which dismisses a dialog still showing, so that teardown sends no result.
        viewsReset = true
        super.onDestroyView()
    }

    @CallSuper
    override fun onDismiss(dialogInterface: DialogInterface) {
        // onSaveResults runs first so subclasses can fill result and resultBundle before the
        // activity receives them. Activities that are not listeners get nothing.
        if (!viewsReset) {
            onSaveResults()
            (activity as? ICOnDialogResultListener)?.onDialogResult(
                arguments?.getInt("request code") ?: 0,
                result, resultBundle
            )
        }
        // Super runs in both cases, so the dismissal itself always completes.
        super.onDismiss(dialogInterface)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of back is handled, so one press acts once and not again on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            if (!onBackPressed()) {
                dismiss()
            }
            // Back is always consumed here, whether the subclass handled it or the dialog was
            // dismissed.
            return true
        }
        return false
    }

    /**
     * @return true if back pressed was consumed, dialog isn't dismissed
     */
    protected open fun onBackPressed(): Boolean {
        return false
    }

    protected open fun onSaveResults() {}
}
