/*
 * Binds the toolbar shared by the activity screens. Those screens' bind methods find their
 * tbActivity include and pass it to this bind, so the include's root must be a Toolbar; this class
 * can also inflate the layout on its own. bind resolves ten child views once, including a back
 * icon, a title, two gender icons, a selection-action group with select-all, share and delete
 * icons, a grid icon and a right icon. It stores them as final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the toolbar_activity layout.
 */
public final class ToolbarActivityBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final AppCompatImageView ivTbBack;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final AppCompatImageView ivTbMale;

    @NonNull
    public final AppCompatImageView ivTbFemale;

    /**
     * A LinearLayout group. ivTbSelectAll, ivTbShare and ivTbDelete are bound as separate fields,
     * each by its own id lookup.
     */
    @NonNull
    public final LinearLayout llTbSelectionActions;

    @NonNull
    public final AppCompatImageView ivTbSelectAll;

    @NonNull
    public final AppCompatImageView ivTbShare;

    @NonNull
    public final AppCompatImageView ivTbDelete;

    @NonNull
    public final AppCompatImageView ivTbGridChange;

    @NonNull
    public final AppCompatImageView ivTbRight;

    /**
     * Private, so instances come only from bind, with every view present.
     */
    private ToolbarActivityBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivTbBack, @NonNull AppCompatTextView tvToolbarTitle, @NonNull AppCompatImageView ivTbMale, @NonNull AppCompatImageView ivTbFemale, @NonNull LinearLayout llTbSelectionActions, @NonNull AppCompatImageView ivTbSelectAll, @NonNull AppCompatImageView ivTbShare, @NonNull AppCompatImageView ivTbDelete, @NonNull AppCompatImageView ivTbGridChange, @NonNull AppCompatImageView ivTbRight) {
        this.rootView = rootView;
        this.ivTbBack = ivTbBack;
        this.tvToolbarTitle = tvToolbarTitle;
        this.ivTbMale = ivTbMale;
        this.ivTbFemale = ivTbFemale;
        this.llTbSelectionActions = llTbSelectionActions;
        this.ivTbSelectAll = ivTbSelectAll;
        this.ivTbShare = ivTbShare;
        this.ivTbDelete = ivTbDelete;
        this.ivTbGridChange = ivTbGridChange;
        this.ivTbRight = ivTbRight;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        // Returns the Toolbar type itself, so callers that need a Toolbar can use it without a
        // cast.
        return rootView;
    }

    @NonNull
    public static ToolbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so bind gets the Toolbar root instead of the parent.
        View root = inflater.inflate(R.layout.toolbar_activity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ToolbarActivityBinding bind(@NonNull View rootView) {
        // The cast to Toolbar is why any include passed in must have a Toolbar root. Lookups run
        // from ivTbBack to ivTbRight. If ivTbShare is missing, the exception names it, and the
        // three ids after it are not checked.
        return new ToolbarActivityBinding((Toolbar) rootView,
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbBack),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvToolbarTitle),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbMale),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbFemale),
                BindingViews.<LinearLayout>require(rootView, R.id.llTbSelectionActions),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbSelectAll),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbShare),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbDelete),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbGridChange),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivTbRight));
    }
}
