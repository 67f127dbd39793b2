/*
 * Binds the home modules component view layout, a ConstraintLayout root with a title, a subtitle
 * and an additional subtitle with their icons, a bullet text, an arrow IconButton and a
 * RecyclerView. The inflate overloads create the tree and end in bind, which resolves every child
 * by id, the barrier included, and passes them in constructor order. The binding then exposes the
 * views as final fields.
 */
package com.instacart.client.homemodules.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.IconButton;

public final class IcHomeModulesComponentViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView additionalSubtitle;

    public final ImageView additionalSubtitleIcon;

    public final IconButton arrowButton;

    public final AppCompatTextView bullet;

    /**
     * The binding only holds this RecyclerView; no adapter or layout manager is set here, so that
     * setup is left to the caller.
     */
    public final RecyclerView recyclerView;

    public final AppCompatTextView subtitle;

    public final ImageView subtitleIcon;

    public final AppCompatTextView title;

    /**
     * The barrier and root parameters are accepted but not stored; recyclerView holds the list of
     * module items.
     */
    public IcHomeModulesComponentViewBinding(
            ConstraintLayout rootView,
            AppCompatTextView additionalSubtitle,
            ImageView additionalSubtitleIcon,
            IconButton arrowButton,
            Barrier barrier,
            AppCompatTextView bullet,
            ConstraintLayout root,
            RecyclerView recyclerView,
            AppCompatTextView subtitle,
            ImageView subtitleIcon,
            AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.additionalSubtitle = additionalSubtitle;
        this.additionalSubtitleIcon = additionalSubtitleIcon;
        this.arrowButton = arrowButton;
        this.bullet = bullet;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.subtitleIcon = subtitleIcon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout_ attributes yield no LayoutParams and the
     * container that later adds it supplies default ones.
     */
    @NonNull
    public static IcHomeModulesComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the binding's own root. Attaching then happens
     * through addView, which requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static IcHomeModulesComponentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_modules_component_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to ConstraintLayout for both the rootView and root arguments, so a root of
     * another class throws ClassCastException.
     */
    @NonNull
    public static IcHomeModulesComponentViewBinding bind(@NonNull View rootView) {
        return new IcHomeModulesComponentViewBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.additional_subtitle),
                ICBindingViews.<ImageView>require(rootView, R.id.additional_subtitle_icon),
                ICBindingViews.<IconButton>require(rootView, R.id.arrow_button),
                ICBindingViews.<Barrier>require(rootView, R.id.barrier),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.bullet),
                (ConstraintLayout) rootView,
                ICBindingViews.<RecyclerView>require(rootView, R.id.recycler_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.subtitle),
                ICBindingViews.<ImageView>require(rootView, R.id.subtitle_icon),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.title));
    }
}
