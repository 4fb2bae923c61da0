/*
 * Follows a page event from the JavaScript bridge to an observer. H5JavascriptInterface is
 * registered on a WebView, and its annotated onevent is called the way page script would call it.
 * The Method built from the name, parameter and callback must reach the observer subscribed
 * through H5.create on the main thread. After H5.dispose, later events must reach no one.
 */
package com.norbera.tools.events.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.norbera.tools.events.h5.observable.H5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class H5JavascriptInterfaceTest {

    @Test
    public void pageScriptReachesSubscribedObserverOnMainThreadUntilDisposed() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptInterface(new H5JavascriptInterface(), "native");
        List<Method> got = new ArrayList<>();
        // The observer asserts it runs on the main looper, so a delivery made on the calling
        // thread would fail the test.
        H5.create("share").subscribe(m -> {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            got.add(m);
        });

        // What the page's script native.onevent("share", "{\"id\":1}", "cb7") reaches.
        Object bridge = shadowOf(webView).getJavascriptInterface("native");
        java.lang.reflect.Method onevent = bridge.getClass()
                .getMethod("onevent", String.class, String.class, String.class);
        // A WebView exposes to page script only methods carrying the JavascriptInterface
        // annotation, so its presence is checked.
        assertTrue(onevent.isAnnotationPresent(JavascriptInterface.class));
        onevent.invoke(bridge, "share", "{\"id\":1}", "cb7");
        // Nothing has arrived before the main looper is idled, which shows delivery is posted to
        // it rather than made inline.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("share", got.get(0).getName());
        assertEquals("{\"id\":1}", got.get(0).getParameter());
        assertEquals("cb7", got.get(0).getCallback());

        H5.dispose();
        // This later event, with a null callback, must not reach the observer once dispose has
        // run.
        onevent.invoke(bridge, "share", "{}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }
}
