package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ListBinding;

import com.quaroria.autonickname.activities.RandomNamesActivity;
import com.quaroria.autonickname.datalayers.models.NicknamesModel;

import java.util.ArrayList;

import app.interfaces.Callback;
import nicknames.ui.NicknameListAdapter;

/**
 * One tab of random names, newest first, in a grid that switches between one and two columns.
 * newInstance sets the fields directly; the arguments bundle stays empty.
 */
public final class NameListFragment extends Fragment {
    private RandomNamesActivity activity;
    private ArrayList<NicknamesModel> names = new ArrayList<>();
    private String header;
    private Callback callback;
    private ListBinding binding;
    private GridLayoutManager layoutManager;
    private NicknameListAdapter adapter;

    public static NameListFragment newInstance(ArrayList<NicknamesModel> list, RandomNamesActivity activity, String header, Callback callback) {
        NameListFragment fragment = new NameListFragment();
        fragment.names = list;
        fragment.activity = activity;
        fragment.header = header;
        fragment.callback = callback;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ListBinding.inflate(getLayoutInflater());
        layoutManager = new GridLayoutManager(activity, 2);
        adapter = new NicknameListAdapter(activity, names, header, callback);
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
        activity.setGridIcon(layoutManager.getSpanCount() != 1);
    }

    /** Puts the name at the top and scrolls to it. */
    public void addNickname(NicknamesModel model) {
        adapter.addNickname(model);
        binding.recyclerView.scrollToPosition(0);
    }

    public void toggleGrid() {
        if (layoutManager == null) return;
        layoutManager.setSpanCount(layoutManager.getSpanCount() == 1 ? 2 : 1);
        activity.setGridIcon(layoutManager.getSpanCount() != 1);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
