/*
 * Holds the child views of one of five layouts, with the constructor that was called fixing
 * classId at 0 to 4 and deciding which view types sit in the shared Object fields. bind looks up
 * eight children of the scanner layout by resource id, fails with a NullPointerException naming
 * the first one absent, and builds a classId 0 instance. inflate inflates that layout, attaches it
 * to the parent if asked, then hands the inflated root to bind. getRoot reads classId to cast
 * rootView to the right container type.
 */
package com.instacart.client.barcodescanner.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding;
import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.returns.core.views.ICReturnsQtyStepper;
import com.instacart.client.starmarket.R;
import com.instacart.client.ui.ICProgressBar;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.design.row.RowView;
import com.instacart.library.widgets.ICCheckableConstraintLayout;
import com.instacart.snacks.component.CheckBox;

/**
 * One class shared by several unrelated layouts; classId picks which layout an instance holds,
 * and the Object fields mean different views per id.
 */
public final class IcScannerBinding implements ViewBinding {
    /**
     * Set once by each constructor and never changed; getRoot and getConstraintLayoutRoot branch
     * on it to choose the cast for rootView.
     */
    public final int classId;
    /**
     * The fields below are Object because each constructor stores different types in them, so
     * callers must cast by classId; for example icScanBoxEnd is a Guideline when classId is 0 but
     * a CheckBox when it is 4.
     */
    public final Object icScanAlert;
    public final Object icScanBoxEnd;
    public final Object icScanBoxStart;
    public final Object icScanClose;
    public final Object icScanFinder;
    public final Object icScanPreview;
    public final Object icScanProgress;
    public final Object rootView;
    public final Object statusBar;

    /**
     * The classId 4 layout assigns fields out of parameter order: checkBox goes to icScanBoxEnd
     * and qtyStepper to statusBar.
     */
    public IcScannerBinding(ICCheckableConstraintLayout rootView, CheckBox checkBox, ICCheckableConstraintLayout checkableLayout, ICNonActionTextView alertText, ImageView closeImage, ICNonActionTextView finderText, ICNonActionTextView previewText, ICNonActionTextView progressText, ICReturnsQtyStepper qtyStepper) {
        this.classId = 4;
        this.rootView = rootView;
        this.icScanBoxEnd = checkBox;
        this.icScanBoxStart = checkableLayout;
        this.icScanAlert = alertText;
        this.icScanClose = closeImage;
        this.icScanFinder = finderText;
        this.icScanPreview = previewText;
        this.icScanProgress = progressText;
        this.statusBar = qtyStepper;
    }

    /**
     * Both branches cast rootView, so a caller must hold a classId whose root is a
     * ConstraintLayout; getRoot calls it only for classIds 0 and 3, whose constructors take a
     * ConstraintLayout root.
     */
    public final ConstraintLayout getConstraintLayoutRoot() {
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // For example, classId 1 returns the ShimmerFrameLayout root, and classId 4 falls to the
        // default branch and returns the ICCheckableConstraintLayout root.
        switch (this.classId) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return (ShimmerFrameLayout) this.rootView;
            case 2:
                return (NestedScrollView) this.rootView;
            case 3:
                return getConstraintLayoutRoot();
            default:
                return (ICCheckableConstraintLayout) this.rootView;
        }
    }

    public IcScannerBinding(ConstraintLayout rootView, ICNonActionTextView alertText, Guideline boxEnd, Guideline boxStart, ImageButton closeButton, View finder, PreviewView previewView, ICProgressBar progressBar, ICStatusBarOverlayView statusBarView) {
        this.classId = 0;
        this.rootView = rootView;
        this.icScanAlert = alertText;
        this.icScanBoxEnd = boxEnd;
        this.icScanBoxStart = boxStart;
        this.icScanClose = closeButton;
        this.icScanFinder = finder;
        this.icScanPreview = previewView;
        this.icScanProgress = progressBar;
        this.statusBar = statusBarView;
    }

    /**
     * Views land in fields out of parameter order here; firstView goes to icScanFinder while
     * firstText goes to icScanBoxEnd.
     */
    public IcScannerBinding(ShimmerFrameLayout rootView, Group firstGroup, View firstView, LoadingText firstText, ShimmerFrameLayout shimmerLayout, Group secondGroup, View secondView, LoadingText secondText, LoadingText thirdText) {
        this.classId = 1;
        this.rootView = rootView;
        this.icScanAlert = firstGroup;
        this.icScanFinder = firstView;
        this.icScanBoxEnd = firstText;
        this.icScanBoxStart = shimmerLayout;
        this.icScanClose = secondGroup;
        this.icScanPreview = secondView;
        this.icScanProgress = secondText;
        this.statusBar = thirdText;
    }

    public IcScannerBinding(NestedScrollView rootView, ICTextView firstText, ICTextView secondText, ICTextView thirdText, NestedScrollView scrollView, View divider, ImageView imageView, ICTextView fourthText, RecyclerView recyclerView) {
        this.classId = 2;
        this.rootView = rootView;
        this.icScanAlert = firstText;
        this.icScanBoxEnd = secondText;
        this.icScanBoxStart = thirdText;
        this.icScanClose = scrollView;
        this.icScanFinder = divider;
        this.icScanPreview = imageView;
        this.icScanProgress = fourthText;
        this.statusBar = recyclerView;
    }

    /**
     * icScanBoxStart holds a nested binding object here, not a View.
     */
    public IcScannerBinding(ConstraintLayout rootView, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, ICStatusBarOverlayView statusBarView, IcAuthValuesCarouselBinding carouselBinding, Barrier barrier, FrameLayout frameLayout, RowView rowView, Toolbar toolbar) {
        this.classId = 3;
        this.rootView = rootView;
        this.icScanAlert = coordinatorLayout;
        this.icScanBoxEnd = recyclerView;
        this.statusBar = statusBarView;
        this.icScanBoxStart = carouselBinding;
        this.icScanClose = barrier;
        this.icScanFinder = frameLayout;
        this.icScanPreview = rowView;
        this.icScanProgress = toolbar;
    }

    /**
     * Binds the scanner layout (id 0); a missing view fails fast, naming the absent resource.
     */
    public static IcScannerBinding bind(View rootView) {
        // The order of this array is fixed: index 0 is cast to the alert text and index 7 to the
        // status bar overlay in the constructor call below.
        int[] ids = {R.id.ic_scan_alert, R.id.ic_scan_box_end, R.id.ic_scan_box_start, R.id.ic_scan_close,
                R.id.ic_scan_finder, R.id.ic_scan_preview, R.id.ic_scan_progress, R.id.status_bar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches beneath rootView; the loop stops at the first id that has no match.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName supplies the full resource name, which tells which layout child
                // is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView itself must be a ConstraintLayout; the finder stays an untyped View.
        return new IcScannerBinding((ConstraintLayout) rootView, (ICNonActionTextView) views[0], (Guideline) views[1],
                (Guideline) views[2], (ImageButton) views[3], views[4], (PreviewView) views[5], (ICProgressBar) views[6],
                (ICStatusBarOverlayView) views[7]);
    }

    @NonNull
    public static IcScannerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // Passing false returns the inflated root, not the parent, so bind receives the scanner
        // layout.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__scanner, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }
}
