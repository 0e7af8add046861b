/*
 * Draws the guide geometry of analysis.selectedLandmark: each point as a filled circle, each line
 * as a segment with a two-stroke arrowhead at its start, and each annotation as a plain segment.
 * Landmark coordinates pass through scalePoint, which treats them as relative to a 480-unit
 * reference and multiplies by densityDpi, then through sourceToViewCoord from the zoomable base.
 * Drawn sizes combine density-scaled bases from setupPaints with a zoom-dependent part computed on
 * every draw. Touches are only logged and then handed to the base class.
 */
package in.co.garrorex.oneceph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

public class LMHelpView extends ZoomableView{
    public CephAnalysis analysis;
    public Paint pointPaint = new Paint();
    public Paint guidePaint = new Paint();
    public Paint linePaint = new Paint();
    /**
     * Holds the screen densityDpi; together with referenceSize it sets the reference-to-screen
     * ratio, e.g. 320 dpi gives 320/480.
     */
    float densityScale;
    private PointF downPoint;
    private PointF downSourcePoint;

    private float strokeBase = 2f;
    private float radiusBase = 2.5f;

    int referenceSize = 480;

    public LMHelpView(Context context) {
        this(context, null);
    }

    public LMHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaints();
    }

    /**
     * Returns the tip of one arrowhead stroke at end: it takes 10% of the vector from end toward
     * start and rotates it by +30 degrees (0.866 and 0.5 are cos and sin of 30 degrees). For end
     * (0,0) and start (100,0) it gives (8.66, 5).
     */
    private PointF leftWing(PointF start, PointF end) {
        float wingLength = 0.1f;

        PointF ret = new PointF();
        double dx = (double) (start.x - end.x) * wingLength;
        double dy = (start.y - end.y) * 0.1;
        double ldx = 0.866 * dx + -0.5 * dy;
        double ldy = 0.5 * dx + 0.866 * dy;
        ret.x = (float) (end.x + ldx);
        ret.y = (float) (end.y + ldy);
        return ret;
    }

    /**
     * Divides by the 480 reference and multiplies by dpi: (240,120) at 320 dpi becomes (160,80).
     */
    private PointF scalePoint(PointF pointF) {
        return new PointF((pointF.x/referenceSize)*densityScale , (pointF.y/referenceSize)*densityScale);
    }

    /**
     * Mirror of leftWing that rotates by -30 degrees; the same example gives (8.66, -5).
     */
    private PointF rightWing(PointF start, PointF end) {
        float wingLength = 0.1f;

        PointF ret = new PointF();
        double dx = (double) (start.x - end.x) * wingLength;
        double dy = (start.y - end.y) * 0.1;
        double ldx = 0.866 * dx + 0.5 * dy;
        double ldy = -0.5 * dx + 0.866 * dy;
        ret.x = (float) (end.x + ldx);
        ret.y = (float) (end.y + ldy);
        return ret;
    }

    private void setupPaints() {
        // set the base paint scaling to DPI
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        densityScale = displayMetrics.densityDpi;

        // line thickness, dot dimensions
        float largeDim = referenceSize;

        // Runs once from the constructor, so the scaling never compounds: at 480 dpi the bases
        // stay 2 and 2.5, and at 240 dpi they halve to 1 and 1.25.
        strokeBase /= largeDim;
        strokeBase *= densityScale;

        radiusBase /= largeDim;
        radiusBase *= densityScale;

        pointPaint.setColor(Color.argb(225, 255, 0, 0));
        guidePaint.setColor(Color.argb(225, 0, 0, 255));
        linePaint.setColor(Color.argb(225, 255, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isReady()) {
            return;
        }

        float scale = this.getScale();
        float radiusScale = this.getScale();
        // Zoomed-out views add 2 to the radius term. Example at 480 dpi with scale 0.5:
        // radiusScale 2.5, radius 2.5 + 2.5 = 5, stroke width 2 + 0.5 = 2.5.
        if( radiusScale < 1 ) {
            radiusScale += 2.0f;
        }
        // line thickness, dot dimensions
        float largeDim = referenceSize;

        float strokeScale = (scale / (largeDim)) * densityScale;
        // Only linePaint gets a stroke width; the circles use the computed radius directly.
        linePaint.setStrokeWidth(strokeBase + strokeScale);

        float radius = radiusBase + (radiusScale / (largeDim)) * densityScale;

        // Sizing runs before these early returns, so linePaint is updated even when nothing gets
        // drawn.
        if (analysis == null) return;
        if (analysis.selectedLandmark == null) return; //return if no Drawing is selected
        ArrayList<Point> points = analysis.selectedLandmark.points;
        if( points!=null) { //draw origin points

            for(Point p : points){

                PointF sourceCoord = scalePoint(p.toPointF());
                PointF viewCoord = sourceToViewCoord(sourceCoord);

                canvas.drawCircle(viewCoord.x, viewCoord.y, radius, pointPaint);

                Log.d("OneCephLMHelp", "Original Coordinates = " + p.toPointF().x + "," + p.toPointF().y);
                Log.d("OneCephLMHelp", "sourceToViewCoord = " + viewCoord.x + "," + viewCoord.y);
                Log.d("OneCephLMHelp", "Display Width, Height = " + this.getResources().getDisplayMetrics().widthPixels + "," + this.getResources().getDisplayMetrics().heightPixels);
            }
        }
        ArrayList<Segment> segments = analysis.selectedLandmark.lines; //draw determining lines
        if(segments!=null){
            // Passing (vp2, vp1) puts both wing strokes at the segment's start point, angled back
            // toward its end, so each arrow points at the start.
            for(Segment segment : segments){
                PointF sp1 = scalePoint(segment.start.toPointF());
                PointF sp2 = scalePoint(segment.end.toPointF());
                PointF vp1 = sourceToViewCoord(sp1);
                PointF vp2 = sourceToViewCoord(sp2);
                // draw the segment
                PointF vpwl = leftWing(vp2,vp1);
                PointF vpwr = rightWing(vp2,vp1);
                canvas.drawLine(vp1.x, vp1.y, vp2.x, vp2.y, linePaint);
                canvas.drawLine(vpwl.x, vpwl.y, vp1.x, vp1.y, linePaint);
                canvas.drawLine(vpwr.x, vpwr.y, vp1.x, vp1.y, linePaint);

            }
        }

        ArrayList<Segment> annotations = analysis.selectedLandmark.annotations;//draw annotation lines
        if( annotations!=null){
            for(Segment segment : annotations){
                PointF sp1 = scalePoint(segment.start.toPointF());
                PointF sp2 = scalePoint(segment.end.toPointF());
                PointF vp1 = sourceToViewCoord(sp1);
                PointF vp2 = sourceToViewCoord(sp2);
                canvas.drawLine(vp1.x, vp1.y, vp2.x, vp2.y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is inspected; every event, this one included, is still passed to
        // super.onTouchEvent, whose result is returned.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            downPoint = new PointF(event.getX(), event.getY());
            downSourcePoint = viewToSourceCoord(downPoint);
            PointF scaledPointF = scalePoint(downPoint);
            Log.d("OneCephLMHElp", "fingerdownViewLocation X,Y="+downPoint.x+","+downPoint.y );
            Log.d("OneCephLMHElp", "fingerdownSourceLocation X,Y="+downSourcePoint.x+","+downSourcePoint.y);
            Log.d("OneCephLMHElp", "scaledPointF X,Y="+scaledPointF.x+","+scaledPointF.y);
        }
        return super.onTouchEvent(event);
    }
}
