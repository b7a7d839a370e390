/*
 * Receives OneSignal notification-opened events; notificationOpened has an empty body, so opening
 * a notification does nothing here.
 */
package santos.figurinhas.vikkynsnorth;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

public class MaisNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    private static final String TAG = "MaisNotificationOpenedHandler";

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
    }

}
