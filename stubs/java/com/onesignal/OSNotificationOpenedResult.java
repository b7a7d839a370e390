// Stand-in for the OneSignal push SDK class OSNotificationOpenedResult: carries nothing.
package com.onesignal;

public class OSNotificationOpenedResult {
}
