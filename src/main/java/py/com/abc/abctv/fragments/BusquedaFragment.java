/*
 * Builds the search view and connects three inputs to the presenter: the adapter's load-more
 * emitter, its refresh emitter and the keyboard search action. It then shows what the presenter
 * sends back, with showResults replacing the list and showMore appending to it. Injection and
 * presenter.setView both happen before any of these listeners exists.
 */
package py.com.abc.abctv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.softw4re.views.InfiniteListView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import py.com.abc.abctv.R;
import py.com.abc.abctv.adapters.BuscadorVodAdapter;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.presenters.BusquedaPresenter;
import py.com.abc.abctv.presenters.BusquedaView;

/**
 * Busqueda de videos: el termino escrito va al presenter; el final de la lista pide la pagina
 * siguiente y el refresh busca de nuevo.
 */
public class BusquedaFragment extends Fragment implements BusquedaView {

    @Inject
    BusquedaPresenter presenter;

    @BindView(R.id.busquedaEditText)
    EditText editTextBusqueda;

    @BindView(R.id.busquedaListView)
    InfiniteListView infiniteListView;

    private BuscadorVodAdapter buscadorVodAdapter;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_busqueda, container, false);
        ButterKnife.bind(this, rootView);
        AbcTvApp.instance.getApplicationComponent().inject(this);
        presenter.setView(this);

        buscadorVodAdapter = new BuscadorVodAdapter(getActivity(), new ArrayList<>());
        infiniteListView.setAdapter(buscadorVodAdapter);
        // The term is read from the field when the event fires, so the next page is requested for
        // whatever text is there now, even if search was never pressed for it.
        compositeDisposable.add(buscadorVodAdapter.emitter.subscribe(i -> presenter.searchMore(getTerm())));
        // A refresh makes the same call as the search key, with 0 as the second argument.
        compositeDisposable.add(buscadorVodAdapter.emitterRefresh.subscribe(i -> presenter.searchTerm(getTerm(), 0)));

        editTextBusqueda.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed by returning true. Any other action returns false
            // and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.searchTerm(getTerm(), 0);
                return true;
            }
            return false;
        });
        return rootView;
    }

    private String getTerm() {
        return editTextBusqueda.getText().toString();
    }

    @Override
    public void showResults(List<Video> videos) {
        buscadorVodAdapter.replaceWith(videos);
        // Ends the list's loading state once a full result set has arrived.
        infiniteListView.stopLoading();
    }

    @Override
    public void showMore(List<Video> videos) {
        // null: fallo la carga de la pagina siguiente
        if (videos != null) {
            buscadorVodAdapter.addAll(videos);
        }
        // Runs whether or not a page arrived, so a failed load still ends the loading state.
        infiniteListView.stopLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike dispose, clear leaves the container usable, so a later onCreateView on the same
        // fragment instance can add new subscriptions. It also stops the old adapter's emitters
        // from reaching the presenter.
        compositeDisposable.clear();
        presenter.onDestroy();
    }
}
