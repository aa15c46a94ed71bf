/*
 * Mutable balance record for a crop variety in a season and year, with two space-joined text
 * summaries.
 */
package com.rentera.seed.data.vos.grower;

public class CSBalanceVO {
    public long id;
    public String year;
    public String varietyId;
    public String seasonId;
    public String cropId;
    public double totalBalance;
    public long totalSale;

    @Override
    public String toString() {
        // Leaves out cropId and totalSale, which getSaleInfo partly covers.
        return id+" "+year+" "+varietyId+" "+seasonId+" "+totalBalance;
    }

    public String getSaleInfo(){
        return year+ " " + varietyId + " " + totalSale;
    }
}
