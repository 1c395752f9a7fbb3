/*
 * Binds the list layout: a CustomRecyclerView and an empty-state LinearLayout under a
 * RelativeLayout root. GridListFragment inflates it with no parent in onCreate, sets a
 * GridLayoutManager and an adapter on recyclerView, and returns getRoot from onCreateView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.common.module.view.CustomRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the list layout.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Must be a CustomRecyclerView or a subclass, since the value found by id recyclerView is cast
     * to that type.
     */
    @NonNull
    public final CustomRecyclerView recyclerView;

    /**
     * The empty-state container, found by id llEmptyViewMain.
     */
    @NonNull
    public final LinearLayout llEmptyViewMain;

    private ListBinding(@NonNull RelativeLayout rootView, @NonNull CustomRecyclerView recyclerView, @NonNull LinearLayout llEmptyViewMain) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.llEmptyViewMain = llEmptyViewMain;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so bind receives this layout's RelativeLayout root.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout. recyclerView is checked before llEmptyViewMain, and a
        // missing one throws with its resource name.
        return new ListBinding((RelativeLayout) rootView,
                BindingViews.<CustomRecyclerView>require(rootView, R.id.recyclerView),
                BindingViews.<LinearLayout>require(rootView, R.id.llEmptyViewMain));
    }
}
