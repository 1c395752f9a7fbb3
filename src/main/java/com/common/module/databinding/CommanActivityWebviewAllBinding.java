/*
 * Holds typed references to the root RelativeLayout, the settings image, the toolbar title and the
 * WebView of one inflated comman_activity_webview_all tree. inflate builds the tree and hands it
 * to bind. bind looks up all three children before constructing the holder, so the fields are
 * assigned once, in the constructor, and never reassigned.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.databinding.BindingViews;

import com.common.module.R;

import android.webkit.WebView;

/**
 * Typed view references for the comman_activity_webview_all layout.
 */
public final class CommanActivityWebviewAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivSettings;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final WebView wvAll;

    private CommanActivityWebviewAllBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivSettings,
                                            @NonNull AppCompatTextView tvToolbarTitle, @NonNull WebView wvAll) {
        this.rootView = rootView;
        this.ivSettings = ivSettings;
        this.tvToolbarTitle = tvToolbarTitle;
        this.wvAll = wvAll;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand, so bind receives the layout's own
        // root rather than the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.comman_activity_webview_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static CommanActivityWebviewAllBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's root is a RelativeLayout; any other root type throws a
        // ClassCastException here.
        return new CommanActivityWebviewAllBinding((RelativeLayout) rootView,
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivSettings),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvToolbarTitle),
                BindingViews.<WebView>require(rootView, R.id.wvAll));
    }
}
