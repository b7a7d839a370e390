/*
 * Calls the messaging service's onMessageReceived directly with hand-built RemoteMessage bundles,
 * then reads the shadow NotificationManager to see what was posted. A message with notification
 * title and body keys must post exactly one notification on channel "2222", and tapping it must
 * open the sticker pack list. A message holding only a plain data key must post nothing.
 */
package santos.figurinhas.vikkynsnorth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPackListActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushShowsANotificationThatOpensTheList() {
        // The gcm.notification keys supply the title and body that the notification is expected to
        // show.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "Novas figurinhas");
        bundle.putString("gcm.notification.body", "Chegou o pacote Bichos");

        // The service is built through Robolectric so it has a context for creating and posting
        // the notification. No messaging backend takes part.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("2222", notification.getChannelId());
        assertEquals("Novas figurinhas", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chegou o pacote Bichos", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(StickerPackListActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyPushPostsNoNotification() {
        Bundle bundle = new Bundle();
        // Without any gcm notification keys, "body" is only a data entry, so the message carries
        // no notification part.
        bundle.putString("body", "Chegou o pacote Bichos");

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric gives each test a fresh application, so a count of zero reflects only this
        // test's call.
        assertEquals(0, shadowOf(manager).size());
    }
}
