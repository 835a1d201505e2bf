/*
 * onCreateViewHolder inflates one card per holder. onBindViewHolder fills that card's title,
 * thumbnail and click action from the video at its position, and getItemCount reports the size of
 * the list the caller passed in.
 */
package py.com.abc.abctv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import py.com.abc.abctv.R;
import py.com.abc.abctv.events.PlayVod;
import py.com.abc.abctv.models.Video;

/**
 * Horizontal row of the videos of one section; a tap posts PlayVod for that video.
 */
public class VodAdapter extends RecyclerView.Adapter<VodAdapter.ViewHolder> {

    private List<Video> videos;
    private Context context;

    public VodAdapter(List<Video> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent so it gets the parent's layout params, but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.vod_cardview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Video video = videos.get(position);
        holder.textView.setText(video.getTitulo());

        // A blank URL such as "  " trims to length 0 and clears the image. Without this, a
        // recycled card would keep the previous video's thumbnail.
        if (video.getThumbUrl() != null && video.getThumbUrl().trim().length() > 0) {
            Picasso.with(context).load(video.getThumbUrl()).fit().into(holder.imageView);
        } else {
            holder.imageView.setImageBitmap(null);
        }

        // The listener is reassigned on every bind, so a tap posts the video now at this position.
        // PlayVod receives null in its titulo slot.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new PlayVod(video.getVideoId(),
                video.getFuente(),
                null,
                video.getThumbUrl(), video)));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vodCardViewImageView) ImageView imageView;
        @BindView(R.id.vodCardViewTitulo) TextView textView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
