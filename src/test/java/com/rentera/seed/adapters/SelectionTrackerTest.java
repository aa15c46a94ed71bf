/*
 * Builds the crop list by hand in a bare activity, with a selection tracker from
 * SelectionTrackerUtils, and drives it with real touch events to check single selection: each tap
 * moves or clears the one selected key, updates the static AppModel.mCropVO and toggles the rows'
 * activated state. An observer counts selection changes and clears mCropVO when nothing is
 * selected. setUp points the server property away from any real server, and tearDown puts the
 * earlier value back, because system properties are shared by the whole JVM.
 */
package com.rentera.seed.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.grower.CropVO;
import com.rentera.seed.network.ServerSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The crop list of the order wizard, wired as CropListFragment wires it: a tap picks one crop,
 * another tap moves the pick, a tap on the picked crop clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionTrackerTest {

    /**
     * The property's value before the test, or null if it was unset.
     */
    private String serverUrl;

    /**
     * The rows load their images from the server: here a closed port on this machine.
     */
    @Before
    public void setUp() {
        serverUrl = System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9/");
    }

    @After
    public void tearDown() {
        // A null earlier value means the property was unset, so it is cleared; System.setProperty
        // rejects a null value.
        if (serverUrl == null) {
            System.clearProperty(ServerSetting.PROPERTY);
        } else {
            System.setProperty(ServerSetting.PROPERTY, serverUrl);
        }
    }

    @Test
    public void tapsPickOneCropAtATime() {
        // mCropVO is static and may still hold a pick from an earlier test, so it starts cleared.
        AppModel.mCropVO = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CropListRecyclerAdapter adapter = new CropListRecyclerAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        SelectionTracker<Long> tracker = SelectionTrackerUtils.createSelectionTracker(list);
        adapter.setSelectionTracker(tracker);
        // A one-element array, because the observer lambda can only capture an effectively final
        // variable.
        int[] changes = {0};
        SelectionTrackerUtils.setObserver(tracker, () -> {
            changes[0]++;
            if (tracker.getSelection().isEmpty()) {
                AppModel.mCropVO = null;
            }
        });
        // Selection keys follow row positions, not crop ids: tapping row 1 selects key 1L and
        // picks the crop whose id is "2".
        List<CropVO> crops = Arrays.asList(new CropVO("1", "Rice"), new CropVO("2", "Maize"), new CropVO("3", "Bean"));
        adapter.setNewData(crops);
        // Advancing the looper lets the list lay out, so all three rows exist as children.
        idle();
        assertEquals(3, list.getChildCount());

        tap(list, 1);
        assertTrue(tracker.isSelected(1L));
        assertSame(crops.get(1), AppModel.mCropVO);
        assertTrue(list.getChildAt(1).isActivated());

        // Tapping another row moves the pick: still one key is selected, and row 1 is no longer
        // activated.
        tap(list, 2);
        assertEquals(1, tracker.getSelection().size());
        assertTrue(tracker.isSelected(2L));
        assertSame(crops.get(2), AppModel.mCropVO);
        assertFalse(list.getChildAt(1).isActivated());
        assertTrue(list.getChildAt(2).isActivated());

        // Tapping the picked row clears the selection, and the observer then clears mCropVO.
        tap(list, 2);
        assertTrue(tracker.getSelection().isEmpty());
        assertNull(AppModel.mCropVO);
        assertFalse(list.getChildAt(2).isActivated());
        // Three taps gave three selection changes, one each.
        assertEquals(3, changes[0]);
    }

    private static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // The row's centre in the list's coordinates, which is where dispatchTouchEvent on the
        // list expects them.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        // A down and an up at the same point, 50 ms apart, make one tap.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Recycling returns both events to the MotionEvent pool once they have been dispatched.
        down.recycle();
        up.recycle();
        idle();
    }

    private static void idle() {
        // Advancing 100 ms of main-looper time runs the work a tap posted before the assertions
        // read the state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
