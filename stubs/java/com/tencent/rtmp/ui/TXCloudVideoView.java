package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent live player SDK's TXCloudVideoView (com.tencent.rtmp, not served on
 * Maven Central): the surface the player draws on. No video is decoded here, so it is a plain
 * frame that stays black.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    /** Lets go of the surface when the player is done with it: the frame is cleared to black. */
    public void onDestroy() {
        removeAllViews();
        setBackgroundColor(0xFF000000);
    }
}
