package app.core.util.timer;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * One-shot delays: the returned Observable emits 0 once after the delay, on the main thread, so a
 * subscriber may touch views.
 */
public final class DelayTimer {
    private static final DelayTimer INSTANCE = new DelayTimer();

    private DelayTimer() {
    }

    public static DelayTimer getInstance() {
        return INSTANCE;
    }

    public Observable<Long> delay(long millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
