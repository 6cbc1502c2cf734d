/*
 * Boots the app under Robolectric with native graphics and starts the launcher activity as a
 * device launcher would. It then prints the visible view tree and saves a rendering. main runs
 * this one test through JUnitCore and turns the result into the process exit code, so the test can
 * be run as a program.
 */
package com.android.moviecat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;

import java.io.FileOutputStream;

/**
 * The host's part for the README's start command: Robolectric boots App from the manifest, the manifest's providers are
 * created, the launcher activity is started from the launch intent, what the screen shows is printed and a picture goes
 * to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Each failure's stack trace goes to standard error. The exit code is 0 when the run succeeds
     * and 1 otherwise.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The providers are created before the activity starts, so whatever they set up exists by
        // the time it runs.
        AppTestBase.createProviders();
        // The launch intent resolves the manifest's launcher activity, so the test never names it.
        // Its class is loaded by name from the intent's component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Runs the work posted on the main looper during setup before the tree is read and drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + type.getSimpleName());
        print(root, 1);
        // The bitmap takes the decor view's laid-out size. The PNG quality argument is ignored
        // because PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or FileOutputStream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * Prints one line per visible view, indented two spaces per level. A view that is not VISIBLE
     * is skipped along with its whole subtree. A TextView adds its text when it is not empty, and
     * a BottomNavigationView adds the title of its selected item.
     */
    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof BottomNavigationView) {
            BottomNavigationView navigation = (BottomNavigationView) view;
            line += " selected: \"" + navigation.getMenu().findItem(navigation.getSelectedItemId()).getTitle() + "\"";
        }
        System.out.println("  ".repeat(depth) + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
