/*
 * Walks the ad screens from AActivity to the categories screen under Robolectric, where every
 * interstitial load fails, so only the no-ad path runs. Some screens go on when a button is
 * clicked. Others go on by themselves after a delay, which the test reaches by advancing the
 * paused main looper instead of waiting in real time. It also checks that back on a timed screen
 * cancels its pending move, that AActivity has a second forward button, and that showinterstitial
 * closes the screen when nothing is loaded.
 */
package com.Elvano.ADs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.Elvano.scrach_on_girls.CategoriesActivity_Kesha;
import com.Elvano.scrach_on_girls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * Marks a timed screen, one with no button to press; generated R.id values are never 0, so the
     * marker cannot clash with one.
     */
    private static final int WAITS = 0;

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void screensLeadFromAToTheCategories() {
        List<Class<? extends Activity>> chain = List.of(AActivity.class, BActivity.class, CActivity.class, DActivity.class,
                EActivity.class, FActivity.class, GActivity.class, MActivity.class, NActivity.class,
                CategoriesActivity_Kesha.class);
        // buttons[i] says how chain.get(i) leaves, so this array is one shorter than chain; the
        // categories screen is only checked as the last target.
        int[] buttons = {R.id.next, R.id.nexttt, WAITS, R.id.nexttt, WAITS, WAITS,
                R.id.nexttttttt, WAITS, R.id.nexttttttt};
        for (int i = 0; i < buttons.length; i++) {
            long created = SystemClock.uptimeMillis();
            Activity screen = Robolectric.setupActivity(chain.get(i));
            if (buttons[i] == WAITS) {
                // Advances the clock to exactly 9999 ms after creation: created at 100 and now at
                // 150 idles 9949 ms, to 10099. Nothing may have started yet; the next 1 ms reaches
                // 10000 ms and must start the next screen, which pins the delay to 10 s from
                // creation.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 9999 - SystemClock.uptimeMillis()));
                assertNull(chain.get(i).getSimpleName(), shadowOf(screen).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            } else {
                screen.findViewById(buttons[i]).performClick();
            }
            assertEquals(chain.get(i + 1).getName(), started(screen));
            // no interstitial loaded: StartApp's ad shows and the screen stays under the next
            assertFalse(chain.get(i).getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void backWithinTheWaitOpensNothingLater() {
        // The four timed screens of the chain; back is pressed before any time passes, and 10 s
        // covers their whole delay.
        for (Class<? extends Activity> waiting : List.of(CActivity.class, EActivity.class, FActivity.class, MActivity.class)) {
            Activity screen = Robolectric.setupActivity(waiting);
            screen.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertNull(waiting.getSimpleName(), shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void aSecondButtonAlsoGoesOn() {
        AActivity screen = Robolectric.setupActivity(AActivity.class);
        screen.findViewById(R.id.nextt).performClick();
        assertEquals(BActivity.class.getName(), started(screen));
    }

    @Test
    public void showInterstitialClosesWhenNoneIsLoaded() {
        AActivity screen = Robolectric.setupActivity(AActivity.class);
        screen.showinterstitial();
        assertTrue(screen.isFinishing());
    }
}
