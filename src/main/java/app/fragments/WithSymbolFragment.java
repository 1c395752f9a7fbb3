/*
 * Builds a grid of SymbolStyleAdapter rows for WithSymbolActivity, pairing the style list from
 * AppConstants with the current name and a Callback. onCreate inflates ListBinding and sets up the
 * layout manager and adapter, and onCreateView returns that root. onStart sends the column count
 * to the activity's layout icon. toggleSpanCount and updateName only take effect once onCreate has
 * built the layout manager and adapter.
 */
package app.fragments;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListBinding;

import com.quaroria.autonickname.activities.WithSymbolActivity;

import app.utils.AppConstants;

import app.interfaces.Callback;
import nicknames.ui.SymbolStyleAdapter;

/**
 * Shows symbol-decorated name styles in a grid that switches between one and two columns. Rows
 * come from AppConstants.getFontStyleList(), not from newInstance. newInstance only sets the
 * activity, header, callback and name, and keeps the header and name in the arguments, from which
 * onCreate takes them back, with the host activity as activity and callback, when the system
 * rebuilds the fragment.
 */
public final class WithSymbolFragment extends Fragment {
    /**
     * The Companion constructor is private, so this field is the only way to reach
     * Companion.newInstance.
     */
    public static final Companion Companion = new Companion();
    private ListBinding binding;
    private WithSymbolActivity activity;
    private GridLayoutManager layoutManager;
    private String header;
    private SymbolStyleAdapter adapter;
    private Callback passInterface;
    private String edtName;

    // Keeps the activity's layout icon in sync with the current span count.
    private void updateSpanState() {
        // A span count of one sets the icon to false. Any other count, or a null layout manager,
        // sets it to true.
        if (layoutManager != null && layoutManager.getSpanCount() == 1) {
            if (activity != null) {
                activity.setLayoutIcon(false);
            }
        } else {
            if (activity != null) {
                activity.setLayoutIcon(true);
            }
        }

        if (adapter != null) {
            // Marks every row as changed so they are rebound for the new column width. This is
            // skipped when no adapter exists.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private void initialize() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        ContextWrapper context = this.activity;
        // Starts at two columns on the activity's base context, or on null without an activity.
        this.layoutManager = new GridLayoutManager(context != null ? context.getBaseContext() : null, 2);
        WithSymbolActivity withSymbolActivity = this.activity;
        SymbolStyleAdapter symbolStyleAdapter = null;
        // The adapter needs activity, name and callback, but not header. If any of the three is
        // null, the RecyclerView gets a null adapter.
        if (withSymbolActivity != null && edtName != null && passInterface != null) {
            symbolStyleAdapter = new SymbolStyleAdapter(withSymbolActivity, AppConstants.getFontStyleList(), edtName, passInterface);
        }
        this.adapter = symbolStyleAdapter;
        ListBinding listBinding = this.binding;
        RecyclerView mainRecyclerView = listBinding != null ? listBinding.recyclerView : null;
        if (mainRecyclerView != null) {
            mainRecyclerView.setLayoutManager(this.layoutManager);
            mainRecyclerView.setAdapter(this.adapter);
        }
    }

    // Switches between a single-column list and a two-column grid.
    public final void toggleSpanCount() {
        if (layoutManager != null && layoutManager.getSpanCount() == 1) {
            // One column becomes two with the icon set to true. Any other count becomes one with
            // the icon set to false.
            layoutManager.setSpanCount(2);
            if (activity != null) {
                activity.setLayoutIcon(true);
            }
        } else {
            if (layoutManager != null) {
                layoutManager.setSpanCount(1);
            }
            if (activity != null) {
                activity.setLayoutIcon(false);
            }
        }

        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public final void setActivity(WithSymbolActivity withSymbolActivity) {
        this.activity = withSymbolActivity;
    }

    /**
     * Passes the name straight to the adapter. If there is no adapter yet, the call is dropped.
     */
    public final void updateName(String edtName) {
        SymbolStyleAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setMainName(edtName);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host must be a WithSymbolActivity, or the cast throws. It is also used as the
        // Callback.
        if (this.activity == null) {
            this.activity = (WithSymbolActivity) requireActivity();
            this.passInterface = this.activity;
            this.header = requireArguments().getString("header");
            this.edtName = requireArguments().getString("edtName");
        }
        // Inflating in onCreate lets initialize() reach the RecyclerView before onCreateView
        // returns its root.
        this.binding = ListBinding.inflate(getLayoutInflater());
        initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ListBinding listBinding = this.binding;
        return listBinding != null ? listBinding.getRoot() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the activity's icon matches this fragment's columns again.
        updateSpanState();
    }

    public static WithSymbolFragment newInstance(WithSymbolActivity app, String headerName, Callback callback, String edtName) {
        return Companion.newInstance(app, headerName, callback, edtName);
    }

    public static final class Companion {

        private Companion() {
        }

        public final WithSymbolFragment newInstance(WithSymbolActivity app, String headerName, Callback callback, String edtName) {
            WithSymbolFragment withSymbolFragment = new WithSymbolFragment();
            Bundle bundle = new Bundle();
            // Only the header and name are saved in the arguments. The callback passed here is
            // kept only in the field.
            bundle.putString("header", headerName);
            bundle.putString("edtName", edtName);
            withSymbolFragment.setActivity(app);
            withSymbolFragment.header = headerName;
            withSymbolFragment.passInterface = callback;
            withSymbolFragment.edtName = edtName;
            withSymbolFragment.setArguments(bundle);
            return withSymbolFragment;
        }
    }
}
