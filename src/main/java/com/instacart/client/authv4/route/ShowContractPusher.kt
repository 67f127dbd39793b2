/*
 * A push strategy that passes the fragment, its tag and the animation ids straight to the
 * activity's pushFragment.
 */
package com.instacart.client.authv4.route

import androidx.fragment.app.Fragment
import com.instacart.client.authv4.ICAuthV4Activity

internal class ShowContractPusher(
    private val activity: ICAuthV4Activity,
    private val animation: IntArray
) : (Fragment, String) -> Unit {
    override fun invoke(fragment: Fragment, tag: String) {
        activity.pushFragment(
            fragment = fragment,
            tag = tag,
            animations = animation
        )
    }
}
