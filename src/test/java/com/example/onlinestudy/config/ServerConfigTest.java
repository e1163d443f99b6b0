/*
 * Checks under Robolectric that the application the config layer holds is the runtime's own, that
 * the server config starts at its default base URL, and that a saved base URL and display name are
 * read back by the getters.
 */
package com.example.onlinestudy.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.example.onlinestudy.base.CustomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @Test
    public void serverChoiceIsKeptUnderTheNamesItsCallersUse() {
        assertSame(RuntimeEnvironment.getApplication(), CustomApplication.getInstance());
        ServerConfig config = ConfigProvider.getServerConfig();
        assertEquals(ServerConfig.DEFAULT_BASE_URL, config.getBaseUrl());
        config.saveBaseUrls("http://127.0.0.1:8080", "test server");
        assertEquals("http://127.0.0.1:8080", config.getBaseUrl());
        assertEquals("test server", config.getBaseUrlName());
    }
}
