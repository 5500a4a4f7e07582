/*
 * Base for list-backed popup menus built on appcompat's menu classes. Subclasses supply the
 * anchor, offsets, gravity, listeners and menu. This class turns list clicks into menu item
 * actions and offers static helpers that size the popup and decide whether icons are shown.
 */
package menu.wrapper;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class MenuPopupBase implements MenuPresenter, ShowableListMenu, AdapterView.OnItemClickListener {

    public Rect epicenterBounds;

    /**
     * Returning false tells the menu system this presenter does not expand item action views.
     */
    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int y);

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {}

    /**
     * Returns the widest measured item, capped at maxAllowedWidth, and stops early once an item
     * reaches the cap. With widths 120 and 300 and a cap of 280 it returns 280 at the second item.
     * An empty adapter gives 0.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup contentView, Context parentContext,
                                          int maxAllowedWidth) {
        int widestItem = 0;
        View itemView = null;
        int itemType = 0;
        // Items are always measured inside a fresh frame layout; the passed view group is not used
        FrameLayout measureParent = null;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view built for one item type cannot be reused for another, so the recycled view is
            // dropped whenever the type changes.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // Created lazily, so an empty adapter creates no layout.
            if (measureParent == null) {
                measureParent = new FrameLayout(parentContext);
            }

            itemView = adapter.getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            } else if (itemWidth > widestItem) {
                widestItem = itemWidth;
            }
        }
        return widestItem;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    public abstract void setMenu(MenuBuilder menu);

    /**
     * True as soon as one visible item has an icon; hidden items with icons do not count, and an
     * empty menu gives false.
     */
    public static boolean hasVisibleItemWithIcon(MenuBuilder menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the outer adapter by position, so header rows are counted, while
        // the menu comes from the unwrapped MenuAdapter.
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        final MenuAdapter wrapper;

        wrapper = adapter instanceof HeaderViewListAdapter
                ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                : (MenuAdapter) adapter;

        final MenuItem item = (MenuItem) adapter.getItem(position);

        // Flag 4 is for appcompat's own cascading popup, which this class never is (it is private
        // to appcompat), so 0.
        wrapper.getAdapterMenu().performItemAction(item, this, 0);
    }
}
