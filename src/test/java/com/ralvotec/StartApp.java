/*
 * Drives the app under Robolectric from Appstart through at most four screens and prints the
 * visible text of each one. The test starts the school server and binds the service before it
 * builds the first activity. Each pass waits for the current screen to start another activity,
 * prints the current screen, then builds the next activity from the intent it started. The loop
 * ends when no activity was started or four screens have been shown. The print overloads walk the
 * view tree from the window's decor view.
 */
package com.ralvotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.Appstart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric against the stand-in school server and prints what each screen shows.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (its name escapes surefire's default includes, so a plain mvn test does not run it)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		SchoolHarness.start();
		SchoolHarness.bindService();
		Activity screen = Robolectric.buildActivity(Appstart.class).setup().get();
		// screen becomes null when a screen starts nothing, which ends the loop early; the counter
		// caps it at four screens.
		for (int shown = 0; screen != null && shown < 4; shown++) {
			final Activity current = screen;
			// The result is ignored. After 8 s with nothing started, the screen is still printed,
			// then getNextStartedActivity returns null and the loop stops.
			SchoolHarness.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null, 8000);
			print(current);
			Intent next = shadowOf(current).getNextStartedActivity();
			// The started intent is handed to buildActivity so the next screen sees its extras.
			// asSubclass throws if the named class is not an Activity.
			screen = next == null ? null : (Activity) Robolectric
					.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
		SchoolHarness.stop();
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden or gone view prunes its whole subtree, so children of an invisible layout are
		// never printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text falls back to the hint, so empty input fields still show their prompt.
			// Views with neither text nor hint print nothing.
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
