/*
 * Resolves the app's launch intent from the package manager, builds whatever activity it names,
 * and walks that activity's view tree, printing each visible view that has a resource entry name
 * or text. The walk also counts image buttons, and the test expects ten.
 */
package com.branorix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone's launcher does and prints its first screen (the README's start). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheTenLanguageButtons() throws Exception {
        // Taking the class from the launch intent instead of naming it ties the test to the
        // activity the manifest declares as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.branorix");
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Started " + first.getClass().getSimpleName());
        assertEquals(10, print(first.getWindow().getDecorView(), ""));
    }

    /** Prints each visible view with its id and text; answers how many image buttons it saw. */
    private static int print(View view, String indent) {
        // A hidden or gone view is skipped with its whole subtree, so none of its buttons count.
        if (view.getVisibility() != View.VISIBLE) return 0;
        // Only positive ids whose top byte is 0x7f are looked up by entry name; any other id
        // prints with no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty())
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        // The count adds this view and every visible descendant, depth first, each level indented
        // two more spaces.
        int buttons = view instanceof ImageButton ? 1 : 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                buttons += print(((ViewGroup) view).getChildAt(i), indent + "  ");
        return buttons;
    }
}
