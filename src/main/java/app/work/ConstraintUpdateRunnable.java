package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import b2.p_2;

/**
 * Loads a work spec and, when it has constraints, registers it with the processor for tracking.
 */
public class ConstraintUpdateRunnable implements Runnable {
  public final a_2 processor;
  public final WorkDatabase workDatabase;
  public final String workSpecId;

  public ConstraintUpdateRunnable(a_2 processor,
      WorkDatabase db, String workSpecId) {
    this.processor = processor;
    this.workDatabase = db;
    this.workSpecId = workSpecId;
  }

  @Override
  public void run() {
    // An id with no stored spec is ignored.
    p_2 workSpec = workDatabase.q().getWorkSpec(workSpecId);
    if (workSpec != null && workSpec.hasConstraints()) {
      // The map, the list and the update from k0 change together under f0, so readers never see
      // them half updated.
      synchronized (processor.f0) {
        processor.i0.put(workSpecId, workSpec);
        processor.j0.add(workSpec);
        processor.k0.b(processor.j0);
      }
    }
  }
}
