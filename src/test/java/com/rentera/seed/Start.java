/*
 * Launches the app's MAIN/LAUNCHER activity under Robolectric on a 360x640 dp xhdpi screen, prints
 * the visible text of its window and of each dialog still showing, and renders them into one PNG.
 * start() sets the server property and the sound lengths first, then builds the activity and idles
 * the main looper. printText walks each view tree depth-first, and draw measures, lays out and
 * centres one tree on the shared canvas, so dialogs are painted over the screen in the order they
 * were shown.
 */
package com.rentera.seed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Starts the app as a phone's launcher does, on this host: the replacement seed server on
 * loopback, the server setting pointed at it, then the activity the manifest declares as
 * MAIN/LAUNCHER. Prints the screen's visible text and writes target/start.png. Not a test: run it
 * with {@code mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Runs before the activity is built, so the server setting property already names the
        // loopback server when the app starts.
        System.out.println("Seed server at " + TestServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // The sound the host plays for each raw resource: 20 s of it.
        for (Field raw : R.raw.class.getFields())
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(20000, 0));

        // setPackage keeps the lookup to this app's own activities; if the manifest declares no
        // launcher activity, resolveActivity returns null and the next line throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Names the component explicitly so the intent the activity receives carries it, as a
        // launcher's intent does.
        main.setClassName(app, launcher.activityInfo.name);
        // asSubclass throws ClassCastException if the declared class is not an Activity; setup()
        // takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
        // Runs work the activity posted while starting, so the printed text and the picture show
        // the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen " + activity.getClass().getName() + ":");
        View root = activity.getWindow().getDecorView();
        printText(root);
        // Comes from the qualifiers: 360 dp at xhdpi's density of 2 gives 720 px wide, and 640 dp
        // gives 1280 px high.
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        draw(root, canvas, width, height, View.MeasureSpec.EXACTLY);
        // The list also keeps dialogs that were dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            System.out.println("Dialog:");
            View view = dialog.getWindow().getDecorView();
            printText(view);
            // Dims everything drawn so far with translucent black before the dialog is painted on
            // top.
            canvas.drawColor(0x99000000);
            // Dialogs get 90% of the width, 648 of 720 px, and only as much height as they need,
            // up to the screen's.
            draw(view, canvas, width * 9 / 10, height, View.MeasureSpec.AT_MOST);
        }
        // The path is relative to the working directory; the FileOutputStream constructor throws
        // if the target directory does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden subtree is
     * skipped whole.
     */
    private static void printText(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printText(((ViewGroup) view).getChildAt(i));
    }

    /** Lays the view out at most width x height and draws it centred on the canvas. */
    private static void draw(View view, Canvas canvas, int width, int height, int mode) {
        // Width is always exact; height follows mode, EXACTLY for the screen and AT_MOST for
        // dialogs.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Restoring to this count undoes the translation, so the next draw starts again from the
        // canvas origin.
        int save = canvas.save();
        // Centres the laid-out view: a 648 px dialog on a 720 px canvas starts (720 - 648) / 2 =
        // 36 px from the left.
        canvas.translate((canvas.getWidth() - view.getWidth()) / 2f, (canvas.getHeight() - view.getHeight()) / 2f);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }
}
