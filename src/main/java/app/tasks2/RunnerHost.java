package app.tasks2;

import core.Releasable;

/** The owner of the work ReleaseTask finishes: the task releases it when run. */
public interface RunnerHost extends Releasable {
}
