// Stand-in for the Qbox gate SDK's internal constants (model.QBoxConstants): no registry serves
// the SDK. LOG is the tag of its log lines.
package model;

public final class QBoxConstants {
    public static final String LOG = "QBoxSdk";

    private QBoxConstants() {
    }
}
