/*
 * Callback contract for a stream subscription: subscribe, each item, error, and completion.
 */
package callback;

import org.reactivestreams.Subscription;

public interface ResultCallback {
     void onError(Throwable throwable);

     void onComplete();

    void onSubscribe(Subscription subscription);

    void onNext(Object jsonObject);
}
