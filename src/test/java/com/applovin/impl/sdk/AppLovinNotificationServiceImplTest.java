/*
 * Robolectric tests of the notification service taken from the application's SDK instance. They
 * cover broadcasting a trigger, routing C2DM RECEIVE, CLICK and REGISTRATION broadcasts to
 * listeners or to push registration, keeping listeners, and saving the bar notification factory.
 * Server posts are only logged under the tag "AdServer", so submitted() reads that log to see what
 * would have been sent. Broadcasts are delivered through the main looper, so send() idles it
 * before any assertion is made.
 */
package com.applovin.impl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationReceiver;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLovinNotificationServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a new Application, and getInstance builds a new SDK whenever the
     * application context differs from the cached one. Each test therefore gets its own SDK,
     * service and listeners.
     */
    private final AppLovinSdkImpl sdk = (AppLovinSdkImpl) AppLovinSdk.getInstance(app);
    private final AppLovinNotificationServiceImpl service = sdk.getNotificationService();

    /** Records the payloads it hears; throws after recording when told to. */
    private static class Recorder implements AppLovinNotificationListener {
        final List<A> heard = new ArrayList<>();
        boolean fail;

        @Override
        public void notificationRecieved(A payload, Context applicationContext) {
            heard.add(payload);
            if (fail) throw new IllegalStateException("listener failed");
        }
    }

    /**
     * Returns the messages logged under "AdServer", one per would-be post, in the order they were
     * made. Robolectric clears ShadowLog between tests, so only this test's posts appear.
     */
    private static List<String> submitted() {
        List<String> posts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdServer")) posts.add(item.msg);
        return posts;
    }

    /**
     * sendBroadcast only queues delivery on the main looper. Idling it runs the receiver, and the
     * task runner runs each task at once, so listeners have been called by the time this returns.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastSubmitsTheTrigger() throws Exception {
        AppLovinNotificationMessage message = new AppLovinNotificationMessage("new level/1");
        message.setTitle("Level up");
        message.setSubtitle("You reached level 2");
        message.setParameters(Collections.singletonMap("level", 2));
        service.broadcastMessage(message);

        // The trigger id "new level/1" is URL-encoded into the endpoint the way URLEncoder does
        // it: the space becomes '+' and '/' becomes %2F. A single space then separates the
        // endpoint from the JSON payload.
        String prefix = "POST trigger/new+level%2F1/broadcast ";
        String post = submitted().get(0);
        assertTrue(post, post.startsWith(prefix));
        JSONObject payload = new JSONObject(post.substring(prefix.length()));
        assertEquals("new level/1", payload.getString("trigger_id"));
        assertEquals(2, payload.getJSONObject("fields").getInt("level"));
        assertEquals("Level up", payload.getString("title"));
        assertEquals("You reached level 2", payload.getString("subtitle"));
        // No identifiers were set, so "identifiers" must be absent or JSON null; isNull accepts
        // either.
        assertTrue(payload.isNull("identifiers"));

        // Both null overloads must throw before anything is posted. The count staying at 1 shows
        // that no second post was made.
        assertThrows(IllegalArgumentException.class, () -> service.broadcastMessage((AppLovinNotificationMessage) null));
        assertThrows(IllegalArgumentException.class, () -> service.broadcastMessage((String) null));
        assertEquals(1, submitted().size());
    }

    @Test
    public void receivedMessageReachesItsListenersUnlessTheSdkHasCriticalErrors() {
        Recorder received = new Recorder();
        Recorder clicked = new Recorder();
        service.addListener(AppLovinNotificationServiceImpl.NotificationType.RECEIVED, received);
        service.addListener(AppLovinNotificationServiceImpl.NotificationType.CLICKED, clicked);

        // A RECEIVE broadcast reaches only RECEIVED listeners, and the payload carries the
        // intent's extras.
        send(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "hello"));
        assertEquals(1, received.heard.size());
        assertEquals("hello", received.heard.get(0).extras.getString("message"));
        assertTrue(clicked.heard.isEmpty());

        // A CLICK broadcast reaches CLICKED listeners, and it needs no extras.
        send(new Intent("com.applovin.notifications.intent.CLICK"));
        assertEquals(1, clicked.heard.size());

        // criticalErrors is package-private and reachable because this test shares the package.
        // Once it is set, neither broadcast reaches a listener, so both counts stay at 1.
        sdk.criticalErrors = true;
        send(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        send(new Intent("com.applovin.notifications.intent.CLICK"));
        assertEquals(1, received.heard.size());
        assertEquals(1, clicked.heard.size());
    }

    @Test
    public void registrationStoresTheTokenAndRegisters() {
        // The registration id is stored as the push token setting and then posted as
        // "push/register <token>".
        send(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "token-123"));
        assertEquals("token-123", sdk.a(N.O));
        assertEquals(List.of("POST push/register token-123"), submitted());

        // without the click receiver, push is not configured: the gap is logged, nothing is registered
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, AppLovinNotificationReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        send(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "token-456"));
        assertEquals(1, submitted().size());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NotificationService");
        // The last "NotificationService" line holds the error. Earlier lines, such as the start
        // message, come before it.
        String error = logs.get(logs.size() - 1).msg;
        assertTrue(error, error.startsWith(AppLovinNotificationReceiver.class.getName() + " is not in the AndroidManifest.xml"));
    }

    @Test
    public void listenersHearOnceEachAndNotAfterRemoval() {
        // failing throws on every call. next is added twice for RECEIVED and once for CLICKED.
        Recorder failing = new Recorder();
        failing.fail = true;
        Recorder next = new Recorder();
        AppLovinNotificationServiceImpl.NotificationType received = AppLovinNotificationServiceImpl.NotificationType.RECEIVED;
        service.addListener(received, failing);
        service.addListener(received, next);
        service.addListener(received, next);
        service.addListener(AppLovinNotificationServiceImpl.NotificationType.CLICKED, next);

        // A throwing listener must not stop the listeners after it. A listener added twice for one
        // type must still hear only once, so next counts 1.
        service.notifyListeners(received, null);
        assertEquals(1, failing.heard.size());
        assertEquals(1, next.heard.size());

        // Removal drops next from every type. Afterwards neither RECEIVED nor CLICKED reaches
        // next, while failing keeps hearing and reaches 2.
        service.removeNotificationListener(next);
        service.notifyListeners(received, null);
        service.notifyListeners(AppLovinNotificationServiceImpl.NotificationType.CLICKED, null);
        assertEquals(2, failing.heard.size());
        assertEquals(1, next.heard.size());
    }

    @Test
    public void barNotificationFactoryIsSavedForANewSdk() {
        // The factory's class name is stored as a setting. A new AppLovinSdkImpl loads the saved
        // preferences into its settings manager, so the value outlives the instance that set it.
        service.setBarNotificationFactory(Recorder.class);
        assertEquals(Recorder.class.getName(), new AppLovinSdkImpl(app).a(N.R));
    }
}
