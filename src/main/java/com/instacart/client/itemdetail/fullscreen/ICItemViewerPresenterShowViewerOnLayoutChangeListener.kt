/*
 * One-shot layout listener: on the first layout change it unregisters itself, then applies the
 * given start matrix to the overlay, so the matrix is set only after the view has been laid out.
 */
package com.instacart.client.itemdetail.fullscreen

import android.graphics.Matrix
import android.view.View

import com.instacart.client.core.widgets.ICItemImageViewerOverlay

class ICItemViewerPresenterShowViewerOnLayoutChangeListener(private val overlay: ICItemImageViewerOverlay, private val startMatrix: Matrix) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        overlay.setImageMatrix(startMatrix)
    }
}
