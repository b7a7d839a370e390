package santos.figurinhas.vikkynsnorth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start as Android runs it, with the stand-in sticker server running: Robolectric
 * creates MAplication and the manifest's launcher activity, runs its main loop until the sync is
 * done and prints what the screen shows. The README's start command runs it; the test run leaves
 * it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = TestApp.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcherClass =
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
            View infoMessage = activity.findViewById(R.id.info_message);
            TestApp.loopUntil(() -> infoMessage.getVisibility() == View.GONE);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ViewGroup list = activity.findViewById(R.id.sticker_pack_list);
            System.out.println("== " + activity.getTitle());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println(((TextView) row.findViewById(R.id.sticker_pack_title)).getText() + " — "
                        + ((TextView) row.findViewById(R.id.sticker_pack_publisher)).getText() + " — "
                        + ((ViewGroup) row.findViewById(R.id.sticker_packs_list_item_image_list)).getChildCount()
                        + " stickers shown");
            }
        } finally {
            server.stop(0);
        }
    }
}
