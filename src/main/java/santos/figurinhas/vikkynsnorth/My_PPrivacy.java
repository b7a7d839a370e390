/*
 * Shows a portrait-only screen with two clickable privacy-policy links, an adaptive collapsible
 * banner at the bottom, and an options menu for sharing, rating, more apps, email, reopening this
 * screen and going back. The banner is built once in onCreate and replaced by loadBanner after the
 * container is laid out, so getAdSize can read a real width. The more-apps item opens Mais_Apps,
 * first showing one of the four shared interstitial slots in AdsModal if at least 3 minutes have
 * passed since the saved entry time. The banner container is hidden while that interstitial is up
 * and shown again 30 seconds after it closes or fails.
 */
package santos.figurinhas.vikkynsnorth;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import santos.figurinhas.vikkynsnorth.ads.AdsModal;
import santos.figurinhas.vikkynsnorth.util.UtilsProgress;

/**
 * Activity whose only persistent state is the current banner view, its container and the progress
 * dialog dismissed before each move to Mais_Apps.
 */
public class My_PPrivacy extends AppCompatActivity {

    private static final String TAG = "My_PPrivacy";

    /**
     * The banner that onPause, onResume and onDestroy act on; loadBanner swaps it for a new
     * instance, so those callbacks always reach the one that is loaded.
     */
    private AdView adView;
    /**
     * This screen's own banner container, which the timers started from the menu callbacks show
     * again.
     */
    public FrameLayout adContainerView;

    /**
     * Never assigned in this class, so it stays null and the toast helpers inflate their layout
     * without attaching it to any parent.
     */
    LinearLayout linearLayout;

    /**
     * Built in onCreate; hideDialog dismisses it before every navigation to Mais_Apps from the
     * menu.
     */
    private Dialog progress_spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Locking to portrait keeps the adaptive banner width tied to one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.layout_pprivacy);

        // Must exist before any menu callback runs, since hideDialog dismisses it without a null
        // check.
        progress_spinner = UtilsProgress.LoadingSpinner(My_PPrivacy.this);

        // This first AdView uses the id_bandeira02 unit and never loads a request here; loadBanner
        // destroys it and adds the one that does.
        adContainerView = findViewById(R.id.ad01);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.id_bandeira02));
        adContainerView.addView(adView);

        // Posting defers loadBanner until after the first layout pass, so getAdSize reads the
        // container's real width rather than 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // The title is wrapped in a font tag so the action bar renders it in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + getString(R.string.app_name) + "</font>"));

        ((TextView) findViewById(R.id.tvclick01)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.tvclick01)).setText(Html.fromHtml(getResources().getString(R.string.polpriv_link_01)));

        ((TextView) findViewById(R.id.tvclick02)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.tvclick02)).setText(Html.fromHtml(getResources().getString(R.string.polpriv_link_02)));

        // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home
        // and finishes this activity.
        initInstances();

        new AlertDialog.Builder(this).create();


    }

    private void initInstances() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.layout_nav_cofigure, menu);
        return true;
    }

    /**
     * Resource ids are used as switch case labels, which lint flags as possibly non-constant.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.fig_item_1:
                // Shares plain text made of link_texto followed directly by linkshared, with the
                // app name as subject, through a system chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String texto = getString(R.string.link_texto) + getString(R.string.linkshared);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, texto);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.link_via)));
                return true;

            case R.id.fig_item_2:
                // Tries the store app's market scheme first; if no activity can handle it, the
                // catch opens the store's web page for the same package instead.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once left, and
                // MULTIPLE_TASK with NEW_DOCUMENT open it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                return true;

            case R.id.fig_item_3:
                try {
                    // The minute count comes from TempoView.CalculaMinutos applied to the saved
                    // entry time; if that throws ParseException the catch below opens Mais_Apps
                    // with no ad.
                    long minutos = TempoView.CalculaMinutos(SharedPreferencesManager.getInstance(getApplicationContext()).getHoraEntradaKey());
                    // For example, a result of 2 goes straight to Mais_Apps, while 3 or more tries
                    // an interstitial first.
                    if (minutos >= 3) {
                        // Slots are checked in order 01, 02, 03, 04 and only the first non-null
                        // one is shown on this tap.
                        if (AdsModal.mInterstitialAd01 != null) {
                            // The banner is hidden so it does not stay on screen under the
                            // full-screen ad.
                            adContainerView.setVisibility(View.GONE);
                            AdsModal.mInterstitialAd01.show(this);
                            AdsModal.mInterstitialAd01.setFullScreenContentCallback(new FullScreenContentCallback(){

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Saving the current time as the new entry time restarts the
                                    // 3-minute window, so the next tap shortly after this
                                    // dismissal skips the ad.
                                    SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date objDate = new Date();
                                    String strDateNew = formatador.format(objDate);
                                    SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(strDateNew);

                                    // After dismissal the user moves on to Mais_Apps, this slot is
                                    // cleared so the shown ad is not reused, and AdsModal.setAds02
                                    // is called, the next slot in the 01, 02, 03, 04, 01 order
                                    // these branches follow.
                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd01 = null;
                                    AdsModal.setAds02(My_PPrivacy.this);
                                    // Only onFinish matters: 30000 ms after the ad closes the
                                    // banner container is made visible again; the 1000 ms ticks do
                                    // nothing.
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // The failure path clears the slot and advances like a
                                    // dismissal but does not save a new entry time, so the next
                                    // tap can try an ad again at once.
                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd01 = null;
                                    AdsModal.setAds02(My_PPrivacy.this);
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        }  else if (AdsModal.mInterstitialAd02 != null) {
                            adContainerView.setVisibility(View.GONE);
                            AdsModal.mInterstitialAd02.show(this);
                            AdsModal.mInterstitialAd02.setFullScreenContentCallback(new FullScreenContentCallback(){

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date objDate = new Date();
                                    String strDateNew = formatador.format(objDate);
                                    SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(strDateNew);

                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd02 = null;
                                    AdsModal.setAds03(My_PPrivacy.this);
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd02 = null;
                                    AdsModal.setAds03(My_PPrivacy.this);
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        } else if (AdsModal.mInterstitialAd03 != null) {
                            adContainerView.setVisibility(View.GONE);
                            AdsModal.mInterstitialAd03.show(this);
                            AdsModal.mInterstitialAd03.setFullScreenContentCallback(new FullScreenContentCallback(){

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date objDate = new Date();
                                    String strDateNew = formatador.format(objDate);
                                    SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(strDateNew);

                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd03 = null;
                                    AdsModal.setAds04(My_PPrivacy.this);
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd03 = null;
                                    AdsModal.setAds04(My_PPrivacy.this);
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        } else if (AdsModal.mInterstitialAd04 != null) {
                            adContainerView.setVisibility(View.GONE);
                            AdsModal.mInterstitialAd04.show(this);
                            AdsModal.mInterstitialAd04.setFullScreenContentCallback(new FullScreenContentCallback(){

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date objDate = new Date();
                                    String strDateNew = formatador.format(objDate);
                                    SharedPreferencesManager.getInstance(getApplicationContext()).saveHoraEntradaPrefs(strDateNew);

                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd04 = null;
                                    AdsModal.setAds01(My_PPrivacy.this);
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    hideDialog();
                                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                                    AdsModal.mInterstitialAd04 = null;
                                    AdsModal.setAds01(My_PPrivacy.this);
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        } else {
                            // No slot holds a loaded ad, so Mais_Apps opens directly and the
                            // banner stays visible.
                            hideDialog();
                            startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                        }

                    } else {
                        // Fewer than 3 minutes since the saved time: no ad is attempted.
                        hideDialog();
                        startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    hideDialog();
                    startActivity(new Intent(My_PPrivacy.this, Mais_Apps.class));
                }
                return true;

            case R.id.fig_item_4:
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to email apps; EXTRA_EMAIL must be a
                // String array even for one address.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
                email.putExtra(Intent.EXTRA_TEXT, getString(R.string.texto_email));
                try {
                    startActivity(Intent.createChooser(email, getText(R.string.send_email_com)));
                } catch (ActivityNotFoundException ex) {
                    // The email chooser could not be started, so a long error toast is shown.
                    Mensagem_Toast_Erro(getString(R.string.app_send_email), Toast.LENGTH_LONG);
                }
                return true;

            case R.id.fig_item_5:
                // Starts a new instance of this same activity on top of the current one.
                startActivity(new Intent(this, My_PPrivacy.class));
                return true;

            case android.R.id.home:
                finish();
                return true;
        }
        // Ids not matched above are also reported as handled, so super is never called for them.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitAppCLICK();
    }

    private void exitAppCLICK() {
            finish();
    }

    private void showDialog() {
        progress_spinner.show();
    }

    private void hideDialog() {
        // Dialog.dismiss may be called whether or not the dialog is showing.
        progress_spinner.dismiss();
    }

    /*Messagem Personalizada Toast*/
    private void Mensagem_Toast_Ok(String mensagem, int duracao) {
        // Builds a centered custom toast from messagem_custom with the ok background color and ok
        // icon.
        LayoutInflater inflater = getLayoutInflater();
        View layoutMessageToast = inflater.inflate(R.layout.messagem_custom, linearLayout);

        LinearLayout message_toast_container = layoutMessageToast.findViewById(R.id.message_toast_container);
        TextView text = layoutMessageToast.findViewById(R.id.text);
        ImageView message_toast_icon = layoutMessageToast.findViewById(R.id.image);

        // getDrawable on a color resource yields a plain color drawable used as the container
        // background.
        message_toast_container.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.cor_fundo_message_ok));
        message_toast_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ok));
        text.setText(mensagem);

        Toast message_toast = new Toast(this);
        message_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Any value other than LENGTH_LONG gives LENGTH_SHORT.
        if(duracao == Toast.LENGTH_LONG) {
            message_toast.setDuration(Toast.LENGTH_LONG);
        } else {
            message_toast.setDuration(Toast.LENGTH_SHORT);
        }
        // The inflated layout replaces the toast's default view.
        message_toast.setView(layoutMessageToast);
        message_toast.show();
    }
    private void Mensagem_Toast_Erro(String mensagem, int duracao) {
        // Same as Mensagem_Toast_Ok but with the error color and icon; the email branch uses it
        // when no chooser can start.
        LayoutInflater inflater = getLayoutInflater();
        View layoutMessageToast = inflater.inflate(R.layout.messagem_custom, linearLayout);

        LinearLayout message_toast_container = layoutMessageToast.findViewById(R.id.message_toast_container);
        TextView text = layoutMessageToast.findViewById(R.id.text);
        ImageView message_toast_icon = layoutMessageToast.findViewById(R.id.image);

        message_toast_container.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.cor_fundo_message_erro));
        message_toast_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_erro));
        text.setText(mensagem);

        Toast message_toast = new Toast(this);
        message_toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Any value other than LENGTH_LONG gives LENGTH_SHORT.
        if(duracao == Toast.LENGTH_LONG) {
            message_toast.setDuration(Toast.LENGTH_LONG);
        } else {
            message_toast.setDuration(Toast.LENGTH_SHORT);
        }
        message_toast.setView(layoutMessageToast);
        message_toast.show();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pausing the banner before super stops its work while this screen is not in front.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the current banner; after loadBanner this is the replacement, not the one
            // built in onCreate.
            adView.destroy();
        }
        super.onDestroy();
        finish();
    }

    private void loadBanner() {
        // This replaces the AdView built in onCreate, which is destroyed here. removeAllViews drops
        // it from the container, and from here on the field (used by pause, resume and destroy)
        // refers to this instance.
        adView.destroy();
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.id_bandeira01));
        adContainerView.removeAllViews();
        // Must run after layout, which the post in onCreate provides, or the width falls back to
        // the whole screen.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // Asks for a collapsible banner that anchors to the bottom edge.
        extras.putString("collapsible", "bottom");

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        // The view is added to the container before loading so the ad has a place to render when
        // it arrives.
        adContainerView.addView(adView);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Determine the width to use for the ad.
        Display display = getWindowManager().getDefaultDisplay();
        // Display metrics give the density used to turn pixels into the dp width the adaptive size
        // needs.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns 0 until the container has been laid out.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, a 1080 px container at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);


    }

}
