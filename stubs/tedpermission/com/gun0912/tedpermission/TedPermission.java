// Stand-in for the TedPermission library (com.gun0912.tedpermission), written for this project;
// it holds only the members the app calls. It checks the permissions, asks the system for the
// missing ones through a headless fragment, and tells the listener which stay denied.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    static ArrayList<String> denied(Context context, String[] permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];
        private CharSequence deniedMessage;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDeniedMessage(CharSequence message) {
            deniedMessage = message;
            return this;
        }

        public Builder setGotoSettingButtonText(CharSequence text) {
            return this;
        }

        public void check() {
            ArrayList<String> denied = denied(context, permissions);
            if (denied.isEmpty()) {
                if (listener != null) {
                    listener.onPermissionGranted();
                }
            } else if (context instanceof Activity) {
                RequestFragment fragment = new RequestFragment();
                fragment.builder = this;
                ((Activity) context).getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
            } else {
                report(denied);
            }
        }

        void report(ArrayList<String> denied) {
            if (denied.isEmpty()) {
                if (listener != null) {
                    listener.onPermissionGranted();
                }
                return;
            }
            if (deniedMessage != null) {
                Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
            }
            if (listener != null) {
                listener.onPermissionDenied(denied);
            }
        }
    }

    /** Asks for the missing permissions once it is attached, then reports and removes itself. */
    public static class RequestFragment extends Fragment {
        Builder builder;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            ArrayList<String> denied = denied(getActivity(), builder.permissions);
            requestPermissions(denied.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (builder != null) {
                builder.report(denied(getActivity(), builder.permissions));
            }
        }
    }
}
