package a.b.frameworks;

/**
 * RxJava's DisposableObserver with onStart and onComplete open to callers and empty by default.
 */
public abstract class DisposableObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
