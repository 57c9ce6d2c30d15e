/*
 * Tests the app end to end in Robolectric through its real launcher. Each test stores the saved
 * history under StringItem in the default shared preferences and starts the activity the manifest
 * names. It then reads the list rows, or follows the intent a row tap starts into History. The
 * history is one tab-separated string, read three fields per row. Ads are checked only through the
 * log lines the AdMob and AppLovin stubs write, and PaidHistory makes is_paid read true for the
 * paid case.
 */
package com.valrolia.chinese_malaytranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as Android does: the launcher activity that the manifest names. */
    private Activity start(String saved) throws Exception {
        // commit writes synchronously, so the history is stored before setup() runs the launcher's
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("StringItem", saved).commit();
        // The class comes from the manifest's launch intent rather than being named, so the tests
        // exercise whatever activity actually launches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the list is filled when this returns.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private static List<String> rows(Activity activity) {
        ListView listView = activity.findViewById(R.id.listView1);
        List<String> rows = new ArrayList<>();
        // getCount and getItemAtPosition read the adapter, so rows not laid out on screen count
        // too; each item must be a String.
        for (int i = 0; i < listView.getCount(); i++) {
            rows.add((String) listView.getItemAtPosition(i));
        }
        return rows;
    }

    /** Taps the first row and opens History from the intent that the tap starts. */
    private History openFirstRow(String saved) throws Exception {
        Activity activity = start(saved);
        shadowOf((ListView) activity.findViewById(R.id.listView1)).performItemClick(0);
        // The tap's own intent is used rather than one built by hand, so the test also covers what
        // the list puts into it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(History.class, intent).setup().get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Robolectric's ShadowLog keeps every android.util.Log call, and the ad stubs log under
        // the AdMob and AppLovin tags.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startShowsEachSavedEntryAsARow() throws Exception {
        Activity activity = start("你好\thalo\tapa khabar\t谢谢\tterima kasih\tterima");
        // Six fields become two rows of three, each still joined by tabs.
        assertEquals(List.of("你好\thalo\tapa khabar", "谢谢\tterima kasih\tterima"), rows(activity));
    }

    @Test
    public void startWithNothingSavedShowsAnEmptyList() throws Exception {
        // An empty saved string yields no rows, not one blank row.
        assertEquals(List.of(), rows(start("")));
    }

    @Test
    public void tappingARowOpensHistoryWithItsThreeFields() throws Exception {
        History history = openFirstRow("你好\thalo\tapa khabar\t谢谢\tterima kasih\tterima");
        assertEquals("你好", ((EditText) history.findViewById(R.id.originalText)).getText().toString());
        assertEquals("halo", ((EditText) history.findViewById(R.id.resultText1)).getText().toString());
        assertEquals("apa khabar", ((EditText) history.findViewById(R.id.resultText2)).getText().toString());

        // Two adjacent tabs still count as an empty field, so resultText2 is blank and the row
        // keeps its alignment.
        history = openFirstRow("你好\thalo\t\t谢谢\tterima kasih\tterima");
        assertEquals("", ((EditText) history.findViewById(R.id.resultText2)).getText().toString());
    }

    @Test
    public void longPressDeletesALaterRowAndTheFirstRowForTheNextStart() throws Exception {
        Activity activity = start("a\t1\t2\tb\t3\t4\tc\t5\t6");
        ListView listView = activity.findViewById(R.id.listView1);
        // Deleting position 1 of a, b, c removes b on screen and rewrites StringItem from the rows
        // left; the view argument is null.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 1, 1);
        assertEquals(List.of("a\t1\t2", "c\t5\t6"), rows(activity));
        assertEquals("a\t1\t2\tc\t5\t6",
                PreferenceManager.getDefaultSharedPreferences(app).getString("StringItem", null));
        // Position 0 is now row a, so only c remains.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        assertEquals(List.of("c\t5\t6"), rows(activity));

        activity.finish();
        // A fresh MainActivity reads only the preferences, so seeing just c proves both deletions
        // were saved, not only shown.
        assertEquals(List.of("c\t5\t6"), rows(Robolectric.buildActivity(MainActivity.class).setup().get()));

        activity = start("a\t1\t2\ta\t1\t2\tb\t3\t4");
        listView = activity.findViewById(R.id.listView1);
        // With two identical a rows, deleting position 0 removes exactly one of them: a, a, b is
        // stored as a, b.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        assertEquals("a\t1\t2\tb\t3\t4",
                PreferenceManager.getDefaultSharedPreferences(app).getString("StringItem", null));
    }

    @Test
    public void copyButtonsPutTheirResultOnTheClipboardAndTurnItRed() throws Exception {
        History history = openFirstRow("你好\thalo\tapa khabar");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        history.findViewById(R.id.copy1).performClick();
        assertEquals("halo", clipboard.getText().toString());
        // The copied field's text turns opaque red, 0xffff0000 in ARGB.
        assertEquals(0xffff0000, ((EditText) history.findViewById(R.id.resultText1)).getCurrentTextColor());
        history.findViewById(R.id.copy2).performClick();
        assertEquals("apa khabar", clipboard.getText().toString());
        assertEquals(0xffff0000, ((EditText) history.findViewById(R.id.resultText2)).getCurrentTextColor());
        // Neither copy may start another activity.
        assertEquals(null, shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void voiceButtonsSearchTheirResultOnForvo() throws Exception {
        History history = openFirstRow("你好\thalo\tapa khabar");
        assertEquals(View.VISIBLE, history.findViewById(R.id.voice1).getVisibility());
        history.findViewById(R.id.voice1).performClick();
        Intent search = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(Uri.parse("http://forvo.com/search/halo"), search.getData());
        history.findViewById(R.id.voice2).performClick();
        // The space in apa khabar is percent-encoded as %20 in the search path.
        assertEquals(Uri.parse("http://forvo.com/search/apa%20khabar"),
                shadowOf(history).getNextStartedActivity().getData());
    }

    @Test
    public void unpaidBuildRequestsBannersAndInterstitials() throws Exception {
        Activity activity = start("你好\thalo\tapa khabar");
        LinearLayout container = activity.findViewById(R.id.adaptiveContainer);
        // The banner is the container's first child, and the launcher logs exactly one AdMob
        // request.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(1, logs("AdMob").size());

        // Logs build up over the whole test, so History's interstitial is checked with contains
        // rather than a count.
        History history = openFirstRow("你好\thalo\tapa khabar");
        container = history.findViewById(R.id.adaptiveContainer);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(logs("AdMob").contains("interstitial requested: " + history.getString(R.string.interstitialID)));
        // The list is exact across both activities. AppLovin is initialized, then an interstitial
        // and a rewarded ad are preloaded in that order, and no AppLovin banner is requested.
        assertEquals(List.of("initialized", "INTER ad requested", "REWARD ad requested"), logs("AppLovin"));
    }

    /** History as a paid build sees it: is_paid reads true. */
    public static class PaidHistory extends History {
        /**
         * Built once and cached, so every getResources call returns the same wrapper.
         */
        private Resources paid;

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            if (paid == null) {
                paid = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // is_paid reads true without a lookup; every other boolean id comes from
                        // the real resources.
                        return id == R.bool.is_paid || super.getBoolean(id);
                    }
                };
            }
            return paid;
        }
    }

    @Test
    public void paidBuildRequestsNoAds() throws Exception {
        // The row is passed in the sendMessage extra directly, since a tap in MainActivity would
        // start plain History, not this subclass.
        Intent intent = new Intent(app, PaidHistory.class).putExtra("sendMessage", "你好\thalo\tapa khabar");
        History history = Robolectric.buildActivity(PaidHistory.class, intent).setup().get();
        history.findViewById(R.id.copy1).performClick();
        // Even after a copy click, neither stub has logged anything, so no ad was requested at
        // all.
        assertEquals(List.of(), logs("AdMob"));
        assertEquals(List.of(), logs("AppLovin"));
    }
}
