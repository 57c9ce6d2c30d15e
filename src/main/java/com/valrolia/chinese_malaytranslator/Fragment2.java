/*
 * Shows the saved translation history as a list and keeps it in step with the default shared
 * preferences. The history is stored under the key "StringItem" as one tab-separated string, and
 * every three fields in it form one entry. onCreateView reads the fields and groups them into
 * rows. A tap sends a row to the History activity, and a long press removes the row from the
 * adapter and from the stored string. A banner ad sized to the screen width sits below the list
 * and is requested only when the is_paid resource is false.
 */
package com.valrolia.chinese_malaytranslator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.regex.Pattern;

public class Fragment2 extends Fragment implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{

    private  ListView lv;                    // リストビュー
    final Intent intent = new Intent();
    private LinearLayout adaptiveContainer;
    private AdView adaptiveBanner;

    private InterstitialAd interstitial;

    public void onCreate(Bundle args) {
        super.onCreate(args);
        getArguments().getString("string");
    }

    /**
     * Root view inflated in onCreateView and returned to the fragment manager; the list and the
     * banner container are looked up inside it.
     */
    View _tabView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _tabView  = inflater.inflate(R.layout.fragment_tab_host_fragment_2, null);

        final String[] item = getArray("StringItem");
         lv = _tabView.findViewById(R.id.listView1);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);

        // ArrayAdapter を生成
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this.getActivity(),
                android.R.layout.simple_list_item_1);
        // getArray returns null when nothing is saved, so the list stays empty.
        if(item != null) {
            // Groups the flat field array three at a time, so the stored field count must be a
            // multiple of three. For example, fields a,b,c,d,e,f become rows "a\tb\tc" and
            // "d\te\tf", rejoined with tabs so each row matches its text in the stored preference.
            for (int i = 0; i < item.length; i=i+3) {
                Log.d("結果", "");
                adapter.add(item[i]+ "\t"+item[i+1]+ "\t"+item[i+2]);
            }
        }

        // アダプタを登録
        lv.setAdapter(adapter);
        // アドバナー広告をロードする

        adaptiveContainer =  _tabView.findViewById(R.id.adaptiveContainer);

        // The banner is built in code, and AdMob needs its unit ID and size set before loadAd is
        // called.
        adaptiveBanner = new AdView(getActivity());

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
        res.getBoolean(R.bool.is_huawei);


        // Paid builds never request an ad, so the banner stays empty.
        if(isPaid == false){
            adaptiveBanner.loadAd(adRequest);
        }


        return _tabView;
    }



    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner;
     * for example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float widthPixels = displayMetrics.widthPixels;


        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return   AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }


    /**
     * Returns null when the key is absent or holds an empty string, otherwise the tab-split
     * fields.
     */
    private String[] getArray(String name) {
        // プリファレンス オブジェクトの生成、
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        String savedItems = pref.getString(name, "");
        Log.v("getArray", "getArray");
        System.out.println(savedItems);
        String fields [] = null;
        if(savedItems != null&& 0 != savedItems.length()){

            fields = savedItems.split("\t");

        }

        return fields;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 選択された行の取得
        // タップされたリストアイテムを取得
        ListView listView = (ListView) parent;
        // The row string keeps its tabs, and History splits it back into the three fields.
        String item = (String)listView.getItemAtPosition(position);
        Log.v("onItemClick",item);
        Intent intent = new Intent(getActivity(), History.class);
        intent.putExtra("sendMessage", item);
        startActivity(intent);
        Log.v("onItemClick", "onItemClick");
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        Log.d(position + "", id + "");

// タップされたリストアイテムを取得
        ListView listView = (ListView) parent;
        String item = (String) listView.getItemAtPosition(position);
        ArrayAdapter<String> adapter = (ArrayAdapter<String>)listView.getAdapter();

        // 中身を出力
        Log.d(item+"中身", id+"中身場所");

        // 削除
        adapter.remove(item);

        // Removing the item from the adapter above only changes the screen; the lines below
        // rewrite the stored string so the entry stays gone when the list is rebuilt.
        SharedPreferences.Editor  editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        SharedPreferences  pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String savedItems = pref.getString("StringItem", "");

        String tmp;
        // The first entry has no tab before it, so only the entry itself is removed and the tab
        // left in front is stripped below. For example, deleting "a\tb\tc" from "a\tb\tc\td\te\tf"
        // gives "\td\te\tf", then "d\te\tf". Later entries are removed together with their
        // preceding tab. Only the first matching occurrence is removed, as the adapter does.
        if (position == 0) {
            tmp = savedItems.replaceFirst(Pattern.quote(item), "");
        } else {
            tmp = savedItems.replaceFirst(Pattern.quote("\t" + item), "");
        }

        if(tmp.startsWith("\t")){
            tmp = tmp.substring(1);
        }
        editor.putString("StringItem", tmp);

        editor.commit();

        // Returning true marks the long press as consumed, so onItemClick does not also fire for
        // it.
        return true;
    }


}
