// Stands in for VerticalTabLayout's tab adapter (q.rorbin.verticaltablayout.adapter).
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** A background drawable resource for the tab, or 0 for none. */
    int getBackground(int position);
}
