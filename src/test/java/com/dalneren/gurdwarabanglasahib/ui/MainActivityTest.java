/*
 * Builds the home screen over a small cached app-data JSON and checks its grid. It checks the
 * version line, the four columns, the fifteen tiles' order and row breaks, and that a tile tap
 * queues the screen it names.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneren.gurdwarabanglasahib.util.PrefeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void homeShowsFifteenTilesInFourColumnsAndTheVersion() {
        // MainActivity reads the cache under "all". Saving a minimal document first keeps this
        // test independent of ApiStandIn.
        PrefeUtil.INSTANCE.save("all", "{\"data\":{\"HistoricalGurdwaras\":[]}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.binding.belowTitleTextView.getText().toString().endsWith("[Ver - 1.0]"));
        RecyclerView grid = activity.binding.mainItemsRecyclerView;
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // At 20000 pixels high all fifteen tiles are bound, so each tile's title and position can
        // be read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        assertEquals(15, grid.getChildCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each tile's title is its second child, which is also what UserSteps.tapTile matches
            // on.
            titles.add(((TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals("Live Audio Gurbani", titles.get(0));
        assertEquals("G Bangla Sahib", titles.get(4));
        assertEquals("About Us", titles.get(14));
        // With four spans, tiles 0 to 3 share a top edge and tile 4 starts a new row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertTrue(grid.getChildAt(4).getTop() > grid.getChildAt(3).getTop());

        // Tile 11, the twelfth, is expected to queue NitnameActivity.
        grid.getChildAt(11).performClick();
        assertEquals(NitnameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
