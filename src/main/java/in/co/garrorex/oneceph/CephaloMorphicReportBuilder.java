package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Builds the CephaloMorphic Triangles entry of the measurement map.
 */
public class CephaloMorphicReportBuilder {

    /**
     * Builds the CephaloMorphic Triangles entry.
     */
    public static void buildCephaloMorphicSection(LinkedHashMap<Cephalometry2.AnalysisType2, Analysis> measurements, CephAnalysis analysis) {
        // Builds the triangles entry from sella, nasion, basion, pointA, gnathion, softPogonion,
        // subnasale and tipOfNose, all of which must be present in analysis.landmarks. Each
        // landmark is added once, even when it ends more than one line.
        Analysis m = new Analysis();
        m.label = "Cephalomorphic Triangles";
        m.type = Cephalometry2.AnalysisType2.CephaloMorphicTriangles;
        m.unit = "CephaloMorphic";
        m.description = "Centroids";
        m.landmarks = new LinkedHashMap<>();
        m.guideLines = new LinkedHashMap<>();

        // Because the guide-line map is a LinkedHashMap, insertion order is kept, so the lines
        // come out in the order they are added here.
        AnnotationLine lSn = new AnnotationLine();
        lSn.label = "SN Plane";
        m.guideLines.put(Cephalometry2.PlaneType.SN, lSn);

        m.landmarks.put(Cephalometry2.Landmark.sella, analysis.landmarks.get(Cephalometry2.Landmark.sella));
        lSn.start = new Point(analysis.landmarks.get(Cephalometry2.Landmark.sella).point);
        m.landmarks.put(Cephalometry2.Landmark.nasion, analysis.landmarks.get(Cephalometry2.Landmark.nasion));
        lSn.end = new Point(analysis.landmarks.get(Cephalometry2.Landmark.nasion).point);

        AnnotationLine lBaN = new AnnotationLine();
        lBaN.label = "BaN Plane";
        m.guideLines.put(Cephalometry2.PlaneType.BaN, lBaN);

        m.landmarks.put(Cephalometry2.Landmark.basion, analysis.landmarks.get(Cephalometry2.Landmark.basion));
        lBaN.start = new Point(analysis.landmarks.get(Cephalometry2.Landmark.basion).point);
        lBaN.end = new Point(analysis.landmarks.get(Cephalometry2.Landmark.nasion).point);

        AnnotationLine lBaPointA = new AnnotationLine();
        lBaPointA.label = "BaPointA Plane";
        m.guideLines.put(Cephalometry2.PlaneType.BaPointA, lBaPointA);

        m.landmarks.put(Cephalometry2.Landmark.pointA, analysis.landmarks.get(Cephalometry2.Landmark.pointA));
        lBaPointA.start = new Point(analysis.landmarks.get(Cephalometry2.Landmark.basion).point);
        lBaPointA.end = new Point(analysis.landmarks.get(Cephalometry2.Landmark.pointA).point);

        AnnotationLine lBaG = new AnnotationLine();
        lBaG.label = "BaGn Plane";
        m.guideLines.put(Cephalometry2.PlaneType.BaGn, lBaG);

        m.landmarks.put(Cephalometry2.Landmark.gnathion, analysis.landmarks.get(Cephalometry2.Landmark.gnathion));
        lBaG.start = new Point(analysis.landmarks.get(Cephalometry2.Landmark.basion).point);
        lBaG.end = new Point(analysis.landmarks.get(Cephalometry2.Landmark.gnathion).point);

        // The six centroid lines are added without endpoints. Their start and end stay at whatever
        // AnnotationLine sets by default.
        AnnotationLine lCFH = new AnnotationLine();
        lCFH.label = "Centroid FC Horizontal";
        m.guideLines.put(Cephalometry2.PlaneType.CentroidFCHorizontal, lCFH);

        AnnotationLine lCFV = new AnnotationLine();
        lCFV.label = "Centroid FC Vertical";
        m.guideLines.put(Cephalometry2.PlaneType.CentroidFCVertical, lCFV);

        AnnotationLine lCUH = new AnnotationLine();
        lCUH.label = "Centroid UC Horizontal";
        m.guideLines.put(Cephalometry2.PlaneType.CentroidUCHorizontal, lCUH);

        AnnotationLine lCUV = new AnnotationLine();
        lCUV.label = "Centroid UC Vertical";
        m.guideLines.put(Cephalometry2.PlaneType.CentroidUCVertical, lCUV);

        AnnotationLine lCLH = new AnnotationLine();
        lCLH.label = "Centroid LC Horizontal";
        m.guideLines.put(Cephalometry2.PlaneType.CentroidLCHorizontal, lCLH);

        AnnotationLine lCLV = new AnnotationLine();
        lCLV.label = "Centroid LC Vertical";
        m.guideLines.put(Cephalometry2.PlaneType.CentroidLCVertical, lCLV);

        AnnotationLine lInner = new AnnotationLine();
        lInner.label = "Inner Profile Plane";
        m.guideLines.put(Cephalometry2.PlaneType.InnerProfilePlane, lInner);

        m.landmarks.put(Cephalometry2.Landmark.softPogonion, analysis.landmarks.get(Cephalometry2.Landmark.softPogonion));
        lInner.start = new Point(analysis.landmarks.get(Cephalometry2.Landmark.softPogonion).point);
        m.landmarks.put(Cephalometry2.Landmark.subnasale, analysis.landmarks.get(Cephalometry2.Landmark.subnasale));
        lInner.end = new Point(analysis.landmarks.get(Cephalometry2.Landmark.subnasale).point);

        AnnotationLine lOuter = new AnnotationLine();
        lOuter.label = "Outer Profile Plane";
        m.guideLines.put(Cephalometry2.PlaneType.OuterProfilePlane, lOuter);

        lOuter.start = new Point(analysis.landmarks.get(Cephalometry2.Landmark.softPogonion).point);
        m.landmarks.put(Cephalometry2.Landmark.tipOfNose, analysis.landmarks.get(Cephalometry2.Landmark.tipOfNose));
        lOuter.end = new Point(analysis.landmarks.get(Cephalometry2.Landmark.tipOfNose).point);

        measurements.put(Cephalometry2.AnalysisType2.CephaloMorphicTriangles, m);
    }
}
