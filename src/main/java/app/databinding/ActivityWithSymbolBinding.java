/*
 * Binds the symbol screen's views: the toolbar include, a name row with an edit icon, an edit area
 * with its field and right icon, a generator label, and tabs over a ViewPager2. bind does all
 * lookups once, in constructor order, and the private constructor stores them as final fields. No
 * ad include is part of this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the activity_with_symbol layout.
 */
public final class ActivityWithSymbolBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the tbActivity include despite the field name; its root must be a Toolbar.
     */
    @NonNull
    public final ToolbarActivityBinding toolbarInclude;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivEdt;

    /**
     * A RelativeLayout bound by id editLayout. It is a separate lookup from edtEditName and
     * ivEditRight, so the layout must contain all three ids.
     */
    @NonNull
    public final RelativeLayout editLayout;

    @NonNull
    public final AppCompatEditText edtEditName;

    @NonNull
    public final AppCompatImageView ivEditRight;

    @NonNull
    public final AppCompatTextView tvGenerator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 vpCategoryPager;

    private ActivityWithSymbolBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarActivityBinding toolbarInclude, @NonNull AppCompatTextView tvName, @NonNull AppCompatImageView ivEdt, @NonNull RelativeLayout editLayout, @NonNull AppCompatEditText edtEditName, @NonNull AppCompatImageView ivEditRight, @NonNull AppCompatTextView tvGenerator, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpCategoryPager) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.tvName = tvName;
        this.ivEdt = ivEdt;
        this.editLayout = editLayout;
        this.edtEditName = edtEditName;
        this.ivEditRight = ivEditRight;
        this.tvGenerator = tvGenerator;
        this.tabLayout = tabLayout;
        this.vpCategoryPager = vpCategoryPager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithSymbolBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind gets this layout's root; the parent, if any, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_with_symbol, parent, false);
        if (attachToParent) {
            // Setting attachToParent to true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ActivityWithSymbolBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout. Nine lookups run left to right, with tbActivity first
        // and vpCategoryPager last, and they end at the first missing id.
        return new ActivityWithSymbolBinding((RelativeLayout) rootView,
                ToolbarActivityBinding.bind(BindingViews.require(rootView, R.id.tbActivity)),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvName),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivEdt),
                BindingViews.<RelativeLayout>require(rootView, R.id.editLayout),
                BindingViews.<AppCompatEditText>require(rootView, R.id.edtEditName),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivEditRight),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvGenerator),
                BindingViews.<TabLayout>require(rootView, R.id.tabLayout),
                BindingViews.<ViewPager2>require(rootView, R.id.vpCategoryPager));
    }
}
