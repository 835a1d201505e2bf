/*
 * Lists related videos in a plain ArrayAdapter, drawing each row as a thumbnail, an uppercased
 * section and a title. Rows reuse recycled views through a holder kept in the view tag.
 * replaceWith swaps the whole content at once.
 */
package py.com.abc.abctv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import py.com.abc.abctv.R;
import py.com.abc.abctv.models.Video;

public class RelatedVodAdapter extends ArrayAdapter<Video> {

    public RelatedVodAdapter(@NonNull Context context,
                             @NonNull List<Video> videos) {
        // Resource 0 is passed because getView below inflates vod_related_item itself.
        super(context, 0, videos);
    }

    /**
     * ArrayAdapter's clear and addAll notify observers by default; the explicit call also covers
     * the case where that setting is off.
     */
    public void replaceWith(List<Video> videos) {
        super.clear();
        super.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        VodRelatedViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.vod_related_item, parent, false);

            viewHolder = new VodRelatedViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (VodRelatedViewHolder) convertView.getTag();
        }

        // getItem reads the ArrayAdapter's own list, which replaceWith refills.
        Video video = getItem(position);

        // The catch covers a null video, whose getThumbUrl call throws, and an empty path, which
        // Picasso rejects. A null URL does not throw.
        try {
            Picasso.with(this.getContext())
                    .load( video.getThumbUrl() )
                    .fit()
                    .into(viewHolder.imageView);
        }
        catch(Exception ex) {
            // sin miniatura válida: limpiar la imagen reciclada
            viewHolder.imageView.setImageBitmap(null);
        }

        if (video != null && video.getSeccion() != null) {
            // Locale.ROOT makes the uppercase section the same for every device language.
            viewHolder.textViewSeccion.setText(video.getSeccion().toUpperCase(Locale.ROOT));
        }
        else {
            viewHolder.textViewSeccion.setText("");
        }

        if (video != null && video.getTitulo() != null) {
            viewHolder.textViewTitulo.setText(video.getTitulo());
        }
        else {
            viewHolder.textViewTitulo.setText("");
        }

        return convertView;
    }

    public static class VodRelatedViewHolder {
        @BindView(R.id.vodRelatedSeccion)
        TextView textViewSeccion;

        @BindView(R.id.vodRelatedTitulo)
        TextView textViewTitulo;

        @BindView(R.id.vodRelatedImageView)
        ImageView imageView;

        public VodRelatedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
