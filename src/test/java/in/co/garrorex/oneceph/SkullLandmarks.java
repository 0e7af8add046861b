/*
 * Holds one fixed set of landmark positions for tests and writes them into an analysis's landmark
 * drawings. POSITIONS is filled once by the static block, and place writes into whichever of those
 * landmarks the analysis holds, so the same map serves every analysis family. Tests rely on
 * particular distances in this data, such as the calibration pair and the two incisal tips.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.Landmark;

import java.util.EnumMap;
import java.util.Map;

/** One set of landmark positions of a right-facing skull, in image pixels (y grows downward). */
final class SkullLandmarks {
    /**
     * EnumMap iterates in Landmark declaration order, so place visits landmarks in a fixed order.
     */
    static final Map<Landmark, Point> POSITIONS = new EnumMap<>(Landmark.class);

    private static void at(Landmark landmark, double x, double y) {
        POSITIONS.put(landmark, new Point(x, y));
    }

    static {
        at(Landmark.sella, 400, 400);
        at(Landmark.sella_entrance, 430, 370);
        at(Landmark.midS, 410, 390);
        at(Landmark.nasion, 1100, 300);
        at(Landmark.softNasion, 1180, 300);
        at(Landmark.porionAnatomic, 250, 600);
        at(Landmark.porionMachine, 240, 590);
        at(Landmark.orbitale, 1000, 560);
        at(Landmark.basion, 300, 900);
        at(Landmark.articulare, 330, 820);
        at(Landmark.condylion, 320, 750);
        at(Landmark.DC, 380, 830);
        at(Landmark.ptm, 700, 700);
        at(Landmark.ptm_cogs, 700, 720);
        at(Landmark.PNS, 650, 850);
        at(Landmark.ANS, 1150, 800);
        at(Landmark.pointA, 1120, 920);
        at(Landmark.pointA3mm, 1150, 920);
        at(Landmark.M_CenterOfAnteriorMaxilla, 1080, 880);
        at(Landmark.apicalPointOfUpperCentral, 1060, 930);
        at(Landmark.labialPointOfUpperCentral, 1150, 1080);
        at(Landmark.antUpperCentral, 1155, 1100);
        // The upper and lower incisal tips lie about 22 pixels apart (20 across, 10 down), close
        // enough that one tap there brings up a chooser.
        at(Landmark.incisalPointOfUpperCentral, 1140, 1150);
        at(Landmark.incisalPointOfLowerCentral, 1120, 1140);
        at(Landmark.antLowerCentral, 1130, 1170);
        at(Landmark.apicalPointOfLowerCentral, 1010, 1350);
        at(Landmark.occlusalPointOfUpperPremolar, 920, 1150);
        at(Landmark.occlusalPointOfUpperMolar, 800, 1150);
        at(Landmark.occlusalPointOfLowerMolar, 800, 1160);
        at(Landmark.distalPointOnUpper6, 760, 1100);
        at(Landmark.pointB, 1080, 1300);
        at(Landmark.PMsuprapogonion, 1090, 1400);
        at(Landmark.pointD, 1050, 1420);
        at(Landmark.G_CenterOfSymphysis, 1040, 1420);
        at(Landmark.pogonion, 1100, 1450);
        at(Landmark.gnathion, 1080, 1500);
        at(Landmark.gnathionConstructed, 1085, 1495);
        at(Landmark.menton, 1040, 1530);
        at(Landmark.antPointTangentToMandible, 1000, 1525);
        at(Landmark.postPointTangentToMandible, 480, 1320);
        at(Landmark.gonion, 450, 1250);
        at(Landmark.R1, 600, 1000);
        at(Landmark.R2, 380, 1000);
        at(Landmark.R3, 500, 800);
        at(Landmark.R4, 480, 1200);
        at(Landmark.Xi, 490, 1000);
        at(Landmark.pointJ, 1000, 900);
        at(Landmark.tipOfNose, 1400, 700);
        at(Landmark.BaseOfNoseTangent_AnteriorPoint, 1280, 820);
        at(Landmark.subnasale, 1230, 850);
        at(Landmark.UpperLipSulcusPoint, 1220, 950);
        at(Landmark.UpperLipTangent_InferiorPoint, 1250, 1060);
        at(Landmark.tipOfUpperLip, 1260, 1050);
        at(Landmark.tipOfLowerLip, 1240, 1200);
        at(Landmark.LowerLipSulcusPoint, 1190, 1330);
        at(Landmark.softPogonion, 1200, 1470);
        at(Landmark.UpperPharynx_SoftPalate, 650, 900);
        at(Landmark.UpperPharynx_PharyngealWall, 500, 900);
        at(Landmark.LowerPharynx_Tongue, 650, 1200);
        at(Landmark.LowerPharynx_PharyngealWall, 520, 1200);
        // The calibration pair sits 200 pixels apart vertically, so a known length of 10 gives a
        // factor of 10 / 200 = 0.05.
        at(Landmark.calibrationStart, 100, 100);
        at(Landmark.calibrationEnd, 100, 300);
        // anglePointA and anglePointC share x = 200, with anglePointB 100 pixels to their right
        // and midway between them in y.
        at(Landmark.anglePointA, 200, 200);
        at(Landmark.anglePointB, 300, 250);
        at(Landmark.anglePointC, 200, 300);
    }

    /**
     * No instances; the class offers only static data and place.
     */
    private SkullLandmarks() {}

    /** Places every landmark that has a position here, as the user would, and unlocks it. */
    static void place(CephAnalysis analysis) {
        for (Map.Entry<Landmark, Point> entry : POSITIONS.entrySet()) {
            Drawing drawing = analysis.landmarks.get(entry.getKey());
            // Landmarks the analysis does not hold are skipped rather than added.
            if (drawing == null) continue;
            // Each drawing gets its own new Point object rather than the one held in POSITIONS, so
            // a test that changes drawing.point does not touch the stored positions.
            drawing.point = new Point(entry.getValue());
            drawing.locked = false;
        }
    }
}
