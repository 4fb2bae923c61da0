package com.lanlalin.glide4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Glide4Test {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        Glide.tearDown();
        server.shutdown();
    }

    @Test
    public void loadsAnImageIntoAnImageViewThroughTheAppModule() throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Buffer png = new Buffer();
        red.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        server.enqueue(new MockResponse().setBody(png));
        server.start(InetAddress.getByName("127.0.0.1"), 0);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        activity.setContentView(view);
        assertTrue(Glide4.with(activity) instanceof GlideRequests);
        Glide4.with(activity, server.url("/head.png").toString()).into(view);
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cross-faded in (Glide4.with(context, url)) from the decoded bitmap.
        Drawable shown = ((TransitionDrawable) view.getDrawable()).getDrawable(1);
        assertEquals(Color.RED, ((BitmapDrawable) shown).getBitmap().getPixel(4, 4));
        // The request went through the module's OkHttp loader.
        assertTrue(server.takeRequest().getHeader("User-Agent").startsWith("okhttp/"));
    }
}
