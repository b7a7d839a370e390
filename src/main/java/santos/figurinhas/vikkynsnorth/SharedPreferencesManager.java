package santos.figurinhas.vikkynsnorth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings: the entry time that paces the interstitials, and the pack name.
 */
public class SharedPreferencesManager {

    private static final String PREFS_NAME = "figurinhas_prefs";
    private static final String KEY_HORA_ENTRADA = "hora_entrada";
    private static final String KEY_PACK_NAME = "pack_name";

    private static SharedPreferencesManager instance;
    private final Context applicationContext;
    private final SharedPreferences preferences;

    private SharedPreferencesManager(Context applicationContext) {
        this.applicationContext = applicationContext;
        preferences = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance for the running application.
     */
    public static synchronized SharedPreferencesManager getInstance(Context context) {
        if (instance == null || instance.applicationContext != context.getApplicationContext()) {
            instance = new SharedPreferencesManager(context.getApplicationContext());
        }
        return instance;
    }

    public void saveHoraEntradaPrefs(String horaEntrada) {
        preferences.edit().putString(KEY_HORA_ENTRADA, horaEntrada).apply();
    }

    /**
     * The saved entry time as "yyyy-MM-dd HH:mm:ss", or "" when none is saved.
     */
    public String getHoraEntradaKey() {
        return preferences.getString(KEY_HORA_ENTRADA, "");
    }

    public void savePackName(String packName) {
        preferences.edit().putString(KEY_PACK_NAME, packName).apply();
    }

    public String getPackName() {
        return preferences.getString(KEY_PACK_NAME, "");
    }
}
