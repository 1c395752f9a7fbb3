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

import com.common.module.view.CustomRecyclerView;
import com.quaroria.autonickname.activities.WithSymbolActivity;

import java.util.ArrayList;

import app.interfaces.Callback;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows a set of symbols in a grid that switches between one and three columns. newInstance sets
 * the fields directly and keeps the symbols and name in the arguments, from which onCreate takes
 * them back, with the host activity as activity and callback, when the system rebuilds the
 * fragment.
 */
public final class SymbolSetFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    private WithSymbolActivity activity;
    private ListBinding binding;
    private GridLayoutManager layoutManager;
    private ArrayList<String> symbols = new ArrayList<>();
    private String edtName;
    private SymbolListAdapter adapter;
    private Callback passInterface;

    public static final /* synthetic */ void access$setEdtName$p(SymbolSetFragment symbolSetFragment, String str) {
        symbolSetFragment.edtName = str;
    }

    public static final /* synthetic */ void access$setSymbols$p(SymbolSetFragment symbolSetFragment, ArrayList arrayList) {
        symbolSetFragment.symbols = arrayList;
    }

    public static final /* synthetic */ void access$setPassInterface$p(SymbolSetFragment symbolSetFragment, Callback callback) {
        symbolSetFragment.passInterface = callback;
    }

    // Keeps the activity's layout icon in sync with the current span count.
    private void updateSpanState() {
        GridLayoutManager gridLayoutManager = this.layoutManager;
        // A null layout manager takes the grid branch, so the icon then shows the multi-column
        // state.
        if (gridLayoutManager != null && gridLayoutManager.getSpanCount() == 1) {
            WithSymbolActivity withSymbolActivity2 = this.activity;
            if (withSymbolActivity2 != null) {
                withSymbolActivity2.setLayoutIcon(false);
            }
        } else {
            WithSymbolActivity withSymbolActivity3 = this.activity;
            if (withSymbolActivity3 != null) {
                withSymbolActivity3.setLayoutIcon(true);
            }
        }

        SymbolListAdapter adapter = this.adapter;
        if (adapter != null) {
            int i = 0;
            if (adapter != null) {
                i = adapter.getItemCount();
            }
            // Rebinds all rows so they are laid out for the new column count. With no items the
            // range is empty.
            adapter.notifyItemRangeChanged(0, i);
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
        // The adapter is built only when activity, name and callback are all set. Otherwise the
        // RecyclerView gets a null adapter.
        if (withSymbolActivity != null && edtName != null && passInterface != null) {
            symbolListAdapter = new SymbolListAdapter(withSymbolActivity, symbols, edtName, passInterface);
        }
        this.adapter = symbolListAdapter;
        ListBinding listBinding = this.binding;
        RecyclerView mainRecyclerView = listBinding != null ? listBinding.recyclerView : null;
        if (mainRecyclerView != null) {
            mainRecyclerView.setLayoutManager(this.layoutManager);
        }
        ListBinding listBinding2 = this.binding;
        CustomRecyclerView customRecyclerView = listBinding2 != null ? listBinding2.recyclerView : null;
        if (customRecyclerView != null) {
            customRecyclerView.setAdapter(this.adapter);
        }
        ListBinding listBinding3 = this.binding;
        RecyclerView mainRecyclerView2 = listBinding3 != null ? listBinding3.recyclerView : null;
        if (mainRecyclerView2 != null) {
            // Declares that the RecyclerView's own size does not depend on its adapter contents.
            // Item changes then do not force a relayout of the list view itself.
            mainRecyclerView2.setHasFixedSize(true);
        }

    }

    // Switches between a single-column list and a three-column grid.
    public final void toggleSpanCount() {
        GridLayoutManager gridLayoutManager = this.layoutManager;
        // Any span count other than 1 goes to 1, so the toggle always alternates between 1 and 3.
        if (gridLayoutManager != null && gridLayoutManager.getSpanCount() == 1) {
            GridLayoutManager gridLayoutManager2 = this.layoutManager;
            if (gridLayoutManager2 != null) gridLayoutManager2.setSpanCount(3);

            WithSymbolActivity withSymbolActivity = this.activity;
            if (withSymbolActivity != null) withSymbolActivity.setLayoutIcon(true);
        } else {
            GridLayoutManager gridLayoutManager3 = this.layoutManager;
            if (gridLayoutManager3 != null) gridLayoutManager3.setSpanCount(1);

            WithSymbolActivity withSymbolActivity2 = this.activity;
            if (withSymbolActivity2 != null) withSymbolActivity2.setLayoutIcon(false);
        }

        SymbolListAdapter adapter = this.adapter;
        if (adapter != null) {
            int i = 0;
            if (adapter != null) i = adapter.getItemCount();
            adapter.notifyItemRangeChanged(0, i);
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
            this.edtName = requireArguments().getString("edtName");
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

    public static SymbolSetFragment newInstance(ArrayList<String> arrayList, WithSymbolActivity withSymbolActivity, String str, Callback callback) {
        return Companion.newInstance(arrayList, withSymbolActivity, str, callback);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * str becomes edtName. arrayList becomes the symbol list handed to the adapter.
         */
        public final SymbolSetFragment newInstance(ArrayList<String> arrayList, WithSymbolActivity withSymbolActivity, String str, Callback callback) {
            SymbolSetFragment withSymbolCNP1 = new SymbolSetFragment();
            Bundle args = new Bundle();
            args.putStringArrayList("symbols", arrayList);
            args.putString("edtName", str);
            SymbolSetFragment.access$setSymbols$p(withSymbolCNP1, arrayList);
            withSymbolCNP1.setActivity(withSymbolActivity);
            SymbolSetFragment.access$setEdtName$p(withSymbolCNP1, str);
            SymbolSetFragment.access$setPassInterface$p(withSymbolCNP1, callback);
            withSymbolCNP1.setArguments(args);
            return withSymbolCNP1;
        }
    }
}
