/*
 * Adapts a compat SupportSubMenu to the framework SubMenu interface. Menu-wide calls are handled
 * by MenuWrapperICS, while header and icon setters go straight to the compat sub menu and return
 * this wrapper, so chained calls stay on the framework-facing object.
 */
package menu.wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportSubMenu;

/**
 * Sub menu that forwards header and icon calls to the wrapped compat sub menu.
 */
public class SubMenuWrapper extends MenuWrapperICS implements SubMenu {

    /**
     * Typed reference to the same compat object given to the superclass, used for the calls that
     * only a sub menu has.
     */
    public final SupportSubMenu wrappedSubMenu;

    public SubMenuWrapper(final Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        wrappedSubMenu = subMenu;
    }

    @Override
    public SubMenu setIcon(int iconRes) {

        wrappedSubMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {

        wrappedSubMenu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {

        wrappedSubMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int titleRes) {

        wrappedSubMenu.setHeaderIcon(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {

        wrappedSubMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {

        wrappedSubMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {

        wrappedSubMenu.setIcon(icon);
        return this;
    }


    @Override
    public void clearHeader() {

        // Clears the header on the compat sub menu itself.
        wrappedSubMenu.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The compat item is passed through getMenuItemWrapper, so callers receive a framework
        // MenuItem.
        final MenuItem subItem = wrappedSubMenu.getItem();
        return getMenuItemWrapper(subItem);
    }
}
