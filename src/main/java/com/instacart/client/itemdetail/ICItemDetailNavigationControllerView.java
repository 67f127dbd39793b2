/*
 * Contract for a deprecated host that can look up fragments by tag, expose its activity and an
 * animation container, and push a fragment on top with shared animations.
 */
package com.instacart.client.itemdetail;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

@Deprecated
public interface ICItemDetailNavigationControllerView {
    Fragment findFragmentByTag(String tag);
    FragmentActivity getActivity();
    FrameLayout getItemFragmentAnimationContainer();
    void pushOnTopFragment(FrameLayout animationContainer, Fragment fragment, String tag, int[] sharedAnimations);
}
