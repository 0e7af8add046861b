/*
 * Builds the CephaloMorphic Triangles entry of the measurement map from the landmarks of a
 * CephAnalysis. Each guide line is created, labelled and put into the entry's guideLines map, then
 * given endpoints from landmark points. The landmarks map collects the landmarks those endpoints
 * use, each added once, at the place it is first needed. The six centroid lines get labels only,
 * so their start and end stay as a new AnnotationLine leaves them.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Builds the CephaloMorphic Triangles entry of the measurement map.
 */
public class CephaloMorphicReportBuilder {

    /**
     * Builds the CephaloMorphic Triangles entry.
     */
    public static void buildCephaloMorphicSection(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> measurements, CephAnalysis analysis) {
        // Both maps are LinkedHashMaps, so iteration follows the put order below: sella, nasion,
        // basion, pointA, gnathion, softPogonion, subnasale, tipOfNose for landmarks, and SN
        // through OuterProfilePlane for guide lines.
        Analysis m = new Analysis();
        m.label = "Cephalomorphic Triangles";
        m.type = CephDefinitions.MeasurementType.CephaloMorphicTriangles;
        m.analysisName = "CephaloMorphic";
        m.description = "Centroids";
        m.landmarks = new LinkedHashMap<>();
        m.guideLines = new LinkedHashMap<>();

        AnnotationLine lSn = new AnnotationLine();
        lSn.label = "SN Plane";
        // The line goes into the map before its endpoints are set; the map holds this same object,
        // so the later assignments still show up in the stored entry.
        m.guideLines.put(CephDefinitions.PlaneType.SN, lSn);

        m.landmarks.put(CephDefinitions.Landmark.sella, analysis.landmarks.get(CephDefinitions.Landmark.sella));
        lSn.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        m.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        lSn.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        AnnotationLine lBaN = new AnnotationLine();
        lBaN.label = "BaN Plane";
        m.guideLines.put(CephDefinitions.PlaneType.BaN, lBaN);

        m.landmarks.put(CephDefinitions.Landmark.basion, analysis.landmarks.get(CephDefinitions.Landmark.basion));
        lBaN.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.basion).point);
        // Nasion was already added to landmarks for the SN line, so only basion is added here; SN
        // and BaN both end at nasion.
        lBaN.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        AnnotationLine lBaPointA = new AnnotationLine();
        lBaPointA.label = "BaPointA Plane";
        m.guideLines.put(CephDefinitions.PlaneType.BaPointA, lBaPointA);

        m.landmarks.put(CephDefinitions.Landmark.pointA, analysis.landmarks.get(CephDefinitions.Landmark.pointA));
        // Basion is the shared start of BaN, BaPointA and BaGn, so for the last two only the far
        // end's landmark is added.
        lBaPointA.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.basion).point);
        lBaPointA.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);

        AnnotationLine lBaG = new AnnotationLine();
        lBaG.label = "BaGn Plane";
        m.guideLines.put(CephDefinitions.PlaneType.BaGn, lBaG);

        m.landmarks.put(CephDefinitions.Landmark.gnathion, analysis.landmarks.get(CephDefinitions.Landmark.gnathion));
        lBaG.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.basion).point);
        lBaG.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        // These six centroid lines get labels but no endpoints in this method, and no landmarks
        // are added for them.
        AnnotationLine lCFH = new AnnotationLine();
        lCFH.label = "Centroid FC Horizontal";
        m.guideLines.put(CephDefinitions.PlaneType.CentroidFCHorizontal, lCFH);

        AnnotationLine lCFV = new AnnotationLine();
        lCFV.label = "Centroid FC Vertical";
        m.guideLines.put(CephDefinitions.PlaneType.CentroidFCVertical, lCFV);

        AnnotationLine lCUH = new AnnotationLine();
        lCUH.label = "Centroid UC Horizontal";
        m.guideLines.put(CephDefinitions.PlaneType.CentroidUCHorizontal, lCUH);

        AnnotationLine lCUV = new AnnotationLine();
        lCUV.label = "Centroid UC Vertical";
        m.guideLines.put(CephDefinitions.PlaneType.CentroidUCVertical, lCUV);

        AnnotationLine lCLH = new AnnotationLine();
        lCLH.label = "Centroid LC Horizontal";
        m.guideLines.put(CephDefinitions.PlaneType.CentroidLCHorizontal, lCLH);

        AnnotationLine lCLV = new AnnotationLine();
        lCLV.label = "Centroid LC Vertical";
        m.guideLines.put(CephDefinitions.PlaneType.CentroidLCVertical, lCLV);

        AnnotationLine lInner = new AnnotationLine();
        lInner.label = "Inner Profile Plane";
        m.guideLines.put(CephDefinitions.PlaneType.InnerProfilePlane, lInner);

        m.landmarks.put(CephDefinitions.Landmark.softPogonion, analysis.landmarks.get(CephDefinitions.Landmark.softPogonion));
        lInner.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        m.landmarks.put(CephDefinitions.Landmark.subnasale, analysis.landmarks.get(CephDefinitions.Landmark.subnasale));
        lInner.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.subnasale).point);

        AnnotationLine lOuter = new AnnotationLine();
        lOuter.label = "Outer Profile Plane";
        m.guideLines.put(CephDefinitions.PlaneType.OuterProfilePlane, lOuter);

        // The outer profile plane starts at soft pogonion like the inner one, so it adds only tip
        // of nose to landmarks.
        lOuter.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        m.landmarks.put(CephDefinitions.Landmark.tipOfNose, analysis.landmarks.get(CephDefinitions.Landmark.tipOfNose));
        lOuter.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.tipOfNose).point);

        // A missing landmark anywhere above throws at its .point access before this put, leaving
        // measurements without this entry.
        measurements.put(CephDefinitions.MeasurementType.CephaloMorphicTriangles, m);
    }
}
