package com.branorix;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test host set-up, registered in robolectric.properties: Robolectric's own shadows of the tab and
 * activity-group classes are fakes that never start the tabs, so these empty ones let the real
 * framework run as on a phone.
 */
public class RealFramework {

    @Implements(TabActivity.class)
    public static class RealTabActivity extends EmbeddedActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends EmbeddedActivity {
    }

    /** getParent() answers the group that LocalActivityManager embedded the activity in. */
    @Implements(Activity.class)
    public static class EmbeddedActivity extends ShadowActivity {
        @RealObject
        private Activity activity;

        @Implementation
        @Override
        protected Activity getParent() {
            return ReflectionHelpers.getField(activity, "mParent");
        }
    }

    /** LocalActivityManager's start path asks this; the test host has no SDK sandbox. */
    @Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
    public static class NoSandboxActivities {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
