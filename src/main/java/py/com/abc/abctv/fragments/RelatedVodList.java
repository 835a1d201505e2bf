/*
 * The constructor does all the wiring. It inflates and fills a header, binds one holder class to
 * both the header and the fixed-controls container, and points both control sets at the same
 * Playable. It also installs the related-video adapter and click handler and shows or hides the
 * fixed controls as the list scrolls. setPlaying is the only later call, and it keeps the two
 * play/pause icons in step.
 */
package py.com.abc.abctv.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import py.com.abc.abctv.R;
import py.com.abc.abctv.adapters.RelatedVodAdapter;
import py.com.abc.abctv.events.PlayVod;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.utils.Playable;
import py.com.abc.abctv.utils.VodRelatedHeaderHolder;

/**
 * The part both player fragments share: the header with the video's data and the controls, the
 * fixed copy of the controls shown while the header is scrolled away, and the related videos.
 */
class RelatedVodList {

    private final VodRelatedHeaderHolder header = new VodRelatedHeaderHolder();
    private final VodRelatedHeaderHolder fixedControls = new VodRelatedHeaderHolder();

    RelatedVodList(Playable playable, Video video, ListView listView, LinearLayout fixedControlsContainer, List<Video> related) {
        // Inflated with the list as parent to get its layout params, but not attached.
        // addHeaderView attaches it further down.
        View headerView = LayoutInflater.from(listView.getContext()).inflate(R.layout.vod_related_header, listView, false);
        ButterKnife.bind(header, headerView);
        // The same holder class is bound to a second view tree, so the fixed-controls container
        // must provide every view the holder requires.
        ButterKnife.bind(fixedControls, fixedControlsContainer);
        setupControls(header, playable, video);
        setupControls(fixedControls, playable, video);

        header.textViewSeccion.setText(video.getSeccion());
        header.textViewTitulo.setText(video.getTitulo());
        header.textViewDate.setText(video.getFecha());
        // A blank URL leaves the header background as the layout defines it. The header is freshly
        // inflated and never recycled, so there is nothing to clear.
        if (video.getThumbUrl() != null && video.getThumbUrl().trim().length() > 0) {
            Picasso.with(listView.getContext()).load(video.getThumbUrl()).fit().centerCrop().into(header.imageViewBackground);
        }

        // The header cannot be selected. It is added before setAdapter, which older Android
        // versions require for header views.
        listView.addHeaderView(headerView, null, false);
        listView.setAdapter(new RelatedVodAdapter(listView.getContext(), related));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The header occupies position 0, so the item is read through the parent rather than
            // as an index into related. For example, position 1 maps to related.get(0).
            Video relatedVideo = (Video) parent.getItemAtPosition(position);
            EventBus.getDefault().post(new PlayVod(relatedVideo.getVideoId(), relatedVideo.getFuente(), null, relatedVideo.getThumbUrl(), relatedVideo));
        });

        // Los controles fijos se muestran cuando el header sale de la pantalla.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem stays 0 while any part of the header is on screen. From 1
                // onward the header has scrolled off, and the fixed controls appear.
                fixedControlsContainer.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private static void setupControls(VodRelatedHeaderHolder holder, Playable playable, Video video) {
        // All control sets call the same Playable, so a tap on either copy does the same thing.
        holder.imageViewPlayPause.setOnClickListener(playable::playPauseClick);
        holder.imageViewForward.setOnClickListener(playable::forwardClick);
        holder.imageViewRewind.setOnClickListener(playable::reverseClick);
        holder.imageViewFullScreen.setOnClickListener(playable::fullScreenClick);
        // Shares the article URL as plain text through a chooser titled with the video's title.
        holder.imageViewShare.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, video.getUrlArticulo());
            v.getContext().startActivity(Intent.createChooser(share, video.getTitulo()));
        });
    }

    /**
     * Sets the same icon on both control sets so they never show different states.
     */
    void setPlaying(boolean playing) {
        int icon = playing ? R.mipmap.ic_pause : R.mipmap.ic_play;
        header.imageViewPlayPause.setImageResource(icon);
        fixedControls.imageViewPlayPause.setImageResource(icon);
    }
}
