/*
 * On every broadcast it receives, shows a short toast and posts a ShortcutAddInfo marked as added
 * successfully on RxBus, so subscribers can react without holding the receiver.
 */
package com.raldador.youzi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.raldador.youzi.bean.ShortcutAddInfo;
import com.raldador.youzi.util.RxBus;

public class ShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "已发送到桌面", Toast.LENGTH_SHORT).show();
        ShortcutAddInfo info = new ShortcutAddInfo();
        info.setAddSuccess(true);
        RxBus.getInstance().post(info);
    }
}
