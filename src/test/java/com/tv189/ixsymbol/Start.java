/*
 * Prints the app's screens as text by walking each decor view with print, the launch screen first
 * and the hub second, while StandInBackend serves on port 18089.
 */
package com.tv189.ixsymbol;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tv189.ixsymbol.activity.IPAHubActivity;
import com.tv189.ixsymbol.activity.LaunchActivity;
import com.tv189.ixsymbol.backend.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the app as its user does, with Robolectric as the device and the stand-in backend beside
 * it: mvn test -Dtest=Start (see README). It prints the launch screen, lets the intro sound end,
 * and prints the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StandInBackend backend = StandInBackend.start(18089, new File("stubs/backend/data"));
        // The finally block frees port 18089 even when a step fails; NetRulesTest binds the same
        // port for its own backend.
        try {
            AppHost.device();
            LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
            System.out.println("== " + launch.getLocalClassName());
            print(launch.getWindow().getDecorView());
            AppHost.idle(AppHost.MEDIA_MILLIS + 100);

            Intent next = shadowOf(launch).getNextStartedActivity();
            // The hub is built from the intent the launch screen started, because Robolectric only
            // records that intent.
            IPAHubActivity hub = Robolectric.buildActivity(IPAHubActivity.class, next).setup().get();
            // A second of clock lets the hub's start-up work run before its screen is printed.
            AppHost.idle(1000);
            System.out.println("== " + hub.getLocalClassName());
            print(hub.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    /** Prints the shown texts, a line for each group of them. */
    private static void print(View view) {
        // An invisible view hides its whole subtree, text included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Visible text children of one group are joined with two spaces into a single row; any
            // other child recurses first, so its lines come before this row.
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    row.append(((TextView) child).getText()).append("  ");
                } else {
                    print(child);
                }
            }
            if (row.length() > 0) {
                // trim drops the separator left after the last text.
                System.out.println(row.toString().trim());
            }
        }
    }
}
