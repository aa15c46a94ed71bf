package com.rentera.seed;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The app's task as a phone keeps it, for the tests that leave the app: Robolectric's own
 * finishAffinity finishes the calling screen only, a phone finishes every screen of the task.
 */
@Implements(Activity.class)
public class ShadowAppTask extends ShadowActivity {

    @Implementation
    protected void finishAffinity() {
        running().forEach(Activity::finish);
    }

    /** The screens created and not destroyed that are not finishing. */
    public static List<Activity> running() {
        List<Activity> running = new ArrayList<>();
        for (Stage stage : EnumSet.complementOf(EnumSet.of(Stage.DESTROYED)))
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))
                if (!screen.isFinishing())
                    running.add(screen);
        return running;
    }
}
