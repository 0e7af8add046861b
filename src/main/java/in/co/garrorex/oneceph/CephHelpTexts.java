/*
 * Assigns a fixed explanatory string to the helpText field of cephalometric measurement entries
 * held in a CephDefinitions instance. The public setHelpTexts calls one private setter per
 * analysis group in a fixed sequence. Each setter looks up entries in the shared c.measurements
 * map by MeasurementType and overwrites their helpText in place. Nothing is returned: the caller's
 * CephDefinitions is the only state touched, and entries whose keys are not named here keep
 * whatever text they already had. A lookup that finds no entry ends the whole sequence at that
 * line, because the result is dereferenced at once.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;

/**
 * Static holder that fills in the helpText field of each entry in CephDefinitions.measurements,
 * keyed by MeasurementType. It keeps no state of its own, so every call writes the same strings
 * again onto whichever CephDefinitions it is given.
 */
public class CephHelpTexts {

    /**
     * Growth pattern texts. Each line looks up one MeasurementType key and assigns to the returned
     * entry directly, so every key used here must already be in measurements. A key the map
     * doesn't hold makes get return null and the assignment throws before the later lines run.
     */
    private static void setGrowthPatternHelp(CephDefinitions c) {
        // Most texts are built from bullet lines, each a bullet and tab prefix ending in \n.
        // Adjacent literals joined by + with no \n between them continue the same displayed line.
        // setHelpTexts runs this setter first, and this is its first line, so it is the first
        // place c and c.measurements are dereferenced. A null argument or a null map therefore
        // fails here, before any text is written.
        c.measurements.get(MeasurementType.NSAr_Angle).helpText =
            "•\tAngle between the line SN and S-Ar\n" +
            "•\tGives an assessment of the relationship between anterior and posterolateral cranial base\n" +
            "•\tLarge saddle angle signifies a posterior condylar position and a mandible that is posteriorly positioned with respect to the cranial base\n" +
            "•\tSmall  saddle angle signifies a anterior condylar position and a mandible that is anteriorly positioned with respect to the cranial base\n";
        // This text has no trailing \n, so its last bullet ends the string, while the saddle-angle
        // text above ends with a line break. Both endings occur throughout the class, and nothing
        // here makes them uniform.
        c.measurements.get(MeasurementType.SArGo_Angle).helpText =
            "•\tAngle between the line  S-Ar and Ar-Go\n" +
            "•\tIts size depends on the position of the mandible\n" +
            "•\tLarge ,when the mandible is retrognathic\n" +
            "•\tSmall ,when the mandible is prognathic";
        c.measurements.get(MeasurementType.ArGoMe_Angle).helpText =
                "•\tAngle between the line Ar- Go and Go –Me\n" +
                "•\tSmall angle indicates horizontal growth direction\n" +
                "•\tLarge angle indicates vertical growth direction\n";
        c.measurements.get(MeasurementType.ArGoN_Angle).helpText =
                "•\tAngle between the line Go – Na and Ar-Go\n" +
                "•\tLarge angle suggests horizontal growth changes\n" +
                "•\tSmall angle suggests vertical growth changes\n";
        c.measurements.get(MeasurementType.NGoMe_Angle).helpText =
                        "•\tAngle between the line Go-Me and Go – Na\n" +
                        "•\tSmall angle suggests horizontal growth changes\n" +
                        "•\tLarge angle suggests vertical growth changes\n";
        // The 396° cut-off in the text applies to the total of three angles. For example, 123° +
        // 143° + 135° = 401° falls under the vertical wording and 120° + 140° + 130° = 390° under
        // the horizontal wording. The text does not say which side 396° itself belongs to.
        c.measurements.get(MeasurementType.SumOfAngles).helpText =
                        "•\tIt is the sum of the saddle angle, articular angle and the gonial angle\n" +
                        "•\tIf it is greater than 396° growth is expected to be vertical\n" +
                        "•\tIf it is less than 396° growth is expected to be horizontal\n";
        // The four linear entries from SN_Linear to GoGn_Linear each get a single bullet line with
        // no trailing newline.
        c.measurements.get(MeasurementType.SN_Linear).helpText =
                        "•\tDistance measured from S- N";
        c.measurements.get(MeasurementType.SAr_Linear).helpText =
                        "•\tDistance measured from S-Ar";
        c.measurements.get(MeasurementType.ArGo_Linear).helpText =
                        "•\tDistance measured from Ar-Go";
        c.measurements.get(MeasurementType.GoGn_Linear).helpText =
                        "•\tDistance measured from Go - Gn";
        c.measurements.get(MeasurementType.GoGn_SN_Ratio).helpText =
                        "This Parameter's help text is missing";
        c.measurements.get(MeasurementType.SAr_ArGo_Ratio).helpText =
                        "This Parameter's help text is missing";
        // NMe_Linear and SGo_Linear get short labels with no bullet prefix and no newline, unlike
        // the bulleted texts around them.
        c.measurements.get(MeasurementType.NMe_Linear).helpText = "Anterior Facial Height";
        c.measurements.get(MeasurementType.SGo_Linear).helpText = "Posterior Facial Height";
        // The text describes posterior facial height over anterior facial height, the two
        // quantities labelled on the previous two lines. For example, 78 over 120 gives 0.65, and
        // the second and third bullets read smaller and larger values as opposite rotation
        // patterns.
        c.measurements.get(MeasurementType.PFH_AFH_Ratio).helpText =
                        "•\tRatio of posterior facial height to anterior facial height\n" +
                        "•\tSmall value indicates clockwise pattern of growth\n" +
                        "•\tLarge  value indicates counter clockwise pattern of growth\n";
        // Incisor inclination is described against SN here. UINA_Angular and
        // UINA_Angular_WilliamBasic describe it against N-A under separate keys, so each text is
        // edited on its own.
        c.measurements.get(MeasurementType.UISN_Angular).helpText =
                        "•\tAngle formed between the line SN and the long axis of the upper incisor\n" +
                        "•\tIncreased angle suggests proclination of the upper incisors in relation to the cranial base\n" +
                        "•\tDecreased angle suggests retroclination of the upper incisors in relation to the cranial base\n";
        c.measurements.get(MeasurementType.UI_NPg_Linear).helpText = "This Parameter's help text is missing";
        c.measurements.get(MeasurementType.LI_NPg_Linear).helpText = "This Parameter's help text is missing";
    }

    /**
     * Writes the skeletal-analysis texts, twenty-five keys in all. It runs second in setHelpTexts,
     * so it is reached only after every lookup in setGrowthPatternHelp has found its entry.
     */
    private static void setSkeletalHelp(CephDefinitions c)
    {
        // Texts in this setter state whether a distance is taken parallel or perpendicular to HP.
        // That wording is the only place the direction appears in this class, since the class
        // computes no values.
        c.measurements.get(MeasurementType.ArN).helpText =
                "•\tDistance between the articulare and Nasion is measured parallel to HP\n"+
                "•\tEstablishes the length of the cranial base\n";
        c.measurements.get(MeasurementType.ArPtm).helpText =
                "•\tDistance between the articulare and pterygomaxillary fissure is measured parallel to HP\n"+
                "•\tDetermines horizontal distance between maxilla and mandible posteriorly.\n" +
                "•\tMore the distance between Ar- Ptm, more the mandible lies posterior to maxilla\n";
        c.measurements.get(MeasurementType.PtmN).helpText =
                "•\tDistance between the  pterygomaxillary fissure and Nasion is measured parallel to HP\n"+
                "•\tDetermines the horizontal end of maxilla.\n" +
                "•\tIts less in cases of mid facial deficiency, Class III and Cleft Palate.\n";
        // NAPog here and NAPog_Down in setDownsHelp are separate keys with independently written
        // texts, so changing one leaves the other as it is.
        c.measurements.get(MeasurementType.NAPog).helpText =
                "•\tMeasured by the angle formed by the line N-A and a line A to Pg\n"+
                "•\tIndicates the overall facial convexity\n"+
                "•\tA positive (+) angle or clockwise angle denotes  convex face\n"+
                "•\tA negative (-) angle or counterclockwise angle denotes concave profile\n";
        // NA_HP and NB_HP follow the same four-bullet pattern: a positive value means the point
        // lies anterior to N and a negative value means it lies posterior. Keep the sign wording
        // consistent between them when editing either one.
        c.measurements.get(MeasurementType.NA_HP).helpText =
                "•\tDistance between N-A is measured parallel to HP\n"+
                "•\tThis measurement describes the apical base of the maxilla in relation to N in anterio-posterior direction\n"+
                "•\tPositive value( point A anterior to N) determines protrusive maxilla\n"+
                "•\tNegative  value( point A posterior to N) determines retrusive maxilla\n";
        c.measurements.get(MeasurementType.NB_HP).helpText =
                "•\tDistance between N-B is measured parallel to HP\n"+
                "•\tThis measurement describes the apical base of the mandible in relation to N in anterio-posterior direction\n"+
                "•\tPositive value( point B anterior to N) determines protrusive mandible\n"+
                "•\tNegative  value( point B posterior to N) determines retrusive mandible\n";
        c.measurements.get(MeasurementType.NPog_HP).helpText =
                "•\tDistance between N-Pg is measured parallel to HP\n"+
                "•\tIndicates the prominence of the chin.\n"+
                "•\tUsed in planning of genial augmentation or genial reduction.";
        // NANS_HP, ANSGn_HP and NPNS_HP are vertical distances taken perpendicular to HP, in
        // contrast with the horizontal N-A, N-B and N-Pg distances above, which are taken parallel
        // to HP.
        c.measurements.get(MeasurementType.NANS_HP).helpText =
                "•\tDistance between Nasion to ANS measured perpendicular to HP\n"+
                "•\tRepresents middle 1/3rd facial height.\n";
        c.measurements.get(MeasurementType.ANSGn_HP).helpText =
                "•\tDistance between ANS to gnathion measured perpendicular to HP\n"+
                "•\tRepresents lower 1/3rd facial height.";
        c.measurements.get(MeasurementType.NPNS_HP).helpText =
                "•\tDistance between PNS to Nasion measured perpendicular to HP\n"+
                "•\tRepresents posterior maxillary height.\n";
        c.measurements.get(MeasurementType.MP_HP).helpText =
                "•\tAngle measured between the line Go- Gn and HP\n"+
                "•\tRelates posterior facial divergence with anterior facial height.";
        // The four dental-height texts from Upper1toNF to Lower6toMP are each a single bullet line
        // with no trailing newline.
        c.measurements.get(MeasurementType.Upper1toNF).helpText =
                "•\tTo measure the anterior maxillary dental height a perpendicular is dropped from the incisal edge of the maxillary central incisor to NF";
        c.measurements.get(MeasurementType.Lower1toMP).helpText =
                "•\tTo measure the anterior mandibular dental height a perpendicular is dropped from the incisal edge of the mandibular central incisor to MP";
        c.measurements.get(MeasurementType.Upper6toNF).helpText =
                "•\tA line is dropped perpendicular to NF to mesiobuccal cusp tip of maxillary first molar and the length of this line represents posterior maxillary dental vertical height.";
        c.measurements.get(MeasurementType.Lower6toMP).helpText =
                "•\tA line is dropped perpendicular to MP to mesiobuccal cusp tip of mandibular first molar and the length of this line represents posterior mandibular dental vertical height.";
        // This text refers to the ANS-N and PNS-N distances, which are stored under the separate
        // keys NANS_HP and NPNS_HP set a few lines above.
        c.measurements.get(MeasurementType.PNSANS_HP).helpText =
                "•\tGives the effective length of maxilla.\n" +
                "•\tThis distance with the ANS-N and PNS-N measurements gives a quantitative description of the maxilla in the skull complex\n";
        c.measurements.get(MeasurementType.ArGo_COGS).helpText = "•\tThis measurement quantitates length of mandibular ramus.";
        c.measurements.get(MeasurementType.GoPg).helpText = "•\tThis measurement quantitates length of mandibular body";
        c.measurements.get(MeasurementType.BPg_MP).helpText =
                "•\tDistance from point B to a line perpendicular to MP through Pg\n"+
                "•\tDescribes mandibular chin prominence with respect to mandibular denture base.\n";
        c.measurements.get(MeasurementType.ArGoGn).helpText =
                "•\tRepresents relation between  ramal plane  and MP.";
        // UpperOP_HP and LowerOP_HP receive identical text from two separate literals. An edit to
        // one must be copied by hand to the other to keep them matching.
        c.measurements.get(MeasurementType.UpperOP_HP).helpText =
                "•\tAngle formed between OP plane and HP.\n" +
                "•\t If the teeth overlap anteriorly to produce an overbite, the OP can be drawn as a single line.\n"+
                "•\tIf an anterior open bite is present then, OP passes through a point 1 mm within the incisal edge.\n"+
                "•\t The  two Op must be drawn and measured separately for the angle with HP.\n"+
                "•\tIncreased OP-HP may be associated with skeletal open bite, lip incompetence, increased facial height and retrognatic mandible.\n"+
                "•\tDecreased OP-HP seen in deep bite, decreased facial height.";
        c.measurements.get(MeasurementType.LowerOP_HP).helpText =
                "•\tAngle formed between OP plane and HP.\n" +
                "•\t If the teeth overlap anteriorly to produce an overbite, the OP can be drawn as a single line.\n"+
                "•\tIf an anterior open bite is present then, OP passes through a point 1 mm within the incisal edge.\n"+
                "•\t The  two Op must be drawn and measured separately for the angle with HP.\n"+
                "•\tIncreased OP-HP may be associated with skeletal open bite, lip incompetence, increased facial height and retrognatic mandible.\n"+
                "•\tDecreased OP-HP seen in deep bite, decreased facial height.";
        c.measurements.get(MeasurementType.ABonOP_Mean).helpText =
                "•\tGives relationship of maxillary and mandibular apical bases to OP";
        // Upper1toNF_Angular and Lower1toMP_Angular here are distinct from the _Eastman keys of
        // the same stem, which setEastmanHelp writes later.
        c.measurements.get(MeasurementType.Upper1toNF_Angular).helpText =
                "•\tThis is constructed from a line drawn from the incisal edge of incisors through the tip of the root to the point of intersection with NF.\n" +
                "•\tIncreased angle suggests  the procumbency of the upper incisors\n" +
                "•\tDecreased  angle suggests  the recumbency of the upper incisors \n";
        c.measurements.get(MeasurementType.Lower1toMP_Angular).helpText =
                 "•\tRepresents the angulation of lower CI to mandible.\n" +
                "•\tIncreased angle suggests  the procumbency of the lower incisors\n" +
                "•\tDecreased  angle suggests  the recumbency of the lower incisors\n";
    }


    /**
     * Writes ten Downs entries. Every key carries a _Down suffix except YAxis and
     * UpperIncisorProtrusion, which are still distinct from every key written by the other
     * setters.
     */
    private static void setDownsHelp(CephDefinitions c)
    {
        // Downs bullets use a bullet followed by a space, where the other setters use a bullet
        // followed by a tab. Any display that expands tabs will therefore indent these lines
        // differently.
        c.measurements.get(MeasurementType.FacialAngle_Down).helpText =
                "• Facial angle is inferior inside angle formed by the intersection of the facial line (N-Pog) to FH plane.\n" +
                "• The facial angle is used to measure the degree of retrusion and protrusion of the lower jaw in relation to upper face\n" +
                "• A prominent chin increases this angle, whereas a smaller than average angular reading suggest a retrusive or " +
                "repositioned chin.";
        c.measurements.get(MeasurementType.NAPog_Down).helpText =
                "• The angle of convexity is formed by the intersection of line N " +
                " - point A to point A-pogonion.\n" +
                "• This angle measures the placement of the maxillary basal arch at its anterior limit (point A) relative to the total facial profile (N-Pog).\n" +
                "• If the line Pog- Point A is extended and located anterior to the N-A line, the angle is read positive\n" +
                "• A positive angle suggests prominence of the maxillary dental base relative to " +
                "the mandible.\n" +
                "• A negative angle is associated with prognathic profile\n";
        // The third bullet treats a negative reading as usual. So a negative AB plane value is not
        // by itself the large-negative class II case described in the fourth bullet.
        c.measurements.get(MeasurementType.ABPlane_Down).helpText =
                "• Points A and B are joined by a line which when extended forms an angle with the line N-Pog, this is called the A-B plane angle. \n" +
                "• The A-B plane is a measure of the relation of the anterior limit of the apical bases to each jaw relative to facial line. \n" +
                "• Generally point B is positioned behind point A thus this angle is usually negative in value, except in class III malocclusion or class I occlusion with prominence of the mandible.\n" +
                "• A large negative value suggests a class II facial pattern.\n";
        // YAxis here and YAxis_WilliamBasic are separate keys. The Williams text gives numeric
        // bounds, while this one only describes the direction of change.
        c.measurements.get(MeasurementType.YAxis).helpText =
                "•\tThe growth axis angle is measured as the acute angle formed by the intersection of a line from S to Gn with the FH plane. \n"+
                "•\tY- axis indicates the degree of the downward ,rearward , or forward position of the chin in relation to the upper face\n" +
                "•\tA decrease of y-axis angle indicates a greater horizontal than vertical growth pattern .\n" +
                "•\t An increase in y-axis is suggestive of vertical growth exceeding horizontal growth of the mandible\n";
        // The text fixes the sign convention: parallel planes read 0°, and an anterior end lower
        // than the posterior end reads positive. For example, a plane whose front sits lower by a
        // 5° tilt reads +5°.
        c.measurements.get(MeasurementType.OPCant_Down).helpText =
                "•\tThe cant measures the slopes of the occlusal plane to the FH plane\n" +
                "•\tA parallel relationship of the planes would provide a 0 degree reading. \n" +
                "•\tWhen anterior part of the plane is lower than the posterior, the angle would be positive.\n" +
                "•\t Larger positive angles are found in class II facial patterns. \n" +
                "•\tLong rami tend to decrease this angle\n";
        // Interincisal angle texts exist under four keys: IIA_Down, IIA_Rickett, IIA_Steiner and
        // IIA_WilliamBasic. Each is written separately and none is copied from another.
        c.measurements.get(MeasurementType.IIA_Down).helpText =
                "•\tIt is established by passing a line through the incisal edge and the apex of the root of the maxillary and mandibular central incisors\n" +
                "•\tSmall angle indicates that the incisors are tipped forward on the dental base\n" +
                "•\tLarge angle indicates that the incisors are retroclined on the dental base\n";
        // The reading is the deviation from a right angle. An inside angle of 95° reads +5° and
        // one of 86° reads −4°.
        c.measurements.get(MeasurementType.LI_OP_Down).helpText =
                "•\tThis angle relates the lower incisors to their functioning surfaces at the occlusal plane. \n" +
                "•\tThe inferior inside angle is read as a positive or negative deviation from the right angle\n" +
                "•\tThe positive angle increases as these teeth incline forward or proclined\n";
        // A positive value means the incisal edge is ahead of the A-Pog line, and a negative value
        // means it is behind. For example, an edge 3 mm ahead reads +3 mm.
        c.measurements.get(MeasurementType.UpperIncisorProtrusion).helpText =
                "•\tIt is measured as the distance between the incisal edge of the maxillary central incisor to the line from point A to Pog.\n" +
                "•\tThis distance is positive if the incisal edge is ahead of point A-Pog line  . It indicates the amount of maxillary dental protrusion.\n" +
                "•\tThe reading  is negative if the incisal edge is behind  point A-Pog line  . It suggests retruded position of the maxillary incisors.\n";
        c.measurements.get(MeasurementType.LI_MP_Down).helpText =
                "This Parameter's help text is missing";
        c.measurements.get(MeasurementType.MandPlaneAngle_Down).helpText =
                    "This Parameter's help text is missing";
    }

    /**
     * Writes nine Eastman entries. It runs ninth in setHelpTexts, so it is reached only if the
     * eight setters before it found every key they look up.
     */
    private static void setEastmanHelp(CephDefinitions c) {
            // 81° ± 3° spans 78° to 84°, and the protrusion and retrusion wording applies outside
            // that band. Steiner's SNA text uses a single 82° threshold under a different key.
            c.measurements.get(MeasurementType.SNA_Eastman).helpText =
            "•\tThe angle SNA is formed by joining the lines S-N and N-point A.\n" +
            "•\tSNA determines whether the maxilla is positioned anteriorly or posteriorly to the cranial base. \n" +
            "•\tIf the angular reading is more than 81° ± 3°, it would indicate protrusion of maxilla.\n" +
            "•\tIf  the reading is less than 81° ± 3°, it would indicate a relative backward or retruded position of maxilla.  \n";
            // 78° ± 3° spans 75° to 81°. For example, 73° falls under the recessive wording and
            // 83° under the prognathic wording.
            c.measurements.get(MeasurementType.SNB_Eastman).helpText =
            "•\tThe angle SNB is formed by joining the lines S-N and N-point B.\n" +
            "•\tTo assess whether the mandible is protruded or retruded relative to the cranial base, the SNB angle is considered.\n" +
            "•\tIf the angle is less than 78° ± 3°, indicates recessive mandible. \n" +
            "•\tAn angle greater than 78° ± 3°, suggests a prognathic mandible.";
            // The correction described here is 0.5° of ANB per 1° of SNA. With SNA at 84°, 3°
            // above 81°, subtract 1.5°, so an ANB of 4° becomes 2.5°. With SNA at 79°, add 1°.
            c.measurements.get(MeasurementType.ANB_Eastman).helpText =
            "•\tThe angle ANB is formed by joining the lines pointA-N and N-point B.\n" +
            "•\tThe angle ANB provides the relative positions of the jaws to each other.\n" +
            "•\tWhen the SNA angle is within normal limits (81° ± 3°) and the  angle of the S-N line is normal, the ANB angle will accurately reflect the antera-posterior " +
            "jaw relationship \n" +
            "•\tIf Nasion is positioned far toward or back relative to the jaws, the ANB angle will change and become inaccurate. To compensate for this, subtract 0.5° from ANB " +
            "tor every 1° of increase in SNA, and vice versa \n"  +
            "•\tThe Eastman correction should only be carried out if the SN-Maxilla angle is within normal limits (8° ± 3°) because, if the angle of the \n" +
            "S-N line is too steep or too shallow. this alters the SNA angle without any corresponding change in the ANB angle.\n";

        // These six lookups are dereferenced like the others, so each key must be present in the
        // map. Otherwise this setter throws and setWilliamsBasicHelp never runs.
        c.measurements.get(MeasurementType.MaxillaryRotation_Eastman).helpText = "";
        c.measurements.get(MeasurementType.BasalPlaneAngle_Eastman).helpText = "";
        c.measurements.get(MeasurementType.FMPA_Eastman).helpText = "";
        c.measurements.get(MeasurementType.SNLI_Eastman).helpText = "";
        c.measurements.get(MeasurementType.Upper1toNF_Angular_Eastman).helpText = "";
        c.measurements.get(MeasurementType.Lower1toMP_Angular_Eastman).helpText = "";
    }

    /**
     * Only public entry point. Order matters where two setters write the same key: the later call
     * wins. Downs, Holdaway and Ricketts use distinct keys (FacialAngle_Down, FacialAngle_Holdaway
     * and FacialAngle), so they don't collide.
     */
    public static void setHelpTexts(CephDefinitions c) {
        // No try/catch wraps these calls. A failed lookup in any setter propagates out of
        // setHelpTexts: entries already written by earlier setters keep their new texts, and the
        // entries of every later setter are left as they were.
        setGrowthPatternHelp(c);
        setSkeletalHelp(c);
        setDownsHelp(c);
        // setHoldawayHelp and the setters after it are declared below this method, which Java
        // allows because methods can be referenced regardless of declaration order.
        setHoldawayHelp(c);

        setRickettsHelp(c);
        setSteinerHelp(c);
        setSchwarzHelp(c);
        setTweedHelp(c);
        // Eastman runs after Tweed and before Williams. Since no key is shared between setters,
        // moving a call changes only which entries are already set when a lookup throws.
        setEastmanHelp(c);
        // Last call, so setWilliamsBasicHelp runs only when every earlier setter completed.
        setWilliamsBasicHelp( c);
    }



    /**
     * Writes eleven Holdaway entries, each keyed with a _Holdaway suffix. FacialAngle_Holdaway is
     * therefore separate from FacialAngle_Down and from the unsuffixed FacialAngle set by
     * setRickettsHelp.
     */
    private static void setHoldawayHelp(CephDefinitions c) {
        c.measurements.get(MeasurementType.FacialAngle_Holdaway).helpText =
                "•\tIntersection of the frankfort horizontal plane with a line extended from soft-tissue nasion to pogonion (N’ to Pog’)\n" +
                        "•\tThis provides some indication of the horizontal position of the chin\n" +
                        "•\tAlso suggests whether a skeletal class II or class III pattern is caused by the position of the mandible\n";

        // The −2 to 2 mm range is inclusive as worded. For example, 1.5 mm falls inside it and 3
        // mm falls outside.
        c.measurements.get(MeasurementType.SkeletalProfileConvexity_Holdaway).helpText =
                        "•\tMeasured from the point A to the nasion - pogonion line.\n" +
                        "•\tIt will assess facial skeletal convexity relating to lip position.\n" +
                        "•\tThe measurement , which extends from -2 to 2mm ,dictates the dental relationships " +
                        "needed to produce facial harmony\n";
        c.measurements.get(MeasurementType.HAngle_Holdaway).helpText =
                        "•\tA line tangent to the Chin-Point(Pog’) and the upper lip(Ls) is H line\n" +
                        "•\tAngle between this line to the soft tissue nasion to pogonion (N’ to Pog’) is H line angle.\n" +
                        "•\tIt measures either the degree of upper lip prominence or the amount of retrognathism of the soft-tissue chin\n";
        // The 12 mm ceiling applies from age 14 upward. The text gives no bound for younger
        // individuals.
        c.measurements.get(MeasurementType.NoseProminence_Holdaway).helpText =
                        "•\tThis measurement, if possible, should not exceed 12mm in individuals of 14 years of age and older\n" +
                        "•\tLip balance and harmony with the nose size contribute to facial balance.\n";
        c.measurements.get(MeasurementType.SuperiorSulcusDepth_Holdaway).helpText =
                                "This Parameter's help text is missing";
        // A 10 to 12 mm chin thickness is given as ideal. For example, 11 mm sits inside that
        // range and 14 mm counts as the very fleshy case of the third bullet.
        c.measurements.get(MeasurementType.SoftTissueChinThickness_Holdaway).helpText =
                            "•\tMeasured as the distance between the bony and soft tissue facial planes(ie, hard tissue Pog to soft tissue Pog)\n" +
                            "•\tA distance of 10 to 12mm is ideal\n" +
                            "•\tIn very fleshy chins, the lower incisors may be permitted to remain in a more prominent position, allowing for facial Harmony.\n";
        c.measurements.get(MeasurementType.BasicUpperLipThickness_Holdaway).helpText =
                                "•\tMeasured horizontally from a point on the outer alveolar plate 2mm below point A to the outer border of the upper lip.\n" +
                                "•\tThe ideal upper lip thickness is 15mm\n";
        // Strain is judged against upper lip thickness within 1 mm. With a thickness of 15 mm, a
        // strain reading of 14.5 mm is in balance and 13 mm indicates strained lips.
        c.measurements.get(MeasurementType.UpperLipStrain_Holdaway).helpText =
                                    "•\tMeasurement extends horizontally from the vermillion border of upper lip to the labial surface of the maxillary central incisor.\n" +
                                    "•\tIt should be same as the upper lip thickness ( within 1mm ).\n" +
                                    "•\tIf this measurement is less than the upper lip thickness, the lips are considered to be strained. \n";
        // The norm adjusts with lip form: about 5 mm for average lips, down to 3 mm for short or
        // thin lips and up to 7 mm for longer or thicker lips.
        c.measurements.get(MeasurementType.UpperLipSulcusDepth_Holdaway).helpText =
                                        "•\tMeasured from the deepest point on upper lip sulcus to the H-Line.\n" +
                                        "•\tUpper lip is in balance when this measurement approximates 5.0mm.\n" +
                                        "•\tWith short and/or thin lips, a measurement of 3mm may be adequate.\n" +
                                        "•\tIn longer and/or thicker lipped individuals, a measurement of 7mm may still indicate excellent balance.\n";
        // Negative readings mean behind the H-line and positive readings mean ahead of it. Within
        // the −1 to +2 mm normal range, +1.5 mm is normal and −2 mm is not.
        c.measurements.get(MeasurementType.LowerLipToHLine_Holdaway).helpText =
                                            "•\tMeasured from the most prominent outline of the lower lip.\n" +
                                            "•\tA negative reading indicates that the lips are behind the H-line and a positive reading indicates lips are ahead.\n" +
                                            "•\tA reading of 0mm is ideal\n" +
                                            "•\tA range of -1 to +2mm is regarded as normal\n";
        c.measurements.get(MeasurementType.InferiorSulcusToHLine_Holdaway).helpText =
                                                "•\tMeasured at the point of deepest curvature between the lower lip and chin.\n" +
                                                "•\tA measurement of 5mm is ideal\n";
    }

    /**
     * Ricketts texts.
     */
    private static void setRickettsHelp(CephDefinitions c) {
        // On this text's 90° average, a reading of 86° falls under the retropositioned-chin
        // wording and 94° under the forward-growing wording.
        c.measurements.get(MeasurementType.FacialAxisAngle).helpText =
        "•\tThe angle formed between the Ba- N plane and the plane from PT to Gn.\n" +
                "•\tOn average , this angle is 90°\n" +
                "•\tLesser angle suggests a retropositioned chin, whereas a greater angle suggests a protrusive or forward growing chin\n";
        // Shares its second and third bullets with FacialAngle_Holdaway, but its first bullet
        // differs. The two keys are separate, so the shared bullets must be edited in both places.
        c.measurements.get(MeasurementType.FacialAngle).helpText =
            "•\tAngle between facial plane (N-Pog) and FH\n" +
                "•\tThis provides some indication of the horizontal position of the chin\n" +
                "•\tAlso suggests whether a skeletal class II or class III pattern is caused by the position of the mandible\n";
        // MPA_Rickett is measured to FH, like FMA in setTweedHelp, yet the two are separate keys
        // with independently worded texts.
        c.measurements.get(MeasurementType.MPA_Rickett).helpText =
            "•\tMeasured by the angle formed by the lower border of the mandible to FH\n" +
                "•\tLow angle indicates horizontal facial pattern\n" +
                "•\tHigh angle indicates vertical facial pattern\n";
        c.measurements.get(MeasurementType.FacialTaperAngle).helpText =
                    "This Parameter's help text is missing";
        // The angle is read between the Xi-ANS and Xi-Pm planes. Low values are tied to deep bite
        // and high values to open bite.
        c.measurements.get(MeasurementType.LowerFaceHeightAngle).helpText =
            "•\tMeasured by the angle formed by the planes Xi- ANS and Xi- Pm\n" +
            "•\tGives the vertical relation of the mandible to the maxilla.\n" +
            "•\tLow values indicate skeletal deep bite\n" +
                "•\tHigh  values indicate skeletal open bite\n";
        // 26° ± 4 spans 22° to 30°. For example, 20° falls under the anticlockwise wording and 32°
        // under the clockwise wording.
        c.measurements.get(MeasurementType.MandibularArcAngle).helpText =
            "•\tThe  angular relationship of the ramus to the body of the mandible\n" +
                "•\tMeasured by the angle formed by the corpus axis(Xi- Pm) and the condyle axes( Dc to Xi)\n" +
                "•\tNorm = 26°±4\n" +
                "•\tDecreased angle suggests anticlockwise growth of the mandible\n" +
                "•\tIncreased  angle suggests clockwise growth of the mandible\n";
        c.measurements.get(MeasurementType.PalatalPlaneAngleRickett).helpText =
            "This Parameter's help text is missing";
        // The 2 mm norm is tied to age 9 in the text. Other ages get no figure here.
        c.measurements.get(MeasurementType.MaxillaryConvexity).helpText =
            "•\tMeasured from point A to facial plane (N- Pog)\n" +
                "•\tClinical norm at 9yrs of age is 2mm\n" +
                "•\tHigh convexity suggests class II pattern\n" +
                "•\tNegative  convexity suggests class III pattern\n";
        c.measurements.get(MeasurementType.LowerIncisorProtrusion_Linear).helpText =
            "•\tDistance   between the labial surface of the mandibular incisor and the A-Pog line is measured\n" +
                "•\tIdeally the mandibular incisor should lie 1mm ahead of the A-Pog line\n";
        // 22 ± 4° spans 18° to 26° for incisor procumbency against the A-Pog line.
        c.measurements.get(MeasurementType.LowerIncisorProtrusion_Angular).helpText =
            "•\tThe angle between the long axis of the mandibular incisor and the A- Pog line\n" +
                "•\tProvides idea of the mandibular incisor procumbency\n" +
                "•\tOn an average this angle should be 22±4°\n";
        // The −2 mm norm is given at age 9, and positive readings are called protrusive. For
        // example, +1 mm lies 3 mm ahead of that norm.
        c.measurements.get(MeasurementType.LowerLipProtrusion).helpText =
            "•\tThe distance between the lower lip and the esthetic (nose- chin) line.\n" +
                "•\tIt is an indication of the soft tissue balance between the lips and the profile\n" +
                "•\tThe average norm=  -2mm at 9yrs of age\n" +
                "•\tPositive values indicate protrusive lower lip\n";
        c.measurements.get(MeasurementType.IIA_Rickett).helpText =
                            "This Parameter's help text is missing";
        // The literal ending in "position" is joined to the next one without \n, so both halves
        // render as one bullet line.
        c.measurements.get(MeasurementType.UpperMolarPosition).helpText =
                "•\tThis measurement is the distance from PtV to the distal of the maxillary molar\n" +
                "•\tThis measurement assists in determining whether the malocclusion is due to the position" +
                " of the maxillary or the mandibular molar.\n" +
                "•\tIt is also useful in deciding whether extractions are necessary.\n";
    }

    /**
     * Writes six Schwarz entries. BasalPlaneAngle and MaxillaryRotation here are distinct from the
     * _Eastman keys of the same stem.
     */
    private static void setSchwarzHelp(CephDefinitions c) {
        // The anterior cranial base average runs 60 to 70 mm. Mandibular length below is expressed
        // relative to this value.
        c.measurements.get(MeasurementType.NSe).helpText =
                "•\tDistance between Nasion and  Se(sella entrance) is considered the length of anterior"
                + " cranial base ,average value ranging between 60mm-70mm";
        // Expected mandibular length is the anterior cranial base plus 3 mm. For example, a 66 mm
        // base gives 69 mm.
        c.measurements.get(MeasurementType.MandLength_Schwarz).helpText =
                "•\tLength of body of mandible measured along the mandibular tangent MT1, average value " +
                        "should be anterior cranial base + 3 mm.";
        // The two ratios chain together. A 70 mm cranial base gives a maxilla of 70 × 7 / 10 = 49
        // mm, and a 47.5 mm maxilla gives a mandibular body of 47.5 × 3 / 2 = 71.25 mm.
        c.measurements.get(MeasurementType.MaxLength_Schwarz).helpText =
                "•\tThe length of the maxilla is measured along the SpP plane from the projected point A to"
                + " the outline of pterygomaxillary fissure as it crosses the spina palate plane.\n"
                + "•\tThe average value is 47.5mm\n" +
                "•\tThe average length ratio of anterior cranial base to length of the maxilla should be 10:7\n" +
                "•\tThe average length ratio of the maxilla to the mandibular corpus should be 2:3";
        // At 7:5, a mandibular body of 70 mm corresponds to a ramus of 50 mm.
        c.measurements.get(MeasurementType.RamusLength_Schwarz).helpText =
                "•\tThe length ratio of  mandibular body to that of  mandibular ramus is 7:5.";
        c.measurements.get(MeasurementType.BasalPlaneAngle).helpText =
                "•\tThe  angle formed between the maxillary plane and mandibular plane\n" +
                "•\tIf  the angle is less than normal it indicates a well developed masticatory system\n";
        c.measurements.get(MeasurementType.MaxillaryRotation).helpText = "Maxillary Rotation. For convenience this has been placed in Schwartz analysis";
    }

    /**
     * Writes fourteen Steiner entries using unsuffixed keys such as SNA, SNB and ANB. Eastman and
     * Williams texts for the same angles sit under separately suffixed keys.
     */
    private static void setSteinerHelp(CephDefinitions c) {
        // Uses a single 82° threshold. For example, 85° falls under the protrusion wording and 79°
        // under the retrusion wording.
        c.measurements.get(MeasurementType.SNA).helpText =
            "•\tThe angle SNA is formed by joining the lines S-N and N-point A.\n" +
                "•\tSNA determines whether the maxilla is positioned anteriorly or posteriorly to the cranial base. \n" +
                "•\tIf the angular reading is more than 82 °, it would indicate protrusion of maxilla.\n" +
                "•\tIf  the reading is less than 82°, it would indicate a relative backward or retruded position of maxilla.  \n";
        // With the 80° threshold, 77° is read as recessive and 83° as prognathic. The text assigns
        // 80° itself to neither case.
        c.measurements.get(MeasurementType.SNB).helpText =
            "•\tThe angle SNB is formed by joining the lines S-N and N-point B.\n" +
                "•\tTo assess whether the mandible is protruded or retruded relative to the cranial base, the SNB angle is considered.\n" +
                "•\tIf the angle is less than 80 °, indicates recessive mandible. \n" +
                "•\tAn angle greater than 80 °, suggests a prognathic mandible.";
        // The 2° boundary splits readings: 4° falls under the class II wording and 0° under the
        // class III wording. Exactly 2° is covered by neither bullet.
        c.measurements.get(MeasurementType.ANB).helpText =
            "•\tThe angle ANB is formed by joining the lines pointA-N and N-point B.\n" +
                "•\tThe angle ANB provides the relative positions of the jaws to each other.\n" +
                "•\tThe ANB angle provides a general idea of the anteroposterior discrepancy of the " +
                "maxillary to the mandibular apical bases. \n" +
                "•\tA reading greater than 2° indicates a class II skeletal tendency. \n" +
                "•\tAngles less than 2° indicates that mandible is located ahead of maxilla, suggesting a " +
                "class III skeletal relationship.\n";
        c.measurements.get(MeasurementType.SND).helpText =
                    "This Parameter's help text is missing";
        // The 14° figure is the mean for normal occlusions. The text gives no spread around it.
        c.measurements.get(MeasurementType.SNOP).helpText =
            "•\tThe angle of the occlusal plane to S-N plane is measured\n" +
                "•\tThe occlusal plane is drawn through the region of the overlapping cusps of the first premolars and first molars. \n" +
                "•\tThe mean reading for normal occlusions is 14 °\n" +
                "•\tIt is an appraisal of the location of the teeth in occlusion to the face and the skull\n";
        c.measurements.get(MeasurementType.SNMP).helpText =
            "•\tThe mandibular plane angle is formed by joining the mandibular plane to the anterior cranial base(SN). \n" +
                "•\tThe mandibular plane is drawn between Gonion (Go) and Gnathion (Gn).\n" +
                "•\tExcessively high or low mandibular plane angles suggest unfavorable growth patterns \n";
        c.measurements.get(MeasurementType.UINA_Angular).helpText =
                "•\tThe upper incisor to N-A reading in degrees( angle between the long axis of the incisor and the line joining the points NA) indicates the relative angular relationship of the upper incisor teeth";
        c.measurements.get(MeasurementType.UINA_Linear).helpText =
                "•\tThe  upper central incisor to N-A reading in millimeters( distance of the most labial surface of the incisor to the NA line) provides information on the relative forward or backward positioning of the incisor teeth N-A.";
        c.measurements.get(MeasurementType.LINB_Angular).helpText =
            "•\tThe relative anteroposterior linear position and angulation of the lower incisor teeth is determined by relating the teeth to NB line. \n" +
                "•\tThe mandibular incisor to NB measurement indicates their axial inclination";
        c.measurements.get(MeasurementType.LINB_Linear).helpText =
            "•\tThe mandibular incisor to NB measurement in mm most shows forward or backward " +
                "positioning of these teeth. ";
        c.measurements.get(MeasurementType.PogNB).helpText =
                "This Parameter's help text is missing";
        // The 130° reference splits readings: 120° falls under the proclined wording and 140°
        // under the retroclined wording.
        c.measurements.get(MeasurementType.IIA_Steiner).helpText =
                 "•\tThe angle between the long axes of the upper and lower incisors\n" +
                "•\tThe inter-incisal angle relates the relative position of the upper incisor to that of the lower incisor. \n" +
                "•\tIf angulation is more acute or less than 130 degree, then the anteriors often require " +
                "uprighting are considered to be proclined. \n" +
                "•\tConversely, if the angle is greater than 130 degree or more obtuse the incisors are " +
                "considered to be retroclined often require advancing anteriorly or correcting of the axial inclination.\n";
        // ULIP_Steiner and LLIP_Steiner receive identical text from separate literals. An edit to
        // one must be repeated in the other.
        c.measurements.get(MeasurementType.ULIP_Steiner).helpText =
            "•\tThe  lips in balanced faces, should touch a line extending from the soft tissue contour " +
                "of the chin to the middle of an S formed by the lower border of the nose. This line is " +
                "referred to as the S-line.\n" +
                "•\tLips located beyond this line tend to be protrusive. \n" +
                "•\t If  the lips are located behind this line are interpreted as concave profile\n";
        c.measurements.get(MeasurementType.LLIP_Steiner).helpText =
            "•\tThe  lips in balanced faces, should touch a line extending from the soft tissue contour " +
                "of the chin to the middle of an S formed by the lower border of the nose. This line is " +
                "referred to as the S-line.\n" +
                "•\tLips located beyond this line tend to be protrusive. \n" +
                "•\t If  the lips are located behind this line are interpreted as concave profile\n";
    }

    /**
     * Writes three Tweed entries. FMIA's standard below depends on FMA falling inside the range
     * stated in the FMA text.
     */
    private static void setTweedHelp(CephDefinitions c) {

        // The 22° to 28° range splits readings: 30° falls under the greater-vertical-growth
        // wording and 20° under the less-vertical-growth wording.
        c.measurements.get(MeasurementType.FMA).helpText =
            "•\tAngle between the Frankfort horizontal plane and mandibular plane (tangent to the lower border of the mandible)\n" +
            "•\tIt indicates the direction of lower facial growth\n" +
            "•\tNormal range 22°- 28°\n" +
            "•\tFMA above the range suggests greater vertical growth whereas that below the range suggests less vertical growth\n";
        c.measurements.get(MeasurementType.IMPA).helpText =
            "•\tAngle between the mandibular plane (tangent to the lower border of the mandible) and the long axis of the mandibular incisor\n" +
            "•\tIt is used as a guide in maintaining or positioning the mandibular incisor teeth in relation to the underlying basal bone\n";
        // The 68° standard is tied to an FMA of 22° to 28°. A patient with an FMA of 25°
        // qualifies, one with 31° does not.
        c.measurements.get(MeasurementType.FMIA).helpText =
            "•\tAngle between the Frankfort horizontal plane and the long axis of the mandibular incisor\n" +
            "•\tIt indicates the degree of balance and harmony between the lower face and the" +
                " anterior limit of the dentition.\n" +
                "•\t68° has been established as the standard for the FMIA in individuals with an FMA of 22° to 28°\n";
    }
    /**
     * Writes fifteen Williams entries, each keyed with a _WilliamBasic suffix. It runs last in
     * setHelpTexts, so a failed lookup here leaves every other setter's texts already written.
     */
    private static void setWilliamsBasicHelp(CephDefinitions c) {
        // Same text as SNA in setSteinerHelp, written as a separate literal, so the two can drift
        // apart if only one is edited.
        c.measurements.get(MeasurementType.SNA_WilliamBasic).helpText =
            "•\tThe angle SNA is formed by joining the lines S-N and N-point A.\n" +
                "•\tSNA determines whether the maxilla is positioned anteriorly or posteriorly to the cranial base. \n" +
                "•\tIf the angular reading is more than 82 °, it would indicate protrusion of maxilla.\n" +
                "•\tIf  the reading is less than 82°, it would indicate a relative backward or retruded position of maxilla.  \n";
        // Same text as SNB in setSteinerHelp, held in its own literal.
        c.measurements.get(MeasurementType.SNB_WilliamBasic).helpText =
            "•\tThe angle SNB is formed by joining the lines S-N and N-point B.\n" +
                "•\tTo assess whether the mandible is protruded or retruded relative to the cranial base, the SNB angle is considered.\n" +
                "•\tIf the angle is less than 80 °, indicates recessive mandible. \n" +
                "•\tAn angle greater than 80 °, suggests a prognathic mandible.";
        // Same text as ANB in setSteinerHelp, held in its own literal.
        c.measurements.get(MeasurementType.ANB_WilliamBasic).helpText =
            "•\tThe angle ANB is formed by joining the lines pointA-N and N-point B.\n" +
                "•\tThe angle ANB provides the relative positions of the jaws to each other.\n" +
                "•\tThe ANB angle provides a general idea of the anteroposterior discrepancy of the " +
                "maxillary to the mandibular apical bases. \n" +
                "•\tA reading greater than 2° indicates a class II skeletal tendency. \n" +
                "•\tAngles less than 2° indicates that mandible is located ahead of maxilla, suggesting a " +
                "class III skeletal relationship.\n";
        c.measurements.get(MeasurementType.SNMP_WilliamBasic).helpText =
            "•\tThe mandibular plane angle is formed by joining the mandibular plane to the anterior cranial base(SN). \n" +
                "•\tThe mandibular plane is drawn between Gonion (Go) and Gnathion (Gn).\n" +
                "•\tExcessively high or low mandibular plane angles suggest unfavorable growth patterns \n";
        // The bounds leave a gap: readings from 64° to 70° fall under neither bullet. For example,
        // 62° reads as counter-clockwise and 72° as clockwise.
        c.measurements.get(MeasurementType.YAxis_WilliamBasic).helpText =
            "•\tY-axis is used to determine growth pattern of mandible.\n" +
                "•\tValues less than 64° indicates patient is a counter clock-wise grower with a tendency " +
                "towards deep bites and being brachycephalic.\n" +
                "•\tValues greater than 70° indicate the patient is a clock-wise grower with a tendency towards " +
                "open bites and being dolicocephalic\n";
        c.measurements.get(MeasurementType.IIA_WilliamBasic).helpText =
            "•\tThe interincisal angle is used to determine the relationship between the upper and lower incisors.\n" +
                "•\tValues greater than the normal can indicate retrusive tendencies while values less than the normal range can indicate protrusive tendencies.\n";
        c.measurements.get(MeasurementType.UINA_Angular_WilliamBasic).helpText =
            "•\tThe relationship between the maxillary central incisor inclination and the NA plane can be used to assist in determining retrusiveness/protrusiveness.\n" +
                "•\tValues greater than the normal can indicate protrusive tendencies while values less than the normal range can indicate retrusive tendencies.";
        // The literals join into three bullets. Each \n sits at the end of a bullet's last
        // literal, so lines break only at bullet boundaries.
        c.measurements.get(MeasurementType.UINA_Linear_WilliamBasic).helpText =
            "•\tThe  upper central incisor to N-A reading in millimeters( distance of the most labial " +
                "surface of the incisor to the NA line) provides information on the relative forward or " +
                "backward positioning of the incisor teeth.\n" +
                "•\tThe relationship between the maxillary central incisor and the NA plane can be used to " +
                "assist in determining retrusiveness/protrusiveness.\n" +
                "•\tValues greater than the normal can indicate protrusive tendencies while values less than " +
                "the normal range can indicate retrusive tendencies.\n";
        c.measurements.get(MeasurementType.LINB_Angular_WilliamBasic).helpText =
            "•\tThe relationship between the mandibular central incisor inclination and the NA plane can be used to assist in determining retrusiveness/protrusiveness.\n" +
                "•\tValues greater than the normal can indicate protrusive tendencies while values less than the normal range can indicate retrusive tendencies.";
        c.measurements.get(MeasurementType.LINB_Linear_WilliamBasic).helpText =
            "•\tThe  lower central incisor to N-A reading in millimeters( distance of the most labial " +
                "surface of the incisor to the NB line) provides information on the relative forward or " +
                "backward positioning of the incisor teeth.\n" +
                "•\tThe relationship between the mandibular central incisor and the NA plane can be used to " +
                "assist in determining retrusiveness/protrusiveness.\n" +
                "•\tValues greater than the normal can indicate protrusive tendencies while values less than " +
                "the normal range can indicate retrusive tendencies.\n";
        c.measurements.get(MeasurementType.LIAPog_WilliamBasic).helpText =
            "•\tThe relationship between the mandibular central incisor inclination and the AP line can be used to assist in determining retrusiveness/protrusiveness.\n" +
                "•\tValues greater than the normal can indicate protrusive tendencies while values less than " +
                "the normal range can indicate retrusive tendencies.\n";
        c.measurements.get(MeasurementType.PogNB_WilliamBasic).helpText =
            "•\tThis value varies but correlates to the growth of a person's chin\n";
        // The escaped quotes produce literal quote marks around Wits in the stored text.
        c.measurements.get(MeasurementType.Wits_WilliamBasic).helpText =
            "•\tThe \"Wits\" appraisal of jaw disharmony is a simple method whereby the severity or degree " +
                "of anteroposterior jaw dysplasia may be measured on a lateral cephalometric head film.\n" +
                "•\tThe method entails drawing perpendiculars from points A and B on the maxilla and mandible, " +
                "respectively, onto the occlusal plane.\n";
        // ULIP_WilliamBasic and LLIP_WilliamBasic receive identical text from separate literals,
        // so both need the same edit to stay matched.
        c.measurements.get(MeasurementType.ULIP_WilliamBasic).helpText =
            "•\tThis is an esthetic measurement.\n" +
                "•\tValues less than norm can indicate concave facial tendencies while values greater than the normal range can indicate convex facial tendencies.\n" +
                "•\tThere is variation across different races. \n";
        c.measurements.get(MeasurementType.LLIP_WilliamBasic).helpText =
            "•\tThis is an esthetic measurement.\n" +
                "•\tValues less than norm can indicate concave facial tendencies while values greater than the normal range can indicate convex facial tendencies.\n" +
                "•\tThere is variation across different races. \n";
    }
}
