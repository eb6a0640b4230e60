/*
 * Drives a Robolectric launch: the start page is created, the intent it started is read from its
 * shadow and used to build MainActivity, and the test waits until the major list has data and rows
 * on screen. collect then walks the decor view depth-first, and the whole view is drawn into a
 * bitmap and written out as a PNG.
 */
package com.galrotro.yikao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app from StartPageActivity against the stand-in server, prints
 * the texts the first screen shows and saves a picture of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void launch() throws Exception {
        Activity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // getNextStartedActivity returns the intent the start page passed to startActivity, so
        // MainActivity gets the extras it was launched with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        final RecyclerView majors = main.findViewById(R.id.rv_major);
        // Both counts are needed: items in the adapter do not yet mean that rows have been laid
        // out as child views.
        ServerRule.waitFor(() -> majors.getAdapter().getItemCount() > 0 && majors.getChildCount() > 0);
        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== The first screen shows:\n" + texts);
        // The NATIVE graphics mode makes draw produce real pixels; the bitmap takes the decor
        // view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== Saved " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // Invisible and gone views are skipped together with all their children, so only what is
        // shown gets listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView, so their labels are listed too; empty texts add
        // no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
