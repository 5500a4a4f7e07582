/*
 * Renders a capture frame into an offscreen bitmap, draws touch markers, masking rectangles and a
 * fade over it, and encodes the result as JPEG. beginFrame allocates or reuses a bitmap shrunk by
 * the sample size, together with a MaskingCanvas built over the shared flagsByKey map, and returns
 * a Painter. Each Painter method draws on the one RenderState held by the renderer. indexFlags
 * refills that same map instance, so the canvas created in beginFrame sees the current flags. An
 * orientation change calls resetState, which recycles the bitmap so the next beginFrame builds a
 * new one.
 */
package com.soltefen.mobile.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import it.nornevel.move.R;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.touch.VisualPayload;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Converter;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.util.StackTraceUtils;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ScreenRenderer implements Listeners.OrientationListener {

    public static final Logger logger = LogFactory.getLogger(ScreenRenderer.class);

    /**
     * Shared by the renderer and every Painter it returns; Painter is an inner class and reads
     * these fields directly rather than taking a copy.
     */
    @TestOnly
    public RenderState state;

    /**
     * Config of the current bitmap; it stays null until the first beginFrame, which makes canReuse
     * return false on that first call.
     */
    public Bitmap.Config config;

    public ScreenRenderer(Context context) {
        state = new RenderState();

        // The dot and the dashed line share one orange colour; the line is 15 px wide, with dashes
        // 30 on and 30 off.
        state.dotPaint = new Paint();
        state.dotPaint.setColor(Color.rgb(255, 153, 0));

        state.linePaint = new Paint();
        state.linePaint.setColor(Color.rgb(255, 153, 0));
        state.linePaint.setStyle(Paint.Style.STROKE);
        state.linePaint.setStrokeWidth(15f);
        state.linePaint.setPathEffect(new DashPathEffect(new float[]{30, 30}, 0));

        // The arrow overlay is decoded only outside JUnit and when the R class is present;
        // otherwise overlayBitmap stays null and drawArrow draws just the dashed line.
        if (!StackTraceUtils.isRunningUnderJUnit() && ReflectionUtils.isRPresent()) {
            state.overlayBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow);
        }

        state.blackPaint = new Paint();
        state.whitePaint = new Paint();
        state.blackPaint.setColor(Color.BLACK);
        state.whitePaint.setColor(Color.WHITE);

        state.fadePaint = new Paint();
        // Initial alpha is round(255 * 0.4) = 102; fadeOverlay sets its own alpha before every
        // draw.
        state.fadePaint.setARGB(Math.round(255 * 0.4f), 0, 0, 0);
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Reuse depends only on config and sampleSize, so a change of width or height alone keeps the
     * existing bitmap until resetState runs.
     */
    public Painter beginFrame(int width, int height, Bitmap.Config config, int sampleSize) {
        if (!canReuse(config, sampleSize)) {
            this.config = config;
            state.width = width;
            state.height = height;
            state.sampleSize = sampleSize;
            state.scaleX = 1;
            state.scaleY = 1;

            // Example: width 1080 with sampleSize 3 gives a 360 px bitmap and scaleX = 360/1080 ≈
            // 0.333; timedDraw applies this scale so a full-size view fits the smaller bitmap. The
            // division is integer, so 1081/2 gives 540.
            if (sampleSize > 1) {
                width = width / sampleSize;
                height = height / sampleSize;

                state.scaleX = (float) width / state.width;
                state.scaleY = (float) height / state.height;
            }

            state.bitmap = Bitmap.createBitmap(width, height, this.config);
            // A new map is created for each new bitmap and handed to the canvas; indexFlags later
            // clears and fills this same instance instead of replacing it.
            state.flagsByKey = new HashMap<>();
            state.canvas = new MaskingCanvas(state.flagsByKey, state.bitmap);
        }

        return new Painter();
    }

    @Override
    public void onOrientationChanged(Object source, int orientation) {
        resetState();
    }

    /**
     * Every condition must hold. A missing, recycled or immutable bitmap, a missing canvas, or a
     * different config or sample size forces beginFrame to reallocate.
     */
    public boolean canReuse(Bitmap.Config config, int sampleSize) {
        return this.config != null &&
                this.config.equals(config) &&
                state.bitmap != null &&
                state.canvas != null &&
                !state.bitmap.isRecycled() &&
                state.bitmap.isMutable() &&
                state.sampleSize == sampleSize;
    }

    public void resetState() {
        state.reset();
    }

    /**
     * Exposes the stream's internal buffer and valid byte count, so a compressed frame can be
     * passed on without copying the array.
     */
    public static class PixelsOutputStream extends ByteArrayOutputStream {

        //this is the default behavior of ByteArrayOutputStream (if no size is available it uses 32)
        public PixelsOutputStream() {
        }

        /**
         * Number of valid bytes in the buffer; the buffer is usually longer, so readers must stop
         * at this count.
         */
        public int getCount() {
            return this.count;
        }

        // return the actual backing byte[] buffer, as it can be quite large this is much better
        // than a copy; it is only valid until the stream is written to again.
        @Override
        public synchronized byte[] toByteArray() {
            return this.buf;
        }
    }

    public class Painter {

        /**
         * A null iterable is a no-op that still returns this, which keeps call chains working.
         */
        private Painter drawRects(Iterable<Rect> rects, Paint paint) {
            if (rects == null) {
                return this;
            }
            for (Rect rect : rects) {
                state.canvas.drawRect(rect, paint);
            }
            return this;
        }

        /**
         * Canvas.save returns the save count from before the call, which is 1 on a fresh canvas. A
         * higher value means an earlier save is still open, so it throws instead of stacking
         * another scale. The scale stays pushed until restore is called.
         */
        private void timedDraw(View view, Canvas canvas) {
            long start = System.currentTimeMillis();
            if (canvas.save() > 1) {
                throw new RuntimeException("canvas state unexpected");
            }
            canvas.scale(state.scaleX, state.scaleY);

            view.draw(canvas);
            long end = System.currentTimeMillis();
            getLogger().log('d', "TIME ON UI THREAD %d", end - start);
        }

        /**
         * Adding 90° to atan2 makes a vector pointing up the screen (negative y) give 0. Examples:
         * (0,0)→(10,0) gives 90, (0,0)→(0,10) gives 180, and (0,0)→(-10,-10) gives -45 + 360 =
         * 315. Results fall in [0, 360).
         */
        private float angleBetween(float x1, float y1, float x2, float y2) {
            float theta = (float)Math.toDegrees(Math.atan2(y2 - y1, x2 - x1) + Math.PI / 2);
            return theta < 0 ? theta + 360 : theta;
        }

        /**
         * The payload receives the stream's backing array plus its byte count rather than a
         * trimmed copy, so consumers must read only the first count bytes.
         */
        public VisualPayload toJpeg(int quality) {
            final ScreenRenderer.PixelsOutputStream outputStream = new ScreenRenderer.PixelsOutputStream();
            try {
                state.bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                return new VisualPayload(outputStream.toByteArray(), outputStream.getCount());
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    getLogger().log('e',"exception when trying to close pixels compression stream", e);
                }
            }
        }

        /**
         * Example: startingOpacity 0.25 gives opacity 0.75 and alpha round(191.25) = 191 over the
         * whole canvas. A startingOpacity of 1 or more draws nothing.
         */
        public Painter fadeOverlay(float startingOpacity) {
            float opacity = 1f - startingOpacity;
            if (opacity > 0) {
                state.fadePaint.setAlpha(Math.round(opacity * 255));
                state.canvas.drawPaint(state.fadePaint);
            }

            return this;
        }

        public Painter drawDot(float x, float y) {
            state.canvas.drawCircle(x, y, 25, state.dotPaint);
            return this;
        }

        public Painter drawArrow(float startX, float startY, float endX, float endY) {
            float theta = angleBetween(startX, startY, endX, endY);
            Matrix rotationMatrix = new Matrix();
            // The matrix rotates about the origin. Bitmap.createBitmap with a matrix returns a
            // bitmap whose bounds fit the rotated image, so its size changes with the angle.
            rotationMatrix.postRotate(theta);

            state.canvas.drawLine(startX, startY, endX, endY, state.linePaint);
            if (state.overlayBitmap == null) {
                return this;
            }

            Bitmap rotatedArrow = Bitmap.createBitmap(state.overlayBitmap,
                    0,
                    0,
                    state.overlayBitmap.getWidth(),
                    state.overlayBitmap.getHeight(),
                    rotationMatrix,
                    true);

            // Centres the rotated arrow on the start point of the line, using the rotated bitmap's
            // own half width and half height.
            int arrowTipX = (int) startX - rotatedArrow.getWidth() / 2;
            int arrowTipY = (int) startY - rotatedArrow.getHeight() / 2;
            state.canvas.drawBitmap(rotatedArrow, arrowTipX, arrowTipY, null);

            return this;
        }

        /**
         * A null point draws nothing. Otherwise the translation is undone in finally, so it does
         * not leak into later draws even if view.draw throws.
         */
        public Painter drawViewAt(Point point, View view) {
            int restorePoint = -1;
            if (point != null) {
                try {
                    restorePoint = state.canvas.save();
                    state.canvas.translate(point.x, point.y);
                    view.draw(state.canvas);
                } finally {
                    state.canvas.restoreToCount(restorePoint);
                }
            }

            return this;
        }

        public Painter drawView(View view) {
            timedDraw(view, state.canvas);
            return this;
        }

        public Painter whiteoutRects(Iterable<Rect> rects) {
            return drawRects(rects, state.whitePaint);
        }

        public Painter blackoutRects(Iterable<Rect> rects) {
            return drawRects(rects, state.blackPaint);
        }

        /**
         * Pops the latest save on the canvas, such as the scale pushed by drawView through
         * timedDraw; it does nothing before the first beginFrame.
         */
        public void restore() {
            if (state.canvas != null) {
                state.canvas.restore();
            }
        }

        /**
         * Applies the same save-count guard as timedDraw, then passes the live bitmap to the
         * callback on the calling thread. The callback's return value is ignored.
         */
        public void withBitmap(Converter<Bitmap, Void> bitmapAcceptor) {
            if (bitmapAcceptor == null) {
                return;
            }
            long start = System.currentTimeMillis();
            if (state.canvas.save() > 1) {
                throw new RuntimeException("canvas state unexpected");
            }

            bitmapAcceptor.convert(state.bitmap);
            long end = System.currentTimeMillis();
            getLogger().log('d', "TIME ON UI THREAD %d", end - start);
        }

        /**
         * Keys are case-insensitive hashes of each masked view's text, so views with empty text
         * are skipped. When two texts hash alike, the later view's flags win.
         */
        public void indexFlags(Collection<MaskedView> maskedViews) {
            state.flagsByKey.clear();
            if (!CollectionUtils.isNullOrEmpty(maskedViews)) {
                for (MaskedView view : maskedViews) {
                    if (!TextUtils.isEmpty(view.getText())) {
                        state.flagsByKey.put(ViewUtils.hashIgnoreCase(view.getText().toCharArray()), view.getFlags());
                    }
                }
            }
        }

        /**
         * Draws the view at the top-left of its screen bounds. It restores only when save
         * succeeded, so a failed save does not trigger restoreToCount(-1).
         */
        public Painter drawViewBounds(View view) {
            Rect screenBounds = ViewUtils.getScreenBounds(view);
            float x = screenBounds.left;
            float y = screenBounds.top;
            int restorePoint = -1;
            try {
                restorePoint = state.canvas.save();
                state.canvas.translate(x, y);
                view.draw(state.canvas);
            } finally {
                if (restorePoint >= 0) {
                    state.canvas.restoreToCount(restorePoint);
                }
            }

            return this;
        }
    }

    /**
     * Holds the frame objects (bitmap, canvas, flag map, scale, size) and the paints and overlay
     * built in the constructor. Only the frame objects are cleared by reset.
     */
    public class RenderState {
        @TestOnly
        public Map<Integer, VisibilityFlags> flagsByKey;

        @TestOnly
        public Canvas canvas;

        @TestOnly
        public Bitmap bitmap;

        @TestOnly
        public float scaleX = 1;

        @TestOnly
        public float scaleY = 1;

        @TestOnly
        public int width = 1;

        @TestOnly
        public int height = 1;

        public Bitmap overlayBitmap;

        public Paint dotPaint;
        public Paint whitePaint;
        public Paint blackPaint;
        public Paint linePaint;
        public Paint fadePaint;
        public int sampleSize = 1;

        /**
         * Recycling and nulling the bitmap makes canReuse false, so the next beginFrame rebuilds
         * the bitmap, canvas and flag map. sampleSize is left as it was.
         */
        public void reset() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }

            canvas = null;
            scaleX = 1;
            scaleY = 1;
            width = 1;
            height = 1;

            if (flagsByKey != null) {
                flagsByKey.clear();
                flagsByKey = null;
            }
        }
    }

}
