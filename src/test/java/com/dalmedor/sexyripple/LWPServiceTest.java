/*
 * Runs the live-wallpaper engine on a bitmap-backed surface and checks what it draws: the frame
 * loop and its timing, the size modes, the live frame-rate setting and the touch ring. A shadow of
 * the surface holder hands the engine a canvas over a bitmap the test owns and keeps a copy at
 * each post, so the posted list records every picture drawn. Main-looper time only moves when a
 * test idles, so frames appear only then or when a draw is forced.
 */
package com.dalmedor.sexyripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Native graphics mode makes canvas drawing write real pixels, which the colour checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LWPServiceTest.ShadowSurfaceHolder.class)
public class LWPServiceTest {

    /** Gives the engine a canvas over a bitmap the test owns, as no window is attached here. */
    @Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
    public static class ShadowSurfaceHolder {
        /**
         * Replaced by rotate at each size change, so the canvas matches the size last given to the
         * engine.
         */
        static Bitmap screen;
        /**
         * Static, so it would outlive a test; start clears it first.
         */
        static final List<Bitmap> posted = new ArrayList<>();

        @Implementation
        protected Canvas lockCanvas() {
            return new Canvas(screen);
        }

        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            // Copies the screen, because the next lock draws into the same bitmap and would
            // otherwise change every stored entry.
            posted.add(screen.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    private LWPService service;
    private LWPService.SamaEngine engine; // held, as the preferences hold their listeners weakly
    private SurfaceHolder holder;

    private void start(int width, int height) {
        ShadowSurfaceHolder.posted.clear();
        service = Robolectric.setupService(LWPService.class);
        engine = (LWPService.SamaEngine) service.onCreateEngine();
        holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        rotate(width, height);
        engine.onVisibilityChanged(true);
    }

    private void rotate(int width, int height) {
        ShadowSurfaceHolder.screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The engine draws on a surface change, so the new bitmap must be in place before the
        // call.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    }

    private void set(String key, String value) {
        service.getSharedPreferences(LWPService.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int drawn() {
        return ShadowSurfaceHolder.posted.size();
    }

    private Bitmap lastDrawn() {
        return ShadowSurfaceHolder.posted.get(drawn() - 1);
    }

    private Bitmap drawNow() {
        // An offset change makes the engine draw at once, outside the frame timer.
        engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
        return lastDrawn();
    }

    /** The frame numbers of the drawn pictures, told apart by their colour at the centre. */
    private List<Integer> drawnFrames() {
        List<Integer> colours = new ArrayList<>();
        // Stepping ids by one takes n0000 to n0009 as consecutive resource ids.
        for (int id = R.drawable.n0000; id <= R.drawable.n0009; id++) {
            colours.add(BitmapFactory.decodeResource(service.getResources(), id).getPixel(0, 0));
        }
        List<Integer> frames = new ArrayList<>();
        for (Bitmap b : ShadowSurfaceHolder.posted) {
            // A picture is matched by its centre colour against each source's corner, which relies
            // on each frame being one flat colour; an unmatched colour gives -1.
            frames.add(colours.indexOf(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)));
        }
        return frames;
    }

    private static boolean isWhite(int colour) {
        // Requires over 200 on all three channels, so a ring blended at its edges still counts as
        // white.
        return Color.red(colour) > 200 && Color.green(colour) > 200 && Color.blue(colour) > 200;
    }

    @Test
    public void loopsTheTenFramesAtTheFrameRateWhileVisible() {
        start(120, 200); // the surface change draws n0000, becoming visible n0001
        // At 8 fps frames are 125 ms apart. After 124 ms the count is unchanged, and the extra 1
        // ms lets the next frame land, ending the loop with 12 pictures.
        for (int i = 2; i < 12; i++) {
            idle(124);
            assertEquals(i, drawn());
            idle(1);
        }
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1), drawnFrames());

        engine.onVisibilityChanged(false);
        // Nothing is drawn while hidden, however long the clock runs.
        idle(1000);
        assertEquals(12, drawn());
        engine.onVisibilityChanged(true);
        drawNow(); // a scroll of the home screen
        idle(125);
        // The pictures after showing again continue from frame 2, so the loop resumes where it
        // stopped instead of restarting.
        assertEquals(List.of(2, 3, 4), drawnFrames().subList(12, 15));

        engine.onDestroy(); // another wallpaper is picked
        // A zero next-task time means nothing is left scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        set("SamaSizeValue", "2");
        assertEquals(2f, service.scaleX, 0f);
    }

    @Test
    public void sizeSettingScalesTheFrameCentredOnBlack() {
        start(120, 200); // frames are 60x40
        // Size 0 stretches the frame over the whole 120x200 surface, covering opposite corners.
        Bitmap stretched = drawNow();
        assertNotEquals(Color.BLACK, stretched.getPixel(0, 0));
        assertNotEquals(Color.BLACK, stretched.getPixel(119, 199));

        set("SamaSizeValue", "1"); // 120x80, from y 60 to 140
        // Size 1 keeps the frame's 3:2 shape; points above and below the band are black, and both
        // side edges are covered.
        Bitmap aspect = drawNow();
        assertEquals(Color.BLACK, aspect.getPixel(60, 50));
        assertNotEquals(Color.BLACK, aspect.getPixel(0, 100));
        assertNotEquals(Color.BLACK, aspect.getPixel(119, 100));
        assertEquals(Color.BLACK, aspect.getPixel(60, 150));

        set("SamaSizeValue", "2"); // 60x40, from (30, 80) to (90, 120)
        Bitmap own = drawNow();
        // Points at x 20 and y 70 lie outside the unscaled frame, and the centre lies inside it.
        assertEquals(Color.BLACK, own.getPixel(20, 100));
        assertNotEquals(Color.BLACK, own.getPixel(60, 100));
        assertEquals(Color.BLACK, own.getPixel(60, 70));

        set("SamaSizeValue", "0");
        drawNow();
        rotate(200, 120); // right after a draw, before the next frame is buffered
        Bitmap rotated = lastDrawn();
        // A 200-wide picture shows the surface change redrew at the new size, stretched again to
        // both corners.
        assertEquals(200, rotated.getWidth());
        assertNotEquals(Color.BLACK, rotated.getPixel(0, 0));
        assertNotEquals(Color.BLACK, rotated.getPixel(199, 119));
    }

    @Test
    public void frameRateSettingAppliesWhileRunningAndSettingsOpenWithoutHarm() {
        start(120, 200);
        set("SamaFpsRate", "4");
        // The new rate affects only later scheduling: the frame already due at 125 ms still comes,
        // and the next takes the full 250 ms of 4 fps.
        idle(125); // the draw already scheduled at 8 fps
        assertEquals(3, drawn());
        idle(249);
        assertEquals(3, drawn());
        idle(1);
        assertEquals(4, drawn());

        drawNow();
        // storing the settings' defaults reaches the engine while no frame is buffered
        Robolectric.buildActivity(LWPServiceSettings.class).setup();
        // A non-black corner shows the engine still draws a full frame after the default writes.
        assertNotEquals(Color.BLACK, drawNow().getPixel(0, 0));
    }

    @Test
    public void aDraggingFingerShowsAWhiteRingUntilItLifts() {
        start(120, 200);
        // A move with no earlier down is enough to show the ring; the point 80 px right of the
        // finger falls on it.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 100, 0));
        assertTrue(isWhite(drawNow().getPixel(110, 100)));
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 100, 0));
        // After the lift, the same point shows the frame again.
        assertFalse(isWhite(drawNow().getPixel(110, 100)));
    }
}
