// Stands in for Umeng share's UMShareAPI (com.umeng.socialize). Shares here go out as plain
// intents whose outcome ShareAction reports at once, so no activity result is awaited.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
