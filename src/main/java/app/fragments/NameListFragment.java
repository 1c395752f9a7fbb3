package app.fragments;

import android.os.Bundle;

import com.quaroria.autonickname.activities.RandomNamesActivity;
import com.quaroria.autonickname.datalayers.models.NicknamesModel;

import java.util.ArrayList;

import app.interfaces.Callback;
import nicknames.ui.NicknameListAdapter;

/**
 * One tab of random names, newest first. newInstance sets the fields directly and keeps the list
 * and header in the arguments, from which onCreate takes them back, with the host activity as
 * activity and callback, when the system rebuilds the fragment.
 */
public final class NameListFragment extends GridListFragment<NicknameListAdapter> {
    private RandomNamesActivity activity;
    private ArrayList<NicknamesModel> names = new ArrayList<>();
    private String header;
    private Callback callback;

    public static NameListFragment newInstance(ArrayList<NicknamesModel> list, RandomNamesActivity activity, String header, Callback callback) {
        NameListFragment fragment = new NameListFragment();
        fragment.names = list;
        fragment.activity = activity;
        fragment.header = header;
        fragment.callback = callback;
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putString("header", header);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        if (activity == null) {
            activity = (RandomNamesActivity) requireActivity();
            callback = activity;
            names = (ArrayList<NicknamesModel>) requireArguments().getSerializable("list");
            header = requireArguments().getString("header");
        }
        super.onCreate(bundle);
    }

    @Override
    NicknameListAdapter createAdapter() {
        return new NicknameListAdapter(activity, names, header, callback);
    }

    @Override
    void showGridIcon(boolean grid) {
        activity.setGridIcon(grid);
    }

    /** Puts the name at the top and scrolls to it. */
    public void addNickname(NicknamesModel model) {
        adapter.addNickname(model);
        binding.recyclerView.scrollToPosition(0);
    }

    public void toggleGrid() {
        flipSpanCount();
    }
}
