package com.instacart.client.home.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the header avatar, its background and its badge.
 */
public final class IcHeaderAvatarViewBinding implements ViewBinding {
    public final AppCompatImageView headerAvatarViewAvatar;
    /**
     * The background is a plain View, not an image, unlike the avatar and badge.
     */
    public final View headerAvatarViewAvatarBackground;
    public final AppCompatImageView headerAvatarViewBadge;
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
}
