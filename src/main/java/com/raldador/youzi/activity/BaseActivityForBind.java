/*
 * Makes the content the root view a subclass inflates from its binding; since setContent is
 * overridden, getContentId is no longer read and returns 0.
 */
package com.raldador.youzi.activity;

import android.view.View;

/**
 * Base of the screens whose content is a view binding's root: getContentRoot() runs before
 * initViewBefore().
 */
public abstract class BaseActivityForBind extends BaseActivity {

    @Override
    void setContent() {
        setContentView(getContentRoot());
    }

    @Override
    public int getContentId() {
        return 0;
    }

    public abstract View getContentRoot();
}
