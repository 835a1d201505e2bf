/*
 * Plays a live stream full screen through the Velbedex player and shows a live chat, kept in
 * Firebase Realtime Database under the liveChat node, beside it. onCreate builds the chat list,
 * creates the player for an id that survives recreation, gives it its content once and attaches
 * the chat listeners. onResume registers this activity for the player's callbacks and attaches the
 * player to playerView, and onPause detaches it. Player callbacks drive the shared isPlaying flag,
 * and the play/pause button, the tap on the video area and the auto-hiding controls all read it.
 * Sending a message needs a signed-in Firebase user; without one a login dialog opens instead.
 */
package py.com.abc.abctv.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.fujiyuu75.sequent.Animation;
import com.fujiyuu75.sequent.Sequent;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import py.com.abc.abctv.R;
import py.com.abc.abctv.adapters.LiveChatAdapter;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.fragments.LoginFragment;
import py.com.abc.abctv.models.LiveMensaje;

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
import tv.velbedex.player.api.ViewerCountListener;

/**
 * onResume registers this instance for the player, error, progress, viewer-count and buffering
 * callbacks of the one player it owns; most callbacks only change the play/pause UI or the
 * keep-screen-on flag.
 */
public class UstremFullScreenActivity extends AppCompatActivity implements PlayerListener,
        ProgressListener, MetaDataListener, ErrorListener, BufferingListener,
        ViewerCountListener {

    /**
     * Bundle key that keeps playerId across recreation, so createVelbedexPlayer is asked for the
     * same id again.
     */
    private static final String PLAYER_ID_KEY = "VELBEDEX_PLAYER_ID_KEY";

    /**
     * Filled by the Dagger inject call in onCreate, so it is null before that call.
     */
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * sendComment reads the current user at each send, so a sign-in made later through the login
     * dialog counts for the next send.
     */
    FirebaseAuth fireAuth;

    // El reproductor
    private VelbedexPlayer velbedexPlayer;
    /**
     * Built in onCreate with the SDK key and this activity as context; it creates the player for
     * playerId.
     */
    private VelbedexPlayerFactory velbedexPlayerFactory;

    // Id del reproductor, se conserva al recrear la actividad
    private String playerId;

    /**
     * True only between onPlaying and the next onPaused or onStopped; the play/pause click, the
     * tap on the container, onPause and the timer that hides the controls all branch on it.
     */
    private boolean isPlaying = false;
    private boolean isShowingControl = false;
    /**
     * Set true by the first onPlaying and not set back to false anywhere here.
     */
    private boolean firstPlay = false;
    /**
     * limitToLast(1) first delivers the message already stored last. This flag drops that one, so
     * only messages added after opening are shown. An empty node delivers none, so the first value
     * event clears the flag then.
     */
    private boolean isFirstFirebaseRecord = true;

    /**
     * Created in onCreate on the main thread, so the delayed runnables that restore keep-screen-on
     * and hide the controls run on the UI thread.
     */
    private Handler handler;
    private LiveChatAdapter liveChatAdapter;
    /**
     * Points at the liveChat node; sendComment pushes new children here and both chat listeners
     * watch it.
     */
    private DatabaseReference databaseReference;
    // Added in setupDataListener and removed in onDestroy.
    private ValueEventListener valueEventListener;
    /**
     * Kept so onDestroy can detach it.
     */
    private ChildEventListener childEventListener;

    @BindView(R.id.chatRecycler) RecyclerView recyclerViewChat;

    @BindView(R.id.playerView) PlayerView playerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.fullScreenButtonSend) Button buttonSendComment;

    @BindView(R.id.liveFullScreenPlayPause) ImageView imageViewPlayPause;
    @BindView(R.id.liveFullScreenRelativeContainer) RelativeLayout relativeLayoutContainer;
    @BindView(R.id.liveFullScreenControlContainer) RelativeLayout relativeLayoutControlContainer;
    @BindView(R.id.fullScreenLiveChatEdit) EditText editTextLiveChat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ustrem_full_screen);

        // El modo full screen, oculta la barra de estado
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fireAuth = FirebaseAuth.getInstance();

        // Must run after setContentView, because the binding looks each view up by id in the
        // window's decor view and fails on a missing one.
        ButterKnife.bind(this);

        // Inyectamos para obtener sharedpreferences
        AbcTvApp.instance.getApplicationComponent().inject(this);

        //Configuramos el adaptador del chat
        liveChatAdapter = new LiveChatAdapter(this, new ArrayList<>());
        recyclerViewChat.setAdapter(liveChatAdapter);
        // A vertical LinearLayoutManager lists messages top to bottom in the order the adapter
        // holds them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewChat.setLayoutManager(linearLayoutManager);

        databaseReference = FirebaseDatabase.getInstance().getReference("liveChat");

        // Agarramos el bundle
        Bundle bundle = getIntent().getExtras();

        handler = new Handler();

        // Iniciamos con el progress bar visible
        progressBar.setVisibility(View.VISIBLE);

        //Enviamos a crashlytics
        sendDataToAnswer();

        if (bundle != null && bundle.containsKey("videoId")) {
        }
        // controlamos la persistencia de velbedex id
        if (savedInstanceState != null && savedInstanceState.containsKey(PLAYER_ID_KEY)) {
            // getString falls back to a new UUID only if the saved value under the key is null.
            playerId = savedInstanceState.getString(PLAYER_ID_KEY, UUID.randomUUID().toString());
        } else {
            // A fresh launch gets a new random id.
            playerId = UUID.randomUUID().toString();
        }

        // creamos el factory
        velbedexPlayerFactory = new VelbedexPlayerFactory(AbcTvApp.VELBEDEX_SDK_KEY, this);

        // creamos el reproductor con el id de velbedex
        velbedexPlayer = velbedexPlayerFactory.createVelbedexPlayer(playerId);

        // asginamos el descriptor con el id del vivo de abc tv
        if (!velbedexPlayer.isInitialized()) {
            // Content is given only when the player reports that it is not initialized yet.
            velbedexPlayer.initWithContent(new ContentDescriptor(ContentType.LIVE, AbcTvApp.channelId));
        }

        // Taps on the video area go to handleContainerClick, which only reveals the pause control
        // while playing.
        relativeLayoutContainer.setOnClickListener(v -> handleContainerClick());
        imageViewPlayPause.setOnClickListener(v -> handlePlayPauseClick());

        //Accion de enviar chat
        editTextLiveChat.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action sends; returning false leaves the action unconsumed, so the
            // framework's default handling for it still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendComment();
                // One second after sending, immersiveMode sets the keep-screen-on flag again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        immersiveMode();
                    }
                }, 1000);
            }
            return false;
        });
        buttonSendComment.setOnClickListener(v -> sendComment());

        // The chat listeners are attached once here and stay until onDestroy, across pause and
        // resume.
        setupDataListener();
    }

    /**
     * Example: text made only of spaces trims to length 0, so nothing is written and the field is
     * not cleared; with no signed-in user the text is left as typed and the login dialog opens.
     */
    private void sendComment() {
        FirebaseUser user = fireAuth.getCurrentUser();
        if (user != null) {
            if (editTextLiveChat.getText().toString().trim().length() < 1) {
                return;
            }
            // push() creates a child under a new unique key, so messages never overwrite each
            // other, and the child listener receives the sender's own message like any other new
            // one.
            DatabaseReference databaseChild = databaseReference.push();
            LiveMensaje liveMensaje = new LiveMensaje();

            // A user without a photo gets a null picture instead of a failing toString.
            liveMensaje.setProfilePic(user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);
            liveMensaje.setProfileName(user.getDisplayName());
            liveMensaje.setUserId(user.getUid());
            // The untrimmed text is stored; trimming was only used for the empty check.
            liveMensaje.setMensaje(editTextLiveChat.getText().toString());
            // The write is not awaited; the field is cleared and the keyboard hidden right away.
            databaseChild.setValue(liveMensaje);
            editTextLiveChat.setText("");

            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editTextLiveChat.getWindowToken(), 0);
        } else {
            // The login result reaches the dialog through onActivityResult below.
            LoginFragment loginFragment = new LoginFragment();
            loginFragment.show(getSupportFragmentManager(), "fragment_login");
        }
    }

    /**
     * Configuracion del listener del chat
     */
    private void setupDataListener() {
        // Runs with the current contents of the node when attached and again on every change.
        // Example: with no messages stored, limitToLast(1) delivers nothing, this callback sees an
        // empty snapshot, and the first message sent later is shown instead of skipped.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    isFirstFirebaseRecord = false;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // Only the newest child is watched; each later push arrives here as onChildAdded, while
        // changes, removals, moves and errors are ignored.
        childEventListener = databaseReference.limitToLast(1).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (isFirstFirebaseRecord) {
                    isFirstFirebaseRecord = false;
                    return;
                }
                // The snapshot is mapped onto LiveMensaje by property name and appended through
                // the adapter.
                LiveMensaje newMessage = snapshot.getValue(LiveMensaje.class);
                liveChatAdapter.addMensaje(newMessage);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Logs one content view to Crashlytics Answers each time onCreate runs, recreation included.
     */
    private void sendDataToAnswer() {
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("LiveStreaming")
                .putContentType("Video")
                .putContentId("2")
                .putCustomAttribute("hora", "20"));
    }

    /**
     * Only adds FLAG_KEEP_SCREEN_ON; the status bar is hidden separately by FLAG_FULLSCREEN in
     * onCreate. It is called on resume, when playback starts and after sending from the keyboard.
     */
    public void immersiveMode() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Lets the screen sleep again; called on pause, on stop and from handleError.
     */
    public void disableImmersive() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Overrides
     */

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Se ejecuta cuando el usuario toca el contenedor del player
     *
     */
    private void handleContainerClick() {
        // While paused, the play control is already visible, so a tap does nothing; while the
        // pause control is shown, a second tap does not restart its timer.
        if (isPlaying && !isShowingControl) {
            showPauseButton();
        }
    }

    /**
     * Se ejecuta cuando el usuario toca el boton play o pause
     *
     */
    private void handlePlayPauseClick() {
        // Pausing updates the UI at once without waiting for onPaused; on play the spinner stays
        // until onPlaying hides it.
        if (isPlaying) {
            // Le pedimos al player que pause
            velbedexPlayer.pause();
            // Actualizamos la UI
            showPlayButton();
        } else {
            // Le pedimos al player que comience
            velbedexPlayer.play();
            // Escondemos el pause por las dudas
            relativeLayoutControlContainer.setVisibility(View.GONE);
            // Y mostramos el spinner
            showProgressBar();
        }
    }

    /**
     * ACTIVITY OVERIDES
     */

    /**
     * Reenvía el resultado a los fragments de la actividad
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to every fragment the manager holds, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the id so the next onCreate reads it back instead of drawing a new UUID.
        outState.putString(PLAYER_ID_KEY, playerId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        immersiveMode();

        // Listeners and the view are set again on every resume, and the player is attached here
        // and detached in onPause, so it only drives playerView while the activity is in the
        // foreground.
        velbedexPlayer.setPlayerListener(this);
        velbedexPlayer.setErrorListener(this);
        velbedexPlayer.setProgressListener(this);
        velbedexPlayer.setViewerCountListener(this);
        velbedexPlayer.setBufferingListener(this);

        velbedexPlayer.setPlayerView(playerView);

        velbedexPlayer.attach();

    }

    @Override
    protected void onPause() {
        // onResume does not call play, so after coming back the user sees the play control and
        // must tap it.
        velbedexPlayer.detach();
        if (velbedexPlayer != null) {
            if (isPlaying) {
                velbedexPlayer.pause();
            }
        }
        // The UI is reset whether or not the stream was playing, leaving the spinner hidden and
        // the play control up.
        hideProgressBar();
        showPlayButton();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both chat listeners so messages stop arriving at this activity's adapter.
        databaseReference.removeEventListener(valueEventListener);
        databaseReference.removeEventListener(childEventListener);
    }

    /**
     * Metodo que se encarga de pintar el botón play al usuario
     *
     */
    private void showPlayButton() {
        // The play control has no timer, so it stays until a play click or onPlaying hides it.
        hideProgressBar();
        relativeLayoutControlContainer.setVisibility(View.VISIBLE);
        imageViewPlayPause.setImageResource(R.mipmap.ic_play);
    }

    /**
     * Metodo que se encarga de pintar el botón pause al usuario
     *
     */
    private void showPauseButton() {
        // Example: a tap at 0 ms while playing shows the pause icon with a 100 ms fade-in; at 4000
        // ms the container is hidden if still playing, and isShowingControl clears either way so
        // the next tap can show it again. If playback paused in between, the play control left by
        // showPlayButton stays visible.
        imageViewPlayPause.setImageResource(R.mipmap.ic_pause);
        relativeLayoutControlContainer.setVisibility(View.VISIBLE);

        isShowingControl = true;

        Sequent.origin(relativeLayoutControlContainer)
                .duration(100)
                .anim(this, Animation.FADE_IN)
                .start();

        handler.postDelayed(() -> {
            if (isPlaying) {
                relativeLayoutControlContainer.setVisibility(View.GONE);
            }
            isShowingControl = false;
        }, 4000);
    }

    /**
     * Muestra el spinner que informa al usuario que se esta iniciando
     * la reproduccion del stream
     *
     */
    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Esconde el spinner
     *
     */
    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Every error callback below ends here with the same result: play control shown and the screen
     * allowed to sleep. isPlaying is not changed here, only by onPlaying, onPaused and onStopped.
     */
    void handleError(String message) {
        showPlayButton();
        disableImmersive();
    }

    private void handlePlayingStop() {
        showPlayButton();
        disableImmersive();
    }

    /**
     * LISTENERS
     */

    @Override
    public void onBufferingStarted() {
        if (firstPlay) {
        }
    }

    @Override
    public void onBufferingStopped() {
    }

    @Override
    public void onChatAndSocialStreamData(ChatAndSocialStreamData chatAndSocialStreamData) {

    }

    @Override
    public void onChatAndSocialStreamDisabled() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * The not-playable, lock, restriction, key, connection and unknown error callbacks all route
     * to handleError.
     */
    @Override
    public void onContentNotPlayable() {
        handleError("");
    }

    @Override
    public void onCurrentViewersDisabled() {

    }

    @Override
    public void onDurationDisabled() {

    }

    @Override
    public void onDurationUpdated(long duration) {

    }

    @Override
    public void onGeoLock() {
        handleError("");
    }

    @Override
    public void onMetaData(MetaData metaData) {
        // ignore
    }

    @Override
    public void onNoSuchContent() {
        handleError("");
    }

    @Override
    public void onPasswordLock() {
        handleError("");
    }

    @Override
    public void onAgeLock() {
        handleError("");
    }

    @Override
    public void onHashLock() {
        handleError("");
    }

    @Override
    public void onRestricted() {
        handleError("");
    }

    @Override
    public void onInvalidApiKey() {
        handleError("");
    }

    @Override
    public void onViewerHourLimitLock() {
        handleError("");
    }

    @Override
    public void onConnectionError() {
        handleError("");
    }

    @Override
    public void onUnknownError() {
        handleError("");
    }

    /**
     * Evento que se genera una vez que el player
     * se inicializa
     *
     */
    @Override
    public void onInitialized() {
        // una vez que el player esta inicializado le pedimos play
        velbedexPlayer.play();
    }

    @Override
    public void onPositionUpdated(long position) {

    }

    @Override
    public void onTotalViewersDisabled() {

    }

    @Override
    public void onTotalViewersUpdated(long totalViewers) {

    }

    @Override
    public void onWaitingForContent() {
        // ignore
        Timber.i("Waiting for content");
    }

    @Override
    public void onContentReady() {
        // ignore
        Timber.i("Content Ready");
    }

    /**
     * Hides the spinner and the controls and keeps the screen on; isPlaying becomes true, so later
     * taps on the video area can show the pause control.
     */
    @Override
    public void onPlaying() {
        hideProgressBar();
        immersiveMode();
        relativeLayoutControlContainer.setVisibility(View.GONE);
        isPlaying = true;
        if (!firstPlay) {
            firstPlay = true;
        }
    }

    @Override
    public void onPaused() {
        // onPaused and onStopped leave the same state: not playing, play control up, spinner
        // hidden, screen allowed to sleep.
        isPlaying = false;
        showPlayButton();
        hideProgressBar();
        disableImmersive();
    }

    @Override
    public void onStopped() {
        isPlaying = false;
        showPlayButton();
        hideProgressBar();
        disableImmersive();
    }

    @Override
    public void onCurrentViewersUpdated(long currentViewers) {
        // The count is only logged and is not shown on screen.
        Timber.i("Cantidad de personas que estan viendo es " + currentViewers);
    }
}
