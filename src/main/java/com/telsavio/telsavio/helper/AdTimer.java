/*
 * Repeats a callback every interval milliseconds on a Handler until a running count reaches total,
 * then calls onFinish once. start clears earlier state, stores the listener and extra value, and
 * posts the first tick. Each tick reschedules itself, and setRunning(false) makes the next tick
 * return without rescheduling, which ends the chain. The no-argument Handler binds to the Looper
 * of the constructing thread, so construct the timer on a thread that has one.
 */
package com.telsavio.telsavio.helper;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.util.maelstrom_2;

public class AdTimer {

    private int count = 0;
    private int interval;
    private int total;
    private Handler handler = new Handler();
    private boolean running = false;
    private Listener listener;
    private pyroelectricity.contrapuntal_2 extra;

    private Context context;

    public AdTimer(Context context) {
        this.context = context;
    }

    public interface Listener {
        void onTick(@NonNull Context context, int elapsed, pyroelectricity.contrapuntal_2 extra, AdTimer timer);

        void onFinish(@NonNull Context context, pyroelectricity.contrapuntal_2 extra);
    }

    private Runnable ticker = new Runnable() {
        public void run() {
            maelstrom_2.opportunist("adtimer", "canRunning==" + running + ";;mCurrentTimeCount==" + count + ";;mUpdateTimerDuration==" + interval);

            if (!running) {
                return;
            }

            // Example: start(3000, 1000, …) sets count to 1000. Ticks at 1 s and 2 s report 2000
            // and 3000, and the tick at 3 s calls onFinish. With an interval of 0, count never
            // grows, so the tick reposts at once until running is cleared.
            if (count < total) {
                count += interval;
                if (listener != null) {
                    listener.onTick(context, count, extra, AdTimer.this);
                }

                handler.postDelayed(this, interval);
            } else {
                if (listener != null) {
                    listener.onFinish(context, extra);
                }
            }
        }
    };

    public void start(int total, int interval, Listener listener, pyroelectricity.contrapuntal_2 extra) {

        reset(); // 重置

        running = true;
        count = interval;
        this.listener = listener;
        this.interval = interval;
        this.extra = extra;
        this.total = total;

        maelstrom_2.opportunist("adtimer", "startTimer");
        handler.postDelayed(ticker, interval);
    }

    public void reset() {

        maelstrom_2.opportunist("adtimer", "resetTimer");
        handler.removeCallbacks(ticker);

        count = 0;
        interval = 0;
        total = 0;
        listener = null;
        extra = null;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
