// Stand-in for the Localytics analytics session: only the type that MainActivity's field names.
package com.localytics.android;

/**
 * Empty here, unlike the Localytics session, which opens, tags events and uploads.
 */
public class LocalyticsSession {
}
