/*
 * Builds the layout params a toast is added with, one strategy for each container type. Each one
 * returns a full-width, wrap-content MarginLayoutParams pinned to the bottom of the container, in
 * that layout's own terms: gravity for the coordinator and frame layouts, parent constraints for
 * ConstraintLayout and a parent-bottom rule for RelativeLayout. Because the type is
 * MarginLayoutParams, ToastManagerImpl can add its bottom and side margins the same way for every
 * container.
 */
package com.instacart.design.organisms.toasts

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

interface ContainerStrategy {
    fun generateParams() : ViewGroup.MarginLayoutParams

    class CoordinatorLayoutStrategy : ContainerStrategy {
        override fun generateParams(): ViewGroup.MarginLayoutParams {
            return CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        }
    }

    class ConstraintLayoutStrategy : ContainerStrategy {
        override fun generateParams(): ViewGroup.MarginLayoutParams {
            return ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // There is no top constraint, so the toast rests against the bottom edge and
                // stretches between the start and end edges.
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }

    class RelativeLayoutStrategy : ContainerStrategy {
        override fun generateParams(): ViewGroup.MarginLayoutParams {
            // ALIGN_PARENT_BOTTOM pins the toast to the bottom edge of the RelativeLayout.
            return RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
    }

    class FrameLayoutStrategy : ContainerStrategy {
        override fun generateParams(): ViewGroup.MarginLayoutParams {
            return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        }
    }
}
