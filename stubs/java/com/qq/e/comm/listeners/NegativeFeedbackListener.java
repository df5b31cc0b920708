// Stand-in for the Tencent GDT SDK's NegativeFeedbackListener.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
