/*
 * Runs real requests through the HTTP client against a local MockWebServer and checks what the
 * library's callbacks make of the server's envelope of status, obj, msg and tips. Requests go out
 * through OkHttpUtils. The run helper then alternates short sleeps with idling the main looper
 * until a done flag is set, so that callbacks posted there get to run. The tests cover the common
 * headers, decoding obj into a map or a typed bean, and connection failures turning into
 * BusinessException. They also cover sign-out: a 402 opens the logout notice, clears the stored
 * uids and leads to the splash screen, and a later 401 finishes a live screen registered for the
 * sign-out broadcast.
 */
package com.norbera.tools.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.R;
import com.norbera.tools.component.Logout402Activity;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.A4xxHelper;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.user.SettingManager;
import com.norbera.tools.vo.ContentVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OkHttpsTest {

    /**
     * The screen class every sign-out path is expected to end on, compared by class name as a
     * string.
     */
    private static final String SPLASH = "com.norbera.main.login.SplashActivity";

    private final MockWebServer server = new MockWebServer();

    /** What a caller of OkHttps hears through its CallbackA. */
    static class Heard implements CallbackA<Map<String, Object>> {
        /**
         * Heard keeps only what the assertions read: the decoded obj, the message from the
         * three-argument onFailure, and whether onComplete ran.
         */
        Map<String, Object> response;
        String failure;
        boolean complete;

        public void onStart() {}
        public void onComplete() { complete = true; }
        public void onError(Call call, Exception e, int resCode) {}
        public void onFailure(String errorMsg, int resCode) {}
        public void onFailure(String errorMsg, int resCode, int serverCode) { failure = errorMsg; }
        public void onResponse(Map<String, Object> response, int resCode) { this.response = response; }
        /**
         * The type given here is what the body is expected to be decoded as, so obj arrives as a
         * Map<String, Object>.
         */
        public Type getType() { return new TypeReference<ContentVo<Map<String, Object>>>() {}.getType(); }
    }

    /** A screen that signs up for the sign-out broadcast. */
    public static class Screen extends BaseMvpActivity {
        protected BasePresenter creatPresenter() { return null; }
        protected int getLayoutId() { return -1; }
        /**
         * Registering in initView signs the screen up for the sign-out broadcast during setup,
         * before any request is made.
         */
        protected void initView() { registeLogoutBroadCast(); }
        protected void initData() {}
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
        AppTestSupport.setStatic(A4xxHelper.class, "BROADCAST_LOGOUT_SINGLE_POINT_CONTENT", "");
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Header values are computed from the current settings, and tests that change a setting
        // call this again before sending.
        OkHttpHeaderUtils.updateHttpHeaders(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Sends the request with id 1, then waits up to 1000 rounds of 5 ms, roughly five seconds,
     * idling the main looper each round. The final assert fails the test if done never became
     * true.
     */
    private static <T> void run(Request.Builder request, Callback<T> callback, BooleanSupplier done) throws InterruptedException {
        OkHttpUtils.getInstance().execute(request.build(), 1, callback);
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Heard call(Request.Builder request) throws InterruptedException {
        Heard heard = new Heard();
        // Waiting on onComplete covers both outcomes, since callers read the response or the
        // failure only after it has run.
        run(request, new RetCallBack<Map<String, Object>>(heard) {}, () -> heard.complete);
        return heard;
    }

    private Request.Builder envelope(String body) {
        server.enqueue(new MockResponse().setBody(body));
        return user();
    }

    private Request.Builder user() {
        return new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/user");
    }

    @Test
    public void getSendsTheCommonHeadersAndHandsOverTheObject() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Setting ANDROID_ID before rebuilding the headers makes "a1b2c3" the value expected in
        // the imei and deviceValue headers.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        OkHttpHeaderUtils.updateHttpHeaders(context);

        // The envelope has status true and puts the payload in obj, which the callback is expected
        // to unwrap into the map.
        Heard heard = call(envelope("{\"status\":true,\"obj\":{\"name\":\"Ann\"},\"msg\":200}"));

        assertEquals("Ann", heard.response.get("name"));
        RecordedRequest sent = server.takeRequest();
        assertEquals("Android", sent.getHeader("platForm"));
        assertEquals("a1b2c3", sent.getHeader("imei"));
        // The ad-id service answers "not supported", so the device id stands in for the OAID.
        assertEquals("a1b2c3", sent.getHeader("deviceValue"));
    }

    public static class Name {
        public String name;
    }

    @Test
    public void superCallbackHandsOverTheObjectAsItsType() throws Exception {
        String[] heard = {null};
        // The type argument Name is what obj is decoded into, so onSuccess receives the bean
        // directly.
        run(envelope("{\"status\":true,\"obj\":{\"name\":\"Ann\"},\"msg\":200}"), new SuperRetCallBack<Name>() {
            public void onError(Call call, BusinessException e, int resCode) {}
            public void onSuccess(Name name, int resCode) { heard[0] = name.name; }
        }, () -> heard[0] != null);

        assertEquals("Ann", heard[0]);
    }

    @Test
    public void failedConnectionReachesOnError() throws Exception {
        Request.Builder request = user();
        // The URL is built first and the server then shut down, so the connection fails and the
        // error path runs instead of a server response.
        server.shutdown();

        BusinessException[] heard = {null};
        run(request, new SuperRetCallBack<Object>() {
            public void onError(Call call, BusinessException e, int resCode) { heard[0] = e; }
            public void onSuccess(Object o, int resCode) {}
        }, () -> heard[0] != null);

        // A transport failure is reported with code ERROR_UNKNOW and keeps the IOException as its
        // cause.
        assertEquals(BusinessException.ERROR_UNKNOW, heard[0].getCode());
        assertTrue(heard[0].getCause() instanceof IOException);
    }

    @Test
    public void signOutOn402AndThenOn401EndsOnSplash() throws Exception {
        SettingManager.get().setMainUid("u1");
        SettingManager.get().setUid("u1");
        OkHttpHeaderUtils.updateHttpHeaders(RuntimeEnvironment.getApplication());
        // setup runs create through resume, so initView registers this screen for the sign-out
        // broadcast.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        screen.onFailure(call(envelope("{\"status\":false,\"msg\":401,\"tips\":\"expired\"}")).failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing()); // only the single-point (402) sign-out is handled

        String tips = "Signed in on another phone";
        // The 402 request is sent as a form POST, so sign-out is also driven by a request with a
        // body.
        screen.onFailure(call(envelope("{\"status\":false,\"msg\":402,\"tips\":\"" + tips + "\"}")
                .post(new FormBody.Builder().add("a", "b").build())).failure);
        // The 402 failure makes the screen start the notice activity, and that intent is used to
        // build Logout402Activity so the tips it carries can be checked.
        Intent notice = shadowOf(screen).getNextStartedActivity();
        Logout402Activity page = Robolectric.buildActivity(Logout402Activity.class, notice).setup().get();
        assertEquals(tips, ((TextView) page.findViewById(R.id.dialog_logout_info_id_content)).getText().toString());
        // Pressing the notice's button must start the splash screen and leave both stored uids
        // empty.
        page.findViewById(R.id.dialog_logout_info_id_action).performClick();
        assertEquals(SPLASH, shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Concatenating the two uids checks with one assert that both are empty.
        assertEquals("", SettingManager.get().getMainUid() + SettingManager.get().getUid());
        call(envelope("{\"status\":true,\"obj\":{},\"msg\":200}"));
        // takeRequest returns requests in arrival order. The 401 call carried uid u1, the 402 call
        // is skipped, and the call made after sign-out carries an empty uid.
        assertEquals("u1", server.takeRequest().getHeader("uid"));
        server.takeRequest();
        assertEquals("", server.takeRequest().getHeader("uid"));

        // A second screen is set up, finished and destroyed, so it registered for the broadcast
        // and must not react once closed.
        ActivityController<Screen> leaving = Robolectric.buildActivity(Screen.class).setup();
        leaving.get().finish();
        Screen closed = leaving.pause().stop().destroy().get();
        // This 401 arrives after the 402 sign-out cleared the stored uids, and this time it must
        // finish the live screen and start the splash.
        screen.onFailure(call(envelope("{\"status\":false,\"msg\":401}")).failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(SPLASH, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(closed).getNextStartedActivity()); // the closed screen heard nothing
    }
}
