/*
 * Syncs seed data between a remote HTTP API and the local database and serves that data to the
 * screens, acting as the one data gateway for both producer and farmer features. Network calls go
 * through the Retrofit SeedApi built in initApi, run on io threads, are checked for empty or
 * failed replies, and have their results written into AppDatabase through DAO deleteInsert-style
 * calls. Screens then read the stored rows through the LiveData and list getters near the end of
 * the class. Most requests pass CSRF.csrfToken, which is read when a method builds its chain, so
 * generateCSRFToken must have finished first; getToken and the methods built on it fetch a fresh
 * token inside the chain instead. Fire-and-forget loads keep their subscriptions in one
 * CompositeDisposable that onCleared releases.
 */
package com.rentera.seed.data.models.grower;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.rentera.seed.R;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.db.AppDatabase;
import com.rentera.seed.data.relation.AllocationItemJoin;
import com.rentera.seed.data.vos.CSRF;
import com.rentera.seed.data.vos.farmer.NewsVO;
import com.rentera.seed.data.vos.farmer.OrderVO;
import com.rentera.seed.data.vos.grower.Balance;
import com.rentera.seed.data.vos.grower.CSBalanceVO;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.data.vos.grower.CityVO;
import com.rentera.seed.data.vos.grower.CropVO;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;
import com.rentera.seed.data.vos.grower.RSAllocationItemVO;
import com.rentera.seed.data.vos.grower.SeasonVO;
import com.rentera.seed.data.vos.grower.SeedClassVo;
import com.rentera.seed.data.vos.grower.SeedProducerVO;
import com.rentera.seed.data.vos.grower.TownshipVO;
import com.rentera.seed.data.vos.grower.VarietyVO;
import com.rentera.seed.data.vos.grower.VillageTractVO;
import com.rentera.seed.data.vos.grower.VillageVO;
import com.rentera.seed.network.SeedApi;
import com.rentera.seed.network.ServerSetting;
import com.rentera.seed.network.responses.farmer.CSAvailableBasket;
import com.rentera.seed.network.responses.grower.CSEntryImportResponse;
import com.rentera.seed.network.responses.grower.CSSaleImportResponse;
import com.rentera.seed.network.responses.grower.RSDemandItemResponse;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.LanguageHelper;
import com.readystatesoftware.chuck.ChuckInterceptor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * ViewModel holding the API client, the database handle and the language-dependent column names,
 * so every load and read in the app can be reached through one object built from a Context.
 */
public class AppModel extends ViewModel {

    /**
     * Set once by initApi in the constructor; every remote call in this class goes through this
     * interface.
     */
    private SeedApi theApi;
    /**
     * Database handle obtained in initDatabase; all local reads, writes and deletes below use its
     * DAOs.
     */
    private AppDatabase mAppDatabase;
    /**
     * Counts demand items the server acknowledged in the current uploadDemandItems batch; atomic
     * because each item's reply is handled on its own io thread and several can increment at once.
     */
    private final AtomicInteger uploadedItemCount = new AtomicInteger();
    /**
     * Collects subscriptions started by the void loaders so onCleared can dispose them together
     * when the ViewModel ends.
     */
    private CompositeDisposable disposer = new CompositeDisposable();

    /**
     * Static, so the value is shared by every AppModel instance and outlives any single one; this
     * class only declares these three fields.
     */
    public static SeasonVO mSeason;
    public static CropVO mCropVO;
    public static VarietyVO mVarietyVO;

    /**
     * Supplies the language-specific column names (season, crop, variety, township and so on) that
     * are spliced into the field lists of the requests below; fetchSeedGrowerInfo replaces it.
     */
    private LanguageHelper languageHelper;

    /**
     * Builds the network client first, then the database handle, then the language helper; none of
     * the three depends on another, but all must exist before any load method runs.
     */
    public AppModel(Context context) {
        initApi(context);
        initDatabase(context);
        languageHelper = new LanguageHelper(context);
    }

    /**
     * Obtains the database through AppDatabase.getDatabase, so instances built from any Context
     * get the same handle that method returns.
     */
    private void initDatabase(Context context) {
        mAppDatabase = AppDatabase.getDatabase(context);
    }

    /**
     * Every request shares one OkHttp client with 60-second connect, write and read timeouts;
     * ChuckInterceptor keeps the HTTP traffic for inspection inside the app, and
     * HttpLoggingInterceptor is added with its default level.
     */
    private void initApi(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ChuckInterceptor(context))
                .addInterceptor(new HttpLoggingInterceptor())
                .build();

        // Base URL comes from ServerSetting; Gson turns JSON bodies into the response objects, and
        // the RxJava2 adapter lets SeedApi methods return Observable, Single or Completable
        // streams.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        theApi = retrofit.create(SeedApi.class);

    }

    /**
     * Requests a token and stores the x-csrf-token response header in the static CSRF.csrfToken,
     * which later requests read; the Completable fails when the header is absent, so callers can
     * stop before sending calls with a missing token.
     */
    public Completable generateCSRFToken() {
        return theApi.generateCSRFToken()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Writes the shared token before the null check, so a failed fetch leaves the
                    // field null rather than keeping an older value.
                    CSRF.csrfToken = response.headers().get("x-csrf-token");
                    if (CSRF.csrfToken == null) {
                        throw new Exception("getting token fail!");
                    }
                    // The mapped value exists only to make the map legal; ignoreElement below
                    // drops it and signals completion or error.
                    return CSRF.csrfToken;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

    /**
     * Same header read as generateCSRFToken, but the token flows downstream as a String so a
     * following flatMap can pass it directly into the next request; it has no observeOn so chained
     * requests stay on the io scheduler.
     */
    private Observable<String> getToken() {
        return theApi.generateCSRFToken()
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(response -> {
                    CSRF.csrfToken = response.headers().get("x-csrf-token");
                    if (CSRF.csrfToken == null) {
                        throw new Exception("getting token fail!");
                    }
                })
                .map(response -> CSRF.csrfToken);
    }

    // FCM token updating function
    public void updateFirebaseInstanceId(Activity activity, String id, DataCheckDelegate delegate) {
        // Reads the device's Firebase instance token, then sends it to the server for the given
        // id; the delegate gets true when the server answers success and false when the update
        // request errors or is rejected.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(activity, instanceIdResult -> {
                    String deviceToken = instanceIdResult.getToken();
                    // The update subscription joins the shared disposer so onCleared can cancel
                    // it.
                    disposer.add(updateToken(id, deviceToken)
                            .subscribe(() -> delegate.dataCheck(true),
                                    throwable -> delegate.dataCheck(false)));
                });
    }

    /**
     * Posts id and device token with the current CSRF token; only a reply whose trimmed res text
     * equals "success" completes, while null or any other text raises an error.
     */
    private Completable updateToken(String id, String deviceToken) {
        return theApi.updateToken(id, deviceToken, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(res -> {
                    // A null reply is turned into an error so the subscriber's error branch
                    // handles it.
                    if(res == null)
                        throw new Exception("response null");
                    if (!res.getRes().trim().equals("success"))
                        throw new Exception("update token fail");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    //load seed producer data with seedproducer id
    public Observable<Boolean> loadWithSeedProducerId(Context context, String seedProducerId) {
        // Loads one producer using the "id,eq,<id>" filter form, stores it, then fetches its city,
        // township, village tracts and villages in parallel; emits true only when all four local
        // writes report success.
        return theApi.loadSeedProducerById("id," + "eq," + seedProducerId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(response -> {
                    // Null and empty replies become errors, so a missing producer never reaches
                    // the database write below.
                    if (response == null)
                        throw new Exception("SeedProducer null");
                    if (response.getSeedProducer().size() == 0)
                        throw new Exception("SeedProducer size zero");
                    Timber.e("response %s", response.getSeedProducer());
                })
                .map(response -> response.getSeedProducer().get(0))
                .map(seedProducerVO -> {
                    // Runs on the io thread because no observeOn precedes it; the stored producer
                    // replaces whatever producer row deleteInsert clears.
                    mAppDatabase.seedProducerDao().deleteInsert(seedProducerVO);
                    return seedProducerVO;
                })
                .flatMap(seedProducerVO -> Observable.zip(
                        fetchCity(seedProducerVO.cityid), fetchTownship(seedProducerVO.townshipid),
                        fetchVillageTractByTownshipId(context, seedProducerVO.townshipid),
                        fetchVillageByVillageTractId(context, seedProducerVO.villagetractid),
                        (cityOk, tshipOk, vTractOk, villOk) -> cityOk && tshipOk && vTractOk && villOk)
                )
                .observeOn(AndroidSchedulers.mainThread());
    }

    // load seed producer with producer no and return its id
    public Observable<String> loadWithSeedProducerNo(Context context, String no) {
        // Same flow as loadWithSeedProducerId but filters with "producerno='<no>'" and emits the
        // producer's id instead of a flag, so callers can learn the id from a number entered by
        // the user.
        return theApi.loadSeedProducerByProducerNo("producerno='" + no + "'", CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response == null)
                        throw new Exception("SeedProducer null");
                    if (response.getSeedProducer().size() == 0)
                        throw new Exception("SeedProducer size zero");
                    Timber.e("response %s", response.getSeedProducer());
                })
                .map(response -> response.getSeedProducer().get(0))
                .map(seedProducerVO -> {
                    mAppDatabase.seedProducerDao().deleteInsert(seedProducerVO);
                    return seedProducerVO;
                })
                .flatMap(seedProducerVO -> Observable.zip(
                        fetchCity(seedProducerVO.cityid),
                        fetchTownship(seedProducerVO.townshipid),
                        fetchVillageTractByTownshipId(context, seedProducerVO.townshipid),
                        fetchVillageByVillageTractId(context, seedProducerVO.villagetractid),
                        (cityOk, tshipOk, vTractOk, villOk) -> {
                            // Unlike the id-based loader, any false location result becomes an
                            // error here, so a successful emission means all four location writes
                            // reported success.
                            if (!cityOk || !tshipOk || !vTractOk || !villOk)
                                throw new Exception("Data fetch fail!");
                            // Emits the id of the producer just stored, which callers can keep as
                            // the current producer id.
                            return seedProducerVO.id;//return new seed producer id
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                );
    }

    //get Season data with a "choose season" placeholder item
    public void loadSeason(Context context) {
        // Fire-and-forget season refresh: the column list ends with the language-specific season
        // column, and the stored list gets a placeholder season with id "-1" whose text prompts
        // the user to choose.
        disposer.add(theApi.loadSeasons("id,from,to," +
                        "description,createddate,updateddate," + languageHelper.season,
                CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    // An empty list raises an error so the stored seasons are kept rather than
                    // replaced by only the placeholder.
                    if (response.getSeason().size() == 0)
                        throw new Exception("No season found");
                })
                .subscribe(response ->
                                mAppDatabase.seasonDao().deleteInsert(
                                        response.getSeason(),
                                        new SeasonVO("-1", context.getString(R.string.choose_season_text))),
                        throwable -> {
                            Timber.e(throwable);
                        })
        );
    }

    //get seed class data with a "choose seed class" placeholder item
    public void loadSeedClass(Context context) {
        // Fire-and-forget seed class refresh; stores the server list plus a "-1" placeholder whose
        // two text fields both use the choose-seed-class string, and an empty reply is logged
        // without touching the table.
        disposer.add(theApi.getSeedClasses(CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getSeedClassList().size() == 0)
                        throw new Exception("No Seed class found");
                })
                .subscribe(seedClassResponse -> mAppDatabase.seedClassDao().deleteInsert(seedClassResponse.getSeedClassList(),
                        new SeedClassVo("-1", context.getString(R.string.choose_seed_class_text), context.getString(R.string.choose_seed_class_text))),
                        Timber::e));
    }

    /**
     * Season refresh for callers that need completion: same request as the Context overload but
     * stores no placeholder and reports success or failure through the Completable.
     */
    public Completable loadSeason() {
        return theApi.loadSeasons("id,from,to," +
                        "description,createddate,updateddate," + languageHelper.season,
                CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getSeason().size() == 0)
                        throw new Exception("No season found");
                })
                .map(responseData -> mAppDatabase.seasonDao().deleteInsert(responseData.getSeason()))
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    /**
     * Asks the server for the current season id, loads that season's record by id, and emits
     * whether today falls between its Fromasit and Toasit dates as judged by DateUtils.
     */
    public Observable<Boolean> checkSeasonExpired() {
        return theApi.checkSeason(CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    // An empty or null id stops the chain with an error instead of querying with
                    // "id=".
                    if (TextUtils.isEmpty(response.getSeason().id))
                        throw new Exception("Id is null");
                })
                .flatMap(response -> loadSeason(response.getSeason().id))
                .map((season) -> DateUtils.isCurrentDateBetweenDates(season.Fromasit, season.Toasit))
                .observeOn(AndroidSchedulers.mainThread());
    }

    //load season data with season id
    private Observable<SeasonVO> loadSeason(String id) {
        // Fetches one season with the "id=<id>" filter; an empty result raises an error, otherwise
        // the first match is emitted without being stored.
        return theApi.loadSeason("id=" + id, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getSeason().size() == 0)
                        throw new Exception("Get season fail");
                })
                .map(response -> response.getSeason().get(0));
    }

    //City
    private Observable<Boolean> fetchCity(String cityId) {
        // Requests the city with the "id" column plus the language-specific city column, replaces
        // the stored cities with the reply and emits deleteInsert's result; a null reply emits
        // false.
        return theApi.loadCity(cityId, "id," + languageHelper.city, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(city -> {
                    if (city != null) {
                        // With an empty city list this get(0) throws, so the stream errors instead
                        // of emitting false.
                        Timber.i("fetch %s", city.getCity().get(0).city);
                        return mAppDatabase.cityDao().deleteInsert(city.getCity());
                    }
                    return false;
                });
    }

    //Township
    private Observable<Boolean> fetchTownship(String townshipId) {
        // Fetches the township and stores only its first record; an empty reply raises an error,
        // which makes any zip using this fetch fail.
        return theApi.loadTownship(townshipId, "id,cityid," + languageHelper.township, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getTownship().size() == 0)
                        throw new Exception("No township");
                    Timber.i("fetch %s", response.getTownship().get(0));

                })
                .map(response -> response.getTownship().get(0))
                .map(data -> mAppDatabase.townshipDao().deleteInsert(data));
    }

    //VillageTract
    private Observable<Boolean> fetchVillageTract(Context context, String villageTractId) {
        // Loads village tracts matching "id=<id>" and stores them with a "choose village tract"
        // placeholder at id -1.
        return theApi.loadVillageTract(
                languageHelper.villageTract + ",id,townshipid,createddate,updateddate",
                "id=" + villageTractId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(villageTract -> {
                    if (villageTract != null) {
                        Timber.i("fetch %d %s", villageTract.getVillageTracts().size(), villageTractId);
                        // Inserting at index 0 puts the placeholder ahead of the server rows in
                        // the stored list, so it is written first with them.
                        villageTract.getVillageTracts().add(0, new VillageTractVO(-1L, context.getString(R.string.choose_village_tract_text)));
                        return mAppDatabase.villageTractDao().deleteInsert(villageTract.getVillageTracts());
                    }
                    return false;
                });
    }

    //VillageTract
    private Observable<Boolean> fetchVillageTractByTownshipId(Context context, String townshipId) {
        // Same as fetchVillageTract but filters by township, storing every tract of that township
        // plus the placeholder.
        return theApi.loadVillageTract(
                languageHelper.villageTract + ",id,townshipid,createddate,updateddate",
                "townshipid=" + townshipId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(villageTract -> {
                    if (villageTract != null) {
                        Timber.i("fetch %d %s", villageTract.getVillageTracts().size(), townshipId);
                        villageTract.getVillageTracts().add(0, new VillageTractVO(-1L, context.getString(R.string.choose_village_tract_text)));
                        return mAppDatabase.villageTractDao().deleteInsert(villageTract.getVillageTracts());
                    }
                    return false;
                });
    }

    //village
    private Observable<Boolean> fetchVillage(Context context, String villageId) {
        // Loads villages matching "id=<id>", inserts a "choose village" placeholder with id -1,
        // then the server villages; emits true only when the second insert returned at least one
        // row id.
        return theApi.loadVillage("" + languageHelper.village +
                        ",id,cityid,townshipid,villagetractid",
                "id=" + villageId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(village -> {
                    if (village != null) {
                        Timber.i("fetch %d %s", village.getVillages().size(), villageId);
                        // The placeholder is inserted separately from the fetched list and before
                        // it, without a delete, so existing village rows are not cleared here.
                        mAppDatabase.villageDao().insertVillage(new VillageVO(-1L, context.getString(R.string.choose_village_text)));
                        return mAppDatabase.villageDao().insertVillages(village.getVillages()).length > 0;
                    }
                    return false;
                });
    }

    /**
     * Villages of one village tract; an empty reply inserts only the placeholder and emits false.
     */
    private Observable<Boolean> fetchVillageByVillageTractId(Context context, String villageTractId) {
        return theApi.loadVillage("" + languageHelper.village +
                        ",id,cityid,townshipid,villagetractid",
                "villagetractid=" + villageTractId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(village -> {
                    if (village != null) {
                        mAppDatabase.villageDao().insertVillage(new VillageVO(-1L, context.getString(R.string.choose_village_text)));
                        return mAppDatabase.villageDao().insertVillages(village.getVillages()).length > 0;
                    }
                    return false;
                });
    }

    /**
     * Villages of a whole township; used by fetchSeedGrowerInfo, which has the township id.
     */
    private Observable<Boolean> fetchVillageByTownshipId(Context context, String townshipId) {
        return theApi.loadVillage("" + languageHelper.village +
                        ",id,cityid,townshipid,villagetractid",
                "townshipid=" + townshipId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(village -> {
                    if (village != null) {
                        mAppDatabase.villageDao().insertVillage(new VillageVO(-1L, context.getString(R.string.choose_village_text)));
                        return mAppDatabase.villageDao().insertVillages(village.getVillages()).length > 0;
                    }
                    return false;
                });
    }

    /**
     * Fire-and-forget version of the by-village-tract load for screens that pick a tract; the
     * boolean is ignored and errors are only logged.
     */
    public void loadVillage(Context context, String villageTractId) {
        disposer.add(theApi.loadVillage("" + languageHelper.village +
                        ",id,cityid,townshipid,villagetractid",
                "villagetractid=" + villageTractId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(village -> {
                    if (village != null) {
                        mAppDatabase.villageDao().insertVillage(new VillageVO(-1L, context.getString(R.string.choose_village_text)));
                        return mAppDatabase.villageDao().insertVillages(village.getVillages()).length > 0;
                    }
                    return false;
                })
                .subscribe(b -> {
                }, Timber::e));
    }

    //fetch info of seed grower
    public Completable fetchSeedGrowerInfo(Context context, SeedProducerVO seedProducerVO) {
        // Rebuilds the language helper from the given context first, so these and all later
        // requests use that context's language columns.
        languageHelper = new LanguageHelper(context);
        // Fetches the four location sets in parallel; ignoreElements drops the combined flag, so
        // the Completable completes even when a fetch reports false and fails only when a fetch
        // errors.
        return Observable.zip(
                fetchCity(seedProducerVO.cityid),
                fetchTownship(seedProducerVO.townshipid),
                fetchVillageTractByTownshipId(context, seedProducerVO.townshipid),
                fetchVillageByTownshipId(context, seedProducerVO.townshipid),
                (cityOk, tshipOk, vTractOk, villOk) -> cityOk && tshipOk && vTractOk && villOk)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    //News with status = 1
    public Completable loadNews() {
        // Loads news filtered by status '1' with "createddate" as the second argument and replaces
        // the stored news; an empty list raises an error so existing news stays.
        return theApi.loadNews("status='1'", "createddate", CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getNews().size() == 0)
                        throw new Exception("No news found");
                })
                .map(response -> mAppDatabase.newsDao().deleteInsert(response.getNews()))
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread());
    }

    //getting token and load by news id
    public Observable<Boolean> loadNews(String newsId) {
        // Gets a fresh token first and hands it to the news request, so this load does not depend
        // on generateCSRFToken having run.
        return getToken()
                .flatMap(token -> fetchNews(newsId, token))
                .observeOn(AndroidSchedulers.mainThread());
    }

    //fetch news by selected news id
    private Observable<Boolean> fetchNews(String newsId, String token) {
        // Filters on both status '1' and the given id, then stores only the first match through
        // deleteInsert and emits its result.
        return theApi.loadNews("status='1' and id='" + newsId + "'", token)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getNews().size() == 0)
                        throw new Exception("No news found");
                })
                .map(response -> mAppDatabase.newsDao().deleteInsert(response.getNews().get(0)));
    }

    //Crop
    public Completable loadCrop() {
        // Loads all crops with the language-specific crop column, which is also passed as the
        // second query argument, and replaces the stored crops; an empty reply raises an error.
        return theApi.loadCrop("id,"
                        + languageHelper.crop
                        + ",description,photo,createddate,updateddate",
                languageHelper.crop, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getCrop().size() == 0)
                        throw new Exception("No crop found");
                })
                .map(cropResponse -> mAppDatabase.cropDao().deleteInsert(cropResponse.getCrop()))
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    /**
     * Fire-and-forget crop refresh that also stores a "-1" placeholder crop for spinners; failures
     * are only logged.
     */
    public void loadCrop(Context context) {
        disposer.add(theApi.loadCrop("id,"
                        + languageHelper.crop
                        + ",description,photo,createddate,updateddate",
                languageHelper.crop, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getCrop().size() == 0)
                        throw new Exception("No crop found");
                })
                .subscribe(cropResponse -> {
                    // The size check above ensures the list has a first element to log.
                    Timber.i("Crop %s", cropResponse.getCrop().get(0).crop);
                    mAppDatabase.cropDao().deleteInsert(
                            cropResponse.getCrop(),
                            new CropVO("-1", context.getString(R.string.choose_crop_text)));
                }, Timber::e)
        );
    }

    //Variety
    public Completable loadVariety(String cropId) {
        // Loads the varieties of one crop with the "cropid='<id>'" filter and replaces the stored
        // varieties; an empty reply raises an error and the table is left as it was.
        return theApi.loadVariety("id,cropid,"
                        + languageHelper.variety
                        + ",description,createddate,updateddate",
                "cropid='" + cropId + "'", languageHelper.variety, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getVariety().size() == 0)
                        throw new Exception("No variety found");
                })
                .map(response -> {
                    Timber.i("Crop Id with %d", response.getVariety().size());
                    return mAppDatabase.varietyDao().deleteInsert(response.getVariety());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    /**
     * Fire-and-forget load of varieties with no crop filter, stored with a "-1" placeholder
     * variety.
     */
    public void loadVariety(Context context) {
        disposer.add(theApi.loadVariety("id,cropid,"
                        + languageHelper.variety
                        + ",description,createddate,updateddate",
                languageHelper.variety, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getVariety().size() == 0)
                        throw new Exception("No variety found");
                })
                .subscribe(response -> mAppDatabase.varietyDao().deleteInsert(
                        response.getVariety(),
                        new VarietyVO("-1", context.getString(R.string.choose_variety_text))),
                        throwable -> {
                            Timber.e(throwable);
                        })
        );
    }

    //Crop Entry List
    public Single<Boolean> loadCSEntry(String seedProducerId) {
        // Loads the producer's crop entries newest first, joining variety, crop and season for
        // their language-specific names and adding the entry year as "year"; the reply replaces
        // the stored entries.
        return theApi.loadCSEntry("entrydate,desc",
                "cs_entry.*,variety." + languageHelper.variety + ",crop." + languageHelper.crop +
                        ",season." + languageHelper.season + ",Year(cs_entry.entrydate) year"
                , "inner,variety,varietyid,eq,variety.id", "inner,crop,variety.cropid,eq,crop.id",
                "inner,season ,seasonid,eq,season.id",
                "cs_entry.seed_producerid='" + seedProducerId + "'", CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A null reply yields false; there is no observeOn, so subscribers run on the
                    // io thread.
                    if (response != null) {
                        Timber.i("cs entry %d", response.getCSEntry().size());
                        return mAppDatabase.csEntryDao().deleteInsert(response.getCSEntry()).length >= 0;
                    }
                    return false;
                });
    }

    //get Crop Sale List
    public Single<Boolean> loadCSSale(String id) {
        // Loads the producer's crop sales newest first with joined variety, crop and season names
        // plus the sale year, and emits the result of replacing the stored sales.
        return theApi.loadCSSale("saledate,desc",
                "cs_sale.*,variety." + languageHelper.variety +
                        ",crop." + languageHelper.crop +
                        ",season." + languageHelper.season + ",Year(cs_sale.saledate) year",
                "inner,variety,varietyid,eq,variety.id", "inner,crop,variety.cropid,eq,crop.id",
                "inner,season,seasonid,eq,season.id",
                "cs_sale.seed_producerid='" + id + "'", CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (response != null) {
                        Timber.i("cs sale %d", response.getCSSale().size());
                        return mAppDatabase.csSaleDao().deleteInsert(response.getCSSale());
                    }
                    return false;
                });
    }

    //Insert & Upload CS Sales
    public Observable<String> insertCSSale(String seedGrowerId, CSSaleVO vo) {
        // Sends a new sale's fields to the server and emits the returned data string; a null reply
        // or null or empty data raises an error, and nothing is written locally here.
        return theApi.insertCSSale(seedGrowerId, vo.saledate, vo.customername, vo.customerphone, vo.customeraddress,
                vo.cropid, vo.varietyid, vo.seasonid, vo.salebasket, vo.amount, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(data -> {
                    if (data == null)
                        throw new Exception("Response null");
                    if (data.getData() == null || TextUtils.isEmpty(data.getData()))
                        throw new Exception("Data null or empty");
                })
                .map(CSSaleImportResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    //Edit CS Sales
    public Observable<String> editCSSale(String seedGrowerId, CSSaleVO vo) {
        // Updates an existing sale, identified by its id and sale number, with the same checks and
        // result as insertCSSale.
        return theApi.editCSSale(vo.id, vo.saleno, seedGrowerId, vo.saledate, vo.customername, vo.customerphone, vo.customeraddress,
                vo.cropid, vo.varietyid, vo.seasonid, vo.salebasket, vo.amount, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(data -> {
                    if (data == null)
                        throw new Exception("Response null");
                    if (data.getData() == null || TextUtils.isEmpty(data.getData()))
                        throw new Exception("Data null or empty");
                })
                .map(CSSaleImportResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    //CS entry Import
    public Observable<String> uploadCSEntry(String seedGrowerId, CSEntryVO entryVO) {
        // Sends a new crop entry to the server and emits the returned data string; a null reply or
        // empty data becomes an error.
        return theApi.uploadCSEntry(entryVO.entrydate, seedGrowerId, entryVO.cropid, entryVO.varietyid,
                entryVO.seasonid, entryVO.totalbasket, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(csEntryImportResponse -> {
                    if (csEntryImportResponse == null)
                        throw new Exception("Response null");
                    if (csEntryImportResponse.getData() == null
                            || TextUtils.isEmpty(csEntryImportResponse.getData()))
                        throw new Exception("Data null or empty");
                })
                .map(CSEntryImportResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    //CS entry Edit
    public Observable<String> editCSEntry(String seedGrowerId, CSEntryVO entryVO) {
        // Updates an existing entry identified by id and entry number, with the same validation as
        // uploadCSEntry.
        return theApi.updateCSEntry(entryVO.id, entryVO.entryno, entryVO.entrydate,
                seedGrowerId, entryVO.cropid, entryVO.varietyid,
                entryVO.seasonid, entryVO.totalbasket, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(csEntryImportResponse -> {
                    if (csEntryImportResponse == null)
                        throw new Exception("Response null");
                    if (csEntryImportResponse.getData() == null
                            || TextUtils.isEmpty(csEntryImportResponse.getData()))
                        throw new Exception("Data null or empty");
                })
                .map(CSEntryImportResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes a sale on the server and, when the reply equals 1, reloads the producer's sales so
     * the local table matches the server; any other reply raises "Delete fail" and skips the
     * reload.
     */
    public Completable deleteLoadCSSale(String seedGrowerId, String saleId) {
        return theApi.deleteCsSeedSaleById(saleId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(responseValue -> {
                    if (responseValue != 1)
                        throw new Exception("Delete fail");
                })
                .flatMap(responseValue -> loadCSSale(seedGrowerId).toObservable())
                .map(b -> b)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    /**
     * Entry counterpart of deleteLoadCSSale: delete by id, require a reply of 1, then replace the
     * local entries with a fresh server list.
     */
    public Completable deleteLoadCSEntry(String seedGrowerId, String entryId) {
        return theApi.deleteCSEntryById(entryId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(responseValue -> {
                    if (responseValue != 1)
                        throw new Exception("Delete fail");
                })
                .flatMap(responseValue -> loadCSEntry(seedGrowerId).toObservable())
                .map(b -> b)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    //Notify Order And return message
    public Observable<Integer> sendNotifyOrder(String seedGrowerId, String saleOrderId) {
        // Notifies the server of an order and emits a string resource id, success or failure, for
        // the screen to show; a null or non-"success" reply gives the failure id, while network
        // errors still arrive as stream errors.
        return theApi.sendNotifyOrder(seedGrowerId, saleOrderId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(sendNotifyOrderResponse -> {
                    if (sendNotifyOrderResponse != null && sendNotifyOrderResponse.getRes().trim().equals("success")) {
                        return R.string.text_order_success;
                    } else
                        return R.string.text_order_fail;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    //RS Demand Header & Items & Items Update
    public Observable<String> uploadDemandHeader(DemandHeaderVO headerVO) {
        // Uploads a locally created demand header and emits the id the server assigns to it.
        return theApi.uploadDemandHeader(headerVO.seed_producerid,
                headerVO.seed_class_id,
                headerVO.seasonid,
                headerVO.year,
                CSRF.csrfToken)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response == null)
                        throw new Exception("upload fail");
                    Timber.i("Header upload %s", response.getRsDemandHeaderId());
                })
                .map(response -> {
                    // The local header row, keyed by its local id, is deleted once the server has
                    // accepted it, so a later loadDemandHeader brings it back under the server id.
                    mAppDatabase.demandHeaderDao().deleteDemandHeaderById(headerVO.id);
                    return response.getRsDemandHeaderId();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uploads each demand item as a separate, concurrent request and calls the delegate once per
     * reply; only the reply that completes the batch can report true.
     */
    public void uploadDemandItems(List<DemandItemVO> voList,
                                  String seedProducerId,
                                  String headerId,
                                  DataCheckDelegate delegate) {
        // Resets the shared counter for this batch; an empty list sends nothing and never calls
        // the delegate.
        uploadedItemCount.set(0);
        for (int i = 0; i < voList.size(); i++) {
            DemandItemVO vo = voList.get(i);
            disposer.add(
                    theApi.uploadDemandItem(headerId,
                            vo.cropid,
                            vo.varietyid,
                            vo.villageTractId,
                            vo.villageId,
                            vo.plan_acres,
                            vo.demand_basket,
                            vo.year,
                            vo.seasonid,
                            seedProducerId,
                            "",
                            "",
                            vo.seedClassId,
                            CSRF.csrfToken)
                            .subscribeOn(Schedulers.io())
                            .map(upload -> {
                                // Only replies carrying a server item id are counted; other
                                // replies leave the counter unchanged.
                                if (upload != null && upload.getRsDemandItemId() != null) {
                                    uploadedItemCount.incrementAndGet();
                                }
                                Timber.i("Hello World");
                                Timber.i(upload.getRsDemandItemId());
                                Timber.i(String.valueOf(voList.size()));
                                Timber.i(String.valueOf(uploadedItemCount));
                                // Short-circuiting means the local items are deleted only when the
                                // count reaches the list size, e.g. with 3 items the first two
                                // replies report false and the third deletes the header's local
                                // items and reports true if any were removed.
                                boolean dataCheck = voList.size() == uploadedItemCount.get() && mAppDatabase.rsDemandItemDao().deleteRSDemandItemByDemandHeaderId(vo.demandheaderid) > 0;
                                Timber.i("Hello World" + dataCheck);
                                return dataCheck;
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(delegate::dataCheck,
                                    throwable -> delegate.dataCheck(false))
            );
        }
    }

    /**
     * Updates one demand item on the server, then reloads all items of its header so the local
     * rows mirror the server; a null reply raises an error and skips the reload.
     */
    public Completable updateLoadDemandItem(DemandItemVO updateVo, String seedProducerId, String headerId) {
        return theApi.updateRSDemandItem(updateVo.id,
                headerId,
                updateVo.cropid,
                updateVo.varietyid,
                updateVo.villageTractId,
                updateVo.villageId,
                updateVo.plan_acres,
                updateVo.demand_basket,
                updateVo.year,
                updateVo.seasonid,
                seedProducerId,
                "",
                "",
                CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(response -> {
                    if (response == null)
                        throw new Exception("Demand update fail");
                })
                .flatMap(response -> loadRSDemandItem(headerId).toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    //Load rs demand headers & items from server and merge with unsynced local headers
    public Single<Boolean> loadDemandHeader(Context context, String seedProducerId,
                                            String year, String language) {
        // "All Years" adds no year condition, e.g. producer "7" gives the filter
        // "seed_producerid='7'".
        String filterValue = "seed_producerid='" + seedProducerId + "'"
                + (year.equals("All Years") ? "" : "and year = " + year);
        // Trimming removes surrounding whitespace before the filter is sent.
        return theApi.loadRSDemandHeaderWithItem(filterValue.trim(), language, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(response -> response.getRsDemandheader())
                .map(list -> {
                    // Server headers are marked with status and items_status 1, setting them apart
                    // from the local headers read later with status 0.
                    for (DemandHeaderVO headerVO : list) {
                        headerVO.status = 1;
                        headerVO.items_status = 1;
                    }
                    return list;
                })
                // Loads that overlap (a year picked while another year loads) merge and replace
                // the stored headers one at a time, so none drops the unsent local headers.
                .observeOn(Schedulers.single())
                .map(list -> {
                    // Starts a separate item load per server header; each is fire-and-forget and
                    // writes its items and varieties after the header replace below.
                    for (DemandHeaderVO headerVO : list) {
                        loadRSDemandItemSeparator(headerVO.id,
                                context.getString(R.string.variety_separator));
                    }
                    return list;
                })
                .map(list -> {
                    // Local headers with status 0 are merged in, each with its varieties text
                    // rebuilt from its own items, e.g. names A and B with separator "," give "A, B
                    // " and then "A, B" after trim.
                    List<DemandHeaderVO> demandHeaderList = mAppDatabase.demandHeaderDao().getDemandHeaderList(0);
                    for (DemandHeaderVO vo : demandHeaderList) {
                        StringBuilder tempBuilder = new StringBuilder();
                        List<String> listVariety = mAppDatabase.rsDemandItemDao().getVarietiesByHeaderId(vo.id);
                        for (int i = 0; i < listVariety.size(); i++) {
                            tempBuilder.append(listVariety.get(i));
                            tempBuilder.append(i == listVariety.size() - 1 ? "" : context.getString(R.string.variety_separator));
                            tempBuilder.append(" ");
                        }
                        vo.varieties = tempBuilder.toString().trim();
                    }
                    // The merged list holds both server and local headers before every stored
                    // header is deleted, so reinserting it keeps the local ones.
                    list.addAll(demandHeaderList);
                    mAppDatabase.demandHeaderDao().deleteDemandHeaders();
                    return list;
                })
                .map(responseList -> mAppDatabase.demandHeaderDao().insertDemandHeader(responseList).length > 0);
    }

    /**
     * Loads the items of one header with language-specific columns and passes them, the separator
     * and the header DAO to deleteUpdateInsert; the subscription is kept in the disposer and
     * failures are only logged.
     */
    private void loadRSDemandItemSeparator(String headerId, String varietySeparator) {
        disposer.add(theApi.loadRSDemandItem("id,varietyid,"
                        + languageHelper.variety
                        + ",seasonid,"
                        + languageHelper.season
                        + ","
                        + languageHelper.seedClass
                        + ",cropid,"
                        + languageHelper.crop
                        + ",village_tract,village,"
                        + "plan_acres,demand_basket,demandheaderid,"
                        + "createddate,updateddate",
                "demandheaderid='" + headerId + "'", CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(RSDemandItemResponse.Load::getRsDemanditem)
                // Queued behind the header replace that started this load, so the varieties it
                // writes stay.
                .observeOn(Schedulers.single())
                .map(loadRsDemandItemList -> mAppDatabase.rsDemandItemDao().deleteUpdateInsert(
                        headerId,
                        varietySeparator,
                        loadRsDemandItemList,
                        mAppDatabase.demandHeaderDao()))
                .subscribe(b -> {
                }, Timber::e));
    }

    /**
     * "All Years" is the same sentinel as in loadDemandHeader and returns every stored header; any
     * other value filters by that year.
     */
    public List<DemandHeaderVO> getRSDemandHeaderList(String year) {
        if (year.equals("All Years"))
            return mAppDatabase.demandHeaderDao().getDemandHeaderList();
        else
            return mAppDatabase.demandHeaderDao().getDemandHeaderList(year);
    }

    /**
     * Loads the items of one demand header and emits the result of replacing that header's stored
     * items; with no observeOn, subscribers run on the io thread.
     */
    public Single<Boolean> loadRSDemandItem(String demandHeaderId) {
        return theApi.loadRSDemandItem("id,varietyid,"
                + languageHelper.variety
                + ",seasonid,"
                + languageHelper.season
                + ","
                + languageHelper.seedClass
                + ",cropid,"
                + languageHelper.crop
                + ",village_tract,village,"
                + "plan_acres,demand_basket,demandheaderid,"
                + "createddate,updateddate", "demandheaderid='" + demandHeaderId + "'",
                CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(load -> {
                    Timber.i("demand item count %d", load.getRsDemanditem().size());
                    return mAppDatabase.rsDemandItemDao().deleteInsert(
                            demandHeaderId,
                            load.getRsDemanditem());
                });
    }

    /**
     * Fire-and-forget load of a township's village tracts, stored with the "-1" placeholder first;
     * a null reply leaves the table untouched.
     */
    public void loadVillageTract(Context context, String townshipId) {
        disposer.add(theApi.loadVillageTract(
                languageHelper.villageTract + ",id,townshipid,createddate,updateddate",
                "townshipid=" + townshipId, CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            if (response != null) {
                                response.getVillageTracts().add(0, new VillageTractVO(-1L, context.getString(R.string.choose_village_tract_text)));
                                mAppDatabase.villageTractDao().deleteInsert(response.getVillageTracts());
                            }
                        },
                        Timber::e
                ));
    }

    //RS Allocation Header & Items
    public Single<Boolean> loadAllocationHeader(String seedProducerId) {
        // Loads the producer's allocation headers whose status is 'Publish' and replaces the
        // stored ones; a null or empty reply emits false without touching the table.
        return theApi.loadAllocationHeader(languageHelper.language,
                "seed_producerid='" + seedProducerId + "' and rs_allocationheader.status" + "='Publish'",
                CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (response != null && response.getRsAllocationheader() != null
                            && response.getRsAllocationheader().size() != 0)
                        return mAppDatabase.rsAllocationHeaderDao().deleteInsert(response.getRsAllocationheader());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads one allocation header by id with an explicit token and stores the first match; an
     * empty reply raises an error.
     */
    private Observable<Boolean> loadAllocationHeader(String headerId, String token) {
        return theApi.loadAllocationHeader(headerId, languageHelper.language,
                "rs_allocationheader.status" + "='Publish'", token)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(response -> {
                    if (response.getRsAllocationheader().size() == 0)
                        throw new Exception("No allocation found");
                })
                .map(response -> mAppDatabase.rsAllocationHeaderDao().
                        deleteInsert(response.getRsAllocationheader().get(0))
                );
    }

    /**
     * Fetches a fresh token, then the allocation items of the header, and delivers the first
     * stored item on the main thread.
     */
    public Observable<RSAllocationItemVO> loadAllocations(String headerId) {
        return getToken()
                .flatMap(token -> loadAllocationItem(headerId, token))
                .observeOn(AndroidSchedulers.mainThread());
    }

    //get RS Allocation items of a header
    private Observable<RSAllocationItemVO> loadAllocationItem(String headerId, String token) {
        // Left-joins each item to its header to pick up the header's season id and year, filtering
        // by header id.
        return theApi.loadAllocationItem("rs_allocationitem.*," +
                        "" + "rs_allocationheader.seasonid,rs_allocationheader.year", "left," +
                        "rs_allocationheader,allocationheaderid,eq,rs_allocationheader.id",
                "allocationheaderid='" + headerId + "'", token)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response.getRsAllocationitem().size() == 0)
                        throw new Exception("Allocation is empty");
                })
                .map(response -> {
                    // deleteInsert's false result becomes an error, so an emitted item means the
                    // items of this header were stored.
                    if (mAppDatabase.rsAllocationItemDao().deleteInsert(headerId,
                            response.getRsAllocationitem()))
                        return response.getRsAllocationitem().get(0);
                    else throw new Exception("No allocation found");
                });
    }

    //Available Producer
    public Observable<String> getAvailableProducer(String varietyId, String cropId, Location location) {
        // Asks the server for producers with available baskets of the crop and variety near the
        // given location, passing longitude before latitude, replaces the stored list and emits
        // "Updated"; a null reply raises an error.
        return theApi.getAvailableProducer(cropId, varietyId, location.getLongitude(),
                location.getLatitude(), CSRF.csrfToken)
                .subscribeOn(Schedulers.io())
                .doOnNext(cs_availableBasketResponse -> {
                    if (cs_availableBasketResponse == null)
                        throw new Exception("Data load fail!");
                })
                .map(cs_availableBasketResponse -> {
                    mAppDatabase.availableProducerDao().deleteInsert(cs_availableBasketResponse.getCSAvailableBasket());
                    return "Updated";
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<NewsVO> getNewsById(String newsId) {
        return mAppDatabase.newsDao().getNewsById(newsId);
    }

    public LiveData<List<NewsVO>> getAllNews() {
        return mAppDatabase.newsDao().getAllNews();
    }

    /**
     * Crop-only orders match every variety of the crop; otherwise both crop and variety must
     * match.
     */
    public List<CSAvailableBasket> getAvailableBasket(OrderVO vo) {
        if (vo.isCropOnly()) {
            return mAppDatabase.availableProducerDao().getAllCSAvailableProducer(vo.cropId);
        } else {
            return mAppDatabase.availableProducerDao().getAllCSAvailableProducer(vo.cropId, vo.varietyId);
        }
    }

    public CityVO getCityById(String cityId) {
        return mAppDatabase.cityDao().getCityById(cityId);
    }

    public TownshipVO getTownshipById(String townshipId) {
        return mAppDatabase.townshipDao().getAllTownshipById(townshipId);
    }

    /**
     * Local header ids carry a "header-" prefix and a random UUID, so ids made on different
     * devices or at different times do not repeat.
     */
    public String generateHeaderId() {
        return "header-" + UUID.randomUUID();
    }

    /**
     * The header for a producer, year and season combination, as the DAO looks it up.
     */
    public String getDemandHeaderId(String seedProducerId, String year, String seasonId) {
        return mAppDatabase.demandHeaderDao().getDemandHeaderId(seedProducerId, year, seasonId);
    }

    public String getYearOfDemandHeaderById(String demandHeaderId) {
        return mAppDatabase.demandHeaderDao().getYearOfDemandHeaderById(demandHeaderId);
    }

    public String getSeasonIdOfDemandHeaderById(String demandHeaderId) {
        return mAppDatabase.demandHeaderDao().getSeasonIdOfDemandHeaderById(demandHeaderId);
    }

    public String getSeasonOfDemandHeaderById(String demandHeaderId) {
        return mAppDatabase.demandHeaderDao().getSeasonOfDemandHeaderById(demandHeaderId);
    }

    public String getSeedClassIdOfDemandHeaderById(String demandHeaderId) {
        return mAppDatabase.demandHeaderDao().getSeedClassIdOfDemandHeaderById(demandHeaderId);
    }

    public String getSeedClassOfDemandHeaderById(String demandHeaderId) {
        return mAppDatabase.demandHeaderDao().getSeedClassOfDemandHeaderById(demandHeaderId);
    }

    public LiveData<SeedProducerVO> getSeedProducer() {
        return mAppDatabase.seedProducerDao().getSeedProducer();
    }

    public SeedProducerVO getSeedProducerById(String seedProducerId) {
        return mAppDatabase.seedProducerDao().getSeedProducerById(seedProducerId);
    }

    /**
     * LiveData getters in this group let screens observe the stored rows, while the plain List
     * getters return a single result to the caller.
     */
    public LiveData<List<SpinnerAdapter.SpinnerItem>> getCropsForSpinner() {
        return mAppDatabase.cropDao().getCropsForSpinner();
    }

    public List<SpinnerAdapter.SpinnerItem> getCropList() {
        return mAppDatabase.cropDao().getCropList();
    }

    public LiveData<List<CropVO>> getAllCrops() {
        return mAppDatabase.cropDao().getAllCrops();
    }

    // getting season for spinner view drop down
    public LiveData<List<SpinnerAdapter.SpinnerItem>> getSeasonsForSpinner() {
        return mAppDatabase.seasonDao().getSeasonsForSpinner();
    }

    public LiveData<List<SpinnerAdapter.SpinnerItem>> getVillageTractForSpinner() {
        return mAppDatabase.villageTractDao().getVillageTractForSpinner();
    }

    public List<SpinnerAdapter.SpinnerItem> getVillageTractList() {
        return mAppDatabase.villageTractDao().getVillageTractList();
    }

    /**
     * The id is parsed with Long.parseLong, so a non-numeric string such as the "-1" text form is
     * parsed while an empty string throws NumberFormatException.
     */
    public VillageTractVO getVillageTract(String villageTractId) {
        return mAppDatabase.villageTractDao().getVillageTract(Long.parseLong(villageTractId));
    }

    public LiveData<List<SpinnerAdapter.SpinnerItem>> getVillageForSpinner(String villageTractId) {
        return mAppDatabase.villageDao().getVillageForSpinner(villageTractId);
    }

    public List<SpinnerAdapter.SpinnerItem> getVillageList(String villageTractId) {
        return mAppDatabase.villageDao().getVillageList(villageTractId);
    }

    /**
     * Same parsing rule as getVillageTract: the id string must be a valid long.
     */
    public VillageVO getVillage(String villageId) {
        return mAppDatabase.villageDao().getVillage(Long.parseLong(villageId));
    }

    public List<SpinnerAdapter.SpinnerItem> getSeasonsByKeyValue() {
        return mAppDatabase.seasonDao().getSeasonsByKeyValue();
    }

    /**
     * Chooses the Myanmar-language query when LanguageHelper says the context uses Myanmar,
     * otherwise the default one.
     */
    public List<SpinnerAdapter.SpinnerItem> getSeedClassByKeyValue(Context context) {
        return LanguageHelper.isMyanmarLanguage(context) ? mAppDatabase.seedClassDao().getSeedsByKeyValueMM() :
                mAppDatabase.seedClassDao().getSeedsByKeyValue();
    }

    /**
     * Same language switch as getSeedClassByKeyValue, but for the DAO queries named as the valid
     * seed classes.
     */
    public List<SpinnerAdapter.SpinnerItem> getValidSeedClassByKeyValue(Context context) {
        return LanguageHelper.isMyanmarLanguage(context) ? mAppDatabase.seedClassDao().getValidSeedsByKeyValueMM() :
                mAppDatabase.seedClassDao().getValidSeedsByKeyValue();
    }

    public List<SpinnerAdapter.SpinnerItem> getVarietiesForSpinner(String cropId) {
        return mAppDatabase.varietyDao().getVarietiesForSpinner(cropId);
    }

    public LiveData<List<SpinnerAdapter.SpinnerItem>> getLiveVarietiesForSpinner(String cropId) {
        return mAppDatabase.varietyDao().getLiveVarietiesForSpinner(cropId);
    }

    public List<String> getStringCities() {
        return mAppDatabase.cityDao().getStringCities();
    }

    public LiveData<List<DemandHeaderVO>> getAllRSDemandHeaders() {
        return mAppDatabase.demandHeaderDao().getAllDemandHeaders();
    }

    public LiveData<List<RSAllocationHeaderVO>> getAllRsAllocationHeaders() {
        return mAppDatabase.rsAllocationHeaderDao().getAllRSAllocationHeaders();
    }

    public String getRSAllocationSeason(String headerId) {
        return mAppDatabase.rsAllocationHeaderDao().getRSAllocationSeason(headerId);
    }

    public RSAllocationHeaderVO getRSAllocation(String headerId) {
        return mAppDatabase.rsAllocationHeaderDao().getRSAllocation(headerId);
    }

    public LiveData<List<RSAllocationItemVO>> getAllRsAllocationItemByHeaderId(String headerId) {
        return mAppDatabase.rsAllocationItemDao().getAllRSAllocationItemsByHeaderId(headerId);
    }

    public LiveData<List<AllocationItemJoin>> getJoinedAllocationItems(String headerId) {
        return mAppDatabase.allocationItemJoinDao().getJoinedAllocationItems(headerId);
    }

    public LiveData<List<DemandItemVO>> getAllRSDemandItemsByHeaderId(String headerId) {
        return mAppDatabase.rsDemandItemDao().getAllRSDemandItemsByHeaderId(headerId);
    }

    /**
     * The status argument is passed through unchanged to the DAO query.
     */
    public List<DemandItemVO> getAllRSDemandItems(String headerId, int status) {
        return mAppDatabase.rsDemandItemDao().getAllRSDemandItems(headerId, status);
    }

    public LiveData<List<CSSaleVO>> getCSSaleList() {
        return mAppDatabase.csSaleDao().getAllCSSale();
    }

    public List<CSSaleVO> getDateFilteredCSSaleList(String startDate, String endDate) {
        return mAppDatabase.csSaleDao().getDateFilteredCSSaleList(startDate, endDate);
    }

    public List<Balance> getCSSaleBasketListCount() {
        return mAppDatabase.csSaleDao().getCSSaleBasketListCount();
    }

    public LiveData<List<SeasonVO>> getSeasonList() {
        return mAppDatabase.seasonDao().getAllSeasons();
    }

    public LiveData<List<SeedClassVo>> getSeedClassList() {
        return mAppDatabase.seedClassDao().getAllSeedClass();
    }

    public CropVO getCropById(String cropId) {
        return mAppDatabase.cropDao().getCropById(cropId);
    }

    public VarietyVO getVarietyById(String varietyId) {
        return mAppDatabase.varietyDao().getVarietyById(varietyId);
    }

    public RSAllocationHeaderVO getRsAllocationHeaderById(String headerId) {
        return mAppDatabase.rsAllocationHeaderDao().getRSAllocationHeaderById(headerId);
    }

    public List<RSAllocationHeaderVO> getFilteredAllocationHeaderList(String year, String season) {
        return mAppDatabase.rsAllocationHeaderDao().getFilteredAllocationHeaderList(year, season);
    }

    public LiveData<List<VarietyVO>> getVarietyListByCropId(String cropId) {
        return mAppDatabase.varietyDao().getAllVarietiesByCropId(cropId);
    }

    public List<VarietyVO> searchVarietyListByCropId(String cropId, String keyword) {
        return mAppDatabase.varietyDao().searchVariety(cropId, keyword);
    }

    public LiveData<List<VarietyVO>> getAllVarieties() {
        return mAppDatabase.varietyDao().getAllVarieties();
    }

    public LiveData<List<CSEntryVO>> getCSEntryList() {
        return mAppDatabase.csEntryDao().getAllEntries();
    }

    public LiveData<List<Balance>> getCSEntryBasketCountList() {
        return mAppDatabase.csEntryDao().getCSEntryBasketCountList();
    }

    public List<CSEntryVO> getDateFilteredCSEntryList(String startDate, String endDate) {
        return mAppDatabase.csEntryDao().getDateFilteredCSEntryList(startDate, endDate);
    }

    /**
     * Deletes one local demand item by its local numeric id and returns the DAO's result.
     */
    public int deleteRSDemandItemByUniqueId(long demandItemId) {
        return mAppDatabase.rsDemandItemDao().deleteRSDemandItemByUniqueId(demandItemId);
    }

    public double getDemandBasketByUniqueId(long demandItemId) {
        return mAppDatabase.rsDemandItemDao().getDemandBasketByUniqueId(demandItemId);
    }

    public int deleteRSDemandHeaderById(String headerId) {
        return mAppDatabase.demandHeaderDao().deleteDemandHeaderById(headerId);
    }

    public DemandHeaderVO getRSDemandHeader(String headerId) {
        return mAppDatabase.demandHeaderDao().getDemandHeader(headerId);
    }

    /**
     * Rebuilds a header's varieties text from its items and logs whether exactly one header row
     * was updated; unlike loadDemandHeader the text is not trimmed, e.g. A and B with "," are
     * stored as "A, B ".
     */
    public void updateVarietiesOfDemandHeader(String demandHeaderId, String varietySeparator) {
        disposer.add(Single.just(mAppDatabase.rsDemandItemDao().getVarieties(demandHeaderId))
                .subscribeOn(Schedulers.io())
                .map(varieties -> {
                    StringBuilder tempBuilder = new StringBuilder();
                    boolean result = false;
                    for (int i = 0; i < varieties.size(); i++) {
                        tempBuilder.append(varieties.get(i));
                        tempBuilder.append(i == varieties.size() - 1 ? "" : varietySeparator);
                        tempBuilder.append(" ");
                    }
                    // Only an update count of exactly 1 counts as success; zero means no header
                    // matched the id.
                    if (mAppDatabase.demandHeaderDao().updateVarieties(tempBuilder.toString(), demandHeaderId) == 1)
                        result = true;

                    return result;
                })
                .observeOn(Schedulers.io())
                .subscribe(b -> {
                    Log.i("UpdateVarieties", "" + String.valueOf(b));
                }, Timber::e));

    }

    /**
     * Copies the crop list of a header's items onto the header; true only when exactly one row is
     * updated, logged on an io thread.
     */
    public void updateCropListOfDemandHeader(String headerId, String separator) {
        disposer.add(Single.just(mAppDatabase.rsDemandItemDao().getCrops(headerId))
                .subscribeOn(Schedulers.io())
                .map(cropList -> mAppDatabase.demandHeaderDao().updateCropList(cropList, headerId) == 1)
                .observeOn(Schedulers.io())
                .subscribe(b -> {
                    Log.i("UpdateCrops", "" + String.valueOf(b));
                }, Timber::e));
    }

    /**
     * Marks the header's items as synced (1) before deleting its local items, and returns the
     * number of items deleted.
     */
    public int deleteRSDemandItemByDemandHeaderId(String demandHeaderId) {
        mAppDatabase.demandHeaderDao().updateItemsStatus(1, demandHeaderId);
        return mAppDatabase.rsDemandItemDao().deleteRSDemandItemByDemandHeaderId(demandHeaderId);
    }

    /**
     * Returns the row id from the DAO insert.
     */
    public long insertRSDemandHeader(DemandHeaderVO vo) {
        return mAppDatabase.demandHeaderDao().insertDemandHeader(vo);
    }

    public int updateTotalBasketById(double totalBasket, String headerId) {
        return mAppDatabase.demandHeaderDao().updateTotalBasketById(totalBasket, headerId);
    }

    public double getTotalBasketById(String headerId) {
        return mAppDatabase.demandHeaderDao().getTotalBasketById(headerId);
    }

    public int getDemandHeaderStatus(String headerId) {
        return mAppDatabase.demandHeaderDao().getStatus(headerId);
    }

    /**
     * Marks the header's items as unsynced (0) before inserting, so later lists show the header as
     * having changes; the delegate is called directly on the calling thread with true when the
     * insert returned a positive row id.
     */
    public void insertRSDemandItem(DemandItemVO demandItemVO, String headerId, DataCheckDelegate delegate) {
        mAppDatabase.demandHeaderDao().updateItemsStatus(0, headerId);
        long id = mAppDatabase.rsDemandItemDao().insertRSDemandItem(demandItemVO);
        if (id > 0) {
            delegate.dataCheck(true);
        } else {
            delegate.dataCheck(false);
        }

    }

    /**
     * The crop-sale balance methods in this group pass straight to the balance DAO: they insert,
     * look up by year, season and variety, and update totals by row id.
     */
    public long insertCSBalance(CSBalanceVO vo) {
        return mAppDatabase.csBalanceDao().insertCSBalance(vo);
    }

    public long getCSBalanceId(String year, String seasonId, String varietyId) {
        return mAppDatabase.csBalanceDao().getCSBalanceId(year, seasonId, varietyId);
    }

    public List<CSBalanceVO> getCSBalanceList() {
        return mAppDatabase.csBalanceDao().getCSBalanceList();
    }

    public double getCSTotalBalance(String year, String seasonId, String varietyId) {
        return mAppDatabase.csBalanceDao().getCSTotalBalance(year, seasonId, varietyId);
    }

    public long updateCSBalanceById(double balance, long id) {
        return mAppDatabase.csBalanceDao().updateCSBalanceById(balance, id);
    }

    public double getCSTotalBalanceById(long id) {
        return mAppDatabase.csBalanceDao().getCSTotalBalanceById(id);
    }

    public long getCSBalanceRowCount() {
        return mAppDatabase.csBalanceDao().getRowCount();
    }

    public int deleteCSBalanceById(long id) {
        return mAppDatabase.csBalanceDao().deleteCSBalanceById(id);
    }

    public int updateTotalSaleById(double balance, long id) {
        return mAppDatabase.csBalanceDao().updateTotalSaleById(balance, id);
    }

    public double getTotalSaleById(long id) {
        return mAppDatabase.csBalanceDao().getTotalSaleById(id);
    }

    public SeasonVO getSeasonById(String id) {
        return mAppDatabase.seasonDao().getSeasonById(id);
    }

    /**
     * Wipes the producer's local data, including entries, sales, balances, demand and allocation
     * data, location tables, crops, varieties, seasons and the producer row, then clears the saved
     * producer id and login flag so the next start requires sign-in.
     */
    public void clearProducerData(Context context) {
        mAppDatabase.csEntryDao().deleteCSEntry();
        mAppDatabase.csSaleDao().deleteCSSales();
        mAppDatabase.csBalanceDao().deleteCSBalance();
        mAppDatabase.demandHeaderDao().deleteDemandHeaders();
        mAppDatabase.rsDemandItemDao().deleteRSDemandItems();
        mAppDatabase.rsAllocationHeaderDao().deleteRSAllocationHeaders();
        mAppDatabase.rsAllocationItemDao().deleteRSAllocationItems();
        mAppDatabase.villageTractDao().deleteVillageTracts();
        mAppDatabase.villageDao().deleteVillages();
        mAppDatabase.cityDao().deleteCities();
        mAppDatabase.townshipDao().deleteTownships();
        mAppDatabase.cropDao().deleteCrops();
        mAppDatabase.varietyDao().deleteVarieties();
        mAppDatabase.seasonDao().deleteSeasons();
        mAppDatabase.seedProducerDao().deleteSeedProducers();
        // Preferences are reset after the tables, so a failure in a DAO delete above leaves the
        // login flag set.
        SeedPreferences.getInstance(context).saveSeedProducerId("");
        SeedPreferences.getInstance(context).saveLogin(false);
    }

    /**
     * Clears the tables a farmer session fills: crops, varieties, seasons, available producers and
     * news.
     */
    public void clearFarmerData() {
        mAppDatabase.cropDao().deleteCrops();
        mAppDatabase.varietyDao().deleteVarieties();
        mAppDatabase.seasonDao().deleteSeasons();
        mAppDatabase.availableProducerDao().deleteCSAvailableProducer();
        mAppDatabase.newsDao().deleteNews();
    }

    /**
     * Called by the framework when the ViewModel's owner is finished; clear disposes every
     * subscription kept in disposer and leaves the container usable.
     */
    @Override
    protected void onCleared() {
        disposer.clear();
    }

    /**
     * Callback used by updateFirebaseInstanceId, uploadDemandItems and insertRSDemandItem to hand
     * a success flag back to the screen.
     */
    public interface DataCheckDelegate {
        void dataCheck(Boolean dataCheck);
    }

}
