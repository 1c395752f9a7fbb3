package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListBinding;

/**
 * A tab holding one list in a grid that starts with two columns and switches between one and two;
 * the activity's grid icon follows the column count.
 */
abstract class GridListFragment<A extends RecyclerView.Adapter<?>> extends Fragment {
    ListBinding binding;
    GridLayoutManager layoutManager;
    A adapter;

    abstract A createAdapter();

    abstract void showGridIcon(boolean grid);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ListBinding.inflate(getLayoutInflater());
        layoutManager = new GridLayoutManager(requireContext(), 2);
        adapter = createAdapter();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-syncs the activity's grid icon with this tab's column count.
        showGridIcon(layoutManager.getSpanCount() != 1);
    }

    void flipSpanCount() {
        if (layoutManager == null) return;
        layoutManager.setSpanCount(layoutManager.getSpanCount() == 1 ? 2 : 1);
        showGridIcon(layoutManager.getSpanCount() != 1);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
