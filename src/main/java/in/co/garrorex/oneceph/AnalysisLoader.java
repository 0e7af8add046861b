package in.co.garrorex.oneceph;

import android.util.Log;

import in.co.garrorex.oneceph.Cephalometry2.AnalysisType;
import in.co.garrorex.oneceph.Cephalometry2.AnalysisType2;
import in.co.garrorex.oneceph.Cephalometry2.Landmark;
import in.co.garrorex.oneceph.Cephalometry2.PlaneType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Fills a CephAnalysis with the measurements of one chosen analysis type, then rebuilds the
 * landmarks and planes that those measurements need. The Analysis objects placed in the map and
 * list are the ones held by the catalog's measurements map, so a change to one also shows through
 * the catalog.
 */
public class AnalysisLoader
{
    public CephAnalysis analysisData;
    public Cephalometry2 parameterCatalog;

    /**
     * Both arguments are kept by reference and used on every later selection. A null for either
     * one fails with a NullPointerException at the first selectAnalysis call.
     */
    public AnalysisLoader(CephAnalysis d, Cephalometry2 p)
    {
        analysisData = d;
        parameterCatalog = p;
    }

    /**
     * Every loader follows the same pattern. It replaces analyses with a fresh LinkedHashMap,
     * replaces analysisList with a fresh ArrayList, and then calls refreshVisibleLists. The map
     * order decides the order in which landmarks and planes are gathered. The list holds the same
     * measurements for display.
     */
    private void loadDown()
    {
        // A new map is built on each load rather than cleared. Any reference taken earlier to the
        // old map keeps the previous analysis's entries.
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.FacialAngle_Down,  parameterCatalog.measurements.get(AnalysisType2.FacialAngle_Down));
        analysisData.analyses.put(AnalysisType2.NAPog_Down,  parameterCatalog.measurements.get(AnalysisType2.NAPog_Down));
        analysisData.analyses.put(AnalysisType2.MPA_Down,  parameterCatalog.measurements.get(AnalysisType2.MPA_Down));
        analysisData.analyses.put(AnalysisType2.ABPlane_Down,  parameterCatalog.measurements.get(AnalysisType2.ABPlane_Down));
        analysisData.analyses.put(AnalysisType2.YAxis,  parameterCatalog.measurements.get(AnalysisType2.YAxis));
        analysisData.analyses.put(AnalysisType2.OPCant_Down,  parameterCatalog.measurements.get(AnalysisType2.OPCant_Down));
        analysisData.analyses.put(AnalysisType2.IIA_Down,  parameterCatalog.measurements.get(AnalysisType2.IIA_Down));
        analysisData.analyses.put(AnalysisType2.LI_OP_Down,  parameterCatalog.measurements.get(AnalysisType2.LI_OP_Down));
        analysisData.analyses.put(AnalysisType2.LI_MP_Down,  parameterCatalog.measurements.get(AnalysisType2.LI_MP_Down));
        analysisData.analyses.put(AnalysisType2.UpperIncisorProtrusion, parameterCatalog.measurements.get(AnalysisType2.UpperIncisorProtrusion));

        // The list is filled separately from the map. Adding or removing a measurement means
        // changing both blocks, or the shown list and the drawn landmarks disagree.
        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FacialAngle_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NAPog_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MPA_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ABPlane_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.YAxis));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.OPCant_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.IIA_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LI_OP_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LI_MP_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UpperIncisorProtrusion));

        // This must run after analyses is filled, because it reads only that map and not
        // analysisList.
        refreshVisibleLists();
    }

    private void loadHoldaway()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.FacialAngle_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.FacialAngle_Holdaway));
        analysisData.analyses.put(AnalysisType2.SkeletalProfileConvexity_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.SkeletalProfileConvexity_Holdaway));
        analysisData.analyses.put(AnalysisType2.HAngle_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.HAngle_Holdaway));
        analysisData.analyses.put(AnalysisType2.NoseProminence_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.NoseProminence_Holdaway));
        analysisData.analyses.put(AnalysisType2.SuperiorSulcusDepth_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.SuperiorSulcusDepth_Holdaway));
        analysisData.analyses.put(AnalysisType2.SoftTissueChinThickness_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.SoftTissueChinThickness_Holdaway));
        analysisData.analyses.put(AnalysisType2.BasicUpperLipThickness_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.BasicUpperLipThickness_Holdaway));
        analysisData.analyses.put(AnalysisType2.UpperLipStrain_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.UpperLipStrain_Holdaway));
        analysisData.analyses.put(AnalysisType2.UpperLipSulcusDepth_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.UpperLipSulcusDepth_Holdaway));
        analysisData.analyses.put(AnalysisType2.LowerLipToHLine_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.LowerLipToHLine_Holdaway));
        analysisData.analyses.put(AnalysisType2.InferiorSulcusToHLine_Holdaway,  parameterCatalog.measurements.get(AnalysisType2.InferiorSulcusToHLine_Holdaway));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FacialAngle_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SkeletalProfileConvexity_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.HAngle_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NoseProminence_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SuperiorSulcusDepth_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SoftTissueChinThickness_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.BasicUpperLipThickness_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UpperLipStrain_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UpperLipSulcusDepth_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerLipToHLine_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.InferiorSulcusToHLine_Holdaway));

        refreshVisibleLists();
    }

    private void loadTweed()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.FMA, parameterCatalog.measurements.get(AnalysisType2.FMA));
        analysisData.analyses.put(AnalysisType2.IMPA, parameterCatalog.measurements.get(AnalysisType2.IMPA));
        analysisData.analyses.put(AnalysisType2.FMIA, parameterCatalog.measurements.get(AnalysisType2.FMIA));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FMA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.IMPA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FMIA));

        refreshVisibleLists();
    }

    private void loadCephaloMorphic()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.CephaloMorphicTriangles, parameterCatalog.measurements.get(AnalysisType2.CephaloMorphicTriangles));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.CephaloMorphicTriangles));

        refreshVisibleLists();
    }

    private void loadJarabak()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.PFH_AFH_Ratio, parameterCatalog.measurements.get(AnalysisType2.PFH_AFH_Ratio));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PFH_AFH_Ratio));

        refreshVisibleLists();
    }

    private void loadBeta()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        // The entry is stored under the FMA key, but its value is the BetaAngle measurement. Code
        // that looks this analysis up by key must use FMA.
        analysisData.analyses.put(AnalysisType2.FMA, parameterCatalog.measurements.get(AnalysisType2.BetaAngle));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.BetaAngle));

        refreshVisibleLists();
    }

    private void loadMcNamara()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.NasoLabialAngle, parameterCatalog.measurements.get(AnalysisType2.NasoLabialAngle));
        analysisData.analyses.put(AnalysisType2.UpperLipCant, parameterCatalog.measurements.get(AnalysisType2.UpperLipCant));
        analysisData.analyses.put(AnalysisType2.ANPerp_FH, parameterCatalog.measurements.get(AnalysisType2.ANPerp_FH));
        analysisData.analyses.put(AnalysisType2.CoPointA, parameterCatalog.measurements.get(AnalysisType2.CoPointA));
        analysisData.analyses.put(AnalysisType2.CoGn, parameterCatalog.measurements.get(AnalysisType2.CoGn));
        analysisData.analyses.put(AnalysisType2.MxMdDifferential, parameterCatalog.measurements.get(AnalysisType2.MxMdDifferential));
        analysisData.analyses.put(AnalysisType2.ANSME_LAFH, parameterCatalog.measurements.get(AnalysisType2.ANSME_LAFH));
        analysisData.analyses.put(AnalysisType2.FacialAxisAngle_McNamara, parameterCatalog.measurements.get(AnalysisType2.FacialAxisAngle_McNamara));
        analysisData.analyses.put(AnalysisType2.MandPlaneAngle_Down, parameterCatalog.measurements.get(AnalysisType2.MandPlaneAngle_Down));
        analysisData.analyses.put(AnalysisType2.PgNPerp_FH, parameterCatalog.measurements.get(AnalysisType2.PgNPerp_FH));
        analysisData.analyses.put(AnalysisType2.Upper1toPointAPerp_FH, parameterCatalog.measurements.get(AnalysisType2.Upper1toPointAPerp_FH));
        analysisData.analyses.put(AnalysisType2.LowerIncisor_APog, parameterCatalog.measurements.get(AnalysisType2.LowerIncisor_APog));
        analysisData.analyses.put(AnalysisType2.UpperPharynx, parameterCatalog.measurements.get(AnalysisType2.UpperPharynx));
        analysisData.analyses.put(AnalysisType2.LowerPharynx, parameterCatalog.measurements.get(AnalysisType2.LowerPharynx));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NasoLabialAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UpperLipCant));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ANPerp_FH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.CoPointA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.CoGn));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MxMdDifferential));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ANSME_LAFH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FacialAxisAngle_McNamara));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MandPlaneAngle_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PgNPerp_FH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Upper1toPointAPerp_FH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerIncisor_APog));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UpperPharynx));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerPharynx));

        refreshVisibleLists();
    }

    /**
     * In this loader, MandibularArcAngle and PalatalPlaneAngleRickett are added to the map and to
     * the list in opposite order.
     */
    private void loadRickett()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.FacialAxisAngle, parameterCatalog.measurements.get(AnalysisType2.FacialAxisAngle));
        analysisData.analyses.put(AnalysisType2.FacialAngle, parameterCatalog.measurements.get(AnalysisType2.FacialAngle));
        analysisData.analyses.put(AnalysisType2.MPA_Rickett, parameterCatalog.measurements.get(AnalysisType2.MPA_Rickett));
        analysisData.analyses.put(AnalysisType2.FacialTaperAngle, parameterCatalog.measurements.get(AnalysisType2.FacialTaperAngle));
        analysisData.analyses.put(AnalysisType2.LowerFaceHeightAngle, parameterCatalog.measurements.get(AnalysisType2.LowerFaceHeightAngle));
        analysisData.analyses.put(AnalysisType2.MandibularArcAngle, parameterCatalog.measurements.get(AnalysisType2.MandibularArcAngle));
        analysisData.analyses.put(AnalysisType2.PalatalPlaneAngleRickett, parameterCatalog.measurements.get(AnalysisType2.PalatalPlaneAngleRickett));
        analysisData.analyses.put(AnalysisType2.MaxillaryConvexity, parameterCatalog.measurements.get(AnalysisType2.MaxillaryConvexity));
        analysisData.analyses.put(AnalysisType2.LowerIncisorProtrusion_Linear, parameterCatalog.measurements.get(AnalysisType2.LowerIncisorProtrusion_Linear));
        analysisData.analyses.put(AnalysisType2.LowerIncisorProtrusion_Angular, parameterCatalog.measurements.get(AnalysisType2.LowerIncisorProtrusion_Angular));
        analysisData.analyses.put(AnalysisType2.LowerLipProtrusion, parameterCatalog.measurements.get(AnalysisType2.LowerLipProtrusion));
        analysisData.analyses.put(AnalysisType2.IIA_Rickett, parameterCatalog.measurements.get(AnalysisType2.IIA_Rickett));
        analysisData.analyses.put(AnalysisType2.UpperMolarPosition, parameterCatalog.measurements.get(AnalysisType2.UpperMolarPosition));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FacialAxisAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FacialAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MPA_Rickett));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FacialTaperAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerFaceHeightAngle));
        // The list places PalatalPlaneAngleRickett before MandibularArcAngle, which is the reverse
        // of the map order above.
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PalatalPlaneAngleRickett));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MandibularArcAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MaxillaryConvexity));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerIncisorProtrusion_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerIncisorProtrusion_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerLipProtrusion));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.IIA_Rickett));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UpperMolarPosition));

        refreshVisibleLists();
    }

    private void loadSteiner()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.SNA, parameterCatalog.measurements.get(AnalysisType2.SNA));
        analysisData.analyses.put(AnalysisType2.SNB, parameterCatalog.measurements.get(AnalysisType2.SNB));
        analysisData.analyses.put(AnalysisType2.ANB, parameterCatalog.measurements.get(AnalysisType2.ANB));
        analysisData.analyses.put(AnalysisType2.SND, parameterCatalog.measurements.get(AnalysisType2.SND));
        analysisData.analyses.put(AnalysisType2.SNOP, parameterCatalog.measurements.get(AnalysisType2.SNOP));
        analysisData.analyses.put(AnalysisType2.SNMP, parameterCatalog.measurements.get(AnalysisType2.SNMP));
        analysisData.analyses.put(AnalysisType2.UINA_Angular, parameterCatalog.measurements.get(AnalysisType2.UINA_Angular));
        analysisData.analyses.put(AnalysisType2.UINA_Linear, parameterCatalog.measurements.get(AnalysisType2.UINA_Linear));
        analysisData.analyses.put(AnalysisType2.LINB_Angular, parameterCatalog.measurements.get(AnalysisType2.LINB_Angular));
        analysisData.analyses.put(AnalysisType2.LINB_Linear, parameterCatalog.measurements.get(AnalysisType2.LINB_Linear));
        analysisData.analyses.put(AnalysisType2.IIA_Steiner, parameterCatalog.measurements.get(AnalysisType2.IIA_Steiner));
        analysisData.analyses.put(AnalysisType2.ULIP_Steiner, parameterCatalog.measurements.get(AnalysisType2.ULIP_Steiner));
        analysisData.analyses.put(AnalysisType2.LLIP_Steiner, parameterCatalog.measurements.get(AnalysisType2.LLIP_Steiner));
        analysisData.analyses.put(AnalysisType2.PogNB, parameterCatalog.measurements.get(AnalysisType2.PogNB));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNB));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ANB));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SND));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNOP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNMP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UINA_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UINA_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LINB_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LINB_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.IIA_Steiner));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ULIP_Steiner));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LLIP_Steiner));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PogNB));

        refreshVisibleLists();
    }

    private void loadSchwarz()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.NSe, parameterCatalog.measurements.get(AnalysisType2.NSe));
        analysisData.analyses.put(AnalysisType2.MandLength_Schwarz, parameterCatalog.measurements.get(AnalysisType2.MandLength_Schwarz));
        analysisData.analyses.put(AnalysisType2.MaxLength_Schwarz, parameterCatalog.measurements.get(AnalysisType2.MaxLength_Schwarz));
        analysisData.analyses.put(AnalysisType2.RamusLength_Schwarz, parameterCatalog.measurements.get(AnalysisType2.RamusLength_Schwarz));
        analysisData.analyses.put(AnalysisType2.BasalPlaneAngle, parameterCatalog.measurements.get(AnalysisType2.BasalPlaneAngle));
        analysisData.analyses.put(AnalysisType2.MaxillaryRotation, parameterCatalog.measurements.get(AnalysisType2.MaxillaryRotation));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NSe));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MandLength_Schwarz));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MaxLength_Schwarz));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.RamusLength_Schwarz));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.BasalPlaneAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MaxillaryRotation));

        refreshVisibleLists();
    }

    private void loadCogs()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.ArN, parameterCatalog.measurements.get(AnalysisType2.ArN));
        analysisData.analyses.put(AnalysisType2.ArPtm, parameterCatalog.measurements.get(AnalysisType2.ArPtm));
        analysisData.analyses.put(AnalysisType2.PtmN, parameterCatalog.measurements.get(AnalysisType2.PtmN));
        analysisData.analyses.put(AnalysisType2.NAPog, parameterCatalog.measurements.get(AnalysisType2.NAPog));
        analysisData.analyses.put(AnalysisType2.NA_HP, parameterCatalog.measurements.get(AnalysisType2.NA_HP));
        analysisData.analyses.put(AnalysisType2.NB_HP, parameterCatalog.measurements.get(AnalysisType2.NB_HP));
        analysisData.analyses.put(AnalysisType2.NPog_HP, parameterCatalog.measurements.get(AnalysisType2.NPog_HP));
        analysisData.analyses.put(AnalysisType2.NANS_HP, parameterCatalog.measurements.get(AnalysisType2.NANS_HP));
        analysisData.analyses.put(AnalysisType2.ANSGn_HP, parameterCatalog.measurements.get(AnalysisType2.ANSGn_HP));
        analysisData.analyses.put(AnalysisType2.NPNS_HP, parameterCatalog.measurements.get(AnalysisType2.NPNS_HP));
        analysisData.analyses.put(AnalysisType2.MP_HP, parameterCatalog.measurements.get(AnalysisType2.MP_HP));
        analysisData.analyses.put(AnalysisType2.Upper1toNF, parameterCatalog.measurements.get(AnalysisType2.Upper1toNF));
        analysisData.analyses.put(AnalysisType2.Lower1toMP, parameterCatalog.measurements.get(AnalysisType2.Lower1toMP));
        analysisData.analyses.put(AnalysisType2.Upper6toNF, parameterCatalog.measurements.get(AnalysisType2.Upper6toNF));
        analysisData.analyses.put(AnalysisType2.Lower6toMP, parameterCatalog.measurements.get(AnalysisType2.Lower6toMP));
        analysisData.analyses.put(AnalysisType2.PNSANS_HP, parameterCatalog.measurements.get(AnalysisType2.PNSANS_HP));
        analysisData.analyses.put(AnalysisType2.ArGo_Linear, parameterCatalog.measurements.get(AnalysisType2.ArGo_Linear));
        analysisData.analyses.put(AnalysisType2.GoPg, parameterCatalog.measurements.get(AnalysisType2.GoPg));
        analysisData.analyses.put(AnalysisType2.BPg_MP, parameterCatalog.measurements.get(AnalysisType2.BPg_MP));
        analysisData.analyses.put(AnalysisType2.ArGoGn, parameterCatalog.measurements.get(AnalysisType2.ArGoGn));
        analysisData.analyses.put(AnalysisType2.UpperOP_HP, parameterCatalog.measurements.get(AnalysisType2.UpperOP_HP));
        analysisData.analyses.put(AnalysisType2.LowerOP_HP, parameterCatalog.measurements.get(AnalysisType2.LowerOP_HP));
        analysisData.analyses.put(AnalysisType2.ABonOP_Mean, parameterCatalog.measurements.get(AnalysisType2.ABonOP_Mean));
        analysisData.analyses.put(AnalysisType2.Upper1toNF_Angular, parameterCatalog.measurements.get(AnalysisType2.Upper1toNF_Angular));
        analysisData.analyses.put(AnalysisType2.Lower1toMP_Angular, parameterCatalog.measurements.get(AnalysisType2.Lower1toMP_Angular));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ArN));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ArPtm));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PtmN));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NAPog));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NA_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NB_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NPog_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NANS_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ANSGn_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NPNS_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MP_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Upper1toNF));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Lower1toMP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Upper6toNF));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Lower6toMP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PNSANS_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ArGo_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.GoPg));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.BPg_MP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ArGoGn));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UpperOP_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LowerOP_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ABonOP_Mean));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Upper1toNF_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Lower1toMP_Angular));

        refreshVisibleLists();
    }

    private void loadBjork()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.NSAr_Angle, parameterCatalog.measurements.get(AnalysisType2.NSAr_Angle));
        analysisData.analyses.put(AnalysisType2.SArGo_Angle, parameterCatalog.measurements.get(AnalysisType2.SArGo_Angle));
        analysisData.analyses.put(AnalysisType2.ArGoMe_Angle, parameterCatalog.measurements.get(AnalysisType2.ArGoMe_Angle));
        analysisData.analyses.put(AnalysisType2.ArGoN_Angle, parameterCatalog.measurements.get(AnalysisType2.ArGoN_Angle));
        analysisData.analyses.put(AnalysisType2.NGoMe_Angle, parameterCatalog.measurements.get(AnalysisType2.NGoMe_Angle));
        analysisData.analyses.put(AnalysisType2.SumOfAngles, parameterCatalog.measurements.get(AnalysisType2.SumOfAngles));
        analysisData.analyses.put(AnalysisType2.SN_Linear, parameterCatalog.measurements.get(AnalysisType2.SN_Linear));
        analysisData.analyses.put(AnalysisType2.SAr_Linear, parameterCatalog.measurements.get(AnalysisType2.SAr_Linear));
        analysisData.analyses.put(AnalysisType2.ArGo_Linear, parameterCatalog.measurements.get(AnalysisType2.ArGo_Linear));
        analysisData.analyses.put(AnalysisType2.GoGn_Linear, parameterCatalog.measurements.get(AnalysisType2.GoGn_Linear));
        analysisData.analyses.put(AnalysisType2.GoGn_SN_Ratio, parameterCatalog.measurements.get(AnalysisType2.GoGn_SN_Ratio));
        analysisData.analyses.put(AnalysisType2.SAr_ArGo_Ratio, parameterCatalog.measurements.get(AnalysisType2.SAr_ArGo_Ratio));
        analysisData.analyses.put(AnalysisType2.NMe_Linear, parameterCatalog.measurements.get(AnalysisType2.NMe_Linear));
        analysisData.analyses.put(AnalysisType2.SGo_Linear, parameterCatalog.measurements.get(AnalysisType2.SGo_Linear));
        // PFH_AFH_Ratio is also the only entry in loadJarabak. Both analyses share the same
        // catalog object.
        analysisData.analyses.put(AnalysisType2.PFH_AFH_Ratio, parameterCatalog.measurements.get(AnalysisType2.PFH_AFH_Ratio));
        analysisData.analyses.put(AnalysisType2.UISN_Angular, parameterCatalog.measurements.get(AnalysisType2.UISN_Angular));
        analysisData.analyses.put(AnalysisType2.UI_NPg_Linear, parameterCatalog.measurements.get(AnalysisType2.UI_NPg_Linear));
        analysisData.analyses.put(AnalysisType2.LI_NPg_Linear, parameterCatalog.measurements.get(AnalysisType2.LI_NPg_Linear));

        analysisData.analysisList = new ArrayList<Analysis>();

        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NSAr_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SArGo_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ArGoMe_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ArGoN_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NGoMe_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SumOfAngles));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SN_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SAr_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ArGo_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.GoGn_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.GoGn_SN_Ratio));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SAr_ArGo_Ratio));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.NMe_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SGo_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PFH_AFH_Ratio));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UISN_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UI_NPg_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LI_NPg_Linear));

        refreshVisibleLists();
    }

    private void loadEastman()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.SNA_Eastman, parameterCatalog.measurements.get(AnalysisType2.SNA_Eastman));
        analysisData.analyses.put(AnalysisType2.SNB_Eastman, parameterCatalog.measurements.get(AnalysisType2.SNB_Eastman));
        analysisData.analyses.put(AnalysisType2.MaxillaryRotation_Eastman, parameterCatalog.measurements.get(AnalysisType2.MaxillaryRotation_Eastman));
        analysisData.analyses.put(AnalysisType2.ANB_Eastman, parameterCatalog.measurements.get(AnalysisType2.ANB_Eastman));
        analysisData.analyses.put(AnalysisType2.BasalPlaneAngle_Eastman, parameterCatalog.measurements.get(AnalysisType2.BasalPlaneAngle_Eastman));
        analysisData.analyses.put(AnalysisType2.FMPA_Eastman, parameterCatalog.measurements.get(AnalysisType2.FMPA_Eastman));
        analysisData.analyses.put(AnalysisType2.SNLI_Eastman, parameterCatalog.measurements.get(AnalysisType2.SNLI_Eastman));
        analysisData.analyses.put(AnalysisType2.Upper1toNF_Angular_Eastman, parameterCatalog.measurements.get(AnalysisType2.Upper1toNF_Angular_Eastman));
        analysisData.analyses.put(AnalysisType2.Lower1toMP_Angular_Eastman, parameterCatalog.measurements.get(AnalysisType2.Lower1toMP_Angular_Eastman));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNA_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNB_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.MaxillaryRotation_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ANB_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.BasalPlaneAngle_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.FMPA_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNLI_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Upper1toNF_Angular_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Lower1toMP_Angular_Eastman));

        refreshVisibleLists();
    }

    /**
     * This is the only loader that calls resetNothing before building its lists. That method has
     * an empty body, so the call has no effect.
     */
    private void loadCalibration()
    {
        resetNothing();

        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.KnownDistance,  parameterCatalog.measurements.get(AnalysisType2.KnownDistance));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.KnownDistance));

        refreshVisibleLists();
    }

    /**
     * Builds the analysis from the key names in the catalog's storedKeys. Entries appear in the
     * order the Set iterates them.
     */
    private void loadFavorites()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        // The map and list are replaced before the null check, so an absent key set leaves both of
        // them empty.
        analysisData.analysisList = new ArrayList<Analysis>();
        Set<String> keys = parameterCatalog.storedKeys;

        // On a null key set, the emptied lists are refreshed, so no landmark or line of the
        // previously selected analysis stays shown.
        if(keys == null) {
            refreshVisibleLists();
            return;
        }

        for (String s : keys) {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no
            // AnalysisType2 constant, and NullPointerException for a null name. Either exception
            // leaves the map and list partly filled.
            AnalysisType2 t = Enum.valueOf(AnalysisType2.class, s);
            // A stored name that the catalog has no measurement for puts null here.
            // refreshVisibleLists then fails on that entry.
            analysisData.analyses.put(t, parameterCatalog.measurements.get(t));
            analysisData.analysisList.add(parameterCatalog.measurements.get(t));
        }

        refreshVisibleLists();
    }

    private void loadWit()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.Wits, parameterCatalog.measurements.get(AnalysisType2.Wits));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Wits));

        refreshVisibleLists();
    }

    private void loadYen()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.YenAngle, parameterCatalog.measurements.get(AnalysisType2.YenAngle));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.YenAngle));

        refreshVisibleLists();
    }

    private void loadWilliamsBasic()
    {
        analysisData.analyses = new LinkedHashMap<Cephalometry2.AnalysisType2, Analysis>();
        analysisData.analyses.put(AnalysisType2.SNA_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.SNA_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.SNB_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.SNB_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.ANB_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.ANB_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.YAxis_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.YAxis_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.SNMP_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.SNMP_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.Wits_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.Wits_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.PogNB_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.PogNB_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.UINA_Angular_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.UINA_Angular_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.UINA_Linear_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.UINA_Linear_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.LINB_Angular_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.LINB_Angular_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.LINB_Linear_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.LINB_Linear_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.IIA_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.IIA_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.LIAPog_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.LIAPog_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.ULIP_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.ULIP_WilliamBasic));
        analysisData.analyses.put(AnalysisType2.LLIP_WilliamBasic, parameterCatalog.measurements.get(AnalysisType2.LLIP_WilliamBasic));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNA_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNB_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ANB_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.YAxis_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.SNMP_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.Wits_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.PogNB_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UINA_Angular_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.UINA_Linear_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LINB_Angular_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LINB_Linear_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.IIA_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LIAPog_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.ULIP_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(AnalysisType2.LLIP_WilliamBasic));

        refreshVisibleLists();
    }

    /**
     * Loads the measurement set for the given analysis type. Types not listed in the switch do
     * nothing, so the previously loaded analysis stays in place. A null argument throws a
     * NullPointerException at the switch.
     */
    public void selectAnalysis(AnalysisType analysis)
    {
        AnalysisType selectedAnalysis = analysis;
        switch(selectedAnalysis)
        {
            case Bjork: loadBjork(); break;
            case Beta: loadBeta(); break;
            case COGS: loadCogs(); break;
            case Down: loadDown(); break;
            case Holdaway: loadHoldaway(); break;
            case Jarabak: loadJarabak(); break;
            case Rickett: loadRickett(); break;
            case Steiner: loadSteiner(); break;
            case Tweed: loadTweed(); break;
            case McNamara: loadMcNamara(); break;
            case Schwarz: loadSchwarz(); break;
            case CephaloMorphic: loadCephaloMorphic(); break;
            case Favorites: loadFavorites(); break;
            case Wit: loadWit(); break;
            case Yen: loadYen(); break;
            case Eastman: loadEastman(); break;
            case WilliamsBasic: loadWilliamsBasic(); break;
            case Calibration: loadCalibration(); break;
        }
    }

    /**
     * Rebuilds activeLandmarks and analysisValues from the union of what every loaded measurement
     * needs. Both maps are new objects each time, so nothing carries over from an earlier
     * selection.
     */
    private void refreshVisibleLists()
    {
        analysisData.activeLandmarks = new LinkedHashMap<Cephalometry2.Landmark, Drawing>();
        analysisData.analysisValues = new LinkedHashMap<Cephalometry2.PlaneType, AnnotationLine>();

        Iterator<Map.Entry<AnalysisType2, Analysis>> entries = analysisData.analyses.entrySet().iterator();

        MainActivity.d("visible parameters list");
        while (entries.hasNext())
        {
            // Every value must be non-null, because its label, landmarks and guideLines are read
            // without a check.
            Map.Entry<AnalysisType2,Analysis> item = entries.next();

            Analysis param = item.getValue();

            MainActivity.d("Refreshed visible P Name =>"+ param.label);

            // A landmark used by several measurements is stored once. A later measurement's
            // Drawing replaces the earlier one, while the key keeps its first insertion position.
            // For example, if measurement A and then measurement B both use landmark N, N stays
            // first in order but holds B's Drawing.
            for(Map.Entry<Landmark, Drawing> entry:param.landmarks.entrySet())
            {
                Landmark lm = entry.getKey();
                Drawing d = entry.getValue();
                analysisData.activeLandmarks.put(lm, d);
                Log.d("oneceph","Refreshed visible LM Name => " + d.title);
                Log.d("oneceph","Refreshed visible LM Radius => " + d.scale);
            }

            // Planes are merged by PlaneType the same way as landmarks, so the last measurement
            // listed wins for a shared plane.
            for(Map.Entry<PlaneType, AnnotationLine > entry: param.guideLines.entrySet())
            {
                PlaneType plID = entry.getKey();
                AnnotationLine pl = entry.getValue();
                // This writes the map key into the shared AnnotationLine. The object's type
                // therefore always matches the key it is stored under, and the catalog's own copy
                // is changed as well.
                pl.type = plID;
                analysisData.analysisValues.put(plID, pl);
                Log.d("oneceph","refreshed visible PL Name => " + pl.label);
            }
        }

        // This must run after both loops, so that both planes are already present in
        // analysisValues when it checks them.
        markPalatalPlaneAsNasal();
    }

    private void resetNothing()
    {
    }

    // When the Schwarz palatal plane is shown, the ANS-PNS plane is made visible too
    private void markPalatalPlaneAsNasal()
    {
        // The visible flag is set only when both planes are present. It is never set back to false
        // here, so the flag stays true on the shared AnnotationLine after another analysis is
        // selected.
        if(analysisData.analysisValues.get(PlaneType.PalataPlaneSchwarz) != null && analysisData.analysisValues.get(PlaneType.ANSPNS) != null)
            analysisData.analysisValues.get(PlaneType.ANSPNS).visible = true;
    }
}
