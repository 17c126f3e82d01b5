/*
 * Checks AppPreferences against Robolectric's application: the show-ads flag and the count of days
 * since the purchase date.
 */
package com.gmail.cjpthoughts.urdukeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void adsShowUnlessTurnedOff() {
        assertTrue(preferences.GetShowAds());
        preferences.SetShowAds(false);
        // A second instance reads the false value, so the setting outlives the object that wrote
        // it.
        assertFalse(new AppPreferences(RuntimeEnvironment.getApplication()).GetShowAds());
        preferences.SetShowAds(true);
        assertTrue(preferences.GetShowAds());
    }

    @Test
    public void elapsedTimeCountsWholeDays() {
        // 36 hours ago is 1.5 days, which is counted as 1.
        preferences.SetPurchaseDate(System.currentTimeMillis() - 36 * 60 * 60 * 1000L);
        assertEquals(1, preferences.GetElapsedTime());
    }
}
