/*
 * An Rx mapping function whose behaviour is picked by classId. Id 0 turns a load state into the
 * screen's render model, and any other id takes a replaced container's path.
 */
package com.instacart.client.core.legal

import com.instacart.client.browse.containers.ICContainerReplacedEvent
import com.instacart.library.util.ILDateUtil
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

class ICAlcoholTermFormulaFunction(private val classId: Int) : Function<Any, Any> {
   override fun apply(any: Any): Any {
      return when (classId) {
         0 -> {
            val uct = any as UCT<ICAlcoholTermContentRenderModel>
            val model = uct.contentOrNull()
            // The footer is enabled only when content is present and its birthdate is not reported
            // empty by ILDateUtil.isEmpty, so loading and error states give false.
            val hasBirthDay = model?.birthdate != null && !ILDateUtil.isEmpty(model.birthdate)
            ICAlcoholTermRenderModel(
               uct, hasBirthDay
            )
         }

         else -> {
            (any as ICContainerReplacedEvent).container.path
         }
      }
   }

   companion object {
      val RENDER_MODEL = ICAlcoholTermFormulaFunction(0)
      val CONTAINER_PATH = ICAlcoholTermFormulaFunction(1)
   }
}
