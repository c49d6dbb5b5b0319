/*
 * Robolectric tests of Utils' rate prompt and shortcut request, as triggered by MainActivity
 * start-ups. Each start() builds a new activity in the same application, so the preferences
 * counter and flags carry over from start to start within a test. Robolectric gives each test
 * fresh preferences. click() idles the main looper after pressing, so the button's work has
 * finished before the checks run.
 */
package com.sb.salman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowShortcutManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratePromptFromTheThirdStartUntilNoThanks() {
        start();
        start();
        // Starts 1 and 2 stay below the threshold of 3, so no dialog has been made yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        start();
        AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Salman Khan", shadowOf(third).getTitle().toString());
        // Later stores nothing, so the fourth start must show a new dialog.
        click(third, AlertDialog.BUTTON_NEUTRAL);

        start();
        AlertDialog fourth = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(third, fourth);
        click(fourth, AlertDialog.BUTTON_NEGATIVE);

        start();
        // "No, thanks" set the opt-out flag, so the fifth start shows no dialog and the latest one
        // is still the fourth.
        assertSame(fourth, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensTheStorePageAndStopsAsking() {
        start();
        start();
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The package name fills in the market URI.
        assertEquals("market://details?id=com.sb.salman", store.getDataString());

        start();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shortcutIsRequestedOnTheFirstStartOnly() {
        // The test expects a pin request from the first start to show up in getPinnedShortcuts.
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        start();
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(MainActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        assertEquals("Salman Khan", pinned.get(0).getShortLabel().toString());

        // The shadow's shortcuts are cleared, so anything pinned after this point would come from
        // the next start. The preferences flag stops a second request.
        ShadowShortcutManager.reset();
        start();
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
    }
}
