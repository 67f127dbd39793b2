package com.instacart.formula.android

import io.reactivex.rxjava3.core.Observable

/**
 * A running screen: its render model stream and the factory of its view.
 */
class Feature<RenderModel : Any>(
  val state: Observable<RenderModel>,
  val viewFactory: ViewFactory<RenderModel>
)
