/*
 * Draws a single bitmap through one shared scale and pan offset, and lets touch gestures change
 * them. fitToView centres the image at the scale that fits the view whenever the image or the view
 * size changes. Pinches rescale around the gesture focus and one-finger drags pan. The coordinate
 * helpers use the same scale and offset as onDraw, so points converted with them line up with what
 * is drawn.
 */
package in.co.garrorex.oneceph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * A view that shows one bitmap and lets the user pinch-zoom and pan it. Source coordinates are
 * the bitmap's pixels; view coordinates are source * currentScale + the pan offset.
 */
public class ZoomableView extends View {
    public float currentScale = 1f;
    /** The scale at which the whole bitmap fits the view. */
    public float minScale = 1f;
    private Bitmap bitmap;
    /**
     * The view position where source pixel (0,0) is drawn.
     */
    private float offsetX, offsetY;
    /**
     * Position of the previous touch event, used to get the distance moved since then for panning.
     */
    private float lastX, lastY;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public ZoomableView(Context context) {
        this(context, null);
    }

    public ZoomableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The source point under the fingers is found before the scale changes, so that
                // alignSourceToView can then pan to keep that same point under the focus.
                PointF focus = new PointF(detector.getFocusX(), detector.getFocusY());
                PointF source = viewToSourceCoord(new PointF(focus.x, focus.y));
                // Keeps the scale between half and twenty times the fitting scale. For example,
                // with minScale 0.5 the scale stays within 0.25 to 10.
                currentScale = Math.max(minScale / 2, Math.min(minScale * 20, currentScale * detector.getScaleFactor()));
                alignSourceToView(source, focus);
                return true;
            }
        });
    }

    /**
     * Resets zoom and pan for the new image. If the view has no size yet, fitToView returns early
     * and onSizeChanged does the fitting later.
     */
    public void setImage(Bitmap image) {
        bitmap = image;
        fitToView();
        invalidate();
    }

    public boolean isReady() {
        return bitmap != null && getWidth() > 0 && getHeight() > 0;
    }

    public float getScale() {
        return currentScale;
    }

    public PointF sourceToViewCoord(PointF source) {
        return sourceToViewPoint(source.x, source.y);
    }

    public PointF sourceToViewPoint(float x, float y) {
        return new PointF(x * currentScale + offsetX, y * currentScale + offsetY);
    }

    public PointF viewToSourceCoord(PointF view) {
        // Inverse of sourceToViewPoint, so converting a point one way and then back gives the
        // original point.
        return new PointF((view.x - offsetX) / currentScale, (view.y - offsetY) / currentScale);
    }

    /** Pans so that the source point shows at the given view point. */
    public void alignSourceToView(PointF source, PointF view) {
        offsetX = view.x - source.x * currentScale;
        offsetY = view.y - source.y * currentScale;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    private void fitToView() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // Takes the smaller ratio so that both sides fit. For a 1000x500 view and a 2000x2000
        // bitmap the ratios are 0.5 and 0.25, so the scale is 0.25. The offsets then centre the
        // image: offsetX = (1000 - 500) / 2 = 250, offsetY = 0.
        minScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        currentScale = minScale;
        offsetX = (getWidth() - bitmap.getWidth() * currentScale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * currentScale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) return;
        // Scaling first and translating after gives x * scale + offset, the same formula
        // sourceToViewPoint uses.
        matrix.setScale(currentScale, currentScale);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so isInProgress below reflects the current
        // event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only for a single finger outside a pinch, so a pinch does not also drag the
                // image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    invalidate();
                }
                // The last position is updated even when no pan happened. Without this, the first
                // drag after a pinch would jump by all the distance moved during the pinch.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Consumes every event so that the later move events of the gesture keep arriving here.
        return true;
    }
}
