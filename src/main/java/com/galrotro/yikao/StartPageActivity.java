package com.galrotro.yikao;

import android.app.Activity;
import android.os.Bundle;

import com.lanlaza.TRouter;

/**
 * The launcher: the first activity created, so that TRouter has a live activity to start from. It
 * opens the main screen and closes.
 */
public class StartPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TRouter.go("main");
        finish();
    }
}
