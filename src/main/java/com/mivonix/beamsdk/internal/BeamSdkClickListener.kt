/*
 * Moves a tutorial pager forward one page on each click and sets the button label from the next
 * tutorial; on the last page it closes the dialog instead.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.mivonix.beamsdk.internal.networking.models.Tutorial
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import kotlin.jvm.internal.Ref

internal data class BeamSdkClickListener(
    val pager: ViewPager2?,
    val vpPosition: Ref.IntRef,
    val tutorialResponse: List<Tutorial>,
    val tutorialButton: BeamTextView,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a null pager, a click does nothing at all, not even a dismiss.
        pager?.let { pager ->
            if (vpPosition.element != tutorialResponse.lastIndex) {
                // For example, with 3 tutorials and vpPosition at 1, lastIndex is 2, so tutorial 2
                // supplies the label and the pager moves to page 2. vpPosition is only read here,
                // so the page callback must write it back.
                val nextTutorial = tutorialResponse[vpPosition.element + 1]
                tutorialButton.text = if (nextTutorial.buttonCopy != null) nextTutorial.buttonCopy else "Next"
                pager.setCurrentItem(vpPosition.element + 1)
            } else {
                dialog.dismiss()
            }
        }
    }
}
