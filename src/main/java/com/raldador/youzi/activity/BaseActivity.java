/*
 * Template for the app's screens: onCreate sets the content through setContent, which subclasses
 * may override, then calls initViewBefore and initView, so views exist before either hook runs.
 * The startActivity helpers build an explicit Intent for a class.
 */
package com.raldador.youzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: sets the content, then runs initViewBefore() and initView() in that
 * order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent();
        initViewBefore();
        initView();
    }

    /**
     * Package-private, so only subclasses in this package can change where the content comes from.
     */
    void setContent() {
        setContentView(getContentId());
    }

    public abstract int getContentId();

    public abstract void initViewBefore();

    public abstract void initView();

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
