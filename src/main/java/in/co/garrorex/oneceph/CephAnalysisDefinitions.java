/*
 * Fills a map supplied by the caller with eighteen ready-made measurement definitions. Each
 * definition is an Analysis that holds a display label, a group name, a category, the landmarks it
 * relies on and the guide lines to draw. The single static method only reads the caller's
 * CephAnalysis landmark map and only writes into the caller's analyses map, so the caller owns
 * both maps. Every block follows the same steps: create the Analysis and its two empty maps, add
 * one AnnotationLine per plane, set that line's endpoints from landmark points while recording
 * those landmarks, then store the Analysis under its measurement type. No measurement value is
 * computed here.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Has no fields, so nothing persists between calls; every result lives in the maps the caller
 * passes in.
 */
public class CephAnalysisDefinitions
{

	/**
	 * Builds one Analysis per analysis type and puts it into analyses, keyed by its type,
	 * in the order written here. Every landmark used below must already be present in
	 * cephAnalysis.landmarks. A missing one makes get return null, and reading .point then throws a
	 * NullPointerException. In that case the entries put before the failing block stay in analyses
	 * and the rest are never added.
	 */
	public static void addStandardAnalyses(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> analyses, CephAnalysis cephAnalysis)
	{
		// A single variable is reused by every block. Each block assigns a fresh Analysis
		// before filling it, so no two entries in analyses share one measurement object.
		Analysis geometry;
		{
			// Saddle angle entry. Its two guide lines meet at sella: SN starts there and SAr ends
			// there.
			geometry = new Analysis();

			geometry.label = "Saddle Angle (N-S-Ar)";
			// Each block sets type to the same constant it later uses as the key in analyses.put,
			// so an entry's type always matches its key.
			geometry.type = CephDefinitions.MeasurementType.NSAr_Angle;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			// Both maps are LinkedHashMaps. Landmarks keep the order in which they were first put,
			// and guide lines keep the order in which this block adds them. Putting a key that is
			// already present would overwrite its value without moving it.
			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "SN Plane";
			// The line is stored before its endpoints are set. This works because the map holds a
			// reference to this same object, so the start and end assigned next are visible
			// through the map.
			geometry.guideLines.put(CephDefinitions.PlaneType.SN, line);

			// The landmark object itself is stored, as looked up from cephAnalysis. The guide line
			// endpoints below are separate Point objects built from that landmark's point.
			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			// If sella is absent, the put above has already stored null in this entry's landmarks
			// when .point throws. The half-built entry is still dropped, because analyses.put for
			// it is never reached.
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);


			// Rebinding line to a new object leaves the SN entry already in guideLines unchanged;
			// from here on only the new SAr line is filled.
			line = new AnnotationLine();
			line.label = "SAr Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SAr, line);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);
			// Sella is only read here, not put again, because it was already recorded while
			// building the SN line. The SAr line runs from articulare to sella.
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			// If this type is already a key in analyses, LinkedHashMap.put replaces its value but
			// keeps its first position. Calling the method twice on one map therefore keeps the
			// order and rebuilds each entry from the current landmarks.
			analyses.put(CephDefinitions.MeasurementType.NSAr_Angle, geometry);
		}

		{
			// Articular angle entry. Both guide lines start at articulare, with SAr ending at
			// sella and ArGo at gonion. Its landmarks end up in the order articulare, sella,
			// gonion.
			geometry = new Analysis();

			geometry.label = "Articular Angle (S-Ar-Go)";
			geometry.type = CephDefinitions.MeasurementType.SArGo_Angle;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "SAr Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SAr, line);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);


			line = new AnnotationLine();
			line.label = "ArGo Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.ArGo, line);

			// Articulare was already recorded for the SAr line, so only its point is read again.
			// Gonion is put before its point is read, which makes it the third landmark.
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);
			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.SArGo_Angle, geometry);
		}

		{
			// Gonial angle entry. ArGo runs from articulare to gonion and GoMe from menton to
			// gonion, so both lines end at gonion.
			geometry = new Analysis();

			geometry.label = "Gonial Angle (Ar-Go-Me)";
			geometry.type = CephDefinitions.MeasurementType.ArGoMe_Angle;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "ArGo Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.ArGo, line);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);


			line = new AnnotationLine();
			line.label = "GoMe Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.GoMe, line);

			geometry.landmarks.put(CephDefinitions.Landmark.menton, cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton).point);
			// The GoMe line is built from menton towards gonion, the reverse of the order in its
			// name. Gonion is only read here, since it was put for the ArGo line.
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.ArGoMe_Angle, geometry);
		}

		{
			// Upper gonial angle entry. ArGo and GoN both end at gonion, and GoN starts from
			// nasion.
			geometry = new Analysis();

			geometry.label = "Upper Gonial Angle (Ar-Go-N)";
			geometry.type = CephDefinitions.MeasurementType.ArGoN_Angle;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "ArGo Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.ArGo, line);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);


			line = new AnnotationLine();
			line.label = "GoN Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.GoN, line);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.ArGoN_Angle, geometry);
		}

		{
			// Lower gonial angle entry. It draws GoMe from menton to gonion and GoN from nasion to
			// gonion, so both lines again end at gonion. Its landmarks are menton, gonion and
			// nasion, in that order.
			geometry = new Analysis();

			geometry.label = "Lower Gonial Angle (Go-N-Me)";
			geometry.type = CephDefinitions.MeasurementType.NGoMe_Angle;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "GoMe Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.GoMe, line);

			geometry.landmarks.put(CephDefinitions.Landmark.menton, cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);


			line = new AnnotationLine();
			line.label = "GoN Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.GoN, line);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.NGoMe_Angle, geometry);
		}

		{
			// Sum of angles entry. Its four guide lines, SN, SAr, ArGo and GoMe, are exactly the
			// lines of the saddle, articular and gonial angle entries combined, with the same
			// directions. Its landmarks are sella, nasion, articulare, gonion and menton.
			geometry = new Analysis();

			geometry.label = "Sum of Angles";
			geometry.type = CephDefinitions.MeasurementType.SumOfAngles;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "SN Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SN, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);


			line = new AnnotationLine();
			line.label = "SAr Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SAr, line);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);


			line = new AnnotationLine();
			line.label = "ArGo Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.ArGo, line);

			// Articulare is already in landmarks from the SAr line, so only gonion is new here.
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);
			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			line = new AnnotationLine();
			line.label = "GoMe Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.GoMe, line);

			geometry.landmarks.put(CephDefinitions.Landmark.menton, cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton).point);
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.SumOfAngles, geometry);
		}

		{
			// First linear entry. It has a single guide line from sella to nasion, the same SN
			// line the angle entries use.
			geometry = new Analysis();

			geometry.label = "Anterior Cranial Base Length (S-N)";
			geometry.type = CephDefinitions.MeasurementType.SN_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "SN Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SN, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

			analyses.put(CephDefinitions.MeasurementType.SN_Linear, geometry);
		}

		{
			// Posterior cranial base length. Its SAr line runs from sella to articulare, the
			// opposite of the angle entries' articulare-to-sella line. It is labelled "S-Ar Plane"
			// rather than "SAr Plane".
			geometry = new Analysis();

			geometry.label = "Posterior Cranial Base Length (S-Ar)";
			geometry.type = CephDefinitions.MeasurementType.SAr_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "S-Ar Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SAr, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);

			analyses.put(CephDefinitions.MeasurementType.SAr_Linear, geometry);
		}

		{
			// Ramus height. It has one ArGo line from articulare to gonion, in the same direction
			// as the angle entries use.
			geometry = new Analysis();

			geometry.label = "Ramus Height (Ar-Go)";
			geometry.type = CephDefinitions.MeasurementType.ArGo_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "ArGo Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.ArGo, line);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.ArGo_Linear, geometry);
		}

		{
			// Mandible body length. It has one GoGn line from gnathion to gonion. Only this entry
			// and the ratio entry below need gnathion.
			geometry = new Analysis();

			geometry.label = "Mandible Body Length (Go-Gn)";
			geometry.type = CephDefinitions.MeasurementType.GoGn_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "GoGn Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.GoGn, line);

			geometry.landmarks.put(CephDefinitions.Landmark.gnathion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gnathion));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gnathion).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.GoGn_Linear, geometry);
		}

		{
			// This ratio entry adds no new plane. It holds the SN line first and the GoGn line
			// second, while its label names the mandibular body before the cranial base.
			geometry = new Analysis();

			geometry.label = "Mandibular Body length : Anterior Cranial Base";
			geometry.type = CephDefinitions.MeasurementType.GoGn_SN_Ratio;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "SN Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SN, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);


			line = new AnnotationLine();
			line.label = "GoGn Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.GoGn, line);

			geometry.landmarks.put(CephDefinitions.Landmark.gnathion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gnathion));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gnathion).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.GoGn_SN_Ratio, geometry);
		}

		{
			// Ratio of posterior cranial base to ramus height. S-Ar runs from sella to articulare,
			// as in the S-Ar length entry, then ArGo runs from articulare to gonion. The type name
			// lists SAr first, while the label lists ramus height first.
			geometry = new Analysis();

			geometry.label = "Ramus Height : Posterior Cranial Base";
			geometry.type = CephDefinitions.MeasurementType.SAr_ArGo_Ratio;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "S-Ar Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SAr, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.articulare, cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);


			line = new AnnotationLine();
			line.label = "ArGo Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.ArGo, line);

			// Articulare is read again without a second put, so gonion becomes the third landmark.
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.articulare).point);
			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.SAr_ArGo_Ratio, geometry);
		}

		{
			// Anterior face height. It has one NMe line that starts at menton and ends at nasion.
			geometry = new Analysis();

			geometry.label = "Anterior Face Height (N-Me)";
			geometry.type = CephDefinitions.MeasurementType.NMe_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "NMe Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.NMe, line);

			geometry.landmarks.put(CephDefinitions.Landmark.menton, cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton).point);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

			analyses.put(CephDefinitions.MeasurementType.NMe_Linear, geometry);
		}

		{
			// Posterior facial height. It has one SGo line from sella to gonion.
			geometry = new Analysis();

			geometry.label = "Posterior Facial Height (S-Go)";
			geometry.type = CephDefinitions.MeasurementType.SGo_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "S-Go Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SGo, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.SGo_Linear, geometry);
		}

		{
			geometry = new Analysis();

			// This is the only entry whose analysisName is "Jarabak"; all others use "Bjork". Its guide
			// lines are NMe first, then SGo, which is the reverse of the label's S-Go : N-Me
			// order.
			geometry.label = "PFH : AFH (S-Go : N-Me)";
			geometry.type = CephDefinitions.MeasurementType.PFH_AFH_Ratio;
			geometry.analysisName = "Jarabak";
			geometry.description = "Skeletal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			// The NMe and SGo lines have the same directions as in the two height entries above.
			// Together they take points from four landmarks, recorded in the order menton, nasion,
			// sella, gonion.
			AnnotationLine line = new AnnotationLine();
			line.label = "NMe Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.NMe, line);

			geometry.landmarks.put(CephDefinitions.Landmark.menton, cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.menton).point);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);


			line = new AnnotationLine();
			line.label = "S-Go Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SGo, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.gonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.gonion).point);

			analyses.put(CephDefinitions.MeasurementType.PFH_AFH_Ratio, geometry);
		}

		{
			// First dental entry. Its description changes to "Dental - Sagittal" and its label is
			// the enum constant's name. The UI line runs from the apical point to the incisal
			// point of the upper central.
			geometry = new Analysis();

			geometry.label = "UISN_Angular";
			geometry.type = CephDefinitions.MeasurementType.UISN_Angular;
			geometry.analysisName = "Bjork";
			geometry.description = "Dental - Sagittal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "UI Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.UI, line);

			geometry.landmarks.put(CephDefinitions.Landmark.apicalPointOfUpperCentral, cephAnalysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point);

			geometry.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral, cephAnalysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);

			// The SN line is added after the tooth line. In this entry it is therefore the second
			// guide line, and sella and nasion are the third and fourth landmarks.
			line = new AnnotationLine();
			line.label = "SN Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.SN, line);

			geometry.landmarks.put(CephDefinitions.Landmark.sella, cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.sella).point);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

			analyses.put(CephDefinitions.MeasurementType.UISN_Angular, geometry);
		}

		{
			// Upper incisor to N-Pg entry. The UI_NPg line takes only its end from a landmark,
			// while the NPg line runs from nasion to pogonion.
			geometry = new Analysis();

			geometry.label = "UI_NPg_Linear";
			geometry.type = CephDefinitions.MeasurementType.UI_NPg_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Dental - Sagittal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "UI_NPg Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.UI_NPg, line);

			geometry.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral, cephAnalysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
			// start point is left unset here; only the incisal end comes from a landmark
			line.start = new Point();

			// The end comes from the upper incisal point, which was recorded in landmarks just
			// above.
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);


			line = new AnnotationLine();
			line.label = "NPg Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.NPg, line);

			// Nasion and pogonion are recorded after the incisal point, so this entry's landmarks
			// read incisal point, nasion, pogonion.
			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

			geometry.landmarks.put(CephDefinitions.Landmark.pogonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.pogonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.pogonion).point);

			analyses.put(CephDefinitions.MeasurementType.UI_NPg_Linear, geometry);
		}

		{
			// Lower incisor version of the entry above. It has the same structure, using the lower
			// central's incisal point and the LI_NPg plane key in place of the upper ones.
			geometry = new Analysis();

			geometry.label = "LI_NPg_Linear";
			geometry.type = CephDefinitions.MeasurementType.LI_NPg_Linear;
			geometry.analysisName = "Bjork";
			geometry.description = "Dental - Sagittal";

			geometry.landmarks = new LinkedHashMap<>();
			geometry.guideLines = new LinkedHashMap<>();

			AnnotationLine line = new AnnotationLine();
			line.label = "LI_NPg Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.LI_NPg, line);

			geometry.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, cephAnalysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
			// start point is left unset here; only the incisal end comes from a landmark
			line.start = new Point();

			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);


			line = new AnnotationLine();
			line.label = "NPg Plane";
			geometry.guideLines.put(CephDefinitions.PlaneType.NPg, line);

			geometry.landmarks.put(CephDefinitions.Landmark.nasion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion));
			line.start = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

			geometry.landmarks.put(CephDefinitions.Landmark.pogonion, cephAnalysis.landmarks.get(CephDefinitions.Landmark.pogonion));
			line.end = new Point(cephAnalysis.landmarks.get(CephDefinitions.Landmark.pogonion).point);

			// This is the last put, so the entry sits at the end of analyses whenever the map held
			// none of these keys beforehand.
			analyses.put(CephDefinitions.MeasurementType.LI_NPg_Linear, geometry);
		}
	}

}
