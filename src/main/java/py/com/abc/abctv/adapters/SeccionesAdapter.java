/*
 * Shows sections as cards, each with a title and its own horizontal RecyclerView of videos. Every
 * bind builds a fresh VodAdapter and layout manager from the section's video list, so the nested
 * row always matches the section now bound to the card. The section list is kept by reference and
 * read at bind time.
 */
package py.com.abc.abctv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import py.com.abc.abctv.R;
import py.com.abc.abctv.models.Seccion;

public class SeccionesAdapter extends RecyclerView.Adapter<SeccionesAdapter.ViewHolder> {

    private List<Seccion> secciones;
    private Context context;

    public SeccionesAdapter(List<Seccion> secciones, Context context) {
        this.secciones = secciones;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return secciones.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.secciones_cardview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null section is drawn with an empty title and no nested list.
        final Seccion seccion = secciones.get(position);

        if(seccion != null && seccion.getTitulo()!=null) {
            holder.textView.setText(seccion.getTitulo());
        } else {
            holder.textView.setText("");
        }

        // The inner adapter and layout manager are set only when the section has at least one
        // video; otherwise a recycled row drops the previous section's list.
        if(seccion != null && seccion.getVideos() != null && seccion.getVideos().size()>0) {
            // A new adapter is built on every bind, even when the card shows the same section
            // again.
            VodAdapter vodAdapter = new VodAdapter(seccion.getVideos(), context);
            holder.recyclerView.setAdapter(vodAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // setLayoutManager replaces any manager left over from an earlier bind.
            holder.recyclerView.setLayoutManager(layoutManager);
        } else {
            holder.recyclerView.setAdapter(null);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seccionesCardViewTitulo) TextView textView;
        @BindView(R.id.seccionesCardViewRecycler) RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
