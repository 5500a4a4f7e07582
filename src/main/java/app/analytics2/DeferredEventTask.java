/*
 * Captures two state snapshots, a timestamp and a flag when it is built, and replays them as one
 * transition call on the tracker, with null as the last argument. All fields are final, so the
 * replayed values are fixed at construction.
 */
package app.analytics2;

import com.google.android.gms.measurement.internal.StateSnapshot;
import com.google.android.gms.measurement.internal.StateTracker;

public final class DeferredEventTask
    implements Runnable
{

    @Override
    public final void run()
    {
      owner.transition(first, second, timestamp, enabled, null);
    }

    public DeferredEventTask(StateTracker tracker, StateSnapshot firstState, StateSnapshot secondState, long time, boolean flag)
    {
        owner = tracker;
        first = firstState;
        second = secondState;
        timestamp = time;
        enabled = flag;
    }

    public final boolean enabled;
    public final StateSnapshot first;
    public final StateSnapshot second;
    public final StateTracker owner;
    public final long timestamp;
}
