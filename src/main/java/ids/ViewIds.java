/*
 * Gives the measurement screen's generated R.id values plain field names, so code can find those
 * views through this class.
 */
package ids;

import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.R;

/**
 * Ids of the measurement screen's views in activity_measurement.
 */
public final class ViewIds {
    public static final int resultPanel = R.id.result_panel;
    public static final int unitSwitch = R.id.unit_switch;
    public static final int resultText = R.id.result_text;
    /**
     * Field names can differ from the layout ids; for example, undoButton holds R.id.undo.
     */
    public static final int undoButton = R.id.undo;
    public static final int locateButton = R.id.locate;
    public static final int normalButton = R.id.normal;
    public static final int satelliteButton = R.id.satellite;
    public static final int hybridButton = R.id.hybrid;
    public static final int terrainButton = R.id.terrain;
}
