package santos.figurinhas.vikkynsnorth;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.onesignal.OneSignal;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Starts what the screens rely on: the connectivity checker, Fresco (before any SimpleDraweeView
 * is inflated) and OneSignal. The entry time is saved so that interstitials begin 3 minutes after
 * the app is entered.
 */
public class MAplication extends Application {

    public static InternetAvailabilityChecker mInternetAvailabilityChecker;

    @Override
    public void onCreate() {
        super.onCreate();
        InternetAvailabilityChecker.init(this);
        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        Fresco.initialize(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.id_onesignal));
        OneSignal.setNotificationOpenedHandler(new MaisNotificationOpenedHandler());

        // The same pattern that TempoView.CalculaMinutos parses.
        SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SharedPreferencesManager.getInstance(this).saveHoraEntradaPrefs(formatador.format(new Date()));
    }
}
