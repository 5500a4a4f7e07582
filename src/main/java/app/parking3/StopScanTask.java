/*
 * Shared Action that stops the Qbox scanner held by QboxGateManager and only then resets that
 * manager.
 */
package app.parking3;

import app.qbox.QboxGateManager;
import io.reactivex.functions.Action;

public final class StopScanTask implements Action {
    public static final StopScanTask instance = new StopScanTask();

    @Override
    public final void run() {
        QboxGateManager qboxGateManager = QboxGateManager.INSTANCE;
        QboxGateManager.qboxScanner.stopQBoxScan();
        qboxGateManager.reset$support_release();
    }
}
