/*
 * Lists schedule entries as cards in a RecyclerView, each showing a time range, an optional color
 * tint and an image. The adapter keeps the list it was given by reference, so a caller that
 * changes the list must notify the adapter. Images load from Picasso's cache first and fall back
 * to the network only when that fails.
 */
package py.com.abc.abctv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import py.com.abc.abctv.R;
import py.com.abc.abctv.models.ItemGrilla;

public class GrillaAdapter extends RecyclerView.Adapter<GrillaAdapter.ViewHolder> {

    private List<ItemGrilla> lista;
    private Context context;

    public GrillaAdapter(List<ItemGrilla> lista, Context context) {
        this.lista = lista;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grilla_card_view, parent, false);
        return new GrillaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ItemGrilla itemGrilla = lista.get(position);
        // For inicio "20:00" and fin "21:00" the text reads "20:00 a 21:00". A null part is
        // printed as "null".
        holder.textView.setText(itemGrilla.getInicio() + " a " + itemGrilla.getFin());

        // Only a value like "#1a2b3c" is applied: a hash followed by six more characters. The
        // check covers only the prefix and the length, and leaves the digits to parseColor. DARKEN
        // keeps, for each channel, the darker of the filter color and the background.
        if (itemGrilla.getColor()!=null && itemGrilla.getColor().startsWith("#") && itemGrilla.getColor().length()==7) {
            holder.view.getBackground().setColorFilter(Color.parseColor(itemGrilla.getColor().toUpperCase(Locale.ROOT)), PorterDuff.Mode.DARKEN);
        } else {
            // A recycled card must not keep the tint of the item it showed before.
            holder.view.getBackground().clearColorFilter();
        }

        // primero intenta desde la caché; si falla, descarga la imagen
        Picasso.with(context)
                .load(itemGrilla.getImagen())
                .resize(371, 209)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(holder.imageView, new Callback() {
                    // Nothing more to do when the cached image loads.
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // Runs when the OFFLINE request finds no cached copy or fails. This retry
                        // has no network policy, so it may download the image, at the same 371 by
                        // 209 size.
                        Picasso.with(context)
                                .load(itemGrilla.getImagen())
                                .resize(371, 209)
                                .into(holder.imageView);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grillaCardViewViewColor)
        View view;
        @BindView(R.id.grillaCardViewImageView)
        ImageView imageView;
        @BindView(R.id.grillaCardViewHourTextView)
        TextView textView;

        public ViewHolder(View view) {
            super(view);
             ButterKnife.bind(this, view);
        }
    }
}
