/*
 * Exposes a TextView's editor actions as an Observable, keeping only the events that
 * ILKeyboardUtils reports as an Enter or Done key press.
 */
package com.instacart.client.core.rx

import android.widget.TextView
import com.instacart.library.util.ILKeyboardUtils
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding4.widget.editorActionEvents
import io.reactivex.rxjava3.core.Observable

fun TextView.enterOrDoneKeyPressed(): Observable<TextViewEditorActionEvent> {
  return editorActionEvents { ILKeyboardUtils.isEnterOrDoneKeyPressed(it.actionId, it.keyEvent) }
}
