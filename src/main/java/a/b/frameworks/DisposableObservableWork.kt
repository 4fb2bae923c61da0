/*
 * Executes the observable's Retrofit call synchronously inside a suspend function, returning its
 * Response, or null once any exception has been passed to the observer.
 */
package a.b.frameworks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class DisposableObservableWork(private val observable: DisposableObservable<*>) {

    suspend fun work(): Response<*>? {
        var response: Response<*>? = null
        try {
            response = observable.call.execute()
        } catch (e: Exception) {
            // Errors are reported to the observer on the main thread
            withContext(Dispatchers.Main) {
                observable.observer.onError(e)
            }
        }
        // Null here only after a caught exception.
        return response
    }
}
