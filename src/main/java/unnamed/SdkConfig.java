package unnamed;

/**
 * What the SDK initialiser hands to its config task; the task fills in the device's OAID.
 */
public class SdkConfig {

    private String oaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
