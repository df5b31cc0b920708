/*
 * ProgressSubscriber calls onNext for each emitted value and onError on failure; completion
 * reaches neither.
 */
package com.raldador.youzi.api.callback;

/**
 * What a caller does with a request's result: the unwrapped info, or the error (an ApiException
 * with the server's msg, or the network failure). A caller that only wants the result may leave
 * onError out.
 */
public interface RequestCallback<T> {
    void onNext(T t);

    default void onError(Throwable e) {
    }
}
