/*
 * Plain holder for a total balance keyed by crop, variety, season and year.
 */
package com.rentera.seed.data.vos.grower;

public class Balance {
    public String cropid,year,varietyid,seasonid;
    public double totalbalance;

}
