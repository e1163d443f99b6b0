/*
 * Switches the app to the server picked in a dialog. The chosen label is shown in the settings
 * view and the user's stored preferences are cleared. Index 0, 1 or 2 then saves its fixed base
 * URL together with that label. The saved URL and name are read back and pushed into HttpConfig,
 * so later requests use them.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.okhttp.config.HttpConfig;
import com.example.onlinestudy.config.ConfigProvider;

class ServerChoiceListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    final CharSequence[] sequences;

    ServerChoiceListener(SettingActivity activity, CharSequence[] charSequenceArr) {
        this.activity = activity;
        this.sequences = charSequenceArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String str = this.sequences[i].toString();
        this.activity.developConditionView.setText(str);
        // Preferences are cleared before the switch for every choice, including an index with no
        // case.
        ConfigProvider.getUserPrefs().clear();
        switch (i) {
            case 0:
                ConfigProvider.getServerConfig().saveBaseUrls("http://api1.example", str);
                break;
            case 1:
                ConfigProvider.getServerConfig().saveBaseUrls("http://api2.example", str);
                break;
            case 2:
                ConfigProvider.getServerConfig().saveBaseUrls("http://203.0.113.218", str);
                break;
        }
        // An index above 2 saves nothing, so the previously saved URL and name are applied again.
        String serverName = ConfigProvider.getServerConfig().getBaseUrlName();
        HttpConfig.getInstance().setBaseUrl(ConfigProvider.getServerConfig().getBaseUrl()).setServerName(serverName);
    }
}
