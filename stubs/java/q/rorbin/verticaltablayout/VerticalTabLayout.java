// Stands in for VerticalTabLayout (q.rorbin.verticaltablayout): a scrolling column of tabs built
// from a TabAdapter; a tap or setTabSelected selects a tab and tells the listeners.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selectedPosition;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Replaces the tabs with the adapter's; the first one is selected, silently. */
    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        // Only titles and backgrounds are read; getIcon and getBadge are never called, so no tab
        // shows an icon or badge, as the real layout can.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext(), adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        selectedPosition = 0;
        if (tabStrip.getChildCount() > 0) {
            getTabAt(0).setChecked(true);
        }
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (position == selectedPosition) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        getTabAt(selectedPosition).setChecked(false);
        tab.setChecked(true);
        selectedPosition = position;
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    private TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }
}
