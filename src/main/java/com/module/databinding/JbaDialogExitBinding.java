/*
 * Binds the exit dialog layout to a RelativeLayout root and three text views: a message and two
 * answer buttons. inflate creates jba_dialog_exit and passes the result to bind. bind resolves
 * tvMessage, tvNo and tvYes in that order and throws if any one is absent.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class JbaDialogExitBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView tvNo;

    public final AppCompatTextView tvYes;

    private JbaDialogExitBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = relativeLayout;
        this.tvMessage = appCompatTextView;
        this.tvNo = appCompatTextView2;
        this.tvYes = appCompatTextView3;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static JbaDialogExitBinding inflate(LayoutInflater layoutInflater) {
        // Convenience overload with no parent. The root gets its size from whatever container it
        // is placed in later.
        return inflate(layoutInflater, null, false);
    }

    public static JbaDialogExitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches directly; the optional addView below does. Passing
        // attachToParent as true with a null viewGroup would fail at addView.
        View inflate = layoutInflater.inflate(R.layout.jba_dialog_exit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static JbaDialogExitBinding bind(View view) {
        // Each lookup overwrites id before searching. If tvNo is missing, id is R.id.tvNo and its
        // resource name appears in the exception message.
        int id = R.id.tvMessage;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
        if (appCompatTextView != null) {
            id = R.id.tvNo;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNo);
            if (appCompatTextView2 != null) {
                id = R.id.tvYes;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvYes);
                if (appCompatTextView3 != null) {
                    return new JbaDialogExitBinding((RelativeLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3);
                }
            }
        }
        // The exception is raised only after a null lookup, since every successful path returns
        // earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
