/*
 * Holds one patient's cephalometric session: age and gender text, a fixed catalogue of anatomical
 * and tool landmarks, the analyses computed from them, and a factor that turns traced point
 * distances into real lengths. The constructor fills the landmark map before passing this instance
 * to LandmarkTemplate, so that constructor already sees every landmark. updateAnalyses asks each
 * Analysis to compute against this object. For the known-distance entry it also ties its guide
 * line to the two calibration landmarks and recomputes the factor. computeCalibrationFactor writes
 * its result both to calibrationFactor and to the KnownDistance measurement in definitions, so
 * definitions must be set before it runs with a non-empty calibrationLength.
 */
package in.co.garrorex.oneceph;

import android.util.DisplayMetrics;
import android.util.Log;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CephAnalysis {
    public String name = "";
    /**
     * Age is stored as text and only parsed in getFormattedAge, where an empty string counts as
     * zero and any other non-numeric text makes Double.valueOf throw NumberFormatException.
     */
    public String years = "12";
    public String months = "0";
    public String gender = "M";
    public String notes = null;
    /**
     * Empty means no calibration, and computeCalibrationFactor then forces the factor to 1.
     * Otherwise the text is parsed as the real length between the calibrationStart and
     * calibrationEnd landmarks.
     */
    public String calibrationLength = "";
    /**
     * Set to the known length divided by the traced distance between the calibration points. A
     * traced distance multiplied by it gives real units. For example, "10" over a traced 200 gives
     * 0.05. It stays 1 until a non-empty calibrationLength is processed.
     */
    public double calibrationFactor = 1;
    /**
     * Filled once by initLandmarks. LinkedHashMap iteration follows insertion order, so walks over
     * this map visit landmarks in the order they are defined below.
     */
    public LinkedHashMap<Landmark, Drawing> landmarks;
    public ArrayList<Analysis> analysisList;
    /**
     * Not created in this class; updateAnalyses returns at once while it is null and otherwise
     * visits entries in insertion order.
     */
    LinkedHashMap<MeasurementType, Analysis> analyses;
    /**
     * Only consulted in updateAnalyses, where a null value is tolerated and simply skips the extra
     * calibration step.
     */
    LinkedHashMap<Landmark, Drawing> activeLandmarks;
    LinkedHashMap<PlaneType, AnnotationLine> activeGuideLines;
    /**
     * Must be non-null before computeCalibrationFactor runs with a non-empty calibrationLength,
     * because that method writes into its KnownDistance measurement outside any try block.
     */
    public CephDefinitions definitions;
    public DisplayMetrics displayMetrics;
    public Drawing selectedLandmark;
    public boolean male;
    public boolean calibrating;

    public CephAnalysis () {
        initLandmarks();

        // Runs after initLandmarks so the landmark map is complete when LandmarkTemplate receives
        // this instance.
        new LandmarkTemplate(this);
        calibrating = false;
    }

    /**
     * Builds every landmark the session can place, each keyed by its Landmark type. Anatomical
     * points carry a title and a longer description, while the angle-tool points carry only a
     * title. A final pass gives every entry the same starting state, so nothing set before it for
     * point, lock or scale survives.
     */
    private void initLandmarks() {
        landmarks = new LinkedHashMap<>();

        // Each Drawing is given only type, title and description here; its point, lock and scale
        // are left to the loop at the end of this method.
        Drawing ANSLandmark = new Drawing();
        ANSLandmark.type = Landmark.ANS;
        ANSLandmark.title = "ANS - Anterior Nasal Spine";
        ANSLandmark.description = "Tip of bony anterior nasal spine, in the median plane (unilateral). Corresponds to anthropological point acanthion.";
        // Each landmark is keyed by its own type, so a repeated type would replace the earlier
        // entry while keeping its original position in the order.
        landmarks.put(ANSLandmark.type, ANSLandmark);

        Drawing antLowerCentralLandmark = new Drawing();
        antLowerCentralLandmark.type = Landmark.antLowerCentral;
        antLowerCentralLandmark.title = "L1 - Most Anterior Point on Mandibular Central Incisor";
        antLowerCentralLandmark.description = "Most Anterior Point on Mandibular Central Incisor";
        landmarks.put(antLowerCentralLandmark.type, antLowerCentralLandmark);

        Drawing antUpperCentralLandmark = new Drawing();
        antUpperCentralLandmark.type = Landmark.antUpperCentral;
        antUpperCentralLandmark.title = "U1 - Facial Surface (Most Anterior Point) of Maxillary Central Incisor";
        antUpperCentralLandmark.description = "Facial Surface (Most Anterior Point) of Maxillary Central Incisor";
        landmarks.put(antUpperCentralLandmark.type, antUpperCentralLandmark);

        // The apex points here and the incisal tip points further down are paired per incisor,
        // since their descriptions name them as the two ends of each incisor's long axis.
        Drawing apicalPointOfLowerCentralLandmark = new Drawing();
        apicalPointOfLowerCentralLandmark.type = Landmark.apicalPointOfLowerCentral;
        apicalPointOfLowerCentralLandmark.title ="iia - Root Apex Point of Mandibular Central Incisor";
        apicalPointOfLowerCentralLandmark.description = "Root Apex Point of Mandibular Central Incisor  to construct its long axis";
        landmarks.put(apicalPointOfLowerCentralLandmark.type, apicalPointOfLowerCentralLandmark);

        Drawing apicalPointOfUpperCentralLandmark = new Drawing();
        apicalPointOfUpperCentralLandmark.type = Landmark.apicalPointOfUpperCentral;
        apicalPointOfUpperCentralLandmark.title ="isa - Root Apex Point of Maxillary Central Incisor";
        apicalPointOfUpperCentralLandmark.description = "Root Apex Point of Maxillary Central Incisor  to construct its long axis";
        landmarks.put(apicalPointOfUpperCentralLandmark.type, apicalPointOfUpperCentralLandmark);

        Drawing arLandmark = new Drawing();
        arLandmark.type = Landmark.articulare;
        arLandmark.title = "Ar - Articulare";
        // Some descriptions end in a newline character; it is part of the stored text and is kept
        // as written.
        arLandmark.description = "Point of intersection of the images of the posterior border of the condylar process of mandible and inferior border of the basilar part of occipital bone (bilateral), redefined by coben after bjork\n";
        landmarks.put(arLandmark.type, arLandmark);

        Drawing distalPointOnUpper6Landmark = new Drawing();
        distalPointOnUpper6Landmark.type = Landmark.distalPointOnUpper6;
        distalPointOnUpper6Landmark.title = "A6 - Distal Surface of Upper First Molar";
        distalPointOnUpper6Landmark.description = "Distal Surface of Upper First Molar";
        landmarks.put(distalPointOnUpper6Landmark.type, distalPointOnUpper6Landmark);

        Drawing baLandmark = new Drawing();
        baLandmark.type = Landmark.basion;
        baLandmark.title = "Ba - Basion";
        baLandmark.description = "Median point of the anterior margin of foramen magnum, located by following the image of slope of the inferior border of basilar part of occipital bone to its posterior limit (unilateral)  (Coben)";
        landmarks.put(baLandmark.type, baLandmark);

        Drawing coLandmark = new Drawing();
        coLandmark.type = Landmark.condylion;
        coLandmark.title = "Co - Condylion";
        coLandmark.description = "Most superior point on condylar head (bilateral)";
        landmarks.put(coLandmark.type, coLandmark);

        Drawing dCLandmark = new Drawing();
        dCLandmark.type = Landmark.DC;
        dCLandmark.title = "DC - Center of condylar neck";
        dCLandmark.description = "Center of the neck of the condyle on the Ba-N line.\n";
        landmarks.put(dCLandmark.type, dCLandmark);

        Drawing gnLandmark = new Drawing();
        gnLandmark.type = Landmark.gnathion;
        gnLandmark.title = "Gn - Gnathion";
        gnLandmark.description = "It is located in the median plane of the mandible, where the anterior curve in the outline of the chin merges into the body of the mandible( Martin and Saller) or the most anteroinferior point on the symphysis of the chin.";
        landmarks.put(gnLandmark.type, gnLandmark);

        Drawing gnlcLandmark = new Drawing();
        gnlcLandmark.type = Landmark.gnathionConstructed;
        gnlcLandmark.title = "Gn(c) - Gnathion Constructed";
        gnlcLandmark.description = "Constructed by intersecting a line drawn perpendicular to the line connecting Me and Pog";
        landmarks.put(gnlcLandmark.type, gnlcLandmark);

        Drawing goLandmark = new Drawing();
        goLandmark.type = Landmark.gonion;
        goLandmark.title = "Go - Gonion";
        goLandmark.description = "Constructed point of intersection of the ramus plane and the mandibular plane.\n";
        landmarks.put(goLandmark.type, goLandmark);

        // This landmark and the next one form a pair, both described as required for the Tweed
        // mandibular plane.
        Drawing antPointTangentToMandibleLandmark = new Drawing();
        antPointTangentToMandibleLandmark.type = Landmark.antPointTangentToMandible;
        antPointTangentToMandibleLandmark.title = "Anterior Point of Tangent to Mandible";
        antPointTangentToMandibleLandmark.description = "Required to constructs Tweeds Mandibular plane";
        landmarks.put(antPointTangentToMandibleLandmark.type, antPointTangentToMandibleLandmark);

        Drawing postPointTangentToMandibleLandmark = new Drawing();
        postPointTangentToMandibleLandmark.type = Landmark.postPointTangentToMandible;
        postPointTangentToMandibleLandmark.title = "Posterior Point of Tangent to Mandible";
        postPointTangentToMandibleLandmark.description = "Required to constructs Tweeds Mandibular plane";
        landmarks.put(postPointTangentToMandibleLandmark.type, postPointTangentToMandibleLandmark);

        Drawing bNTangentLandmark = new Drawing();
        bNTangentLandmark.type = Landmark.BaseOfNoseTangent_AnteriorPoint;
        // The embedded newline in this title and in the nasolabial and pharynx titles below puts
        // the qualifier in parentheses on its own line of text.
        bNTangentLandmark.title = "Anterior Point of Tangent to Base of Nose\n(For Naso-Labial Angle)";
        bNTangentLandmark.description = "Required to construct nasal plane  plane portion of Naso-Labial Angle";
        landmarks.put(bNTangentLandmark.type, bNTangentLandmark);

        Drawing snLandmark = new Drawing();
        snLandmark.type = Landmark.subnasale;
        snLandmark.title = "Sn - Subnasale\n(For Naso-Labial Angle)";
        snLandmark.description = "Point at which the nasal septum merges with the upper cutaneous lip in the midsagittal plane\n";
        landmarks.put(snLandmark.type, snLandmark);

        Drawing lipLowerPointLandmark = new Drawing();
        lipLowerPointLandmark.type = Landmark.UpperLipTangent_InferiorPoint;
        lipLowerPointLandmark.title = "Vermilion border point of Upper Lip\n(For Naso-Labial Angle)";
        lipLowerPointLandmark.description = "Required to construct labial plane portion of Naso-Labial Angle";
        landmarks.put(lipLowerPointLandmark.type, lipLowerPointLandmark);

        // The upper and lower pharynx widths each use a pair of landmarks added one after the
        // other: a soft-tissue point (soft palate or tongue) and a point on the pharyngeal wall.
        Drawing uPSoftLandmark = new Drawing();
        uPSoftLandmark.type = Landmark.UpperPharynx_SoftPalate;
        uPSoftLandmark.title = "Softpalate-Posterior Border\n(For Upper Pharynx Width)";
        uPSoftLandmark.description = "Measured from a point on the posterior outline of the soft palate to the closest point on the pharyngeal wall";
        landmarks.put(uPSoftLandmark.type, uPSoftLandmark);

        Drawing uPPharLandmark = new Drawing();
        uPPharLandmark.type = Landmark.UpperPharynx_PharyngealWall;
        uPPharLandmark.title = "Pharyngeal Wall\n(For Upper Pharynx Width)";
        uPPharLandmark.description = "Measured from a point on the posterior outline of the soft palate to the closest point on the pharyngeal wall";
        landmarks.put(uPPharLandmark.type, uPPharLandmark);

        Drawing lPTongLandmark = new Drawing();
        lPTongLandmark.type = Landmark.LowerPharynx_Tongue;
        lPTongLandmark.title = "Tongue-Posterior Border\n(For Lower Pharynx Width)";
        lPTongLandmark.description = "measured from the point of intersection of the posterior border of the tongue and the inferior border of the mandible to the closest point on the posterior pharyngeal wall";
        landmarks.put(lPTongLandmark.type, lPTongLandmark);

        Drawing lPPharyLandmark = new Drawing();
        lPPharyLandmark.type = Landmark.LowerPharynx_PharyngealWall;
        lPPharyLandmark.title = "Pharyngeal Wall\n(For Lower Pharynx)";
        lPPharyLandmark.description = "measured from the point of intersection of the posterior border of the tongue and the inferior border of the mandible to the closest point on the posterior pharyngeal wall";
        landmarks.put(lPPharyLandmark.type, lPPharyLandmark);

        Drawing incisalPointOfLowerCentralLandmark = new Drawing();
        incisalPointOfLowerCentralLandmark.type = Landmark.incisalPointOfLowerCentral;
        incisalPointOfLowerCentralLandmark.title ="iii - Incisal Tip Point of Mandibular Central Incisor";
        incisalPointOfLowerCentralLandmark.description = "Incisal Tip Point of Mandibular Central Incisor to construct its long axis";
        landmarks.put(incisalPointOfLowerCentralLandmark.type, incisalPointOfLowerCentralLandmark);

        Drawing incisalPointOfUpperCentralLandmark = new Drawing();
        incisalPointOfUpperCentralLandmark.type = Landmark.incisalPointOfUpperCentral;
        incisalPointOfUpperCentralLandmark.title ="isi - Incisal Tip Point of Maxillary Central Incisor";
        incisalPointOfUpperCentralLandmark.description = "Incisal Tip Point of Maxillary Central Incisor to construct its long axis";
        landmarks.put(incisalPointOfUpperCentralLandmark.type, incisalPointOfUpperCentralLandmark);

        Drawing meLandmark = new Drawing();
        meLandmark.type = Landmark.menton;
        meLandmark.title = "Me - Menton";
        meLandmark.description = "The most inferior midline point on the mandibular symphysis (unilateral)\n";
        landmarks.put(meLandmark.type, meLandmark);

        Drawing midSLandmark = new Drawing();
        midSLandmark.type = Landmark.midS;
        midSLandmark.title = "Mid point on the S Shaped curve joining upperlip and nose";
        midSLandmark.description = "Mid point on the S Shaped curve joining upperlip and nose for constructingSteiner's S-Line";
        landmarks.put(midSLandmark.type, midSLandmark);

        Drawing nLandmark = new Drawing();
        nLandmark.type = Landmark.nasion;
        nLandmark.title = "N - Nasion";
        nLandmark.description = "Most anterior point of the frontonasal suture in the median plane\n";
        landmarks.put(nLandmark.type, nLandmark);

        // This premolar point and the two molar points that follow are the three landmarks whose
        // descriptions tie them to the occlusal plane.
        Drawing occUpperPremolarLandmark = new Drawing();
        occUpperPremolarLandmark.type = Landmark.occlusalPointOfUpperPremolar;
        occUpperPremolarLandmark.title = "U4 - Buccal Cusp Tip of Maxillary First Premolar";
        occUpperPremolarLandmark.description = "Buccal Cusp Tip of Maxillary First Premolar to construct Occlusal Plane";
        landmarks.put(occUpperPremolarLandmark.type, occUpperPremolarLandmark);

        Drawing occLowerMolarLandmark = new Drawing();
        occLowerMolarLandmark.type = Landmark.occlusalPointOfLowerMolar;
        occLowerMolarLandmark.title ="L6 - Mesio Buccal Cusp Tip of Mandibular First Molar";
        occLowerMolarLandmark.description = "Mesio Buccal Cusp Tip of Mandibular First Molar to construct Occlusal Plane";
        landmarks.put(occLowerMolarLandmark.type, occLowerMolarLandmark);

        Drawing occUpperMolarLandmark = new Drawing();
        occUpperMolarLandmark.type = Landmark.occlusalPointOfUpperMolar;
        occUpperMolarLandmark.title ="U6 - Mesio Buccal Cusp Tip of Maxillary First Molar";
        occUpperMolarLandmark.description = "Mesio Buccal Cusp Tip of Maxillary First Molar to construct Occlusal Plane";
        landmarks.put(occUpperMolarLandmark.type, occUpperMolarLandmark);

        Drawing orLandmark = new Drawing();
        orLandmark.type = Landmark.orbitale;
        orLandmark.title = "Or - Orbitale";
        orLandmark.description = "Lowest point in the inferior margin of the orbit\n";
        landmarks.put(orLandmark.type, orLandmark);

        Drawing pMsupPogLandmark = new Drawing();
        pMsupPogLandmark.type = Landmark.PMsuprapogonion;
        pMsupPogLandmark.title = "PM - Supra Pogonion";
        pMsupPogLandmark.description = "Protuberance menti - point selected at the anterior border of symphysis between point B and pogonion where the curvature changes from concave to convex";
        landmarks.put(pMsupPogLandmark.type, pMsupPogLandmark);

        Drawing softNLandmark = new Drawing();
        softNLandmark.type = Landmark.softNasion;
        softNLandmark.title = "Na' - Soft Tissue Nasion";
        softNLandmark.description = "Point of deepest concavity of the soft tissue contour of the root of the nose.\n";
        landmarks.put(softNLandmark.type, softNLandmark);

        Drawing pnsLandmark = new Drawing();
        pnsLandmark.type = Landmark.PNS;
        pnsLandmark.title = "PNS - Posterior Nasal Spine";
        pnsLandmark.description = "Posterior spine of the palatine bone constituting the hard palate.\n";
        landmarks.put(pnsLandmark.type, pnsLandmark);

        Drawing pogLandmark = new Drawing();
        pogLandmark.type = Landmark.pogonion;
        pogLandmark.title = "Pog - Pogonion";
        pogLandmark.description = "Most anterior point of the bony chin in the median plane.\n";
        landmarks.put(pogLandmark.type, pogLandmark);

        Drawing softPogLandmark = new Drawing();
        softPogLandmark.type = Landmark.softPogonion;
        softPogLandmark.title = "Pog' - Soft Pogonion";
        softPogLandmark.description = "Most prominent point on the soft tissue contour of the chin.\n";
        landmarks.put(softPogLandmark.type, softPogLandmark);

        Drawing ALandmark = new Drawing();
        ALandmark.type = Landmark.pointA;
        ALandmark.title = "A - Point A";
        ALandmark.description = "(Subspinale) the point at the deepest midline concavity on the maxilla between the anterior nasal spine and prosthion";
        landmarks.put(ALandmark.type, ALandmark);

        Drawing bLandmark = new Drawing();
        bLandmark.type = Landmark.pointB;
        bLandmark.title = "B - Point B";
        bLandmark.description = "(Supramentale) the point at the deepest midline concavity on the mandibular symphysis between infradentale and pogonion";
        landmarks.put(bLandmark.type, bLandmark);

        Drawing pointDLandmark = new Drawing();
        pointDLandmark.type = Landmark.pointD;
        pointDLandmark.title ="D - Point D";
        pointDLandmark.description = "Anatomical dead center of the cross section of the symphysis of the mandible";
        landmarks.put(pointDLandmark.type, pointDLandmark);

        Drawing pointJLandmark = new Drawing();
        pointJLandmark.type = Landmark.pointJ;
        pointJLandmark.title = "J - Point J";
        pointJLandmark.description = "located at the deepest point of the curvature formed at the junction of the anterior portion of the ramus and the corpus of the mandible (or) by drawing a tangent through the most posterior point of arch on the anterior border of ramus. A second line is drawn parallel to mandibular plane along the alveolar crest of molar teeth. The angle that is formed by two lines is then bisected. The intersection of this bisector and the inner curvature of the mandible is point J";
        landmarks.put(pointJLandmark.type, pointJLandmark);

        Drawing poLandmark = new Drawing();
        poLandmark.type = Landmark.porionAnatomic;
        poLandmark.title = "Po - Anatomic Porion";
        poLandmark.description = "Superior point of the external auditory meatus\n";
        landmarks.put(poLandmark.type, poLandmark);

        // Machine porion is kept under its own key, separate from anatomic porion, so the two can
        // be placed independently.
        Drawing poMLandmark = new Drawing();
        poMLandmark.type = Landmark.porionMachine;
        poMLandmark.title = "Po(m) - Machine Porion";
        poMLandmark.description = "Superior point of the external auditory meatus located by using ear rods of cephalostat.\n";
        landmarks.put(poMLandmark.type, poMLandmark);

        Drawing ptmCLandmark = new Drawing();
        ptmCLandmark.type = Landmark.ptm_cogs;
        ptmCLandmark.title = "Ptm(Cogs) - Pterygo Maxillary Fissure";
        ptmCLandmark.description = "Most posterior point on the anterior contour of the maxillary tuberosity";
        landmarks.put(ptmCLandmark.type, ptmCLandmark);

        Drawing ptmLandmark = new Drawing();
        ptmLandmark.type = Landmark.ptm;
        ptmLandmark.title = "Ptm - Pterygo Maxillary Fissure";
        ptmLandmark.description = "a bilateral teardrop shaped area of radiolucency , whose anterior shadow represents the posterior surfaces of the tuberosities of the maxilla; the landmark is taken where the two edges, front and back, appear to merge inferiorly";
        landmarks.put(ptmLandmark.type, ptmLandmark);

        Drawing r1Landmark = new Drawing();
        r1Landmark.type = Landmark.R1;
        r1Landmark.title ="R1";
        r1Landmark.description = "The deepest point on the curve of anterior border of ramus, one half the distance between the inferior and superior curves";
        landmarks.put(r1Landmark.type, r1Landmark);

        Drawing r2Landmark = new Drawing();
        r2Landmark.type = Landmark.R2;
        r2Landmark.title ="R2";
        r2Landmark.description = "A point located on the posterior border of the ramus of the mandible.\n";
        landmarks.put(r2Landmark.type, r2Landmark);

        Drawing r3Landmark = new Drawing();
        r3Landmark.type = Landmark.R3;
        r3Landmark.title ="R3";
        r3Landmark.description = "A point located at the center and most inferior aspect of the sigmoid notch of the ramus of the mandible.\n";
        landmarks.put(r3Landmark.type, r3Landmark);

        Drawing r4Landmark = new Drawing();
        r4Landmark.type = Landmark.R4;
        r4Landmark.title ="R4";
        r4Landmark.description = "A point on the lower border of the mandible, directly inferior to the center of the sigmoid notch of the ramus of the mandible.\n";
        landmarks.put(r4Landmark.type, r4Landmark);

        Drawing sellaLandmark = new Drawing();
        sellaLandmark.type = Landmark.sella;
        sellaLandmark.title = "S - Sella";
        sellaLandmark.description = "The point representing the midpoint of pituitary fossa (sella turcica); it is a constructed point in the median plane";
        landmarks.put(sellaLandmark.type, sellaLandmark);

        Drawing seLandmark = new Drawing();
        seLandmark.type = Landmark.sella_entrance;
        seLandmark.title = "Se - Sella Entrance";
        seLandmark.description = "midpoint of entrance to the sella - this point represents the midpoint of the line connecting the posterior clinoid process and the anterior opening of the sella turcica ; it is at the same level as the jugum sphenoidale and is independent of the depth of the sella (Schwartz)";
        landmarks.put(seLandmark.type, seLandmark);

        Drawing pnLandmark = new Drawing();
        pnLandmark.type = Landmark.tipOfNose;
        pnLandmark.title = "Pn - Pronasale";
        pnLandmark.description = "Anterior Most Point on Nose";
        landmarks.put(pnLandmark.type, pnLandmark);

        Drawing lsLandmark = new Drawing();
        lsLandmark.type = Landmark.tipOfUpperLip;
        lsLandmark.title = "Ls - labrale superius";
        lsLandmark.description = "Median point in the upper margin of the upper membranous lip(Anterior Most Point on Upper Lip)";
        landmarks.put(lsLandmark.type, lsLandmark);

        Drawing liLandmark = new Drawing();
        liLandmark.type = Landmark.tipOfLowerLip;
        liLandmark.title = "Li - labrale inferius";
        liLandmark.description = "Median point in the lower margin of the lower membranous lip(Anterior Most Point on Lower Lip)";
        landmarks.put(liLandmark.type, liLandmark);

        Drawing xiLandmark = new Drawing();
        xiLandmark.type = Landmark.Xi;
        xiLandmark.title ="Xi Point";
        xiLandmark.description = "Geometric center of the ramus";
        landmarks.put(xiLandmark.type, xiLandmark);

        Drawing uLSulLandmark = new Drawing();
        uLSulLandmark.type = Landmark.UpperLipSulcusPoint;
        uLSulLandmark.title ="Upper Lip Sulcus Point";
        uLSulLandmark.description = "For Superior sulcus depth - measured to a perpendicular to Frankfort and tangent to the vermilion border to the upper lip";
        landmarks.put(uLSulLandmark.type, uLSulLandmark);

        Drawing pointA3mmLandmark = new Drawing();
        pointA3mmLandmark.type = Landmark.pointA3mm;
        pointA3mmLandmark.title ="3mm Below Point A";
        pointA3mmLandmark.description = "For measuring basic upper lip thickness";
        landmarks.put(pointA3mmLandmark.type, pointA3mmLandmark);

        Drawing labialPointOfUpperCentralLandmark = new Drawing();
        labialPointOfUpperCentralLandmark.type = Landmark.labialPointOfUpperCentral;
        labialPointOfUpperCentralLandmark.title ="Labial surface Point of Upper Incisor";
        labialPointOfUpperCentralLandmark.description = "For measuring basic upper lip thickness";
        landmarks.put(labialPointOfUpperCentralLandmark.type, labialPointOfUpperCentralLandmark);

        Drawing lLSLandmark = new Drawing();
        lLSLandmark.type = Landmark.LowerLipSulcusPoint;
        lLSLandmark.title ="Lower Lip Sulcus Point";
        lLSLandmark.description = "measured at the point of greatest  incurvation between the vermilion border of the lower lip and the soft-tissue chin and is measured to the H line";
        landmarks.put(lLSLandmark.type, lLSLandmark);

        //End points of the two lines for the line-to-line angle
        Drawing angleALandmark = new Drawing();
        // These four tool points and the three simple-angle points below get a title but no
        // description.
        angleALandmark.type = Landmark.angleA;
        angleALandmark.title ="Point A of Line 1";
        landmarks.put(angleALandmark.type, angleALandmark);

        Drawing angleBLandmark = new Drawing();
        angleBLandmark.type = Landmark.angleB;
        angleBLandmark.title ="Point B of Line 1";
        landmarks.put(angleBLandmark.type, angleBLandmark);

        Drawing angleCLandmark = new Drawing();
        angleCLandmark.type = Landmark.angleC;
        angleCLandmark.title ="Point C of Line 2";
        landmarks.put(angleCLandmark.type, angleCLandmark);

        Drawing angleDLandmark = new Drawing();
        angleDLandmark.type = Landmark.angleD;
        angleDLandmark.title ="Point D of Line 2";
        landmarks.put(angleDLandmark.type, angleDLandmark);

        //For Simple Angle Measurement Tool
        Drawing anglePointALandmark = new Drawing();
        anglePointALandmark.type = Landmark.anglePointA;
        anglePointALandmark.title ="First Point";
        landmarks.put(anglePointALandmark.type, anglePointALandmark);

        //For Simple Angle Measurement Tool
        Drawing anglePointBLandmark = new Drawing();
        anglePointBLandmark.type = Landmark.anglePointB;
        anglePointBLandmark.title ="Second Point";
        landmarks.put(anglePointBLandmark.type, anglePointBLandmark);

        //For Simple Angle Measurement Tool
        Drawing anglePointCLandmark = new Drawing();
        anglePointCLandmark.type = Landmark.anglePointC;
        anglePointCLandmark.title ="Third Point";
        landmarks.put(anglePointCLandmark.type, anglePointCLandmark);

        Drawing mLandmark = new Drawing();
        mLandmark.type = Landmark.M_CenterOfAnteriorMaxilla;
        mLandmark.title ="M - Center of Anterior Maxilla";
        mLandmark.description = "Center of the largest circle that is tangent to the internal inferior, anterior and posterior surfaces of premaxilla\n";
        // The final loop of initLandmarks runs after every put and sets scale to 0 for all
        // entries, including this one and G below.
        mLandmark.scale = 30d;
        landmarks.put(mLandmark.type, mLandmark);

        Drawing gLandmark = new Drawing();
        gLandmark.type = Landmark.G_CenterOfSymphysis;
        gLandmark.title = "G - Center of Symphysis";
        gLandmark.description = "Center of the largest circle that is tangent to the internal inferior, anterior and posterior surfaces of mandibular symphysis\n";
        gLandmark.scale = 35d;
        landmarks.put(gLandmark.type, gLandmark);

        //Calibration Landmark
        Drawing calibrationStartLandmark = new Drawing();
        // calibrationStart and calibrationEnd are the only landmarks that updateAnalyses and
        // computeCalibrationFactor look up by key.
        calibrationStartLandmark.type = Landmark.calibrationStart;
        calibrationStartLandmark.title = "Starting Point of Known Distance";
        calibrationStartLandmark.description = "Usually marked on ruler marking embedded in the cephalostat";
        landmarks.put(calibrationStartLandmark.type, calibrationStartLandmark);

        //Calibration Landmark
        Drawing calibrationEndLandmark = new Drawing();
        calibrationEndLandmark.type = Landmark.calibrationEnd;
        calibrationEndLandmark.title = "Ending Point of Known Distance";
        calibrationEndLandmark.description = "Usually marked on ruler marking embedded in the cephalostat";
        landmarks.put(calibrationEndLandmark.type, calibrationEndLandmark);

        //Every landmark starts locked at the origin with no scale
        Iterator<Map.Entry<Landmark, Drawing>> it = landmarks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Landmark, Drawing> landmarkItem = it.next();
            landmarkItem.getValue().locked = true;
            // A new Point is created for each entry, so no two landmarks share a point object, and
            // moving one does not move another.
            landmarkItem.getValue().point  = new Point(0,0);
            landmarkItem.getValue().scale = 0d;
            // Every entry above sets a title, so each iteration logs a non-empty name under the
            // "LMName:" tag.
            Log.d("LMName:",landmarkItem.getValue().title);
        }

    }

    /**
     * Combines the year and month text into one decimal age. Months are divided by 12, so years
     * "12" and months "6" give 12 + 0.5 = 12.5, which is then passed to GeometryUtil.roundTo with
     * 1 and returned as text. A years value of "" or "0" falls back to 18 whatever the months
     * hold. Months alone never set the age.
     */
    public String getFormattedAge() {
        double years = 0;
        double months = 0;
        double age = 18d;
        // The locals shadow the fields, so the fields are read through this.
        if (!this.years.equals("")) {
            years = Double.valueOf(this.years);
        }
        if (!this.months.equals("")) {
            months = Double.valueOf(this.months);
            months = months / 12d;
        }
        // Zero years is chosen here instead of the initial value because an empty string also
        // leaves years at 0.
        if (years == 0) {
            age = 18d;
        }
        else {
            age = years + months;
        }

        return String.valueOf(GeometryUtil.roundTo(age, 1));
    }

    /**
     * Recomputes every analysis against this object. The known-distance analysis also keeps its
     * guide line tied to the calibration landmarks and refreshes calibrationFactor. The call has
     * no effect until analyses has been assigned.
     */
    public void updateAnalyses() {
        if (this.analyses == null) return;
        Iterator<Map.Entry<MeasurementType, Analysis>> it = this.analyses.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<MeasurementType, Analysis> analysisItem = it.next();
            Analysis m = analysisItem.getValue();
            // compute runs before the guide line is repointed in the same iteration.
            m.compute(this);
            if (analysisItem.getKey() == MeasurementType.KnownDistance) {
                //The known distance line follows the calibration landmarks
                m.guideLines.get(PlaneType.KnownDistance).start = this.landmarks.get(Landmark.calibrationStart).point;
                m.guideLines.get(PlaneType.KnownDistance).end = this.landmarks.get(Landmark.calibrationEnd).point;
                computeCalibrationFactor();
                // activeLandmarks may be null at this point, and the null check keeps containsKey
                // from being called on it.
                if (this.activeLandmarks != null && this.activeLandmarks.containsKey(Landmark.calibrationEnd)) {
                    computeCalibrationFactor();
                    Log.d("oneceph", "Calibration if loop pass");
                } 
            }
        }
    }

    /**
     * Derives the factor as known length divided by traced length. For example, calibrationLength
     * "10" with calibrationStart at (0,0) and calibrationEnd at (200,0) gives b = 200 if distance
     * returns the straight-line length, so a = 10 / 200 = 0.05. That value goes to
     * calibrationFactor and, as the text "0.05", to the KnownDistance measurement. An empty length
     * sets the factor to 1 and returns without touching definitions.
     */
    public void computeCalibrationFactor() {
        if (this.calibrationLength.equals("")) {
            this.calibrationFactor = 1;
            return;
        } 
        // Parsed outside the try, so non-numeric text throws NumberFormatException to the caller
        // before calibrationFactor or the measurement changes.
        double c = Double.valueOf(this.calibrationLength);
        // Stays 1 if anything inside the try throws, and that 1 is then stored as the factor.
        double a = 1;
        try {
            double b = GeometryUtil.distance(this.landmarks.get(Landmark.calibrationStart).point, this.landmarks.get(Landmark.calibrationEnd).point);
            // This is double division and does not throw on zero. With both points still at the
            // origin, b is 0, so a becomes Infinity, or NaN when the length is also 0, and that
            // value is stored.
            a = c / b;

            Log.d("oneceph", "Calibration Factor (c) => " + c);
            Log.d("oneceph", "Calibration Factor (y) => " + b);
            Log.d("oneceph", "Calibration Factor (x) => " + a);
            
        } catch (Exception e) {
            Log.d("oneceph", "Calibration Factor Exception => " + e.toString());
        }
        this.calibrationFactor = a;
        // Outside the try, so a missing KnownDistance measurement or a null definitions throws
        // here, after calibrationFactor has already been updated.
        this.definitions.measurements.get(MeasurementType.KnownDistance).value = String.valueOf(a);
    }
}
