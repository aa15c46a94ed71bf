package com.rentera.seed.data.db.Dao.farmer;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.seed.data.vos.farmer.NewsVO;

import java.util.List;

@Dao
public abstract class NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertNews(List<NewsVO> newsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertNews(NewsVO news);

    /**
     * Replaces all news in one transaction. Returns false for an empty list, which still clears
     * the table.
     */
    @Transaction
    public boolean deleteInsert(List<NewsVO> newsList) {
        deleteNews();
        return insertNews(newsList).length > 0;
    }

    /**
     * Refreshes one item: REPLACE overwrites the row with the same id and keeps the others. True
     * when the returned row id is positive.
     */
    public boolean deleteInsert(NewsVO news) {
        return insertNews(news) > 0;
    }

    @Query("delete from news")
    public abstract void deleteNews();

    @Query("select * from news")
    public abstract LiveData<List<NewsVO>> getAllNews();

    @Query("select * from news where id= :id")
    public abstract LiveData<NewsVO> getNewsById(String id);
}
