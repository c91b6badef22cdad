package scratch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ai.jalvalix.shield.StartApp;
import app.db.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class ScratchLogUi {
    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "home");
        StartApp.launch(null, null);
        ShieldDatabase.addCounter(10123, 0, 40);
        ShieldDatabase.addCounter(10123, 1, 10);
        ShieldDatabase.addCounter(10123, 3, 2);
        ShieldDatabase.addCounter(10123, 5, 5000);
        new DbRunnable(2).run();
        ShieldDatabase.addCounter(10123, 0, 2);
        ShieldDatabase.enqueueLog(new DnsLogInsert(10123, "ads.example.com", 1, 1, "hagezi", 3));
        ShieldDatabase.enqueueLog(new DnsLogInsert(10123, "ads.example.com", 1, 1, "mine", 3));
        ShieldDatabase.enqueueLog(new DnsLogInsert(10123, "news.example.org", 1, 0, "1.1.1.1", 30));
        ShieldDatabase.enqueueLog(new ConnLogInsert(10123, 6, 443, "1.2.3.4", "x.example.com", true));
        ShieldDatabase.logError("killed", "נסגר");
        new DbRunnable(1).run();
        Activity a = StartApp.launch(screen, null);
        for (int i = 0; i < 20; i++) { Thread.sleep(100); StartApp.idle(); }
        String steps = System.getProperty("do", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\|")) {
            int eq = step.indexOf('=');
            if (eq < 0) StartApp.click(a, step); else StartApp.type(a, step.substring(0, eq), step.substring(eq + 1));
            for (int i = 0; i < 10; i++) { Thread.sleep(100); StartApp.idle(); }
        }
        for (String l : StartApp.visible(a)) System.out.println(l);
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/log-ui-" + screen + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
