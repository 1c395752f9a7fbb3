package app.fragments;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nicknames.ui.SymbolListAdapter;

import app.databinding.ListBinding;

import com.quaroria.autonickname.activities.WithSymbolActivity;

import java.util.ArrayList;

import app.interfaces.Callback;

/**
 * Shows a set of symbols in a grid that switches between one and three columns. newInstance sets
 * the fields directly and keeps the symbols and header in the arguments, from which onCreate takes
 * them back, with the host activity as activity and callback, when the system rebuilds the
 * fragment.
 */
public final class SymbolSetFragment extends Fragment {

    public static final Companion Companion = new Companion();
    private WithSymbolActivity activity;
    private ListBinding binding;
    private GridLayoutManager layoutManager;
    private ArrayList<String> symbols = new ArrayList<>();
    private String header;
    private SymbolListAdapter adapter;
    private Callback passInterface;

    // Keeps the activity's layout icon in sync with the current span count.
    private void updateSpanState() {
        // A null layout manager takes the grid branch, so the icon then shows the multi-column
        // state.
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
            // Rebinds all rows so they are laid out for the new column count. With no items the
            // range is empty.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private void initialize() {
        setupRecyclerView();
    }

    /**
     * Runs from onCreate, before onCreateView hands out the binding root.
     */
    private void setupRecyclerView() {
        ContextWrapper context = this.activity;
        // Three columns by default, matching the grid width toggleSpanCount restores.
        this.layoutManager = new GridLayoutManager(context != null ? context.getBaseContext() : null, 3);
        WithSymbolActivity withSymbolActivity = this.activity;
        SymbolListAdapter symbolListAdapter = null;
        // The adapter is built only when activity, header and callback are all set. Otherwise the
        // RecyclerView gets a null adapter.
        if (withSymbolActivity != null && header != null && passInterface != null) {
            symbolListAdapter = new SymbolListAdapter(withSymbolActivity, symbols, header, passInterface);
        }
        this.adapter = symbolListAdapter;
        ListBinding listBinding = this.binding;
        RecyclerView mainRecyclerView = listBinding != null ? listBinding.recyclerView : null;
        if (mainRecyclerView != null) {
            mainRecyclerView.setLayoutManager(this.layoutManager);
            mainRecyclerView.setAdapter(this.adapter);
            // Declares that the RecyclerView's own size does not depend on its adapter contents.
            // Item changes then do not force a relayout of the list view itself.
            mainRecyclerView.setHasFixedSize(true);
        }
    }

    // Switches between a single-column list and a three-column grid.
    public final void toggleSpanCount() {
        // Any span count other than 1 goes to 1, so the toggle always alternates between 1 and 3.
        if (layoutManager != null && layoutManager.getSpanCount() == 1) {
            layoutManager.setSpanCount(3);

            if (activity != null) activity.setLayoutIcon(true);
        } else {
            if (layoutManager != null) layoutManager.setSpanCount(1);

            if (activity != null) activity.setLayoutIcon(false);
        }

        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public final void setActivity(WithSymbolActivity withSymbolActivity) {
        this.activity = withSymbolActivity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.activity == null) {
            this.activity = (WithSymbolActivity) requireActivity();
            this.passInterface = this.activity;
            this.symbols = requireArguments().getStringArrayList("symbols");
            this.header = requireArguments().getString("header");
        }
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
        // Re-syncs the activity's layout icon with this fragment's span count each time it starts.
        updateSpanState();
    }

    public static SymbolSetFragment newInstance(ArrayList<String> arrayList, WithSymbolActivity withSymbolActivity, String headerName, Callback callback) {
        return Companion.newInstance(arrayList, withSymbolActivity, headerName, callback);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * headerName is kept in header. arrayList becomes the symbol list handed to the adapter.
         */
        public final SymbolSetFragment newInstance(ArrayList<String> arrayList, WithSymbolActivity withSymbolActivity, String headerName, Callback callback) {
            SymbolSetFragment fragment = new SymbolSetFragment();
            Bundle args = new Bundle();
            args.putStringArrayList("symbols", arrayList);
            args.putString("header", headerName);
            fragment.symbols = arrayList;
            fragment.setActivity(withSymbolActivity);
            fragment.header = headerName;
            fragment.passInterface = callback;
            fragment.setArguments(args);
            return fragment;
        }
    }
}
