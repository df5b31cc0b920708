// Stands in for VerticalTabLayout's tab view (q.rorbin.verticaltablayout.widget.TabView): the
// tab's title, coloured by whether it is selected.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This is a concrete TextView here, while the library's TabView is an abstract FrameLayout that
 * QTabView extends.
 */
public class TabView extends TextView {

    private final ITabView.TabTitle title;

    public TabView(Context context, ITabView.TabTitle title) {
        super(context);
        this.title = title;
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setText(title.content);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setTextColor(checked ? title.colorSelected : title.colorNormal);
    }
}
