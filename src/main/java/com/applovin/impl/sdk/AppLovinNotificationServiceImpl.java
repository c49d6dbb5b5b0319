/*
 * Implements the push notification service that other SDK code talks to. It keeps one listener
 * list per NotificationType inside the listeners array, indexed by the constant's ordinal, and
 * every read or change of those lists is synchronized on that array. Incoming C2DM intents from
 * handleMessage are sorted by action into tasks on the main queue. broadcastMessage turns a
 * message into a JSON payload in sendTrigger and queues it on the background queue.
 * registerPushIfEnabled starts registration only after it confirms that both receivers are
 * declared in the manifest.
 */
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationReceiver;
import com.applovin.sdk.AppLovinNotificationService;
import com.applovin.sdk.AppLovinPushReceiver;
import com.applovin.sdk.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLovinNotificationServiceImpl
  implements AppLovinNotificationService
{
  /** The kinds of push message that the service's listeners hear. */
  public enum NotificationType {
    RECEIVED,
    CLICKED
  }

  private final AppLovinSdkImpl sdk;
  private final Logger logger;
  /**
   * Holds one collection per NotificationType, in the constant's ordinal position; the array
   * itself is the lock for all listener access.
   */
  private final Collection[] listeners;

  AppLovinNotificationServiceImpl(AppLovinSdkImpl sdk)
  {
    if (sdk == null) throw new IllegalArgumentException("No sdk specified");

    this.sdk = sdk;
    this.logger = sdk.getLogger();
    // The array and its lists are sized from NotificationType.values(), so a new enum constant
    // gets its own list with no other change here.
    this.listeners = new Collection[NotificationType.values().length];

    for (int i = 0; i < NotificationType.values().length; i++) {
      this.listeners[i] = new ArrayList(2);
    }
  }

  /**
   * Builds the payload key by key. trigger_id is always written. "fields" is written only for a
   * non-empty parameter map, title and subtitle only when they are non-null, and "identifiers"
   * only for a non-empty collection. For example, broadcastMessage passes an empty list, so its
   * payload has no "identifiers" key. If a JSONException occurs, it is logged and nothing is
   * queued.
   */
  private void sendTrigger(String endpoint, AppLovinNotificationMessage message, Collection identifiers)
  {
    if (endpoint == null) throw new IllegalArgumentException("No endpoint specified");
    if (message == null) throw new IllegalArgumentException("No message specified");

    try
    {
      JSONObject payloadJson = new JSONObject();
      payloadJson.put("trigger_id", message.getId());

      Map parameters = message.getParameters();

      if ((parameters != null) && (!parameters.isEmpty())) {
        JSONObject fieldsJson = new JSONObject();

        for (Map.Entry param : (Set<Map.Entry>)parameters.entrySet()) {
          fieldsJson.put((String)param.getKey(), param.getValue());
        }

        payloadJson.put("fields", fieldsJson);
      }

      String title = message.getTitle();

      if (title != null) {
        payloadJson.put("title", title);
      }

      String subtitle = message.getSubtitle();

      if (subtitle != null) {
        payloadJson.put("subtitle", subtitle);
      }

      if ((identifiers != null) && (!identifiers.isEmpty())) {
        JSONArray identifiersJson = new JSONArray();

        for (String identifier : (Collection<String>)identifiers) {
          identifiersJson.put(identifier);
        }

        payloadJson.put("identifiers", identifiersJson);
      }

      // The finished payload goes into a task labelled SubmitTrigger for the given endpoint, and
      // that task is queued on the background queue.
      az task = new f(this, "SubmitTrigger", N.h, this.sdk, endpoint, payloadJson);
      task.a(N.m);
      this.sdk.a().a(task, aj.BACKGROUND);
    } catch (JSONException e) {
      this.logger.e("NotificationService", "Unable to create a SMS track message", e);
    }
  }

  private boolean isPushConfigured(Context applicationContext)
  {
    // Both lookups run before the result is combined, so a missing receiver of either kind gets
    // its own user error in the log.
    boolean c2dmReceiverPresent = isReceiverRegistered("com.google.android.c2dm.intent.RECEIVE", AppLovinPushReceiver.class);
    boolean clickReceiverPresent = isReceiverRegistered("com.applovin.notifications.intent.CLICK", AppLovinNotificationReceiver.class);

    return (c2dmReceiverPresent) && (clickReceiverPresent);
  }

  private boolean isReceiverRegistered(String action, Class receiverType)
  {
    // setClass makes the intent explicit, so the query matches only the given receiver class in
    // this app and not any other app that handles the same action.
    Intent intent = new Intent(action);
    intent.setClass(this.sdk.getApplicationContext(), receiverType);
    List<ResolveInfo> receivers = this.sdk.getApplicationContext().getPackageManager().queryBroadcastReceivers(intent, 0);
    // A null or empty result counts as not registered.
    boolean isReceiverRegistered = (receivers != null) && (receivers.size() > 0);

    if (!isReceiverRegistered) {
      this.logger.userError("NotificationService", receiverType.getName() + " is not in the AndroidManifest.xml. Push notifications will be disabled.");
    }

    return isReceiverRegistered;
  }

  void initialize() {
    new J(this, this.sdk).a();
  }

  void notifyListeners(NotificationType type, A payload)
  {
    // A null type is ignored without error, unlike in addListener.
    if (type != null)
    {
      synchronized (this.listeners)
      {
        for (Iterator iterator = this.listeners[type.ordinal()].iterator(); iterator.hasNext(); ) { AppLovinNotificationListener listener = (AppLovinNotificationListener)iterator.next();
          // Each listener gets its own try block, so an exception from one listener is logged and
          // the remaining listeners are still called.
          try {
            listener.notificationRecieved(payload, this.sdk.getApplicationContext());
          } catch (Exception e) {
            this.logger.e("NotificationService", "Unable to notify listener of the new push message", e);
          }
        }
      }
    }
  }

  void addListener(NotificationType type, AppLovinNotificationListener listener)
  {
    if (type == null) throw new IllegalArgumentException("No message type specified");
    if (listener == null) throw new IllegalArgumentException("No listener specified");

    synchronized (this.listeners) {
      Collection collection = this.listeners[type.ordinal()];

      // A listener that is already present for this type is not added twice, so it is notified
      // once per event.
      if (!collection.contains(listener))
        collection.add(listener);
    }
  }

  void registerPushIfEnabled()
  {
    // Registration is queued only when this stored setting is non-null and longer than three
    // characters, and both manifest receivers are present.
    String pushToken = (String)this.sdk.a(N.O);

    if ((pushToken != null) && (pushToken.length() > 3) && (isPushConfigured(this.sdk.getApplicationContext())))
    {
      this.sdk.a().a(new aw(this.sdk), aj.BACKGROUND);
    }
  }

  @Override
  public void broadcastMessage(AppLovinNotificationMessage message)
  {
    if (message == null) throw new IllegalArgumentException("No message specified");

    // The endpoint has the form trigger/<id>/broadcast, where the id first passes through aL.e.
    String endpoint = "trigger/" + aL.e(message.getId()) + "/broadcast";
    sendTrigger(endpoint, message, Collections.emptyList());
  }

  @Override
  public void broadcastMessage(String triggerId)
  {
    if (triggerId == null) throw new IllegalArgumentException("No trigger id specified");

    // A bare trigger id is wrapped in a message that has no title, subtitle or parameters set
    // here, so its payload carries only trigger_id.
    broadcastMessage(new AppLovinNotificationMessage(triggerId));
  }

  @Override
  public void handleMessage(Context applicationContext, Intent messageIntent)
  {
    String action = messageIntent.getAction();

    this.logger.d("NotificationService", "Hanlding C2DM intent: " + action);

    // The action is logged first. When the SDK reports critical errors, no task is queued for any
    // action.
    if (!this.sdk.hasCriticalErrors()) {
      if ("com.google.android.c2dm.intent.REGISTRATION"
        .equals(action)) {
        aa registrationTask = new aa(messageIntent, this.sdk);
        this.sdk.a().a(registrationTask, aj.MAIN);
      }
      else if ("com.google.android.c2dm.intent.RECEIVE"
        .equals(action)) {
        Z receiveTask = new Z(messageIntent, this.sdk);
        this.sdk.a().a(receiveTask, aj.MAIN);
      }
      else if (action.startsWith("com.applovin.notifications.intent.CLICK")) {
        ab clickTask = new ab(messageIntent, this.sdk);
        this.sdk.a().a(clickTask, aj.MAIN);
      }
    }
  }

  public void removeNotificationListener(AppLovinNotificationListener listener)
  {
    // The listener is removed from every type's list. A listener that was never added makes this a
    // no-op.
    synchronized (this.listeners) {
      for (int i = 0; i < NotificationType.values().length; i++)
        this.listeners[i].remove(listener);
    }
  }

  @Override
  public void setBarNotificationFactory(Class factory)
  {
    if (factory == null) throw new IllegalArgumentException("No factory class specified");

    Q sm = this.sdk.getSettingsManager();
    // The setting stores the class's fully qualified name, not the Class object.
    sm.a(N.R, factory.getName());
    sm.b();
  }
}
