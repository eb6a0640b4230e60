/*
 * Crops a picture to an aspect ratio and a size passed in the intent. startZoomActivity packs the
 * path and four ints into extras. onCreate loads the bitmap, or shows a toast and closes if that
 * fails, and displays it. 确定 runs crop and, when a file results, posts it on OkBus under
 * GET_IMAGE_URL before closing; 取消 and back only close.
 */
package com.galrotro.yikao.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.event.OkBus;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.R;
import com.galrotro.yikao.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops a picture: shows it, and on 确定 cuts the largest centred part with the given aspect ratio,
 * scales it to the given size, saves it as a JPEG and posts the file as OkBus event 24.
 */
public class ZoomActivity extends Activity {

    private static final String EXTRA_PATH = "path";

    /**
     * outputX and outputY set the final pixel size; aspectX and aspectY only set the shape of the
     * cut.
     */
    public static void startZoomActivity(Context context, String path, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent(context, ZoomActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        final Bitmap source = AppUtils.getBitmap(getIntent().getStringExtra(EXTRA_PATH));
        // A path that cannot be decoded ends the screen before any view is set up, so no event is
        // posted.
        if (source == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText("裁剪图片");
        ImageView iv = findViewById(R.id.iv);
        iv.setVisibility(View.VISIBLE);
        iv.setImageBitmap(source);
        TextView sure = findViewById(R.id.tv_first);
        sure.setVisibility(View.VISIBLE);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // source is final so the click listener can crop the same bitmap that is shown.
                File file = crop(source);
                if (file != null) {
                    OkBus.getInstance().onEvent(EventTags.GET_IMAGE_URL, file);
                }
                finish();
            }
        });
        // One listener shared by 取消 and the back button.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        TextView tvCancel = findViewById(R.id.tv_second);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        tvCancel.setOnClickListener(cancel);
        findViewById(R.id.back).setOnClickListener(cancel);
    }

    private File crop(Bitmap source) {
        // Each is raised to at least 1, and a missing extra also gives 1, so the divisions below
        // never divide by zero.
        int aspectX = Math.max(1, getIntent().getIntExtra("aspectX", 1));
        int aspectY = Math.max(1, getIntent().getIntExtra("aspectY", 1));
        // The widest cut with the ratio that fits. For a 1000×600 source at 1:1, width = min(1000,
        // 600) = 600 and height = 600. At 3:4, width = min(1000, 450) = 450 and height = 450×4/3 =
        // 600.
        int width = Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY);
        int height = width * aspectY / aspectX;
        // Centred on both axes. In the 1:1 example the cut starts at x (1000−600)/2 = 200, y 0.
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        // Without outputX or outputY the cut keeps its own width or height.
        Bitmap out = Bitmap.createScaledBitmap(cut, getIntent().getIntExtra("outputX", width), getIntent().getIntExtra("outputY", height), true);
        // A timestamped name in the app cache gives each crop its own file.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            // JPEG at quality 90. If any step fails, a toast is shown and null is returned, so the
            // caller posts no event.
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
            return file;
        } catch (Exception e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
