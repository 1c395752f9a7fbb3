package app.fragments;

import android.os.Bundle;

import com.quaroria.autonickname.activities.RandomNamesActivity;
import com.quaroria.autonickname.datalayers.models.NicknamesModel;

import java.util.ArrayList;

import app.interfaces.Callback;
import nicknames.ui.NicknameListAdapter;

/**
 * One tab of random names, newest first. newInstance sets the fields directly; the arguments
 * bundle stays empty.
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
        fragment.setArguments(new Bundle());
        return fragment;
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
