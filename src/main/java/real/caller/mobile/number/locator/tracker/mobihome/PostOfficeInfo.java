/*
 * Holds one post office record that is read through getters. The class never assigns its fields
 * itself, so each reads null, or 0 for pinCode, until something sets them directly, as field-based
 * deserialization does.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

public final class PostOfficeInfo {
    private String circleName;
    private String deliveryStatus;
    private String districtName;
    private String divisionName;
    private String headOffice;
    private String id;
    private String officeName;
    private String officeType;
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int pinCode;
    private String regionName;
    private String stateName;
    private String subOffice;
    private String taluk;
    private String telephone;

    public String getCircleName() {
        return this.circleName;
    }

    public String getDeliveryStatus() {
        return this.deliveryStatus;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public String getDivisionName() {
        return this.divisionName;
    }

    public String getHeadOffice() {
        return this.headOffice;
    }

    public String getOfficeName() {
        return this.officeName;
    }

    public int getPinCode() {
        return this.pinCode;
    }

    public String getRegionName() {
        return this.regionName;
    }

    public String getStateName() {
        return this.stateName;
    }

    public String getTaluk() {
        return this.taluk;
    }
}
