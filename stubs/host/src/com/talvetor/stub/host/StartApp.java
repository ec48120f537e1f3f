// Stand-in for the phone that hosts the app: starts the server stand-in, then the Application and HomeActivity
// in Robolectric, prints the texts the home screen shows and saves a screenshot to target/home.png.
package com.talvetor.stub.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.HomeActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HospitalServer.ensureStarted();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PalmHospitalApplication application = (PalmHospitalApplication) home.getApplication();
        Background.waitUntil(() -> application.getHospital() != null);
        View root = home.getWindow().getDecorView();
        // Unlike a real phone, whose window manager sizes the window to its display, this stub
        // measures and lays out the decor view itself at a fixed 480 by 800 pixels, the same size
        // as the screenshot bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[text] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
