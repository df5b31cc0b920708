// Stand-in for the Kuaishou SDK's KsAppDownloadListener.
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();
    void onDownloadStarted();
    void onProgressUpdate(int progress);
    void onDownloadFinished();
    void onDownloadFailed();
    void onInstalled();
    void onPaused(int progress);
}
