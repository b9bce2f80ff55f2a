package com.teldevan.picturecraft.IAP;

/**
 * The store's display prices of the three premium plans. BillingSubscription fills the static
 * productPrice once the store answers; PremiumScreen shows them on its plan tiles.
 */
public class ProductPrice {

    public static ProductPrice productPrice;

    private final String weekprice;
    private final String montlyprice;
    private final String yearprice;

    public ProductPrice(String weekprice, String montlyprice, String yearprice) {
        this.weekprice = weekprice;
        this.montlyprice = montlyprice;
        this.yearprice = yearprice;
    }

    public String getWeekprice() {
        return weekprice;
    }

    public String getMontlyprice() {
        return montlyprice;
    }

    public String getYearprice() {
        return yearprice;
    }
}
