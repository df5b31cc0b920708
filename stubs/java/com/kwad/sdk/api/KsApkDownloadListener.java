// Stand-in for the Kuaishou SDK's KsApkDownloadListener.
package com.kwad.sdk.api;

public interface KsApkDownloadListener extends KsAppDownloadListener {
}
