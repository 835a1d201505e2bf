/*
 * Shows video search results in an infinitely scrolling list and turns user actions into events.
 * Rows are drawn through a holder stored in the view tag, which getView reuses with recycled
 * views. replaceWith swaps the whole result set at once. Requests for more results and
 * pull-to-refresh are not handled here; they are published on two RxJava subjects. A tap posts a
 * PlayVod event on the default EventBus for whatever screen plays the video.
 */
package py.com.abc.abctv.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.softw4re.views.InfiniteListAdapter;
import com.squareup.picasso.Picasso;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import py.com.abc.abctv.R;
import py.com.abc.abctv.events.PlayVod;
import py.com.abc.abctv.models.Video;

public class BuscadorVodAdapter extends InfiniteListAdapter<Video> {

    /**
     * Fires on each load-more request. The value is always 1, so subscribers react only to the
     * emission itself. A PublishSubject delivers only to observers subscribed at that moment, so a
     * late subscriber misses earlier requests.
     */
    public PublishSubject<Integer> emitter = PublishSubject.create();
    public PublishSubject<Integer> emitterRefresh = PublishSubject.create();

    /**
     * Holds the list passed to the constructor by reference; getAllData returns it.
     */
    private ArrayList<Video> videos;

    public BuscadorVodAdapter(@NonNull Activity activity,
                              @NonNull ArrayList<Video> videos) {
        super(activity, R.layout.vod_related_item, videos);

        this.videos = videos;
    }

    /**
     * Replaces the videos in both the superclass and the own list with the given ones, then
     * triggers a redraw.
     */
    public void replaceWith(List<Video> videos) {
        super.clear();
        super.addAll(videos);

        // mantener sincronizada la lista propia
        this.videos.clear();
        this.videos.addAll(videos);

        super.notifyDataSetChanged();
    }

    public ArrayList<Video> getAllData() {
        return videos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VodRelatedViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.vod_related_item, parent, false);

            viewHolder = new VodRelatedViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so no view lookup is repeated.
            viewHolder = (VodRelatedViewHolder) convertView.getTag();
        }

        final Video video = getItem(position);

        // A thumbnail URL made only of spaces, such as "  ", trims to length 0 and counts as
        // missing.
        if (video != null && video.getThumbUrl() != null && video.getThumbUrl().trim().length() > 0) {
            Picasso.with(this.getContext())
                    .load(video.getThumbUrl())
                    .fit()
                    .into(viewHolder.imageView);
        }
        else {
            // sin miniatura: limpiar la imagen reciclada
            viewHolder.imageView.setImageBitmap(null);
        }

        if (video != null && video.getSeccion() != null) {
            // Locale.ROOT keeps the uppercase result independent of the device language.
            viewHolder.textViewSeccion.setText(video.getSeccion().toUpperCase(Locale.ROOT));
        } else {
            viewHolder.textViewSeccion.setText("");
        }

        if (video != null && video.getTitulo() != null) {
            viewHolder.textViewTitulo.setText(video.getTitulo());
        } else {
            viewHolder.textViewTitulo.setText("");
        }

        return convertView;
    }

    @Override
    public void onNewLoadRequired() {
        // avisa a los suscriptores que se necesita cargar más resultados
        emitter.onNext(1);
    }

    @Override
    public void onRefresh() {
        emitterRefresh.onNext(1);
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

    @Override
    public void onItemClick(int position) {
        // The values sent beside the Video are read from it, and the third slot is always null
        // here.
        Video video = getItem(position);
        EventBus.getDefault().post(new PlayVod(video.getVideoId(),
                                        video.getFuente(),
                                        null,
                                        video.getThumbUrl(), video));
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
