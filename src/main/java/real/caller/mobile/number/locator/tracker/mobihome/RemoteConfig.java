/*
 * Read-only model of remote configuration values: private fields with getters only, plus nested
 * InAppDiscount and DiscountDetails groups. Nothing in these classes assigns a field, so every
 * value reads null, false or 0 until set from outside. PurchaseAnalyticsTask, for instance, checks
 * the config, the map and the key for null before using them.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.ArrayList;
import java.util.Map;

public final class RemoteConfig {

    private ArrayList<String> Menu1ad;

    private boolean displaylivel;

    private ArrayList<String> displaylivelctys;

    private boolean menu1ad_show;

    private ArrayList<String> monthlyctys;

    private ArrayList<String> noAd;

    private ArrayList<String> onlysubsctys;

    private ArrayList<String> pr_trail_cty;

    /**
     * Maps a country key to a fixed trial value; PurchaseAnalyticsTask reads its "us" and "ph"
     * entries and uses a built-in default when a key is missing.
     */
    private Map<String, Double> pr_trail_fixed;

    private ArrayList<Double> pr_trail_value;

    private InAppDiscount inappdiscount;

    private ArrayList<String> livel_inapp;

    /**
     * Holds boxed Boolean elements, so an entry can be null as well as true or false, and unboxing
     * a null entry throws.
     */
    private ArrayList<Boolean> livel_inapp_discount;

    private ArrayList<String> livel_inapp_discount_percent;

    private ArrayList<String> livel_entry;

    private ArrayList<String> inapp_sub_both;

    private ArrayList<String> inappsplash;

    /**
     * An inner, non-static class, so each instance holds a reference to an enclosing RemoteConfig
     * and cannot be created without one.
     */
    public final class InAppDiscount {

        private DiscountDetails details;

        private boolean enable;

        private boolean discount_dialog_MEA2;

        private int displaycount_MEA2;

        private boolean displayDiscountOnMenu;

        /**
         * Both display counts are ints, so an absent value reads as 0 rather than null.
         */
        private int displaycount;

        /**
         * Also non-static, so each DiscountDetails instance belongs to an InAppDiscount instance.
         */
        public final class DiscountDetails {

            private String productid_offer;

            private String continuebtn;

            private String notnow;

            private String discountpercent;

            private String uppertxt;

            private String message;

            public DiscountDetails() {
            }

            public String getDiscountPercent() {
                return this.discountpercent;
            }

            public String getMessage() {
                return this.message;
            }

            public String getProductIdOffer() {
                return this.productid_offer;
            }

            public String getUpperText() {
                return this.uppertxt;
            }
        }

        public InAppDiscount() {
        }

        public DiscountDetails getDetails() {
            return this.details;
        }

        public int getDisplayCountMea2() {
            return this.displaycount_MEA2;
        }

        public boolean isDiscountDialogMea2() {
            return this.discount_dialog_MEA2;
        }

        public boolean isDisplayDiscountOnMenu() {
            return this.displayDiscountOnMenu;
        }

        public boolean isEnabled() {
            return this.enable;
        }
    }

    public ArrayList<String> getDisplayLiveCities() {
        return this.displaylivelctys;
    }

    public ArrayList<String> getInappSubBoth() {
        return this.inapp_sub_both;
    }

    public InAppDiscount getInappDiscount() {
        return this.inappdiscount;
    }

    public ArrayList<String> getInappSplash() {
        return this.inappsplash;
    }

    public ArrayList<String> getLiveEntry() {
        return this.livel_entry;
    }

    public ArrayList<String> getLiveInapp() {
        return this.livel_inapp;
    }

    public ArrayList<Boolean> getLiveInappDiscount() {
        return this.livel_inapp_discount;
    }

    public ArrayList<String> getLiveInappDiscountPercent() {
        return this.livel_inapp_discount_percent;
    }

    public ArrayList<String> getMenu1Ad() {
        return this.Menu1ad;
    }

    public ArrayList<String> getMonthlyCities() {
        return this.monthlyctys;
    }

    public ArrayList<String> getNoAd() {
        return this.noAd;
    }

    public ArrayList<String> getOnlySubsCities() {
        return this.onlysubsctys;
    }

    public ArrayList<String> getPrTrailCities() {
        return this.pr_trail_cty;
    }

    /**
     * Returns the stored map itself, so a change made through it is seen by every other reader.
     */
    public Map<String, Double> getPrTrailFixed() {
        return this.pr_trail_fixed;
    }

    public ArrayList<Double> getPrTrailValue() {
        return this.pr_trail_value;
    }

    public boolean isDisplayLivel() {
        return this.displaylivel;
    }

    public boolean isMenu1adShow() {
        return this.menu1ad_show;
    }
}
