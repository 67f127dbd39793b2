/*
 * Base dialog fragment that switches one item dialog between an item-details pane and a
 * special-instructions editor, while subclasses supply the save and remove actions. onCreate picks
 * the starting pane, onViewCreated builds the view component, wires its listeners and renders that
 * pane, and onSaveInstanceState writes the pane back. Every pane change goes through
 * showContentType, which keeps the stored field and the shown view in step.
 */
package com.instacart.client.itemdetail.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.core.dialog.ICEditTextDialogView
import com.instacart.client.itemdetail.dialog.ICItemDetailsDialogViewComponent.ContentType
import com.instacart.client.itemdetail.dialog.ICItemDetailsDialogViewComponent.ContentType.ITEM_DETAILS
import com.instacart.client.itemdetail.dialog.ICItemDetailsDialogViewComponent.ContentType.SPECIAL_INSTRUCTIONS
import com.instacart.client.itemdetails.footer.ICItemDetailFooterView
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.Type

/**
 * Keeps the displayed content type across configuration changes.
 */
abstract class ICAbstractItemDetailsDialogFragment : ICCoreDialogFragment(), ICEditTextDialogView.Listener, ICItemDetailFooterView.Listener {
    /**
     * First assigned in onCreate, so any read before that throws because the property is lateinit.
     */
    lateinit var contentType: ContentType
    /**
     * true when dialog is shown only to edit notes on an already added item
     */
    @JvmField
    var mIsEditNotesOnly: Boolean = false
    /**
     * Created in onViewCreated and cleared in onDestroyView; the methods below dereference it with
     * !!, so they need a live view.
     */
    @JvmField
    var mViewComponent: ICItemDetailsDialogViewComponent? = null

    /**
     * Leaving the loading state re-renders the stored contentType, so the pane shown before
     * loading comes back.
     */
    open fun showProgress(isLoading: Boolean) {
        if (isLoading) {
            mViewComponent!!.renderLce.invoke(Type.Loading.UnitType)
        } else {
            mViewComponent!!.renderLce.invoke(Type.Content(contentType))
        }
    }

    fun showContentType(contentType: ContentType) {
        this.contentType = contentType
        mViewComponent!!.renderLce.invoke(Type.Content(contentType))
    }

    fun hideKeyboard() {
        if (activity == null) {
            return
        }

        ILKeyboardUtils.hideKeyboard(activity)
        ILKeyboardUtils.hideKeyboard(mViewComponent!!.specialInstructionsView)
    }

    /**
     * On the instructions pane, back returns to item details and consumes the event. In
     * edit-notes-only mode there is no details pane to go back to, so false is returned and the
     * caller handles it; the close button turns that into dismiss.
     */
    override fun onBackPressed(): Boolean {
        if (contentType == ContentType.SPECIAL_INSTRUCTIONS && !mIsEditNotesOnly) {
            showContentType(ContentType.ITEM_DETAILS)
            return true
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // arguments!! means the fragment must be created with an arguments bundle; a missing flag
        // reads as false. A fresh start picks the pane from the flag, while a recreated fragment
        // restores the saved pane, so a rotation during editing stays on SPECIAL_INSTRUCTIONS.
        mIsEditNotesOnly = arguments!!.getBoolean(ARG_IS_EDIT_NOTES_ONLY, false)
        if (savedInstanceState == null && mIsEditNotesOnly) {
            contentType = SPECIAL_INSTRUCTIONS
        } else if (savedInstanceState == null) {
            contentType = ITEM_DETAILS
        } else {
            contentType = savedInstanceState.getSerializable(STATE_CONTENT_TYPE) as ContentType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewComponent = null
    }

    override fun onDialogCancelSelected() {
        // In edit-notes-only mode, cancelling the editor closes the whole dialog; otherwise it
        // returns to item details.
        if (mIsEditNotesOnly) { dismiss(); return }
        showContentType(ITEM_DETAILS)
    }

    override fun onDialogSaveSelected(charsInput: CharSequence) {
        // The keyboard is hidden before the subclass handler runs, whatever that handler does
        // next.
        hideKeyboard()
        onSpecialInstructionsSaveSelected(charsInput.toString())
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        hideKeyboard()
    }

    abstract fun onSpecialInstructionsSaveSelected(specialInstructions: String)
    abstract fun onRemoveItemSelected()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The enum is Serializable, so it goes into the bundle directly and onCreate casts it
        // back.
        outState.putSerializable(STATE_CONTENT_TYPE, contentType)
    }

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewComponent = ICItemDetailsDialogViewComponent(view, requireActivity())

        mViewComponent!!.itemDetailFooterView.setListener(this)
        mViewComponent!!.specialInstructionsView.setListener(this)
        mViewComponent!!.specialInstructionsView.setValidationEnabled(false)

        // Close reuses the back rule: from instructions it returns to details, otherwise it
        // dismisses the dialog.
        mViewComponent!!.closeButton.setOnClickListener { if (!onBackPressed()) dismiss() }
        mViewComponent!!.removeItemButton.setOnClickListener { onRemoveItemSelected() }
        mViewComponent!!.specialInstructionsButton.setOnClickListener {
            showContentType(SPECIAL_INSTRUCTIONS)
        }

        showContentType(contentType)
    }

    companion object {
        private const val STATE_CONTENT_TYPE = "state displayed"

        const val ARG_IS_EDIT_NOTES_ONLY = "is edit notes only"
    }

}
