/*
 * Checks DataRepositoryImp against Realm and EventBus. Saving sections replaces the earlier ones
 * and posts one UpdateSecciones event per save, a MiVideo saved twice stays one row, and the
 * related-video lookup filters by section. A last test launches DrawerActivity with no backend
 * reachable and expects the data-service error on screen. The two helpers build Video and Seccion
 * objects that the tests hand to saveSecciones.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.events.UpdateSecciones;
import py.com.abc.abctv.models.MiVideo;
import py.com.abc.abctv.models.Seccion;
import py.com.abc.abctv.models.Video;
import py.com.abc.abctv.repository.DataRepository;
import py.com.abc.abctv.repository.DataRepositoryImp;

/** DataRepository on the in-memory Realm (job 15), and a failed front-page fetch (job 6). */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    /**
     * JUnit creates a new instance for each test method, so this repository and the posted list
     * start fresh in every test.
     */
    private final DataRepository repository = new DataRepositoryImp();
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(UpdateSecciones event) {
        posted.add(event);
    }

    /**
     * The title is derived from idAbc, so "1" gives "Video 1"; idAbc and the section name are what
     * the lookup test keys on.
     */
    private static Video video(String idAbc, String seccion) {
        Video video = new Video("Video " + idAbc, null, idAbc);
        video.setIdAbc(idAbc);
        video.setSeccion(seccion);
        return video;
    }

    private static Seccion seccion(String titulo, Video... videos) {
        Seccion seccion = new Seccion();
        seccion.setTitulo(titulo);
        seccion.setVideos(new RealmList<>());
        seccion.getVideos().addAll(Arrays.asList(videos));
        return seccion;
    }

    @Test
    public void savedSectionsReplaceTheOldOnesAndAreAnnounced() {
        // Registering before the saves lets their events reach onMessageEvent, and unregistering
        // before the asserts leaves the default bus holding no reference to this test.
        EventBus.getDefault().register(this);
        repository.saveSecciones(Arrays.asList(seccion("Viejas")));
        // Only the second save's sections should remain: "Viejas" is gone, and "Nacionales" comes
        // first with video "1".
        repository.saveSecciones(Arrays.asList(seccion("Nacionales", video("1", "Nacionales")), seccion("Deportes")));
        EventBus.getDefault().unregister(this);

        List<Seccion> secciones = repository.getSecciones();
        assertEquals(2, secciones.size());
        assertEquals("Nacionales", secciones.get(0).getTitulo());
        assertEquals("1", secciones.get(0).getVideos().get(0).getIdAbc());
        // Two saveSecciones calls are expected to post two events.
        assertEquals(2, posted.size());
        assertEquals(4, repository.getTestData().size());
    }

    @Test
    public void theSameMiVideoSavedTwiceIsKeptOnce() {
        MiVideo miVideo = new MiVideo();
        miVideo.setTitulo("Mi video");
        repository.saveMiVideo(miVideo);
        miVideo.setTitulo("Mi video editado");
        // The same object is saved again after its title changes, and the check expects an update
        // rather than a second row: one MiVideo with the edited title.
        repository.saveMiVideo(miVideo);

        List<MiVideo> stored = Realm.getDefaultInstance().where(MiVideo.class).findAll();
        assertEquals(1, stored.size());
        assertEquals("Mi video editado", stored.get(0).getTitulo());
    }

    @Test
    public void videosBySectionIgnoreCaseLeaveOutTheCurrentOneAndKeepOnePerIdAbc() {
        Video actual = video("1", "Deportes");
        // Worked case: the search is "deportes" with video 1 as the current one. Video 3 matches
        // despite "DEPORTES" because case is ignored, and video 1 is left out as the current one.
        // Video 2 sits in both sections but is returned once, and video 4 is in Nacionales, which
        // gives ids 2 then 3.
        repository.saveSecciones(Arrays.asList(
                seccion("Deportes", actual, video("2", "Deportes"), video("3", "DEPORTES")),
                seccion("Otra", video("2", "Deportes"), video("4", "Nacionales"))));

        List<Video> related = repository.getVideosBySeccion("deportes", actual);
        List<String> ids = new ArrayList<>();
        for (Video video : related) {
            ids.add(video.getIdAbc());
        }
        assertEquals(Arrays.asList("2", "3"), ids);
    }

    @Test
    public void aFailedFrontPageFetchIsShownOnTheHome() throws Exception {
        // No backend runs on the setting's port here.
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        // This runs the service DrawerActivity started during setup; with nothing answering, the
        // home must show the error_data_service text.
        Backend.runDataService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(Ui.showsText(controller.get(), controller.get().getString(R.string.error_data_service)));
        controller.pause().stop().destroy();
    }
}
