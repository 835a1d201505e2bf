/*
 * Robolectric tests of small view helpers: fonts set from XML through FontManager,
 * CustomFragment's animation choice, the chat list's item animator and FormularioFragment's setup
 * on attach. host adds a fragment without a container to a bare FragmentActivity, and each test
 * that uses it destroys the returned controller itself.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import py.com.abc.abctv.fragments.FormularioFragment;
import py.com.abc.abctv.utils.CustomFragment;
import py.com.abc.abctv.utils.FontManager;
import py.com.abc.abctv.utils.LiveChatRecyclerAnimator;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fontViewsFromXmlGetTheirTypefaces() {
        Typeface lato = FontManager.getFont(context, "Lato-Regular.ttf");
        Typeface droid = FontManager.getFont(context, "DroidSerif.ttf");
        // The two fonts must differ, so the checks below show both that each layout got the right
        // one and that FontManager returns one shared instance per name.
        assertNotSame(lato, droid);
        assertSame(lato, typefaceIn(R.layout.secciones_cardview, R.id.seccionesCardViewTitulo));
        assertSame(droid, typefaceIn(R.layout.vod_cardview, R.id.vodCardViewTitulo));
        assertSame(droid, typefaceIn(R.layout.vod_related_item, R.id.vodRelatedTitulo));
        assertSame(droid, typefaceIn(R.layout.vod_related_header, R.id.playerControlesVideoDescription));
    }

    private Typeface typefaceIn(int layout, int id) {
        return ((TextView) LayoutInflater.from(context).inflate(layout, null).findViewById(id)).getTypeface();
    }

    /**
     * commitNow attaches the fragment before this returns, so its fields can be read right away.
     */
    private static <T extends Fragment> ActivityController<FragmentActivity> host(T fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return controller;
    }

    @Test
    public void customFragmentAnimatesForAnAnimResourceOnly() {
        CustomFragment fragment = new CustomFragment();
        ActivityController<FragmentActivity> controller = host(fragment);
        // A real anim resource yields an AlphaAnimation, while 0 yields null.
        assertTrue(fragment.onCreateAnimation(FragmentTransaction.TRANSIT_FRAGMENT_OPEN, true, android.R.anim.fade_in) instanceof AlphaAnimation);
        assertNull(fragment.onCreateAnimation(FragmentTransaction.TRANSIT_FRAGMENT_OPEN, true, 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void chatAnimatorFadesAddedItemInAndRemovedItemOutAndReportsTheEnds() {
        List<RecyclerView.ViewHolder> finished = new ArrayList<>();
        // The alpha is captured inside the remove callback because the view is made opaque again
        // afterwards.
        float[] alphaAtRemoveEnd = new float[1];
        LiveChatRecyclerAnimator animator = new LiveChatRecyclerAnimator(context) {
            @Override
            public void onAddFinished(RecyclerView.ViewHolder item) {
                finished.add(item);
            }

            @Override
            public void onRemoveFinished(RecyclerView.ViewHolder item) {
                finished.add(item);
                alphaAtRemoveEnd[0] = item.itemView.getAlpha();
            }
        };
        // ViewHolder is abstract, hence the empty anonymous subclasses.
        RecyclerView.ViewHolder added = new RecyclerView.ViewHolder(new View(context)) { };
        RecyclerView.ViewHolder removed = new RecyclerView.ViewHolder(new View(context)) { };
        assertTrue(animator.animateAdd(added));
        assertTrue(animator.animateRemove(removed));
        // At the start the added view is transparent and the removed one still opaque.
        assertEquals(0f, added.itemView.getAlpha(), 0.01f);
        assertEquals(1f, removed.itemView.getAlpha(), 0.01f);
        // 700 ms of looper clock lets both animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1f, added.itemView.getAlpha(), 0.01f);
        // The add finishes before the remove, and each callback fires once.
        assertEquals(Arrays.asList(added, removed), finished);
        assertEquals(0f, alphaAtRemoveEnd[0], 0.01f);
        // The removed view is opaque again for reuse.
        assertEquals(1f, removed.itemView.getAlpha(), 0.01f);
    }

    /**
     * Reads a field declared on the object's own runtime class, not one inherited from a
     * superclass, bypassing access checks.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void formularioFragmentGetsPreferencesAndRetrofitWhenAttached() throws Exception {
        FormularioFragment fragment = new FormularioFragment();
        ActivityController<FragmentActivity> controller = host(fragment);
        // Android hands back one cached SharedPreferences instance per name, so assertSame shows
        // the fragment opened "abctv" in private mode.
        SharedPreferences preferences = context.getSharedPreferences("abctv", Context.MODE_PRIVATE);
        assertSame(preferences, field(fragment, "sharedPreferences"));
        // The fragment's Retrofit base URL comes from the api_base_url string resource.
        assertEquals(context.getString(R.string.api_base_url), ((Retrofit) field(fragment, "retrofit")).baseUrl().toString());
        controller.pause().stop().destroy();
    }
}
