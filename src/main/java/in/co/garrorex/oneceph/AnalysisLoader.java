/*
 * Turns a chosen cephalometric analysis type into the set of measurements, landmarks and guide
 * lines that the shared CephAnalysis object exposes. selectAnalysis passes the type to one private
 * loader. That loader fills a new insertion-ordered map and a parallel list with measurement
 * objects taken from the CephDefinitions catalog: by fixed keys, or for favorites by stored key
 * names. Each loader ends with refreshVisibleLists, which walks the new map and rebuilds the
 * active landmark and guide-line maps from what each measurement carries. Both the catalog and the
 * analysis object are held by reference, so writes made here, such as a guide line's type or
 * visible flag, land on objects reached through the catalog.
 */
package in.co.garrorex.oneceph;

import android.util.Log;

import in.co.garrorex.oneceph.CephDefinitions.AnalysisType;
import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no state of its own beyond the two references given to its constructor, so one instance
 * can serve any number of selections. Each selectAnalysis call that reaches a loader assigns new
 * objects to analyses, analysisList, activeLandmarks and activeGuideLines instead of editing the
 * old ones.
 */
public class AnalysisLoader
{
    /**
     * Receives every load. Its collections are replaced rather than cleared, so a caller that kept
     * a reference to an earlier analyses map or list keeps seeing the earlier analysis.
     */
    public CephAnalysis analysisData;
    /**
     * Supplies every measurement. The loaders store exactly what measurements.get returns and make
     * no copies themselves, so two analyses that fetch the same key, such as ArGo_Linear in COGS
     * and Bjork, hold whatever the catalog returns for that key.
     */
    public CephDefinitions parameterCatalog;

    /**
     * Stores the two references and loads nothing, so analysisData shows no selection until
     * selectAnalysis runs. Neither argument is checked here. A null one surfaces as a
     * NullPointerException at the first load, when a loader dereferences it.
     */
    public AnalysisLoader(CephAnalysis analysisData, CephDefinitions parameterCatalog)
    {
        this.analysisData = analysisData;
        this.parameterCatalog = parameterCatalog;
    }

    /**
     * Down analysis: ten measurements, added to the map and to the list in the same order so the
     * two agree position by position.
     */
    private void loadDown()
    {
        // A new LinkedHashMap replaces the old one. Its insertion order is the order
        // refreshVisibleLists walks, so the first measurement put here decides which landmarks and
        // guide lines come first in the active maps.
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        // Each key is the same constant used for the catalog lookup, so analyses.get(type) returns
        // the catalog entry for that type. A null catalog entry would be stored as a null value
        // and make refreshVisibleLists throw NullPointerException when it reads that entry's
        // label.
        analysisData.analyses.put(MeasurementType.FacialAngle_Down,  parameterCatalog.measurements.get(MeasurementType.FacialAngle_Down));
        analysisData.analyses.put(MeasurementType.NAPog_Down,  parameterCatalog.measurements.get(MeasurementType.NAPog_Down));
        analysisData.analyses.put(MeasurementType.MPA_Down,  parameterCatalog.measurements.get(MeasurementType.MPA_Down));
        analysisData.analyses.put(MeasurementType.ABPlane_Down,  parameterCatalog.measurements.get(MeasurementType.ABPlane_Down));
        analysisData.analyses.put(MeasurementType.YAxis,  parameterCatalog.measurements.get(MeasurementType.YAxis));
        analysisData.analyses.put(MeasurementType.OPCant_Down,  parameterCatalog.measurements.get(MeasurementType.OPCant_Down));
        analysisData.analyses.put(MeasurementType.IIA_Down,  parameterCatalog.measurements.get(MeasurementType.IIA_Down));
        analysisData.analyses.put(MeasurementType.LI_OP_Down,  parameterCatalog.measurements.get(MeasurementType.LI_OP_Down));
        analysisData.analyses.put(MeasurementType.LI_MP_Down,  parameterCatalog.measurements.get(MeasurementType.LI_MP_Down));
        analysisData.analyses.put(MeasurementType.UpperIncisorProtrusion, parameterCatalog.measurements.get(MeasurementType.UpperIncisorProtrusion));

        // The list holds the same objects as the map's values, in the same order. Unlike the map,
        // a list would keep a repeated measurement twice; no type repeats in this loader.
        analysisData.analysisList = new ArrayList<Analysis>();
        // The list is filled by a second lookup per type rather than from the map's values. Both
        // lookups use the same key, so they agree as long as the catalog entry does not change
        // between them.
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FacialAngle_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NAPog_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MPA_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ABPlane_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.YAxis));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.OPCant_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.IIA_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LI_OP_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LI_MP_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UpperIncisorProtrusion));

        // Must follow the filling of the map. refreshVisibleLists reads analysisData.analyses, so
        // running it earlier would build the active maps from an empty map.
        refreshVisibleLists();
    }

    /**
     * Holdaway analysis: eleven measurements, in the same order in map and list, followed by a
     * rebuild of the active landmarks and lines.
     */
    private void loadHoldaway()
    {
        // Replacing the map drops the measurements of whatever analysis was loaded before, so only
        // these eleven contribute to the landmarks and lines rebuilt below.
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.FacialAngle_Holdaway,  parameterCatalog.measurements.get(MeasurementType.FacialAngle_Holdaway));
        analysisData.analyses.put(MeasurementType.SkeletalProfileConvexity_Holdaway,  parameterCatalog.measurements.get(MeasurementType.SkeletalProfileConvexity_Holdaway));
        analysisData.analyses.put(MeasurementType.HAngle_Holdaway,  parameterCatalog.measurements.get(MeasurementType.HAngle_Holdaway));
        analysisData.analyses.put(MeasurementType.NoseProminence_Holdaway,  parameterCatalog.measurements.get(MeasurementType.NoseProminence_Holdaway));
        analysisData.analyses.put(MeasurementType.SuperiorSulcusDepth_Holdaway,  parameterCatalog.measurements.get(MeasurementType.SuperiorSulcusDepth_Holdaway));
        analysisData.analyses.put(MeasurementType.SoftTissueChinThickness_Holdaway,  parameterCatalog.measurements.get(MeasurementType.SoftTissueChinThickness_Holdaway));
        analysisData.analyses.put(MeasurementType.BasicUpperLipThickness_Holdaway,  parameterCatalog.measurements.get(MeasurementType.BasicUpperLipThickness_Holdaway));
        analysisData.analyses.put(MeasurementType.UpperLipStrain_Holdaway,  parameterCatalog.measurements.get(MeasurementType.UpperLipStrain_Holdaway));
        analysisData.analyses.put(MeasurementType.UpperLipSulcusDepth_Holdaway,  parameterCatalog.measurements.get(MeasurementType.UpperLipSulcusDepth_Holdaway));
        analysisData.analyses.put(MeasurementType.LowerLipToHLine_Holdaway,  parameterCatalog.measurements.get(MeasurementType.LowerLipToHLine_Holdaway));
        analysisData.analyses.put(MeasurementType.InferiorSulcusToHLine_Holdaway,  parameterCatalog.measurements.get(MeasurementType.InferiorSulcusToHLine_Holdaway));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FacialAngle_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SkeletalProfileConvexity_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.HAngle_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NoseProminence_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SuperiorSulcusDepth_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SoftTissueChinThickness_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.BasicUpperLipThickness_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UpperLipStrain_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UpperLipSulcusDepth_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerLipToHLine_Holdaway));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.InferiorSulcusToHLine_Holdaway));

        refreshVisibleLists();
    }

    /**
     * Tweed analysis: three measurements, FMA, IMPA and FMIA, so the active maps hold only what
     * those three carry between them.
     */
    private void loadTweed()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.FMA, parameterCatalog.measurements.get(MeasurementType.FMA));
        analysisData.analyses.put(MeasurementType.IMPA, parameterCatalog.measurements.get(MeasurementType.IMPA));
        analysisData.analyses.put(MeasurementType.FMIA, parameterCatalog.measurements.get(MeasurementType.FMIA));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FMA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.IMPA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FMIA));

        refreshVisibleLists();
    }

    /**
     * A single measurement, so activeLandmarks and activeGuideLines end up holding exactly the
     * landmarks and guide lines that the CephaloMorphicTriangles entry carries.
     */
    private void loadCephaloMorphic()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.CephaloMorphicTriangles, parameterCatalog.measurements.get(MeasurementType.CephaloMorphicTriangles));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.CephaloMorphicTriangles));

        refreshVisibleLists();
    }

    /**
     * Jarabak loads only PFH_AFH_Ratio. loadBjork fetches the same key, so both analyses show
     * whatever the catalog holds for it.
     */
    private void loadJarabak()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.PFH_AFH_Ratio, parameterCatalog.measurements.get(MeasurementType.PFH_AFH_Ratio));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PFH_AFH_Ratio));

        refreshVisibleLists();
    }

    /**
     * Beta: one measurement, the catalog's BetaAngle entry, goes into both the map and the list,
     * and the active maps are rebuilt from it alone.
     */
    private void loadBeta()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.FMA, parameterCatalog.measurements.get(MeasurementType.BetaAngle));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.BetaAngle));

        refreshVisibleLists();
    }

    /**
     * McNamara analysis: fourteen measurements, in one shared order for map and list.
     */
    private void loadMcNamara()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.NasoLabialAngle, parameterCatalog.measurements.get(MeasurementType.NasoLabialAngle));
        analysisData.analyses.put(MeasurementType.UpperLipCant, parameterCatalog.measurements.get(MeasurementType.UpperLipCant));
        analysisData.analyses.put(MeasurementType.ANPerp_FH, parameterCatalog.measurements.get(MeasurementType.ANPerp_FH));
        analysisData.analyses.put(MeasurementType.CoPointA, parameterCatalog.measurements.get(MeasurementType.CoPointA));
        analysisData.analyses.put(MeasurementType.CoGn, parameterCatalog.measurements.get(MeasurementType.CoGn));
        analysisData.analyses.put(MeasurementType.MxMdDifferential, parameterCatalog.measurements.get(MeasurementType.MxMdDifferential));
        analysisData.analyses.put(MeasurementType.ANSME_LAFH, parameterCatalog.measurements.get(MeasurementType.ANSME_LAFH));
        analysisData.analyses.put(MeasurementType.FacialAxisAngle_McNamara, parameterCatalog.measurements.get(MeasurementType.FacialAxisAngle_McNamara));
        // This key, MandPlaneAngle_Down, is a different constant from the MPA_Down used by
        // loadDown, so the two loaders look up separate catalog keys.
        analysisData.analyses.put(MeasurementType.MandPlaneAngle_Down, parameterCatalog.measurements.get(MeasurementType.MandPlaneAngle_Down));
        analysisData.analyses.put(MeasurementType.PgNPerp_FH, parameterCatalog.measurements.get(MeasurementType.PgNPerp_FH));
        analysisData.analyses.put(MeasurementType.Upper1toPointAPerp_FH, parameterCatalog.measurements.get(MeasurementType.Upper1toPointAPerp_FH));
        analysisData.analyses.put(MeasurementType.LowerIncisor_APog, parameterCatalog.measurements.get(MeasurementType.LowerIncisor_APog));
        analysisData.analyses.put(MeasurementType.UpperPharynx, parameterCatalog.measurements.get(MeasurementType.UpperPharynx));
        analysisData.analyses.put(MeasurementType.LowerPharynx, parameterCatalog.measurements.get(MeasurementType.LowerPharynx));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NasoLabialAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UpperLipCant));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ANPerp_FH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.CoPointA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.CoGn));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MxMdDifferential));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ANSME_LAFH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FacialAxisAngle_McNamara));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MandPlaneAngle_Down));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PgNPerp_FH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Upper1toPointAPerp_FH));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerIncisor_APog));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UpperPharynx));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerPharynx));

        refreshVisibleLists();
    }

    /**
     * Rickett analysis: thirteen measurements. Map and list hold the same set, but the list puts
     * PalatalPlaneAngleRickett before MandibularArcAngle while the map has them the other way
     * round.
     */
    private void loadRickett()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        // FacialAxisAngle is a different key from FacialAxisAngle_McNamara, so this loader and
        // loadMcNamara fetch separate catalog keys.
        analysisData.analyses.put(MeasurementType.FacialAxisAngle, parameterCatalog.measurements.get(MeasurementType.FacialAxisAngle));
        analysisData.analyses.put(MeasurementType.FacialAngle, parameterCatalog.measurements.get(MeasurementType.FacialAngle));
        analysisData.analyses.put(MeasurementType.MPA_Rickett, parameterCatalog.measurements.get(MeasurementType.MPA_Rickett));
        analysisData.analyses.put(MeasurementType.FacialTaperAngle, parameterCatalog.measurements.get(MeasurementType.FacialTaperAngle));
        analysisData.analyses.put(MeasurementType.LowerFaceHeightAngle, parameterCatalog.measurements.get(MeasurementType.LowerFaceHeightAngle));
        analysisData.analyses.put(MeasurementType.MandibularArcAngle, parameterCatalog.measurements.get(MeasurementType.MandibularArcAngle));
        analysisData.analyses.put(MeasurementType.PalatalPlaneAngleRickett, parameterCatalog.measurements.get(MeasurementType.PalatalPlaneAngleRickett));
        analysisData.analyses.put(MeasurementType.MaxillaryConvexity, parameterCatalog.measurements.get(MeasurementType.MaxillaryConvexity));
        analysisData.analyses.put(MeasurementType.LowerIncisorProtrusion_Linear, parameterCatalog.measurements.get(MeasurementType.LowerIncisorProtrusion_Linear));
        analysisData.analyses.put(MeasurementType.LowerIncisorProtrusion_Angular, parameterCatalog.measurements.get(MeasurementType.LowerIncisorProtrusion_Angular));
        analysisData.analyses.put(MeasurementType.LowerLipProtrusion, parameterCatalog.measurements.get(MeasurementType.LowerLipProtrusion));
        analysisData.analyses.put(MeasurementType.IIA_Rickett, parameterCatalog.measurements.get(MeasurementType.IIA_Rickett));
        analysisData.analyses.put(MeasurementType.UpperMolarPosition, parameterCatalog.measurements.get(MeasurementType.UpperMolarPosition));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FacialAxisAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FacialAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MPA_Rickett));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FacialTaperAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerFaceHeightAngle));
        // From here the list order departs from the map order for two entries. refreshVisibleLists
        // follows the map, while any reader of analysisList sees this order.
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PalatalPlaneAngleRickett));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MandibularArcAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MaxillaryConvexity));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerIncisorProtrusion_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerIncisorProtrusion_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerLipProtrusion));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.IIA_Rickett));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UpperMolarPosition));

        refreshVisibleLists();
    }

    /**
     * Steiner analysis: fourteen measurements. The angular and linear readings for each incisor
     * are separate keys, so each pair adds two map entries and two list rows.
     */
    private void loadSteiner()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        // SNA here is a distinct key from SNA_Eastman and SNA_WilliamBasic, so those analyses
        // fetch their own catalog keys.
        analysisData.analyses.put(MeasurementType.SNA, parameterCatalog.measurements.get(MeasurementType.SNA));
        analysisData.analyses.put(MeasurementType.SNB, parameterCatalog.measurements.get(MeasurementType.SNB));
        analysisData.analyses.put(MeasurementType.ANB, parameterCatalog.measurements.get(MeasurementType.ANB));
        analysisData.analyses.put(MeasurementType.SND, parameterCatalog.measurements.get(MeasurementType.SND));
        analysisData.analyses.put(MeasurementType.SNOP, parameterCatalog.measurements.get(MeasurementType.SNOP));
        analysisData.analyses.put(MeasurementType.SNMP, parameterCatalog.measurements.get(MeasurementType.SNMP));
        analysisData.analyses.put(MeasurementType.UINA_Angular, parameterCatalog.measurements.get(MeasurementType.UINA_Angular));
        analysisData.analyses.put(MeasurementType.UINA_Linear, parameterCatalog.measurements.get(MeasurementType.UINA_Linear));
        analysisData.analyses.put(MeasurementType.LINB_Angular, parameterCatalog.measurements.get(MeasurementType.LINB_Angular));
        analysisData.analyses.put(MeasurementType.LINB_Linear, parameterCatalog.measurements.get(MeasurementType.LINB_Linear));
        analysisData.analyses.put(MeasurementType.IIA_Steiner, parameterCatalog.measurements.get(MeasurementType.IIA_Steiner));
        analysisData.analyses.put(MeasurementType.ULIP_Steiner, parameterCatalog.measurements.get(MeasurementType.ULIP_Steiner));
        analysisData.analyses.put(MeasurementType.LLIP_Steiner, parameterCatalog.measurements.get(MeasurementType.LLIP_Steiner));
        analysisData.analyses.put(MeasurementType.PogNB, parameterCatalog.measurements.get(MeasurementType.PogNB));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNA));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNB));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ANB));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SND));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNOP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNMP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UINA_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UINA_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LINB_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LINB_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.IIA_Steiner));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ULIP_Steiner));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LLIP_Steiner));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PogNB));

        refreshVisibleLists();
    }

    /**
     * Schwarz analysis: six measurements. After the refresh, markPalatalPlaneAsNasal acts only if
     * their combined guide lines include both PalataPlaneSchwarz and ANSPNS.
     */
    private void loadSchwarz()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.NSe, parameterCatalog.measurements.get(MeasurementType.NSe));
        analysisData.analyses.put(MeasurementType.MandLength_Schwarz, parameterCatalog.measurements.get(MeasurementType.MandLength_Schwarz));
        analysisData.analyses.put(MeasurementType.MaxLength_Schwarz, parameterCatalog.measurements.get(MeasurementType.MaxLength_Schwarz));
        analysisData.analyses.put(MeasurementType.RamusLength_Schwarz, parameterCatalog.measurements.get(MeasurementType.RamusLength_Schwarz));
        analysisData.analyses.put(MeasurementType.BasalPlaneAngle, parameterCatalog.measurements.get(MeasurementType.BasalPlaneAngle));
        analysisData.analyses.put(MeasurementType.MaxillaryRotation, parameterCatalog.measurements.get(MeasurementType.MaxillaryRotation));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NSe));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MandLength_Schwarz));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MaxLength_Schwarz));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.RamusLength_Schwarz));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.BasalPlaneAngle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MaxillaryRotation));

        refreshVisibleLists();
    }

    /**
     * COGS analysis: twenty-five measurements, the longest fixed set here. Measurements that share
     * a landmark or plane collapse to one entry each in the active maps, so those maps can be much
     * smaller than the sum of what each measurement carries.
     */
    private void loadCogs()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.ArN, parameterCatalog.measurements.get(MeasurementType.ArN));
        analysisData.analyses.put(MeasurementType.ArPtm, parameterCatalog.measurements.get(MeasurementType.ArPtm));
        analysisData.analyses.put(MeasurementType.PtmN, parameterCatalog.measurements.get(MeasurementType.PtmN));
        analysisData.analyses.put(MeasurementType.NAPog, parameterCatalog.measurements.get(MeasurementType.NAPog));
        analysisData.analyses.put(MeasurementType.NA_HP, parameterCatalog.measurements.get(MeasurementType.NA_HP));
        analysisData.analyses.put(MeasurementType.NB_HP, parameterCatalog.measurements.get(MeasurementType.NB_HP));
        analysisData.analyses.put(MeasurementType.NPog_HP, parameterCatalog.measurements.get(MeasurementType.NPog_HP));
        analysisData.analyses.put(MeasurementType.NANS_HP, parameterCatalog.measurements.get(MeasurementType.NANS_HP));
        analysisData.analyses.put(MeasurementType.ANSGn_HP, parameterCatalog.measurements.get(MeasurementType.ANSGn_HP));
        analysisData.analyses.put(MeasurementType.NPNS_HP, parameterCatalog.measurements.get(MeasurementType.NPNS_HP));
        analysisData.analyses.put(MeasurementType.MP_HP, parameterCatalog.measurements.get(MeasurementType.MP_HP));
        analysisData.analyses.put(MeasurementType.Upper1toNF, parameterCatalog.measurements.get(MeasurementType.Upper1toNF));
        analysisData.analyses.put(MeasurementType.Lower1toMP, parameterCatalog.measurements.get(MeasurementType.Lower1toMP));
        analysisData.analyses.put(MeasurementType.Upper6toNF, parameterCatalog.measurements.get(MeasurementType.Upper6toNF));
        analysisData.analyses.put(MeasurementType.Lower6toMP, parameterCatalog.measurements.get(MeasurementType.Lower6toMP));
        analysisData.analyses.put(MeasurementType.PNSANS_HP, parameterCatalog.measurements.get(MeasurementType.PNSANS_HP));
        // ArGo_Linear is also loaded by loadBjork under the same key.
        analysisData.analyses.put(MeasurementType.ArGo_Linear, parameterCatalog.measurements.get(MeasurementType.ArGo_Linear));
        analysisData.analyses.put(MeasurementType.GoPg, parameterCatalog.measurements.get(MeasurementType.GoPg));
        analysisData.analyses.put(MeasurementType.BPg_MP, parameterCatalog.measurements.get(MeasurementType.BPg_MP));
        analysisData.analyses.put(MeasurementType.ArGoGn, parameterCatalog.measurements.get(MeasurementType.ArGoGn));
        analysisData.analyses.put(MeasurementType.UpperOP_HP, parameterCatalog.measurements.get(MeasurementType.UpperOP_HP));
        analysisData.analyses.put(MeasurementType.LowerOP_HP, parameterCatalog.measurements.get(MeasurementType.LowerOP_HP));
        analysisData.analyses.put(MeasurementType.ABonOP_Mean, parameterCatalog.measurements.get(MeasurementType.ABonOP_Mean));
        analysisData.analyses.put(MeasurementType.Upper1toNF_Angular, parameterCatalog.measurements.get(MeasurementType.Upper1toNF_Angular));
        analysisData.analyses.put(MeasurementType.Lower1toMP_Angular, parameterCatalog.measurements.get(MeasurementType.Lower1toMP_Angular));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ArN));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ArPtm));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PtmN));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NAPog));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NA_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NB_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NPog_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NANS_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ANSGn_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NPNS_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MP_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Upper1toNF));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Lower1toMP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Upper6toNF));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Lower6toMP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PNSANS_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ArGo_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.GoPg));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.BPg_MP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ArGoGn));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UpperOP_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LowerOP_HP));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ABonOP_Mean));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Upper1toNF_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Lower1toMP_Angular));

        refreshVisibleLists();
    }

    /**
     * Bjork analysis: eighteen measurements covering angles, linear distances and ratios.
     * PFH_AFH_Ratio shares its key with loadJarabak, and ArGo_Linear with loadCogs.
     */
    private void loadBjork()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.NSAr_Angle, parameterCatalog.measurements.get(MeasurementType.NSAr_Angle));
        analysisData.analyses.put(MeasurementType.SArGo_Angle, parameterCatalog.measurements.get(MeasurementType.SArGo_Angle));
        analysisData.analyses.put(MeasurementType.ArGoMe_Angle, parameterCatalog.measurements.get(MeasurementType.ArGoMe_Angle));
        analysisData.analyses.put(MeasurementType.ArGoN_Angle, parameterCatalog.measurements.get(MeasurementType.ArGoN_Angle));
        analysisData.analyses.put(MeasurementType.NGoMe_Angle, parameterCatalog.measurements.get(MeasurementType.NGoMe_Angle));
        analysisData.analyses.put(MeasurementType.SumOfAngles, parameterCatalog.measurements.get(MeasurementType.SumOfAngles));
        analysisData.analyses.put(MeasurementType.SN_Linear, parameterCatalog.measurements.get(MeasurementType.SN_Linear));
        analysisData.analyses.put(MeasurementType.SAr_Linear, parameterCatalog.measurements.get(MeasurementType.SAr_Linear));
        analysisData.analyses.put(MeasurementType.ArGo_Linear, parameterCatalog.measurements.get(MeasurementType.ArGo_Linear));
        analysisData.analyses.put(MeasurementType.GoGn_Linear, parameterCatalog.measurements.get(MeasurementType.GoGn_Linear));
        analysisData.analyses.put(MeasurementType.GoGn_SN_Ratio, parameterCatalog.measurements.get(MeasurementType.GoGn_SN_Ratio));
        analysisData.analyses.put(MeasurementType.SAr_ArGo_Ratio, parameterCatalog.measurements.get(MeasurementType.SAr_ArGo_Ratio));
        analysisData.analyses.put(MeasurementType.NMe_Linear, parameterCatalog.measurements.get(MeasurementType.NMe_Linear));
        analysisData.analyses.put(MeasurementType.SGo_Linear, parameterCatalog.measurements.get(MeasurementType.SGo_Linear));
        analysisData.analyses.put(MeasurementType.PFH_AFH_Ratio, parameterCatalog.measurements.get(MeasurementType.PFH_AFH_Ratio));
        analysisData.analyses.put(MeasurementType.UISN_Angular, parameterCatalog.measurements.get(MeasurementType.UISN_Angular));
        analysisData.analyses.put(MeasurementType.UI_NPg_Linear, parameterCatalog.measurements.get(MeasurementType.UI_NPg_Linear));
        analysisData.analyses.put(MeasurementType.LI_NPg_Linear, parameterCatalog.measurements.get(MeasurementType.LI_NPg_Linear));

        // Same eighteen types as the map, in the same order.
        analysisData.analysisList = new ArrayList<Analysis>();

        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NSAr_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SArGo_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ArGoMe_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ArGoN_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NGoMe_Angle));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SumOfAngles));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SN_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SAr_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ArGo_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.GoGn_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.GoGn_SN_Ratio));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SAr_ArGo_Ratio));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.NMe_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SGo_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PFH_AFH_Ratio));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UISN_Angular));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UI_NPg_Linear));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LI_NPg_Linear));

        refreshVisibleLists();
    }

    /**
     * Eastman analysis: nine measurements, each under an Eastman-suffixed key distinct from the
     * similar keys used by loadSteiner, loadSchwarz and loadCogs.
     */
    private void loadEastman()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.SNA_Eastman, parameterCatalog.measurements.get(MeasurementType.SNA_Eastman));
        analysisData.analyses.put(MeasurementType.SNB_Eastman, parameterCatalog.measurements.get(MeasurementType.SNB_Eastman));
        analysisData.analyses.put(MeasurementType.MaxillaryRotation_Eastman, parameterCatalog.measurements.get(MeasurementType.MaxillaryRotation_Eastman));
        analysisData.analyses.put(MeasurementType.ANB_Eastman, parameterCatalog.measurements.get(MeasurementType.ANB_Eastman));
        analysisData.analyses.put(MeasurementType.BasalPlaneAngle_Eastman, parameterCatalog.measurements.get(MeasurementType.BasalPlaneAngle_Eastman));
        analysisData.analyses.put(MeasurementType.FMPA_Eastman, parameterCatalog.measurements.get(MeasurementType.FMPA_Eastman));
        analysisData.analyses.put(MeasurementType.SNLI_Eastman, parameterCatalog.measurements.get(MeasurementType.SNLI_Eastman));
        analysisData.analyses.put(MeasurementType.Upper1toNF_Angular_Eastman, parameterCatalog.measurements.get(MeasurementType.Upper1toNF_Angular_Eastman));
        analysisData.analyses.put(MeasurementType.Lower1toMP_Angular_Eastman, parameterCatalog.measurements.get(MeasurementType.Lower1toMP_Angular_Eastman));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNA_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNB_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.MaxillaryRotation_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ANB_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.BasalPlaneAngle_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.FMPA_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNLI_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Upper1toNF_Angular_Eastman));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Lower1toMP_Angular_Eastman));

        refreshVisibleLists();
    }

    /**
     * Calibration: loads only KnownDistance, so the active landmarks and guide lines shrink to
     * what that one measurement carries.
     */
    private void loadCalibration()
    {
        resetNothing();

        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.KnownDistance,  parameterCatalog.measurements.get(MeasurementType.KnownDistance));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.KnownDistance));

        refreshVisibleLists();
    }

    /**
     * Favorites: builds the map and list from the names saved in parameterCatalog.storedKeys
     * rather than from fixed constants, so its contents and order depend on that set at the moment
     * of the call.
     */
    private void loadFavorites()
    {
        // Both collections are replaced before the null check, so even the early return below
        // leaves an empty map and list rather than the previous analysis's.
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analysisList = new ArrayList<Analysis>();
        // Only a reference to the set is taken, and the loop walks that set in its own iteration
        // order. That order becomes the order of both the map and the list.
        Set<String> keys = parameterCatalog.storedKeys;

        // On a null key set, the emptied lists are refreshed, so no landmark or line of the
        // previously selected analysis stays shown.
        if(keys == null) {
            // With an empty analyses map, this refresh gives empty activeLandmarks and
            // activeGuideLines.
            refreshVisibleLists();
            return;
        }

        for (String s : keys) {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no
            // MeasurementType constant, and NullPointerException for a null name. Either exception
            // leaves the map and list partly filled.
            MeasurementType t = Enum.valueOf(MeasurementType.class, s);
            // Distinct names give distinct constants, and a Set holds no repeated strings, so no
            // type is added twice and the map and list end the same size. For example, a set
            // iterating as "SNA" then "Wits" yields the SNA entry followed by the Wits entry in
            // both.
            analysisData.analyses.put(t, parameterCatalog.measurements.get(t));
            analysisData.analysisList.add(parameterCatalog.measurements.get(t));
        }

        // With an empty but non-null set the loop runs zero times, and this refresh gives the same
        // empty result as the null branch.
        refreshVisibleLists();
    }

    /**
     * Loads the single Wits measurement into map and list.
     */
    private void loadWit()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.Wits, parameterCatalog.measurements.get(MeasurementType.Wits));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Wits));

        refreshVisibleLists();
    }

    /**
     * Loads the single YenAngle measurement into map and list.
     */
    private void loadYen()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.YenAngle, parameterCatalog.measurements.get(MeasurementType.YenAngle));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.YenAngle));

        refreshVisibleLists();
    }

    /**
     * WilliamsBasic: fifteen measurements, each under a WilliamBasic-suffixed key, so none of them
     * is fetched by the same key as the similar Steiner or Wits entries.
     */
    private void loadWilliamsBasic()
    {
        analysisData.analyses = new LinkedHashMap<CephDefinitions.MeasurementType, Analysis>();
        analysisData.analyses.put(MeasurementType.SNA_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.SNA_WilliamBasic));
        analysisData.analyses.put(MeasurementType.SNB_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.SNB_WilliamBasic));
        analysisData.analyses.put(MeasurementType.ANB_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.ANB_WilliamBasic));
        analysisData.analyses.put(MeasurementType.YAxis_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.YAxis_WilliamBasic));
        analysisData.analyses.put(MeasurementType.SNMP_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.SNMP_WilliamBasic));
        analysisData.analyses.put(MeasurementType.Wits_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.Wits_WilliamBasic));
        analysisData.analyses.put(MeasurementType.PogNB_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.PogNB_WilliamBasic));
        analysisData.analyses.put(MeasurementType.UINA_Angular_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.UINA_Angular_WilliamBasic));
        analysisData.analyses.put(MeasurementType.UINA_Linear_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.UINA_Linear_WilliamBasic));
        analysisData.analyses.put(MeasurementType.LINB_Angular_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.LINB_Angular_WilliamBasic));
        analysisData.analyses.put(MeasurementType.LINB_Linear_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.LINB_Linear_WilliamBasic));
        analysisData.analyses.put(MeasurementType.IIA_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.IIA_WilliamBasic));
        analysisData.analyses.put(MeasurementType.LIAPog_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.LIAPog_WilliamBasic));
        analysisData.analyses.put(MeasurementType.ULIP_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.ULIP_WilliamBasic));
        analysisData.analyses.put(MeasurementType.LLIP_WilliamBasic, parameterCatalog.measurements.get(MeasurementType.LLIP_WilliamBasic));

        analysisData.analysisList = new ArrayList<Analysis>();
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNA_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNB_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ANB_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.YAxis_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.SNMP_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.Wits_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.PogNB_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UINA_Angular_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.UINA_Linear_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LINB_Angular_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LINB_Linear_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.IIA_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LIAPog_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.ULIP_WilliamBasic));
        analysisData.analysisList.add(parameterCatalog.measurements.get(MeasurementType.LLIP_WilliamBasic));

        refreshVisibleLists();
    }

    /**
     * Each listed type runs exactly one loader, and every loader ends in refreshVisibleLists.
     * After a normal return, the map, the list and both active maps therefore describe the chosen
     * analysis. A null argument makes the switch throw NullPointerException, and a constant with
     * no case here leaves every collection as it was.
     */
    public void selectAnalysis(AnalysisType analysis)
    {
        // Every case ends in break, so no loader falls through into the next, and the order of the
        // cases has no effect.
        switch(analysis)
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
            // Favorites is the one case whose result is not fixed by the code. It depends on
            // parameterCatalog.storedKeys when the call is made.
            case Favorites: loadFavorites(); break;
            case Wit: loadWit(); break;
            case Yen: loadYen(); break;
            case Eastman: loadEastman(); break;
            case WilliamsBasic: loadWilliamsBasic(); break;
            // Calibration is an ordinary case here: it replaces the current analysis like any
            // other, so selecting it hides the landmarks of the analysis shown before.
            case Calibration: loadCalibration(); break;
        }
    }

    /**
     * Rebuilds activeLandmarks and activeGuideLines from the union of what every loaded measurement
     * needs. Both maps are new objects each time, so nothing carries over from an earlier
     * selection.
     */
    private void refreshVisibleLists()
    {
        // A LinkedHashMap keeps each key at the position where it was first put. A later put of
        // the same key replaces the value but not the position, which is how shared landmarks
        // collapse to one entry.
        analysisData.activeLandmarks = new LinkedHashMap<CephDefinitions.Landmark, Drawing>();
        analysisData.activeGuideLines = new LinkedHashMap<CephDefinitions.PlaneType, AnnotationLine>();

        // Walks analyses, not analysisList, so the map's order decides the order of both active
        // maps.
        Iterator<Map.Entry<MeasurementType, Analysis>> entries = analysisData.analyses.entrySet().iterator();

        // These log calls only report progress and do not change any map.
        MainActivity.log("visible parameters list");
        while (entries.hasNext())
        {
            Map.Entry<MeasurementType,Analysis> item = entries.next();

            // A null value here, from a missing catalog entry, throws NullPointerException on the
            // label read just below and leaves the active maps partly built.
            Analysis param = item.getValue();

            MainActivity.log("Refreshed visible P Name =>"+ param.label);

            // Adds every landmark of this measurement to the union. For example, if a first
            // measurement carries landmarks P and Q and a second carries Q and R, activeLandmarks
            // ends as P, Q, R, with Q's Drawing taken from the second measurement.
            for(Map.Entry<Landmark, Drawing> entry:param.landmarks.entrySet())
            {
                Landmark lm = entry.getKey();
                Drawing d = entry.getValue();
                // Overwrites any Drawing already stored for this landmark by an earlier
                // measurement, keeping that landmark's first position.
                analysisData.activeLandmarks.put(lm, d);
                // Reads d.title and d.scale, so a null Drawing in a measurement's landmark map
                // throws NullPointerException here.
                Log.d("oneceph","Refreshed visible LM Name => " + d.title);
                Log.d("oneceph","Refreshed visible LM Radius => " + d.scale);
            }

            // Guide lines follow the same union rule as landmarks, keyed by PlaneType, with later
            // measurements replacing earlier values for the same plane.
            for(Map.Entry<PlaneType, AnnotationLine > entry: param.guideLines.entrySet())
            {
                PlaneType plID = entry.getKey();
                AnnotationLine pl = entry.getValue();
                // This writes the map key into the shared AnnotationLine. The object's type
                // therefore always matches the key it is stored under, and the catalog's own copy
                // is changed as well.
                pl.type = plID;
                // A plane carried by several measurements keeps its first position, but the stored
                // AnnotationLine is the one from the last measurement that carries it.
                analysisData.activeGuideLines.put(plID, pl);
                // Reads pl.label; a null AnnotationLine would already have thrown on the type
                // assignment above.
                Log.d("oneceph","refreshed visible PL Name => " + pl.label);
            }
        }

        // This must run after both loops, so that both planes are already present in
        // activeGuideLines when it checks them.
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
        if(analysisData.activeGuideLines.get(PlaneType.PalataPlaneSchwarz) != null && analysisData.activeGuideLines.get(PlaneType.ANSPNS) != null)
            analysisData.activeGuideLines.get(PlaneType.ANSPNS).visible = true;
    }
}
