/*
 * Declares, for Retrofit, the HTTP calls the app makes to the seed server: reads of producers,
 * seasons, places, news, crops, varieties, entries, sales, demands and allocations, and writes of
 * entries, sales, demand items and order notices. Each method returns an RxJava Single or
 * Observable, and the request is made only when that is subscribed, again for each subscription.
 * Reads take their filter, column, join and order strings ready-built from the caller. Writes send
 * form-encoded fields. generateCSRFToken must run before the others, because the token that every
 * other call passes back comes from the server's answer to it.
 */
package com.rentera.seed.network;

import com.rentera.seed.network.responses.ResultResponse;
import com.rentera.seed.network.responses.farmer.CSAvailableBasketResponse;
import com.rentera.seed.network.responses.farmer.NewsResponse;
import com.rentera.seed.network.responses.grower.CSEntryImportResponse;
import com.rentera.seed.network.responses.grower.CSEntryResponse;
import com.rentera.seed.network.responses.grower.CSSaleImportResponse;
import com.rentera.seed.network.responses.grower.CSSaleResponse;
import com.rentera.seed.network.responses.grower.CityResponse;
import com.rentera.seed.network.responses.grower.CropResponse;
import com.rentera.seed.network.responses.grower.CurrentSeasonResponse;
import com.rentera.seed.network.responses.grower.RSAllocationHeaderResponse;
import com.rentera.seed.network.responses.grower.RSAllocationItemResponse;
import com.rentera.seed.network.responses.grower.RSDemandHeaderListResponse;
import com.rentera.seed.network.responses.grower.RSDemandHeaderResponse;
import com.rentera.seed.network.responses.grower.RSDemandItemResponse;
import com.rentera.seed.network.responses.grower.SeasonResponse;
import com.rentera.seed.network.responses.grower.SeedClassResponse;
import com.rentera.seed.network.responses.grower.SeedProducerResponse;
import com.rentera.seed.network.responses.grower.TownshipResponse;
import com.rentera.seed.network.responses.grower.VarietyResponse;
import com.rentera.seed.network.responses.grower.VillageResponse;
import com.rentera.seed.network.responses.grower.VillageTractResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The seed server's calls. A table is read at api/{table} (one row: api/{table}/{id}) with
 * columns (a column list, expressions such as "Year(cs_entry.entrydate) year" allowed), filter
 * ("col,eq,value" or "col='value' and col2=value"), join ("inner,table,col,eq,table.col") and
 * order ("col" or "col,desc"); written with POST api/{table}, PUT and DELETE api/{table}/{id}.
 * Every call but generateCSRFToken carries the token the server issued in the x-csrf-token header.
 */
public interface SeedApi {

    /**
     * Header name used by every token parameter, so changing it here changes all calls at once.
     */
    String TOKEN = "x-csrf-token";

    /**
     * Response<Void> keeps the status and headers while ignoring the body. With this type an HTTP
     * error status still arrives as a success value rather than an error, so the caller has to
     * check isSuccessful itself.
     */
    @GET("api/csrf")
    Single<Response<Void>> generateCSRFToken();

    /**
     * Sends the producer id and device token as a form body; a null value leaves that field out of
     * the body.
     */
    @FormUrlEncoded
    @POST("api/devicetoken")
    Single<ResultResponse> updateToken(@Field("id") String seedProducerId, @Field("devicetoken") String deviceToken,
                                       @Header(TOKEN) String token);

    /**
     * Same endpoint as loadSeedProducerByProducerNo; only the filter the caller builds differs,
     * and this one answers as a Single that emits once or fails.
     */
    @GET("api/seed_producer")
    Single<SeedProducerResponse> loadSeedProducerById(@Query("filter") String filter, @Header(TOKEN) String token);

    /**
     * Observable form: it emits the one parsed response and completes, or fails with an
     * HttpException on a non-2xx status.
     */
    @GET("api/seed_producer")
    Observable<SeedProducerResponse> loadSeedProducerByProducerNo(@Query("filter") String filter,
                                                                  @Header(TOKEN) String token);

    /**
     * All seasons, with only the listed columns in each row.
     */
    @GET("api/season")
    Observable<SeasonResponse> loadSeasons(@Query("columns") String columns, @Header(TOKEN) String token);

    /**
     * Seasons matching filter, e.g. "id,eq,3" for a single season.
     */
    @GET("api/season")
    Observable<SeasonResponse> loadSeason(@Query("filter") String filter, @Header(TOKEN) String token);

    /** The latest season. */
    @GET("api/currentseason")
    Observable<CurrentSeasonResponse> checkSeason(@Header(TOKEN) String token);

    /**
     * Every seed class, with no filter and all columns.
     */
    @GET("api/seed_class")
    Observable<SeedClassResponse> getSeedClasses(@Header(TOKEN) String token);

    /**
     * One city, by the id in the path; Retrofit URL-encodes the id, and a null id fails the call.
     */
    @GET("api/city/{id}")
    Observable<CityResponse> loadCity(@Path("id") String cityId, @Query("columns") String columns,
                                      @Header(TOKEN) String token);

    /**
     * One township by path id, read the same way as loadCity.
     */
    @GET("api/township/{id}")
    Observable<TownshipResponse> loadTownship(@Path("id") String townshipId, @Query("columns") String columns,
                                              @Header(TOKEN) String token);

    /**
     * Village tracts; a null columns or filter leaves that query parameter out of the URL, which
     * then carries only the other.
     */
    @GET("api/villagetract")
    Observable<VillageTractResponse> loadVillageTract(@Query("columns") String columns, @Query("filter") String filter,
                                                      @Header(TOKEN) String token);

    /**
     * Villages, with columns and filter passed the same way as for loadVillageTract.
     */
    @GET("api/village")
    Observable<VillageResponse> loadVillage(@Query("columns") String columns, @Query("filter") String filter,
                                            @Header(TOKEN) String token);

    /**
     * News matching filter in the order given; the overload below sends no order parameter at all.
     */
    @GET("api/news")
    Observable<NewsResponse> loadNews(@Query("filter") String filter, @Query("order") String order,
                                      @Header(TOKEN) String token);

    @GET("api/news")
    Observable<NewsResponse> loadNews(@Query("filter") String filter, @Header(TOKEN) String token);

    /**
     * All crops, trimmed to columns and sorted by order.
     */
    @GET("api/crop")
    Observable<CropResponse> loadCrop(@Query("columns") String columns, @Query("order") String order,
                                      @Header(TOKEN) String token);

    /**
     * Varieties matching filter; the overload below has no filter and so asks for every variety.
     */
    @GET("api/variety")
    Observable<VarietyResponse> loadVariety(@Query("columns") String columns, @Query("filter") String filter,
                                            @Query("order") String order, @Header(TOKEN) String token);

    @GET("api/variety")
    Observable<VarietyResponse> loadVariety(@Query("columns") String columns, @Query("order") String order,
                                            @Header(TOKEN) String token);

    /**
     * Entries with up to three joins. Each join value becomes its own join parameter, in argument
     * order, and a null one is left out, so passing one join and two nulls sends a single join.
     * Here order comes first, unlike most other reads.
     */
    @GET("api/cs_entry")
    Single<CSEntryResponse> loadCSEntry(@Query("order") String order, @Query("columns") String columns,
                                        @Query("join") String join1, @Query("join") String join2,
                                        @Query("join") String join3, @Query("filter") String filter,
                                        @Header(TOKEN) String token);

    /**
     * Sales, read the same way as loadCSEntry, with order first and three join slots.
     */
    @GET("api/cs_sale")
    Single<CSSaleResponse> loadCSSale(@Query("order") String order, @Query("columns") String columns,
                                      @Query("join") String join1, @Query("join") String join2,
                                      @Query("join") String join3, @Query("filter") String filter,
                                      @Header(TOKEN) String token);

    /** Answers the new sale's number as data. */
    @FormUrlEncoded
    @POST("api/cs_sale")
    Observable<CSSaleImportResponse> insertCSSale(@Field("seed_producerid") String seedProducerId,
                                                  @Field("saledate") String saleDate,
                                                  @Field("customername") String customerName,
                                                  @Field("customerphone") String customerPhone,
                                                  @Field("customeraddress") String customerAddress,
                                                  @Field("cropid") String cropId,
                                                  @Field("varietyid") String varietyId,
                                                  @Field("seasonid") String seasonId,
                                                  @Field("salebasket") double saleBasket,
                                                  @Field("amount") long amount,
                                                  @Header(TOKEN) String token);

    /** The sale keeps its number, which is answered as data. */
    @FormUrlEncoded
    @PUT("api/cs_sale/{id}")
    Observable<CSSaleImportResponse> editCSSale(@Path("id") String id,
                                                @Field("saleno") String saleNo,
                                                @Field("seed_producerid") String seedProducerId,
                                                @Field("saledate") String saleDate,
                                                @Field("customername") String customerName,
                                                @Field("customerphone") String customerPhone,
                                                @Field("customeraddress") String customerAddress,
                                                @Field("cropid") String cropId,
                                                @Field("varietyid") String varietyId,
                                                @Field("seasonid") String seasonId,
                                                @Field("salebasket") double saleBasket,
                                                @Field("amount") long amount,
                                                @Header(TOKEN) String token);

    /** Answers the new entry's number as data. */
    @FormUrlEncoded
    @POST("api/cs_entry")
    Observable<CSEntryImportResponse> uploadCSEntry(@Field("entrydate") String entryDate,
                                                    @Field("seed_producerid") String seedProducerId,
                                                    @Field("cropid") String cropId,
                                                    @Field("varietyid") String varietyId,
                                                    @Field("seasonid") String seasonId,
                                                    @Field("totalbasket") double totalBasket,
                                                    @Header(TOKEN) String token);

    /** The entry keeps its number, which is answered as data. */
    @FormUrlEncoded
    @PUT("api/cs_entry/{id}")
    Observable<CSEntryImportResponse> updateCSEntry(@Path("id") String id,
                                                    @Field("entryno") String entryNo,
                                                    @Field("entrydate") String entryDate,
                                                    @Field("seed_producerid") String seedProducerId,
                                                    @Field("cropid") String cropId,
                                                    @Field("varietyid") String varietyId,
                                                    @Field("seasonid") String seasonId,
                                                    @Field("totalbasket") double totalBasket,
                                                    @Header(TOKEN) String token);

    /** Answers how many rows went. */
    @DELETE("api/cs_sale/{id}")
    Single<Integer> deleteCsSeedSaleById(@Path("id") String id, @Header(TOKEN) String token);

    /** Answers how many rows went. */
    @DELETE("api/cs_entry/{id}")
    Single<Integer> deleteCSEntryById(@Path("id") String id, @Header(TOKEN) String token);

    /** Tells the producer that a farmer ordered seed of the variety. */
    @FormUrlEncoded
    @POST("api/notifyorder")
    Observable<ResultResponse> sendNotifyOrder(@Field("seed_producerid") String seedProducerId,
                                               @Field("varietyid") String varietyId,
                                               @Header(TOKEN) String token);

    /**
     * Creates one demand header for a producer, seed class, season and year, answered as a Single.
     */
    @FormUrlEncoded
    @POST("api/rs_demandheader")
    Single<RSDemandHeaderResponse> uploadDemandHeader(@Field("seed_producerid") String seedProducerId,
                                                      @Field("seedclassid") String seedClassId,
                                                      @Field("seasonid") String seasonId,
                                                      @Field("year") String year,
                                                      @Header(TOKEN) String token);

    /**
     * Creates one demand item under the header named by demandHeaderId. The app sends createddate
     * and updateddate itself, and plan_acres goes as text while demand_basket is a number.
     */
    @FormUrlEncoded
    @POST("api/rs_demanditem")
    Single<RSDemandItemResponse> uploadDemandItem(@Field("demandheaderid") String demandHeaderId,
                                                  @Field("cropid") String cropId,
                                                  @Field("varietyid") String varietyId,
                                                  @Field("village_tract") String villageTractId,
                                                  @Field("village") String villageId,
                                                  @Field("plan_acres") String planAcres,
                                                  @Field("demand_basket") double demandBasket,
                                                  @Field("year") String year,
                                                  @Field("seasonid") String seasonId,
                                                  @Field("seed_producerid") String seedProducerId,
                                                  @Field("createddate") String createdDate,
                                                  @Field("updateddate") String updatedDate,
                                                  @Field("seed_class_id") String seedClassId,
                                                  @Header(TOKEN) String token);

    /**
     * Writes these fields to the item at the path id; unlike uploadDemandItem, it carries no
     * seed_class_id field.
     */
    @FormUrlEncoded
    @PUT("api/rs_demanditem/{id}")
    Single<RSDemandItemResponse> updateRSDemandItem(@Path("id") String id,
                                                    @Field("demandheaderid") String demandHeaderId,
                                                    @Field("cropid") String cropId,
                                                    @Field("varietyid") String varietyId,
                                                    @Field("village_tract") String villageTractId,
                                                    @Field("village") String villageId,
                                                    @Field("plan_acres") String planAcres,
                                                    @Field("demand_basket") double demandBasket,
                                                    @Field("year") String year,
                                                    @Field("seasonid") String seasonId,
                                                    @Field("seed_producerid") String seedProducerId,
                                                    @Field("createddate") String createdDate,
                                                    @Field("updateddate") String updatedDate,
                                                    @Header(TOKEN) String token);

    /**
     * Demand headers with the crops of their items, their varieties and their total basket, the
     * names in the language given (mm or en), as the callers of AppModel.loadDemandHeader pass it.
     */
    @GET("api/demandheaders")
    Single<RSDemandHeaderListResponse> loadRSDemandHeaderWithItem(@Query("filter") String filter,
                                                                  @Query("language") String language,
                                                                  @Header(TOKEN) String token);

    /**
     * Demand items matching filter with the listed columns, answered in the Load type nested in
     * RSDemandItemResponse.
     */
    @GET("api/rs_demanditem")
    Single<RSDemandItemResponse.Load> loadRSDemandItem(@Query("columns") String columns,
                                                       @Query("filter") String filter,
                                                       @Header(TOKEN) String token);

    /** language (mm or en) picks the language of each header's season name. */
    @GET("api/rs_allocationheader")
    Single<RSAllocationHeaderResponse> loadAllocationHeader(@Query("language") String language,
                                                            @Query("filter") String filter,
                                                            @Header(TOKEN) String token);

    /**
     * Overload that reads one header by path id while still taking language and filter.
     */
    @GET("api/rs_allocationheader/{id}")
    Single<RSAllocationHeaderResponse> loadAllocationHeader(@Path("id") String id,
                                                            @Query("language") String language,
                                                            @Query("filter") String filter,
                                                            @Header(TOKEN) String token);

    /**
     * Allocation items with a single join slot; columns, join and filter are built by the caller
     * like those of the other reads.
     */
    @GET("api/rs_allocationitem")
    Observable<RSAllocationItemResponse> loadAllocationItem(@Query("columns") String columns,
                                                            @Query("join") String join,
                                                            @Query("filter") String filter,
                                                            @Header(TOKEN) String token);

    /** Producers with seed of the crop (and variety, when given) in stock, nearest first. */
    @GET("api/availableproducer")
    Observable<CSAvailableBasketResponse> getAvailableProducer(@Query("cropid") String cropId,
                                                               @Query("varietyid") String varietyId,
                                                               @Query("longitude") double longitude,
                                                               @Query("latitude") double latitude,
                                                               @Header(TOKEN) String token);
}
