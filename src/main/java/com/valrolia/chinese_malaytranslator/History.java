/*
 * Shows one history entry passed in the "sendMessage" extra, split on tabs into a source text and
 * two result texts. Each of the two copy buttons puts a result text on the clipboard, turns it red
 * and shows the AdMob interstitial if one has loaded. The two voice buttons open a browser search
 * for a result text. When the is_paid resource is false, onCreate initializes AppLovin, starts
 * loading its interstitial and incentivized ads, and requests both AdMob ads. The voice buttons
 * are hidden unless is_huawei is true.
 */
package com.valrolia.chinese_malaytranslator;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class History extends Activity implements View.OnClickListener, Runnable {

    private EditText originalText;
    private EditText resultText;
    private EditText resultText2;
    private Button buttonSpeech;
    private Button buttonSpeech2;
    private Button copy1;
    private Button copy2;
    private RadioGroup rg;
    private InterstitialAd interstitial;
    private LinearLayout adaptiveContainer;
    private AdView adaptiveBanner;
    /**
     * Set asynchronously by the load listener in loadInterstitialAd; stays null until an ad
     * arrives, and also if loading fails.
     */
    private AppLovinAd loadedAd;
    /**
     * Created and preloaded only when is_paid is false; otherwise it stays null.
     */
    private AppLovinIncentivizedInterstitial myIncent;

    @JavascriptInterface
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histrory);
        Intent intent = getIntent();
        // The caller must supply this extra, a history row of tab-joined fields such as "a\tb\tc".
        String info = intent.getStringExtra("sendMessage");
        // The extra must split into at least three fields. The limit -1 keeps an empty third
        // field, which split would otherwise drop.
        String [] fields = info.split("\t", -1);
        String a = fields[0];
        String b = fields[1];
        String c = fields[2];
        if (a != null || b != null) {
            // The fields go in order to the source box, the first result box and the second result
            // box.
            originalText = findViewById(R.id.originalText);
            originalText.setText(a);
            resultText = findViewById(R.id.resultText1);
            resultText.setText(b);
            resultText2 = findViewById(R.id.resultText2);
            resultText2.setText(c);
        }



        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view ID.
        buttonSpeech = findViewById(R.id.voice1);
        Log.v("onClick",buttonSpeech+"");
        buttonSpeech.setOnClickListener(this);
        buttonSpeech2 = findViewById(R.id.voice2);
        buttonSpeech2.setOnClickListener(this);
        copy1 = findViewById(R.id.copy1);
        copy1.setOnClickListener(this);
        copy2 = findViewById(R.id.copy2);
        copy2.setOnClickListener(this);

        // アドバナー広告をロードする

        adaptiveContainer =  findViewById(R.id.adaptiveContainer);

        // Same adaptive banner setup as the history list; the unit ID and size must be set before
        // loadAd.
        adaptiveBanner = new AdView(this);

        adaptiveBanner.setAdUnitId(getString(R.string.bannerID));

        adaptiveContainer.addView(adaptiveBanner);

        AdRequest adRequest = new AdRequest.Builder()
                // テスト用のデバイスの種類を追加する
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        AdSize adSize = getAdSize();
        // Step 4 - Set the adaptive ad size on the ad view.
        adaptiveBanner.setAdSize(adSize);

        Resources res = getResources();
        boolean isPaid= res.getBoolean(R.bool.is_paid);
        if(isPaid == false){
            // AppLovin is initialized before loadInterstitialAd, which gets the SDK instance to
            // request an ad.
            initializeAdSDKs();
            loadInterstitialAd();
            myIncent = AppLovinIncentivizedInterstitial.create(this);
            myIncent.preload(null);


            adaptiveBanner.loadAd(adRequest);
        }
        boolean isHuawei= res.getBoolean(R.bool.is_huawei);
        // As a result, the voice buttons show only when is_huawei is true.
        if(isHuawei == false) {

            buttonSpeech.setVisibility(View.GONE);
            buttonSpeech2.setVisibility(View.GONE);
        }

            // The AdMob interstitial is created outside the is_paid check and requested only when
            // is_paid is false. It must be assigned before any copy click, because
            // displayInterstitial dereferences it.
            String strMyID = getString(R.string.interstitialID);

            // インステースティシャル広告の表示名
            interstitial = new InterstitialAd(this);
            // 表示名の指定
            interstitial.setAdUnitId(strMyID);
            // 広告のリクエスト開始
            if(isPaid == false){
                interstitial.loadAd(adRequest);
            }



            // Keeps the soft keyboard hidden when the screen opens, even though the texts are in
            // editable fields.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        }


    /**
     * Width in density-independent pixels for the adaptive banner; for example, 720 px at density
     * 2.0 gives 360.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onUserLeaveHint() {

    }


    @Override
    public void onClick(View v) {
        Log.v("onClick", "onClick");
        switch (v.getId()) {
            case R.id.copy1:
                Log.v("onClick", "Copy1");
                EditText editText1 = findViewById(R.id.resultText1);
                String copy1 = editText1.getText().toString();
                // The copied field turns red to mark which text was copied.
                editText1.setTextColor(Color.RED);

                ClipboardManager clipboardManager;
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Formatting with "%s" yields the same text, and this setText call stores it as a
                // plain-text clip.
                clipboardManager.setText((String.format("%s", copy1)));
                clipboardManager.getText();
                // Shows the AdMob interstitial only if it has loaded; paid builds never request
                // it, so nothing shows there.
                displayInterstitial();
                break;

            case R.id.copy2:
                Log.v("onClick", "Copy1");
                EditText editText2 = findViewById(R.id.resultText2);
                String copy2 = editText2.getText().toString();
                editText2.setTextColor(Color.RED);

                ClipboardManager clipboardManager2;
                clipboardManager2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                clipboardManager2.setText((String.format("%s", copy2)));
                clipboardManager2.getText();
                displayInterstitial();

                break;


            case R.id.voice1:
                // Reads the field's current text, so any edits the user made are what gets
                // searched.
                resultText = findViewById(R.id.resultText1);

                // The field text is encoded and appended to the search path of the URL opened in a
                // browser.
                Uri uri = Uri.parse("http://forvo.com/search/"+Uri.encode(resultText.getText().toString()));
                // Opening the URL needs an app that handles web links; without one, startActivity
                // throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                break;
            // Same as voice1 but for the second result field.
            case R.id.voice2:
                resultText2 = findViewById(R.id.resultText2);
                Uri uri2 = Uri.parse("http://forvo.com/search/"+Uri.encode(resultText2.getText().toString()));
                Intent intent2 = new Intent(Intent.ACTION_VIEW,uri2);
                startActivity(intent2);

                break;


            default:
                break;
        }

    }

    @Override
    public void run() {

    }


    @Override
    protected void onResume() {
        super.onResume();//call super
    }
    @Override
    protected void onPause() {
        super.onPause();//call super
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);

    }

    /**
     * isLoaded stays false until the request made in onCreate completes, so an early copy click
     * shows no ad.
     */
    private void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void initializeAdSDKs() {
        // Applovinの初期化
        AppLovinSdk.initializeSdk(this);
    }

    private void initializeAndLoadBanner() {
        // Create the ad view
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, this);

        // Find the bottom ad container and add the ad view
        ViewGroup bottomContainer = findViewById(android.R.id.content);
        bottomContainer.addView(adView);

        // AppLovinの広告のサイズの指定
        int adViewHeight = AppLovinSdkUtils.dpToPx(this, AppLovinSdkUtils.isTablet(this) ? 90 : 50);
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adViewHeight);
        adView.setLayoutParams(adViewLayoutParams);

        // Load an ad
        adView.loadNextAd();
    }

    /**
     * The request is asynchronous; the listener stores a received ad in loadedAd and ignores
     * failures.
     */
    private void loadInterstitialAd() {
        // AppLovinのインステースティシャル広告のロード
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
    }

    private void showInterstitialAd() {
        // AppLovinのインステースティシャル広告の表示
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        interstitialAdDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
            }
        });
        interstitialAdDialog.show();
    }
}
