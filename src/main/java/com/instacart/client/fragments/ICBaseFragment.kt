/*
 * Base fragment that gives each instance a random id, which toString shows with its class name and
 * tag.
 */
package com.instacart.client.fragments

import androidx.fragment.app.Fragment
import com.instacart.client.core.randomUUID

abstract class ICBaseFragment : Fragment() {
    val simpleName: String = javaClass.simpleName
    private val id = randomUUID()

    override fun toString(): String {
        return "$simpleName id: $id tag: $tag"
    }
}
