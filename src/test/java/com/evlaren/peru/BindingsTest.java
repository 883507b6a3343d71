/*
 * Inflates each generated view binding and checks that its fields point at the expected views of
 * the layout. It also checks that binding a layout with a required view removed throws a
 * NullPointerException naming that view's id.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaren.peru.databinding.ActivityRecordingBinding;
import com.evlaren.peru.databinding.ActivityRecordingPlayerBinding;
import com.evlaren.peru.databinding.BottomfragmentRadioBinding;
import com.evlaren.peru.databinding.NotificationsLayoutBinding;
import com.evlaren.peru.databinding.RecordingListRowBinding;

import org.junit.Test;

public class BindingsTest extends AppTestBase {

    @Test
    public void eachBindingBindsItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(app);
        BottomfragmentRadioBinding radio = BottomfragmentRadioBinding.inflate(inflater);
        // The radio layout's root is relative_radio_main itself, which AppLauncher relies on when
        // it binds from that id.
        assertSame(radio.getRoot(), radio.relativeRadioMain);
        assertEquals(R.id.lottie4, radio.lottie4.getId());
        ActivityRecordingPlayerBinding player = ActivityRecordingPlayerBinding.inflate(inflater);
        assertEquals(R.id.iv_playpause_, player.ivPlaypause1.getId());
        assertEquals(R.id.relative_seek, player.relativeSeek.getId());
        assertEquals(R.id.mList, ActivityRecordingBinding.inflate(inflater).mList.getId());
        assertEquals(R.id.tv_station, NotificationsLayoutBinding.inflate(inflater).tvStation.getId());
        assertEquals(R.id.iv_ProfilePic, RecordingListRowBinding.inflate(inflater).ivProfilePic.getId());
    }

    @Test
    public void aMissingViewThrowsNamingIt() {
        View root = LayoutInflater.from(app).inflate(R.layout.notifications_layout, null);
        View title = root.findViewById(R.id.tv_station);
        ((ViewGroup) title.getParent()).removeView(title);
        try {
            NotificationsLayoutBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.evlaren.peru:id/tv_station", e.getMessage());
        }
    }
}
