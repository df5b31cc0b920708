// Stand-in for the Sigmob SDK's ad error.
package com.sigmob.windad;

public interface WindAdError {
    int getErrorCode();

    String getMessage();
}
