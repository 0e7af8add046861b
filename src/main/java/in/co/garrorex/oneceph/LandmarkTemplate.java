/*
 * Writes a fixed set of coordinates into the drawings of a CephAnalysis, one block per landmark,
 * and changes that analysis in place as soon as the template is constructed. Each block looks up
 * the landmark's Drawing and gives it new marker points and one line segment. Some blocks also add
 * annotation segments and a caption. Several of the hard-coded coordinates repeat those of other
 * landmarks, so paired drawings line up. The class keeps no state except the analysis reference it
 * fills.
 */
package in.co.garrorex.oneceph;

import java.util.ArrayList;

public class LandmarkTemplate {
	/**
	 * The analysis whose landmark drawings are overwritten. It holds null only until the
	 * constructor assigns it, and populateLandmarks reads it on every block.
	 */
	CephAnalysis tracing = null;
	
	/**
	 * The constructor assigns the field before filling the drawings, because populateLandmarks
	 * reads tracing on its first lookup. With a null argument that first lookup throws a
	 * NullPointerException. The passed analysis is already changed when the constructor returns.
	 * Building a second template on the same analysis replaces every list again with fresh lists
	 * holding the same coordinates.
	 */
	public LandmarkTemplate(CephAnalysis t){
		this.tracing = t;
		populateLandmarks();
	}
	
	/**
	 * Has no parameters or return value and works only through tracing. Each block writes only the
	 * Drawing it just looked up and reads no other drawing. So the order of the blocks changes
	 * nothing in the result unless a block throws partway through.
	 */
	private void populateLandmarks() {
	// p1 and p2 are reused for every segment, but each is given a new Point before every
	// Segment is built, so no two segments share point objects.
	Point p1,p2;
	// Rebound to a different landmark's Drawing at the start of each block. Every assignment after
	// a lookup therefore goes to that landmark until the next lookup.
	Drawing d;
	
	// Each block replaces points and lines with new lists instead of clearing the old ones.
	// annotations and description are assigned only in some blocks, so for the other landmarks they
	// keep whatever the Drawing already had.
	d = tracing.landmarks.get(CephDefinitions.Landmark.ANS);
	d.points = new ArrayList<Point>();
	// Each landmark's line starts a little way from its marker point and runs away from it. Here
	// the marker's x is 1599.0323, the line starts at x 1713.0297, about 114 further along, and
	// runs about 324 more to 2037.4834, with y staying near 1360 to 1373.
	d.points.add(new Point(1599.0323,1372.6393)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1713.0297,1363.8668); p2 = new Point(2037.4834,1359.4806);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.antLowerCentral);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1588.0712,1679.6793)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1634.1083,1743.2806); p2 = new Point(1846.7571,2041.5481);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.antUpperCentral);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1652.5057,1675.8484)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1689.3368,1672.3960); p2 = new Point(2019.9454,1638.0096);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1444.5810,1901.0192)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1439.2477,1918.6859); p2 = new Point(1443.3822,1999.8784);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1487.2273,1418.6953)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1487.2273,1339.7422); p2 = new Point(1498.1885,1052.4406);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.articulare);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(511.24765,1225.9116)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(432.3265,1350.9208); p2 = new Point(230.63896,1611.9048);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.distalPointOnUpper6);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1138.2328,1552.6900)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1037.3889,1565.8489); p2 = new Point(798.4331,1557.0763);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.basion);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(351.2130,1326.7963)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(276.67633,1482.5094); p2 = new Point(53.0662730,1848.7642);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.condylion);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(480.2684600,1107.1719)); 
	d.lines = new ArrayList<Segment>();
		// The marker and both line endpoints share x 480.26846. The segment is therefore exactly
		// vertical, starting about 50 units in y from the marker and extending to y 694.86096.
		p1 = new Point(480.2684600,1056.7296); p2 = new Point(480.2684600,694.86096);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.DC);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(563.5741600,1221.2153)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(600.8425000,1280.4303); p2 = new Point(706.0708000,1431.7571);
		d.lines.add(new Segment(p1, p2));
	 d.annotations = new ArrayList<Segment>();
		// This annotation starts exactly at the far end of the line just added, (706.0708,
		// 1431.7571). The line and the annotation therefore join into one bent path instead of two
		// separate strokes.
		p1 = new Point(706.0708000,1431.7571); p2 = new Point(361.8866600,1326.4862);
		d.annotations.add(new Segment(p1, p2));
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.gnathion);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1469.7021000,2064.0688)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1496.0092000,2114.5112); p2 = new Point(1596.8529000,2296.5420);
		d.lines.add(new Segment(p1, p2));
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.gnathionConstructed);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1500.3938000,2090.3867)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1592.4683000,2099.1592); 
		p2 = new Point(1873.0770000,2081.6140);
		d.lines.add(new Segment(p1, p2));
	d.annotations = new ArrayList<Segment>();
		// Both annotations start at this landmark's own marker point (1500.3938, 2090.3867), so
		// they meet there. The first runs to x 1515.7395, the same x as the nasion marker set
		// further down.
		p1 = new Point(1500.3938000,2090.3867); p2 = new Point(1515.7395000,719.6723);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(1500.3938000,2090.3867); p2 = new Point(562.1083,1715.3591);
		d.annotations.add(new Segment(p1, p2));
		// Only a few landmarks set a description here, each a caption sentence.
		d.description="The intesection of Facial Plane (N-Pog) and Mandibular Plane (Tangent to lower border of mandible)";
	 
	d = tracing.landmarks.get(CephDefinitions.Landmark.gonion);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(579.6463000,1737.2908)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(524.8399700,1765.8014); p2 = new Point(314.3834000,1888.6174);
		d.lines.add(new Segment(p1, p2));
	d.annotations = new ArrayList<Segment>();
		// Like the constructed gnathion, both annotations radiate from the marker point (579.6463,
		// 1737.2908). One runs upward to (465.64908, 1138.5626) and the other runs toward
		// (1403.9344, 2072.8416).
		p1 = new Point(579.6463000,1737.2908); p2 = new Point(465.6490800,1138.5626);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(579.6463000,1737.2908); 
		p2 = new Point(1403.9344000,2072.8416);
		d.annotations.add(new Segment(p1, p2));
		d.description="The intesection of posterior and lower tangents of mandible";

	d = tracing.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1520.1239000,2107.9320)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1432.4336000,2153.9878); p2 = new Point(1138.6715000,2173.7260);
		d.lines.add(new Segment(p1, p2));
	d.annotations = new ArrayList<Segment>();
		// The annotation joins this landmark's marker (1520.1239, 2107.932) to the marker of
		// postPointTangentToMandible (520.45544, 1695.621). The posterior landmark's block repeats
		// the same segment with new Point objects, so both drawings show the same tangent.
		p1 = new Point(1520.1239000,2107.9320); p2 = new Point(520.4554400,1695.6210);
		d.annotations.add(new Segment(p1, p2));
		d.description="Anterior point for the construction of Tangent to the lower border of mandible";

	d = tracing.landmarks.get(CephDefinitions.Landmark.postPointTangentToMandible);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(520.4554400,1695.6210)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(474.4181000,1715.3591); p2 = new Point(217.9241800,1820.6301);
		d.lines.add(new Segment(p1, p2));
	d.annotations = new ArrayList<Segment>();
		// Same endpoints as the anterior landmark's annotation, rebuilt from new Point objects.
		// Changing one drawing's segment does not move the other.
		p1 = new Point(1520.1239000,2107.9320); p2 = new Point(520.4554400,1695.6210);
		d.annotations.add(new Segment(p1, p2));
		d.description="Posterior point for the construction of Tangent to the lower border of mandible";
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.BaseOfNoseTangent_AnteriorPoint);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1995.8434000,1256.9923)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1857.7312000,1232.8677); p2 = new Point(1570.5458000,1235.0609);
		d.lines.add(new Segment(p1, p2));
	d.annotations = new ArrayList<Segment>();
		// These two annotations form a bent path. It goes from this marker (1995.8434, 1256.9923)
		// to the subnasale marker (1739.3496, 1434.6368), then on to the
		// UpperLipTangent_InferiorPoint marker (1794.1559, 1614.4746). The two arms meet at the
		// subnasale coordinates.
		p1 = new Point(1995.8434000,1256.9923); p2 = new Point(1739.3496000,1434.6368);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(1739.3496000,1434.6368); 
		p2 = new Point(1794.1559000,1614.4746);
		d.annotations.add(new Segment(p1, p2));
		d.description="For Naso Labial Angle";
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.subnasale);
	d.points = new ArrayList<Point>();
	// This marker sits exactly at the vertex shared by the two annotation arms of the nose-base
	// and upper-lip-tangent landmarks. Moving it here alone does not move those annotations,
	// because they hold their own copies of the coordinates.
	d.points.add(new Point(1739.3496000,1434.6368)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1816.0784000,1467.5339); p2 = new Point(2063.8032000,1572.8049);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1794.1559000,1614.4746)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1816.0784000,1746.0634); p2 = new Point(1807.3094000,2086.0005);
		d.lines.add(new Segment(p1, p2));
	d.annotations = new ArrayList<Segment>();
		// Repeats the nose-base landmark's two annotation segments point for point, along with its
		// caption. Either of the two landmarks therefore shows the same angle.
		p1 = new Point(1995.8434000,1256.9923); p2 = new Point(1739.3496000,1434.6368);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(1739.3496000,1434.6368); 
		p2 = new Point(1794.1559000,1614.4746);
		d.annotations.add(new Segment(p1, p2));
		d.description="For Naso Labial Angle";
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.UpperPharynx_SoftPalate);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(746.2577500,1430.2506)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(691.4513500,1445.6027); p2 = new Point(380.1511000,1640.7924);
		d.lines.add(new Segment(p1, p2));
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.UpperPharynx_PharyngealWall);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(616.9147000,1316.2072)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(562.1083000,1344.7180); p2 = new Point(323.1524400,1421.4781);
		d.lines.add(new Segment(p1, p2));
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.LowerPharynx_Tongue);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(654.1830400,1752.6427)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(540.1857000,1825.0164); p2 = new Point(279.3073400,1971.9568);
		d.lines.add(new Segment(p1, p2));
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.LowerPharynx_PharyngealWall);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(507.3019000,1746.0634)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(586.2231400,1800.8917); p2 = new Point(814.2176500,1971.9568);
		d.lines.add(new Segment(p1, p2));
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1574.9303000,1640.7924)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1614.3911000,1752.6427); p2 = new Point(1734.9651000,2077.2278);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1638.5057000,1686.8484)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1638.5057000,1757.0288); p2 = new Point(1542.0466000,2018.0138);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.menton);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1414.8956000,2077.2278)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1272.3992000,2136.4426); p2 = new Point(873.4085700,2232.9410);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.midS);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1820.4629000,1349.1044)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1840.1932000,1476.3065); p2 = new Point(1848.9624000,1917.1284);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.nasion);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1515.7395000,702.12714)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1419.2802000,688.9682); p2 = new Point(1116.7489000,684.5819);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1395.1653000,1640.7924)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1399.5498000,1546.4872); p2 = new Point(1386.3965000,1235.0609);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.occlusalPointOfLowerMolar);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1257.0533000,1614.4746)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1193.4780000,1656.1444); p2 = new Point(910.6769000,1757.0288);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1226.3617000,1618.8610)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1208.8239000,1544.2941); p2 = new Point(1061.9425000,1256.9923);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.orbitale);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1303.0907000,1059.6095)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1386.3965000,1009.1672); p2 = new Point(1739.3496000,811.7843);
		d.lines.add(new Segment(p1, p2));

	// The marker and the line's first point share y 1934.6736, so the line begins level with the
	// marker, 61.3832 to its right.
	d = tracing.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion); //suprapogonion
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1513.5471000,1934.6736)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1574.9303000,1934.6736); p2 = new Point(1844.5778000,1897.3900);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.softNasion);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1614.3911000,710.8997)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1719.6193000,735.02423); p2 = new Point(2022.1504000,996.00824);
		d.lines.add(new Segment(p1, p2));
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.PNS);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(945.7530000,1353.4906)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(983.0213600,1270.1511); p2 = new Point(1197.8623000,1059.6095);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.pogonion);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1509.1626000,2013.6266)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1610.0065000,1963.1842); p2 = new Point(2008.9968000,1811.8575);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.softPogonion); //softPogonion soft tissue
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1647.2748000,2018.0130)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1748.1184000,1976.3433); p2 = new Point(2017.7659000,1803.0850);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.pointA);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1559.5846000,1430.2506)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1638.5057000,1439.0232); p2 = new Point(1916.9222000,1445.6027);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.pointB);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1513.5471000,1888.61740)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1583.6995000,1884.2312); p2 = new Point(1908.1532000,1875.4586);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.pointD);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1428.0493000,1971.9568)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1382.0118000,2022.3992); p2 = new Point(1189.0935000,2160.5674);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.pointJ);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(901.9079000,1544.2941)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(840.5247000,1614.4746); p2 = new Point(658.5675000,1857.9135);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.porionAnatomic);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(351.6517600,1088.1204)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(388.9201400,982.84937); p2 = new Point(553.3392300,596.85630);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.porionMachine);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(348.7331000,1137.8760)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(339.9640800,1199.2839); p2 = new Point(311.4647500,1545.8007);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.ptm_cogs);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(896.7971000,1216.8291)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(966.9493000,1208.0565); p2 = new Point(1291.4031000,1188.3182);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.ptm);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(861.7209500,993.12850)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(846.3752400,887.85754); p2 = new Point(833.2217000,464.58080);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.R1);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(861.7209500,1427.3708)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(912.1429000,1409.8257); p2 = new Point(1232.2123000,1271.6577);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.R2);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(546.0361300,1427.3708)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(627.1496000,1405.4393); p2 = new Point(925.2964000,1267.2714);
		d.lines.add(new Segment(p1, p2));
		d.annotations = new ArrayList<Segment>();
		// The first annotation spans from x 265.42737 to 1922.773 at y near 1070 to 1087. The R4
		// block adds the identical segment, so R2 and R4 share this reference line.
		p1 = new Point(265.4273700,1087.4336); p2 = new Point(1922.7730000,1069.8884);
		d.annotations.add(new Segment(p1, p2));
		// The second annotation runs from y 1431.7571 to 1422.9845. That is close to R2's marker y
		// of 1427.3708, so it passes near the marker almost horizontally.
		p1 = new Point(243.5048200,1431.7571); p2 = new Point(1672.8556000,1422.9845);
		d.annotations.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.R3);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(681.9560000,1247.5330)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(756.4927400,1221.2153); p2 = new Point(1039.2937000,1102.7855);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.R4);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(681.9560000,1780.4668)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(714.8399000,1835.2955); p2 = new Point(896.7971000,2105.0520);
		d.lines.add(new Segment(p1, p2));
		d.annotations = new ArrayList<Segment>();
		// The same reference segment that R2 adds, built again from new Point objects.
		p1 = new Point(265.4273700,1087.4336); p2 = new Point(1922.7730000,1069.8884);
		d.annotations.add(new Segment(p1, p2));
		// This annotation runs from x 686.3406 to 677.57153, near R4's marker x of 681.956. It
		// crosses the marker's neighbourhood almost vertically, the counterpart of R2's
		// near-horizontal second annotation.
		p1 = new Point(686.3406000,942.68616); p2 = new Point(677.5715300,1995.3949);
		d.annotations.add(new Segment(p1, p2));
		
	d = tracing.landmarks.get(CephDefinitions.Landmark.sella);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(642.4954000,850.57410)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(622.7651000,762.84830); p2 = new Point(537.2671500,383.43457);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.sella_entrance);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(640.3031600,808.90436)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(631.5342000,712.40610); p2 = new Point(618.3805500,304.48138);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.tipOfNose);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1909.6194000,1262.8851)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1795.6221000,1254.1125); p2 = new Point(1488.7063000,1216.8291);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1767.1227000,1569.9252)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1804.3910000,1651.0714); p2 = new Point(1878.9277000,2067.7688);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1723.2776000,1705.8999)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1778.0840000,1789.2394); p2 = new Point(1828.5059000,2155.4944);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.Xi);
	d.points = new ArrayList<Point>();
	// Only Xi and pointA3mm get more than one marker point. Xi gets five: its own position first,
	// then four more.
	d.points.add(new Point(690.7250400,1506.3240)); 
	// These four points repeat exactly the markers set for R1, R2, R3 and R4, in that order. R1
	// and R2 share y 1427.3708 and R3 and R4 share x 681.956. They are new Point objects, so a
	// later change to an R landmark's marker is not reflected here.
	d.points.add(new Point(861.7209500,1427.3708)); 
	d.points.add(new Point(546.0361300,1427.3708)); 
	d.points.add(new Point(681.9560000,1247.5330)); 
	d.points.add(new Point(681.9560000,1780.4668)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(618.3805500,1510.7103); p2 = new Point(261.0428800,1532.6417);
		d.lines.add(new Segment(p1, p2));
	d.annotations = new ArrayList<Segment>();
		// The first four annotations outline a quadrilateral with corners near x 537.26715 and
		// 857.7592. Its top is at y 1254.1125 on the left and 1251.7804 on the right, and both
		// lower corners are at 1783.5035. That makes it about 320.5 wide and 529 to 532 tall, with
		// the top edge slightly sloped.
		p1 = new Point(537.2671500,1254.1125); p2 = new Point(857.7592000,1251.7804);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(857.7592000,1251.7804); p2 = new Point(857.7592000,1783.5035);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(537.2671500,1783.5035); p2 = new Point(857.7592000,1783.5035);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(537.2671500,1254.1125); p2 = new Point(537.2671500,1783.5035);
		d.annotations.add(new Segment(p1, p2));
		// The last two annotations are the quadrilateral's diagonals, joining opposite corners.
		// They cross inside it, near x 697.5 and y 1518, computed from the midpoint of this
		// diagonal.
		p1 = new Point(537.2671500,1254.1125); p2 = new Point(857.7592000,1783.5035);
		d.annotations.add(new Segment(p1, p2));
		p1 = new Point(857.7592000,1251.7804); p2 = new Point(537.2671500,1783.5035);
		d.annotations.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.UpperLipSulcusPoint);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1732.6101000,1415.5409)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1662.4578000,1308.0769); p2 = new Point(1473.9238000,1101.9214);
		d.lines.add(new Segment(p1, p2));
	
	d = tracing.landmarks.get(CephDefinitions.Landmark.pointA3mm);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1565.9987000,1474.7557)); 
	// The second marker repeats the pointA marker (1559.5846, 1430.2506). The drawing therefore
	// shows both its own point and point A's position.
	d.points.add(new Point(1559.5846000,1430.2506));
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1625.1895000,1496.6871); p2 = new Point(1850.9920000,1593.1854);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.labialPointOfUpperCentral);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1640.5353000,1630.4688)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1712.8798000,1593.1854); 
		p2 = new Point(1982.5271000,1424.3134);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.LowerLipSulcusPoint);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1636.1508000,1854.1693)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1570.3829000,1900.2255); p2 = new Point(1309.5046000,2055.9387);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.M_CenterOfAnteriorMaxilla);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1469.3564000,1403.4634)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1446.5042000,1350.5824); p2 = new Point(1299.6230000,1113.7229);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.G_CenterOfSymphysis);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1411.4281000,1988.7870)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1365.3907000,2001.9457); p2 = new Point(1148.3574000,2124.7620);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.calibrationStart);
	d.points = new ArrayList<Point>();
	// The calibration markers have nearly the same x, 1807.3407 and 1806.7058, and y 36.591827
	// versus 598.28204. They are about 561.69 apart, almost vertically.
	d.points.add(new Point(1807.3407000,36.5918270)); 
	d.lines = new ArrayList<Segment>();
		p1 = new Point(1753.0576000,68.5751650); p2 = new Point(1564.2323000,160.5272700);
		d.lines.add(new Segment(p1, p2));

	d = tracing.landmarks.get(CephDefinitions.Landmark.calibrationEnd);
	d.points = new ArrayList<Point>();
	d.points.add(new Point(1806.7058000,598.28204)); 
	d.lines = new ArrayList<Segment>();
		// This line ends at (1564.2323, 160.52727), the same far endpoint as the calibrationStart
		// line. The two lines therefore converge on one point.
		p1 = new Point(1857.1276000,690.39410); p2 = new Point(1564.2323000,160.5272700);
		d.lines.add(new Segment(p1, p2));
	}

}
