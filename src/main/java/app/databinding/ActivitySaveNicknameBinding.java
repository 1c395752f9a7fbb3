/*
 * Resolves the save-nickname screen's views once and keeps them as final fields: a shared toolbar
 * include, two text views and an ad include. Both inflate overloads produce a root and pass it to
 * bind, which does every lookup. Nothing is looked up again after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the activity_save_nickname layout.
 */
public final class ActivitySaveNicknameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Comes from the tbActivity include, bound by ToolbarActivityBinding.bind, so that include's
     * root must be a Toolbar.
     */
    @NonNull
    public final ToolbarActivityBinding toolbar;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final AdsLayoutBinding adLayout;

    private ActivitySaveNicknameBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarActivityBinding toolbar, @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvSave, @NonNull AdsLayoutBinding adLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvNickname = tvNickname;
        this.tvSave = tvSave;
        this.adLayout = adLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySaveNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below, so the inflater returns this layout's root, which
        // is what bind expects, and not the parent.
        View root = inflater.inflate(R.layout.activity_save_nickname, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ActivitySaveNicknameBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout. Lookups run in argument order (toolbar, tvNickname,
        // tvSave, then rlAds) and stop at the first missing view; a missing tvSave means rlAds is
        // never checked.
        return new ActivitySaveNicknameBinding((RelativeLayout) rootView,
                ToolbarActivityBinding.bind(BindingViews.require(rootView, R.id.tbActivity)),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvNickname),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvSave),
                AdsLayoutBinding.bind(BindingViews.require(rootView, R.id.rlAds)));
    }
}
