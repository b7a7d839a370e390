// Stand-in for the OneSignal push SDK class OneSignal: keeps what it is given and reaches no server.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static Context context;
    private static String appId;
    private static OSNotificationOpenedHandler notificationOpenedHandler;

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }
}
