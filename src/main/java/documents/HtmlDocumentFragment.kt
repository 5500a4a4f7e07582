package documents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import app.binding.WebBinding
import app.core2.BindingFragment

/**
 * A screen that shows an HTML document. Written from its one caller, app.dialog.LiveDataObserver
 * kind 10, which loads each new page (a SingleEvent<String>) into the binding's second WebView.
 * Nothing in the tree opens it yet.
 */
class HtmlDocumentFragment : BindingFragment<WebBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): WebBinding =
        WebBinding(WebView(inflater.context), WebView(inflater.context))
}
