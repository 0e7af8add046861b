/*
 * Defines the named landmarks, planes, screen states, analysis kinds and measurement kinds used
 * across the app, and holds one map from measurement kind to its Analysis for a single tracing.
 * initMeasurements builds that map by calling each analysis builder in turn with the shared map
 * and tracing, then attaches help texts. loadStoredKeys needs the map to exist, because it looks
 * up saved favorites in it and marks them visible. loadReferenceValues rebuilds the static norm
 * lists in CogsMeasures. applyCalibration loads age-based Ricketts norms before asking the tracing
 * to recompute its analyses.
 */
package in.co.garrorex.oneceph;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class CephDefinitions {
    /**
     * Shared tracing handed to every builder in initMeasurements and read again by
     * applyCalibration for the age and the recomputation.
     */
    public CephAnalysis tracing;
    /**
     * Stays null until loadStoredKeys runs, and is still null afterwards whenever the preferences
     * return no favorites.
     */
    public Set<String> storedKeys;

    /**
     * Only stores the tracing; measurements remains null until initMeasurements is called.
     */
    public CephDefinitions(CephAnalysis tracing) {
        this.tracing = tracing;
    }

    /**
     * Besides anatomical and soft-tissue points, the constants include a none value, the
     * calibrationStart and calibrationEnd markers and the angle/anglePoint helpers, so not every
     * constant is a traced anatomical point.
     */
    public enum Landmark {
        none, sella, nasion, pogonion, articulare, pointA, pointB, ANS, PNS, gonion, menton, antPointTangentToMandible,
        postPointTangentToMandible, incisalPointOfUpperCentral, incisalPointOfLowerCentral, occlusalPointOfUpperMolar,
        occlusalPointOfLowerMolar, apicalPointOfUpperCentral, apicalPointOfLowerCentral,
        pointJ, antUpperCentral, antLowerCentral, gnathion, gnathionConstructed, basion, PMsuprapogonion,
        tipOfNose, tipOfUpperLip, tipOfLowerLip, softPogonion, distalPointOnUpper6,
        ptm, ptm_cogs, porionAnatomic, porionMachine, orbitale, R1, R3, R2, R4, DC, Xi, condylion, midS, occlusalPointOfUpperPremolar,
        pointD, angleA, angleB, angleC, angleD, anglePointA, anglePointB, anglePointC, calibrationStart, calibrationEnd,
        BaseOfNoseTangent_AnteriorPoint, subnasale, UpperLipTangent_InferiorPoint, UpperPharynx_SoftPalate, UpperPharynx_PharyngealWall,
        LowerPharynx_Tongue, LowerPharynx_PharyngealWall, softNasion, sella_entrance, UpperLipSulcusPoint,
        pointA3mm, labialPointOfUpperCentral, LowerLipSulcusPoint,
        M_CenterOfAnteriorMaxilla, G_CenterOfSymphysis
    }

    public enum PlaneType {
        KnownDistance, FH, MPTweed, SN, NA, N_LI, NB, UI, LI, OP, MP, ND, OPSteiner, MPSteiner, SLine_Steiner, ULipToS,
        LLipToS, UINA, LINB, PogNB, BaN,
        FacialAxis, NPog,
        GoGn, R1, R2, R3, R4, XiANS, XiPM, XiTop, XiPosterior, XiBottom, XiAnterior,
        XiTopLeftBottomRight, XiTopRightBottomLeft, XiDC, ANSPNS, A_N_Pog, APog,
        LI_APog, EPlane, LLip_NoseChin, PTV, UpperMolarPTV, HPlane, ArPtm, PtmN, NPerpToHP, NPerpToA, NPerpToB,
        NPerpToPog, NPerpToANS, NPerpToPNS, NPerpToGn,
        PNS_HP, Upper6toNF, Upper1toNF, Lower1toMP, Lower6toMP, PNSANS_HP,
        ArGo, GoPg, B_MP,
        ANS_HP, Pg_MP, UpperOP, LowerOP, AonOPMean, BonOPMean, OPMean,
        BaseOfNoseTangent, UpperLipTangent, NPerpFH, ANPerp_FH, CoPointA, CoGn, ANSMe, MPDown, PgNPerp_FH, U1toAPerp_FH, APerpFH,
        UpperPharynx, LowerPharynx, GoMe, SAr, NMe, SGo, UI_NPg, NPg, LI_NPg, GoN,
        AB, SGn, UI_APog, SoftNPog, NSe, MPSchwarz, PalataPlaneSchwarz, RamusPlane_Schwarz,
        BaPointA, BaGn,
        CentroidFCHorizontal, CentroidFCVertical, CentroidUCHorizontal, CentroidUCVertical,
        CentroidLCHorizontal, CentroidLCVertical, InnerProfilePlane, OuterProfilePlane, H_Line, tipUpperLipPerpFH, tipNose_tipUpperLipPerpFH, SuperiorSulcus_tipUpperLipPerpFH,
        UpperLipSulcusPoint_HLine, SoftChinAtSupraPogonion, PointA3mm_Subnasale, UI_tipUpperLip, InferiorSulcusPoint_HLine, tipLowerLip_HLine,
        PointA_NPog, CoPointB, AonCoPointB, SM_Yen, ULipToE, LLipToE, MG_Yen
    }

    public enum ScreenState {
        Start, FileOpenNoPatientInfoNoCalibration, FileOpenNoCalibration, FileOpen, Analysis, Results, ParameterHelp, LandmarkHelp, Help, Wizard
    }

    /**
     * Alongside the named analyses, Calibration, Favorites and NONE are also values, so code that
     * switches on this type sees those cases as well.
     */
    public enum AnalysisType {
        Calibration, Beta, Bjork, COGS, Down, Holdaway, Jarabak, McNamara, Quadrilateral,
        Rickett, Steiner, Tweed, Wit, Favorites, Schwarz, CephaloMorphic, Yen, Eastman, WilliamsBasic, NONE;
    }


    /**
     * The same clinical measure appears under suffixed names such as SNA, SNA_Eastman and
     * SNA_WilliamBasic, which gives each analysis its own key and therefore its own entry in the
     * measurements map.
     */
    public enum MeasurementType {
        KnownDistance, FMA, SNA, ANB, SNB, SNA_Eastman, SNB_Eastman, ANB_Eastman, IMPA, FMIA, SND, SNOP, SNMP, UINA_Angular, UINA_Linear, LINB_Angular, LINB_Linear,
        IIA_Steiner, ULIP_Steiner, LLIP_Steiner,
        PogNB,SNA_WilliamBasic,ANB_WilliamBasic,
        SNB_WilliamBasic, YAxis_WilliamBasic,SNMP_WilliamBasic,UINA_Angular_WilliamBasic,UINA_Linear_WilliamBasic,LINB_Angular_WilliamBasic,LINB_Linear_WilliamBasic,
        IIA_WilliamBasic, ULIP_WilliamBasic, LLIP_WilliamBasic, PogNB_WilliamBasic,
        Wits_WilliamBasic, LIAPog_WilliamBasic,
        FacialAxisAngle, FacialAngle, MPA, MPA_Rickett, FacialTaperAngle, LowerFaceHeightAngle, MandibularArcAngle, PalatalPlaneAngleRickett, MaxillaryConvexity,
        LowerIncisorProtrusion_Linear, LowerIncisorProtrusion_Angular, LowerLipProtrusion, IIA_Rickett, UpperMolarPosition, ArN,
        ArPtm, PtmN, NAPog, NA_HP, NB_HP, NPog_HP, NANS_HP, ANSGn_HP, NPNS_HP, MP_HP, Upper1toNF, Lower1toMP, Upper6toNF, Lower6toMP, PNSANS_HP,
        ArGo_Linear, GoPg, BPg_MP, ArGoGn,
        UpperOP_HP, LowerOP_HP, Upper1toNF_Angular, Lower1toMP_Angular, Upper1toNF_Eastman, Lower1toMP_Eastman, ABonOP_Mean,
        NasoLabialAngle, UpperLipCant,
        ANPerp_FH, CoPointA, CoGn, MxMdDifferential, ANSME_LAFH, FacialAxisAngle_McNamara,
        MandPlaneAngle_Down, PgNPerp_FH, Upper1toPointAPerp_FH, LowerIncisor_APog, UpperPharynx, LowerPharynx,
        NSAr_Angle, SArGo_Angle, ArGoMe_Angle, SumOfAngles, ArGoN_Angle, NGoMe_Angle, SN_Linear, SAr_Linear, GoGn_Linear, GoGn_SN_Ratio, SAr_ArGo_Ratio,
        NMe_Linear, SGo_Linear, PFH_AFH_Ratio, UISN_Angular, UI_NPg_Linear, LI_NPg_Linear,
        ArGo_COGS,
        //Down's analyses
        FacialAngle_Down, NAPog_Down, ABPlane_Down, MPA_Down, FMPA_Eastman, YAxis, OPCant_Down, IIA_Down, LI_OP_Down, LI_MP_Down, UpperIncisorProtrusion,
        //Holdaway analyses
        FacialAngle_Holdaway, SkeletalProfileConvexity_Holdaway, HAngle_Holdaway, NoseProminence_Holdaway, SuperiorSulcusDepth_Holdaway,
        SoftTissueChinThickness_Holdaway, BasicUpperLipThickness_Holdaway, UpperLipStrain_Holdaway, UpperLipSulcusDepth_Holdaway,
        LowerLipToHLine_Holdaway, InferiorSulcusToHLine_Holdaway,
        NSe, MandLength_Schwarz, MaxLength_Schwarz, RamusLength_Schwarz, BasalPlaneAngle, CephaloMorphicTriangles, BetaAngle, Wits, YenAngle, SN_ANSPNS,
        MaxillaryRotation_Eastman, MaxillaryRotation, SNLI_Eastman, BasalPlaneAngle_Eastman, Upper1toNF_Angular_Eastman, Lower1toMP_Angular_Eastman
    }

    /**
     * LinkedHashMap iterates in insertion order, so the order of builder calls in initMeasurements
     * sets the order of entries. If a later builder puts a key that is already present, it
     * replaces the value but keeps the key's original position.
     */
    public LinkedHashMap<MeasurementType, Analysis> measurements;
    /**
     * Each call builds a fresh map, which discards visible flags set earlier, so loadStoredKeys
     * has to run again after any rebuild.
     */
    void initMeasurements() {
        measurements = new LinkedHashMap<>();
        // Calibration entries are added first, so they come first when the map is iterated.
        CalibrationReportBuilder.buildCalibrationSection(measurements, tracing);
        CephAnalysisDefinitions.addStandardAnalyses(measurements, tracing);
        BetaAnalysisBuilder.populate(this.measurements, this.tracing);
        AnalysisFactory.buildAnalyses(this.measurements, this.tracing);
        AnalysisBuilder.populateAnalyses(this.measurements, this.tracing);
        HoldawayAnalyses.populate(measurements, tracing);
        McNamaraAnalysisBuilder.buildMcNamaraAnalyses(measurements, tracing);
        SteinerAnalysisBuilder.addAnalyses(measurements, tracing);
        AnalysisDefinitions.buildAnalyses(measurements, tracing);
        TweedAnalysisBuilder.populate(measurements, tracing);
        SchwarzAnalysisBuilder.populate(measurements, tracing);
        CephaloMorphicReportBuilder.buildCephaloMorphicSection(measurements, tracing);
        WitsAnalysisBuilder.populate(measurements, tracing);
        YenAnalysisBuilder.populate(measurements, tracing);
        CephAnalysisCatalog.populateEastmanAnalyses(measurements, tracing);
        WilliamsAnalyses.addWilliamsBasicAnalyses(measurements, tracing);
        // Runs after every builder and receives this object rather than the map.
        CephHelpTexts.setHelpTexts(this);
    }

    public void loadStoredKeys(Context ctx) {
        // A new AppPreferences is created on each call; the favorites come from the given Context.
        AppPreferences ap = new AppPreferences();
        this.storedKeys = ap.getFavorites(ctx);
        // A null set exits early and leaves every visibility flag unchanged, while an empty set
        // simply skips the loop.
        if(storedKeys == null) return;
        for(String k : storedKeys) {
            // Enum.valueOf throws IllegalArgumentException if a stored favorite no longer matches
            // a MeasurementType constant, so renaming or removing a constant breaks loading of
            // older preferences.
            MeasurementType type = Enum.valueOf(MeasurementType.class, k);
            // Every stored key needs an entry added by some builder; if get returns null, the
            // field access throws, and it also throws if initMeasurements has not run.
            measurements.get(type).visible = true;
        }
    }

    /**
     * Assigns new lists on each call instead of appending to the old ones, so calling it twice
     * never doubles the 23 entries.
     */
    public void loadReferenceValues() {
        // maleNorms and femaleNorms are filled pairwise: entry i in one list matches entry
        // i in the other, so both must keep the same length and order (23 entries each).
        CogsMeasures.maleNorms = new ArrayList<>();
        CogsMeasures.femaleNorms = new ArrayList<>();

        // Reference norms, shown as mean ± deviation
        CogsMeasures.maleNorms.add("37.1" + " ± " + "2.8");
        CogsMeasures.maleNorms.add("52.8" + " ± " + "4.1");
        CogsMeasures.maleNorms.add("3.9" + " ± " + "6.4");
        CogsMeasures.maleNorms.add("0.0" + " ± " + "3.7");
        CogsMeasures.maleNorms.add("-5.3" + " ± " + "6.7");
        CogsMeasures.maleNorms.add("-4.3" + " ± " + "8.5");
        CogsMeasures.maleNorms.add("54.7" + " ± " + "3.2");
        CogsMeasures.maleNorms.add("68.6" + " ± " + "3.8");
        CogsMeasures.maleNorms.add("53.9" + " ± " + "1.7");
        CogsMeasures.maleNorms.add("23" + " ± " + "5.9");
        CogsMeasures.maleNorms.add("30.5" + " ± " + "2.1");
        CogsMeasures.maleNorms.add("45" + " ± " + "2.1");

        // Blank lines split each list into groups of 12, 5 and 6 entries, and femaleNorms follows
        // the same grouping.
        CogsMeasures.maleNorms.add("26.2" + " ± " + "2.0");
        CogsMeasures.maleNorms.add("35.6" + " ± " + "2.6");
        CogsMeasures.maleNorms.add("57.7" + " ± " + "2.5");
        CogsMeasures.maleNorms.add("52" + " ± " + "4.2");
        CogsMeasures.maleNorms.add("83.7" + " ± " + "4.7");


        CogsMeasures.maleNorms.add("8.9" + " ± " + "1.7");
        CogsMeasures.maleNorms.add("119.1" + " ± " + "6.5");
        CogsMeasures.maleNorms.add("6.2" + " ± " + "5.1");
        CogsMeasures.maleNorms.add("-1.1" + " ± " + "2.0");
        CogsMeasures.maleNorms.add("111.0" + " ± " + "4.7");
        CogsMeasures.maleNorms.add("95.9" + " ± " + "5.2");


        // Index 0 of this list lines up with index 0 of maleNorms, so inserting or removing a line
        // in only one list shifts every later pairing.
        CogsMeasures.femaleNorms.add("32.8" + " ± " + "1.9");
        CogsMeasures.femaleNorms.add("50.9" + " ± " + "3.0");
        CogsMeasures.femaleNorms.add("2.6" + " ± " + "5.1");
        CogsMeasures.femaleNorms.add("-2.0" + " ± " + "3.7");
        CogsMeasures.femaleNorms.add("-6.9" + " ± " + "4.3");
        CogsMeasures.femaleNorms.add("-8.5" + " ± " + "5.1");
        CogsMeasures.femaleNorms.add("50.0" + " ± " + "2.4");
        CogsMeasures.femaleNorms.add("61.3" + " ± " + "3.3");
        CogsMeasures.femaleNorms.add("50.6" + " ± " + "2.2");
        CogsMeasures.femaleNorms.add("24.2" + " ± " + "5.0");
        CogsMeasures.femaleNorms.add("27.5" + " ± " + "1.7");
        CogsMeasures.femaleNorms.add("40.8" + " ± " + "1.8");

        CogsMeasures.femaleNorms.add("23.0" + " ± " + "1.3");
        CogsMeasures.femaleNorms.add("32.1" + " ± " + "1.9");
        CogsMeasures.femaleNorms.add("52.6" + " ± " + "3.5");
        CogsMeasures.femaleNorms.add("46.8" + " ± " + "2.5");
        CogsMeasures.femaleNorms.add("74.3" + " ± " + "5.8");

        CogsMeasures.femaleNorms.add("7.2" + " ± " + "1.9");
        CogsMeasures.femaleNorms.add("120.0" + " ± " + "6.9");
        CogsMeasures.femaleNorms.add("7.1" + " ± " + "2.5");
        // The values are kept as text and never parsed here, so "2.50" is shown with its trailing
        // zero.
        CogsMeasures.femaleNorms.add("-0.4" + " ± " + "2.50");
        CogsMeasures.femaleNorms.add("112.5" + " ± " + "5.3");
        CogsMeasures.femaleNorms.add("95.9" + " ± " + "5.7");
    }

    /**
     * Call this after the patient age or the calibration changes, because it reloads the norms and
     * then recomputes every analysis on the tracing.
     */
    public void applyCalibration() {
        double age;
        // A missing or non-numeric age from tracing.getFormattedAge() falls back to 18, so
        // norms are always loaded before analyses are updated.
        try { age = Double.valueOf(tracing.getFormattedAge()); } catch(Exception e) { age = 18; }
        // The age is passed as a double, e.g. a formatted age of "12" becomes 12.0, and the
        // fallback gives 18.0.
        RickettsMeasures.loadNorms(age);
        // Any exception from updateAnalyses is caught and dropped, so the method returns normally
        // and the caller gets no sign that the recomputation stopped partway.
        try {
            tracing.updateAnalyses();
        } catch(Exception e) {

        }
    }

}
