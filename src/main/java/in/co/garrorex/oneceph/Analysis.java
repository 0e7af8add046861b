/*
 * Holds one cephalometric measurement and fills it by dispatch: computeByType switches on the type
 * field and passes the tracing and this object to a static method in one of the measure classes,
 * which writes the result back into this object's public fields. The Holdaway methods in this
 * document show the pattern: they set value and normRange and move the start and end points of
 * entries already present in guideLines. A caller must therefore set type and fill guideLines with
 * every plane the chosen method touches before calling compute.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * There is no explicit constructor, so every reference field starts as null and visible starts as
 * false until a caller assigns them.
 */
public class Analysis {
    public boolean visible;
    /**
     * Selects the branch in computeByType; a null type makes the switch throw
     * NullPointerException, and a type with no case reaches default and leaves the object as it
     * was.
     */
    public CephDefinitions.MeasurementType type;
    public String label;
    /**
     * Result text written by the measure method; in the Holdaway methods it is Double.toString of
     * the rounded number plus a unit suffix, for example "7.5°" or "2.5mm", and it stays null
     * until a compute writes it.
     */
    public String value;
    public String analysisName;
    /**
     * Reference range text stored next to value; each Holdaway method sets it to a fixed string
     * literal that does not depend on the tracing.
     */
    public String normRange;
    public String helpText;
    public String description;

    /**
     * Plane-keyed guideline lines that the measure methods reposition; the Holdaway methods call
     * get and then assign start and end, so each plane they use must already be a key, otherwise
     * get returns null and the assignment throws NullPointerException. LinkedHashMap keeps keys in
     * insertion order for any code that iterates it.
     */
    public LinkedHashMap<CephDefinitions.PlaneType, AnnotationLine> guideLines;
    /**
     * Landmark-keyed drawings for this measurement, kept in insertion order; the Holdaway methods
     * read landmark positions from the tracing argument rather than from this map.
     */
    public LinkedHashMap<CephDefinitions.Landmark, Drawing> landmarks;

    /**
     * Public entry point that only forwards to computeByType, so both calls give the same result.
     */
    public void compute(CephAnalysis tracing) {
        computeByType(tracing);
    }

    /**
     * Routes on type to exactly one static measure method, handing it the tracing to read
     * landmarks from and this object to write into. Every case ends with break, so there is no
     * fall-through and a single method runs per call.
     */
    public void computeByType(CephAnalysis tracing) {
        switch (type) {
            // Plain names such as SNA, SNB and ANB go to SteinerMeasures, while suffixed variants
            // such as SNA_Eastman and SNA_WilliamBasic go to CephMeasures and WilliamsMeasures.
            // Each variant is therefore computed by its own method, and editing one leaves the
            // others unchanged.
            case SNA: SteinerMeasures.measureSnaAngleSteiner(tracing, this);break;
            case SNB: SteinerMeasures.measureSnbAngleSteiner(tracing, this);break;
            case SNOP: SteinerMeasures.measureOcclusalPlaneAngleSteiner(tracing, this);break;
            case SNMP: SteinerMeasures.measureMandibularPlaneAngleSteiner(tracing, this);break;
            case ANB: SteinerMeasures.measureSnaSnbAngles(tracing, this);break;
            // IMPA, FMIA and FMA share DentalAngleAnalysis, while BetaAngle is handled by its own
            // CoPointBAngleMeasure class.
            case IMPA: DentalAngleAnalysis.measureMpLowerIncisorAngle(tracing, this); break;
            case FMIA: DentalAngleAnalysis.measureFhLowerIncisorAngle(tracing, this); break;
            case BetaAngle: CoPointBAngleMeasure.computeCoPointBAngle(tracing, this); break;
            case FMA: DentalAngleAnalysis.measureFhMpTweedAngle(tracing, this); break;
            case UINA_Angular: SteinerMeasures.measureUpperIncisorToNaLineAngle(tracing, this); break;
            case UINA_Linear: SteinerMeasures.measureUpperIncisorToNaLineDistance(tracing, this); break;
            case LINB_Angular: SteinerMeasures.measureLowerIncisorToNbAngle(tracing, this); break;
            case LINB_Linear: SteinerMeasures.measureLowerIncisorToNbDistance(tracing, this); break;
            case PogNB: SteinerMeasures.measurePogonionToNbDistance(tracing, this); break;
            case SND: SteinerMeasures.measureSndAngleSteiner(tracing, this); break;
            case IIA_Steiner: SteinerMeasures.measureInterincisorialAngle(tracing, this); break;
            case ULIP_Steiner: SteinerMeasures.measureUpperLipToSLine(tracing, this); break;
            case LLIP_Steiner: SteinerMeasures.measureLowerLipToSLine(tracing, this); break;
            // Every case from FacialAngle through UpperMolarPosition calls RickettsMeasures;
            // FacialAngle_Down and IIA_Down further down are separate entries that call
            // Measurements instead.
            case FacialAngle: RickettsMeasures.computeFacialAngle(tracing, this); break;
            case MPA_Rickett: RickettsMeasures.computeFhGoGnAngle(tracing, this); break;
            case IIA_Rickett: RickettsMeasures.computeInterincisalAngle(tracing, this); break;
            case FacialAxisAngle: RickettsMeasures.computeFacialAxisAngle(tracing, this); break;
            case FacialTaperAngle: RickettsMeasures.computeConvexityAngle(tracing, this); break;
            case LowerFaceHeightAngle: RickettsMeasures.computeAnsPmAngle(tracing, this); break;
            case MandibularArcAngle: RickettsMeasures.computeXiDcAngle(tracing, this); break;
            case PalatalPlaneAngleRickett: RickettsMeasures.computePalatalPlaneAngle(tracing, this); break;
            case MaxillaryConvexity: RickettsMeasures.computeANPogDistance(tracing, this); break;
            case LowerIncisorProtrusion_Linear: RickettsMeasures.computeAPogDistance(tracing, this); break;
            case LowerIncisorProtrusion_Angular: RickettsMeasures.computeLowerIncisorAngle(tracing, this); break;
            case LowerLipProtrusion: RickettsMeasures.computeLowerLipToEPlane(tracing, this); break;
            case UpperMolarPosition: RickettsMeasures.computePtvDistance(tracing, this); break;

            // Wits, ABonOP_Mean and Wits_WilliamBasic reach three different methods
            // (WitsAppraisal.computeWits, CogsMeasures.measureWits and
            // WilliamsMeasures.measureWits), so a change to one does not carry over to the others.
            case Wits: WitsAppraisal.computeWits(tracing, this); break;

            // From NAPog through MP_HP every case calls CogsMeasures; the method names here do not
            // always match the case names, so check the called method rather than the label when
            // tracing a value.
            case NAPog: CogsMeasures.measureConvexity(tracing, this); break;
            case ArN: CogsMeasures.measureArPtmDistance(tracing, this); break;
            case ArPtm: CogsMeasures.measureArPtmAngle(tracing, this); break;
            case PtmN: CogsMeasures.measurePtmN(tracing, this);break;
            case NA_HP: CogsMeasures.measureNPerpToA(tracing, this); break;
            case NANS_HP: CogsMeasures.measureNPerpToAns(tracing, this); break;
            case ANSGn_HP: CogsMeasures.measureAnsGnPerp(tracing, this); break;
            case Upper1toNF: CogsMeasures.measureUpperIncisorToNf(tracing, this); break;
            case Lower1toMP: CogsMeasures.measureLowerIncisorToMp(tracing, this); break;
            case Upper6toNF: CogsMeasures.measureUpperMolarToNf(tracing, this); break;
            case Lower6toMP: CogsMeasures.measureLowerMolarToMp(tracing, this); break;
            case UpperOP_HP: CogsMeasures.measureUpperOcclusalPlane(tracing, this); break;
            case LowerOP_HP: CogsMeasures.measureLowerOcclusalPlane(tracing, this); break;
            case ABonOP_Mean: CogsMeasures.measureWits(tracing, this); break;
            case ArGo_COGS: CogsMeasures.measureArticulareGonion(tracing, this); break;
            case GoPg: CogsMeasures.measureGoPg(tracing, this); break;
            case ArGoGn: CogsMeasures.measureGonionAngle(tracing, this); break;
            case PNSANS_HP: CogsMeasures.measureAnsPnsHp(tracing, this); break;
            case NPNS_HP: CogsMeasures.measurePnsHp(tracing, this); break;
            case Upper1toNF_Angular: CogsMeasures.measureUpperIncisorAngle(tracing, this); break;
            case Lower1toMP_Angular: CogsMeasures.measureLowerIncisorAngle(tracing, this); break;
            case BPg_MP: CogsMeasures.measureMandibularAngle(tracing, this); break;
            case NPog_HP: CogsMeasures.measureNPerpToPog(tracing, this); break;
            case NB_HP: CogsMeasures.measureNPerpToB(tracing, this); break;
            case MP_HP: CogsMeasures.measureMandibularPlaneAngle(tracing, this); break;

            // This block mostly calls CephNorms; YAxis is the one entry in it that calls
            // Measurements.computeSellaGnathionAngle instead.
            case UpperPharynx: CephNorms.measureUpperPharynx(tracing, this); break;
            case LowerPharynx: CephNorms.measureLowerPharynx(tracing, this); break;
            case NasoLabialAngle: CephNorms.measureNasoLabialAngle(tracing, this); break;
            case UpperLipCant: CephNorms.measureUpperLipAngle(tracing, this); break;
            case ANPerp_FH: CephNorms.measureNasionPerp(tracing, this); break;
            case CoPointA: CephNorms.measureCoPointA(tracing, this); break;
            case CoGn: CephNorms.measureCoGn(tracing, this); break;
            case YAxis: Measurements.computeSellaGnathionAngle(tracing, this); break;
            case FacialAxisAngle_McNamara: CephNorms.measureFacialAxis(tracing, this); break;
            case ANSME_LAFH: CephNorms.measureAnsMenton(tracing, this); break;
            case MandPlaneAngle_Down: CephNorms.measureMandibularPlane(tracing, this); break;
            case MxMdDifferential: CephNorms.measureMxMdDifferential(tracing, this); break;
            case PgNPerp_FH: CephNorms.measurePgNPerp(tracing, this); break;
            case Upper1toPointAPerp_FH: CephNorms.measureU1ToAPerp(tracing, this); break;
            case LowerIncisor_APog: CephNorms.measureAPogonion(tracing, this); break;

            // The _Down cases and UpperIncisorProtrusion call Measurements, the same class that
            // YAxis uses above.
            case FacialAngle_Down: Measurements.computeFacialAngle(tracing, this); break;
            case IIA_Down: Measurements.computeInterincisalAngle(tracing, this); break;
            case MPA_Down: Measurements.computeFrankfortMandibularAngle(tracing, this); break;
            case ABPlane_Down: Measurements.computeAbPlaneAngle(tracing, this); break;
            case OPCant_Down: Measurements.computeFrankfortOcclusalAngle(tracing, this); break;
            case LI_MP_Down: Measurements.computeLowerIncisorMandibularAngle(tracing, this); break;
            case LI_OP_Down: Measurements.computeOcclusalPlaneIncisorAngle(tracing, this); break;
            case NAPog_Down: Measurements.computeConvexityAngle(tracing, this); break;
            case UpperIncisorProtrusion: Measurements.computeUpperIncisorToAPogDistance(tracing, this); break;

            // The first six cases call SchwarzMeasures; from GoGn_SN_Ratio onward, ratios, linear
            // lengths and angles all call BjorkMeasures.
            case NSe: SchwarzMeasures.measureNSe(tracing, this); break;
            case MaxillaryRotation: SchwarzMeasures.measureMaxillaryRotation(tracing, this); break;
            case MandLength_Schwarz: SchwarzMeasures.measureMandLength(tracing, this); break;
            case MaxLength_Schwarz: SchwarzMeasures.measureMaxLength(tracing, this); break;
            case RamusLength_Schwarz: SchwarzMeasures.measureRamusLength(tracing, this); break;
            case BasalPlaneAngle: SchwarzMeasures.measureBasalPlaneAngle(tracing, this); break;
            case GoGn_SN_Ratio: BjorkMeasures.measureGoGnToSnRatio(tracing, this); break;
            case SAr_ArGo_Ratio: BjorkMeasures.measureArGoToSArRatio(tracing, this); break;
            case PFH_AFH_Ratio: BjorkMeasures.measureAntPostRatio(tracing, this); break;
            case SN_Linear: BjorkMeasures.measureSellaNasion(tracing, this); break;
            case SAr_Linear: BjorkMeasures.measureSArticulareLength(tracing, this); break;
            case ArGo_Linear: BjorkMeasures.measureArGoLength(tracing, this); break;
            case NMe_Linear: BjorkMeasures.measureNasionMentonLength(tracing, this); break;
            case GoGn_Linear: BjorkMeasures.measureGoGnLength(tracing, this); break;
            case SGo_Linear: BjorkMeasures.measureSGoLength(tracing, this); break;
            case NSAr_Angle: BjorkMeasures.measureSNArAngle(tracing, this); break;
            case SArGo_Angle: BjorkMeasures.measureSArGoAngle(tracing, this); break;
            case ArGoMe_Angle: BjorkMeasures.measureArGoMeAngle(tracing, this); break;
            case ArGoN_Angle: BjorkMeasures.measureArGoNAngle(tracing, this); break;
            case NGoMe_Angle: BjorkMeasures.measureNGoMeAngle(tracing, this); break;
            case SumOfAngles: BjorkMeasures.measureBjorkAngleSum(tracing, this); break;
            case UISN_Angular: BjorkMeasures.measureUpperIncisorAngle(tracing, this); break;
            case UI_NPg_Linear: BjorkMeasures.measureUpperIncisorToNPg(tracing, this); break;
            case LI_NPg_Linear: BjorkMeasures.measureLowerIncisorToNPg(tracing, this); break;

            // The one case routed to CephalometricLayout.applyAnalysisLayout rather than to a
            // measure class, though it receives the same two arguments.
            case CephaloMorphicTriangles: CephalometricLayout.applyAnalysisLayout(tracing, this); break;

            // Eastman variants call CephMeasures, which is a separate class from CephNorms used
            // above.
            case SNA_Eastman: CephMeasures.analyzeSnaAngle(tracing, this); break;
            case SNB_Eastman: CephMeasures.analyzeSnbAngle(tracing, this); break;
            case ANB_Eastman: CephMeasures.analyzeAnb(tracing, this); break;
            case SNLI_Eastman: CephMeasures.analyzeSnaAndLowerIncisor(tracing, this); break;
            case Upper1toNF_Angular_Eastman: CephMeasures.analyzeUpperIncisor(tracing, this); break;
            case Lower1toMP_Angular_Eastman: CephMeasures.analyzeLowerIncisor(tracing, this); break;
            case FMPA_Eastman: CephMeasures.analyzeFrankfortMandible(tracing, this); break;
            case MaxillaryRotation_Eastman: CephMeasures.analyzeSnPalatal(tracing, this); break;
            case BasalPlaneAngle_Eastman: CephMeasures.analyzePalatalMandibular(tracing, this); break;


            // Williams variants call WilliamsMeasures, one method per case, including separate
            // angular and linear methods for the incisor-to-NA and incisor-to-NB pairs.
            case SNA_WilliamBasic: WilliamsMeasures.measureSna(tracing, this); break;
            case SNB_WilliamBasic: WilliamsMeasures.measureSnb(tracing, this); break;
            case ANB_WilliamBasic: WilliamsMeasures.measureAnb(tracing, this); break;
            case YAxis_WilliamBasic: WilliamsMeasures.measureSnGnAngle(tracing, this); break;
            case SNMP_WilliamBasic: WilliamsMeasures.measureSnGoGn(tracing, this); break;
            case Wits_WilliamBasic: WilliamsMeasures.measureWits(tracing, this); break;
            case UINA_Angular_WilliamBasic: WilliamsMeasures.measureUpperIncisorToNa(tracing, this); break;
            case UINA_Linear_WilliamBasic: WilliamsMeasures.measureUpperIncisorNaDistance(tracing, this); break;
            case IIA_WilliamBasic: WilliamsMeasures.measureInterincisalAngle(tracing, this); break;
            case LINB_Angular_WilliamBasic: WilliamsMeasures.measureLowerIncisorToNb(tracing, this); break;
            case LINB_Linear_WilliamBasic: WilliamsMeasures.measureLowerIncisorNbDistance(tracing, this); break;
            case LIAPog_WilliamBasic: WilliamsMeasures.measureApogDistance(tracing, this); break;
            case PogNB_WilliamBasic: WilliamsMeasures.measurePogNb(tracing, this); break;
            case ULIP_WilliamBasic: WilliamsMeasures.measureUpperLipToEPlane(tracing, this); break;
            case LLIP_WilliamBasic: WilliamsMeasures.measureLowerLipToEPlane(tracing, this);break;


            // These call the static methods of HoldawayAnalysis shown below, each of which writes
            // value, normRange and its guideline endpoints into this object.
            case FacialAngle_Holdaway:              HoldawayAnalysis.facialAngle(tracing, this); break;
            case SkeletalProfileConvexity_Holdaway: HoldawayAnalysis.skeletalProfileConvexity(tracing, this); break;
            case HAngle_Holdaway:                   HoldawayAnalysis.hAngle(tracing, this); break;
            case NoseProminence_Holdaway:           HoldawayAnalysis.noseProminence(tracing, this); break;
            case SuperiorSulcusDepth_Holdaway:      HoldawayAnalysis.superiorSulcusDepth(tracing, this); break;

            case SoftTissueChinThickness_Holdaway:  HoldawayAnalysis.softTissueChinThickness(tracing, this); break;

            case BasicUpperLipThickness_Holdaway:   HoldawayAnalysis.basicUpperLipThickness(tracing, this); break;

            case UpperLipStrain_Holdaway:           HoldawayAnalysis.upperLipStrain(tracing, this); break;

            case UpperLipSulcusDepth_Holdaway:      HoldawayAnalysis.upperLipSulcusDepth(tracing, this); break;
            case LowerLipToHLine_Holdaway:          HoldawayAnalysis.lowerLipToHLine(tracing, this); break;
            case InferiorSulcusToHLine_Holdaway:    HoldawayAnalysis.inferiorSulcusToHLine(tracing, this); break;


            // YenAngle is the only case routed to YenAngleMeasure.
            case YenAngle:                          YenAngleMeasure.measureYenAngle(tracing, this); break;

            // Any type with no case lands here and returns without touching value, normRange or
            // guideLines, so the values they held before remain.
            default: break;

        }
    }
}
