// Stand-in for the AnyThink (TopOn) SDK's native material: no text or images, a placeholder media view.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

public class ATNativeMaterial {
    public String getTitle() { return null; }

    public View getAdIconView() { return null; }

    public String getIconImageUrl() { return null; }

    public String getCallToActionText() { return null; }

    public View getAdMediaView(ViewGroup parent) { return new View(parent.getContext()); }

    public String getMainImageUrl() { return null; }

    public String getAdChoiceIconUrl() { return null; }

    public Bitmap getAdLogo() { return null; }

    public String getAdFrom() { return null; }
}
