package com.instacart.client.authv4.route

import androidx.fragment.app.Fragment
import com.instacart.client.authv4.ICAuthV4Activity

internal class ShowTopFragmentAction(
    private val tag: String,
    private val factory: () -> Fragment,
    private val animations: IntArray
) : (ICAuthV4Activity) -> Unit {
    override fun invoke(activity: ICAuthV4Activity) {
        // Unlike ShowFormulaFragmentAction, a fragment still being removed blocks the push; the
        // factory runs only when the tag is free.
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            activity.pushFragment(
                fragment = factory(),
                tag = tag,
                animations = animations
            )
        }
    }
}
