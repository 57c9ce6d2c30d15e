/*
 * Starts the app by placing a Fragment2 over this activity's whole content view. It hands the
 * fragment an empty arguments bundle.
 */
package com.valrolia.chinese_malaytranslator;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity: shows the saved-translation history tab (Fragment2).
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // Fragment2, and adding another would stack two.
        if (savedInstanceState == null) {
            // Fragment2.onCreate reads getArguments(), so it is handed an arguments bundle.
            Fragment2 fragment2 = new Fragment2();
            fragment2.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment2).commit();
        }
    }
}
