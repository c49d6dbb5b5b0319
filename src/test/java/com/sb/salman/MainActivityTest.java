/*
 * Robolectric tests of the main screen's layout and of what its buttons do. The layout holds a
 * quote bubble, an instructions text, 25 sound buttons, an ad view and a button with id 1 that
 * starts the Facebook login. The media info provider is set before the activity starts, so every
 * clip lasts 300 ms and its completion can be driven by idling the main looper. The login helper
 * hands a result straight to the activity, so the invite dialog, or its absence, can be checked.
 */
package com.sb.salman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the layout exists and the
     * start-up work has run.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsTheSoundboardAndPlaysEachQuote() {
        // Every clip reports 300 ms with no preparation delay. The final idleFor relies on that
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity activity = start();
        // The view tree assumed here: content's first child holds the quotes, whose child 0 is the
        // bubble (with its text at child 0) and whose child 1 is the instructions. Content's
        // second child holds the ad view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup quotes = (ViewGroup) content.getChildAt(0);
        View bubble = quotes.getChildAt(0);
        TextView bubbleText = (TextView) ((ViewGroup) bubble).getChildAt(0);
        TextView instructions = (TextView) quotes.getChildAt(1);
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < quotes.getChildCount(); i++) {
            if (quotes.getChildAt(i) instanceof Button) buttons.add((Button) quotes.getChildAt(i));
        }
        assertEquals(25, buttons.size());
        assertEquals(View.INVISIBLE, bubble.getVisibility());
        assertEquals(View.VISIBLE, instructions.getVisibility());
        assertTrue(instructions.getText().toString().contains("Salman Khan"));
        assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof AppLovinAdView);
        assertTrue(activity.findViewById(1) instanceof Button);

        // each button plays its own clip and shows that clip's quote; the previous player is released
        Map<Integer, String> quoteOfClip = new HashMap<>();
        MediaPlayer previous = null;
        for (Button button : buttons) {
            button.performClick();
            // The player is read from the private field mediaPlayer, so renaming that field breaks
            // this test.
            MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
            if (previous != null) {
                assertNotSame(previous, player);
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            // Entries are keyed by raw resource id, so 25 distinct keys show that every button
            // plays a different clip.
            quoteOfClip.put(shadowOf(player).getSourceResId(), bubbleText.getText().toString());
            previous = player;
        }
        assertEquals(25, quoteOfClip.size());
        assertEquals("bara dimag encyclopedia", quoteOfClip.get(R.raw.sencyclo));
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(View.INVISIBLE, instructions.getVisibility());

        // Once the last clip's 300 ms have passed, its completion hides the bubble again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }

    /** Taps the Facebook button and gives the login screen's result back to the activity. */
    private static void login(int resultCode, Intent data) {
        MainActivity activity = start();
        // The click must start the login with startActivityForResult. The next started intent is
        // that request, and receiveResult delivers the chosen result to the activity's
        // onActivityResult.
        activity.findViewById(1).performClick();
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent login = shadowActivity.getNextStartedActivityForResult().intent;
        shadowActivity.receiveResult(login, resultCode, data);
    }

    @Test
    public void invitesFriendsAfterLogin() {
        // RESULT_OK with an intent that has no "error" extra completes the login, after which the
        // invite dialog appears.
        login(Activity.RESULT_OK, new Intent());
        AlertDialog invite = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Check out this Salman Khan App!", shadowOf(invite).getMessage().toString());
        // Send answers the dialog's listener with a request id. After idling, the activity has
        // shown the "Request sent" toast.
        invite.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledLoginOpensNoDialog() {
        // A cancelled result with no data must open no dialog at all.
        login(Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
