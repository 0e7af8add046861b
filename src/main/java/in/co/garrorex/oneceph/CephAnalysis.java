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

/**
 * Holds one patient's cephalometric tracing: the landmark positions, the selected measurements,
 * patient details and the calibration from image units to real length.
 */
public class CephAnalysis {
    public String name = "";
    /**
     * Age fields are kept as text and parsed by getFormattedAge; an empty value counts as zero.
     */
    public String years = "12";
    public String months = "0";
    public String gender = "M";
    public String notes = null;
    /**
     * Empty means no known distance has been entered, which keeps calibrationFactor at 1.
     */
    public String calibrationLength = "";
    /**
     * A factor of 1 means distances are reported in raw image units until a known length is
     * calibrated.
     */
    public double calibrationFactor = 1;
    public LinkedHashMap<Landmark, Drawing> landmarks;
    public ArrayList<Analysis> analysisList;
    LinkedHashMap<MeasurementType, Analysis> analyses;
    LinkedHashMap<Landmark, Drawing> activeLandmarks;
    LinkedHashMap<PlaneType, AnnotationLine> analysisValues;
    public CephDefinitions definitions;
    public DisplayMetrics displayMetrics;
    public Drawing selectedLandmark;
    public boolean male;
    public boolean calibrating;

    /**
     * Creates an analysis with all landmarks defined but unplaced and calibration mode off.
     */
    public CephAnalysis () {
        // The landmark map is filled first so that this object already holds every landmark when
        // it is handed to the template.
        initLandmarks();

        LandmarkTemplate landmarkTemplate = new LandmarkTemplate(this);
        calibrating = false;
    }

    /**
     * Builds the full catalogue of landmarks, each with a title and descriptive text, then resets
     * all of them to an unplaced state.
     */
    private void initLandmarks() {
        // A LinkedHashMap keeps landmarks in the order they are added below, which is the order in
        // which iteration visits them.
        landmarks = new LinkedHashMap<>();

        Drawing ANSLandmark = new Drawing();
        ANSLandmark.unit = Landmark.ANS;
        ANSLandmark.title = "ANS - Anterior Nasal Spine";
        ANSLandmark.description = "Tip of bony anterior nasal spine, in the median plane (unilateral). Corresponds to anthropological point acanthion.";
        // Each landmark is keyed by its own unit, so a repeated unit would replace the earlier
        // entry while keeping its original position in the order.
        landmarks.put(ANSLandmark.unit, ANSLandmark);

        Drawing antLowerCentralLandmark = new Drawing();
        antLowerCentralLandmark.unit = Landmark.antLowerCentral;
        antLowerCentralLandmark.title = "L1 - Most Anterior Point on Mandibular Central Incisor";
        antLowerCentralLandmark.description = "Most Anterior Point on Mandibular Central Incisor";
        landmarks.put(antLowerCentralLandmark.unit, antLowerCentralLandmark);

        Drawing antUpperCentralLandmark = new Drawing();
        antUpperCentralLandmark.unit = Landmark.antUpperCentral;
        antUpperCentralLandmark.title = "U1 - Facial Surface (Most Anterior Point) of Maxillary Central Incisor";
        antUpperCentralLandmark.description = "Facial Surface (Most Anterior Point) of Maxillary Central Incisor";
        landmarks.put(antUpperCentralLandmark.unit, antUpperCentralLandmark);

        Drawing apicalPointOfLowerCentralLandmark = new Drawing();
        apicalPointOfLowerCentralLandmark.unit = Landmark.apicalPointOfLowerCentral;
        apicalPointOfLowerCentralLandmark.title ="iia - Root Apex Point of Mandibular Central Incisor";
        apicalPointOfLowerCentralLandmark.description = "Root Apex Point of Mandibular Central Incisor  to construct its long axis";
        landmarks.put(apicalPointOfLowerCentralLandmark.unit, apicalPointOfLowerCentralLandmark);

        Drawing apicalPointOfUpperCentralLandmark = new Drawing();
        apicalPointOfUpperCentralLandmark.unit = Landmark.apicalPointOfUpperCentral;
        apicalPointOfUpperCentralLandmark.title ="isa - Root Apex Point of Maxillary Central Incisor";
        apicalPointOfUpperCentralLandmark.description = "Root Apex Point of Maxillary Central Incisor  to construct its long axis";
        landmarks.put(apicalPointOfUpperCentralLandmark.unit, apicalPointOfUpperCentralLandmark);

        Drawing arLandmark = new Drawing();
        arLandmark.unit = Landmark.articulare;
        arLandmark.title = "Ar - Articulare";
        arLandmark.description = "Point of intersection of the images of the posterior border of the condylar process of mandible and inferior border of the basilar part of occipital bone (bilateral), redefined by coben after bjork\n";
        landmarks.put(arLandmark.unit, arLandmark);

        Drawing distalPointOnUpper6Landmark = new Drawing();
        distalPointOnUpper6Landmark.unit = Landmark.distalPointOnUpper6;
        distalPointOnUpper6Landmark.title = "A6 - Distal Surface of Upper First Molar";
        distalPointOnUpper6Landmark.description = "Distal Surface of Upper First Molar";
        landmarks.put(distalPointOnUpper6Landmark.unit, distalPointOnUpper6Landmark);

        Drawing baLandmark = new Drawing();
        baLandmark.unit = Landmark.basion;
        baLandmark.title = "Ba - Basion";
        baLandmark.description = "Median point of the anterior margin of foramen magnum, located by following the image of slope of the inferior border of basilar part of occipital bone to its posterior limit (unilateral)  (Coben)";
        landmarks.put(baLandmark.unit, baLandmark);

        Drawing coLandmark = new Drawing();
        coLandmark.unit = Landmark.condylion;
        coLandmark.title = "Co - Condylion";
        coLandmark.description = "Most superior point on condylar head (bilateral)";
        landmarks.put(coLandmark.unit, coLandmark);

        Drawing dCLandmark = new Drawing();
        dCLandmark.unit = Landmark.DC;
        dCLandmark.title = "DC - Center of condylar neck";
        dCLandmark.description = "Center of the neck of the condyle on the Ba-N line.\n";
        landmarks.put(dCLandmark.unit, dCLandmark);

        Drawing gnLandmark = new Drawing();
        gnLandmark.unit = Landmark.gnathion;
        gnLandmark.title = "Gn - Gnathion";
        gnLandmark.description = "It is located in the median plane of the mandible, where the anterior curve in the outline of the chin merges into the body of the mandible( Martin and Saller) or the most anteroinferior point on the symphysis of the chin.";
        landmarks.put(gnLandmark.unit, gnLandmark);

        Drawing gnlcLandmark = new Drawing();
        gnlcLandmark.unit = Landmark.gnathionConstructed;
        gnlcLandmark.title = "Gn(c) - Gnathion Constructed";
        gnlcLandmark.description = "Constructed by intersecting a line drawn perpendicular to the line connecting Me and Pog";
        landmarks.put(gnlcLandmark.unit, gnlcLandmark);

        Drawing goLandmark = new Drawing();
        goLandmark.unit = Landmark.gonion;
        goLandmark.title = "Go - Gonion";
        goLandmark.description = "Constructed point of intersection of the ramus plane and the mandibular plane.\n";
        landmarks.put(goLandmark.unit, goLandmark);

        Drawing antPointTangentToMandibleLandmark = new Drawing();
        antPointTangentToMandibleLandmark.unit = Landmark.antPointTangentToMandible;
        antPointTangentToMandibleLandmark.title = "Anterior Point of Tangent to Mandible";
        antPointTangentToMandibleLandmark.description = "Required to constructs Tweeds Mandibular plane";
        landmarks.put(antPointTangentToMandibleLandmark.unit, antPointTangentToMandibleLandmark);

        Drawing postPointTangentToMandibleLandmark = new Drawing();
        postPointTangentToMandibleLandmark.unit = Landmark.postPointTangentToMandible;
        postPointTangentToMandibleLandmark.title = "Posterior Point of Tangent to Mandible";
        postPointTangentToMandibleLandmark.description = "Required to constructs Tweeds Mandibular plane";
        landmarks.put(postPointTangentToMandibleLandmark.unit, postPointTangentToMandibleLandmark);

        Drawing bNTangentLandmark = new Drawing();
        bNTangentLandmark.unit = Landmark.BaseOfNoseTangent_AnteriorPoint;
        bNTangentLandmark.title = "Anterior Point of Tangent to Base of Nose\n(For Naso-Labial Angle)";
        bNTangentLandmark.description = "Required to construct nasal plane  plane portion of Naso-Labial Angle";
        landmarks.put(bNTangentLandmark.unit, bNTangentLandmark);

        Drawing snLandmark = new Drawing();
        snLandmark.unit = Landmark.subnasale;
        snLandmark.title = "Sn - Subnasale\n(For Naso-Labial Angle)";
        snLandmark.description = "Point at which the nasal septum merges with the upper cutaneous lip in the midsagittal plane\n";
        landmarks.put(snLandmark.unit, snLandmark);

        Drawing lipLowerPointLandmark = new Drawing();
        lipLowerPointLandmark.unit = Landmark.UpperLipTangent_InferiorPoint;
        lipLowerPointLandmark.title = "Vermilion border point of Upper Lip\n(For Naso-Labial Angle)";
        lipLowerPointLandmark.description = "Required to construct labial plane portion of Naso-Labial Angle";
        landmarks.put(lipLowerPointLandmark.unit, lipLowerPointLandmark);

        Drawing uPSoftLandmark = new Drawing();
        uPSoftLandmark.unit = Landmark.UpperPharynx_SoftPalate;
        uPSoftLandmark.title = "Softpalate-Posterior Border\n(For Upper Pharynx Width)";
        uPSoftLandmark.description = "Measured from a point on the posterior outline of the soft palate to the closest point on the pharyngeal wall";
        landmarks.put(uPSoftLandmark.unit, uPSoftLandmark);

        Drawing uPPharLandmark = new Drawing();
        uPPharLandmark.unit = Landmark.UpperPharynx_PharyngealWall;
        uPPharLandmark.title = "Pharyngeal Wall\n(For Upper Pharynx Width)";
        uPPharLandmark.description = "Measured from a point on the posterior outline of the soft palate to the closest point on the pharyngeal wall";
        landmarks.put(uPPharLandmark.unit, uPPharLandmark);

        Drawing lPTongLandmark = new Drawing();
        lPTongLandmark.unit = Landmark.LowerPharynx_Tongue;
        lPTongLandmark.title = "Tongue-Posterior Border\n(For Lower Pharynx Width)";
        lPTongLandmark.description = "measured from the point of intersection of the posterior border of the tongue and the inferior border of the mandible to the closest point on the posterior pharyngeal wall";
        landmarks.put(lPTongLandmark.unit, lPTongLandmark);

        Drawing lPPharyLandmark = new Drawing();
        lPPharyLandmark.unit = Landmark.LowerPharynx_PharyngealWall;
        lPPharyLandmark.title = "Pharyngeal Wall\n(For Lower Pharynx)";
        lPPharyLandmark.description = "measured from the point of intersection of the posterior border of the tongue and the inferior border of the mandible to the closest point on the posterior pharyngeal wall";
        landmarks.put(lPPharyLandmark.unit, lPPharyLandmark);

        Drawing incisalPointOfLowerCentralLandmark = new Drawing();
        incisalPointOfLowerCentralLandmark.unit = Landmark.incisalPointOfLowerCentral;
        incisalPointOfLowerCentralLandmark.title ="iii - Incisal Tip Point of Mandibular Central Incisor";
        incisalPointOfLowerCentralLandmark.description = "Incisal Tip Point of Mandibular Central Incisor to construct its long axis";
        landmarks.put(incisalPointOfLowerCentralLandmark.unit, incisalPointOfLowerCentralLandmark);

        Drawing incisalPointOfUpperCentralLandmark = new Drawing();
        incisalPointOfUpperCentralLandmark.unit = Landmark.incisalPointOfUpperCentral;
        incisalPointOfUpperCentralLandmark.title ="isi - Incisal Tip Point of Maxillary Central Incisor";
        incisalPointOfUpperCentralLandmark.description = "Incisal Tip Point of Maxillary Central Incisor to construct its long axis";
        landmarks.put(incisalPointOfUpperCentralLandmark.unit, incisalPointOfUpperCentralLandmark);

        Drawing meLandmark = new Drawing();
        meLandmark.unit = Landmark.menton;
        meLandmark.title = "Me - Menton";
        meLandmark.description = "The most inferior midline point on the mandibular symphysis (unilateral)\n";
        landmarks.put(meLandmark.unit, meLandmark);

        Drawing midSLandmark = new Drawing();
        midSLandmark.unit = Landmark.midS;
        midSLandmark.title = "Mid point on the S Shaped curve joining upperlip and nose";
        midSLandmark.description = "Mid point on the S Shaped curve joining upperlip and nose for constructingSteiner's S-Line";
        landmarks.put(midSLandmark.unit, midSLandmark);

        Drawing nLandmark = new Drawing();
        nLandmark.unit = Landmark.nasion;
        nLandmark.title = "N - Nasion";
        nLandmark.description = "Most anterior point of the frontonasal suture in the median plane\n";
        landmarks.put(nLandmark.unit, nLandmark);

        Drawing occPUpper7Landmark = new Drawing();
        occPUpper7Landmark.unit = Landmark.occlusalPointOfUpperPremolar;
        occPUpper7Landmark.title = "U4 - Buccal Cusp Tip of Maxillary First Premolar";
        occPUpper7Landmark.description = "Buccal Cusp Tip of Maxillary First Premolar to construct Occlusal Plane";
        landmarks.put(occPUpper7Landmark.unit, occPUpper7Landmark);

        Drawing occLowerMolarLandmark = new Drawing();
        occLowerMolarLandmark.unit = Landmark.occlusalPointOfLowerMolar;
        occLowerMolarLandmark.title ="L6 - Mesio Buccal Cusp Tip of Mandibular First Molar";
        occLowerMolarLandmark.description = "Mesio Buccal Cusp Tip of Mandibular First Molar to construct Occlusal Plane";
        landmarks.put(occLowerMolarLandmark.unit, occLowerMolarLandmark);

        Drawing occUpperMolarLandmark = new Drawing();
        occUpperMolarLandmark.unit = Landmark.occlusalPointOfUpperMolar;
        occUpperMolarLandmark.title ="U6 - Mesio Buccal Cusp Tip of Maxillary First Molar";
        occUpperMolarLandmark.description = "Mesio Buccal Cusp Tip of Maxillary First Molar to construct Occlusal Plane";
        landmarks.put(occUpperMolarLandmark.unit, occUpperMolarLandmark);

        Drawing orLandmark = new Drawing();
        orLandmark.unit = Landmark.orbitale;
        orLandmark.title = "Or - Orbitale";
        orLandmark.description = "Lowest point in the inferior margin of the orbit\n";
        landmarks.put(orLandmark.unit, orLandmark);

        Drawing pMsupPogLandmark = new Drawing();
        pMsupPogLandmark.unit = Landmark.PMsuprapogonion;
        pMsupPogLandmark.title = "PM - Supra Pogonion";
        pMsupPogLandmark.description = "Protuberance menti - point selected at the anterior border of symphysis between point B and pogonion where the curvature changes from concave to convex";
        landmarks.put(pMsupPogLandmark.unit, pMsupPogLandmark);

        Drawing nALandmark = new Drawing();
        nALandmark.unit = Landmark.softNasion;
        nALandmark.title = "Na' - Soft Tissue Nasion";
        nALandmark.description = "Point of deepest concavity of the soft tissue contour of the root of the nose.\n";
        landmarks.put(nALandmark.unit, nALandmark);

        Drawing snsLandmark = new Drawing();
        snsLandmark.unit = Landmark.PNS;
        snsLandmark.title = "PNS - Posterior Nasal Spine";
        snsLandmark.description = "Posterior spine of the palatine bone constituting the hard palate.\n";
        landmarks.put(snsLandmark.unit, snsLandmark);

        Drawing pogLandmark = new Drawing();
        pogLandmark.unit = Landmark.pogonion;
        pogLandmark.title = "Pog - Pogonion";
        pogLandmark.description = "Most anterior point of the bony chin in the median plane.\n";
        landmarks.put(pogLandmark.unit, pogLandmark);

        Drawing naLandmark = new Drawing();
        naLandmark.unit = Landmark.softPogonion;
        naLandmark.title = "Pog' - Soft Pogonion";
        naLandmark.description = "Most prominent point on the soft tissue contour of the chin.\n";
        landmarks.put(naLandmark.unit, naLandmark);

        Drawing ALandmark = new Drawing();
        ALandmark.unit = Landmark.pointA;
        ALandmark.title = "A - Point A";
        ALandmark.description = "(Subspinale) the point at the deepest midline concavity on the maxilla between the anterior nasal spine and prosthion";
        landmarks.put(ALandmark.unit, ALandmark);

        Drawing i4Landmark = new Drawing();
        i4Landmark.unit = Landmark.pointB;
        i4Landmark.title = "B - Point B";
        i4Landmark.description = "(Supramentale) the point at the deepest midline concavity on the mandibular symphysis between infradentale and pogonion";
        landmarks.put(i4Landmark.unit, i4Landmark);

        Drawing pointDLandmark = new Drawing();
        pointDLandmark.unit = Landmark.pointD;
        pointDLandmark.title ="D - Point D";
        pointDLandmark.description = "Anatomical dead center of the cross section of the symphysis of the mandible";
        landmarks.put(pointDLandmark.unit, pointDLandmark);

        Drawing pointJLandmark = new Drawing();
        pointJLandmark.unit = Landmark.pointJ;
        pointJLandmark.title = "J - Point J";
        pointJLandmark.description = "located at the deepest point of the curvature formed at the junction of the anterior portion of the ramus and the corpus of the mandible (or) by drawing a tangent through the most posterior point of arch on the anterior border of ramus. A second line is drawn parallel to mandibular plane along the alveolar crest of molar teeth. The angle that is formed by two lines is then bisected. The intersection of this bisector and the inner curvature of the mandible is point J";
        landmarks.put(pointJLandmark.unit, pointJLandmark);

        Drawing poLandmark = new Drawing();
        poLandmark.unit = Landmark.porionAnatomic;
        poLandmark.title = "Po - Anatomic Porion";
        poLandmark.description = "Superior point of the external auditory meatus\n";
        landmarks.put(poLandmark.unit, poLandmark);

        Drawing poMLandmark = new Drawing();
        poMLandmark.unit = Landmark.porionMachine;
        poMLandmark.title = "Po(m) - Machine Porion";
        poMLandmark.description = "Superior point of the external auditory meatus located by using ear rods of cephalostat.\n";
        landmarks.put(poMLandmark.unit, poMLandmark);

        Drawing ptmCLandmark = new Drawing();
        ptmCLandmark.unit = Landmark.ptm_cogs;
        ptmCLandmark.title = "Ptm(Cogs) - Pterygo Maxillary Fissure";
        ptmCLandmark.description = "Most posterior point on the anterior contour of the maxillary tuberosity";
        landmarks.put(ptmCLandmark.unit, ptmCLandmark);

        Drawing ptmLandmark = new Drawing();
        ptmLandmark.unit = Landmark.ptm;
        ptmLandmark.title = "Ptm - Pterygo Maxillary Fissure";
        ptmLandmark.description = "a bilateral teardrop shaped area of radiolucency , whose anterior shadow represents the posterior surfaces of the tuberosities of the maxilla; the landmark is taken where the two edges, front and back, appear to merge inferiorly";
        landmarks.put(ptmLandmark.unit, ptmLandmark);

        Drawing r1Landmark = new Drawing();
        r1Landmark.unit = Landmark.R1;
        r1Landmark.title ="R1";
        r1Landmark.description = "The deepest point on the curve of anterior border of ramus, one half the distance between the inferior and superior curves";
        landmarks.put(r1Landmark.unit, r1Landmark);

        Drawing r2Landmark = new Drawing();
        r2Landmark.unit = Landmark.R2;
        r2Landmark.title ="R2";
        r2Landmark.description = "A point located on the posterior border of the ramus of the mandible.\n";
        landmarks.put(r2Landmark.unit, r2Landmark);

        Drawing r3Landmark = new Drawing();
        r3Landmark.unit = Landmark.R3;
        r3Landmark.title ="R3";
        r3Landmark.description = "A point located at the center and most inferior aspect of the sigmoid notch of the ramus of the mandible.\n";
        landmarks.put(r3Landmark.unit, r3Landmark);

        Drawing r4Landmark = new Drawing();
        r4Landmark.unit = Landmark.R4;
        r4Landmark.title ="R4";
        r4Landmark.description = "A point on the lower border of the mandible, directly inferior to the center of the sigmoid notch of the ramus of the mandible.\n";
        landmarks.put(r4Landmark.unit, r4Landmark);

        Drawing sellaLandmark = new Drawing();
        sellaLandmark.unit = Landmark.sella;
        sellaLandmark.title = "S - Sella";
        sellaLandmark.description = "The point representing the midpoint of pituitary fossa (sella turcica); it is a constructed point in the median plane";
        landmarks.put(sellaLandmark.unit, sellaLandmark);

        Drawing seLandmark = new Drawing();
        seLandmark.unit = Landmark.sella_entrance;
        seLandmark.title = "Se - Sella Entrance";
        seLandmark.description = "midpoint of entrance to the sella - this point represents the midpoint of the line connecting the posterior clinoid process and the anterior opening of the sella turcica ; it is at the same level as the jugum sphenoidale and is independent of the depth of the sella (Schwartz)";
        landmarks.put(seLandmark.unit, seLandmark);

        Drawing pnLandmark = new Drawing();
        pnLandmark.unit = Landmark.tipOfNose;
        pnLandmark.title = "Pn - Pronasale";
        pnLandmark.description = "Anterior Most Point on Nose";
        landmarks.put(pnLandmark.unit, pnLandmark);

        Drawing lsLandmark = new Drawing();
        lsLandmark.unit = Landmark.tipOfUpperLip;
        lsLandmark.title = "Ls - labrale superius";
        lsLandmark.description = "Median point in the upper margin of the upper membranous lip(Anterior Most Point on Upper Lip)";
        landmarks.put(lsLandmark.unit, lsLandmark);

        Drawing liLandmark = new Drawing();
        liLandmark.unit = Landmark.tipOfLowerLip;
        liLandmark.title = "Li - labrale inferius";
        liLandmark.description = "Median point in the lower margin of the lower membranous lip(Anterior Most Point on Lower Lip)";
        landmarks.put(liLandmark.unit, liLandmark);

        Drawing xiLandmark = new Drawing();
        xiLandmark.unit = Landmark.Xi;
        xiLandmark.title ="Xi Point";
        xiLandmark.description = "Geometric center of the ramus";
        landmarks.put(xiLandmark.unit, xiLandmark);

        Drawing uLSulLandmark = new Drawing();
        uLSulLandmark.unit = Landmark.UpperLipSulcusPoint;
        uLSulLandmark.title ="Upper Lip Sulcus Point";
        uLSulLandmark.description = "For Superior sulcus depth - measured to a perpendicular to Frankfort and tangent to the vermilion border to the upper lip";
        landmarks.put(uLSulLandmark.unit, uLSulLandmark);

        Drawing pointA3mmLandmark = new Drawing();
        pointA3mmLandmark.unit = Landmark.pointA3mm;
        pointA3mmLandmark.title ="3mm Below Point A";
        pointA3mmLandmark.description = "For measuring basic upper lip thickness";
        landmarks.put(pointA3mmLandmark.unit, pointA3mmLandmark);

        Drawing labialPointOfUpperCentralLandmark = new Drawing();
        labialPointOfUpperCentralLandmark.unit = Landmark.labialPointOfUpperCentral;
        labialPointOfUpperCentralLandmark.title ="Labial surface Point of Upper Incisor";
        labialPointOfUpperCentralLandmark.description = "For measuring basic upper lip thickness";
        landmarks.put(labialPointOfUpperCentralLandmark.unit, labialPointOfUpperCentralLandmark);

        Drawing lLSLandmark = new Drawing();
        lLSLandmark.unit = Landmark.LowerLipSulcusPoint;
        lLSLandmark.title ="Lower Lip Sulcus Point";
        lLSLandmark.description = "measured at the point of greatest  incurvation between the vermilion border of the lower lip and the soft-tissue chin and is measured to the H line";
        landmarks.put(lLSLandmark.unit, lLSLandmark);

        //End points of the two lines for the line-to-line angle
        Drawing angleALandmark = new Drawing();
        // The four angle points carry a title only, with no description text.
        angleALandmark.unit = Landmark.angleA;
        angleALandmark.title ="Point A of Line 1";
        landmarks.put(angleALandmark.unit, angleALandmark);

        Drawing angleBLandmark = new Drawing();
        angleBLandmark.unit = Landmark.angleB;
        angleBLandmark.title ="Point B of Line 1";
        landmarks.put(angleBLandmark.unit, angleBLandmark);

        Drawing angleCLandmark = new Drawing();
        angleCLandmark.unit = Landmark.angleC;
        angleCLandmark.title ="Point C of Line 2";
        landmarks.put(angleCLandmark.unit, angleCLandmark);

        Drawing angleDLandmark = new Drawing();
        angleDLandmark.unit = Landmark.angleD;
        angleDLandmark.title ="Point D of Line 2";
        landmarks.put(angleDLandmark.unit, angleDLandmark);

        //For Simple Angle Measurement Tool
        Drawing anglePointALandmark = new Drawing();
        // These three points are free points for the simple angle tool and carry no description
        // text.
        anglePointALandmark.unit = Landmark.anglePointA;
        anglePointALandmark.title ="First Point";
        landmarks.put(anglePointALandmark.unit, anglePointALandmark);

        //For Simple Angle Measurement Tool
        Drawing anglePointBLandmark = new Drawing();
        anglePointBLandmark.unit = Landmark.anglePointB;
        anglePointBLandmark.title ="Second Point";
        landmarks.put(anglePointBLandmark.unit, anglePointBLandmark);

        //For Simple Angle Measurement Tool
        Drawing anglePointCLandmark = new Drawing();
        anglePointCLandmark.unit = Landmark.anglePointC;
        anglePointCLandmark.title ="Third Point";
        landmarks.put(anglePointCLandmark.unit, anglePointCLandmark);

        Drawing mLandmark = new Drawing();
        mLandmark.unit = Landmark.M_CenterOfAnteriorMaxilla;
        mLandmark.title ="M - Center of Anterior Maxilla";
        mLandmark.description = "Center of the largest circle that is tangent to the internal inferior, anterior and posterior surfaces of premaxilla\n";
        // Set explicitly for this landmark, but the reset loop at the end of this method sets
        // scale to 0 for every entry.
        mLandmark.scale = 30d;
        landmarks.put(mLandmark.unit, mLandmark);

        Drawing gLandmark = new Drawing();
        gLandmark.unit = Landmark.G_CenterOfSymphysis;
        gLandmark.title = "G - Center of Symphysis";
        gLandmark.description = "Center of the largest circle that is tangent to the internal inferior, anterior and posterior surfaces of mandibular symphysis\n";
        gLandmark.scale = 35d;
        landmarks.put(gLandmark.unit, gLandmark);

        //Calibration Landmark
        Drawing calibrationStartLandmark = new Drawing();
        calibrationStartLandmark.unit = Landmark.calibrationStart;
        calibrationStartLandmark.title = "Starting Point of Known Distance";
        calibrationStartLandmark.description = "Usually marked on ruler marking embedded in the cephalostat";
        landmarks.put(calibrationStartLandmark.unit, calibrationStartLandmark);

        //Calibration Landmark
        Drawing calibrationEndLandmark = new Drawing();
        calibrationEndLandmark.unit = Landmark.calibrationEnd;
        calibrationEndLandmark.title = "Ending Point of Known Distance";
        calibrationEndLandmark.description = "Usually marked on ruler marking embedded in the cephalostat";
        // This calibration pair is what computeCalibrationFactor measures between. Both keys must
        // stay in the map for calibration and updateAnalyses to work.
        landmarks.put(calibrationEndLandmark.unit, calibrationEndLandmark);

        //Every landmark starts locked at the origin with no scale
        Iterator it = landmarks.entrySet().iterator();
        // Applies to every entry regardless of what was set above, so all landmarks begin locked
        // at (0,0) with scale 0 until they are placed.
        while (it.hasNext()) {
            Map.Entry<Landmark, Drawing> landmarkItem = (Map.Entry)it.next();
            landmarkItem.getValue().locked = true;
            landmarkItem.getValue().point  = new Point(0,0);
            landmarkItem.getValue().scale = 0d;
            Log.d("LMName:",landmarkItem.getValue().title);
        }

    }

    /**
     * Returns the age in years rounded to one decimal, for example years "12" and months "6" give
     * "12.5". The value falls back to 18 when no year count is set.
     */
    public String getFormattedAge() {
        double years = 0;
        double months = 0;
        double age = 18d;
        // Empty strings count as 0. A null years or months field, or non-numeric text, throws here
        // instead.
        if (!this.years.equals("")) {
            years = Double.valueOf(this.years);
        }
        if (!this.months.equals("")) {
            months = Double.valueOf(this.months);
            // Months become a fraction of a year. For example, "6" gives 0.5.
            months = months / 12d;
        }
        // A zero or empty year count means no age was given, so 18 is used and any months value is
        // ignored.
        if (years == 0) {
            age = 18d;
        }
        else {
            age = years + months;
        }

        return String.valueOf(GeometryUtil.roundTo(age, 1));
    }

    /**
     * Recomputes every selected measurement in insertion order. For the known-distance analysis it
     * also ties the guide line to the calibration landmarks and refreshes the calibration factor.
     */
    public void updateAnalyses() {
        // This does nothing until an analysis set has been assigned.
        if (this.analyses == null) return;
        Iterator it = this.analyses.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<MeasurementType, Analysis> analysisItem = (Map.Entry)it.next();
            Analysis m = analysisItem.getValue();
            // Each measurement is recomputed against this whole analysis, so landmarks should be
            // positioned before this is called.
            m.compute(this);
            if (analysisItem.getKey() == MeasurementType.KnownDistance) {
                //The known distance line follows the calibration landmarks
                m.guideLines.get(PlaneType.KnownDistance).start = this.landmarks.get(Landmark.calibrationStart).point;
                m.guideLines.get(PlaneType.KnownDistance).end = this.landmarks.get(Landmark.calibrationEnd).point;
                // Recalculated on every update, so the factor always matches the current
                // calibration points after compute().
                computeCalibrationFactor();
                if (this.activeLandmarks != null && this.activeLandmarks.containsKey(Landmark.calibrationEnd)) {
                    computeCalibrationFactor();
                    Log.d("oneceph", "Calibration if loop pass");
                } 
            }
        }
    }

    /**
     * Converts image distances to real units by dividing the entered known length by the on-screen
     * distance between calibrationStart and calibrationEnd. The result is stored in
     * calibrationFactor.
     */
    public void computeCalibrationFactor() {
        // With no known length entered, measurements stay in raw image units (factor 1).
        if (this.calibrationLength.equals("")) {
            this.calibrationFactor = 1;
            return;
        } 
        // This parse is outside the try block. A non-numeric calibrationLength throws
        // NumberFormatException to the caller, and the factor keeps its old value.
        double c = Double.valueOf(this.calibrationLength);
        double a = 1;
        try {
            double b = GeometryUtil.distance(this.landmarks.get(Landmark.calibrationStart).point, this.landmarks.get(Landmark.calibrationEnd).point);
            // Millimetres per image unit. For example, a known length of 10 with the two
            // calibration points 200 apart gives 10 / 200 = 0.05. Double division does not throw,
            // so points placed on top of each other give Infinity, or NaN when the length is also
            // 0, and that value is stored.
            a = c / b;

            Log.d("oneceph", "Calibration Factor (c) => " + c);
            Log.d("oneceph", "Calibration Factor (y) => " + b);
            Log.d("oneceph", "Calibration Factor (x) => " + a);
            
        } catch (Exception e) {
            Log.d("oneceph", "Calibration Factor Exception => " + e.toString());
        }
        // This is the only place calibrationFactor is changed from its default. If the distance
        // computation throws, the factor falls back to 1 (unscaled) rather than keeping the
        // previous value.
        this.calibrationFactor = a;
        // The factor is also written as text into the shared KnownDistance measurement definition
        // so it can be displayed. This needs definitions to be set before calibration is computed.
        this.definitions.measurements.get(MeasurementType.KnownDistance).value = String.valueOf(a);
    }
}
