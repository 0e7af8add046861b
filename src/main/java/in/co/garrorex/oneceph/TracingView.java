/*
 * Draws the landmark points and guide lines of a CephAnalysis over the zoomable image, and turns
 * taps into landmark selection or moves. Touch handling records the down point; on a short tap it
 * converts the up point to source coordinates in snapPoint, which both hitTestLandmarks and
 * commitLandmarkMove read. Selection updates analysis.selectedLandmark and the panels of activity,
 * so analysis must be set before touches or ready draws, and activity before any selection. Sizes
 * scale with screen density on the first setTracingOutlineExportModeDrawing(false), which initView
 * runs, and onDraw resizes them from the zoom level unless export mode is on.
 */
package in.co.garrorex.oneceph;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TracingView extends ZoomableView implements View.OnTouchListener {
    public Paint defaultPaint = new Paint();
    public Paint selectedPaint = new Paint();
    public Paint pointStrokePaint = new Paint();
    public Paint selectedHaloPaint = new Paint();
    public Paint measureLinePaint = new Paint();
    public Paint dashedLinePaint = new Paint();
    public float strokeWidth = 1f;
    public float pointRadiusBase = 8f;
    public float selectedRadiusBase = 10f;
    /**
     * These are recomputed on every draw outside export mode and fixed at 3 while export mode is
     * on.
     */
    float pointRadius;
    float selectedRadius;
    public float scaleFactor;
    public CephDefinitions.Landmark landmarkType;
    public CephAnalysis analysis;
    public PointF downPoint;
    public PointF movePoint;
    public PointF upPoint;
    public boolean showLines = true;
    public boolean showSelectedLinesOnly = false;
    /**
     * Holds the landmarks within 22 source pixels of the last tap and is rebuilt by each full hit
     * test; chooser row i selects candidates.get(i).
     */
    public ArrayList<Drawing> candidates;
    /**
     * Source-coordinate position of the last ACTION_UP; a committed move copies it into the
     * selected landmark's point.
     */
    public PointF snapPoint;
    public boolean exportMode = false;
    public MainActivity activity;
    /**
     * Scratch distances shared by the tap test in onTouchEvent and by hitTestLandmarks, which
     * overwrites them.
     */
    float deltaX, deltaY;
    float densityScale;
    /**
     * Guards the one-time density scaling so that repeated calls do not compound it.
     */
    private boolean sizesScaled = false;

    /**
     * Base sizes are defined for a 480-unit reference and scaled by densityDpi/480.
     */
    int referenceSize = 480;

    public TracingView(Context context) {
        this(context, null);
    }

    public TracingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Treats a line as unset when either endpoint sits exactly at (0,0): start (0,0) with end
     * (50,20) is empty, but start (0,5) is not.
     */
    private boolean isEmptyLine(AnnotationLine line){
        boolean empty = false;
        if( (line.start.x==0 && line.start.y==0) || (line.end.x==0 && line.end.y==0)){
            empty = true;
        }
        return  empty;
    }

    /**
     * With updateCheck true it only reports whether any active landmark lies in the box around
     * snapPoint, leaving candidates and highlights alone. With false it rebuilds candidates; a
     * single hit is selected and returns true, while several hits nudge the view, open the chooser
     * and return false.
     */
    private boolean hitTestLandmarks(boolean updateCheck) {
        // find the landmark, if any, that was tapped

        if (!updateCheck) candidates = new ArrayList<Drawing>();
        for (Map.Entry<CephDefinitions.Landmark, Drawing> entry : analysis.activeLandmarks.entrySet()) {
            Drawing drawing = entry.getValue();
            PointF lmPoint = new PointF();
            lmPoint.x = (float) drawing.point.x;
            lmPoint.y = (float) drawing.point.y;

            deltaX = Math.abs(snapPoint.x - lmPoint.x);
            deltaY = Math.abs(snapPoint.y - lmPoint.y);

            // The test is a square box, not a circle: snapPoint (100,100) hits a landmark at
            // (120,78) because 20 and 22 are both within the limit.
            if ((deltaX <= 22) && (deltaY <= 22)) { // within 22 source pixels in X and Y
                if (updateCheck) return true;
                // switch highlight
                if (analysis.selectedLandmark != null) analysis.selectedLandmark.visible = false;
                candidates.add(drawing);
            }
        }
        if (updateCheck) { // indicates tap && (current-selection != null)
            return false;
        }

        // Returns false when nothing was hit or when the chooser opened; in the chooser case the
        // dialog's click does the selecting later.
        if (candidates.size() > 0) {
            if (candidates.size() > 1) {
                nudgeSelection();
                showLandmarkChooser();
            } else {
                selectLandmark(candidates.get(0));
                return true;
            }
        }
        return false;
    }

    /**
     * Writes snapPoint into the selected landmark's existing Point object and unlocks it, so
     * selectedLandmark must be non-null. Analyses are updated before activity.onLandmarkMoved
     * runs, so the activity is called after the recomputation.
     */
    private void commitLandmarkMove() {
        Point point = analysis.selectedLandmark.point;
        point.x = snapPoint.x;
        point.y = snapPoint.y;
        analysis.selectedLandmark.locked = false;

        analysis.calibrating = true;
        analysis.updateAnalyses();
        activity.onLandmarkMoved();

        invalidate();
    }

    private void initView() {
        this.setOnTouchListener(this);

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // densityScale must be set before the call below, because that call scales the base sizes
        // by it.
        this.densityScale = displayMetrics.densityDpi;

        setTracingOutlineExportModeDrawing(false);
    }

    /**
     * Offers one row per candidate in list order, so the clicked row index maps straight back into
     * candidates; Cancel closes the dialog without selecting anything.
     */
    private void showLandmarkChooser() {

        List<String> items = new ArrayList<String>();
        for (int i = 0; i < candidates.size(); i++)
            items.add(candidates.get(i).title);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.my_popup_item_layout, items);
        AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
        dlg.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectLandmark(candidates.get(which));
            }
        });

        dlg.setTitle("Which Landmark do you want to select?");
        dlg.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog.Builder builder = dlg;
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Example: with minScale 1.0 this acts at currentScale 0.9 or less. New PointF copies are
     * handed on, so upPoint itself is never passed to alignSourceToView.
     */
    private void nudgeSelection() {
        // only when zoomed out below 90% of the base scale
        if (currentScale <= (minScale * 0.9)) {
            PointF vp = upPoint;
            PointF sp = viewToSourceCoord(new PointF(vp.x, vp.y));
            PointF vp2 = upPoint;
            alignSourceToView(sp, new PointF(vp2.x, vp2.y));
        }
    }

    /**
     * Marks the drawing selected, visible and modified, so the next short tap goes to the hit-test
     * branch in onTouchEvent instead of commitLandmarkMove. It fills the activity's landmark panel
     * and redraws activity.helpView, but does not invalidate this view itself.
     */
    public void selectLandmark(Drawing drawing) {
        analysis.selectedLandmark = drawing;
        analysis.selectedLandmark.visible = true;
        analysis.selectedLandmark.modified = true;

        activity.landmarkPanel.setVisibility(View.VISIBLE);
        activity.updateLandmarkControls();
        activity.landmarkMenuItem.setVisible(true);
        activity.selectedLandmarkText.setText(drawing.title);
        activity.landmarkTitleText.setText(analysis.selectedLandmark.title);
        activity.landmarkDescriptionText.setText(analysis.selectedLandmark.description);
        activity.helpView.invalidate();
    }

    /**
     * Needs a non-null selectedLandmark; the field is nulled only after its highlight is cleared
     * and the redraws are requested.
     */
    public void clearSelection() {
        analysis.selectedLandmark.visible = false;
        activity.landmarkPanel.setVisibility(View.GONE);
        activity.landmarkDetailPanel.setVisibility(View.GONE);
        activity.helpView.invalidate();

        invalidate();
        analysis.selectedLandmark = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isReady()) {
            return;
        }

        // Export mode skips this block, so the fixed radii of 3 and the last stroke widths stay in
        // use.
        if (! exportMode) {
            float scale = this.getScale();
            float radiusScale = this.getScale();
            // Zoomed-out views get a 0.8 boost. Example at 480 dpi with scale 0.5: radiusScale
            // 1.3, dotSizeScaleFactor 1.3, pointRadius 8 + 1.3 = 9.3, selectedRadius 11.3, stroke
            // widths 1 + 0.5 = 1.5.
            if (radiusScale < 1) {
                radiusScale += 0.8f;
            }

            // line thickness, dot dimensions
            float largeDim = referenceSize;

            float strokeScale = (scale / (largeDim)) * densityScale;

            float dotSizeBase = radiusScale / (largeDim); // scale based on global scaling
            float dotSizeScaleFactor = dotSizeBase * densityScale; // update dotsize only

            pointRadius = pointRadiusBase + dotSizeScaleFactor;
            selectedRadius = selectedRadiusBase + dotSizeScaleFactor;

            measureLinePaint.setStrokeWidth(strokeWidth + strokeScale);
            pointStrokePaint.setStrokeWidth(strokeWidth + strokeScale);
            dashedLinePaint.setStrokeWidth(strokeWidth + strokeScale);

        }

        // analysis itself must be non-null here; only activeLandmarks is null-checked.
        if (analysis.activeLandmarks != null) {
            for (Map.Entry<CephDefinitions.Landmark, Drawing> entry : analysis.activeLandmarks.entrySet()) {
                Drawing drawing = entry.getValue();
                PointF viewPoint = sourceToViewPoint((float) drawing.point.x, (float) drawing.point.y);

                double scale = drawing.scale;
                // Locked landmarks are skipped entirely, outline ring included.
                if (drawing.locked) continue;

                // The outline ring grows with zoom: scale 4 at currentScale 2 gives a radius of 8
                // view pixels.
                if ( scale > 0 ) {
                    float radius = (float) scale * currentScale;
                    canvas.drawCircle(viewPoint.x, viewPoint.y, radius, pointStrokePaint);
                }
                // draw selected (active) and unselected (default) points
                if (drawing.visible) {
                    // The halo is drawn first so that the smaller point is painted over its
                    // centre.
                    canvas.drawCircle(viewPoint.x, viewPoint.y, selectedRadius, selectedHaloPaint);
                    canvas.drawCircle(viewPoint.x, viewPoint.y, pointRadius, selectedPaint);
                } else {
                    canvas.drawCircle(viewPoint.x, viewPoint.y, pointRadius, defaultPaint);
                }
            }
        }

            if (analysis.activeGuideLines != null) {
                // draw analysis lines
                for (Map.Entry<CephDefinitions.PlaneType, AnnotationLine> entry : analysis.activeGuideLines.entrySet()) {
                    AnnotationLine annotation = entry.getValue();

                    // A line is drawn only if both ends are set, neither end is at (0,0), and its
                    // visible flag is false.
                    if(annotation.start != null && annotation.end != null && isEmptyLine(annotation)==false  && !annotation.visible) {
                        PointF spanStart = sourceToViewPoint((float) annotation.start.x, (float) annotation.start.y);
                        PointF spanEnd = sourceToViewPoint((float) annotation.end.x, (float) annotation.end.y);

                        // showPoints lines use the dashed paint whatever showLines says; otherwise
                        // showSelectedLinesOnly limits drawing to showLabel lines, and failing
                        // that showLines decides.
                        if (annotation.showPoints) {
                            canvas.drawLine(spanStart.x, spanStart.y, spanEnd.x, spanEnd.y, dashedLinePaint);
                        } else if (showSelectedLinesOnly) {
                            if (annotation.showLabel) {
                                canvas.drawLine(spanStart.x, spanStart.y, spanEnd.x, spanEnd.y, measureLinePaint);
                            }
                        } else {
                            if(showLines) {
                                canvas.drawLine(spanStart.x, spanStart.y, spanEnd.x, spanEnd.y, measureLinePaint);
                            }
                        }

                    }
                }
            }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // Without active landmarks, every event goes straight to the zoomable base.
        if (analysis.activeLandmarks == null) {
            return super.onTouchEvent(motionEvent);
        }
        boolean handled = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                viewToSourceCoord(downPoint);
                break;

            case MotionEvent.ACTION_MOVE:
                movePoint = new PointF(motionEvent.getX(), motionEvent.getY());

                deltaX = Math.abs(downPoint.x - movePoint.x);
                deltaY = Math.abs(downPoint.y - movePoint.y);
                // Needs downPoint from an earlier ACTION_DOWN. Small drags, at most 60 view pixels
                // on each axis, are claimed here, which keeps them from super.onTouchEvent through
                // the short-circuit below.
                if (deltaX <= 60 && deltaY <= 60) {
                    handled = true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                upPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                // snapPoint must be set before the hit test and the commit, because both read it.
                snapPoint = viewToSourceCoord(upPoint);
                deltaX = Math.abs(downPoint.x - upPoint.x);
                deltaY = Math.abs(downPoint.y - upPoint.y);
                // Counts as a tap when within 60 view pixels on each axis: down (10,10) and up
                // (70,60) give 60 and 50, so this is a tap.
                if (deltaX <= 60 && deltaY <= 60) {
                    // An unmodified selection moves to the tap; a modified one is cleared when the
                    // tap hits no landmark and kept otherwise; with no selection, the tap tries to
                    // select.
                    if (analysis.selectedLandmark != null) {
                        if (!analysis.selectedLandmark.modified) {
                            commitLandmarkMove();
                            handled = true;
                        } else if (!hitTestLandmarks(true)) {
                            clearSelection();
                        } else {
                            invalidate();
                            handled = true;
                        }
                    } else {
                        if (hitTestLandmarks(false)) {
                            invalidate();
                            handled = true;
                        }
                    }
                }
                invalidate();
                break;
        }
    // handled short-circuits the OR, so when this view claims an event, super.onTouchEvent is not
    // called for it.
    if( handled == true || super.onTouchEvent(motionEvent)){
        return true;
    }else{
        return  false;
    }
    }

    /**
     * Passing true fixes both radii at 3 and leaves strokes and colours alone; passing false
     * rescales the bases, but only once.
     */
    public void setTracingOutlineExportModeDrawing(boolean toExport) {

        if (toExport) {
            // switch to export mode with fixed point sizes
            exportMode = true;
            pointRadius = 3.0f;
            selectedRadius = 3.0f;
            return;
        }
        // turn off export mode
        exportMode = false;
        // The sizes and colours below are set on the first call only; leaving export mode keeps them.
        if (sizesScaled) return;
        // Without this guard each call would compound the factor: at 320 dpi pointRadiusBase would
        // go from 8 to 5.33 to 3.56. After one pass at 320 dpi, strokeWidth is 0.67 and
        // selectedRadiusBase is 6.67.
        sizesScaled = true;

        // line thickness, dot dimensions
        float largeDim = referenceSize;

        // Divides by 480 and multiplies by dpi.
        strokeWidth /= largeDim;
        strokeWidth *= densityScale;

        pointRadiusBase /= largeDim;
        pointRadiusBase *= densityScale;

        selectedRadiusBase /= largeDim;
        selectedRadiusBase *= densityScale;

        // Only pointStrokePaint is switched to stroke style, so the ring in onDraw is hollow while
        // the other circles are filled.
        defaultPaint.setColor(Color.argb(205, 0, 255, 0));
        selectedPaint.setColor(Color.argb(205, 255, 0, 0));
        pointStrokePaint.setColor(Color.argb(205, 255, 0, 0));
        pointStrokePaint.setStyle(Paint.Style.STROKE);
        selectedHaloPaint.setColor(Color.argb(205, 0, 255, 0));
        measureLinePaint.setColor(Color.argb(215, 255, 180, 0));
        dashedLinePaint.setColor(Color.argb(205, 255, 255, 0));
    }

    /**
     * Returning false leaves the event unconsumed, so Android still delivers it to onTouchEvent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
