/*
 * A push strategy that places the fragment on top of the activity's core view container through
 * the fragment manager helper. It spreads the animation ids as varargs.
 */
package com.instacart.client.authv4.route

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.starmarket.R

internal class ShowContractAsModalPusher(
    private val activity: ICAuthV4Activity,
    private val animations: IntArray,
) : (Fragment, String) -> Unit {
    override fun invoke(fragment: Fragment, tag: String) {
        activity.fragmentManagerHelper.pushOnTopFragment(
            activity.findViewById<FrameLayout>(R.id.ic__core_view_container),
            fragment,
            tag,
            *animations
        )
    }
}
