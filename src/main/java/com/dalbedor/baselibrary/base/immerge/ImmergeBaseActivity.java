package com.dalbedor.baselibrary.base.immerge;

import android.os.Bundle;
import android.view.WindowManager;

import com.dalbedor.baselibrary.base.BaseActivity;

/**
 * A screen that can draw under a translucent status bar ("immersive"); a subclass opts in through
 * shouldImmerge().
 */
public class ImmergeBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldImmerge()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * True makes the status bar translucent, with the content drawn under it.
     */
    protected boolean shouldImmerge() {
        return false;
    }

    /**
     * Called before the process is ended: closes every open screen so that each releases what it
     * holds in its own onDestroy.
     */
    protected void releaseResources() {
        finishAllActivities();
    }
}
