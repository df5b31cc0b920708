// Stands in for Umeng's OAID callback (com.umeng.commonsdk.listener).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
