// Replacement for HiPermission (me.weyye.hipermission), which no registry serves: asks the system for the
// permissions not yet granted, through a headless fragment that receives the answer, then reports each one
// granted or denied and finishes (or closes when the request came back empty).
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private static final int REQUEST_CODE = 0x4850;
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(context, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
            }
        }
        // A context that is not a FragmentActivity gets onFinish at once, so nothing is asked.
        // HiPermission starts its own activity, so it asks from any context.
        if (missing.isEmpty() || !(context instanceof FragmentActivity)) {
            callback.onFinish();
            return;
        }
        // The system prompt comes straight away, so permissionName and permissionIconRes go
        // unused. HiPermission first shows its dialog listing them.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.items = items;
        fragment.missing = missing.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "hipermission").commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        List<PermissionItem> items;
        String[] missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing != null) {
                requestPermissions(missing, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            if (permissions.length == 0) {
                callback.onClose();
            } else {
                for (int i = 0; i < permissions.length; i++) {
                    int position = 0;
                    for (int j = 0; j < items.size(); j++) {
                        if (items.get(j).permission.equals(permissions[i])) {
                            position = j;
                        }
                    }
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        callback.onGuarantee(permissions[i], position);
                    } else {
                        callback.onDeny(permissions[i], position);
                    }
                }
                callback.onFinish();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
