/*
 * Robolectric test of the launch path: the application object is set up, the splash screen opens
 * the home screen after a delay, and each home button starts the expected screen with the expected
 * extra.
 */
package com.bratanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bratanex.Activity.ActivitySplash;
import com.bratanex.Activity.AddRemoveStock;
import com.bratanex.Activity.AddTilesActivity;
import com.bratanex.Activity.CalculationActivity;
import com.bratanex.Activity.TilesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHomeWhoseButtonsOpenEachScreen() throws Exception {
        // Requires the static instance to hold the same application object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), AppController.instance);

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertTrue(splash.findViewById(android.R.id.content) != null);
        // A second splash is paused and stopped before its delay ends, to check that a stopped
        // splash does not move on.
        ActivityController<ActivitySplash> left = Robolectric.buildActivity(ActivitySplash.class).setup().pause().stop();
        // Real time is waited and then pending main-looper tasks are run, so the splash's delayed
        // start must fall due within 3.5 seconds.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(CalculationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The stopped splash has started nothing, but restarting it makes it start the home
        // screen.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        left.restart();
        assertEquals(CalculationActivity.class.getName(), shadowOf(left.get()).getNextStartedActivity().getComponent().getClassName());

        // The home screen is built from the intent the splash sent.
        CalculationActivity calculation = Robolectric.buildActivity(CalculationActivity.class, home).setup().get();
        calculation.findViewById(R.id.calculation_btn_add_tiles).performClick();
        // getNextStartedActivity returns and removes the oldest started intent, so each click is
        // checked right after it is made.
        assertEquals(AddTilesActivity.class.getName(), shadowOf(calculation).getNextStartedActivity().getComponent().getClassName());
        calculation.findViewById(R.id.calculation_btn_add_stock).performClick();
        Intent addStock = shadowOf(calculation).getNextStartedActivity();
        assertEquals(AddRemoveStock.class.getName(), addStock.getComponent().getClassName());
        assertEquals("ADD", addStock.getStringExtra("STOCK"));
        calculation.findViewById(R.id.calculation_btn_remove_stock).performClick();
        Intent removeStock = shadowOf(calculation).getNextStartedActivity();
        assertEquals(AddRemoveStock.class.getName(), removeStock.getComponent().getClassName());
        assertEquals("REMOVE", removeStock.getStringExtra("STOCK"));
        calculation.findViewById(R.id.calculation_btn_tiles_list).performClick();
        assertEquals(TilesListActivity.class.getName(), shadowOf(calculation).getNextStartedActivity().getComponent().getClassName());
    }
}
