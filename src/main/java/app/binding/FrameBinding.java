/*
 * Wraps a FrameLayout root plus an int kind. Every switch here takes the same path in each branch,
 * so the binding behaves the same for any kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout root;

    /**
     * The second FrameLayout is not stored; kind 1 and default both keep the first one as root.
     */
    public FrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2, int i) {
        this.kind = i;
        switch (this.kind) {
            case 1:
                this.root = frameLayout;
                return;
            default:
                this.root = frameLayout;
                return;
        }
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        // Both outer branches run an identical inner switch, so getRoot returns root whatever
        // value kind holds.
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    FrameLayout frameLayout;
                    switch (kind) {
                        case 0:
                            frameLayout = this.root;
                            break;
                        default:
                            frameLayout = this.root;
                            break;
                    }
                    return frameLayout;
                }
            default:
                {
                    FrameLayout frameLayout;
                    switch (kind) {
                        case 0:
                            frameLayout = this.root;
                            break;
                        default:
                            frameLayout = this.root;
                            break;
                    }
                    return frameLayout;
                }
        }
    }
}
