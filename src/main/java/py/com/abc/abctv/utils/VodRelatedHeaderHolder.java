/*
 * Holds player-control views that Butter Knife fills by id through the generated
 * VodRelatedHeaderHolder_ViewBinding. The @Nullable fields are looked up as optional and may stay
 * null; the rest must exist in the bound layout.
 */
package py.com.abc.abctv.utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import py.com.abc.abctv.R;

public class VodRelatedHeaderHolder {
    @Nullable
    @BindView(R.id.playerControlsPlayerButtonsContainer)
    public LinearLayout linearLayoutButtonsContainer;
    @Nullable
    @BindView(R.id.playerControlesSeccionTitle)
    public TextView textViewSeccion;
    @Nullable
    @BindView(R.id.playerControlesVideoDescription)
    public TextView textViewTitulo;
    @Nullable
    @BindView(R.id.playerControlesSeccionDate)
    public TextView textViewDate;

    @Nullable
    @BindView(R.id.playerControlsBackgroundImageView)
    public ImageView imageViewBackground;
    /**
     * The five control buttons are required, and binding fails if any one is missing from the
     * layout.
     */
    @BindView(R.id.playerControlsRewind)
    public ImageView imageViewRewind;
    @BindView(R.id.playerControlsForward)
    public ImageView imageViewForward;
    @BindView(R.id.playerControlsPlayPause)
    public ImageView imageViewPlayPause;
    @BindView(R.id.playerControlsFullScreen)
    public ImageView imageViewFullScreen;
    @BindView(R.id.playerControlsShare)
    public ImageView imageViewShare;
}
