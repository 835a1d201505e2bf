/*
 * Reads one day's items from the fragment arguments and lists them vertically in a RecyclerView
 * through GrillaAdapter.
 */
package py.com.abc.abctv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import py.com.abc.abctv.R;
import py.com.abc.abctv.adapters.GrillaAdapter;
import py.com.abc.abctv.models.ItemGrilla;

/**
 * Programas de un dia de la grilla, recibidos en los argumentos "dia" y "grilla".
 */
public class GrillaDiaFragment extends Fragment {

    @BindView(R.id.grillaDiaRecyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.grilla_dia_fragment_layout, container, false);
        ButterKnife.bind(this, rootView);

        @SuppressWarnings("unchecked")
        List<ItemGrilla> grilla = (List<ItemGrilla>) getArguments().getSerializable("grilla");
        // Without a layout manager, the RecyclerView lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new GrillaAdapter(grilla, getContext()));
        return rootView;
    }
}
