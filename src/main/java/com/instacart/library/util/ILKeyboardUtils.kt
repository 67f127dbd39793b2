package com.instacart.library.util

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

object ILKeyboardUtils {

	/**
	 * Hides the soft keyboard from the window of the focused view, or of the decor view when
	 * nothing has focus.
	 */
	@JvmStatic
	fun hideKeyboard(activity: Activity?) {
		activity ?: return
		hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
	}

	@JvmStatic
	fun hideKeyboard(view: View?) {
		view ?: return
		inputMethodManager(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
	}

	/**
	 * Asks for the keyboard when the window's editor gets focus, and shows it for the view that
	 * has focus now.
	 */
	@JvmStatic
	fun showKeyboard(activity: Activity?) {
		activity ?: return
		activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
		activity.currentFocus?.let { showKeyboard(it) }
	}

	@JvmStatic
	fun showKeyboard(view: View?) {
		view ?: return
		view.requestFocus()
		inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
	}

	/**
	 * True for the IME's done action, or for the enter key going down on a hardware keyboard.
	 */
	@JvmStatic
	fun isEnterOrDoneKeyPressed(actionId: Int, event: KeyEvent?): Boolean {
		return actionId == EditorInfo.IME_ACTION_DONE ||
			(event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
	}

	private fun inputMethodManager(context: Context): InputMethodManager? {
		return context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
	}
}
