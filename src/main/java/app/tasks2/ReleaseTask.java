/*
 * Runnable that calls release on its owner when run. Every kind, including the default, runs the
 * same null check and then the same release call, so kind does not change the outcome.
 */
package app.tasks2;

import core.Releasable;

import kotlin.jvm.internal.Intrinsics;

public final class ReleaseTask implements Runnable {
    // Selects which of the merged tasks this instance runs.
    public final int kind;
    /**
     * Assigned to Releasable locals below, so RunnerHost must be a Releasable type.
     */
    public final RunnerHost owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Releasable owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.release();
                return;
            }
            case 1: {
                Releasable owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.release();
                return;
            }
            case 2: {
                Releasable owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.release();
                return;
            }
            case 3: {
                Releasable owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.release();
                return;
            }
            // Kinds above 3 and negative kinds fall here.
            default: {
                Releasable owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.release();
                return;
            }
        }
    }

    /**
     * A null owner is accepted here and only fails, at the null check, when run is called.
     */
    public ReleaseTask(RunnerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
