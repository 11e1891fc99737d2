package com.dalbedor.baselibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: keeps the list of open screens so that one of them can close them all.
 */
public class BaseActivity extends AppCompatActivity {
    private static final List<Activity> OPEN_ACTIVITIES = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN_ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        OPEN_ACTIVITIES.remove(this);
        super.onDestroy();
    }

    /**
     * Finishes every open screen, this one included.
     */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(OPEN_ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app by closing all of its screens.
     */
    public void exitApp() {
        finishAllActivities();
    }
}
