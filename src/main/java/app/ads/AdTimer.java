/*
 * Rate-limits ads with static state and one shared java.util.Timer. startTimer reports whether ads
 * are currently enabled and, when they are, schedules a TickTask that runs once a second. Each run
 * disables ads and counts up until the count reaches 10; that run re-enables ads, cancels itself
 * and restarts the count. AdTimerCompanion only forwards to the static accessors, and reset needs
 * at least one earlier run, since it cancels the task that run recorded.
 */
package app.ads;

import java.util.Timer;
import java.util.TimerTask;

public final class AdTimer {
    public static final AdTimerCompanion companion = new AdTimerCompanion();
    private static boolean enabled;
    private static TimerTask timerTask;
    private static int tickCount;
    /**
     * One Timer thread executes every TickTask, so all tasks update the same static fields one
     * after another.
     */
    private static final Timer sharedTimer = new Timer();

    public static final int getTickCount() {
        return tickCount;
    }

    public static final TimerTask getTimerTask() {
        return timerTask;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final void setTickCount(int count) {
        tickCount = count;
    }

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    static {
        enabled = true;
    }

    public static final void setTimerTask(TimerTask task) {
        timerTask = task;
    }

    public static final class AdTimerCompanion {
        private AdTimerCompanion() {
        }

        public final int getTickCount() {
            return AdTimer.getTickCount();
        }

        public final boolean isEnabled() {
            return AdTimer.isEnabled();
        }

        public final void setTickCount(int count) {
            AdTimer.setTickCount(count);
        }

        public final void setEnabled(boolean value) {
            AdTimer.setEnabled(value);
        }

        public final TimerTask getTimerTask() {
            return AdTimer.getTimerTask();
        }

        public final void setTimerTask(TimerTask task) {
            AdTimer.setTimerTask(task);
        }

        /**
         * Each enabled call schedules a task on the one Timer that ticks every second from now; the
         * return value is the state read before scheduling, so the first call reports true.
         */
        public final boolean startTimer() {
            boolean enabled = isEnabled();
            if (enabled) {
                sharedTimer.scheduleAtFixedRate(new TickTask(), 0, 1000);
            }
            return enabled;
        }

        public final void reset() {
            // The value is -1 because run adds one right after reset returns: the run that sees 10
            // stores -1 and then 0, so the next cycle again counts from 0.
            setTickCount(-1);
            setEnabled(true);
            TimerTask timerTask = getTimerTask();
            // Cancels the task recorded by the latest run, which is the caller when reset comes
            // from run, ending its one-second schedule.
            timerTask.cancel();
        }

        // Keeps ads disabled until ten one-second ticks have passed, then resets.
        public final class TickTask extends TimerTask {
            TickTask() {
            }

            @Override
            public void run() {
                AdTimerCompanion timer = AdTimer.companion;
                timer.setTimerTask(this);
                // Runs that see counts 0 through 9 keep ads disabled; the eleventh run, about ten
                // seconds in, sees 10 and resets.
                if (timer.getTickCount() >= 10) {
                    timer.reset();
                } else {
                    timer.setEnabled(false);
                }
                timer.setTickCount(timer.getTickCount() + 1);
            }
        }
    }
}
