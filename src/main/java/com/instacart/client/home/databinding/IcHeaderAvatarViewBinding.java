/*
 * Typed access to the avatar views of a header merge layout. Because the layout has no root of its
 * own, inflate adds its children straight into the given parent. bind then finds the avatar, its
 * background and the badge under that parent, which becomes the binding's root.
 */
package com.instacart.client.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.starmarket.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IcHeaderAvatarViewBinding implements ViewBinding {
    public final AppCompatImageView headerAvatarViewAvatar;
    public final View headerAvatarViewAvatarBackground;
    public final AppCompatImageView headerAvatarViewBadge;
    /**
     * Typed as a plain View, since the root is whichever parent the merge was inflated into.
     */
    public final View rootView;

    public IcHeaderAvatarViewBinding(View rootView, AppCompatImageView headerAvatarViewAvatar, View headerAvatarViewAvatarBackground, AppCompatImageView headerAvatarViewBadge) {
        this.rootView = rootView;
        this.headerAvatarViewAvatar = headerAvatarViewAvatar;
        this.headerAvatarViewAvatarBackground = headerAvatarViewAvatarBackground;
        this.headerAvatarViewBadge = headerAvatarViewBadge;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is a merge: it is inflated into parent, which becomes the root, as the view that
     * holds it does.
     */
    @NonNull
    public static IcHeaderAvatarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked before inflation because a merge layout can only be inflated into a real parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated children
        // to parent.
        inflater.inflate(R.layout.ic__header_avatar_view, parent);
        return bind(parent);
    }

    @NonNull
    public static IcHeaderAvatarViewBinding bind(@NonNull View rootView) {
        return new IcHeaderAvatarViewBinding(
                (View) rootView,
                ICBindingViews.<AppCompatImageView>require(rootView, R.id.header_avatar_view_avatar),
                ICBindingViews.<View>require(rootView, R.id.header_avatar_view_avatar_background),
                ICBindingViews.<AppCompatImageView>require(rootView, R.id.header_avatar_view_badge));
    }
}
