/*
 * Loads a work spec by id and, if it has constraints, adds it to the dispatcher's spec map and
 * tracked set. It then hands the whole tracked set to the constraints tracker. The database read
 * happens before the dispatcher's lock is taken, and all three in-memory updates happen while
 * holding it.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;

public class ConstraintUpdateRunnable implements Runnable {
  public final SystemForegroundDispatcher processor;
  public final WorkDatabase workDatabase;
  public final String workSpecId;

  public ConstraintUpdateRunnable(SystemForegroundDispatcher processor,
      WorkDatabase db, String workSpecId) {
    this.processor = processor;
    this.workDatabase = db;
    this.workSpecId = workSpecId;
  }

  @Override
  public void run() {
    // The lookup runs outside the lock, so the lock is held only for the in-memory updates.
    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
    // A missing spec or a spec with no constraints leaves the dispatcher unchanged.
    if (workSpec != null && workSpec.hasConstraints()) {
      // The map, the set and the tracker update change together under the lock, so readers never see
      // them half updated.
      synchronized (processor.mLock) {
        // The map is keyed by generational id, so a spec with the same key replaces the earlier
        // entry.
        processor.mWorkSpecById.put(WorkSpecKt.generationalId(workSpec), workSpec);
        processor.mTrackedWorkSpecs.add(workSpec);
        // The tracker gets the full tracked set each time, not just the spec added here.
        processor.mConstraintsTracker.replace(processor.mTrackedWorkSpecs);
      }
    }
  }
}
