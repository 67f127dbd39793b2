/*
 * Ties presenters to an Android view's window attachment. Each attach or attachChild call
 * registers a listener on the view. The listener calls the presenter's attach with a chosen target
 * when the view enters a window, and detach when it leaves.
 */
package com.instacart.client.core.presenters

import android.view.View

object ICPresenterUtils {
    class Attachable<T : View>(private val view: T) {
        fun attach(presenter: ICPresenter<T>): Attachable<T> {
            return attachChild(presenter, view)
        }

        /**
         * The target can be any object, not only the view itself, and the method returns this so
         * calls can be chained.
         */
        fun <C> attachChild(presenter: ICPresenter<C>, child: C): Attachable<T> {
            view.addOnAttachStateChangeListener(AttachListener(presenter, child))
            return this
        }
    }

    internal class AttachListener<T>(
        private val presenter: ICPresenter<T>,
        private val view: T
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(ignored: View) {
            presenter.attach(view)
        }

        override fun onViewDetachedFromWindow(ignored: View) {
            presenter.detach()
        }
    }
}
