/*
 * Runs a live video stream screen with a chat, a list of sections and a banner ad. onCreateView
 * binds the views, gets the Velbedex player for playerId, loads the ad and watches the Firebase
 * "vivo" node for a cover image. onResume picks the full-screen or normal layout from the display
 * size, auto-plays once on Wi-Fi and subscribes to the newest "liveChat" child; onPause detaches
 * the player and drops that subscription. Player callbacks set isPlaying and swap between the
 * play/pause control overlay and a full-area tap layer. Scrolling the section list animates the
 * video container's layout weight between 1 and 0.5, tracked by isHalfWidth and isAnimatingScreen,
 * while EventBus delivers orientation and section-refresh events between onStart and onStop.
 */
package py.com.abc.abctv.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ritesh.ratiolayout.RatioRelativeLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import py.com.abc.abctv.R;
import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.adapters.LiveChatAdapter;
import py.com.abc.abctv.adapters.SeccionesAdapter;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.events.ScreenOrientationEvent;
import py.com.abc.abctv.events.UpdateSecciones;
import py.com.abc.abctv.models.LiveMensaje;
import py.com.abc.abctv.models.Seccion;
import py.com.abc.abctv.repository.DataRepository;
import py.com.abc.abctv.utils.LiveChatRecyclerAnimator;

import timber.log.Timber;

import tv.velbedex.content.ContentDescriptor;
import tv.velbedex.content.ContentType;
import tv.velbedex.player.android.PlayerView;
import tv.velbedex.player.android.VelbedexPlayerFactory;
import tv.velbedex.player.api.BufferingListener;
import tv.velbedex.player.api.ChatAndSocialStreamData;
import tv.velbedex.player.api.ErrorListener;
import tv.velbedex.player.api.MetaData;
import tv.velbedex.player.api.MetaDataListener;
import tv.velbedex.player.api.PlayerListener;
import tv.velbedex.player.api.ProgressListener;
import tv.velbedex.player.api.VelbedexPlayer;

/**
 * Implements all five player listener interfaces, so attachPlayer can register this one instance
 * for every callback the player offers.
 */
public class MainFragment extends Fragment implements PlayerListener, ProgressListener, MetaDataListener, ErrorListener, BufferingListener {


    /**
     * True from attachPlayer until onPause; play and attachPlayer check it so listeners are set
     * and attach() is called once per attach cycle, and handleOnPause only touches the window
     * while it is set.
     */
    private boolean isAttached;


    @BindView(R.id.playerview)
    PlayerView playerView;

    @BindView(R.id.mainFragmentLiveFullScreen)
    ImageView imageViewFullScreen;

    @BindView(R.id.mainFragmentPlayerContainer)
    LinearLayout linearLayoutPlayerContainer;

    @BindView(R.id.mainFragmentCurrentShowImageContainer)
    RatioRelativeLayout ratioRelativeLayoutImageContainer;

    @BindView(R.id.controlContainer)
    RelativeLayout relativeLayoutControlContainer;

    @BindView(R.id.videoContainer)
    RatioRelativeLayout ratioRelativeLayoutVideoContainer;

    @BindView(R.id.mainFragmentprogressBar)
    ProgressBar progressBar;

    @BindView(R.id.mainFragmentPlayButton)
    ImageView imageViewButtonPlay;

    @BindView(R.id.mainFragmentRecyclerView)
    RecyclerView recyclerViewSecciones;

    /**
     * Full-area tap target shown while the controls are hidden; setGoneControlContainer and
     * setVisibleControlContainer always show exactly one of this layer and
     * relativeLayoutControlContainer.
     */
    @BindView(R.id.relativeTouchable)
    RelativeLayout relativeLayoutTouchable;

    @BindView(R.id.publisherAdView)
    PublisherAdView publisherAdView;

    @BindView(R.id.mainFragmentVivoImagen)
    ImageView imageViewVivoImagen;

    @BindView(R.id.relativeLayoutAd)
    RelativeLayout relativeLayoutAd;

    @BindView(R.id.chatRecycler)
    RecyclerView recyclerViewChat;

    /**
     * Chat input of the normal layout; its text moves to editTextLiveChatFull on entering full
     * screen and back on leaving, so a draft survives the switch.
     */
    @BindView(R.id.fullScreenLiveChatEdit)
    EditText editTextLiveChat;

    @BindView(R.id.fullScreenLiveChatEditFull)
    EditText editTextLiveChatFull;

    @BindView(R.id.chatLinearContainer)
    LinearLayout linearLayoutChatContainer;

    @BindView(R.id.chatLinearContainerFull)
    LinearLayout linearLayoutChatContainerFull;

    @BindView(R.id.fullScreenButtonSend)
    Button buttonSendComment;

    @BindView(R.id.fullScreenButtonSendFull)
    Button buttonSendCommentFull;

    /**
     * Read for its "imagen" child, which holds the cover image URL.
     */
    private DatabaseReference vivoDatabaseReference;
    /**
     * New messages are pushed under this node, and onResume subscribes to its last child.
     */
    private DatabaseReference chatDatabaseReference;
    // Added with each view and removed in onDestroyView.
    private ValueEventListener vivoEventListener;

    /**
     * Starts empty; only childEventListener appends messages to it.
     */
    private LiveChatAdapter liveChatAdapter;

    /**
     * Built once per view in setupChatDataListener and attached in onResume.
     */
    private ChildEventListener childEventListener;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    DataRepository dataRepository;

    /**
     * Set by onContentReady; onBufferingStarted shows the spinner only while it is true.
     */
    private boolean isContentReady;


    /**
     * Key passed to createVelbedexPlayer and written to the saved state under PLAYER_ID_KEY.
     */
    private String playerId;

    private VelbedexPlayerFactory velbedexPlayerFactory;
    private VelbedexPlayer velbedexPlayer;

    /**
     * Set while a width animation runs so the scroll listener starts no second one; both animators
     * clear it on end or cancel.
     */
    boolean isAnimatingScreen;
    /**
     * Follows the player callbacks onPlaying, onPaused and onStopped; the play button and the tap
     * layer choose their action by it.
     */
    boolean isPlaying;
    /**
     * True once the shrink animation has finished; onResume and disableFullScreen reapply the 0.5
     * weight while it is set.
     */
    boolean isHalfWidth = false;
    /**
     * Lets onResume start playback by itself at most once per retained instance.
     */
    private boolean isAutoPlayAlreadyExecuted = false;

    private static final String PLAYER_ID_KEY = "VELBEDEX_PLAYER_ID_KEY";

    private Handler handler;
    /**
     * Skips the first onChildAdded after each onResume, because a limitToLast(1) query first
     * delivers the existing newest message, not a new one.
     */
    private boolean isFirstFirebaseRecord = true;

    FirebaseAuth fireAuth;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Must run before any @BindView field is used in the steps below.
        ButterKnife.bind(this, rootView);
        // The retained instance keeps fields such as isAutoPlayAlreadyExecuted, isHalfWidth and
        // playerId across configuration changes.
        setRetainInstance(true);

        handler = new Handler();

        fireAuth = FirebaseAuth.getInstance();

        // Fills sharedPreferences and dataRepository; onResume relies on dataRepository through
        // getSeccionesData.
        AbcTvApp.instance.getApplicationComponent().inject(this);

        velbedexPlayerFactory = new VelbedexPlayerFactory(AbcTvApp.VELBEDEX_SDK_KEY, getActivity());
        // The first view gets a fresh random id; a new view of the retained instance gets the same
        // player back.
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
        }
        velbedexPlayer = velbedexPlayerFactory.createVelbedexPlayer(playerId);
        setupLayoutManager();
        listenScroll();
        setupClickListeners();


        // Builds an ad request with one registered test device id and loads it into the banner.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("34FDED713EF3D435AC1B1F1EACAA263D")
                .build();
        publisherAdView.loadAd(adRequest);


        FirebaseDatabase fireDb = FirebaseDatabase.getInstance();
        vivoDatabaseReference = fireDb.getReference("vivo");
        chatDatabaseReference = fireDb.getReference("liveChat");

        // The returned listener is kept in vivoEventListener so onDestroyView can remove it.
        setupFirebaseDbListener();


        liveChatAdapter = new LiveChatAdapter(AbcTvApp.instance, new ArrayList<>());
        recyclerViewChat.setAdapter(liveChatAdapter);
        // Custom animator for items added to the chat list.
        recyclerViewChat.setItemAnimator(new LiveChatRecyclerAnimator(AbcTvApp.instance));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AbcTvApp.instance);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewChat.setLayoutManager(linearLayoutManager);

        // Only builds the listener; it starts receiving data in onResume.
        setupChatDataListener();


        //SETUP LISTENERS
        imageViewFullScreen.setOnClickListener(v -> {
            // Requests landscape and applies the full-screen layout at once instead of waiting for
            // the orientation event.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            enableFullScreen();
        });


        editTextLiveChat.setOnEditorActionListener((v, actionId, event) -> {
            // Copies the text to the other field on every editor action so both fields hold the
            // same draft; returning false leaves each action unconsumed, so the platform's default
            // handling still runs.
            editTextLiveChatFull.setText(v.getText());

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendComment();
                return false;
            }
            return false;
        });

        editTextLiveChatFull.setOnEditorActionListener((v, actionId, event) -> {
            // Mirror of the listener above, copying in the other direction.
            editTextLiveChat.setText(v.getText());

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendComment();
                return false;
            }
            return false;
        });

        buttonSendComment.setOnClickListener(v -> {
            // Both send buttons share sendComment, which picks whichever field holds text.
            sendComment();
        });

        buttonSendCommentFull.setOnClickListener(v -> {
            sendComment();
        });


        return rootView;
    }

    /**
     * Compares the default display's pixel width and height, so 1920 x 1080 gives true and 1080 x
     * 1920 or a square display gives false.
     */
    private boolean isLandscape() {
        WindowManager wm = (WindowManager) AbcTvApp.instance.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x > size.y;
    }


    /**
     * Only onChildAdded acts; changes, removals, moves and cancellation are ignored.
     */
    private void setupChatDataListener() {
        childEventListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

                if (isFirstFirebaseRecord) {
                    isFirstFirebaseRecord = false;
                } else {
                    // Maps the child onto LiveMensaje and appends it to the adapter, which the
                    // list shows with the custom animator.
                    LiveMensaje liveMensaje = dataSnapshot.getValue(LiveMensaje.class);
                    liveChatAdapter.addMensaje(liveMensaje);
                }

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

    }


    /**
     * With no signed-in Firebase user it only opens LoginFragment as a dialog and sends nothing;
     * otherwise it pushes one LiveMensaje, clears both inputs and logs the event.
     */
    private void sendComment() {

        FirebaseUser user = fireAuth.getCurrentUser();

        if (user == null) {

            LoginFragment loginFragment = new LoginFragment();
            loginFragment.show(getChildFragmentManager(), "fragment_login");

        } else {
            String message = getCommentMessage().trim();

            // Requires at least 3 characters after trimming: "  hi " trims to "hi", length 2, so
            // nothing is sent and the text stays in the fields.
            if (message.length() < 3) {
                return;
            }

            // Makes sure this user's own message, echoed back through onChildAdded, is shown even
            // if it is the first child event since onResume.
            isFirstFirebaseRecord = false;

            // push() creates a child with a new generated key, so each message gets its own entry
            // instead of overwriting another.
            DatabaseReference pushReference = chatDatabaseReference.push();
            LiveMensaje liveMensaje = new LiveMensaje();

            String uid = "";

            // Takes the uid from the "facebook.com" provider entry; if several entries match, the
            // last one wins, and with none the id stays empty.
            for (UserInfo userInfo : user.getProviderData()) {
                if (userInfo.getProviderId() != null && userInfo.getProviderId().equals("facebook.com")) {
                    uid = userInfo.getUid() != null ? userInfo.getUid() : "";

                }
            }

            // Builds a Graph picture URL from that provider id.
            liveMensaje.setProfilePic("https://graph.facebook.com/" + uid + "/picture?height=150");
            // Null display name and uid both fall back to "Anonimo".
            liveMensaje.setProfileName(user.getDisplayName() != null ? user.getDisplayName() : "Anonimo");
            liveMensaje.setUserId(user.getUid() != null ? user.getUid() : "Anonimo");
            liveMensaje.setMensaje(message);
            pushReference.setValue(liveMensaje);

            // Clears both fields because they mirror each other.
            editTextLiveChat.setText("");
            editTextLiveChatFull.setText("");

            hideKeyBoard();

            // Logs the hour of day, 0 to 23, at which the comment was sent.
            Answers.getInstance().logCustom(new CustomEvent("SendComment")
                    .putCustomAttribute("Nuevo Comentario hora", new DateTime().getHourOfDay()));
        }
    }


    /**
     * Prefers the normal field when its trimmed text has at least 2 characters, then the
     * full-screen field, else returns "": with "a" and "hello" it returns "hello". The returned
     * text is untrimmed; sendComment trims it.
     */
    private String getCommentMessage() {
        if (editTextLiveChat.getText().toString().trim().length() > 1) {
            return editTextLiveChat.getText().toString();
        } else if (editTextLiveChatFull.getText().toString().trim().length() > 1) {
            return editTextLiveChatFull.getText().toString();
        }
        return "";
    }

    private void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager)
                AbcTvApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The token of editTextLiveChat identifies the window whose soft keyboard is closed.
        inputManager.hideSoftInputFromWindow(editTextLiveChat.getWindowToken(), 0);

    }

    /**
     * Runs on the main thread because it changes views, and only arrives between onStart and
     * onStop while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenOrientationEvent event) {

        if (event.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enableFullScreen();
        } else {
            disableFullScreen();
        }

    }

    /**
     * Moves the draft into the full-screen field, hides the ad, section list and cover image,
     * stretches the video and player containers to fill the screen, and shows the full-screen
     * chat.
     */
    private void enableFullScreen() {
        hideKeyBoard();
        imageViewFullScreen.setVisibility(View.GONE);
        editTextLiveChatFull.setText(editTextLiveChat.getText());
        editTextLiveChat.setText("");
        // FLAG_FULLSCREEN hides the status bar; the cast requires the host to be a DrawerActivity
        // for the action bar to hide.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((DrawerActivity) getActivity()).getSupportActionBar().hide();
        relativeLayoutAd.setVisibility(View.GONE);
        recyclerViewSecciones.setVisibility(View.GONE);
        ratioRelativeLayoutImageContainer.setVisibility(View.GONE);

        // Zero width with weight 1 lets the video container take all spare width of its parent
        // row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        ratioRelativeLayoutVideoContainer.setLayoutParams(params);

        LinearLayout.LayoutParams paramsPlayer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutPlayerContainer.setLayoutParams(paramsPlayer);
        linearLayoutChatContainerFull.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses enableFullScreen and moves the draft back to the normal field; the video weight is
     * reset to 0.5 only in half-width mode, otherwise the weight-1 params stay and match the
     * unshrunk width.
     */
    private void disableFullScreen() {
        imageViewFullScreen.setVisibility(View.VISIBLE);
        editTextLiveChat.setText(editTextLiveChatFull.getText());
        editTextLiveChatFull.setText("");
        hideKeyBoard();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((DrawerActivity) getActivity()).getSupportActionBar().show();
        relativeLayoutAd.setVisibility(View.VISIBLE);
        recyclerViewSecciones.setVisibility(View.VISIBLE);
        ratioRelativeLayoutImageContainer.setVisibility(View.VISIBLE);

        if (isHalfWidth) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, .5f);
            ratioRelativeLayoutVideoContainer.setLayoutParams(params);
        }

        // Wrap-content height lets the ratio layout inside decide the player's height again.
        LinearLayout.LayoutParams paramsPlayer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutPlayerContainer.setLayoutParams(paramsPlayer);

        linearLayoutChatContainerFull.setVisibility(View.GONE);

    }


    private void handleOnPlaying() {
        // Keeps the display awake while the stream plays.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setPauseButton();
    }

    private void handleOnPause() {
        // Always hides the spinner; the window flag, icon and controls change only while attached
        // to a live activity. onPause clears isAttached before calling this, so from there only
        // the spinner is hidden.
        progressBar.setVisibility(View.GONE);

        if (isAttached && getActivity() != null) {

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setPlayButton();
            setVisibleControlContainer();
        }
    }

    private void setupFirebaseDbListener() {
        // On each change that has an "imagen" child, loads that URL into the cover image from
        // Picasso's cache only; onError retries it from the network.
        vivoEventListener = vivoDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChild("imagen")) {
                    DataSnapshot vivoImagen = dataSnapshot.child("imagen");
                    // Tries the cache first so a cached cover shows without a download.
                    Picasso.with(getContext()).load(vivoImagen.getValue().toString()).networkPolicy(NetworkPolicy.OFFLINE).fit().into(imageViewVivoImagen, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            Picasso.with(getContext()).load(vivoImagen.getValue().toString()).fit().into(imageViewVivoImagen);
                        }
                    });

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void setPlayButton() {
        imageViewButtonPlay.setImageResource(R.mipmap.ic_play);
    }

    private void setPauseButton() {
        imageViewButtonPlay.setImageResource(R.mipmap.ic_pause);
    }

    private void disableChat() {
        linearLayoutChatContainerFull.setVisibility(View.GONE);
        recyclerViewChat.setVisibility(View.GONE);
        linearLayoutChatContainer.setVisibility(View.GONE);
    }

    private void enableChat() {
        linearLayoutChatContainerFull.setVisibility(View.VISIBLE);
        recyclerViewChat.setVisibility(View.VISIBLE);
        linearLayoutChatContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Starts with the controls hidden, then wires the play/pause button and the tap layer.
     */
    private void setupClickListeners() {

        setGoneControlContainer();

        imageViewButtonPlay.setOnClickListener(v -> {
            // Pauses and shows the controls while playing, otherwise plays and hides them; the
            // icon changes later through the player callbacks.
            if (isPlaying) {
                velbedexPlayer.pause();
                setVisibleControlContainer();
            } else {
                play();
                setGoneControlContainer();
            }
        });

        relativeLayoutTouchable.setOnClickListener(v -> {
            // Reveals the controls while playing, then hides them after 1200 ms; the delayed task
            // checks isPlaying again, so controls shown by a pause in between stay visible.
            if (isPlaying && relativeLayoutControlContainer.getVisibility() == View.GONE) {
                setVisibleControlContainer();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPlaying) {
                            setGoneControlContainer();
                        }
                    }
                }, 1200);
            }
        });


    }

    /**
     * Logs a content view with a fixed name, type and id plus the hour of day; play calls it only
     * on the call that initializes the player.
     */
    private void sendPlayLiveStreamingEventoToAnswers() {
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("LiveStreaming")
                .putContentType("Video")
                .putContentId("1")
                .putCustomAttribute("hora", new DateTime().getHourOfDay()));
    }

    /**
     * Shrinks the video to half width when scrolling down past 80 percent of the visible extent
     * and grows it back when scrolling up below 10 percent. With an extent of 1000 px it shrinks
     * once the offset passes 800 and grows once it drops under 100; the gap between the two keeps
     * one scroll from flipping back and forth.
     */
    private void listenScroll() {
        recyclerViewSecciones.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalScrollExtend = recyclerView.computeVerticalScrollExtent();

                // An extent of 0 means the list has no visible content yet, so no resize is tried.
                if (dy > 0 && verticalScrollExtend > 0 && recyclerView.computeVerticalScrollOffset() > (verticalScrollExtend * .8) && !isHalfWidth) {
                    // Returning here also skips the grow check below for this scroll event.
                    if (isAnimatingScreen) {
                        return;
                    }
                    isAnimatingScreen = true;

                    // Weight goes from 1 to 0.5 over 300 ms with a decelerating curve.
                    final ValueAnimator animator = ValueAnimator.ofFloat(1, 0.5f);
                    animator.setDuration(300);
                    animator.setInterpolator(new DecelerateInterpolator());


                    // The chat is hidden before shrinking and shown again only after growing back.
                    linearLayoutChatContainer.setVisibility(View.GONE);
                    recyclerViewChat.setVisibility(View.GONE);
                    // Returning true consumes every touch on the list, so it cannot be scrolled
                    // while the width animates; the end listener restores a listener that returns
                    // false.
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });

                    animator.addUpdateListener(animation -> {
                        isAnimatingScreen = true;
                        float progress = (float) animation.getAnimatedValue();
                        // Each frame installs new params with the current weight, which relayouts
                        // the video container.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, progress);
                        ratioRelativeLayoutVideoContainer.setLayoutParams(params);
                    });


                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {


                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isAnimatingScreen = false;
                            // Only a finished shrink sets half-width mode; a cancelled one just
                            // clears the animation flag.
                            isHalfWidth = true;
                            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            isAnimatingScreen = false;

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    animator.start();


                }

                // Grow path: upward scroll near the top while in half-width mode.
                if (dy < 0 && verticalScrollExtend > 0 && recyclerView.computeVerticalScrollOffset() < (verticalScrollExtend * .1) && isHalfWidth) {
                    if (isAnimatingScreen) {
                        return;
                    }
                    isAnimatingScreen = true;

                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });

                    // Grows from 0.5 back to 1 over 130 ms with the default interpolator.
                    final ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f);
                    animator.setDuration(130);
                    animator.addUpdateListener(animation -> {
                        isAnimatingScreen = true;
                        float progress = (float) animation.getAnimatedValue();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, progress);
                        ratioRelativeLayoutVideoContainer.setLayoutParams(params);
                    });


                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {


                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isAnimatingScreen = false;
                            isHalfWidth = false;
                            // The chat returns only after the video is full width again.
                            linearLayoutChatContainer.setVisibility(View.VISIBLE);
                            recyclerViewChat.setVisibility(View.VISIBLE);
                            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            isAnimatingScreen = false;

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    animator.start();


                }
            }
        });
    }

    /**
     * Hides the controls and shows the tap layer so a tap can bring them back.
     */
    final void setGoneControlContainer() {
        relativeLayoutControlContainer.setVisibility(View.GONE);
        relativeLayoutTouchable.setVisibility(View.VISIBLE);
    }

    private void setVisibleControlContainer() {
        relativeLayoutControlContainer.setVisibility(View.VISIBLE);
        relativeLayoutTouchable.setVisibility(View.GONE);
    }

    /**
     * The first call initializes the player with LIVE content for AbcTvApp.channelId, connects,
     * shows the spinner, attaches and logs the view; playback then starts from onInitialized and
     * onContentReady. Later calls reattach if onPause detached the player, then play.
     */
    private void play() {
        if (!velbedexPlayer.isInitialized()) {
            velbedexPlayer.initWithContent(new ContentDescriptor(ContentType.LIVE, AbcTvApp.channelId));
            velbedexPlayer.connect();

            setGoneControlContainer();
            progressBar.setVisibility(View.VISIBLE);
            attachPlayer();

            sendPlayLiveStreamingEventoToAnswers();

        } else {

            if (!isAttached) {
                attachPlayer();
            }
            velbedexPlayer.play();
        }
    }

    private void enterLiveFullScreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    /**
     * Does nothing until the player reports it is initialized; otherwise registers this fragment
     * for all five listener types, binds playerView and attaches once until onPause resets
     * isAttached.
     */
    private void attachPlayer() {

        if (velbedexPlayer == null || !velbedexPlayer.isInitialized()) {
            return;
        }

        if (!isAttached) {
            velbedexPlayer.setPlayerListener(this);
            velbedexPlayer.setMetaDataListener(this);
            velbedexPlayer.setProgressListener(this);
            velbedexPlayer.setErrorListener(this);
            velbedexPlayer.setBufferingListener(this);
            velbedexPlayer.setPlayerView(playerView);
            velbedexPlayer.attach();
            isAttached = true;

        }

    }


    //Metodos para el Recycler View de secciones

    private void setupLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSecciones.setLayoutManager(linearLayoutManager);
    }


    /**
     * Installs a new adapter over the list each time, replacing any earlier one.
     */
    private void setupRecyclerView(List<Seccion> secciones) {
        final SeccionesAdapter seccionesAdapter = new SeccionesAdapter(secciones, getContext());
        recyclerViewSecciones.setAdapter(seccionesAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Lets the sensor choose the orientation again after the full-screen button forced
        // landscape.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (isLandscape()) {
            enableFullScreen();
        } else {
            disableFullScreen();
        }

        // The chat subscription below starts fresh, so its first delivered child must be skipped
        // again.
        isFirstFirebaseRecord = true;

        if (!isAutoPlayAlreadyExecuted) {
            if (checkWifiOnAndConnected()) {
                // performClick runs the play button's listener; isPlaying is false here, so it
                // takes the play branch.
                imageViewButtonPlay.performClick();
            } else {
                progressBar.setVisibility(View.GONE);
                setVisibleControlContainer();
            }
            isAutoPlayAlreadyExecuted = true;
        } else {
            progressBar.setVisibility(View.GONE);
            setVisibleControlContainer();
        }


        if (isHalfWidth) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, .5f);
            ratioRelativeLayoutVideoContainer.setLayoutParams(params);
        }


        // limitToLast(1) delivers the newest existing message first, then each message added
        // afterwards.
        chatDatabaseReference.limitToLast(1).addChildEventListener(childEventListener);


        // Loads sections when there is no adapter or it holds no items.
        if (!(recyclerViewSecciones.getAdapter() != null && recyclerViewSecciones.getAdapter().getItemCount() >= 1)) {
            getSeccionesData();
        }


    }


    @Override
    public void onPause() {
        super.onPause();

        // Pauses only an initialized player but always detaches, then resets isAttached and
        // isPlaying so play reattaches on the next resume.
        if (velbedexPlayer.isInitialized()) {
            velbedexPlayer.pause();
        }
        velbedexPlayer.detach();
        isAttached = false;
        isPlaying = false;
        handleOnPause();

        // Stops chat updates while the fragment is paused.
        chatDatabaseReference.removeEventListener(childEventListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateSecciones event) {
        getSeccionesData();
    }

    private void getSeccionesData() {
        // Reads the sections from the repository and shows them through a new adapter.
        setupRecyclerView(dataRepository.getSecciones());
        recyclerViewSecciones.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lets both onMessageEvent subscribers receive events; onStop checks
        // isRegistered before unregistering.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores playerId under PLAYER_ID_KEY in the saved state.
        outState.putString(PLAYER_ID_KEY, playerId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the cover image listener added in setupFirebaseDbListener.
        vivoDatabaseReference.removeEventListener(vivoEventListener);
    }

    //REGION METODOS VELBEDEX SDK

    @Override
    public void onInitialized() {
        // Starts playback as soon as the player finishes initializing; onContentReady also calls
        // play.
        velbedexPlayer.play();
    }

    @Override
    public void onDurationUpdated(long duration) {

    }

    @Override
    public void onDurationDisabled() {

    }

    @Override
    public void onMetaData(MetaData metaData) {

    }

    @Override
    public void onPositionUpdated(long position) {

    }

    @Override
    public void onChatAndSocialStreamData(ChatAndSocialStreamData chatAndSocialStreamData) {

    }

    @Override
    public void onChatAndSocialStreamDisabled() {

    }

    @Override
    public void onWaitingForContent() {

    }

    private void handleOnWaiting() {
        progressBar.setVisibility(View.GONE);
        setVisibleControlContainer();
        Snackbar.make(getView(), "Canal offline", Snackbar.LENGTH_LONG).show();
        isContentReady = false;
    }

    @Override
    public void onContentReady() {
        // Plays again and marks the content ready so later buffering shows the spinner.
        velbedexPlayer.play();
        isContentReady = true;
        Timber.i("Content Ready");
    }

    @Override
    public void onPlaying() {
        Timber.i("Playing");
        // Playback is confirmed, so the spinner and controls hide and the keep-awake flag and
        // pause icon are applied.
        progressBar.setVisibility(View.GONE);
        setGoneControlContainer();
        isPlaying = true;
        handleOnPlaying();
    }

    @Override
    public void onPaused() {
        Timber.i("Paused");
        // Paused and stopped share the same handling through handleOnPause.
        isPlaying = false;
        handleOnPause();
    }

    @Override
    public void onStopped() {
        Timber.i("Stopped");
        isPlaying = false;
        handleOnPause();
    }

    @Override
    public void onCompleted() {
        Timber.i("Completed");
    }

    @Override
    public void onContentNotPlayable() {
        // Every error and lock callback goes through handleError; a few also show their own
        // snackbar.
        handleError();
        Timber.i("Content Not Playable");
    }

    @Override
    public void onNoSuchContent() {
        handleError();
        Timber.i("NoSuchCOntent");
    }

    @Override
    public void onPasswordLock() {
        handleError();
        Timber.i("PasswordLock");
    }

    @Override
    public void onAgeLock() {
        Timber.i("AgeLock");
        handleError();
    }

    @Override
    public void onHashLock() {

        Snackbar.make(getView(), "Hash Lock", Snackbar.LENGTH_LONG).show();
        handleError();
        Timber.i("HashLock");
    }

    @Override
    public void onGeoLock() {
        handleError();
        Timber.i("GeoLock");
    }

    @Override
    public void onRestricted() {
        handleError();
        Snackbar.make(getView(), "Restricted", Snackbar.LENGTH_LONG).show();
        Timber.i("Restricted");
    }

    @Override
    public void onInvalidApiKey() {
        handleError();
        Snackbar.make(getView(), "Invalid Key", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onViewerHourLimitLock() {
        handleError();
        Timber.i("ViewerHourLimit");
    }

    @Override
    public void onConnectionError() {
        Timber.i("ConnectionError");
        handleError();
    }

    private void handleError() {
        // Shows the generic streaming error, hides the spinner, shows the controls, then lets
        // handleOnPause clear keep-awake and restore the play icon while attached.
        Snackbar.make(getView(), getString(R.string.error_live_streaming), Snackbar.LENGTH_LONG).show();
        progressBar.setVisibility(View.GONE);
        setVisibleControlContainer();
        handleOnPause();
    }

    @Override
    public void onUnknownError() {
        handleError();
        Timber.i("UnknownError");
    }


    @Override
    public void onBufferingStarted() {
        Timber.i("BufferStarted");

        // Shows the spinner only after content is ready and while not playing.
        if (isContentReady && !isPlaying) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBufferingStopped() {
        Timber.i("BufferStopped");
    }


    /**
     * Returns true only when the Wi-Fi adapter is enabled and its connection info carries a
     * network id other than -1.
     */
    private boolean checkWifiOnAndConnected() {
        WifiManager wifiMgr = (WifiManager) AbcTvApp.instance.getSystemService(Context.WIFI_SERVICE);

        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON

            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

            if (wifiInfo.getNetworkId() == -1) {
                return false; // Not connected to an access point
            }
            return true; // Connected to an access point
        } else {
            return false; // Wi-Fi adapter is OFF
        }
    }

//END REGION


}
