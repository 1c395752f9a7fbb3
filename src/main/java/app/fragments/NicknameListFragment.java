package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ListBinding;

import com.quaroria.autonickname.activities.AutoGenerateActivity;
import com.quaroria.autonickname.datalayers.models.NicknamesModel;

import java.util.ArrayList;

import app.interfaces.SaveClickListener;
import nicknames.ui.NicknameAdapter;

/**
 * One tab of generated nicknames, in a grid that switches between one and two columns. create sets
 * the fields directly; the arguments bundle stays empty.
 */
public final class NicknameListFragment extends Fragment {
    private AutoGenerateActivity activity;
    private ArrayList<NicknamesModel> nicknames = new ArrayList<>();
    private SaveClickListener listener;
    private ListBinding binding;
    private GridLayoutManager layoutManager;
    private NicknameAdapter adapter;

    public static NicknameListFragment create(ArrayList<NicknamesModel> list, AutoGenerateActivity activity, SaveClickListener listener) {
        NicknameListFragment fragment = new NicknameListFragment();
        fragment.nicknames = list;
        fragment.activity = activity;
        fragment.listener = listener;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ListBinding.inflate(getLayoutInflater());
        // Starts as a two-column grid; toggleGridLayout flips between 1 and 2.
        layoutManager = new GridLayoutManager(activity, 2);
        adapter = new NicknameAdapter(activity, nicknames, listener);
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
        // Re-syncs the activity's grid icon with this tab's span count.
        activity.setGridIcon(layoutManager.getSpanCount() != 1);
    }

    /** Redraws after the activity emptied the shared list. */
    public void clearData() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void updateData(ArrayList<NicknamesModel> list) {
        nicknames = list;
        if (adapter != null) adapter.setNicknames(list);
    }

    public void toggleGridLayout() {
        if (layoutManager == null) return;
        layoutManager.setSpanCount(layoutManager.getSpanCount() == 1 ? 2 : 1);
        activity.setGridIcon(layoutManager.getSpanCount() != 1);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
