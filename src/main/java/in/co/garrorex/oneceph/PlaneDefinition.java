package in.co.garrorex.oneceph;

public class PlaneDefinition {
    public String label;
    public CephEnums.Measure type;
    /**
     * Endpoints start at the origin, so a guide line that no measure sets stays at (0,0)-(0,0).
     */
    public MeasurePoint start = new MeasurePoint(0.0,0.0);
    public MeasurePoint end   = new MeasurePoint(0.0,0.0);
    public boolean showPoints = false;
    public boolean showLabel  = false;
    public boolean visible;
}
