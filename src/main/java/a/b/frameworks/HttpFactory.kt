package a.b.frameworks

import com.norbera.tools.net.http.OkHttps
import okhttp3.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** What a Retrofit needs: the body converter, the call adapter and the HTTP client. */
interface IHttpFactory {
    fun getConverterFactory(): Converter.Factory

    fun getCallAdapterFactory(): CallAdapter.Factory

    fun getClient(): Call.Factory
}

/** A call and the observer that hears its result. */
class DisposableObservable<T>(val call: retrofit2.Call<T>, val observer: DisposableObserver<T>)

/** The defaults: Gson bodies, RxJava 2 calls, and the app's shared OkHttp client. */
fun createHttpFactory(): IHttpFactory = object : IHttpFactory {
    override fun getConverterFactory(): Converter.Factory = GsonConverterFactory.create()

    override fun getCallAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    override fun getClient(): Call.Factory = OkHttps.get().client()
}
