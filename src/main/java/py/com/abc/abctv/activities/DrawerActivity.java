/*
 * On creation, sets up the drawer, starts DataService to fetch the front page, and on the first
 * creation shows MainFragment in drawerContentFrame. Picking a drawer item swaps the content
 * without using the back stack. A PlayVod event swaps in a player fragment on the back stack, so
 * Back returns to what was shown before. Events reach this activity only between onStart and
 * onStop, and a FailedDataService event shows a long Snackbar.
 */
package py.com.abc.abctv.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import py.com.abc.abctv.R;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.events.FailedDataService;
import py.com.abc.abctv.events.PlayVod;
import py.com.abc.abctv.events.ScreenOrientationEvent;
import py.com.abc.abctv.fragments.BusquedaFragment;
import py.com.abc.abctv.fragments.GrillaFragment;
import py.com.abc.abctv.fragments.MainFragment;
import py.com.abc.abctv.fragments.VelbedexPlayerFragment;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;
import py.com.abc.abctv.services.DataService;

import retrofit2.Retrofit;

/**
 * Launcher: a navigation drawer over the home, the schedule and the search. It handles rotation
 * itself (see the manifest) and hands it on as a ScreenOrientationEvent, and opens the player
 * for each PlayVod.
 */
public class DrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Inject
    Retrofit retrofit;

    @Inject
    SharedPreferences sharedPreferences;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    /**
     * Created in onCreate and later used by onPostCreate, onOptionsItemSelected and
     * onConfigurationChanged, which the lifecycle runs after onCreate.
     */
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede the toggle setup that uses drawerLayout.
        ButterKnife.bind(this);

        AbcTvApp.instance.getApplicationComponent().inject(this);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // getSupportActionBar returns null when the theme provides no action bar, so this line
        // needs a theme that supplies one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigationView.setNavigationItemSelectedListener(this);

        // Descarga las secciones de la portada
        startService(new Intent(this, DataService.class));

        // El MainFragment se retiene y el FragmentManager lo restaura al recrear la actividad.
        if (savedInstanceState == null) {
            // Runs only on the first creation. On recreation, a replace here would drop the
            // fragment the FragmentManager restored, such as an open schedule.
            showFragment(new MainFragment(), false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the drawer indicator in line with whether the drawer is open, after any restored
        // state has been applied.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes a tap on the home button, opens or closes the drawer and returns
        // true. Any other item falls through to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any item other than the schedule and the search, including the home item, shows a new
        // MainFragment. A fresh fragment is created even when that section is already shown, and
        // none of these goes on the back stack.
        switch (item.getItemId()) {
            case R.id.navGrilla:
                showFragment(new GrillaFragment(), false);
                break;
            case R.id.navBusqueda:
                showFragment(new BusquedaFragment(), false);
                break;
            default:
                showFragment(new MainFragment(), false);
        }
        // Returning true tells NavigationView to show the item as selected.
        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
        // Posted after the toggle is updated, so every registered subscriber receives the new
        // Configuration.
        EventBus.getDefault().post(new ScreenOrientationEvent(newConfig));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because registration lasts only from onStart to onStop, PlayVod and FailedDataService
        // events posted while the activity is stopped find no subscriber here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Videos de YouTube en YouTubePlayerFragment, cualquier otra fuente en VelbedexPlayerFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayVod event) {
        // The constant-first equals tolerates null and is case-sensitive. For example, "youtube"
        // gives YouTubePlayerFragment, while null, "YouTube" or any other source gives
        // VelbedexPlayerFragment.
        Fragment fragment = "youtube".equals(event.fuente) ? new YouTubePlayerFragment() : new VelbedexPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("videoId", event.videoId);
        // putSerializable takes the Video as a Serializable, so the model has to implement
        // Serializable.
        arguments.putSerializable("video", event.video);
        fragment.setArguments(arguments);
        // Goes on the back stack, so Back closes the player and restores the previous content.
        showFragment(fragment, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FailedDataService event) {
        Snackbar.make(drawerLayout, getString(R.string.error_data_service), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Replaces whatever occupies drawerContentFrame. Only player fragments pass true for
     * addToBackStack.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.drawerContentFrame, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit schedules the transaction to run later on the main thread rather than at once.
        transaction.commit();
    }
}
