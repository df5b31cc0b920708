// Stands in for VerticalTabLayout's tab parts (q.rorbin.verticaltablayout.widget.ITabView):
// a tab's title, icon and badge.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        final String content;
        final int colorSelected;
        final int colorNormal;
        final int textSize;

        TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSize = builder.textSize;
        }

        /**
         * Unset fields stay 0 here, giving transparent colours and zero text size, while the
         * library's builder starts from its own default colours and size.
         */
        public static class Builder {
            private String content;
            private int colorSelected;
            private int colorNormal;
            private int textSize;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** No caller supplies an icon. */
    class TabIcon {
    }

    /** No caller supplies a badge. */
    class TabBadge {
    }
}
