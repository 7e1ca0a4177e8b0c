/*
 * Clicks the launch screen's three buttons in turn on one instance, pairing buttons[i] with
 * screens[i]. Each click queues one started intent and getNextStartedActivity removes it, so each
 * check sees only the screen that click opened.
 */
package com.Elvano.scrach_on_girls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.Elvano.ADs.AActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void buttonsOpenAdsHomeAndPolicy() {
        Ads_Launch_Activity activity = Robolectric.setupActivity(Ads_Launch_Activity.class);
        int[] buttons = {R.id.start, R.id.home, R.id.policy};
        Class<?>[] screens = {AActivity.class, MainActivity.class, WebActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
