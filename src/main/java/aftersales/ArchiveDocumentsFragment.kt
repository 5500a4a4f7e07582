package aftersales

import app.torledor.ui2.DocumentsFragment
import torledor.postvendita.ui.DocumentListAdapter

/**
 * The after-sale documents as one plain (not paged) list: the documents screen, which keeps the
 * list's adapter here when ScreenUpdateObserver kind 15 fills its recycler view.
 */
class ArchiveDocumentsFragment : DocumentsFragment() {
    @JvmField
    var adapter: DocumentListAdapter? = null
}
