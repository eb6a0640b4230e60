/*
 * Lets the user take or pick a photo of the admission ticket and hands its local path to the
 * choose_ticket route. One PictureDialog is created in initView with cropping off. It reports
 * either a camera path or a list of gallery paths, and both go to choose, which routes with the
 * path and closes this screen. onActivityResult passes each result on to that same dialog, which
 * must therefore exist before any result comes back.
 */
package com.galrotro.yikao.enroll;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.PictureDialog;
import com.lanlaza.TRouter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The admission ticket's photo: taken or picked, it goes on to choose_ticket with its path in flag.
 */
public class AdmissionTicketActivity extends BaseActivity {

    private PictureDialog pictureDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("准考证");
        ((TextView) findViewById(R.id.tv_content)).setText("请拍摄或选择您的准考证照片");
        pictureDialog = new PictureDialog(this);
        // Cropping is switched off for the ticket photo.
        pictureDialog.setNeedCrop(false);
        pictureDialog.setListener(new PictureDialog.ReturnLocalPathListener() {
            @Override
            public void returnSelectPictureLocalPath(ArrayList<String> localPath) {
                // Only the first of the selected paths is used; the rest are ignored.
                choose(localPath.get(0));
            }

            @Override
            public void returnTakePictureLocalPath(String localPath) {
                choose(localPath);
            }

            // Cancelling leaves this screen open with nothing chosen.
            @Override
            public void onDialogCancel() {
            }
        });
        TextView take = findViewById(R.id.tv_first);
        take.setVisibility(View.VISIBLE);
        take.setText("拍摄/选择准考证照片");
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureDialog.show();
                // Called after show(): the dialog window is stretched to full width with its own
                // height and placed at the bottom of the screen.
                pictureDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pictureDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the route extras from a fresh map holding the single entry flag = path, opens
     * choose_ticket, then finishes so this screen leaves the back stack.
     */
    private void choose(String path) {
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        dataExtra.add("flag", path);
        TRouter.go("choose_ticket", dataExtra.build());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the dialog as well as to the default handling, so the dialog can
        // turn it into one of the listener calls above.
        pictureDialog.setActivityResult(requestCode, resultCode, data);
    }
}
