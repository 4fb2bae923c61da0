/*
 * Implements IHttpFactory through replaceable suppliers for the converter factory, call adapter
 * factory and client; each getter runs its current supplier on every call, so nothing is cached
 * here unless a supplier caches.
 */
package a.b.frameworks

import okhttp3.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class HttpFactoryDsl : IHttpFactory {

    /**
     * Built by createHttpFactory() only when a default supplier first runs; if all three suppliers
     * are replaced it is never created.
     */
    private val httpFactory: IHttpFactory by lazy { createHttpFactory() }

    private var converterProvider: () -> Converter.Factory = { httpFactory.getConverterFactory() }

    private var callAdapterProvider: () -> CallAdapter.Factory = { httpFactory.getCallAdapterFactory() }

    private var clientProvider: () -> Call.Factory = { httpFactory.getClient() }

    fun converterFactory(converter: () -> Converter.Factory) {
        this.converterProvider = converter
    }

    fun callAdapterFactory(callAdapter: () -> CallAdapter.Factory) {
        this.callAdapterProvider = callAdapter
    }

    fun callFactory(client: () -> Call.Factory) {
        this.clientProvider = client
    }


    override fun getConverterFactory(): Converter.Factory {
        return converterProvider()
    }

    override fun getCallAdapterFactory(): CallAdapter.Factory {
        return callAdapterProvider()
    }

    override fun getClient(): Call.Factory {
        return clientProvider()
    }
}
