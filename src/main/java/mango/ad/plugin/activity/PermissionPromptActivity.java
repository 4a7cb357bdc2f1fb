/*
 * Sends the user to this app's overlay setting and closes once PromptState reports the permissions
 * granted. The check sits in onResume, so it runs both when the screen first shows and when the
 * user comes back from the setting.
 */
package mango.ad.plugin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import lite.manager.clean.dor.R;
import support.kit.base.dialog.PromptState;

/** Asks for the permission to draw over other apps, with a button to the system setting. */
public class PermissionPromptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_prompt);
        findViewById(R.id.permission_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package URI opens this app's own entry rather than the full list.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PromptState.hasPermissions()) {
            finish();
        }
    }
}
