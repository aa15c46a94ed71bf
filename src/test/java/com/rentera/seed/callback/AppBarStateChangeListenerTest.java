/*
 * Checks that an AppBarStateChangeListener turns a series of vertical offsets into state reports
 * for a real AppBarLayout under Robolectric. The bar is measured and laid out first, so
 * getTotalScrollRange returns the 200 px range that the listener compares offsets against.
 */
package com.rentera.seed.callback;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.rentera.seed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBarStateChangeListenerTest {

    /**
     * A bar that scrolls 200 px: offset 0 is expanded, -200 collapsed, anything between idle and
     * reported on every step; expanded and collapsed are reported once each time they are reached.
     */
    @Test
    public void statesFollowTheOffset() {
        // AppBarLayout is built on a context that carries the app theme, so its styled attributes
        // resolve.
        AppBarLayout appBar = new AppBarLayout(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, 200);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(new View(appBar.getContext()), params);
        // The width is fixed at 400 and the height left unspecified, so the single 200 px child
        // with the scroll flag sets the scroll range asserted below.
        appBar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        appBar.layout(0, 0, 400, 200);
        assertEquals(200, appBar.getTotalScrollRange());

        List<String> reported = new ArrayList<>();
        AppBarStateChangeListener listener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                reported.add(state + " " + verticalOffset);
            }
        };
        // The repeated 0 and -200 show that a state already reached is not reported again, while
        // each intermediate offset is.
        for (int offset : new int[]{0, 0, -50, -120, -200, -200, -80, 0}) {
            listener.onOffsetChanged(appBar, offset);
        }

        assertEquals(Arrays.asList("EXPANDED 0", "IDLE -50", "IDLE -120", "COLLAPSED -200", "IDLE -80", "EXPANDED 0"),
                reported);
    }
}
