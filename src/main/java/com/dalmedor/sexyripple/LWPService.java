package com.dalmedor.sexyripple;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Live wallpaper that plays a looped frame animation while only three decoded frames are held in
 * memory at once.
 */
public class LWPService extends WallpaperService {

    public static final String SHARED_PREFS_NAME = "samasettings";

    private static int MAX_FRAMES = 10; // this should equal the number of
                                        // frames in animation drawable
    Bitmap currentFramePic;

    // screen size
    public float screenX;
    public float screenY;

    int curFrame = 0;
    /**
     * Stays false until processThought has shifted the frame buffer once; drawFrame reschedules
     * itself only when this is true.
     */
    public boolean BrainOk = false;

    public int sizeRefit = 0;
    private int fps_rate = 8;
    private String screenXstr = "dur";
    private String screenYstr = "dee";
    // scaling vars
    public float scaleX = 1;
    public float scaleY = 1;
    public float bitmapCenterX = 1;
    public float bitmapCenterY = 1;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new SamaEngine();
    }

    class SamaEngine extends Engine implements
            SharedPreferences.OnSharedPreferenceChangeListener {

        private final Handler mHandler = new Handler();
        private final Paint mPaint = new Paint();
        private float mTouchX = -1;
        private float mTouchY = -1;
        private float mCenterX;
        private float mCenterY;
        private boolean mVisible;

        Matrix mMatrix = new Matrix();

        // the frames currently held in memory
        Bitmap frameSet00 = BitmapFactory.decodeResource(getResources(),
                R.drawable.n0000);
        Bitmap frameSet01 = BitmapFactory.decodeResource(getResources(),
                R.drawable.n0001);
        Bitmap frameSet02 = BitmapFactory.decodeResource(getResources(),
                R.drawable.n0002);

        SamaEngine() {
            final Paint paint = mPaint;
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            // Field initializers run before this body, so frameSet00 is already decoded here.
            currentFramePic = frameSet00;
            // initialize the matrix
            mMatrix.reset();
            mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            // A null key applies the stored settings once at startup.
            onSharedPreferenceChanged(mPrefs, null);
        }

        // This obtains the data from the settings and prepares it for use
        public void onSharedPreferenceChanged(SharedPreferences prefs,
                String key) {

            // Both settings are stored as strings. parseInt throws on non-numeric text. A rate of
            // 0 makes the delay divisions in drawFrame and processThought throw
            // ArithmeticException.
            final String fps = prefs.getString("SamaFpsRate", "8");
            fps_rate = Integer.parseInt(fps);

            final String resizeOpt = prefs.getString("SamaSizeValue", "0");
            sizeRefit = Integer.parseInt(resizeOpt);

            // Before the first surface change screenX and screenY are 0, so the scales computed
            // here are 0 until onSurfaceChanged calls this again.
            setMatrixScaling(screenX, screenY);
        }

        private SharedPreferences mPrefs;

        private final Runnable samaDraw = new Runnable() {
            public void run() {
                drawFrame();
            }
        };

        private final Runnable samaBrain = new Runnable() {
            public void run() {
                processThought();

            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Enable us to sense TouchEvents with
            // the wallpaper
            setTouchEventsEnabled(true);

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mHandler.removeCallbacks(samaDraw);
            mHandler.removeCallbacks(samaBrain);
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        // Restart updating if
        // visibility of
        // the wallpaper changes.
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            if (visible) {
                processThought();
                drawFrame();
            } else {
                // Only the draw loop stops here; samaBrain keeps rescheduling itself.
                mHandler.removeCallbacks(samaDraw);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format,
                int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Snag the center of the screen
            mCenterX = width / 2.0f;
            mCenterY = height / 2.0f;
            // frameSet00 is null between a draw and the next processThought; frameSet01 always
            // holds a frame, and all frames share one size.
            try {
                bitmapCenterX = frameSet01.getWidth() / 2.0f;
                bitmapCenterY = frameSet01.getHeight() / 2.0f;

                // set the screen
                screenX = width;
                screenY = height;
                setMatrixScaling(width, height);
                processThought();
                drawFrame();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            mVisible = false;
            mHandler.removeCallbacks(samaDraw);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                float xStep, float yStep, int xPixels, int yPixels) {
            // Redraw when the home screen is scrolled.
            processThought();
            drawFrame();

        }

        @Override
        // Here we tell the
        // service how
        // to respond to
        // touches.
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mTouchX = event.getX();
                mTouchY = event.getY();
            } else {
                // -1 marks no touch; drawTouchPoint draws only for coordinates of 0 or more.
                mTouchX = -1;
                mTouchY = -1;
            }
            super.onTouchEvent(event);
        }

        // Draws the current frame and, while visible and a frame is ready,
        // schedules the next call of this method.
        // Hence the remove callbacks and
        // runnable method calls.
        void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;
            try {
                // lockCanvas can return null when the surface is not ready; then nothing is drawn
                // or posted.
                c = holder.lockCanvas();
                if (c != null) {
                    drawCurrentFrame(c);
                    drawTouchPoint(c);
                }
            } finally {
                if (c != null)
                    holder.unlockCanvasAndPost(c);
            }
            // Reschedule the next redraw
            mHandler.removeCallbacks(samaDraw);
            // Both flags are evaluated (non-short-circuit &). With fps_rate 8 the next draw comes
            // after 1000 / 8 = 125 ms.
            if (mVisible & BrainOk) {
                mHandler.postDelayed(samaDraw, 1000 / fps_rate);
            }
        }

        // Draws the current frame centered on the screen.
        void drawCurrentFrame(Canvas canvas) {
            // save and restore keep the translation from carrying over to later drawing on this
            // canvas.
            canvas.save();

            // adjust the position of the canvas appropriately to the new size
            canvas.translate(mCenterX - (bitmapCenterX * scaleX), mCenterY
                    - (bitmapCenterY * scaleY));
            canvas.drawColor(Color.BLACK);
            // mMatrix scales the bitmap after the canvas translation, so the offset above stays in
            // screen pixels.
            canvas.drawBitmap(frameSet00, mMatrix, null);

            // curFrame runs from 0 to MAX_FRAMES - 1 before wrapping to 0.
            curFrame++;
            if (curFrame >= MAX_FRAMES) {
                curFrame = 0;
            }
            canvas.restore();
            // release the drawn frame
            frameSet00.recycle();
            frameSet00 = null;
        }

        // Draws nothing.
        void drawLines(Canvas c) {
        }

        // Draw a white circle around the point where the dragging occured.
        void drawTouchPoint(Canvas c) {
            // This method draws a circle at the touch point
            if (mTouchX >= 0 && mTouchY >= 0) {
                c.drawCircle(mTouchX, mTouchY, 80, mPaint);
            }
        }

        // Shifts the frame buffer once the current frame was drawn and
        // loads the frame two steps ahead.
        public void processThought() {
            // Two ahead, because frameSet01 and frameSet02 already hold the next two frames.
            int nextFrame = curFrame + 2;

            if (frameSet00 == null) {
                BrainOk = false;
                // With MAX_FRAMES 10: curFrame 5 gives 7 and 9 gives 1. At exactly 8
                // neither branch runs, nextFrame stays 10, and getNewFrame maps that to n0000.
                if (curFrame < MAX_FRAMES - 2) {
                    nextFrame = curFrame + 2;
                } else if (curFrame > MAX_FRAMES - 2) {
                    nextFrame = (curFrame + 2) - (MAX_FRAMES);
                }
                frameSet00 = frameSet01;
                frameSet01 = frameSet02;
                frameSet02 = getNewFrame(nextFrame);
                BrainOk = true;
            }

            // Removing first keeps a single pending samaBrain, although several callbacks call
            // this method.
            mHandler.removeCallbacks(samaBrain);

            // Runs at twice the draw rate (fps 8 gives 1000 / 16 = 62 ms by integer division), so
            // a new frame is usually buffered before the next draw.
            mHandler.postDelayed(samaBrain, 1000 / (fps_rate * 2));

        }

        /**
         * Decodes a fresh bitmap on every call; any number outside 0 to 9 decodes n0000.
         */
        public Bitmap getNewFrame(int frameNum) {
            Bitmap nextFrame;
            switch (frameNum) {
            case 0:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0000);
                break;
            case 1:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0001);
                break;
            case 2:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0002);
                break;
            case 3:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0003);
                break;
            case 4:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0004);
                break;
            case 5:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0005);
                break;
            case 6:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0006);
                break;
            case 7:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0007);
                break;
            case 8:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0008);
                break;
            case 9:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0009);
                break;
            default:
                nextFrame = BitmapFactory.decodeResource(getResources(),
                        R.drawable.n0000);
                break;
            }
            return nextFrame;
        }

        /*
         * Scales the frames to the given screen size according to the size
         * setting.
         */
        public void setMatrixScaling(float x, float y) {
            boolean portrait = false;

            float scalerX, scalerY;

            // Per-axis ratios of screen to frame. Example: a 480x800 screen over a 480x480 frame
            // gives 1.0 and about 1.67.
            scalerX = x / frameSet01.getWidth();
            scalerY = y / frameSet01.getHeight();

            // scaleX and scaleY must match the matrix, since drawCurrentFrame centers the frame with
            // them.
            scaleX = scalerX;
            scaleY = scalerY;

            // Keep-aspect uses the smaller ratio so the whole frame fits. Equal ratios leave
            // portrait false, which picks scalerY, the same value.
            if (scalerX < scalerY) {
                portrait = true;

            } else if (scalerX > scalerY) {
                portrait = false;
            }

            // Stretch to the screen
            if (sizeRefit == 0) {
                // Each axis is scaled on its own, so the frame may be distorted.
                mMatrix.setScale(scalerX, scalerY);
                scaleX = scalerX;
                scaleY = scalerY;
                // Keep aspect ratio
            } else if (sizeRefit == 1) {
                if (portrait) {
                    mMatrix.setScale(scalerX, scalerX);
                    scaleX = scalerX;
                    scaleY = scalerX;
                } else {
                    mMatrix.setScale(scalerY, scalerY);
                    scaleX = scalerY;
                    scaleY = scalerY;
                }
                // Original size
            } else if (sizeRefit == 2) {
                mMatrix.setScale(1, 1);
                scaleX = 1;
                scaleY = 1;
            } else {
                // Any other setting is stored as 1, but the matrix and the stretch scales above
                // stay for this call. Keep-aspect applies on the next call.
                sizeRefit = 1;

            }

        }

    }

}
