/*
 * Exercises Glide4 end to end against a local mock server: avatar loads through the app's request
 * manager with the head options, the fallback image for a failed request, clearing of the disk
 * cache, and AppSignature's disk cache keys for long URLs. The dispatcher serves an 8x8 red PNG at
 * /head.png and a 404 for every other path. Loads and clearing complete asynchronously, so the
 * test polls with short sleeps and main looper idles.
 */
package com.lanlalin.glide4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.norbera.tools.R;
import com.norbera.tools.glide.GlideUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Glide4Test {
    /**
     * JUnit creates a new test instance for each method, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Resets Glide's singleton so that the next test builds a fresh one with its own caches.
        Glide.tearDown();
        server.shutdown();
    }

    @Test
    public void loadsAnAvatarThroughTheAppModuleAndClearsTheCache() throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Buffer png = new Buffer();
        // Encodes the bitmap as PNG directly into the response body buffer.
        red.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/head.png") ? new MockResponse().setBody(png) : new MockResponse().setResponseCode(404);
            }
        });
        // Binds to a free port on loopback; the request URLs come from server.url after this call.
        server.start(InetAddress.getByName("127.0.0.1"), 0);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ImageView head = show(activity, server.url("/head.png").toString());
        ImageView missing = show(activity, server.url("/missing.png").toString());
        // Waits up to 200 rounds of 20 ms, about 4 s, for both views to get a drawable, idling the
        // main looper so Glide's callbacks can run.
        for (int i = 0; i < 200 && (head.getDrawable() == null || missing.getDrawable() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Circle-cropped: red in the middle, clear in the corner.
        Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(4, 4));
        assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));
        // The request went through the module's OkHttp loader; a failed one shows the default head.
        assertTrue(server.takeRequest().getHeader("User-Agent").startsWith("okhttp/"));
        // Robolectric records the resource id a drawable was created from, so this compares ids
        // rather than pixels.
        assertEquals(R.mipmap.userinfo_ic_head_normal, shadowOf(missing.getDrawable()).getCreatedFromResId());

        // Called on the main thread, clear empties the disk cache that loading filled.
        File disk = new File(activity.getExternalCacheDir(), "image_manager_disk_cache");
        // The cache must be non-empty before clear; otherwise the empty check below would prove
        // nothing.
        assertTrue(disk.list().length > 0);
        Glide4.clear(activity);
        // The directory is polled rather than checked once, because the deletion may finish after
        // clear returns.
        for (int i = 0; i < 200 && disk.list().length > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, disk.list().length);
    }

    @Test
    public void urlsAlikeInTheirFirst64BytesGetTheirOwnDiskCacheKeys() throws Exception {
        // The shared prefix is longer than 64 bytes, so the two URLs differ only in their file
        // names.
        String folder = "https://img.example.com/avatars/2024/05/06/0123456789abcdef0123456789abcdef/";
        assertFalse(Arrays.equals(diskKey(folder + "ann.png"), diskKey(folder + "bob.png")));
    }

    /**
     * Feeds the signature's key bytes into SHA-256, so two keys can be compared as fixed-size
     * digests.
     */
    private static byte[] diskKey(String url) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new AppSignature(new GlideUrl(url)).updateDiskCacheKey(digest);
        return digest.digest();
    }

    /**
     * Adds an 8x8 view to the activity and starts a head-option load into it, after asserting that
     * Glide4.with returns the GlideRequests type.
     */
    private static ImageView show(FragmentActivity activity, String url) {
        ImageView view = new ImageView(activity);
        activity.addContentView(view, new ViewGroup.LayoutParams(8, 8));
        RequestManager requests = Glide4.with(activity);
        assertTrue(requests instanceof GlideRequests);
        requests.load(url).apply(GlideUtil.getHeadOptions()).into(view);
        return view;
    }
}
