package app.notch.device;

/**
 * A useful battery stats of device.
 */
public class BatteryInfo {

    /**
     * Whether the device is charging.
     */
    public boolean charging;
    /**
     * The current battery value.
     */
    public float level;

    public BatteryInfo(boolean charging, float level) {
        this.charging = charging;
        this.level = level;
    }

    @Override
    public String toString() {
        // Produces, for example, "Battery{charging=true, value=0.5}"; level is printed under the
        // label "value".
        return String.valueOf(new StringBuilder()
                .append("Battery").append('{').append("charging=").append(charging)
                .append(",").append(" ").append("value=").append(level).append('}'));
    }

}
