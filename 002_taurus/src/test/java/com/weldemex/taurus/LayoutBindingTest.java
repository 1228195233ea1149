/*
 * Inflates every layout through its generated view binding with the app theme applied. The test
 * fails if any inflation throws. The activity binding is also checked to expose the included
 * layouts' views as fields, which StreamLiveActivity reaches through includeRoomError and
 * includeCloseCameraLayout.
 */
package com.weldemex.taurus;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.weldemex.taurus.databinding.ActivityStreamLiveBinding;
import com.weldemex.taurus.databinding.DialogConfirmLiveBinding;
import com.weldemex.taurus.databinding.DialogExitLiveBinding;
import com.weldemex.taurus.databinding.DialogFinishLiveBinding;
import com.weldemex.taurus.databinding.DialogPermissionBinding;
import com.weldemex.taurus.databinding.IncludeCheckInLayoutBinding;
import com.weldemex.taurus.databinding.IncludeCloseCameraLayoutBinding;
import com.weldemex.taurus.databinding.IncludeMoreFunctionLayoutBinding;
import com.weldemex.taurus.databinding.IncludeRoomFinishedBinding;
import com.weldemex.taurus.databinding.ItemLiveChatBinding;
import com.weldemex.taurus.databinding.WidgetLiveNumberBinding;
import com.weldemex.taurus.databinding.WidgetLiveSignalBinding;
import com.weldemex.taurus.databinding.WidgetLiveTimeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyLayoutBindsThroughItsBinding() {
        // Wraps the application in AppTheme so that attributes the layouts take from the theme
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivityStreamLiveBinding live = ActivityStreamLiveBinding.inflate(inflater);
        // Included layouts are reached as nested bindings of the activity binding.
        assertNotNull(live.includeCloseCameraLayout.ivCloseCamera);
        assertNotNull(live.includeRoomError.tvRoomErrorInfo);
        DialogConfirmLiveBinding.inflate(inflater);
        DialogExitLiveBinding.inflate(inflater);
        DialogFinishLiveBinding.inflate(inflater);
        DialogPermissionBinding.inflate(inflater);
        IncludeCloseCameraLayoutBinding.inflate(inflater);
        IncludeRoomFinishedBinding.inflate(inflater);
        ItemLiveChatBinding.inflate(inflater);
        // These bindings' inflate methods take a parent, so an empty FrameLayout is passed for
        // each one.
        IncludeCheckInLayoutBinding.inflate(inflater, new FrameLayout(inflater.getContext()));
        IncludeMoreFunctionLayoutBinding.inflate(inflater, new FrameLayout(inflater.getContext()));
        WidgetLiveNumberBinding.inflate(inflater, new FrameLayout(inflater.getContext()));
        WidgetLiveSignalBinding.inflate(inflater, new FrameLayout(inflater.getContext()));
        WidgetLiveTimeBinding.inflate(inflater, new FrameLayout(inflater.getContext()));
    }
}
