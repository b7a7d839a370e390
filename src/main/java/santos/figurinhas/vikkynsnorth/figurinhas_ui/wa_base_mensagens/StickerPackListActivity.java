/*
 * Shows the locally stored sticker packs in a list, keeps them in step with a JSON catalog read
 * from a server, and hands a chosen pack to an external app through the ENABLE_STICKER_PACK
 * intent, often after an interstitial ad. onCreate sets up the connectivity listener, ad consent,
 * the pack store and the dialogs, then iniciandoClass asks for storage permission or goes straight
 * to FetchNewData. FetchNewData reads the catalog on a worker thread and, back on the UI thread,
 * stores it in cloudArray and starts CompareStickerSets. That first stage registers missing packs
 * one at a time through DownloadOnlySets. The second stage, CheckForStickerItems, then fetches
 * sticker images through DownloadFileFromURL, and each task calls back into its own stage until no
 * work is left. Static fields hold the context, the list views, the ad container and the adapter,
 * so nested and anonymous classes reach them without an activity reference.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import santos.figurinhas.vikkynsnorth.GoogleMobileAdsConsentManager;
import santos.figurinhas.vikkynsnorth.MAplication;
import santos.figurinhas.vikkynsnorth.Mais_Apps;
import santos.figurinhas.vikkynsnorth.My_PPrivacy;
import santos.figurinhas.vikkynsnorth.R;
import santos.figurinhas.vikkynsnorth.SharedPreferencesManager;
import santos.figurinhas.vikkynsnorth.TempoView;
import santos.figurinhas.vikkynsnorth.ads.AdsModal;
import santos.figurinhas.vikkynsnorth.bd.SQLiteDB_Pacote;
import santos.figurinhas.vikkynsnorth.dadosconfig.Constantes;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.ArquivodeDados;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.LivroFigurinhas;
import santos.figurinhas.vikkynsnorth.util.UtilsProgress;

public class StickerPackListActivity extends BaseActivity implements InternetConnectivityListener, View.OnClickListener {

    /**
     * Key under which a list of sticker packs can be passed as an Intent extra.
     */
    public static final String EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list";
    /**
     * Application context assigned in onCreate before the list is first built. DownloadFileFromURL
     * passes it to addSticker from its worker thread, and showStickerPackList gives it to the
     * layout manager.
     */
    public static Context context;


    /**
     * Held in static fields because the static nested WhiteListCheckAsyncTask refreshes the
     * adapter through allStickerPacksListAdapter and has no instance reference of its own.
     */
    private static RecyclerView packRecyclerView;
    private static StickerPackListAdapter allStickerPacksListAdapter;
    /**
     * The server catalog's "sticker_packs" array, set by FetchNewData. Both sync stages and the
     * removal check iterate it. DownloadOnlySets.onPostExecute deletes entries that could not be
     * registered, so the array can shrink during a sync.
     */
    private JSONArray cloudArray;
    /**
     * Upper bound on preview images per row, applied in recalculateColumnCount whatever the screen
     * width.
     */
    private static final int STICKER_PREVIEW_DISPLAY_LIMIT = 5;
    private static final String TAG = "StickerPackListActivity";
    private LinearLayoutManager packLayoutManager;
    private StickerPack spaux;
    /**
     * Scratch fields rewritten on every step of CompareStickerSets' inner loop. After a pass they
     * hold the last local pack compared, not a matched one.
     */
    private StickerPack pack;
    private String pIdentifier;
    /**
     * Catalog name read in CompareStickerSets, overwritten on each entry. It is saved to
     * preferences only while no pack name is stored yet, so the first name read in a sync wins.
     */
    public static String pName;
    private String[] newFiles;
    /**
     * This activity registers itself on this checker in onCreate, but checkInternet and
     * cancelCheck read the status from MAplication's checker instead.
     */
    public static InternetAvailabilityChecker mInternetAvailabilityChecker;
    /**
     * The 3-second check timer from checkInternet, kept in a field so cancelCheck can stop it
     * early.
     */
    CountDownTimer countDownCheck;
    /**
     * Offline warning banner. It is looked up again on each timer event, so it is only valid once
     * a check has run.
     */
    public static LinearLayout mensagem_de_aviso;
    /**
     * Whole seconds left on the check timer, rounded up. With 2400 ms left it is 2400 / 1000 + 1 =
     * 3, and onFinish sets it to 0.
     */
    long secondsRemaining;
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Armed by the first back press and cleared by a Handler 4000 ms later. A second press inside
     * that window leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Size and focus of popupWindow: 600 px wide, as tall as its content, and focusable so it
     * takes key input while shown.
     */
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    int width = 600;
    boolean focusable = true;
    /**
     * Started again in each onResume and cancelled in onPause if it has not been cancelled yet.
     */
    WhiteListCheckAsyncTask whiteListCheckAsyncTask;


    /**
     * Spinner dialog built by UtilsProgress. hideDialog dismisses it before every attempt to send
     * a pack.
     */
    private Dialog progress_spinner;
    /**
     * Used as the root in the toast helpers. Nothing here assigns it, so inflate runs with a null
     * root and returns the inflated view itself, unattached.
     */
    LinearLayout linearLayout;
    LinearLayout layout;
    PopupWindow popupWindow;
    View popupView;


    /**
     * True while DownloadFileFromURL is working. CheckForStickerItems skips starting another image
     * download while it is set.
     */
    boolean IsThreadRunning = false;

    /**
     * Loading dialog for the catalog sync. It is shown only after a permission answer when no
     * local packs exist, and hidden when the sync ends or the catalog fails to parse.
     */
    private ProgressDialog mProgressDialog;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Both the consent callback and onCreate can call initializeMobileAdsSdk. getAndSet(true)
     * returns false only on the first call, so the SDK setup and banner creation run once per
     * activity instance.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    //banner
    private AdView adView;
    /**
     * Banner container. It is assigned only in initializeMobileAdsSdk, hidden while an
     * interstitial is on screen, and made visible again after it closes and when the 30-second
     * timer ends.
     */
    public static FrameLayout adContainerView;
    private TextView info_message;
    /**
     * Static strings that this class only resets to empty: zentrada before the privacy screen
     * opens, zrecompensa in onCreate.
     */
    public static String zentrada;
    public static String zrecompensa;
    private PendingIntent pendingIntent;
    /**
     * Local packs from LivroFigurinhas, refreshed by loadStickerPack. It is sorted by identifier,
     * highest number first.
     */
    ArrayList<StickerPack> stickerPackList;
    /**
     * Identifiers whose image download has already been started. The set lives as long as this
     * activity instance and is never cleared, so a later sync in the same instance skips those
     * packs too.
     */
    private final HashSet<String> fetchedPacks = new HashSet<>();
    /**
     * One method reference kept in a field, so showStickerPackList removes and re-adds the same
     * listener object instead of stacking new ones.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener columnCountListener = this::recalculateColumnCount;
    /**
     * Name and e-mail typed for a new pack, held in statics by openFileTray while the document
     * picker is open.
     */
    public static String newName;
    public static String newCreator;
    /**
     * Pack database helper, created in onCreate with the application context.
     */
    public static SQLiteDB_Pacote sqLiteDB_Pacote;

    /**
     * Inflates the toolbar menu whose items are handled in onOptionsItemSelected. Returning true
     * lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.layout_nav_cofigure, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // The second press inside the window does the normal back handling and then closes the
            // activity.
            super.onBackPressed();
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        // The first press only shows the confirm toast and arms the flag.
        Mensagem_Toast_Ok(getString(R.string.confirmasaida), Toast.LENGTH_SHORT);

        // The Handler is created on the UI thread, so the reset runs there too and needs no
        // locking on the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 4000);
    }

    /**
     * Every branch returns true, unknown ids included, so no selection is passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.fig_item_1:
                //Share App
                Intent intent_share = new Intent(Intent.ACTION_SEND);
                intent_share.setType("text/plain");
                // Share text is two string resources joined together, sent as plain text through a
                // chooser.
                String shareBody = getString(R.string.link_texto) + getString(R.string.linkshared);
                intent_share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent_share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent_share, getString(R.string.link_via)));
                return true;
            case R.id.fig_item_2:
                // Avaliar App
                final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                return true;
            case R.id.fig_item_3:
                // Outros apps
                hideDialog();
                startActivity(new Intent(this, Mais_Apps.class));
                return true;
            case R.id.fig_item_4:
                //enviar email a equipe
                Intent email_intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type lets the chooser offer apps that handle e-mail. The
                // address, subject and body all come from string resources.
                email_intent.setType("message/rfc822");
                email_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
                email_intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
                email_intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.texto_email));
                try {
                    startActivity(Intent.createChooser(email_intent, getText(R.string.send_email_com)));
                } catch (ActivityNotFoundException ex) {
                    // Reached when no app can take the chooser intent, in which case an error
                    // toast is shown.
                    Mensagem_Toast_Erro(getString(R.string.app_send_email) , Toast.LENGTH_LONG);
                }
                return true;
            case R.id.fig_item_5:
                // politicas de privacidad
                zentrada = "";
                startActivity(new Intent(this, My_PPrivacy.class));
                return true;
            default:

        }
        return true;
    }
    //Add Pack click
    private final StickerPackListAdapter.OnAddButtonClickedListener onAddButtonClickedListener = new StickerPackListAdapter.OnAddButtonClickedListener() {
        @Override
        public void onAddButtonClicked(StickerPack pack) throws ParseException {
            try {
                 // CalculaMinutos can throw ParseException on the saved time. The outer catch then
                 // sends the pack without an ad.
                 long m = TempoView.CalculaMinutos(SharedPreferencesManager.getInstance(getApplicationContext()).getHoraEntradaKey());
                if (m >= 3) {
                    if (AdsModal.mInterstitialAd01 != null) {
                        // The banner is hidden while the full-screen ad is up.
                        adContainerView.setVisibility(View.GONE);
                        AdsModal.mInterstitialAd01.show(StickerPackListActivity.this);
                        AdsModal.mInterstitialAd01.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // A closed ad saves the current time as the new entry time, which
                                // restarts the 3-minute gap before the next ad.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date now = new Date();
                                String fechaActual = formatter.format(now);
                                SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(fechaActual);
                                hideDialog();
                                // Packs with fewer than 3 stickers are not sent. A dialog explains
                                // the action is invalid instead.
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    // The pack is passed by id, name and the authority of this
                                    // app's content provider, from which the receiving app reads
                                    // the pack's data.
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        // An ActivityNotFoundException means no installed app
                                        // handles the action, and it is shown as an error toast.
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                } else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                     .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                         public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                         }
                                     })
                                            .create();
                                        mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                        mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                        mAlertDialog.show();
                                }
                                // The banner comes back right away after a closed ad, and the
                                // 30-second timer below sets it visible once more.
                                adContainerView.setVisibility(View.VISIBLE);
                                // The shown ad is dropped and slot 02 is loaded, so the next
                                // eligible click moves on to the next slot.
                                AdsModal.mInterstitialAd01 = null;
                                AdsModal.setAds02(StickerPackListActivity.this);
                                // 30000 ms timer with 1000 ms ticks. The ticks do nothing, and
                                // only onFinish shows the banner.
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show sends the pack but saves no new entry time, so the
                                // next click still qualifies for an ad. The banner is shown again
                                // only when the 30-second timer ends.
                                hideDialog();
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                }else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                    mAlertDialog.show();
                                }
                                AdsModal.mInterstitialAd01 = null;
                                AdsModal.setAds02(StickerPackListActivity.this);
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() { }
                        });
                    }else  if (AdsModal.mInterstitialAd02 != null) {
                        adContainerView.setVisibility(View.GONE);
                        AdsModal.mInterstitialAd02.show(StickerPackListActivity.this);
                        AdsModal.mInterstitialAd02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date now = new Date();
                                String fechaActual = formatter.format(now);
                                SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(fechaActual);

                                hideDialog();
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                } else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                    mAlertDialog.show();
                                }
                                AdsModal.mInterstitialAd02 = null;
                                AdsModal.setAds03(StickerPackListActivity.this);
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                hideDialog();
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                }else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                    mAlertDialog.show();
                                }
                                AdsModal.mInterstitialAd02 = null;
                                AdsModal.setAds03(StickerPackListActivity.this);
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() { }
                        });
                    }else  if (AdsModal.mInterstitialAd03 != null) {
                        adContainerView.setVisibility(View.GONE);
                        AdsModal.mInterstitialAd03.show(StickerPackListActivity.this);
                        AdsModal.mInterstitialAd03.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date now = new Date();
                                String fechaActual = formatter.format(now);
                                SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(fechaActual);

                                hideDialog();
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                } else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                    mAlertDialog.show();
                                }
                                AdsModal.mInterstitialAd03 = null;
                                AdsModal.setAds04(StickerPackListActivity.this);
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                hideDialog();
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                }else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                    mAlertDialog.show();
                                }
                                AdsModal.mInterstitialAd03 = null;
                                AdsModal.setAds04(StickerPackListActivity.this);
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() { }
                        });
                    }else  if (AdsModal.mInterstitialAd04 != null) {
                        adContainerView.setVisibility(View.GONE);
                        AdsModal.mInterstitialAd04.show(StickerPackListActivity.this);
                        AdsModal.mInterstitialAd04.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date now = new Date();
                                String fechaActual = formatter.format(now);
                                SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(fechaActual);

                                hideDialog();
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                } else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                    mAlertDialog.show();
                                }
                                AdsModal.mInterstitialAd04 = null;
                                AdsModal.setAds01(StickerPackListActivity.this);
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                hideDialog();
                                if (pack.getStickers().size() >= 3) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", pack.identifier);
                                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                                    intent.putExtra("sticker_pack_name", pack.name);
                                    try {
                                        startActivityForResult(intent, 200);
                                    } catch (ActivityNotFoundException e) {
                                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                                    }
                                }else {
                                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                                    mAlertDialog.show();
                                }
                                AdsModal.mInterstitialAd04 = null;
                                AdsModal.setAds01(StickerPackListActivity.this);
                                CountDownTimer mcountDownCheck = new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        adContainerView.setVisibility(View.VISIBLE);
                                    }
                                };
                                mcountDownCheck.start();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() { }
                        });
                    }else {
                        hideDialog();
                        if (pack.getStickers().size() >= 3) {
                            Intent intent = new Intent();
                            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                            intent.putExtra("sticker_pack_id", pack.identifier);
                            intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                            intent.putExtra("sticker_pack_name", pack.name);
                            try {
                                startActivityForResult(intent, 200);
                            } catch (ActivityNotFoundException e) {
                                Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                            }
                        }
                        else {
                            AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            mAlertDialog.setTitle(getString(R.string.InvalidAction));
                            mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                            mAlertDialog.show();
                        }
                    }
                }else {
                    hideDialog();
                    if (pack.getStickers().size() >= 3) {
                        Intent intent = new Intent();
                        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                        intent.putExtra("sticker_pack_id", pack.identifier);
                        intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                        intent.putExtra("sticker_pack_name", pack.name);
                        try {
                            startActivityForResult(intent, 200);
                        } catch (ActivityNotFoundException e) {
                            Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                        }
                    } else {
                        AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        mAlertDialog.setTitle(getString(R.string.InvalidAction));
                        mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                        mAlertDialog.show();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                hideDialog();
                if (pack.getStickers().size() >= 3) {
                    Intent intent = new Intent();
                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                    intent.putExtra("sticker_pack_id", pack.identifier);
                    intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
                    intent.putExtra("sticker_pack_name", pack.name);
                    try {
                        startActivityForResult(intent, 200);
                    } catch (ActivityNotFoundException ea) {
                        Mensagem_Toast_Erro(getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG);
                    }
                } else {
                    AlertDialog mAlertDialog = new AlertDialog.Builder(StickerPackListActivity.this)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    mAlertDialog.setTitle(getString(R.string.InvalidAction));
                    mAlertDialog.setMessage(getString(R.string.InvalidActionMSG));
                    mAlertDialog.show();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and the static views depend on it.
        setContentView(R.layout.loader_activity_sticker_pack_list);

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Any change in connectivity calls onInternetConnectivityChanged, which starts the
        // 3-second offline check.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build()); //build the request configuration
        // Initialize the Google Mobile Ads consent manager.
        this.googleMobileAdsConsentManager =
                new GoogleMobileAdsConsentManager(/* context= */ this);

        // Consent is gathered asynchronously. Its callback starts the ads SDK once ads may be
        // requested, and refreshes the menu when a privacy options entry is required.
        googleMobileAdsConsentManager.gatherConsent(
                error -> {
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }
                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        invalidateOptionsMenu();
                    }
                });
        // Called directly as well, so that consent already given earlier starts ads without
        // waiting. The AtomicBoolean keeps the two calls from running the setup twice.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }

        // The pack store is set up before iniciandoClass, because loadStickerPack reads from it.
        LivroFigurinhas.init(this);
        sqLiteDB_Pacote = new SQLiteDB_Pacote(getApplicationContext());
        zrecompensa = "";
        progress_spinner = UtilsProgress.LoadingSpinner(this);
        // Stored before iniciandoClass, because showStickerPackList builds its layout manager with
        // this context.
        context = getApplicationContext();
        setSupportActionBar(findViewById(R.id.toolbar));

        layout = new LinearLayout(this);
        // popupView has not been assigned at this point, so the popup is created without content.
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        info_message = findViewById(R.id.info_message);
        info_message.setText(getString(R.string.UI_MSG_Checking)); //CheckingInternet
        // Configured here but only shown from onRequestPermissionsResult. It can be cancelled by
        // the user.
        mProgressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        mProgressDialog.setMessage(getString(R.string.buscastickers));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setIndeterminate(false);
        // Runs last, because the sync it starts writes to info_message and mProgressDialog, which
        // must already exist.
        iniciandoClass();
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first call gets past this check.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.

        MobileAds.initialize(this);
        // This is the only place adContainerView is assigned.
        adContainerView =  findViewById(R.id.ad01);
        adContainerView.setVisibility(View.VISIBLE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.id_bandeira01));
        adContainerView.addView(adView);

        // Posting defers loadBanner until the container has been laid out, so getAdSize can read
        // its real width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        StickerPackListActivity.this.loadBanner();
                    }
                });
        // Loads the native preview ads and fills interstitial slot 01, the first one the add
        // button tries.
        AdsModal.LoadNativeAds_Preview(StickerPackListActivity.this);
        AdsModal.setAds01(StickerPackListActivity.this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        checkInternet();
    }

    private void checkInternet() {
        // Each 1000 ms tick checks connectivity and, when online, ends early through cancelCheck.
        // If the 3 seconds run out, onFinish shows or hides the warning from the status at that
        // moment.
        countDownCheck =
                new CountDownTimer(3000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Example: with 1500 ms left this gives 1 + 1 = 2 seconds.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        if (MAplication.mInternetAvailabilityChecker.getCurrentInternetAvailabilityStatus()) cancelCheck();
                    }
                    public void onFinish() {

                        secondsRemaining = 0;
                        mensagem_de_aviso = findViewById(R.id.mensagem);
                        if (MAplication.mInternetAvailabilityChecker.getCurrentInternetAvailabilityStatus()) mensagem_de_aviso.setVisibility(LinearLayout.GONE);
                        else mensagem_de_aviso.setVisibility(LinearLayout.VISIBLE);
                    }
                };
        countDownCheck.start();
    }


    private void cancelCheck() {
        // Does nothing unless a timer was started by checkInternet.
        if (countDownCheck != null) {
            mensagem_de_aviso = findViewById(R.id.mensagem);
            // Online hides the warning. Offline shows it and starts a new 3-second check, so
            // polling continues until the connection returns.
            if (MAplication.mInternetAvailabilityChecker.getCurrentInternetAvailabilityStatus()) mensagem_de_aviso.setVisibility(LinearLayout.GONE);
            else {
                mensagem_de_aviso.setVisibility(LinearLayout.VISIBLE);
                checkInternet();
            }
            countDownCheck.cancel();
        }
    }

   /**
    * Permission and fetch run first. loadStickerPack then shows the local packs at once, while the
    * catalog result arrives later on the UI thread.
    */
   private void iniciandoClass(){
        // check for new lists
       getPermissions();
        packRecyclerView = findViewById(R.id.sticker_pack_list);
        loadStickerPack();
        // ImportIntent
        String action = getIntent().getAction();
        // For a share intent with a stream extra, the shared URI is read from the extras.
        if (Intent.ACTION_SEND.equals(action)) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey(Intent.EXTRA_STREAM)) {
                Uri imageUri = extras.getParcelable(Intent.EXTRA_STREAM);
            }
        }
    }

    /**
     * Inflates the pack list layout without attaching it to the container.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loader_activity_sticker_pack_list, container, false);
    }

    private void getPermissions() {
        // Only on API levels up to S_V2 is storage permission requested, and only when write
        // access is missing. The fetch then waits for onRequestPermissionsResult. Every other case
        // fetches at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            } else {
                FetchNewData();
            }
        } else {
            FetchNewData();
        }
    }

    private void loadStickerPack(){
        // Sorted numerically, highest id first. Example: ids "3", "12", "7" become 12, 7, 3,
        // whereas a text sort would give 7, 3, 12. An id that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        stickerPackList = LivroFigurinhas.getAllStickerPacks();
        Collections.sort(stickerPackList, new Comparator<StickerPack>() {
            @Override
            public int compare(StickerPack o1, StickerPack o2) {
                return (Integer.valueOf(o2.getIdentifier())).compareTo(Integer.valueOf(o1.getIdentifier()));
            }
        });
        showStickerPackList(stickerPackList);
    }
    /**
     * Reverses the list in place by removing the head, reversing the rest and appending the head.
     * Example: [A, B, C] removes A, turns [B, C] into [C, B], then adds A to give [C, B, A].
     * Recursion depth equals the list size, and lists of 0 or 1 elements come back unchanged.
     */
    public static ArrayList<StickerPack> reverse(ArrayList<StickerPack> list)
    {
        if(list.size() > 1) {
            StickerPack value = list.remove(0);
            reverse(list);
            list.add(value);
        }
        return list;
    }
    //verifica se ja existe pacote de figurinhas no app, se nao estiver baixa deste servidor.
    private void CompareStickerSets(){
        boolean download_started = false;
        // Each pass adds at most one missing pack. Once a cloud pack has no local match, its JSON
        // goes to DownloadOnlySets and the index is pushed to the end to stop the loop. That
        // task's onPostExecute calls this method again, so missing packs are added one round at a
        // time. Stage two, CheckForStickerItems, runs only after a full pass finds nothing missing.
        for (int i = 0; i < cloudArray.length(); i++) {
            JSONObject sticker_pack_cloud = null;
            String SP_ID_cloud = null;
            String JName = null;
            try {
                sticker_pack_cloud = cloudArray.getJSONObject(i);
                SP_ID_cloud = sticker_pack_cloud.getString("identifier");
                JName = sticker_pack_cloud.getString("name");
                // Assigned on every entry, so after the loop pName holds the last name read.
                pName = JName;
                //salva conf de nome no aparelho
                if (TextUtils.isEmpty(SharedPreferencesManager.getInstance(this).getPackName())){
                    SharedPreferencesManager.getInstance(this).savePackName(pName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // An entry without its identifier or name can't be matched, so it is passed over.
                continue;
            }
            boolean devices_pack = false;
            // Linear scan of the local packs. The loop does not stop at a match, so every local
            // pack is compared.
            for (int j = 0; j < stickerPackList.size(); j++) {
                pack = stickerPackList.get(j);
                pIdentifier =  pack.identifier;
                if (SP_ID_cloud.equals(pIdentifier)) {
                    devices_pack = true;
                }
            } // passa para o proximo pacote

            if ((!devices_pack) && (sticker_pack_cloud != null)) {
                // Progress line naming the pack being registered. It stays on screen until the
                // next stage or round replaces it.
                info_message.setText(getString(R.string.load_fig) + " \" " +  JName + " \" - ");
                new DownloadOnlySets().execute(sticker_pack_cloud.toString());
                i = cloudArray.length();
                download_started = true;
            }
        }
        // No catalog pack is missing locally. The list is reloaded so newly registered packs
        // appear, and then the image stage starts.
        if (!download_started){
            info_message.setText(getString(R.string.feitodownload));
            loadStickerPack();
            CheckForStickerItems();
        }
    }

    //verifica se ja existe items  no pacote de figurinhas no app, se nao estiver baixa deste servidor.
    private void CheckForStickerItems(){
        boolean download_started = false;
        for (int x = 0; x < cloudArray.length(); x++) {
            JSONObject sticker_pack_cloud = null;
            String SP_ID_cloud = null;
            String JName = null;
            try {
                sticker_pack_cloud = cloudArray.getJSONObject(x);
                SP_ID_cloud = sticker_pack_cloud.getString("identifier");
                JName = sticker_pack_cloud.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            // Stage one has finished before this runs, so each catalog entry still in cloudArray
            // has been matched locally or passed to addStickerPackExisting.
            StickerPack sp = LivroFigurinhas.getStickerPackById(SP_ID_cloud);

            // A pack is fetched once a sync, so one that gets no sticker file is not fetched again.
            if (sp.getCount() == 0 && sticker_pack_cloud != null && !fetchedPacks.contains(SP_ID_cloud)) {
                info_message.setText(getString(R.string.load_fig) + " \" " +  JName + " \" - ");
                // While a download is still running the entry is not marked, and download_started
                // stays false for it.
                if (!IsThreadRunning) {
                    fetchedPacks.add(SP_ID_cloud);
                    new DownloadFileFromURL().execute(sticker_pack_cloud.toString());
                    // Pushing the index to the end stops the loop after one download.
                    // DownloadFileFromURL.onPostExecute calls this method again for the next pack.
                    x = cloudArray.length();
                    download_started = true;
                }
            }
        }
        // No image download was started in this pass, so the sync finishes with the stale-pack
        // check and UI cleanup.
        if (!download_started){
            info_message.setText("Download Done !");
            // packs no longer listed on the server are flagged for removal
            for (int i = 0; i < stickerPackList.size(); i++) {
                StickerPack sp = stickerPackList.get(i);
                String SP_ID_local = sp.getIdentifier();
                boolean listedOnServer = false;
                for (int ni = 0; ni < cloudArray.length(); ni++) {
                    JSONObject sticker_pack_cloud;
                    String SP_ID_cloud;
                    try {
                        sticker_pack_cloud = cloudArray.getJSONObject(ni);
                        SP_ID_cloud = sticker_pack_cloud.getString("identifier");
                        if (SP_ID_cloud.equals(SP_ID_local)) {
                            listedOnServer = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Example: with catalog ids 1 to 5, a local pack with id 9 never sets
                // listedOnServer and is flagged for removal.
                if (!listedOnServer) sp.setRemove(true);
            }
            // Reload after flagging, then hide the progress text and the loading dialog.
            loadStickerPack();
            info_message.setVisibility(View.GONE);
            mProgressDialog.hide();
        }

    }


    /**
     * Stage-one worker. Its one parameter is a catalog entry's JSON text, and its result is null
     * on success or that same text on failure.
     */
    class DownloadOnlySets extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... JSONString) {
            try {
                // Registers one pack's metadata from its cloud JSON, with no sticker files yet.
                // The sticker count is taken from the length of the "stickers" array. A missing
                // identifier, tray_image_file, name, publisher, publisher_email or
                // publisher_website key throws JSONException, and then the pack is not added and
                // its JSON is returned.
                JSONObject json_stp = new JSONObject(JSONString[0]);
                JSONArray jsonArrayStickers = json_stp.getJSONArray("stickers");
                String identifier = json_stp.getString("identifier");
                String tray_image_file = json_stp.getString("tray_image_file");
                String name = json_stp.getString("name");
                String publisher = json_stp.getString("publisher");
                String publisher_email = json_stp.getString("publisher_email");
                String publisher_website = json_stp.getString("publisher_website");
                boolean isAnimated = false;
                // isAnimated is optional. A missing or non-boolean value leaves the pack not
                // animated.
                try {
                      isAnimated = json_stp.getBoolean("isAnimated");
                } catch (Exception e) {
                     isAnimated = false;
                }
                // The sticker count given to the constructor is the length of the catalog's
                // "stickers" array, before any image has been downloaded.
                StickerPack sp = new StickerPack(identifier, name, publisher, jsonArrayStickers.length(),isAnimated, tray_image_file);
                LivroFigurinhas.addStickerPackExisting(sp);
             } catch (JSONException e) {
                e.printStackTrace();
                return JSONString[0];
            }
            // onPostExecute always calls CompareStickerSets afterwards, and that call continues
            // with the next missing pack. A pack that was not added is first dropped from this
            // sync's list, so it isn't tried again.
            return null;
        }
        @Override
        protected void onPostExecute(String file_url) {
            // Entries are found by comparing each entry's JSON text with the returned text. That
            // text was made from the same object with toString, so the entry that failed matches.
            // A null result skips the loop entirely.
            for (int i = 0; file_url != null && i < cloudArray.length(); i++) {
                if (file_url.equals(String.valueOf(cloudArray.opt(i)))) cloudArray.remove(i);
            }
            CompareStickerSets();
        }
    }

    /**
     * Stage-two worker. It takes one catalog entry's JSON text and adds each of its stickers to
     * the matching local pack from an image URL.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... JSONString) {
            try {
                // Set on the worker thread and cleared in onPostExecute on the UI thread.
                // CheckForStickerItems reads it to avoid starting a second download.
                IsThreadRunning = true;
                JSONObject json_stp = new JSONObject(JSONString[0]);
                JSONArray jsonArrayStickers = json_stp.getJSONArray("stickers");
                String identifier = json_stp.getString("identifier");
                // The local pack is looked up by the catalog identifier, so stage one must already
                // have registered it.
                StickerPack sp = LivroFigurinhas.getStickerPackById(identifier);
                for (int i = 0; i < jsonArrayStickers.length(); i++) {
                    String imgname = jsonArrayStickers.getJSONObject(i).getString("image_file");
                    // Example: identifier "7" and image_file "01" give API_Base_Url +
                    // "/7_small/01.webp".
                    Uri img = Uri.parse(Constantes.API_Base_Url + "/" + identifier +"_small/" + imgname + ".webp");
                    // Uses the static application context, because this runs on the worker thread
                    // without the activity.
                    sp.addSticker(img, context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(String file_url) {
            // Runs on the UI thread. The list is refreshed to show the new images, the busy flag
            // is cleared, and then the next pack without images is looked for.
            loadStickerPack();
            IsThreadRunning = false;
            CheckForStickerItems();
        }
    }

    /**
     * Builds a new adapter on every call, each one wired to the same add-button listener. Any
     * exception here is caught and ignored, so the list keeps its previous contents.
     */
    public void showStickerPackList(List<StickerPack> stickerPackList) {
        try {
            allStickerPacksListAdapter = new StickerPackListAdapter(stickerPackList,onAddButtonClickedListener);
            packRecyclerView.setAdapter(allStickerPacksListAdapter);
            // The layout manager is stored in a field because recalculateColumnCount asks it for
            // the first visible row.
            packLayoutManager = new LinearLayoutManager(context);
            packLayoutManager.setOrientation(RecyclerView.VERTICAL);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(packRecyclerView.getContext(), packLayoutManager.getOrientation());
            packRecyclerView.setLayoutManager(packLayoutManager);
            // The column count is recalculated on every global layout pass. This way it follows
            // width changes such as rotation. The one listener is added once.
            packRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(columnCountListener);
            packRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(columnCountListener);
        } catch (Exception e) {
        }

    }

    //recalcular o tamanho da imgagem do bloco para ajustar na tela
    private void recalculateColumnCount() {
        final int previewSize = this.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstVisibleItemPosition = packLayoutManager.findFirstVisibleItemPosition();
        StickerPackListItemViewHolder viewHolder = (StickerPackListItemViewHolder) packRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        // Null when no row is laid out, as with an empty list or before the first layout pass. The
        // column count is then left unchanged.
        if (viewHolder != null) {
            final int max = Math.max(viewHolder.imageRowView.getMeasuredWidth() / previewSize, 1);
            final int numColumns = Math.min(STICKER_PREVIEW_DISPLAY_LIMIT, max);
            allStickerPacksListAdapter.setMaxNumberOfStickersInARow(numColumns);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked. A denial asks for the permissions
        // again while the system can still ask; else, as with no answer, the fetch starts.
        if(requestCode==1){
            if(grantResults.length > 0 && grantResults[0]!=PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])){
                getPermissions();
            }
            else {
                FetchNewData();
                // The loading dialog is shown only when no pack exists locally yet, which is the
                // first-run case.
                if (stickerPackList.size() == 0) mProgressDialog.show();
            }
        }
    }

    /**
     * Static form of the storage check that requests permission without fetching. It uses request
     * code 1, so in this activity the answer arrives in onRequestPermissionsResult.
     */
    public static void verifyStoragePermissions(Activity activity) {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // Check if we have write permission
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
            }
        }
    }

    /**
     * Non-cancelable dialog. The two fields are read when OK is tapped, not when the dialog is
     * built, so text typed meanwhile is included.
     */
    private void createDialogForPickingIconImage(EditText packNameEdit, EditText pack_email) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.escolhaimage));
        builder.setMessage(getString(R.string.imagenovopacote));
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        String packName = packNameEdit.getText().toString();
                        String packEmail = pack_email.getText().toString();
                        openFileTray(packName, packEmail);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Stores the name and e-mail in statics, then opens the system document picker for any image
     * type with request code 2319.
     */
    private void openFileTray(String packName, String packEmail) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        newName = packName;
        newCreator = packEmail;
        startActivityForResult(intent, 2319);
    }

    /**
     * Called before every pack send, whether or not the spinner is currently showing.
     */
    private void hideDialog() {
        progress_spinner.dismiss();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Used for notification intents delivered to the running activity. A dialog appears only
        // when the "body" extra is non-empty; a null or empty body shows nothing.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
            }

            String title = extras.getString("title");
            String body  = extras.getString("body");
            if (!TextUtils.isEmpty(body)) {
                // The extra is removed from the intent returned by getIntent, not from the one
                // passed to this method.
                getIntent().removeExtra("body");
                showNotificationInADialog(title,body);
            }
        }
    }
    /**
     * One-button dialog that closes itself. The title may be null, and then no title is shown.
     */
    private void showNotificationInADialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a toast with a custom view: the messagem_custom layout with the success background
     * colour and icon, centred vertically.
     */
    private void Mensagem_Toast_Ok(String msg, int x) {
        LayoutInflater inflater = getLayoutInflater();
        // The view comes from the inflate result, because the root passed in is null.
        View v = inflater.inflate(R.layout.messagem_custom, linearLayout);
        LinearLayout linearLayout = v.findViewById(R.id.message_toast_container);
        TextView texto = v.findViewById(R.id.text);
        ImageView tipo = v.findViewById(R.id.image);
        linearLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.cor_fundo_message_ok));
        tipo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ok));
        texto.setText(msg);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // LENGTH_LONG selects the long duration, and any other value selects the short one.
        if (x == Toast.LENGTH_LONG) {
            toast.setDuration(Toast.LENGTH_LONG);
        }else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setView(v);
        toast.show();
    }


    /**
     * Same toast as Mensagem_Toast_Ok but with the error background colour and icon.
     */
    private void Mensagem_Toast_Erro(String msg, int x) {
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.messagem_custom, linearLayout);
        LinearLayout linearLayout = v.findViewById(R.id.message_toast_container);
        TextView texto = v.findViewById(R.id.text);
        ImageView tipo = v.findViewById(R.id.image);
        linearLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.cor_fundo_message_erro));
        tipo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_erro));
        texto.setText(msg);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // LENGTH_LONG selects the long duration, and any other value selects the short one.
        if (x == Toast.LENGTH_LONG) {
            toast.setDuration(Toast.LENGTH_LONG);
        }else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setView(v);
        toast.show();
    }

    /**
     * A static class holding the activity only through a WeakReference, so a pending task does not
     * keep a closed activity in memory. It returns the list it was given.
     */
    public static class WhiteListCheckAsyncTask extends AsyncTask<List<StickerPack>, Void, List<StickerPack>> {
        private final WeakReference<StickerPackListActivity> stickerPackListActivityWeakReference;

        public WhiteListCheckAsyncTask(StickerPackListActivity stickerPackListActivity) {
            this.stickerPackListActivityWeakReference = new WeakReference<>(stickerPackListActivity);
        }

        @Override
        @SafeVarargs
        protected final List<StickerPack> doInBackground(List<StickerPack>... lists) {
            List<StickerPack> stickerPacks = lists[0];
            StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            // If the activity is gone, the list is returned as received.
            if (stickerPackListActivity == null) {
                return stickerPacks;
            }
            try {
                for (StickerPack stickerPack : stickerPacks) {
                }
            } catch (Exception ignored) {
            }
            return stickerPacks;
        }
        @Override
        protected void onPostExecute(List<StickerPack> stickerPackList) {
            StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            if (stickerPackListActivity == null) {
                return;
            }
            // Refreshes the adapter through the static field, and only while the activity is still
            // referenced.
            allStickerPacksListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pauses the banner, writes every pack to the sticker book JSON so changes survive leaving the
     * screen, and cancels a pending list task.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        ArquivodeDados.writeStickerBookJSON(LivroFigurinhas.getAllStickerPacks(), this);
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask.isCancelled()) {
            whiteListCheckAsyncTask.cancel(true);
        }
    }

    /**
     * Resumes the banner, reloads the packs from the store and starts a new list task on that
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        loadStickerPack();
        whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
        whiteListCheckAsyncTask.execute(stickerPackList);
        if(popupWindow.isShowing()) {
        }
    }

    /**
     * Destroys the banner and writes the packs once more. Any exception during the write is
     * ignored, so destruction always reaches super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        try {
            ArquivodeDados.writeStickerBookJSON(LivroFigurinhas.getAllStickerPacks(), this);
        }catch (Exception e){
        }
        super.onDestroy();
    }

    private void loadBanner() {
        // This replaces the AdView created in initializeMobileAdsSdk, which is destroyed here.
        // removeAllViews drops it, and from here the field refers to the new view for pause,
        // resume and destroy.
        adView.destroy();
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.id_bandeira01));
        adContainerView.removeAllViews();
        AdSize adSize = getAdSize();
        // Set the adSize
        adView.setAdSize(adSize);
        // Create an ad request.
        Bundle extras = new Bundle();
        // The "collapsible" extra with value "bottom" asks for a banner that collapses toward the
        // bottom edge. It is sent as AdMob network extras.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adContainerView.addView(adView);
        adView.loadAd(adRequest);
    }

    /**
     * Gives an anchored adaptive banner size for the container width in dp. Example: a 1080 px
     * container at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The network read runs on a worker thread, and the parsing and sync chain run back on the UI
     * thread. A read that throws is only logged. The parse below then fails on the partial text,
     * its JSONException is caught, no sync starts and the loading dialog is hidden.
     */
    private void FetchNewData() {
        new Thread(
                () -> {
                    // Do network action in this function
                    final StringBuilder stringBuilder = new StringBuilder();
                    HttpURLConnection httpURLConnection = null;
                    try {
                        // The catalog URL comes from Constantes, and the connection uses the
                        // default GET request.
                        URL url = new URL(Constantes.API_Content_Url);
                        httpURLConnection = (HttpURLConnection) url.openConnection();
                        BufferedInputStream in = new BufferedInputStream(httpURLConnection.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line;
                        // readLine drops line breaks, so the catalog text is joined into one line.
                        // This is harmless for JSON.
                        while ((line = reader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                    runOnUiThread(
                            () -> {
                                // Update Ui in this function
                                if (stringBuilder != null) {
                                    try {
                                        JSONObject jsonRootObject = new JSONObject(String.valueOf(stringBuilder));
                                        JSONArray jsonArray = jsonRootObject.getJSONArray("sticker_packs");
                                        // Reading index 0 throws JSONException on an empty
                                        // "sticker_packs" array. An empty catalog therefore ends
                                        // in the catch, and no sync starts.
                                        JSONObject object = jsonArray.getJSONObject(0);
                                        // cloudArray has to be set before CompareStickerSets,
                                        // because both sync stages and the stale-pack check
                                        // iterate it.
                                        this.cloudArray = jsonArray;
                                        CompareStickerSets();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A parse failure only hides the loading dialog. The
                                        // locally loaded list stays as it is.
                                        mProgressDialog.hide();
                                    }
                                }
                            });
                })
                .start();
    }


    @Override
    public void onClick(View view) {

    }
}
