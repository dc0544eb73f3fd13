// Stand-in for EasyPermissions' AppSettingsDialog: explains, then opens this app's system settings page for a result.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final Builder b;

    private AppSettingsDialog(Builder builder) {
        b = builder;
    }

    public void show() {
        new AlertDialog.Builder(b.activity).setTitle(b.title).setMessage(b.rationale).setCancelable(false)
                .setPositiveButton(b.positive, (d, w) -> b.activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", b.activity.getPackageName(), null)), b.requestCode))
                .setNegativeButton(b.negative, b.negativeListener).show();
    }

    public static class Builder {
        final Activity activity;
        final String rationale;
        /**
         * Defaults here are fixed English labels and no title, whereas EasyPermissions takes its
         * default title and button labels from string resources.
         */
        String title, positive = "OK", negative = "Cancel";
        DialogInterface.OnClickListener negativeListener;
        int requestCode = 16061;

        public Builder(Activity activity, String rationale) {
            this.activity = activity;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positive = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
