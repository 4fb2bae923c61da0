/*
 * Checks that when the network call inside a DisposableObservableWork fails, the failure reaches
 * the observer's onFailure and the work's own result is null. A mock server is started only to
 * obtain a free local port and is then shut down, so the request is refused. A Retrofit API is
 * built over HttpFactoryDsl's client, converter and call adapter, and the work runs through
 * runBlocking on a background thread while the test pumps the main looper.
 */
package a.b.frameworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norbera.tools.component4.IObserver;
import com.norbera.tools.vo.ContentVo;
import com.norbera.tools2.netio.NetDataObserverImpl;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class DisposableObservableWorkTest {

    interface Api {
        @GET("user")
        Call<ContentVo<Object>> user();
    }

    @Test
    public void failedCallIsReportedToTheObserver() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HttpUrl url = HttpUrl.get("http://127.0.0.1:" + server.getPort() + "/");
        // Shut down before any request is made, so the port is closed and the call fails at
        // connect.
        server.shutdown();
        HttpFactoryDsl http = new HttpFactoryDsl();
        Api api = new Retrofit.Builder().baseUrl(url).callFactory(http.getClient())
                .addConverterFactory(http.getConverterFactory())
                .addCallAdapterFactory(http.getCallAdapterFactory()).build().create(Api.class);
        List<String> failures = new ArrayList<>();
        NetDataObserverImpl<Object> observer = new NetDataObserverImpl<Object>(new IObserver() {
            public void onStartRequest() {}
            public void onCompleteResponse() {}
            public void onFailure(String ett) { failures.add(ett); }
        }) {
            public void onResponse(Object data, int code) {}
        };
        DisposableObservableWork work = new DisposableObservableWork(new DisposableObservable<>(api.user(), observer));

        // The work runs off the main thread; its error comes back on the main looper.
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> work.work(c)));
        new Thread(task).start();
        // Polls every 5 ms and idles the main looper on each pass, until the background
        // runBlocking call has returned.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNull(task.get());
        // Expects exactly one failure, and its message is the empty string.
        assertEquals(List.of(""), failures);
    }
}
