package com.instacart.formula

fun interface RenderModelGenerator<in State, out RenderModel> {
  fun toRenderModel(input: State): RenderModel
}
