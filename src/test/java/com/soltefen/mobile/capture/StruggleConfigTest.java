package com.soltefen.mobile.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.soltefen.mobile.capture.touch.InteractionEvent;
import com.soltefen.mobile.config.MapConfig;
import com.soltefen.mobile.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StruggleConfigTest {

    // A section's getOrDefault read the stored root configuration instead of the section, so the
    // collector's struggle settings were never applied.
    @Test
    public void struggleSettingsComeFromTheirOwnSection() throws Exception {
        MapConfig config = new MapConfig(JsonUtils.parseJsonToMap(
                "{\"struggles\":{\"rageClick\":{\"enabled\":false,\"repeatedActionTrigger\":5}}}"), 0);

        StruggleConfig.StruggleTypeConfig rageClick = new StruggleConfig(config).getConfigs()
                .get(InteractionEvent.InteractionType.RAGE_CLICK);

        assertFalse(rageClick.isEnabled());
        assertEquals(5, rageClick.getRepeatedActionTrigger());
        assertEquals(StruggleConfig.DEFAULT_TIMEFRAME_MS, rageClick.getTriggerTimeframeMs());
    }
}
