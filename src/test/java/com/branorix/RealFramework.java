package com.branorix;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ActivityThread;
import android.app.LoadedApk;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.IBinder;
import android.widget.TabHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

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

        /** Managed cursors are the framework's own, deactivated at stop and requeried at restart. */
        @Implementation
        @Override
        protected void startManagingCursor(Cursor c) {
            reflector(ManagedCursors.class, activity).startManagingCursor(c);
        }

        @Implementation
        @Override
        protected void stopManagingCursor(Cursor c) {
            reflector(ManagedCursors.class, activity).stopManagingCursor(c);
        }

        @ForType(Activity.class)
        interface ManagedCursors {
            @Direct
            void startManagingCursor(Cursor c);

            @Direct
            void stopManagingCursor(Cursor c);
        }
    }

    /**
     * Robolectric gives the activities that it starts itself the application's resources, as one
     * shared set; the tabs' embedded activities get the same, as a phone gives a group and its
     * embedded activities one shared set.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class ActivityContexts extends ShadowContextImpl {
        @Implementation
        protected static Context createActivityContext(ActivityThread thread, LoadedApk apk, ActivityInfo info,
                IBinder token, int displayId, Configuration override) {
            ContextImplReflector contexts = reflector(ContextImplReflector.class);
            Context context = contexts.createActivityContext(thread, apk, info, token, displayId, override);
            reflector(ContextImplReflector.class, context).setResources(RuntimeEnvironment.getApplication().getResources());
            return context;
        }

        @ForType(className = "android.app.ContextImpl")
        interface ContextImplReflector {
            @Static
            @Direct
            Context createActivityContext(ActivityThread thread, LoadedApk apk, ActivityInfo info, IBinder token,
                    int displayId, Configuration override);

            void setResources(Resources resources);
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
