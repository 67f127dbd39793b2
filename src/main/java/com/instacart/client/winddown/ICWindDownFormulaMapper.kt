/*
 * Functions that pull out the grid render model for the screen and the title of a replaced
 * container.
 */
package com.instacart.client.winddown

import com.instacart.client.browse.containers.ICContainerReplacedEvent
import com.instacart.client.containers.ICContainerEvent

import io.reactivex.rxjava3.functions.Function

class ICWindDownFormulaMapper {
  val renderModelMapper = Function<ICContainerEvent<*>, ICWindDownScreenRenderModel> {
      ICWindDownScreenRenderModel(it.gridRenderModel)
  }

  val titleMapper = Function<ICContainerReplacedEvent, String> {
      it.container.title
  }
}
