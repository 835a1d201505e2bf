/*
 * Robolectric tests for pieces of the player SDK and its message types: the logo handler placing
 * and loading a custom logo fetched from a local MockWebServer, Gson's DateTimeAdapter, the
 * equals, hashCode and toString of value types, and ComparisonBuilder ordering. JUnit builds a new
 * instance for each test method, so the server, layout, handler and logo view are fresh in every
 * test. servedPng starts the server and tearDown shuts it down after each test.
 */
package py.com.abc.abctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import hirondelle.date4j.DateTime;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import quince.ComparisonBuilder;

import tv.velbedex.player.android.internal.ui.LogoHandler;
import tv.velbedex.player.android.internal.ui.LogoLayout;
import tv.velbedex.player.api.ChatAndSocialStreamData;
import tv.velbedex.player.api.ChatAndSocialStreamData.ChatSettings;
import tv.velbedex.player.api.ChatAndSocialStreamData.SocialStreamSettings;
import tv.velbedex.player.api.MetaData;
import tv.velbedex.ums.InboundUmsMessage.Logo;
import tv.velbedex.ums.json.UmsMessageEnvelope;
import tv.velbedex.ums.json.adapter.DateTimeAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SdkPartsTest {

    /**
     * One server per test instance; servedPng enqueues its only response and starts it.
     */
    private final MockWebServer server = new MockWebServer();
    private final LogoLayout layout = new LogoLayout(RuntimeEnvironment.getApplication());
    /**
     * The handler drives the layout it is given, so the logo view looked up below is the one it
     * shows, hides and sizes.
     */
    private final LogoHandler handler = new LogoHandler(layout);
    private final ImageView logo = layout.findViewById(tv.velbedex.player.R.id.playersdk_custom_logo);

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Encodes a 20x10 bitmap as PNG, queues it as the single response and returns a URL on the
     * started server. MockWebServer's default queue serves responses in order whatever the path,
     * so "/logo.png" only gives the URL a readable name.
     */
    private URI servedPng() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.start();
        return server.url("/logo.png").uri();
    }

    @Test
    public void customLogoShowsBottomRightWithItsMarginAndClickReachesListener() throws Exception {
        List<URI> clicks = new ArrayList<>();
        handler.setLogoClickListener(clicks::add);
        URI clickUrl = URI.create("https://www.abc.com.py/");
        // The image loads asynchronously and the main looper is paused, so right after updateLogos
        // the view is still GONE.
        handler.updateLogos(Optional.of(Collections.singletonList(new Logo(10, Optional.of(servedPng()), Optional.of(clickUrl), false))));
        assertEquals(View.GONE, logo.getVisibility());

        // waitFor alternates real sleeps with 20 ms steps of the main looper, giving the download
        // and its posted UI update time to run.
        Ui.waitFor(() -> logo.getVisibility() == View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logo.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // 640 dp long side * 10 / 200
        assertEquals(32, params.rightMargin);
        assertEquals(32, params.bottomMargin);
        // 20x10 px taken as dp at density 3
        assertEquals(60, logo.getDrawable().getIntrinsicWidth());
        // The click should hand the Logo's click URI to the listener set above, giving exactly one
        // recorded entry.
        logo.performClick();
        assertEquals(Collections.singletonList(clickUrl), clicks);
    }

    @Test
    public void velbedexLogoOrAbsentListLeavesLogoHidden() throws Exception {
        // Even after toggleLogo(id, true), updateLogos with an absent list must leave the view
        // GONE.
        layout.toggleLogo(logo.getId(), true);
        handler.updateLogos(Optional.absent());
        assertEquals(View.GONE, logo.getVisibility());

        // This Logo differs from the one in the first test only in its last argument being true.
        handler.updateLogos(Optional.of(Collections.singletonList(new Logo(10, Optional.of(servedPng()), Optional.absent(), true))));
        // The real sleep gives any background fetch time to happen, and idling the looper runs
        // anything it posted; a request count of 0 then shows the image was never requested.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());
        assertEquals(View.GONE, logo.getVisibility());
    }

    @Test
    public void dateStringBecomesLosAngelesDateTime() {
        Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeAdapter()).create();
        DateTime date = gson.fromJson("\"2016-07-04 18:30:15\"", DateTime.class);
        // The adapter yields a zone-free date4j DateTime equal to one built from the same text; a
        // zone is applied only when milliseconds are asked for.
        assertEquals(new DateTime("2016-07-04 18:30:15"), date);
        // 18:30:15 PDT is 01:30:15 UTC the next day
        assertEquals(1467682215000L, (long) date.getMilliseconds(TimeZone.getTimeZone("America/Los_Angeles")));
    }

    /**
     * Checks equals in one direction plus equal hash codes, the contract that equal objects hash
     * alike.
     */
    private static void assertEqualWithHash(Object a, Object b) {
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void equalityAndHashWithTheirNullRules() {
        JsonObject args = new JsonObject();
        args.addProperty("id", 1);
        UmsMessageEnvelope envelope = new UmsMessageEnvelope("logo", args);
        // deepCopy gives a distinct but equal JsonObject, so envelope equality compares the
        // arguments by value, not by identity.
        assertEqualWithHash(envelope, new UmsMessageEnvelope("logo", args.deepCopy()));
        assertEqualWithHash(new UmsMessageEnvelope("logo", null), new UmsMessageEnvelope("logo", null));
        // Both directions are checked so a null argument object on either side is handled.
        assertNotEquals(envelope, new UmsMessageEnvelope("logo", null));
        assertNotEquals(new UmsMessageEnvelope("logo", null), envelope);
        assertNotEquals(envelope, new UmsMessageEnvelope("chat", args));
        // A null type is rejected when the envelope is built, not later in equals or hashCode.
        assertThrows(NullPointerException.class, () -> new UmsMessageEnvelope(null, args));

        MetaData meta = new MetaData("t", "tag", null, "u", 5L, false);
        assertEqualWithHash(meta, new MetaData("t", "tag", null, "u", 5L, false));
        // Each of these six differs from meta in exactly one constructor argument, so every field,
        // nulls included, must take part in equality.
        for (MetaData other : new MetaData[] {
                new MetaData(null, "tag", null, "u", 5L, false), new MetaData("t", "x", null, "u", 5L, false),
                new MetaData("t", "tag", "n", "u", 5L, false), new MetaData("t", "tag", null, null, 5L, false),
                new MetaData("t", "tag", null, "u", null, false), new MetaData("t", "tag", null, "u", 5L, true)}) {
            assertNotEquals(meta, other);
            assertNotEquals(other, meta);
        }

        ChatAndSocialStreamData data = new ChatAndSocialStreamData(true, false, new ChatSettings("s", null), new SocialStreamSettings(null, "x"));
        assertEqualWithHash(data, new ChatAndSocialStreamData(true, false, new ChatSettings("s", null), new SocialStreamSettings(null, "x")));
        assertEqualWithHash(new ChatAndSocialStreamData(false, false, null, null), new ChatAndSocialStreamData(false, false, null, null));
        // Each of these eight differs from data in one place: either flag, a settings object being
        // null, or one field inside ChatSettings or SocialStreamSettings.
        for (ChatAndSocialStreamData other : new ChatAndSocialStreamData[] {
                new ChatAndSocialStreamData(false, false, new ChatSettings("s", null), new SocialStreamSettings(null, "x")),
                new ChatAndSocialStreamData(true, true, new ChatSettings("s", null), new SocialStreamSettings(null, "x")),
                new ChatAndSocialStreamData(true, false, null, new SocialStreamSettings(null, "x")),
                new ChatAndSocialStreamData(true, false, new ChatSettings(null, null), new SocialStreamSettings(null, "x")),
                new ChatAndSocialStreamData(true, false, new ChatSettings("s", "r"), new SocialStreamSettings(null, "x")),
                new ChatAndSocialStreamData(true, false, new ChatSettings("s", null), null),
                new ChatAndSocialStreamData(true, false, new ChatSettings("s", null), new SocialStreamSettings("p", "x")),
                new ChatAndSocialStreamData(true, false, new ChatSettings("s", null), new SocialStreamSettings(null, null))}) {
            assertNotEquals(data, other);
            assertNotEquals(other, data);
        }
        // Null string fields print as 'null' inside the quotes, and nested settings use their own
        // toString.
        assertEquals("ChatAndSocialStreamData{chatEnabled=true, socialStreamEnabled=false, "
                + "chat=ChatSettings{serverName='s', roomName='null'}, socialStream=SocialStreamSettings{prefix='null', suffix='x'}}",
                data.toString());
    }

    /**
     * Reduces the comparison to -1, 0 or 1 so the assertions do not depend on its magnitude.
     */
    private static int sign(Object lhs, Object rhs) {
        return Integer.signum(new ComparisonBuilder().compare(lhs, rhs).getComparison());
    }

    @Test
    public void comparisonFirstDifferenceWinsOverValuesAndArrays() {
        // 1 vs 1 ties, "a" vs "b" is negative and decides, so the later 9 vs 1 does not change the
        // result.
        assertEquals(-1, Integer.signum(new ComparisonBuilder().compare(1, 1).compare("a", "b").compare(9, 1).getComparison()));
        // Two nulls tie, and int arrays with the same contents tie although they are distinct
        // objects.
        assertEquals(0, new ComparisonBuilder().compare(null, null).compare("a", "a").compare(new int[] {1}, new int[] {1}).getComparison());
        // A null ranks before any non-null value, and after it when swapped.
        assertEquals(-1, sign(null, "a"));
        assertEquals(1, sign("a", null));
        // arrays: length first, then the first element that differs
        assertEquals(-1, sign(new long[] {9}, new long[] {1, 2}));
        // Same length; index 0 ties, then 3 > 2 decides, so the later 0 < 5 is ignored; the int
        // case below gives the same.
        assertEquals(1, sign(new long[] {1, 3, 0}, new long[] {1, 2, 5}));
        assertEquals(1, sign(new int[] {1, 3, 0}, new int[] {1, 2, 5}));
        assertEquals(-1, sign(new short[] {1, 2}, new short[] {1, 3}));
        assertEquals(-1, sign(new char[] {'a', 'b'}, new char[] {'a', 'c'}));
        // The byte is signed, so 0x80 is -128 and ranks below 0.
        assertEquals(-1, sign(new byte[] {(byte) 0x80}, new byte[] {0}));
        // NaN ranks above 2 here, as in Double.compare.
        assertEquals(1, sign(new double[] {1, Double.NaN}, new double[] {1, 2}));
        // Negative zero ranks below positive zero, as in Float.compare.
        assertEquals(-1, sign(new float[] {-0f}, new float[] {0f}));
        // false ranks before true.
        assertEquals(-1, sign(new boolean[] {true, false}, new boolean[] {true, true}));
        // The null element ranks before "b", as with plain nulls.
        assertEquals(-1, sign(new Object[] {"a", null}, new Object[] {"a", "b"}));
        // Nested arrays are compared by content: {2} vs {1} gives 1 and decides before "a" vs "b"
        // is reached.
        assertEquals(1, sign(new Object[] {new int[] {2}, "a"}, new Object[] {new int[] {1}, "b"}));
    }
}
