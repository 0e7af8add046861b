/*
 * Checks, for every analysis family except NONE, that loading it through the activity's
 * analysisLoader yields only measurements that the definitions catalogue holds as values.
 */
package in.co.garrorex.oneceph;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startBuildsTheCatalogueForEveryAnalysis() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (CephDefinitions.AnalysisType family : CephDefinitions.AnalysisType.values()) {
            // NONE is skipped, so it is the only family whose loaded list goes unchecked.
            if (family == CephDefinitions.AnalysisType.NONE) continue;
            activity.analysisLoader.selectAnalysis(family);
            for (Analysis measurement : activity.analysis.analysisList) {
                assertNotNull(family + " loads a measurement the catalogue lacks", measurement);
                assertTrue(activity.analysis.definitions.measurements.containsValue(measurement));
            }
        }
    }
}
