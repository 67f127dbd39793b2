/*
 * Pops the auth back stack through the fragment manager helper until the fragment tagged with the
 * key, passing false to the helper.
 */
package com.instacart.client.authv4.route

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.FragmentKey

internal class PopToFragmentAction(
    private val key: FragmentKey
) : (ICAuthV4Activity) -> Unit {
    override fun invoke(activity: ICAuthV4Activity) {
        activity.fragmentManagerHelper.popFragmentsUntil(key.tag, false)
    }
}
